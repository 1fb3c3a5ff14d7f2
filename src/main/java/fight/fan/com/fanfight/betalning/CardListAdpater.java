/*
 * Shows one saved payment card per RecyclerView row, with a payment panel that is expanded only on
 * the selected row. The selection is kept in shared preferences under "list_name" and
 * "list_position". A row click writes both and calls updateList on the host, and each later bind
 * compares them with the row's position. The panel's button collects the CVV, locks itself for
 * three seconds through enableButton, and passes the card and CVV to onCardSelected.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CardList;

import java.util.ArrayList;
import java.util.List;

public class CardListAdpater extends RecyclerView.Adapter<CardListAdpater.MyViewHolder> {
    private List<CardList> cardList = new ArrayList<>();
    BetalningListViewInterface betalningListViewInterface;
    Activity mActivity;

    public CardListAdpater(Activity mActivity, List<CardList> cardList, BetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface = betalningListViewInterface;
        this.cardList = cardList;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // When no list has ever been chosen, the panel keeps its inflated visibility. Otherwise
        // only the row whose position matches the saved "card" selection is expanded and every
        // other row collapses, which also resets recycled holders.
        if (PreferenceManager.getFanFightManager().getString("list_name", null) != null) {
            if (PreferenceManager.getFanFightManager().getString("list_name", null).equals("card")
                    && PreferenceManager.getFanFightManager().getInt("list_position", -1) == holder.getAdapterPosition()) {
                holder.llMakePayment.setVisibility(View.VISIBLE);
            } else {
                holder.llMakePayment.setVisibility(View.GONE);
            }
        }

        holder.tvPrefferdePaymnetCardNumber.setText(cardList.get(holder.getAdapterPosition()).getCard_number());
        holder.tvIssuerName.setText(cardList.get(holder.getAdapterPosition()).getCard_issuer() + " " + cardList.get(holder.getAdapterPosition()).getCard_type());


        // Falls back to the brand when the issuer is null or empty. For example, issuer null,
        // brand "VISA" and type "CREDIT" give "VISA CREDIT" rather than "null CREDIT".
        if (cardList.get(holder.getAdapterPosition()).getCard_issuer() == null || cardList.get(holder.getAdapterPosition()).getCard_issuer().equals("")) {
            holder.tvIssuerName.setText(cardList.get(holder.getAdapterPosition()).getCard_brand() + " " + cardList.get(holder.getAdapterPosition()).getCard_type());
        }

        // Expands the panel at once, saves this row as the selected card and asks the host to
        // refresh. When rows are bound again, the check above collapses every other row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llMakePayment.setVisibility(View.VISIBLE);
                PreferenceManager.getFanFightManager().addString("list_name", "card").save();
                PreferenceManager.getFanFightManager().addInt("list_position", holder.getAdapterPosition()).save();
                betalningListViewInterface.updateList();


            }
        });

        // Brand names are compared without case, and both "MASTER" and "Mastercard" map to the
        // same icon. A brand not listed here keeps whatever icon the view already had.
        if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("VISA")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.visa_pay_logo));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("MASTER") || cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("Mastercard")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mastercard));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("AMEX")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.americanexpress));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("RUPAY")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.rupay));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("Maestro")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.maestro));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("DINERS")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.dinersclub));

        } else if (cardList.get(holder.getAdapterPosition()).getCard_brand().equalsIgnoreCase("JCB")) {
            holder.ivPreferdIcon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.jcb));

        }


        // The label takes its amount from the AddMoneyDetails object stored under the add-money
        // preference key, so an amount of 500 gives "ADD ₹ 500".
        holder.btn_pay.setText("ADD ₹ " + PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getAmount());
        holder.btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Others.hideKeyboard(mActivity);
                // A CVV needs at least three characters. The button is disabled before the host
                // call and enabled again three seconds later, so repeated taps in that window send
                // nothing. The field is cleared after each submit.
                if (holder.etPrefferedCvv.getText().length() >= 3) {
                    holder.btn_pay.setEnabled(false);
                    enableButton(holder.btn_pay);
                    betalningListViewInterface.onCardSelected(cardList.get(holder.getAdapterPosition()), holder.etPrefferedCvv.getText().toString());
                    holder.etPrefferedCvv.setText("");
                } else {
                    ShowMessages.showErrorMessage("Please enter CVV number.", mActivity);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return cardList.size();
    }

    /**
     * Enables the button again 3000 ms later on the thread that calls this method, because the
     * Handler uses that thread's Looper. When called from the click handler, that is the main
     * thread.
     */
    public void enableButton(final Button button) {
        Log.e("disable buttone", ": ");
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
                Log.e("enable buttone", ": ");
            }
        }, 3000);
    }

    /**
     * Holds one card row. ButterKnife binds the annotated fields, but btn_pay has no annotation
     * and is set only by the findViewById call below.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preferd_icon)
        ImageView ivPreferdIcon;
        @BindView(R.id.tv_prefferde_paymnet_card_number)
        TextView tvPrefferdePaymnetCardNumber;
        @BindView(R.id.et_preffered_cvv)
        EditText etPrefferedCvv;
        @BindView(R.id.ll_make_payment)
        LinearLayout llMakePayment;
        @BindView(R.id.tv_issuer_name)
        TextView tvIssuerName;
        Button btn_pay;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These lookups assign the same views by id that ButterKnife.bind already set, so the
            // field values do not change. Only btn_pay is new here.
            llMakePayment = itemView.findViewById(R.id.ll_make_payment);
            tvPrefferdePaymnetCardNumber = itemView.findViewById(R.id.tv_prefferde_paymnet_card_number);
            ivPreferdIcon = itemView.findViewById(R.id.iv_preferd_icon);
            etPrefferedCvv = itemView.findViewById(R.id.et_preffered_cvv);
            etPrefferedCvv = itemView.findViewById(R.id.et_preffered_cvv);
            tvIssuerName = itemView.findViewById(R.id.tv_issuer_name);
            btn_pay = itemView.findViewById(R.id.btn_pay);
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is reused only for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    private void onItemChanged() {


    }


}
