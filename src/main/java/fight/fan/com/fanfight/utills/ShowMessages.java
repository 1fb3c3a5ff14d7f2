/*
 * Static helpers that show a Flashbar banner at the top of the given activity, in success, error
 * or info style. Each builds a new banner per call with the same shadow and enter, exit and icon
 * animations, and the styles differ in title, background, icon and duration. Success lasts 2.5 s,
 * both error variants 3.5 s and info 4 s. The error variants first swap messages that mention the
 * backend host for a connectivity hint.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.widget.ImageView;

import com.andrognito.flashbar.Flashbar;
import com.andrognito.flashbar.anim.FlashAnim;

import fight.fan.com.fanfight.R;

public class ShowMessages {

    public static void showSuccsessMessage(String msg, Activity activity) {

        Flashbar flashbar = new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Done!")
                .message(msg)
                .backgroundColorRes(R.color.new_green)
                .showIcon()
                .duration(2500L)
                .castShadow(true, 4)
                .icon(R.drawable.check)
                .iconColorFilterRes(R.color.white)
                .iconAnimation(FlashAnim.with(activity).animateIcon().pulse().alpha().duration(750).accelerate())
                .enterAnimation(FlashAnim.with(activity).animateBar().duration(750).alpha().overshoot())
                .exitAnimation(FlashAnim.with(activity).animateBar().duration(400).accelerateDecelerate())
                .build();
        flashbar.show();
    }

    public static void showErrorMessage(String msg, Activity activity) {

        // A null message skips the substitution and goes to the banner as is. Any message that
        // contains the backend host or "ECONNREFUSED" is shown as a plain connection hint instead.
        if (msg != null) {
            try {
                if (msg.contains("backend.placeholder.example") || msg.contains("ECONNREFUSED")) {
                    msg = "Please check your internet connection.";
                }
            } catch (NullPointerException e) { }

        }

        Flashbar flashbar = new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Error!")
                .message(msg)
                .backgroundDrawable(R.drawable.error_back)
                .showIcon()
                .duration(3500L)
                .castShadow(true, 4)
                .icon(R.drawable.ic_error)
                .iconColorFilterRes(R.color.white)
                .iconAnimation(FlashAnim.with(activity).animateIcon().pulse().alpha().duration(750).accelerate())
                .enterAnimation(FlashAnim.with(activity).animateBar().duration(750).alpha().overshoot())
                .exitAnimation(FlashAnim.with(activity).animateBar().duration(400).accelerateDecelerate())
                .build();
        flashbar.show();
    }

    /**
     * Same banner as showErrorMessage, but only the backend host triggers the connection hint. A
     * message with "ECONNREFUSED" alone is shown unchanged.
     */
    public static void showErrorMessageAce(String msg, Activity activity) {

        try {
            if (msg != null && msg.contains("backend.placeholder.example")) {
                msg = "Please check your internet connection.";
            }
        } catch (NullPointerException e) { }

        Flashbar flashbar = new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Error!")
                .message(msg)
                .backgroundDrawable(R.drawable.error_back)
                .showIcon()
                .duration(3500L)
                .castShadow(true, 4)
                .icon(R.drawable.ic_error)
                .iconColorFilterRes(R.color.white)
                .iconAnimation(FlashAnim.with(activity).animateIcon().pulse().alpha().duration(750).accelerate())
                .enterAnimation(FlashAnim.with(activity).animateBar().duration(750).alpha().overshoot())
                .exitAnimation(FlashAnim.with(activity).animateBar().duration(400).accelerateDecelerate())
                .build();
        flashbar.show();
    }

    /**
     * The title is always "Extracash locked", whatever the message. No icon colour filter is set,
     * so the error icon keeps its own colours.
     */
    public static void showInfoMessage(String msg, Activity activity) {
        Flashbar flashbar = new Flashbar.Builder(activity)
                .gravity(Flashbar.Gravity.TOP)
                .title("Extracash locked")
                .message(msg)
                .backgroundDrawable(R.drawable.info_back)
                .showIcon()
                .duration(4000L)
                .castShadow(true, 4)
                .icon(R.drawable.ic_error)
                .iconAnimation(FlashAnim.with(activity).animateIcon().pulse().alpha().duration(750).accelerate())
                .enterAnimation(FlashAnim.with(activity).animateBar().duration(750).alpha().overshoot())
                .exitAnimation(FlashAnim.with(activity).animateBar().duration(400).accelerateDecelerate())
                .build();
        flashbar.show();
    }

    public static void showTootip(ImageView view, int year, int month){

    }


}
