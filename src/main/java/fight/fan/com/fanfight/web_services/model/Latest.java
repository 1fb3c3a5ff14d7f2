/*
 * Read-only withdrawal entry made of six text fields that are filled only reflectively. Because
 * the amount and the update time are both strings, readers parse them themselves, and a null or
 * malformed value fails at that point rather than here.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One withdrawal of the user's withdrawal history.
 */
public class Latest {
    private String _id;
    private String amount;
    private String type;
    private String withdrawType;
    private String description;
    private String iosUpdatedAt;

    public String get_id() {
        return _id;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }

    public String getWithdrawType() {
        return withdrawType;
    }

    public String getDescription() {
        return description;
    }

    public String getIosUpdatedAt() {
        return iosUpdatedAt;
    }
}
