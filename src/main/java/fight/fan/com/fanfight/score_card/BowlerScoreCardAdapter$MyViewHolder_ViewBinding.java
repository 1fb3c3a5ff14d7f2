/*
 * Binds the eight text views of a bowling-row holder by resource id and releases them on unbind.
 * Each id must be present as a TextView inside the given row, or construction throws. After one
 * unbind the holder's fields are null, and a second unbind throws.
 */
package fight.fan.com.fanfight.score_card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class BowlerScoreCardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks that the bindings are already
   * released.
   */
  private BowlerScoreCardAdapter.MyViewHolder target;

  public BowlerScoreCardAdapter$MyViewHolder_ViewBinding(BowlerScoreCardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Lookups are limited to the row view passed in, so ids shared with other layouts, such as
    // runs or wicket, resolve to this row's views.
    target.bower = Utils.findRequiredViewAsType(source, R.id.bower, "field 'bower'", TextView.class);
    target.overs = Utils.findRequiredViewAsType(source, R.id.overs, "field 'overs'", TextView.class);
    target.maiden = Utils.findRequiredViewAsType(source, R.id.maiden, "field 'maiden'", TextView.class);
    target.runs = Utils.findRequiredViewAsType(source, R.id.runs, "field 'runs'", TextView.class);
    target.wicket = Utils.findRequiredViewAsType(source, R.id.wicket, "field 'wicket'", TextView.class);
    target.noball = Utils.findRequiredViewAsType(source, R.id.noball, "field 'noball'", TextView.class);
    target.wideball = Utils.findRequiredViewAsType(source, R.id.wideball, "field 'wideball'", TextView.class);
    target.eco = Utils.findRequiredViewAsType(source, R.id.eco, "field 'eco'", TextView.class);
  }

  @Override
  public void unbind() {
    BowlerScoreCardAdapter.MyViewHolder target = this.target;
    // Guards against a repeated unbind by throwing, rather than silently nulling fields of a
    // released holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bower = null;
    target.overs = null;
    target.maiden = null;
    target.runs = null;
    target.wicket = null;
    target.noball = null;
    target.wideball = null;
    target.eco = null;
  }
}
