/*
 * Fills ContestActivity's view fields from its layout by resource ID when constructed, and clears
 * them again on unbind.
 */
package fight.fan.com.fanfight.contest_list;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fight.fan.com.fanfight.R;

public class ContestActivity_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind; a null value afterwards marks the bindings as cleared.
     */
    private ContestActivity target;

    public ContestActivity_ViewBinding(ContestActivity target) {
        // Binds against the window's decor view, so the activity's content layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ContestActivity_ViewBinding(ContestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an ID is absent or the view has another type, naming
        // the quoted field in the message. Every ID below must therefore exist in the current
        // layout.
        target.cardMyTeam = Utils.findRequiredViewAsType(source, R.id.cardMyTeam, "field 'cardMyTeam'", LinearLayout.class);
        target.bottomview = Utils.findRequiredViewAsType(source, R.id.bottomview, "field 'bottomview'", LinearLayout.class);
        target.cdc_code_layout = Utils.findRequiredViewAsType(source, R.id.cdc_code_layout, "field 'cdc_code_layout'", CardView.class);
        target.codelayout = Utils.findRequiredViewAsType(source, R.id.codelayout, "field 'codelayout'", Button.class);
        // Field and resource names differ here (categoryTab and category_tab); the quoted text
        // names the field, not the ID.
        target.categoryTab = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'categoryTab'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.announcemnetMsg = Utils.findRequiredViewAsType(source, R.id.announcemnet_msg, "field 'announcemnetMsg'", TextView.class);
        target.announcement = Utils.findRequiredViewAsType(source, R.id.announcement, "field 'announcement'", LinearLayout.class);
        target.containerBody = Utils.findRequiredViewAsType(source, R.id.container_body, "field 'containerBody'", FrameLayout.class);
        target.ivteamicon = Utils.findRequiredViewAsType(source, R.id.ivteamicon, "field 'ivteamicon'", ImageView.class);
        target.myteamtext = Utils.findRequiredViewAsType(source, R.id.myteamtext, "field 'myteamtext'", TextView.class);
        target.teamTextCount = Utils.findRequiredViewAsType(source, R.id.team_text_count, "field 'teamTextCount'", TextView.class);
        target.addicon = Utils.findRequiredViewAsType(source, R.id.addicon, "field 'addicon'", Button.class);
        target.et_cdcCode = Utils.findRequiredViewAsType(source, R.id.et_cdcCode, "field 'et_cdcCode'", EditText.class);
        target.ivPrivateContest = Utils.findRequiredViewAsType(source, R.id.iv_private_contest, "field 'ivPrivateContest'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContestActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // Nulling each field drops the activity's references to its views; any code that uses them
        // after unbind sees null.
        target.cardMyTeam = null;
        target.bottomview = null;
        target.cdc_code_layout = null;
        target.codelayout = null;
        target.categoryTab = null;
        target.viewpager = null;
        target.tvTimer = null;
        target.announcemnetMsg = null;
        target.announcement = null;
        target.containerBody = null;
        target.ivteamicon = null;
        target.myteamtext = null;
        target.teamTextCount = null;
        target.addicon = null;
        target.et_cdcCode = null;
        target.ivPrivateContest = null;
    }
}
