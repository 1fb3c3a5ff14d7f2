/*
 * Pairs a category ID with a QuizPoolCategory object, and toString prints both, using that
 * object's own toString for the second.
 */
package fight.fan.com.fanfight.web_services.model;

public class PoolsListingByQuizCategories {
    private String categoryID;

    /**
     * Named poolCategory, as in PoolsListingByCategory, but typed QuizPoolCategory, so the two
     * classes are not interchangeable.
     */
    private QuizPoolCategory poolCategory;

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public QuizPoolCategory getPoolCategory() {
        return poolCategory;
    }

    public void setPoolCategory(QuizPoolCategory poolCategory) {
        this.poolCategory = poolCategory;
    }

    @Override
    public String toString() {
        return "ClassPojo [categoryID = " + categoryID + ", poolCategory = " + poolCategory + "]";
    }
}
