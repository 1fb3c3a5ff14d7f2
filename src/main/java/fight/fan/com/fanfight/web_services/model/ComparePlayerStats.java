package fight.fan.com.fanfight.web_services.model;

/**
 * The reply of comparePlayerStats: the other user's statistics against the signed-in user.
 */
public class ComparePlayerStats {
    private UserStats userStats;

    public UserStats getUserStats() {
        return userStats;
    }
}
