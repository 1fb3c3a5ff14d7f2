/*
 * Plays the library's pulse effect on the given view for 500 ms, with no extra repeats.
 */
package fight.fan.com.fanfight.utills.anim;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class CutomAnimations {

    public static void pulseAnimation(View view){
        YoYo.with(Techniques.Pulse).duration(500).repeat(0).playOn(view);
    }


}
