/*
 * Fetches the unread message count, the unread field and the message list for the user identified
 * by the token, using a GraphQL query sent to the user endpoint. A successful reply is handed to
 * the main view. Failures are only logged, so the view is called only on success.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.MainActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class GetUnreadMessagesForUser {
    ServerURL serverURL;
    /**
     * Must carry token, which the query declares as a non-null string.
     */
    JSONObject variables;
    JSONObject responseData;
    MainActivityViewInterface mainActivityViewInterface;

    public GetUnreadMessagesForUser(JSONObject variables, MainActivityViewInterface mainActivityViewInterface) {
        this.variables = variables;
        this.mainActivityViewInterface = mainActivityViewInterface;
    }

    /**
     * This web service call, Gives the unread messages of the user
     */
    public void getUnreadMessagesForUser() {
        JSONObject data = new JSONObject();
        try {
            // Each entry in messagesArray comes back with its id, user id, user email, text,
            // module and status, alongside the overall unreadMessagesCount.
            data.put("query", "query q($token: String!){\n" +
                    "    getUnreadMessagesForUser(token: $token){\n" +
                    "      unreadMessagesCount\n" +
                    "       unread\n" +
                    "      messagesArray {\n" +
                    "      _id\n" +
                    "      userId\n" +
                    "      userEmail\n" +
                    "      messageText\n" +
                    "      messageModule\n" +
                    "      messageStatus\n" +
                    "    }\n" +
                    "    }\n" +
                    "  }");
            data.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // The whole reply goes to the view; nothing here reads the count or the
                        // messages.
                        mainActivityViewInterface.getUnreadMessagesForUserResponce(responseData);

                    }

                    @Override
                    public void onError(ANError error) {
                        // The view gets no callback on failure, so it receives no reply at all for
                        // this request.
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
