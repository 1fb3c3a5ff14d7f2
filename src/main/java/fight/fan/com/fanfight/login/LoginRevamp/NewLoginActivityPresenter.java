/*
 * Presenter class for the new login screen, with only an empty constructor.
 */
package fight.fan.com.fanfight.login.LoginRevamp;

public class NewLoginActivityPresenter {

    public NewLoginActivityPresenter() {

    }
}
