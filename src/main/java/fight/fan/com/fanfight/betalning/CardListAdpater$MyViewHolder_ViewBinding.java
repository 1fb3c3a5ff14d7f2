/*
 * Binds the five card-row views of a CardListAdpater.MyViewHolder from its item view and later
 * releases them. The constructor fills the holder's fields, and unbind sets them back to null so
 * the holder no longer references the views. Unbind may run only once.
 */
package fight.fan.com.fanfight.betalning;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CardListAdpater$MyViewHolder_ViewBinding implements Unbinder {
  private CardListAdpater.MyViewHolder target;

  /**
   * Each lookup finds the view by id inside source and casts it to the given type. If a view is
   * absent or of another type, ButterKnife fails and names the quoted field.
   */
  public CardListAdpater$MyViewHolder_ViewBinding(CardListAdpater.MyViewHolder target, View source) {
    this.target = target;

    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvPrefferdePaymnetCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_prefferde_paymnet_card_number, "field 'tvPrefferdePaymnetCardNumber'", TextView.class);
    target.etPrefferedCvv = Utils.findRequiredViewAsType(source, R.id.et_preffered_cvv, "field 'etPrefferedCvv'", EditText.class);
    target.llMakePayment = Utils.findRequiredViewAsType(source, R.id.ll_make_payment, "field 'llMakePayment'", LinearLayout.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.tv_issuer_name, "field 'tvIssuerName'", TextView.class);
  }

  @Override
  public void unbind() {
    CardListAdpater.MyViewHolder target = this.target;
    // Clearing target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreferdIcon = null;
    target.tvPrefferdePaymnetCardNumber = null;
    target.etPrefferedCvv = null;
    target.llMakePayment = null;
    target.tvIssuerName = null;
  }
}
