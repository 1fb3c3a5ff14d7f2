/*
 * Cricket and football take the same variables from the screen: token, name, match id, spots,
 * entry fee and game type.
 */
package fight.fan.com.fanfight.create_private_contest;

import org.json.JSONObject;

/**
 * Each call sends a createPrivatePool request whose reply goes to the view interface.
 */
public interface CreatePrivateContestPresenterInterface {
    void createFootballContest(JSONObject createPrivatePool);

    void createCricketContest(JSONObject createPrivatePool);
}
