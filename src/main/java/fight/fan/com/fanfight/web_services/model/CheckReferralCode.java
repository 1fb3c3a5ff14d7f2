/*
 * Holds whether a referral code matched, as a primitive boolean that defaults to false, plus a
 * message string.
 */
package fight.fan.com.fanfight.web_services.model;

public class CheckReferralCode {

    private boolean referralMatched;

    private String message;

    public boolean isReferralMatched() {
        return referralMatched;
    }

    public void setReferralMatched(boolean referralMatched) {
        this.referralMatched = referralMatched;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
