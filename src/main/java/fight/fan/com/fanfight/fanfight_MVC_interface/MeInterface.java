/*
 * Offers three raw JSON callbacks, general, cricket and football, plus one with parsed MeData for
 * the referral history.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import fight.fan.com.fanfight.web_services.model.MeData;

import org.json.JSONObject;

/**
 * Callback for the "me" request (fanfight_web_services.Me): the raw reply.
 */
public interface MeInterface {

    void getMeResponce(JSONObject getMeResponce);

    void getMeCricketResponce(JSONObject getMeCricketOnject);

    void getMeFootballResponce(JSONObject getMeFootballObject);

    void setReferHistory(MeData meData);
}
