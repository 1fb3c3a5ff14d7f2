/*
 * Connects MyTeamsActivity's view fields to the views in its layout, and releases them again. The
 * constructor looks up each required view by resource ID inside the source view, casts it to the
 * field's declared type and assigns it. The quoted field description appears only in the error
 * raised when a view is missing or has the wrong type. unbind clears every field the constructor
 * set, along with the stored target, so it can be called only once per binding.
 */
package fight.fan.com.fanfight.my_teams;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class MyTeamsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it for null to detect a second call.
     */
    private MyTeamsActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must be set before
     * this runs, or the lookups fail.
     */
    public MyTeamsActivity_ViewBinding(MyTeamsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups throw at the first required view that is missing, and the fields after it stay
     * unassigned.
     */
    public MyTeamsActivity_ViewBinding(MyTeamsActivity target, View source) {
        this.target = target;

        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
        target.notificationCountLayout = Utils.findRequiredViewAsType(source, R.id.notificationCount_layout, "field 'notificationCountLayout'", LinearLayout.class);
        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.rvMyTeams = Utils.findRequiredViewAsType(source, R.id.rv_my_teams, "field 'rvMyTeams'", RecyclerView.class);
        target.btnCreateNewTeam = Utils.findRequiredViewAsType(source, R.id.btn_create_new_team, "field 'btnCreateNewTeam'", Button.class);
        target.containerBody = Utils.findRequiredViewAsType(source, R.id.container_body, "field 'containerBody'", RelativeLayout.class);
        target.contestPageLayout = Utils.findRequiredViewAsType(source, R.id.contest_page_layout, "field 'contestPageLayout'", RelativeLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
        target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
        target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
        target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
        target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
        target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
        target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", CoordinatorLayout.class);
        // The role lists on the field each get their own recycler view, and the text views after
        // them hold the matching role labels.
        target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
        target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
        target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
        target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
        target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvWklable'", TextView.class);
        target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatlable'", TextView.class);
        target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvbowlable'", TextView.class);
        target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvalllable'", TextView.class);
        target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rvPreview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyTeamsActivity target = this.target;
        // The target is cleared before the fields, so any repeat call fails here instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the old view hierarchy once the
        // views are released.
        target.tvTimer = null;
        target.backscreenarrow = null;
        target.notificationCountLayout = null;
        target.homeTeamName = null;
        target.awayTeamName = null;
        target.header = null;
        target.rvMyTeams = null;
        target.btnCreateNewTeam = null;
        target.containerBody = null;
        target.contestPageLayout = null;
        target.parent = null;
        target.overlay = null;
        target.fieldback = null;
        target.teamName = null;
        target.pitch = null;
        target.tvTeamB = null;
        target.tvTeamA = null;
        target.cricketField = null;
        target.rvBatsman = null;
        target.rvbowelr = null;
        target.rv_wkt = null;
        target.rv_all = null;
        target.tvWklable = null;
        target.tvBatlable = null;
        target.tvbowlable = null;
        target.tvalllable = null;
        target.rvPreview = null;
    }
}
