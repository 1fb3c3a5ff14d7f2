/*
 * Carries one value, the total referral amount, as a String, so callers must parse it before doing
 * arithmetic.
 */
package fight.fan.com.fanfight.web_services.model;

public class GetBonusPercentages {
    private String TOTAL_REFERRAL_AMOUNT;

    public String getTOTAL_REFERRAL_AMOUNT() {
        return TOTAL_REFERRAL_AMOUNT;
    }

    public void setTOTAL_REFERRAL_AMOUNT(String TOTAL_REFERRAL_AMOUNT) {
        this.TOTAL_REFERRAL_AMOUNT = TOTAL_REFERRAL_AMOUNT;
    }




}
