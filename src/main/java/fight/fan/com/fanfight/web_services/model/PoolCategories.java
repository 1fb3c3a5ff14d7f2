/*
 * Mutable category entry made of an id, a name, a status string and a sort flag, all stored
 * without validation.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One contest category of a match (one tab of the contest lobby).
 */
public class PoolCategories {
    private String _id;
    private String poolCategory;
    private String status;
    /**
     * A reflective mapper fills this from the field name isSort, while the accessors are isSort()
     * and setSort(). As a primitive, the flag reads false when missing.
     */
    private boolean isSort;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPoolCategory() {
        return poolCategory;
    }

    public void setPoolCategory(String poolCategory) {
        this.poolCategory = poolCategory;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSort() {
        return isSort;
    }

    public void setSort(boolean sort) {
        isSort = sort;
    }
}
