/*
 * Five totals held as strings plus a list of previous matches, all read-only and filled only
 * reflectively.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * Totals of the user's play and the last matches played (MeData.meStats).
 */
public class MeStats {
    /**
     * Counts and winnings are text, so summing or comparing them needs parsing first. As strings,
     * "10" sorts before "9".
     */
    private String meWinnings;
    private String meSeriesJoined;
    private String meContests;
    private String meEntries;
    private String meWins;
    private List<MePreviousMatch> mePreviousMatches;

    public String getMeWinnings() {
        return meWinnings;
    }

    public String getMeSeriesJoined() {
        return meSeriesJoined;
    }

    public String getMeContests() {
        return meContests;
    }

    public String getMeEntries() {
        return meEntries;
    }

    public String getMeWins() {
        return meWins;
    }

    public List<MePreviousMatch> getMePreviousMatches() {
        return mePreviousMatches;
    }
}
