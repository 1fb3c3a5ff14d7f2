/*
 * Groups a category ID, game type, match feed ID and a boxed Boolean moreContest with a
 * PoolCategory object, each kept as given through plain accessors.
 */
package fight.fan.com.fanfight.web_services.model;

public class PoolsListingByCategory {
    private String categoryID;
    private String gameType;
    private String matchFeedID;
    /**
     * A boxed Boolean, so it starts as null rather than false, and unboxing an unset value in a
     * condition throws NullPointerException.
     */
    private Boolean moreContest;


    public Boolean getMoreContest() {
        return moreContest;
    }

    public void setMoreContest(Boolean moreContest) {
        this.moreContest = moreContest;
    }

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    /**
     * Declared after the accessors, but it holds its value like the other fields and starts as
     * null.
     */
    private PoolCategory poolCategory;

    public PoolCategory getPoolCategory() {
        return poolCategory;
    }

    public void setPoolCategory(PoolCategory poolCategory) {
        this.poolCategory = poolCategory;
    }
}
