/*
 * Mutable category made of a name, a tag, an icon, a count and its pools. Every field has its own
 * setter and nothing links them.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * A contest category with its pools, as listed in the contest lobby.
 */
public class PoolCategory {
    private String categoryName;
    private String categoryTag;
    private String categoryIcon;
    /**
     * count is separate text and is not computed from pools. Setting one without the other can
     * leave them disagreeing, for example a count of "5" beside a list of three pools.
     */
    private String count;
    /**
     * setPools keeps the given list without copying it, and getPools returns that same list, so
     * edits through either reference show in both.
     */
    private List<CricGetPoolsForMatch> pools;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    public void setCategoryTag(String categoryTag) {
        this.categoryTag = categoryTag;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<CricGetPoolsForMatch> getPools() {
        return pools;
    }

    public void setPools(List<CricGetPoolsForMatch> pools) {
        this.pools = pools;
    }
}
