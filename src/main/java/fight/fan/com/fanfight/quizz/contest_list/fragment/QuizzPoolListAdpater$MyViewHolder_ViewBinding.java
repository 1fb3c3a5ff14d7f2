/*
 * Wires the ten views of one quiz-pool list row into the fields of
 * QuizzPoolListAdpater.MyViewHolder and later clears them. The constructor must run before unbind,
 * and unbind may run only once for a given binding.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class QuizzPoolListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private QuizzPoolListAdpater.MyViewHolder target;

  /**
   * Looks up each id inside source and casts it to the named type. The quoted field names appear
   * only in the error raised when a required view is absent or has another type.
   */
  public QuizzPoolListAdpater$MyViewHolder_ViewBinding(QuizzPoolListAdpater.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.tvWinnigs = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tvWinnigs'", TextView.class);
    target.tvPlayer = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'tvPlayer'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.ivExtraCash = Utils.findRequiredViewAsType(source, R.id.iv_extra_cash, "field 'ivExtraCash'", ImageView.class);
    target.dummytext = Utils.findRequiredViewAsType(source, R.id.dummytext, "field 'dummytext'", TextView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tvThird'", TextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizzPoolListAdpater.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views.
    target.tvWin = null;
    target.tvWinnigs = null;
    target.tvPlayer = null;
    target.tvQuestion = null;
    target.ivExtraCash = null;
    target.dummytext = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.btnPlay = null;
  }
}
