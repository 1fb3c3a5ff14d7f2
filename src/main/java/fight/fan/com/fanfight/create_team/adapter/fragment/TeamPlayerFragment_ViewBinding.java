/*
 * Connects the @BindView fields of TeamPlayerFragment to views in its inflated layout and clears
 * them again on unbind. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which requires the view to be present and of the stated class.
 * unbind nulls the same eight fields. The target reference is cleared first, so unbind can succeed
 * only once.
 */
package fight.fan.com.fanfight.create_team.adapter.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class TeamPlayerFragment_ViewBinding implements Unbinder {
    private TeamPlayerFragment target;

    @UiThread
    public TeamPlayerFragment_ViewBinding(TeamPlayerFragment target, View source) {
        this.target = target;

        // The quoted field name is used only in the message reported when a required view is
        // missing or has the wrong type.
        target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", RecyclerView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", CardView.class);
        target.selction = Utils.findRequiredViewAsType(source, R.id.selction, "field 'selction'", CardView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", CardView.class);
        target.tvCredits = Utils.findRequiredViewAsType(source, R.id.tv_credits, "field 'tvCredits'", TextView.class);
        target.tvsel = Utils.findRequiredViewAsType(source, R.id.tvsel, "field 'tvsel'", TextView.class);
        target.tvpoint = Utils.findRequiredViewAsType(source, R.id.tvpoint, "field 'tvpoint'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TeamPlayerFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.rvPlayer = null;
        target.tvRule = null;
        target.credit = null;
        target.selction = null;
        target.points = null;
        target.tvCredits = null;
        target.tvsel = null;
        target.tvpoint = null;
    }
}
