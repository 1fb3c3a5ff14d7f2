/*
 * navigateToActivity takes a ready Intent, so the view does the actual launch. The other calls
 * toggle progress, show text and re-enable login.
 */
package fight.fan.com.fanfight.mvp_parent;

import android.content.Intent;

/**
 * Base view of the MVP screens: the calls every presenter makes on its view.
 */
public interface FanFightViewInterface {
    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void navigateToActivity(Intent intent);

    void enableLogin();
}
