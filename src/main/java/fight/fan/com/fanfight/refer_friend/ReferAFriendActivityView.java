/*
 * Callbacks through which the presenter passes refer history, the bonus amount and refer details
 * to the screen.
 */
package fight.fan.com.fanfight.refer_friend;

import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.ReferDetails;

public interface ReferAFriendActivityView {
    void setReferHistory(MeData meData);
    void setBonusDetails(String amount);
    void setReferDetails(ReferDetails referDetails);
}
