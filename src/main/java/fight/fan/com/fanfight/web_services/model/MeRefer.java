/*
 * Read-only name and avatar pair of plain strings, with no fallback when either is null.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A friend who joined with the user's referral code.
 */
public class MeRefer {
    private String name;
    private String avatar;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
