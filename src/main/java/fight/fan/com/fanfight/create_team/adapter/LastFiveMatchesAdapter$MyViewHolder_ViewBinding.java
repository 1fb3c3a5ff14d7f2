/*
 * Attaches the four views of a LastFiveMatchesAdapter row to the holder's fields by resource id
 * when created, and clears those fields again in unbind.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class LastFiveMatchesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LastFiveMatchesAdapter.MyViewHolder target;

  public LastFiveMatchesAdapter$MyViewHolder_ViewBinding(LastFiveMatchesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. If it doesn't, the lookup fails
    // with an error naming the quoted field.
    target.tvMatche = Utils.findRequiredViewAsType(source, R.id.tv_matche, "field 'tvMatche'", TextView.class);
    target.tvPonit = Utils.findRequiredViewAsType(source, R.id.tv_ponit, "field 'tvPonit'", TextView.class);
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'tvSelection'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LastFiveMatchesAdapter.MyViewHolder target = this.target;
    // Because the target is nulled here first, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatche = null;
    target.tvPonit = null;
    target.tvSelection = null;
    target.background = null;
  }
}
