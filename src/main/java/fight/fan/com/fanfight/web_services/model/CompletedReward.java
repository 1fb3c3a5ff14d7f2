/*
 * Holds one completed reward's id, a message and a flag for showing a ticker, with the fields
 * declared after the accessors.
 */
package fight.fan.com.fanfight.web_services.model;

public class CompletedReward {

    private String rewardID;

    public String getRewardID() {
        return rewardID;
    }

    public void setRewardID(String rewardID) {
        this.rewardID = rewardID;
    }

    public boolean isShowTicker() {
        return showTicker;
    }

    public void setShowTicker(boolean showTicker) {
        this.showTicker = showTicker;
    }

    public String getRewardMessage() {
        return rewardMessage;
    }

    public void setRewardMessage(String rewardMessage) {
        this.rewardMessage = rewardMessage;
    }

    /**
     * Primitive boolean, so it reads false until set.
     */
    private boolean showTicker;

    private String rewardMessage;

    @Override
    public String toString() {
        // Quotes the two strings and leaves the boolean unquoted; a never-set message prints as
        // rewardMessage='null'.
        return "CompletedReward{" +
                "showTicker=" + showTicker +
                ", rewardMessage='" + rewardMessage + '\'' +
                ", rewardID='" + rewardID + '\'' +
                '}';
    }
}
