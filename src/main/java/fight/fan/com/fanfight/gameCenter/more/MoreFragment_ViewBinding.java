/*
 * Looks up every view the more screen needs in an inflated layout and stores each one in the
 * matching field of the fragment, using ButterKnife's lookup helper. The constructor does all
 * lookups at once, so the fragment's fields are usable as soon as the binder exists. unbind later
 * sets the same fields back to null. It may be called only once per binder.
 */
package fight.fan.com.fanfight.gameCenter.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

/**
 * Holding the fragment lets unbind clear exactly the fields this constructor filled, and lets it
 * detect a repeated call.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  private MoreFragment target;

  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.ivKyc = Utils.findRequiredViewAsType(source, R.id.iv_kyc, "field 'ivKyc'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.tvKycStatus = Utils.findRequiredViewAsType(source, R.id.tv_kyc_status, "field 'tvKycStatus'", TextView.class);
    target.ivTick = Utils.findRequiredViewAsType(source, R.id.iv_tick, "field 'ivTick'", ImageView.class);
    target.ivRefer = Utils.findRequiredViewAsType(source, R.id.iv_refer, "field 'ivRefer'", ImageView.class);
    target.ivHow = Utils.findRequiredViewAsType(source, R.id.iv_how, "field 'ivHow'", ImageView.class);
    target.ivTransection = Utils.findRequiredViewAsType(source, R.id.iv_transection, "field 'ivTransection'", ImageView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.ivTerms = Utils.findRequiredViewAsType(source, R.id.iv_terms, "field 'ivTerms'", ImageView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.ivFaq = Utils.findRequiredViewAsType(source, R.id.iv_faq, "field 'ivFaq'", ImageView.class);
    target.refer_a_friend_layout = Utils.findRequiredViewAsType(source, R.id.refer_a_friend_layout, "field 'refer_a_friend_layout'", RelativeLayout.class);
    target.transaction_layout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transaction_layout'", RelativeLayout.class);
    target.help_layout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'help_layout'", RelativeLayout.class);
    target.contact_us_layout = Utils.findRequiredViewAsType(source, R.id.contact_us_layout, "field 'contact_us_layout'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", RelativeLayout.class);
    target.rl_blog = Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    // target becomes null after the first unbind, so a second call fails here instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer holds the
    // fragment even though the fragment outlives it.
    this.target = null;

    // Each view field is nulled so the fragment stops referring to a view hierarchy that is being
    // torn down.
    target.ivKyc = null;
    target.arrow = null;
    target.tvKycStatus = null;
    target.ivTick = null;
    target.ivRefer = null;
    target.ivHow = null;
    target.ivTransection = null;
    target.ivPoint = null;
    target.ivTerms = null;
    target.ivHelp = null;
    target.ivFaq = null;
    target.refer_a_friend_layout = null;
    target.transaction_layout = null;
    target.help_layout = null;
    target.contact_us_layout = null;
    target.tv_version = null;
    target.ivChat = null;
    target.chatLayout = null;
    target.rl_blog = null;
  }
}
