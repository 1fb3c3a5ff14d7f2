/*
 * Sends the user-details screen's profile requests as GraphQL calls and routes each reply to
 * UserDetailsViewInterface. Most methods build a MyMatchesRequest holding the stored user token
 * plus that action's fields, pair it with a query string from resources, and hand both to
 * MainServerResponse with a listener. Progress is shown before sending and hidden in both
 * callbacks. An error whose message equals "Token validation Error", ignoring case, goes to
 * Others.onTokenError; other errors are shown or passed to the view. A password change runs in two
 * stages, verifyPassword then changePassword, and successful profile or team-name updates re-fetch
 * the profile.
 */
package fight.fan.com.fanfight.gameCenter.profile.ProfileDetails;

import android.app.Activity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

public class UserDetailsPresenter implements UserDetailsPresenterInterface {
    /**
     * Supplies the resources that query strings are read from, and the context for connectivity
     * checks, error messages and token-error handling.
     */
    Activity activity;
    /**
     * Receives every result, error and progress change this presenter produces.
     */
    UserDetailsViewInterface userDetailsViewInterface;

    public UserDetailsPresenter(Activity activity, UserDetailsViewInterface userDetailsViewInterface) {
        this.activity = activity;
        this.userDetailsViewInterface = userDetailsViewInterface;
    }

    /**
     * Loads the profile with only the token as a variable. It makes no connectivity check of its
     * own. changeTeamName and updateProfile also call it after a successful update.
     */
    @Override
    public void getUserProfileDetails() {
        userDetailsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The token is read with a null default, so a missing token is passed on as null instead
        // of stopping the request.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_profile_details));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                // Progress is hidden before the null check, so the indicator clears even when the
                // reply has no profile details; in that case the view is left as it was.
                userDetailsViewInterface.hideProgress();
                if (object.getProfileDetails() != null) {
                    userDetailsViewInterface.setProfileDetails(object.getProfileDetails());
                }
            }

            @Override
            public void onError(String msg) {
                userDetailsViewInterface.hideProgress();
                // Only this message, compared ignoring case, goes to the shared token-error
                // handler; any other text is shown to the user through ShowMessages.
                if (msg.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(msg, activity);
                }

            }
        });
    }

    /**
     * Sends the email, plus a fixed url value, to ServerURL.URL_Kyc rather than the user endpoint.
     * The view hears back only when the reply carries a verification result.
     */
    @Override
    public void verifyEmail(String email) {
        userDetailsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setEmail(email);
        myMatchesRequest.setUrl("app.example");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.verify_user_email));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Kyc).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                userDetailsViewInterface.hideProgress();
                if (object.getVerifyUserAccountEmail() != null) {
                    userDetailsViewInterface.verifyEmailResponse(object.getVerifyUserAccountEmail());
                }
            }

            @Override
            public void onError(String msg) {
                userDetailsViewInterface.hideProgress();
                if (msg.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(msg, activity);
                }
            }
        });
    }

    /**
     * First stage of a password change: the old password is checked on the server, and only a
     * non-null check result leads to changePassword with newPassword. The new password is never
     * sent if the check fails or errors.
     */
    @Override
    public void verifyPassword(String oldPassword, String newPassword) {
        // When offline, it hides any progress still showing and reports through networkError
        // without sending anything.
        if (!CheckNetwork.isInternetAvailable(activity)) {
            userDetailsViewInterface.hideProgress();
            userDetailsViewInterface.networkError("No internet connection detected.");
            return;
        }

        userDetailsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setPassword(oldPassword);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.check_password));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                userDetailsViewInterface.hideProgress();
                if (object.getCheckPassword() != null) {
                    // newPassword is captured by the listener. changePassword shows progress
                    // again, so the indicator reappears just after being hidden above.
                    changePassword(newPassword);
                }
            }

            @Override
            public void onError(String msg) {
                userDetailsViewInterface.hideProgress();
                if (msg.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                    return;
                }
                // A non-token error goes to setCheckPasswordError instead of ShowMessages, keeping
                // old-password failures separate from general errors.
                userDetailsViewInterface.setCheckPasswordError(msg);
            }
        });
    }

    /**
     * Second stage, reached only from a successful verifyPassword. It repeats the connectivity
     * check before sending. On success it reports a fixed text, not anything taken from the reply.
     */
    private void changePassword(String password) {
        if (!CheckNetwork.isInternetAvailable(activity)) {
            userDetailsViewInterface.hideProgress();
            userDetailsViewInterface.networkError("No internet connection detected.");
            return;
        }

        userDetailsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setPassword(password);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.change_password));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                userDetailsViewInterface.hideProgress();
                if (object.getResetPassword() != null) {
                    userDetailsViewInterface.changePasswordResponse("Password reset successfully!");
                }
            }

            @Override
            public void onError(String msg) {
                userDetailsViewInterface.hideProgress();
                if (msg.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(msg, activity);
                }

            }
        });
    }

    /**
     * Uses the same update query as updateProfile but sets only the team name. On success it
     * passes the reply text to the view and then re-fetches the whole profile.
     */
    @Override
    public void changeTeamName(String teamName) {
        if (!CheckNetwork.isInternetAvailable(activity)) {
            userDetailsViewInterface.hideProgress();
            userDetailsViewInterface.networkError("No internet connection detected.");
            return;
        }
        userDetailsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setTeamName(teamName);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.update_user_details));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                userDetailsViewInterface.hideProgress();
                if (object.getUpdateProfile() != null) {
                    userDetailsViewInterface.updateProfileResponse(object.getUpdateProfile());
                    // The follow-up fetch shows progress again and refreshes the displayed profile
                    // when its own reply arrives.
                    getUserProfileDetails();
                }
            }

            @Override
            public void onError(String msg) {
                userDetailsViewInterface.hideProgress();
                if (msg.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    // Unlike the other methods, a non-token error here shows a fixed generic text
                    // through networkError instead of the server's message.
                    userDetailsViewInterface.networkError("Something went wrong! Try after sometime.");
                }
            }
        });
    }

    /**
     * Sends date of birth, gender, address and state together in one update, with no connectivity
     * check. The strings go out exactly as the caller formatted them.
     */
    @Override
    public void updateProfile(String dob, String gender, String address, String state) {
        userDetailsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDob(dob);
        myMatchesRequest.setGender(gender);
        myMatchesRequest.setAddress(address);
        myMatchesRequest.setState(state);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.update_user_details));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                userDetailsViewInterface.hideProgress();
                if (object.getUpdateProfile() != null) {
                    userDetailsViewInterface.updateProfileResponse(object.getUpdateProfile());
                    getUserProfileDetails();
                }
            }

            @Override
            public void onError(String msg) {
                userDetailsViewInterface.hideProgress();
                if (msg.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(msg, activity);
                }
            }
        });
    }

    /**
     * Updates only the email through the shared update query. It reports through
     * changeEmailResponse and, unlike the other updates, does not re-fetch the profile.
     */
    @Override
    public void updateProfileForEmail(String email) {
        userDetailsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setEmail(email);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.update_user_details));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                userDetailsViewInterface.hideProgress();
                if (object.getUpdateProfile() != null) {
                    userDetailsViewInterface.changeEmailResponse(object.getUpdateProfile());
                }
            }

            @Override
            public void onError(String msg) {
                userDetailsViewInterface.hideProgress();
                if (msg.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(msg, activity);
                }
            }
        });
    }

    /**
     * Loads the block-state list with no token or variables and never touches the progress
     * indicator. A non-null result initialises BlockStateSingleton.
     */
    @Override
    public void getBlockStateData() {
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.block_states));

        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data object) {
                if (object.getGetBlockStates() != null) {
                    BlockStateSingleton.blockStateInit(object.getGetBlockStates());
                }
            }

            @Override
            public void onError(String msg) {
                // Errors here skip the token-error check and are always shown as a message.
                ShowMessages.showErrorMessage(msg, activity);
            }
        });
    }
}
