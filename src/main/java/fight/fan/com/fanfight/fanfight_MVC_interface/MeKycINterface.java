/*
 * There is one callback only; the implementor reads the KYC fields from the JSON itself.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import org.json.JSONObject;

/**
 * Callback for the KYC part of the "me" request (fanfight_web_services.MeKyC): the raw reply.
 */
public interface MeKycINterface {

    void getmeKYCDataResponce(JSONObject responseData);
}
