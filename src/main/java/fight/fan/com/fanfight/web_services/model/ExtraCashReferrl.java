/*
 * Holds two on/off flags and two integer amounts, each read and written through its own getter and
 * setter with no checks or logic between them. The flags are Boolean objects, so they stay null
 * until set, while the int amounts start at 0. Callers that unbox a flag must handle null.
 */
package fight.fan.com.fanfight.web_services.model;

public class ExtraCashReferrl {
    private Boolean INITIAL_JOINING_EXTRA_CASH_STATUS;
    private Boolean INVITE_TO_USER_EXTRA_CASH_STATUS;

    public Boolean getINITIAL_JOINING_EXTRA_CASH_STATUS() {
        return INITIAL_JOINING_EXTRA_CASH_STATUS;
    }

    public void setINITIAL_JOINING_EXTRA_CASH_STATUS(Boolean INITIAL_JOINING_EXTRA_CASH_STATUS) {
        this.INITIAL_JOINING_EXTRA_CASH_STATUS = INITIAL_JOINING_EXTRA_CASH_STATUS;
    }

    public int getINITIAL_JOINING_EXTRA_CASH() {
        return INITIAL_JOINING_EXTRA_CASH;
    }

    public void setINITIAL_JOINING_EXTRA_CASH(int INITIAL_JOINING_EXTRA_CASH) {
        this.INITIAL_JOINING_EXTRA_CASH = INITIAL_JOINING_EXTRA_CASH;
    }

    public Boolean getINVITE_TO_USER_EXTRA_CASH_STATUS() {
        return INVITE_TO_USER_EXTRA_CASH_STATUS;
    }

    public void setINVITE_TO_USER_EXTRA_CASH_STATUS(Boolean INVITE_TO_USER_EXTRA_CASH_STATUS) {
        this.INVITE_TO_USER_EXTRA_CASH_STATUS = INVITE_TO_USER_EXTRA_CASH_STATUS;
    }

    public int getINVITE_TO_USER_EXTRA_CASH() {
        return INVITE_TO_USER_EXTRA_CASH;
    }

    public void setINVITE_TO_USER_EXTRA_CASH(int INVITE_TO_USER_EXTRA_CASH) {
        this.INVITE_TO_USER_EXTRA_CASH = INVITE_TO_USER_EXTRA_CASH;
    }

    /**
     * These fields are declared after the accessors; field order has no effect on behaviour here.
     */
    private int INVITE_TO_USER_EXTRA_CASH;
    private int INITIAL_JOINING_EXTRA_CASH;


}
