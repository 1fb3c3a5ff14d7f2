/*
 * Plain data holder with no logic. Any field not set stays null, so callers check getToken() and
 * getUser() before using them.
 */
package fight.fan.com.fanfight.register.model;

/**
 * Reply of the old-stack sign-in mutations (login, registerV1, loginRegisterWithFBV1,
 * loginRegisterWithGoogleV1): the session tokens, the server's message and the user.
 */
public class FacebookServerResonse {
    private String token;
    /**
     * Set and read independently of token, so one may be present without the other.
     */
    private String tokenForA23;
    private String message;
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

    public UserDetails getUser() {
        return user;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }
}
