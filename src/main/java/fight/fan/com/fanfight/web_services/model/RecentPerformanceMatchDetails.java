/*
 * Holds a match feed ID, a details string and a long moment date for one past match, nested inside
 * RecentPerformances.
 */
package fight.fan.com.fanfight.web_services.model;

public class RecentPerformanceMatchDetails {
    /**
     * Fields have package access, so classes in this package can read or write them without the
     * setters.
     */
    int matchFeedID;
    String matchDetails;
    /**
     * Primitive long, so it reads 0 when never set.
     */
    long iosmatchMomentDate;

    public int getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(int matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(String matchDetails) {
        this.matchDetails = matchDetails;
    }

    public long getIosmatchMomentDate() {
        return iosmatchMomentDate;
    }

    public void setIosmatchMomentDate(long iosmatchMomentDate) {
        this.iosmatchMomentDate = iosmatchMomentDate;
    }
}
