/*
 * Binds the six row views of an OldTeamAdapter item to that adapter's fields by looking each one
 * up by id in the given source view, and unbind later clears all of them.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class OldTeamAdapter_ViewBinding implements Unbinder {
    private OldTeamAdapter target;

    /**
     * Each lookup requires the view to exist with the given type, and the quoted text names the
     * field in the error raised when it does not.
     */
    public OldTeamAdapter_ViewBinding(OldTeamAdapter target, View source) {
        this.target = target;

        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvCaptain = Utils.findRequiredViewAsType(source, R.id.tv_captain, "field 'tvCaptain'", TextView.class);
        target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
        target.cloneTeamLayout = Utils.findRequiredViewAsType(source, R.id.clone_team_layout, "field 'cloneTeamLayout'", LinearLayout.class);
        target.editTeamLayout = Utils.findRequiredViewAsType(source, R.id.edit_team_layout, "field 'editTeamLayout'", LinearLayout.class);
        target.joinContestButton = Utils.findRequiredViewAsType(source, R.id.join_contest_button, "field 'joinContestButton'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is set to null first, so a second unbind call throws instead of clearing the
        // fields again. All six fields are then reset so the adapter drops its view references.
        OldTeamAdapter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTeamName = null;
        target.tvCaptain = null;
        target.tvViceCaptain = null;
        target.cloneTeamLayout = null;
        target.editTeamLayout = null;
        target.joinContestButton = null;
    }
}
