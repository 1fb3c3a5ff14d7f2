/*
 * Wires ShowAllTeamsActivity's view fields to layout views and later releases them, in the
 * Butterknife Unbinder pattern. The constructor looks up each field by resource id under a source
 * view and assigns it directly into the activity's package-visible fields. unbind nulls the same
 * fields and can run only once. The lookups need the layout to be inflated first. The fields set
 * in the constructor and those cleared in unbind must stay in step.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import fight.fan.com.fanfight.R;

public class ShowAllTeamsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, which uses null to
     * detect a second call.
     */
    private ShowAllTeamsActivity target;

    public ShowAllTeamsActivity_ViewBinding(ShowAllTeamsActivity target) {
        // Searches the window's decor view, so it must run after the activity's content view is
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Used directly when the views live under some other root. Every lookup below is required, so
     * one missing id aborts the whole binding.
     */
    public ShowAllTeamsActivity_ViewBinding(ShowAllTeamsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given class. The quoted text names
        // the field in the exception Butterknife throws when the view is absent or of another
        // type.
        target.totalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPoints'", TextView.class);
        target.card_total_points = Utils.findRequiredViewAsType(source, R.id.card_total_points, "field 'card_total_points'", CardView.class);
        target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.homeTeamName, "field 'homeTeamName'", TextView.class);
        target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.awayTeamName, "field 'awayTeamName'", TextView.class);
        // The layout must supply a RelativeTimeTextView from the ago library here, not a plain
        // TextView, or the cast fails.
        target.matchtime = Utils.findRequiredViewAsType(source, R.id.matchtime, "field 'matchtime'", RelativeTimeTextView.class);
        target.myContestListview = Utils.findRequiredViewAsType(source, R.id.my_contest_listview, "field 'myContestListview'", RecyclerView.class);
        target.allTeamsLayout = Utils.findRequiredViewAsType(source, R.id.all_teams_layout, "field 'allTeamsLayout'", RelativeLayout.class);
        target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
        target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
        target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
        target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", CoordinatorLayout.class);
        target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
        target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
        target.teamUsername = Utils.findRequiredViewAsType(source, R.id.teamUsername, "field 'teamUsername'", TextView.class);
        target.teamRank = Utils.findRequiredViewAsType(source, R.id.teamRank, "field 'teamRank'", TextView.class);
        target.teamWinnings = Utils.findRequiredViewAsType(source, R.id.teamWinnings, "field 'teamWinnings'", TextView.class);
        target.fieldback = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'fieldback'", ImageView.class);
        target.tvwklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvwklable'", TextView.class);
        target.tvBatsmanlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatsmanlable'", TextView.class);
        target.tvBowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvBowlable'", TextView.class);
        target.tvallrounderlabel = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvallrounderlabel'", TextView.class);
        target.swipeReferesh = Utils.findRequiredViewAsType(source, R.id.swipeReferesh, "field 'swipeReferesh'", SwipeRefreshLayout.class);
        target.header_toolbar = Utils.findRequiredViewAsType(source, R.id.header_toolbar, "field 'header_toolbar'", Toolbar.class);
        target.tvMyTeamsTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_teams_title, "field 'tvMyTeamsTitle'", TextView.class);
        target.tvAllTeamsTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_teams_title, "field 'tvAllTeamsTitle'", TextView.class);
        target.rvMyTeams = Utils.findRequiredViewAsType(source, R.id.rv_my_teams, "field 'rvMyTeams'", RecyclerView.class);
        target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
        target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
        target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
        target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
        target.iv_refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        target.tvPoolName = Utils.findRequiredViewAsType(source, R.id.tv_pool_name, "field 'tvPoolName'", TextView.class);
        // The resource id is spelled tv_winnigs while the field is tv_winnings, so renaming either
        // one needs this line changed to match.
        target.tv_winnings = Utils.findRequiredViewAsType(source, R.id.tv_winnigs, "field 'tv_winnings'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.rvPreview = Utils.findRequiredViewAsType(source, R.id.rv_preview, "field 'rvPreview'", RecyclerView.class);
        // findRequiredView skips the type cast, so banner_layout accepts any view class and stays
        // typed as View.
        target.banner_layout = Utils.findRequiredView(source, R.id.banner_layout, "field 'banner_layout'");
    }

    @Override
    public void unbind() {
        ShowAllTeamsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, which makes a double release
        // visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding keeps no
        // hold on the activity.
        this.target = null;

        // Every field assigned in the constructor is reset to null so the activity stops
        // referencing its views. A field bound above but missed here would keep its view alive.
        target.totalPoints = null;
        target.card_total_points = null;
        target.homeTeamName = null;
        target.awayTeamName = null;
        target.matchtime = null;
        target.myContestListview = null;
        target.allTeamsLayout = null;
        target.overlay = null;
        target.teamName = null;
        target.pitch = null;
        target.cricketField = null;
        target.tvTeamB = null;
        target.tvTeamA = null;
        target.teamUsername = null;
        target.teamRank = null;
        target.teamWinnings = null;
        target.fieldback = null;
        target.tvwklable = null;
        target.tvBatsmanlable = null;
        target.tvBowlable = null;
        target.tvallrounderlabel = null;
        target.swipeReferesh = null;
        target.header_toolbar = null;
        target.tvMyTeamsTitle = null;
        target.tvAllTeamsTitle = null;
        target.rvMyTeams = null;
        target.rvBatsman = null;
        target.rvbowelr = null;
        target.rv_wkt = null;
        target.rv_all = null;
        target.iv_refresh = null;
        target.banner = null;
        target.tvPoolName = null;
        target.tv_winnings = null;
        target.tvTimer = null;
        target.rvPreview = null;
        target.banner_layout = null;
    }
}
