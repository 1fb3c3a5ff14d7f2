/*
 * Builds the data behind a cricket or football team-preview screen and makes two GraphQL calls
 * through MainServerResponse. setUpPreview reads the selected players from the local
 * DatabaseHelper, tags captain and vice-captain names, works out their boosted points and sorts
 * them into four role groups that are pushed to the view. getWallet and getAllPlayers each fill a
 * MyMatchesRequest, wrap it in a GraphqlRequest and post it to ServerURL.URL_User. Their error
 * callbacks send a token-validation message to Others.onTokenError and show any other message to
 * the user. The activity given to the constructor supplies resources, the device id and the
 * context for both the database and the error handling.
 */
package fight.fan.com.fanfight.create_team.new_create_team;

import android.app.Activity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter side of the new create-team screen; all results go back through the view interface
 * passed in, never as return values.
 */
public class CreateTeamNewActivityPresenter implements CreateTeamNewPresentorInterface {
    /**
     * Used for string resources, the device id, the database helper and error display, so it must
     * be a live Activity while requests or previews run.
     */
    Activity activity;
    /**
     * Receives the four role lists, the keeper and the wallet details.
     */
    CreateTeamNewViewInterface createTeamActivityViewInterface;

    /**
     * Only stores both references and does no work, so a caller can build it before the view is
     * ready.
     */
    public CreateTeamNewActivityPresenter(Activity activity, CreateTeamNewViewInterface createTeamActivityViewInterface) {
        this.activity = activity;
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;

    }

    @Override
    public void getAllPlayers(Integer matchId) {

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setMatchFeedID(String.valueOf(matchId));
        // The sport type is read with a null default here, unlike setUpPreview, which falls back
        // to "cricket".
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null));
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setDevice("android");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from a string resource, so changing the query means editing that
        // resource, not this class.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);

        // The listener runs when the server replies; onResponse has no body, so a successful reply
        // changes nothing in the view.
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data responseData) {


            }

            @Override
            public void onError(String message) {
                // The match is case-insensitive, so "token validation error" also takes the
                // token-error path; any other text is shown as an error message.
                if (message.equalsIgnoreCase("Token validation Error"))
                    Others.onTokenError(activity);
                else
                    ShowMessages.showErrorMessage(message, activity);
            }
        });

    }

    /**
     * Empty implementation of the interface method.
     */
    @Override
    public void getKeeper() {

    }

    @Override
    public void setUpPreview() {
        // Opens the helper on the activity; getAllSelectedPlayer supplies the players that the
        // loop below tags and groups.
        DatabaseHelper db = new DatabaseHelper(activity);
        List<PoolTeamAllPlayer> batsman = new ArrayList<>();
        // Stays null if no selected player has a keeper role; if several do, the last one read
        // wins.
        PoolTeamAllPlayer keeper = null;
        List<PoolTeamAllPlayer> bowler = new ArrayList<>();
        List<PoolTeamAllPlayer> allRounder = new ArrayList<>();
        // Each player object is changed in place, its name and its capViceMatchPoint, before it is
        // added to a group.
        for (PoolTeamAllPlayer data : db.getAllSelectedPlayer()) {
            // Reads the sport for every player and treats a missing preference as cricket; any
            // other value goes to the football branch.
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                if (data.getPlayerRole().equalsIgnoreCase("BATSMAN")) {
                    // Captain is checked before vice-captain, so a player flagged as both gets the
                    // (C) tag and double points.
                    if (data.getPlayerCaptain()) {
                        // Removing an existing "(C)" before adding it again keeps the tag single
                        // across repeated previews: "Sam" and "(C)Sam" both become "(C)Sam".
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        // Captain points are doubled, for example "40" gives "80.0"; a non-numeric
                        // string makes parseDouble throw NumberFormatException, and a null leaves
                        // the old capViceMatchPoint in place.
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        // Vice-captain points are scaled by 1.5, for example "40" gives "60.0",
                        // with the same null and parse rules as the captain case.
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        // Ordinary players keep their raw points string, null included, with no
                        // parsing.
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());

                    }
                    batsman.add(data);
                } else if (data.getPlayerRole().equalsIgnoreCase("KEEPER")) {
                    if (data.getPlayerCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());
                    }
                    // The keeper is a single object, not a list, and is passed to setWicketKeeper
                    // on its own.
                    keeper = data;
                } else if (data.getPlayerRole().equalsIgnoreCase("ALL_ROUNDER")) {
                    if (data.getPlayerCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());
                    }
                    allRounder.add(data);
                } else if (data.getPlayerRole().equalsIgnoreCase("BOWLER")) {
                    if (data.getPlayerCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());
                    }
                    bowler.add(data);
                } else {
                    // A cricket role outside the four known ones gets its raw points copied but
                    // joins no group, so the view never shows it.
                    data.setCapViceMatchPoint(data.getPlayerMatchPoints());

                }
            } else {
                // Football roles reuse the cricket groups: midfielders go to the bowler list,
                // forwards to the all-rounder list, defenders to the batsman list and keepers to
                // the keeper slot.
                if (data.getPlayerRole().equalsIgnoreCase("midfielder")) {
                    if (data.getPlayerCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());
                    }
                    // Midfielders land in the bowler list, so the view's bowler section shows them
                    // for football.
                    bowler.add(data);
                } else if (data.getPlayerRole().equalsIgnoreCase("keeper")) {
                    if (data.getPlayerCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());
                    }
                    // The football keeper shares the keeper slot with the cricket keeper, so the
                    // last keeper read is the one shown.
                    keeper = data;
                } else if (data.getPlayerRole().equalsIgnoreCase("forward")) {
                    if (data.getPlayerCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());
                    }
                    // Forwards fill the all-rounder group.
                    allRounder.add(data);
                } else if (data.getPlayerRole().equalsIgnoreCase("defender")) {
                    if (data.getPlayerCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(C)", ""));
                        data.setPlayerName("(C)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf(Double.parseDouble(data.getPlayerMatchPoints()) * 2));
                    } else if (data.getPlayerViceCaptain()) {
                        data.setPlayerName(data.getPlayerName().replace("(VC)", ""));
                        data.setPlayerName("(VC)" + data.getPlayerName());
                        if (data.getPlayerMatchPoints() != null)
                            data.setCapViceMatchPoint(String.valueOf((Double.parseDouble(data.getPlayerMatchPoints()) * 1.5)));
                    } else {
                        data.setCapViceMatchPoint(data.getPlayerMatchPoints());
                    }
                    // Defenders fill the batsman group; a football role other than these four is
                    // left out of every group and keeps its old capViceMatchPoint.
                    batsman.add(data);
                }


            }
            // These calls sit inside the loop, so the view gets the lists again after each player,
            // growing one player at a time; with no selected players the view is never called.
            createTeamActivityViewInterface.setBatsMan(batsman);
            createTeamActivityViewInterface.setBowler(bowler);
            createTeamActivityViewInterface.setAllRounder(allRounder);
            createTeamActivityViewInterface.setWicketKeeper(keeper);
        }

    }

    /**
     * Not part of the interface; fetches the user's balance with the stored token and hands the
     * reply's "me" data to the view.
     */
    public void getWallet() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The token comes from preferences with a null default, so a signed-out user sends no
        // token and the server decides the reply.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setDevice("android");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);

        // Same endpoint and query resource as getAllPlayers, but here the variables carry the
        // token and no match or sport fields.
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data responseData) {
                // Passes responseData.getMe() to the view as it is, with no null check in this
                // method.
                createTeamActivityViewInterface.setWalletDetails(responseData.getMe());
            }

            @Override
            public void onError(String message) {
                // A token-validation message, matched case-insensitively, goes to
                // Others.onTokenError; any other message is shown through ShowMessages.
                if (message.equalsIgnoreCase("Token validation Error"))
                    Others.onTokenError(activity);
                else if (message.equalsIgnoreCase("Token validation Error"))
                    Others.onTokenError(activity);
                else {
                    ShowMessages.showErrorMessage(message, activity);
                }
            }
        });
    }
}
