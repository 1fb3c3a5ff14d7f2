/*
 * The two loads the refer screen asks for: the user's data, from a JSON of parameters, and the
 * bonus details, with none.
 */
package fight.fan.com.fanfight.refer_friend;

import org.json.JSONObject;

/**
 * Calls into the refer screen's presenter.
 */
public interface ReferAFriendActivityPreseneterInterface {
    void getUserData(JSONObject jsonObject);

    void getBonusDetails();
}
