/*
 * Shows a one-shot Lottie animation for the outcome of a payment and then closes itself. onCreate
 * reads the "payment_success" preference text. If it equals "true", ignoring case, onCreate logs a
 * Firebase event, picks the success animation and message, and fires the purchase events; any
 * other value picks the failure animation and message. The two animator listeners read the result
 * and msg fields chosen there: every frame paints msg in green or dark red, and the end of
 * playback paints it once more and finishes the activity.
 */
package fight.fan.com.fanfight.payment_summary.payment_result_animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.BEvents;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.Map;

public class PaymentResult extends AppCompatActivity {

    /**
     * result keeps the raw preference text and msg the status line to show; both are set in
     * onCreate before any listener reads them.
     */
    String result, msg;
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.message)
    TextView message;
    Map<String, Object> eventValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        // Binding must follow setContentView so the generated binding can find animation_view and
        // message in the inflated layout; until then both fields are null.
        ButterKnife.bind(this);
        result = PreferenceManager.getFanFightManager().getString("payment_success", null);
        // With looping off, onAnimationEnd fires once, and that is where the activity finishes.
        animationView.loop(false);
        if (result.equalsIgnoreCase("true")) {
            // Analytics errors are caught and printed, so a logging failure cannot stop the result
            // screen from showing.
            try {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle bundle = new Bundle();
                bundle.putString("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                firebaseAnalytics.logEvent("Fire_Payment_Successful", bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The first-purchase flag defaults to false when it is absent and decides only which
            // BEvents calls run; both branches set the same success message, success animation and
            // MyApplication.showWaletmessage.
            if (PreferenceManager.getFanFightManager().getBoolean(PreferenceKeys.getFirstPurchase(),false)) {
                MyApplication.showWaletmessage = true;
                msg = "PAYMENT SUCCESSFUL.";
                animationView.setAnimation("paymentsuccess.json");
                BEvents.firstPurchase(getApplicationContext());
            }else {
                BEvents.successTransection(PaymentResult.this);
                MyApplication.showWaletmessage = true;
                msg = "PAYMENT SUCCESSFUL.";
                animationView.setAnimation("paymentsuccess.json");
                BEvents.successTransection(getApplicationContext());
            }
        } else {
            BEvents.faildTransection(PaymentResult.this);
            msg = "TRANSACTION FAILED.";
            animationView.setAnimation("paymentfailed.json");
            BEvents.faildTransection(getApplicationContext());
        }
        // Images that the Lottie json refers to are looked up in the "assets" folder.
        animationView.setImageAssetsFolder("assets");
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // "Please wait.." in yellow is replaced as soon as the update listener below runs
                // on a frame.
                message.setText("Please wait..");
                message.setTextColor(getResources().getColor(R.color.new_yellow));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // finish follows right after the final text, so the message is visible only while
                // the animation plays.
                if (result.equalsIgnoreCase("true")) {
                    message.setTextColor(getResources().getColor(R.color.new_green));
                    message.setText(msg);
                    finish();
                } else {
                    message.setTextColor(getResources().getColor(R.color.new_dark_red));
                    message.setText(msg);
                    finish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // This runs on every frame, so the same colour and text are set again and again;
                // the log prints the animated fraction, which goes from 0 to 1.
                if (result.equalsIgnoreCase("true")) {
                    message.setTextColor(getResources().getColor(R.color.new_green));
                    message.setText(msg);
                } else {
                    message.setTextColor(getResources().getColor(R.color.new_dark_red));
                    message.setText(msg);
                }
                Log.e("value..", ": " + animation.getAnimatedFraction());
            }
        });
    }
}
