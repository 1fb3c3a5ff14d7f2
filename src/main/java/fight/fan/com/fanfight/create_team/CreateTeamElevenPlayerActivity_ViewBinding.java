/*
 * Binds the views of the create-team activity's layout to that activity's fields and later
 * releases them. The two-argument constructor looks up each id under a root view, checks its type
 * and stores it in the matching field on the target. The one-argument form uses the window's decor
 * view as that root. unbind may be called only once, and afterwards every bound field on the
 * activity is null again.
 */
package fight.fan.com.fanfight.create_team;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fight.fan.com.fanfight.R;

/**
 * Holds no views of its own; all bound references live on the activity, and this object only
 * remembers which activity to clear.
 */
public class CreateTeamElevenPlayerActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind; null means the bindings have already been
   * cleared.
   */
  private CreateTeamElevenPlayerActivity target;

  /**
   * Both constructors are marked for the main thread only, because they read views.
   */
  @UiThread
  public CreateTeamElevenPlayerActivity_ViewBinding(CreateTeamElevenPlayerActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's content
    // can be found, but only if the content view is set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamElevenPlayerActivity_ViewBinding(CreateTeamElevenPlayerActivity target,
      View source) {
    // The target is stored before the lookups, so if a lookup throws, the fields already assigned
    // stay set on the activity.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field text is what that error message names.
    target.closePreview = Utils.findRequiredViewAsType(source, R.id.close_preview, "field 'closePreview'", ImageView.class);
    // Field names and id names do not always match: homeTeamCount reads team_count, and a few
    // fields below differ too, so search by id when changing the layout.
    target.homeTeamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'homeTeamCount'", TextView.class);
    target.bottomline = Utils.findRequiredViewAsType(source, R.id.bottomline, "field 'bottomline'", TextView.class);
    target.bottom_arrow = Utils.findRequiredViewAsType(source, R.id.bottom_arrow, "field 'bottom_arrow'", ImageView.class);
    target.awayTeamCount = Utils.findRequiredViewAsType(source, R.id.away_team_count, "field 'awayTeamCount'", TextView.class);
    target.teamNameHome = Utils.findRequiredViewAsType(source, R.id.team_name_home, "field 'teamNameHome'", TextView.class);
    target.awayTeam = Utils.findRequiredViewAsType(source, R.id.away_team, "field 'awayTeam'", TextView.class);
    target.playerCount = Utils.findRequiredViewAsType(source, R.id.player_count, "field 'playerCount'", TextView.class);
    // The coloured square images bound from here through allRedSquareThree are plain ImageViews,
    // each addressed by its own id.
    target.redSquareOne = Utils.findRequiredViewAsType(source, R.id.red_square_one, "field 'redSquareOne'", ImageView.class);
    target.redSquareTwo = Utils.findRequiredViewAsType(source, R.id.red_square_two, "field 'redSquareTwo'", ImageView.class);
    target.yellowSquareOne = Utils.findRequiredViewAsType(source, R.id.yellow_square_one, "field 'yellowSquareOne'", ImageView.class);
    target.yellowSquareTwo = Utils.findRequiredViewAsType(source, R.id.yellow_square_two, "field 'yellowSquareTwo'", ImageView.class);
    target.greenSquareOne = Utils.findRequiredViewAsType(source, R.id.green_square_one, "field 'greenSquareOne'", ImageView.class);
    target.allRedSquareOne = Utils.findRequiredViewAsType(source, R.id.all_red_square_one, "field 'allRedSquareOne'", ImageView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", NestedScrollView.class);
    target.redSquareThree = Utils.findRequiredViewAsType(source, R.id.red_square_three, "field 'redSquareThree'", ImageView.class);
    target.redSquareFour = Utils.findRequiredViewAsType(source, R.id.red_square_four, "field 'redSquareFour'", ImageView.class);
    target.redSquareFive = Utils.findRequiredViewAsType(source, R.id.red_square_five, "field 'redSquareFive'", ImageView.class);
    target.yellowSquareThree = Utils.findRequiredViewAsType(source, R.id.yellow_square_three, "field 'yellowSquareThree'", ImageView.class);
    target.yellowSquareFour = Utils.findRequiredViewAsType(source, R.id.yellow_square_four, "field 'yellowSquareFour'", ImageView.class);
    target.yellowSquareFive = Utils.findRequiredViewAsType(source, R.id.yellow_square_five, "field 'yellowSquareFive'", ImageView.class);
    target.allRedSquareTwo = Utils.findRequiredViewAsType(source, R.id.all_red_square_two, "field 'allRedSquareTwo'", ImageView.class);
    target.allRedSquareThree = Utils.findRequiredViewAsType(source, R.id.all_red_square_three, "field 'allRedSquareThree'", ImageView.class);
    // feild is bound to the fieldback id, and tvBatlable below is bound to tvBatsmanlable; to
    // rebind them, edit the layout ids rather than the field names.
    target.feild = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'feild'", ImageView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvWklable'", TextView.class);
    target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatlable'", TextView.class);
    target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvbowlable'", TextView.class);
    target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvalllable'", TextView.class);
    // There are four role lists, one RecyclerView each; this class only stores the views and sets
    // no adapter or layout manager.
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    // A CardView, a Button, a LinearLayout and an ImageView follow, and each class argument must
    // match the layout's element type or binding fails.
    target.noplayerselcted = Utils.findRequiredViewAsType(source, R.id.noplayerselcted, "field 'noplayerselcted'", CardView.class);
    target.btn_stratr_selction = Utils.findRequiredViewAsType(source, R.id.btn_stratr_selction, "field 'btn_stratr_selction'", Button.class);
    target.lltotal = Utils.findRequiredViewAsType(source, R.id.lltotal, "field 'lltotal'", LinearLayout.class);
    target.iv_share_team = Utils.findRequiredViewAsType(source, R.id.iv_share_team, "field 'iv_share_team'", ImageView.class);
    // rvPlayerCount is another RecyclerView, stored the same way as the role lists.
    target.rvPlayerCount = Utils.findRequiredViewAsType(source, R.id.rv_player_count, "field 'rvPlayerCount'", RecyclerView.class);
    // The tab strip and the pager are bound separately, and nothing here links them.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The preview header and the player detail views from here through fantasyProfile are bound
    // the same way; fantasyPlayerRole reads the player_role id.
    target.previewHeader = Utils.findRequiredViewAsType(source, R.id.preview_header, "field 'previewHeader'", LinearLayout.class);
    target.playerText = Utils.findRequiredViewAsType(source, R.id.player_text, "field 'playerText'", TextView.class);
    target.creditText = Utils.findRequiredViewAsType(source, R.id.credit_text, "field 'creditText'", TextView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.fantasyPlayerRole = Utils.findRequiredViewAsType(source, R.id.player_role, "field 'fantasyPlayerRole'", TextView.class);
    target.playerCountry = Utils.findRequiredViewAsType(source, R.id.player_country, "field 'playerCountry'", TextView.class);
    target.playerPoints = Utils.findRequiredViewAsType(source, R.id.player_points, "field 'playerPoints'", TextView.class);
    target.playerCredit = Utils.findRequiredViewAsType(source, R.id.player_credit, "field 'playerCredit'", TextView.class);
    target.playerBatStyle = Utils.findRequiredViewAsType(source, R.id.player_bat_style, "field 'playerBatStyle'", TextView.class);
    target.playerStrengths = Utils.findRequiredViewAsType(source, R.id.player_strengths, "field 'playerStrengths'", TextView.class);
    target.playerBowStyle = Utils.findRequiredViewAsType(source, R.id.player_bow_style, "field 'playerBowStyle'", TextView.class);
    target.playerWeakness = Utils.findRequiredViewAsType(source, R.id.player_weakness, "field 'playerWeakness'", TextView.class);
    target.playerImage = Utils.findRequiredViewAsType(source, R.id.player_image, "field 'playerImage'", ImageView.class);
    target.fantasyProfile = Utils.findRequiredViewAsType(source, R.id.fantasy_profile, "field 'fantasyProfile'", ConstraintLayout.class);
    target.txtStrght = Utils.findRequiredViewAsType(source, R.id.txt_strght, "field 'txtStrght'", TextView.class);
    target.txtWeekness = Utils.findRequiredViewAsType(source, R.id.txt_weekness, "field 'txtWeekness'", TextView.class);
    // The last group covers the role preview list, the timer text, the selection percentage, the
    // ivCdc image, the last-five-matches list and two cards.
    target.rvPlayerRolePreview = Utils.findRequiredViewAsType(source, R.id.rv_player_role_preview, "field 'rvPlayerRolePreview'", RecyclerView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.playerSelectionPercentage = Utils.findRequiredViewAsType(source, R.id.player_selection_percentage, "field 'playerSelectionPercentage'", TextView.class);
    target.ivCdc = Utils.findRequiredViewAsType(source, R.id.iv_cdc, "field 'ivCdc'", ImageView.class);
    target.rvPlayerLastFiveMatches = Utils.findRequiredViewAsType(source, R.id.rv_player_last_five_matches, "field 'rvPlayerLastFiveMatches'", RecyclerView.class);
    target.cvLastPlayed = Utils.findRequiredViewAsType(source, R.id.cv_last_played, "field 'cvLastPlayed'", CardView.class);
    target.cvFullTeamSelected = Utils.findRequiredViewAsType(source, R.id.cv_full_team_selected, "field 'cvFullTeamSelected'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamElevenPlayerActivity target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the field writes is what marks the binding as used, and
    // the local copy still serves the writes below.
    this.target = null;

    // Every field assigned in the constructor is set back to null here in the same order, so a
    // field added to one list must also be added to the other.
    target.closePreview = null;
    target.homeTeamCount = null;
    target.bottomline = null;
    target.bottom_arrow = null;
    target.awayTeamCount = null;
    target.teamNameHome = null;
    target.awayTeam = null;
    target.playerCount = null;
    target.redSquareOne = null;
    target.redSquareTwo = null;
    target.yellowSquareOne = null;
    target.yellowSquareTwo = null;
    target.greenSquareOne = null;
    target.allRedSquareOne = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.cricketField = null;
    target.redSquareThree = null;
    target.redSquareFour = null;
    target.redSquareFive = null;
    target.yellowSquareThree = null;
    target.yellowSquareFour = null;
    target.yellowSquareFive = null;
    target.allRedSquareTwo = null;
    target.allRedSquareThree = null;
    target.feild = null;
    target.pitch = null;
    target.tvWklable = null;
    target.tvBatlable = null;
    target.tvbowlable = null;
    target.tvalllable = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
    target.noplayerselcted = null;
    target.btn_stratr_selction = null;
    target.lltotal = null;
    target.iv_share_team = null;
    target.rvPlayerCount = null;
    target.tabs = null;
    target.viewpager = null;
    target.previewHeader = null;
    target.playerText = null;
    target.creditText = null;
    target.playerName = null;
    target.fantasyPlayerRole = null;
    target.playerCountry = null;
    target.playerPoints = null;
    target.playerCredit = null;
    target.playerBatStyle = null;
    target.playerStrengths = null;
    target.playerBowStyle = null;
    target.playerWeakness = null;
    target.playerImage = null;
    target.fantasyProfile = null;
    target.txtStrght = null;
    target.txtWeekness = null;
    target.rvPlayerRolePreview = null;
    target.tvTimer = null;
    target.playerSelectionPercentage = null;
    target.ivCdc = null;
    target.rvPlayerLastFiveMatches = null;
    target.cvLastPlayed = null;
    // After this, no bound view is reachable through the activity's fields, and reading one gives
    // null.
    target.cvFullTeamSelected = null;
  }
}
