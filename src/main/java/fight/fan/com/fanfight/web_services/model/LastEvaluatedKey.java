/*
 * Carries three text values, a pool ID, a rank and an _id, kept as strings with no parsing, and
 * prints them together through toString.
 */
package fight.fan.com.fanfight.web_services.model;

public class LastEvaluatedKey {
    private String poolID;

    private String rank;

    private String _id;

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    /**
     * The accessors keep the underscore, so the pair is get_id and set_id rather than getId and
     * setId.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "ClassPojo [poolID = " + poolID + ", rank = " + rank + ", _id = " + _id + "]";
    }
}
