/*
 * Holds one competition's id, name, start and end dates, status, leaderboard status and week count
 * as a mutable data holder, and toString writes every field for logging.
 */
package fight.fan.com.fanfight.web_services.model;

public class Activeseries {
    /**
     * Dates are kept as raw strings; nothing here parses or checks their format, so callers
     * compare or display them exactly as given.
     */
    private String competitionEndDate;

    private String competitionID;

    /**
     * Primitive int, so it reads 0 when never set, which cannot be told apart from a real count of
     * zero.
     */
    private int total_weeks;

    private String competitionName;

    private String competitionStartDate ;

    /**
     * Free-form strings; no set of allowed status values is enforced here.
     */
    private String competitionStatus;

    private String leaderboardStatus ;

    public String getCompetitionEndDate() {
        return competitionEndDate;
    }

    public void setCompetitionEndDate(String competitionEndDate) {
        this.competitionEndDate = competitionEndDate;
    }

    public String getCompetitionID() {
        return competitionID;
    }

    public void setCompetitionID(String competitionID) {
        this.competitionID = competitionID;
    }

    public int getTotal_weeks() {
        return total_weeks;
    }

    public void setTotal_weeks(int total_weeks) {
        this.total_weeks = total_weeks;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getCompetitionStartDate() {
        return competitionStartDate;
    }

    public void setCompetitionStartDate(String competitionStartDate) {
        this.competitionStartDate = competitionStartDate;
    }

    public String getCompetitionStatus() {
        return competitionStatus;
    }

    public void setCompetitionStatus(String competitionStatus) {
        this.competitionStatus = competitionStatus;
    }

    public String getLeaderboardStatus() {
        return leaderboardStatus;
    }

    public void setLeaderboardStatus(String leaderboardStatus) {
        this.leaderboardStatus = leaderboardStatus;
    }

    @Override
    public String toString()
    {
        // Output is prefixed ClassPojo rather than the class name, and any null field appears as
        // the text null.
        return "ClassPojo [competitionEndDate = "+competitionEndDate+", competitionID = "+competitionID+", total_weeks = "+total_weeks+", competitionName = "+competitionName+", competitionStartDate = "+competitionStartDate+", competitionStatus = "+competitionStatus+", leaderboardStatus = "+leaderboardStatus+"]";
    }
}
