/*
 * Holds the data for one week of a competition leaderboard: competition and week identifiers and
 * dates, up to three prize values with their ranks, a list of prizes, platform-specific banner
 * images, statuses and usage markers, a list of app banners, and a current-week flag. Every
 * accessor stores or returns its field as is, with no computation between fields. Nearly all
 * values are Strings, including week numbers, ranks and statuses, and each stays null until its
 * setter runs.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetWeeklyleaderboarddetails {
    private String competitionID;

    /**
     * week and total_weeks are separate texts; the class does not check that week lies within
     * total_weeks.
     */
    private String week;

    private String total_weeks;

    /**
     * The status is held as text, so comparisons must match the exact string the setter received.
     */
    private String weekly_leaderboard_status;

    private String banner_image_app;

    private String competitionName;

    /**
     * Week and competition start and end dates are stored independently; nothing here checks that
     * a week falls inside the competition range or that its start precedes its end.
     */
    private String week_EndDate;

    /**
     * prize1, prize2 and prize3 each pair with a matching rank field such as prize1_rank, but the
     * pairing exists only in the names; each of the six values is set on its own.
     */
    private String prize1;

    private String prize1_rank;

    /**
     * Banner fields come in app and ios pairs for image, status and use; each is a separate
     * String, with no shared logic between the two platforms.
     */
    private String banner_status_ios;

    private String banner_use_app;

    /**
     * prize_image and prizes sit beside the three fixed prize slots; the list is stored by
     * reference as passed to setPrizes.
     */
    private String prize_image;
    private List<Prizes> prizes;

    private String competitionEndDate;

    private String prize2_rank;

    private String prize2;

    private String prize3;

    private String competitionStartDate;

    private String banner_image_ios;

    private String banner_use_ios;

    private String prize3_rank;

    private String _id;

    /**
     * Another list held by reference; getBanner_app returns the same instance the setter received.
     */
    private List<BannerApp> banner_app;

    private String week_StartDate;

    private String banner_status_app;

    /**
     * A Boolean wrapper that is null until set, so unboxing it in a condition before
     * setCurrentweek runs throws NullPointerException.
     */
    private Boolean currentweek ;

    /**
     * Returns the wrapper, which may be null rather than false.
     */
    public Boolean getCurrentweek() {
        return currentweek;
    }

    public void setCurrentweek(Boolean currentweek) {
        this.currentweek = currentweek;
    }

    public String getPrize_image() {
        return prize_image;
    }

    public void setPrize_image(String prize_image) {
        this.prize_image = prize_image;
    }

    public List<Prizes> getPrizes() {
        return prizes;
    }

    public void setPrizes(List<Prizes> prizes) {
        this.prizes = prizes;
    }
    public List<BannerApp> getBanner_app ()
    {
        return banner_app;
    }

    public void setBanner_app (List<BannerApp> banner_app)
    {
        this.banner_app = banner_app;
    }

    public String getCompetitionID ()
    {
        return competitionID;
    }

    public void setCompetitionID (String competitionID)
    {
        this.competitionID = competitionID;
    }

    public String getWeek ()
    {
        return week;
    }

    public void setWeek (String week)
    {
        this.week = week;
    }

    public String getTotal_weeks ()
    {
        return total_weeks;
    }

    public void setTotal_weeks (String total_weeks)
    {
        this.total_weeks = total_weeks;
    }

    public String getWeekly_leaderboard_status ()
    {
        return weekly_leaderboard_status;
    }

    public void setWeekly_leaderboard_status (String weekly_leaderboard_status)
    {
        this.weekly_leaderboard_status = weekly_leaderboard_status;
    }

    public String getBanner_image_app ()
    {
        return banner_image_app;
    }

    public void setBanner_image_app (String banner_image_app)
    {
        this.banner_image_app = banner_image_app;
    }

    public String getCompetitionName ()
    {
        return competitionName;
    }

    public void setCompetitionName (String competitionName)
    {
        this.competitionName = competitionName;
    }

    public String getWeek_EndDate ()
    {
        return week_EndDate;
    }

    public void setWeek_EndDate (String week_EndDate)
    {
        this.week_EndDate = week_EndDate;
    }

    public String getPrize1 ()
    {
        return prize1;
    }

    public void setPrize1 (String prize1)
    {
        this.prize1 = prize1;
    }

    public String getPrize1_rank ()
    {
        return prize1_rank;
    }

    public void setPrize1_rank (String prize1_rank)
    {
        this.prize1_rank = prize1_rank;
    }

    public String getBanner_status_ios ()
    {
        return banner_status_ios;
    }

    public void setBanner_status_ios (String banner_status_ios)
    {
        this.banner_status_ios = banner_status_ios;
    }

    public String getBanner_use_app ()
    {
        return banner_use_app;
    }

    public void setBanner_use_app (String banner_use_app)
    {
        this.banner_use_app = banner_use_app;
    }

    public String getCompetitionEndDate ()
    {
        return competitionEndDate;
    }

    public void setCompetitionEndDate (String competitionEndDate)
    {
        this.competitionEndDate = competitionEndDate;
    }

    public String getPrize2_rank ()
    {
        return prize2_rank;
    }

    public void setPrize2_rank (String prize2_rank)
    {
        this.prize2_rank = prize2_rank;
    }

    public String getPrize2 ()
    {
        return prize2;
    }

    public void setPrize2 (String prize2)
    {
        this.prize2 = prize2;
    }

    public String getPrize3 ()
    {
        return prize3;
    }

    public void setPrize3 (String prize3)
    {
        this.prize3 = prize3;
    }

    public String getCompetitionStartDate ()
    {
        return competitionStartDate;
    }

    public void setCompetitionStartDate (String competitionStartDate)
    {
        this.competitionStartDate = competitionStartDate;
    }

    public String getBanner_image_ios ()
    {
        return banner_image_ios;
    }

    public void setBanner_image_ios (String banner_image_ios)
    {
        this.banner_image_ios = banner_image_ios;
    }

    public String getBanner_use_ios ()
    {
        return banner_use_ios;
    }

    public void setBanner_use_ios (String banner_use_ios)
    {
        this.banner_use_ios = banner_use_ios;
    }

    public String getPrize3_rank ()
    {
        return prize3_rank;
    }

    public void setPrize3_rank (String prize3_rank)
    {
        this.prize3_rank = prize3_rank;
    }

    /**
     * get_id and set_id keep the underscore of the field name.
     */
    public String get_id ()
    {
        return _id;
    }

    public void set_id (String _id)
    {
        this._id = _id;
    }

    public String getWeek_StartDate ()
    {
        return week_StartDate;
    }

    public void setWeek_StartDate (String week_StartDate)
    {
        this.week_StartDate = week_StartDate;
    }

    public String getBanner_status_app ()
    {
        return banner_status_app;
    }

    public void setBanner_status_app (String banner_status_app)
    {
        this.banner_status_app = banner_status_app;
    }

    /**
     * Lists the String fields only; prize_image, prizes, banner_app and currentweek are left out,
     * so the output does not show the lists or the current-week flag.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [competitionID = "+competitionID+", week = "+week+", total_weeks = "+total_weeks+", weekly_leaderboard_status = "+weekly_leaderboard_status+", banner_image_app = "+banner_image_app+", competitionName = "+competitionName+", week_EndDate = "+week_EndDate+", prize1 = "+prize1+", prize1_rank = "+prize1_rank+", banner_status_ios = "+banner_status_ios+", banner_use_app = "+banner_use_app+", competitionEndDate = "+competitionEndDate+", prize2_rank = "+prize2_rank+", prize2 = "+prize2+", prize3 = "+prize3+", competitionStartDate = "+competitionStartDate+", banner_image_ios = "+banner_image_ios+", banner_use_ios = "+banner_use_ios+", prize3_rank = "+prize3_rank+", _id = "+_id+", week_StartDate = "+week_StartDate+", banner_status_app = "+banner_status_app+"]";
    }
}
