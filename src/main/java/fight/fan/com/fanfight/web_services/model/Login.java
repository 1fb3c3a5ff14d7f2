/*
 * Mutable sign-in result holding two tokens, a message, two status flags and the user record.
 * Every field has a setter, so callers can also build or patch a result by hand.
 */
package fight.fan.com.fanfight.web_services.model;

import fight.fan.com.fanfight.register.model.UserDetails;

/**
 * Reply of the OTP and unified sign-in queries (loginByOtp, unifiedLoginRegister,
 * unifiedLoginRegisterwithFB, unifiedLoginRegisterwithGoogle).
 */
public class Login {
    private String token;
    /**
     * A second token held alongside the main one; this class treats the two separately.
     */
    private String tokenForA23;
    private String message;
    /**
     * A reflective mapper uses the field name isRegistered, while the accessors are named
     * isRegistered() and setRegistered(). Renaming the field changes which key fills it.
     */
    private boolean isRegistered;
    /**
     * The spelling Varified is part of the field and accessor names, and it must stay unchanged
     * for the value to be filled. As a primitive, the flag reads false when missing.
     */
    private boolean isOtpVarified;
    /**
     * Uses UserDetails from the register package rather than a type from this package.
     */
    private UserDetails user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTokenForA23() {
        return tokenForA23;
    }

    public void setTokenForA23(String tokenForA23) {
        this.tokenForA23 = tokenForA23;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isRegistered() {
        return isRegistered;
    }

    public void setRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    public boolean isOtpVarified() {
        return isOtpVarified;
    }

    public void setOtpVarified(boolean isOtpVarified) {
        this.isOtpVarified = isOtpVarified;
    }

    public UserDetails getUser() {
        return user;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }
}
