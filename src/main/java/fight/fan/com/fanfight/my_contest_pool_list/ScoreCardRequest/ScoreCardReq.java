/*
 * Holds one match feed ID for a score-card request; it stays 0 until setMatchFeedID is called.
 */
package fight.fan.com.fanfight.my_contest_pool_list.ScoreCardRequest;

public class ScoreCardReq {

    private int matchFeedID;

    public int getMatchFeedID() {
        return matchFeedID;

    }

    public void setMatchFeedID(int matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

}
