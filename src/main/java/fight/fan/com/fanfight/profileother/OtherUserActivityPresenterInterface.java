/*
 * The single call the other-user profile screen makes to load that user, with its parameters
 * packed into one JSON object.
 */
package fight.fan.com.fanfight.profileother;

import org.json.JSONObject;

/**
 * Calls into the other-user profile presenter.
 */
public interface OtherUserActivityPresenterInterface {
    void getOtherUserData(JSONObject jsonObject);
}
