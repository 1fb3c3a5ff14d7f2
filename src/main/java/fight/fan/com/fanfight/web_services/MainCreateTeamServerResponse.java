package fight.fan.com.fanfight.web_services;

import android.util.Log;

import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.web_services.model.CreateTeamData;
import fight.fan.com.fanfight.web_services.model.CreateTeamResponse;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import retrofit2.Call;
import retrofit2.Response;

/**
 * MainServerResponse for the create-team query: runs it right away and hands the
 * CreateTeamData of the reply to the listener.
 */
public class MainCreateTeamServerResponse {

    private MyServerResponseListner myServerResponseListner = null;
    private String pendingError = null;
    private GraphqlRequest graphqlRequest;
    private String baseURl;

    public MainCreateTeamServerResponse(GraphqlRequest graphqlRequest, String baseURl) {
        this.graphqlRequest = graphqlRequest;
        this.baseURl = baseURl;
        executeQuery();
    }

    public void setCustomObjectListener(MyServerResponseListner listener) {
        this.myServerResponseListner = listener;
        if (listener != null && pendingError != null) {
            String error = pendingError;
            pendingError = null;
            listener.onError(error);
        }
    }

    public void executeQuery() {
        if (MyApplication.isInternetAvilable) {
            ServiceCall.apiServicecall(baseURl).getTeams(graphqlRequest)
                    .enqueue(new CallbackWithRetry<CreateTeamResponse>() {
                        @Override
                        public void onResponse(Call<CreateTeamResponse> call, Response<CreateTeamResponse> response) {
                            if (response.body() == null) {
                                if (myServerResponseListner != null)
                                    myServerResponseListner.onError("Something went wrong!");
                            } else if (response.body().getErrors() == null) {
                                if (myServerResponseListner != null)
                                    myServerResponseListner.onResponse(response.body().getData());
                            } else if (response.body().getErrors().size() > 0) {
                                if (myServerResponseListner != null)
                                    myServerResponseListner.onError(response.body().getErrors().get(0).getMessage());
                            }
                        }

                        @Override
                        public void onFailedAfterRetry(Throwable t) {
                            t.printStackTrace();
                            Log.e("Retry", ": onFailedAfterRetry" + baseURl);
                            if (myServerResponseListner != null)
                                myServerResponseListner.onError(t.getMessage());
                        }
                    });
        } else {
            if (myServerResponseListner != null)
                myServerResponseListner.onError("No internet available.");
            else
                pendingError = "No internet available.";
        }
    }

    public interface MyServerResponseListner {
        void onResponse(CreateTeamData createTeamData);

        void onError(String error);
    }
}
