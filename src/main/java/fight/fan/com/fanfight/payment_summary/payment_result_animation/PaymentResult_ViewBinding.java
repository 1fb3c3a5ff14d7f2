/*
 * ButterKnife binding that finds the animation view and the message text in PaymentResult's layout
 * and assigns them to its fields; unbind sets both back to null.
 */
package fight.fan.com.fanfight.payment_summary.payment_result_animation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import fight.fan.com.fanfight.R;

public class PaymentResult_ViewBinding implements Unbinder {
  private PaymentResult target;

  public PaymentResult_ViewBinding(PaymentResult target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentResult_ViewBinding(PaymentResult target, View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentResult target = this.target;
    // unbind works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationView = null;
    target.message = null;
  }
}
