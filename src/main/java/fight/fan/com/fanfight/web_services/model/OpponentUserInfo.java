/*
 * Read-only avatar and name strings with no setters, so both stay null unless filled reflectively.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * Name and avatar of the other user in comparePlayerStats.
 */
public class OpponentUserInfo {
    private String avatar;
    private String name;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }
}
