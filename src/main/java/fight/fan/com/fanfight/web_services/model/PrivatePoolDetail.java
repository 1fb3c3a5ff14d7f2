/*
 * Holds four values for a private pool (game type, pool ID, an _id and the integer
 * poolMatchFeedID). Each is read and written through a plain getter and setter pair with no
 * checks.
 */
package fight.fan.com.fanfight.web_services.model;

public class PrivatePoolDetail {
    private String gameType;
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int poolMatchFeedID;
    private String _id;
    private String poolID;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public int getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(int poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }
}
