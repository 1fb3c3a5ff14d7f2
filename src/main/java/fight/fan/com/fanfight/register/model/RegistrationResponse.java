/*
 * Holds up to four server reply parts, all of the same type, with plain getters and setters. The
 * field names differ from the accessor names: the V1-suffixed fields back getRegister,
 * getLoginRegisterWithGoogle and getLoginRegisterWithFB. So anything that maps keys onto fields
 * sees the V1 names, while code that uses the accessors does not.
 */
package fight.fan.com.fanfight.register.model;

public class RegistrationResponse {
    /**
     * No field is initialised, so each getter returns null until its setter is called.
     */
    private FacebookServerResonse login;
    private FacebookServerResonse registerV1;
    private FacebookServerResonse loginRegisterWithFBV1;
    private FacebookServerResonse loginRegisterWithGoogleV1;

    public FacebookServerResonse getLogin() {
        return login;
    }

    public void setLogin(FacebookServerResonse login) {
        this.login = login;
    }

    public FacebookServerResonse getRegister() {
        return registerV1;
    }

    public void setRegister(FacebookServerResonse registerV1) {
        this.registerV1 = registerV1;
    }

    public FacebookServerResonse getLoginRegisterWithGoogle() {
        return loginRegisterWithGoogleV1;
    }

    public void setLoginRegisterWithGoogle(FacebookServerResonse loginRegisterWithGoogleV1) {
        this.loginRegisterWithGoogleV1 = loginRegisterWithGoogleV1;
    }

    public FacebookServerResonse getLoginRegisterWithFB() {
        return loginRegisterWithFBV1;
    }

    public void setLoginRegisterWithFB(FacebookServerResonse loginRegisterWithFBV1) {
        this.loginRegisterWithFBV1 = loginRegisterWithFBV1;
    }
}
