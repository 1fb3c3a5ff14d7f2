package fight.fan.com.fanfight.web_services.model;

/**
 * Reply of claimReward: what the claimed reward gave.
 */
public class ClaimReward {
    private String imageUrl;

    private String rewardType;

    private String code;

    private String rewardAmountString;

    private String message;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRewardType() {
        return rewardType;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRewardAmountString() {
        return rewardAmountString;
    }

    public void setRewardAmountString(String rewardAmountString) {
        this.rewardAmountString = rewardAmountString;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
