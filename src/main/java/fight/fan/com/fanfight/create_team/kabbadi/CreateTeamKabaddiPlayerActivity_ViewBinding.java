/*
 * Connects the kabaddi team-creation activity's view fields to the views in its layout, and later
 * clears them. The one-argument constructor uses the activity's window decor view as the search
 * root and passes it to the two-argument constructor. That constructor looks up each view by
 * resource id and assigns it, cast to the declared type, to the matching activity field. After
 * binding, unbind may be called once: it drops this object's reference to the activity and sets to
 * null every field the constructor filled; a second call throws IllegalStateException.
 */
package fight.fan.com.fanfight.create_team.kabbadi;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

/**
 * Implementing Unbinder lets the activity keep this object and release its view references through
 * one call when its views go away.
 */
public class CreateTeamKabaddiPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; its null value afterwards is what marks the bindings as
   * cleared.
   */
  private CreateTeamKabaddiPlayerActivity target;

  public CreateTeamKabaddiPlayerActivity_ViewBinding(CreateTeamKabaddiPlayerActivity target) {
    // Searching from the decor view means every id below must already be in the window's
    // hierarchy, so this constructor only works once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so that lookups can run against any view tree holding these ids, not
   * only the activity window.
   */
  public CreateTeamKabaddiPlayerActivity_ViewBinding(CreateTeamKabaddiPlayerActivity target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the result to the given class; the quoted
    // field description is what names the field in the error raised when a view is missing or has
    // another type.
    target.closePreview = Utils.findRequiredViewAsType(source, R.id.close_preview, "field 'closePreview'", ImageView.class);
    target.homeTeamCount = Utils.findRequiredViewAsType(source, R.id.team_count, "field 'homeTeamCount'", TextView.class);
    target.awayTeamCount = Utils.findRequiredViewAsType(source, R.id.away_team_count, "field 'awayTeamCount'", TextView.class);
    target.teamNameHome = Utils.findRequiredViewAsType(source, R.id.team_name_home, "field 'teamNameHome'", TextView.class);
    target.awayTeam = Utils.findRequiredViewAsType(source, R.id.away_team, "field 'awayTeam'", TextView.class);
    target.playerCount = Utils.findRequiredViewAsType(source, R.id.player_count, "field 'playerCount'", TextView.class);
    target.redSquareOne = Utils.findRequiredViewAsType(source, R.id.red_square_one, "field 'redSquareOne'", ImageView.class);
    target.redSquareTwo = Utils.findRequiredViewAsType(source, R.id.red_square_two, "field 'redSquareTwo'", ImageView.class);
    target.def_sec_squr = Utils.findRequiredViewAsType(source, R.id.def_sec_squr, "field 'def_sec_squr'", ImageView.class);
    target.def_thrd_squr = Utils.findRequiredViewAsType(source, R.id.def_thrd_squr, "field 'def_thrd_squr'", ImageView.class);
    target.def_four_squr = Utils.findRequiredViewAsType(source, R.id.def_four_squr, "field 'def_four_squr'", ImageView.class);
    target.greenSquareOne = Utils.findRequiredViewAsType(source, R.id.green_square_one, "field 'greenSquareOne'", ImageView.class);
    target.allRedSquareOne = Utils.findRequiredViewAsType(source, R.id.all_red_square_one, "field 'allRedSquareOne'", ImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    // This field is bound as a ConstraintLayout, not an ImageView or TextView, so the layout must
    // declare that id with a compatible type.
    target.cricketField = Utils.findRequiredViewAsType(source, R.id.cricket_field, "field 'cricketField'", ConstraintLayout.class);
    target.redSquareThree = Utils.findRequiredViewAsType(source, R.id.red_square_three, "field 'redSquareThree'", ImageView.class);
    target.redSquareFour = Utils.findRequiredViewAsType(source, R.id.red_square_four, "field 'redSquareFour'", ImageView.class);
    target.redSquareFive = Utils.findRequiredViewAsType(source, R.id.red_square_five, "field 'redSquareFive'", ImageView.class);
    target.allRedSquareTwo = Utils.findRequiredViewAsType(source, R.id.all_red_square_two, "field 'allRedSquareTwo'", ImageView.class);
    target.allRedSquareThree = Utils.findRequiredViewAsType(source, R.id.all_red_square_three, "field 'allRedSquareThree'", ImageView.class);
    target.feild = Utils.findRequiredViewAsType(source, R.id.fieldback, "field 'feild'", ImageView.class);
    target.pitch = Utils.findRequiredViewAsType(source, R.id.pitch, "field 'pitch'", ImageView.class);
    target.tvWklable = Utils.findRequiredViewAsType(source, R.id.tvwklable, "field 'tvWklable'", TextView.class);
    target.tvBatlable = Utils.findRequiredViewAsType(source, R.id.tvBatsmanlable, "field 'tvBatlable'", TextView.class);
    target.tvbowlable = Utils.findRequiredViewAsType(source, R.id.tvBowlable, "field 'tvbowlable'", TextView.class);
    target.tvalllable = Utils.findRequiredViewAsType(source, R.id.tvallrounderlabel, "field 'tvalllable'", TextView.class);
    target.walletAmount = Utils.findRequiredViewAsType(source, R.id.wallet_amount, "field 'walletAmount'", TextView.class);
    // The four RecyclerViews are only located here; their adapters and layout managers are set
    // elsewhere, so they stay empty until the activity configures them.
    target.rvBatsman = Utils.findRequiredViewAsType(source, R.id.rv_batsman, "field 'rvBatsman'", RecyclerView.class);
    target.rvbowelr = Utils.findRequiredViewAsType(source, R.id.rv_bowelr, "field 'rvbowelr'", RecyclerView.class);
    target.rv_wkt = Utils.findRequiredViewAsType(source, R.id.rv_wkt, "field 'rv_wkt'", RecyclerView.class);
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    // The CardView and the Button are bound like any other view; no click listeners are attached
    // here.
    target.noplayerselcted = Utils.findRequiredViewAsType(source, R.id.noplayerselcted, "field 'noplayerselcted'", CardView.class);
    target.btn_stratr_selction = Utils.findRequiredViewAsType(source, R.id.btn_stratr_selction, "field 'btn_stratr_selction'", Button.class);
    target.lltotal = Utils.findRequiredViewAsType(source, R.id.lltotal, "field 'lltotal'", LinearLayout.class);
    target.iv_share_team = Utils.findRequiredViewAsType(source, R.id.iv_share_team, "field 'iv_share_team'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the activity to a local first so the instance field can be cleared before the
    // per-field nulling, leaving no path back to the activity through this object.
    CreateTeamKabaddiPlayerActivity target = this.target;
    // Guards against a second unbind: once target is null the bindings are gone, so a repeated
    // call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views so they can be
    // garbage-collected; code that touches these fields after unbind will see null.
    target.closePreview = null;
    target.homeTeamCount = null;
    target.awayTeamCount = null;
    target.teamNameHome = null;
    target.awayTeam = null;
    target.playerCount = null;
    target.redSquareOne = null;
    target.redSquareTwo = null;
    target.def_sec_squr = null;
    target.def_thrd_squr = null;
    target.def_four_squr = null;
    target.greenSquareOne = null;
    target.allRedSquareOne = null;
    target.teamName = null;
    target.tvTeamB = null;
    target.tvTeamA = null;
    target.cricketField = null;
    target.redSquareThree = null;
    target.redSquareFour = null;
    target.redSquareFive = null;
    target.allRedSquareTwo = null;
    target.allRedSquareThree = null;
    target.feild = null;
    target.pitch = null;
    target.tvWklable = null;
    target.tvBatlable = null;
    target.tvbowlable = null;
    target.tvalllable = null;
    target.walletAmount = null;
    target.rvBatsman = null;
    target.rvbowelr = null;
    target.rv_wkt = null;
    target.rv_all = null;
    target.noplayerselcted = null;
    target.btn_stratr_selction = null;
    target.lltotal = null;
    target.iv_share_team = null;
  }
}
