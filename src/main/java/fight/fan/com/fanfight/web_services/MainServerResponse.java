/*
 * Runs the upcoming-matches GraphQL request against a given base URL and reports the result to one
 * listener. The constructor starts the call at once, so the listener is normally attached
 * afterwards. Network results arrive later through the enqueued callback and reach the listener
 * only if one is set by then. The offline case runs synchronously inside the constructor, before
 * any listener can exist, so its message is parked in pendingError and delivered when
 * setCustomObjectListener is called.
 */
package fight.fan.com.fanfight.web_services;

import android.app.Activity;
import android.util.Log;

import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import retrofit2.Call;
import retrofit2.Response;

public class MainServerResponse {


    private MyServerResponseListner myServerResponseListner = null;
    private GraphqlRequest graphqlRequest;
    private String baseURl;
    /**
     * Only the no-internet message is ever held here; server or network errors that arrive while
     * no listener is set are not kept.
     */
    private String pendingError = null;

    /**
     * Constructor for initiating; runs the query right away.
     */
    public MainServerResponse(GraphqlRequest graphqlRequest, String baseURl) {
        this.graphqlRequest = graphqlRequest;
        this.baseURl = baseURl;
        executeQuery();
    }

    /**
     * Set the callback to the activity or fragment using this class
     */
    public void setCustomObjectListener(MyServerResponseListner listener) {
        this.myServerResponseListner = listener;
        // The field is cleared before the callback, so the same error is not reported again if the
        // listener is replaced later.
        if (pendingError != null && listener != null) {
            String error = pendingError;
            pendingError = null;
            listener.onError(error);
        }
    }


    // for executing  different query
    public void executeQuery() {
        // When the MyApplication flag is false, no request is made at all.
        if (MyApplication.isInternetAvilable) {
            ServiceCall.apiServicecall(baseURl).getMyUpcomingMatches(graphqlRequest)
                    .enqueue(new CallbackWithRetry<UpComingMatchResponse>() {
                                 @Override
                                 public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {


                                     // Retrofit gives a null body for non-2xx replies, and those
                                     // get this generic message.
                                     if (response.body() == null) {

                                         if (myServerResponseListner != null)
                                             myServerResponseListner.onError("Something went wrong!");

                                     } else {
                                         // With no errors list, the data is passed on even if it
                                         // is null. With a non-empty list, only the first message
                                         // is reported, and an empty list reports nothing at all.
                                         if (response.body().getErrors() == null) {

                                             if (myServerResponseListner != null)
                                                 myServerResponseListner.onResponse(response.body().getData());
                                         } else {
                                             if (response.body().getErrors().size() > 0) {
                                                 if (myServerResponseListner != null)
                                                     myServerResponseListner.onError(response.body().getErrors().get(0).getMessage());
                                             }
                                         }
                                     }
                                 }

                                 @Override
                                 public void onFailure(Call<UpComingMatchResponse> call, Throwable throwable) {
                                     // The result of this call is discarded; the message is sent
                                     // to the listener below instead.
                                     throwable.getMessage();
                                     throwable.printStackTrace();
                                     Log.e("Retry", ": onFailure" + baseURl);

                                     if (myServerResponseListner != null)
                                         myServerResponseListner.onError(throwable.getMessage());
                                 }

                                 @Override
                                 public void onFailedAfterRetry(Throwable t) {
                                     t.printStackTrace();

                                     if (myServerResponseListner != null)
                                         myServerResponseListner.onError(t.getMessage());
                                 }
                             }


                    );
        } else {
            // The message is delivered at once if a listener exists, which happens when
            // executeQuery is called again after the listener is set; otherwise it is saved for
            // setCustomObjectListener.
            if (myServerResponseListner != null)
                myServerResponseListner.onError("No internet available.");
            else
                pendingError = "No internet available.";

        }
    }


    /**
     * Shows the message on the given activity through ShowMessages and has no link to the query or
     * the listener.
     */
    public void onException(String message, Activity activity) {
        ShowMessages.showErrorMessage(message, activity);
    }


    /**
     * onResponse receives the Data of a reply without errors, and onError receives a plain message
     * string from any of the failure paths.
     */
    public interface MyServerResponseListner {
        void onResponse(Data data);

        void onError(String error);
    }

}
