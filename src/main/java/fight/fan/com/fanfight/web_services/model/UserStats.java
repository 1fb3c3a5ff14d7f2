/*
 * Holds statistics as contest, entry, win and series-joined counts (ints), winnings (float), a
 * separate text win value, a list of RecentPerformances and an OpponentUserInfo object, each read
 * or written directly through its own accessor.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class UserStats {

    /**
     * The numeric fields are primitives, so an unset value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int opponentContest;
    private int opponentEntries;
    private int opponentWins;
    /**
     * A float keeps about seven significant digits, so 123456.78 is held as 123456.78125, and sums
     * of such values can drift from the exact decimal total.
     */
    private float opponentWinnings;
    /**
     * A String kept separately from the int opponentWins; setting one leaves the other unchanged.
     */
    private String opponentWin;
    private int opponentSeriesJoined;
    /**
     * The list and the info object are stored by reference, so the getter returns the same list
     * that was set and edits through it change this object; both are null until set.
     */
    private List<RecentPerformances> recentPerformances;
    private OpponentUserInfo opponentUserInfo;

    public int getOpponentContest() {
        return opponentContest;
    }

    public void setOpponentContest(int opponentContest) {
        this.opponentContest = opponentContest;
    }

    public int getOpponentEntries() {
        return opponentEntries;
    }

    public void setOpponentEntries(int opponentEntries) {
        this.opponentEntries = opponentEntries;
    }

    public int getOpponentWins() {
        return opponentWins;
    }

    public void setOpponentWins(int opponentWins) {
        this.opponentWins = opponentWins;
    }

    public float getOpponentWinnings() {
        return opponentWinnings;
    }

    public void setOpponentWinnings(float opponentWinnings) {
        this.opponentWinnings = opponentWinnings;
    }

    public String getOpponentWin() {
        return opponentWin;
    }

    public void setOpponentWin(String opponentWin) {
        this.opponentWin = opponentWin;
    }

    public int getOpponentSeriesJoined() {
        return opponentSeriesJoined;
    }

    public void setOpponentSeriesJoined(int opponentSeriesJoined) {
        this.opponentSeriesJoined = opponentSeriesJoined;
    }

    public List<RecentPerformances> getRecentPerformances() {
        return recentPerformances;
    }

    public void setRecentPerformances(List<RecentPerformances> recentPerformances) {
        this.recentPerformances = recentPerformances;
    }

    public OpponentUserInfo getOpponentUserInfo() {
        return opponentUserInfo;
    }

    public void setOpponentUserInfo(OpponentUserInfo opponentUserInfo) {
        this.opponentUserInfo = opponentUserInfo;
    }

    /**
     * Quotes only opponentWin; the list and the info object print through their own toString, or
     * as null when unset.
     */
    @Override
    public String toString() {
        return "UserStats{" +
                "opponentContest=" + opponentContest +
                ", opponentEntries=" + opponentEntries +
                ", opponentWins=" + opponentWins +
                ", opponentWinnings=" + opponentWinnings +
                ", opponentWin='" + opponentWin + '\'' +
                ", opponentSeriesJoined=" + opponentSeriesJoined +
                ", recentPerformances=" + recentPerformances +
                ", opponentUserInfo=" + opponentUserInfo +
                '}';
    }
}
