/*
 * Holds a single token string, set and read through a plain getter and setter pair with no checks.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * Reply of forgotPasswordByOtp: an empty token means the OTP was sent, a token lets the
 * password be reset.
 */
public class ForgotPassword {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
