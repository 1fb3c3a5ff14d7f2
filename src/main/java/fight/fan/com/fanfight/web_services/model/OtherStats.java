package fight.fan.com.fanfight.web_services.model;

/**
 * Another user's row of a series leaderboard week: the same fields as the user's own row.
 */
public class OtherStats extends MeStatsSeriesLeaderboard {
}
