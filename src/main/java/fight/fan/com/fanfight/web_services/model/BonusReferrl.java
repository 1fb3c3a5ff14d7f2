/*
 * Pairs two bonus amounts with two status flags, one pair for an initial joining bonus and one for
 * an invite bonus, using upper-case field names.
 */
package fight.fan.com.fanfight.web_services.model;

public class BonusReferrl {

    /**
     * Boxed Booleans, so null until set, which is distinct from false.
     */
    private Boolean INITIAL_JOINING_BONUS_STATUS, INVITE_TO_USER_BONUS_STATUS;


    public Boolean getINITIAL_JOINING_BONUS_STATUS() {
        return INITIAL_JOINING_BONUS_STATUS;
    }

    public void setINITIAL_JOINING_BONUS_STATUS(Boolean INITIAL_JOINING_BONUS_STATUS) {
        this.INITIAL_JOINING_BONUS_STATUS = INITIAL_JOINING_BONUS_STATUS;
    }

    /**
     * Declared between the accessors; primitive ints that read 0 when never set, so an amount of 0
     * and an absent value look the same.
     */
    private int INITIAL_JOINING_BONUS, INVITE_TO_USER_BONUS;

    public int getINITIAL_JOINING_BONUS() {
        return INITIAL_JOINING_BONUS;
    }

    public void setINITIAL_JOINING_BONUS(int INITIAL_JOINING_BONUS) {
        this.INITIAL_JOINING_BONUS = INITIAL_JOINING_BONUS;
    }

    public Boolean getINVITE_TO_USER_BONUS_STATUS() {
        return INVITE_TO_USER_BONUS_STATUS;
    }

    public void setINVITE_TO_USER_BONUS_STATUS(Boolean INVITE_TO_USER_BONUS_STATUS) {
        this.INVITE_TO_USER_BONUS_STATUS = INVITE_TO_USER_BONUS_STATUS;
    }


    public int getINVITE_TO_USER_BONUS() {
        return INVITE_TO_USER_BONUS;
    }

    public void setINVITE_TO_USER_BONUS(int INVITE_TO_USER_BONUS) {
        this.INVITE_TO_USER_BONUS = INVITE_TO_USER_BONUS;
    }
}
