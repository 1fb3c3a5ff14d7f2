/*
 * getMe returns null when the reply carries no me object, and there is no setter.
 */
package fight.fan.com.fanfight.gameCenter.profile.model;

/**
 * The data of the me reply read by the profile's KYC rows.
 */
public class Data {
    private Me me;

    public Me getMe() {
        return me;
    }
}
