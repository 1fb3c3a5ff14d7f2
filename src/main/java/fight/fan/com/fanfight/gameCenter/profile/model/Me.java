/*
 * Read-only holder filled by deserialisation. The two verified flags are text rather than
 * booleans, and every getter returns null when the reply omits that field.
 */
package fight.fan.com.fanfight.gameCenter.profile.model;

/**
 * The me fields the profile's KYC rows read.
 */
public class Me {
    private String mobileVerified;
    private String emailVerified;
    private Kyc kyc;
    private Float userWinningsPending;

    public String getMobileVerified() {
        return mobileVerified;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public Kyc getKyc() {
        return kyc;
    }

    public Float getUserWinningsPending() {
        return userWinningsPending;
    }
}
