/*
 * Uploads a new profile image through a GraphQL updateProfileImage mutation on the user endpoint,
 * and hands the reply to the user profile view. The constructor keeps the variables and view, and
 * updateProfileImage builds a body of query plus variables and posts it asynchronously. On success
 * the full response goes to getupdateProfileImageResponce. On error only a log line is written, so
 * the view gets no callback for a failed upload.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.profile.UserActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateProfileImage {
    UserActivityViewInterface userActivityViewInterface;
    ServerURL serverURL;
    /**
     * Must supply token and image. Both are non-null strings in the mutation.
     */
    JSONObject variables;
    JSONObject responseData;

    public UpdateProfileImage(JSONObject variables, UserActivityViewInterface userActivityViewInterface) {
        this.variables = variables;
        this.userActivityViewInterface = userActivityViewInterface;
    }

    public void updateProfileImage(){
        JSONObject jsonObject = new JSONObject();
        try {
            // This selection returns the full user record, including wallet totals, under
            // data.updateProfileImage. A view that refreshes its profile from the reply depends on
            // these field names.
            jsonObject.put("query", "mutation q ($token: String!,$image:String!) {\n" +
                    "    updateProfileImage(token: $token,image:$image) {\n" +
                    "      _id\n" +
                    "      name\n" +
                    "      username\n" +
                    "      email\n" +
                    "      mobile\n" +
                    "      avatar\n" +
                    "      roles\n" +
                    "      facebookId\n" +
                    "      googleId\n" +
                    "      status\n" +
                    "      joinedBy\n" +
                    "      userTotalBonus\n" +
                    "      emailVerified\n" +
                    "      mobileVerified\n" +
                    "      userTotalDeposit\n" +
                    "      userTotalWinnings\n" +
                    "      walletTotal\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      totalCount\n" +
                    "    }\n" +
                    "  }");
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            // A put failure is printed only, and the post is still made.
            e.printStackTrace();
        }
        // This goes to the user endpoint, while the PAN, bank and account-detail updates in this
        // package post to the KYC endpoint.
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                responseData = response;
                userActivityViewInterface.getupdateProfileImageResponce(responseData);
            }

            @Override
            public void onError(ANError error) {
                // Network or parse errors are only logged.
                Log.d("Responce",error.toString());
            }
        });
    }
}
