/*
 * Shows the payment wallets in a RecyclerView and drives their selection. Each row shows a name,
 * an icon, an offer line, a low-balance hint and a pay button whose label depends on the amount to
 * add, which is read from preferences at construction. The row whose payment area is open is
 * stored in shared preferences under list_name and list_position: taps write those keys and
 * binding reads them. Taps go to the BetalningListViewInterface listener, which selects, links or
 * creates wallets. The adapter also passes itself as a WalletAdapterViewInterface, so the listener
 * can later ask it to drop rows of one wallet type.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.anim.CutomAnimations;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.OffersList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WalletsListAdpater extends RecyclerView.Adapter<WalletsListAdpater.MyViewHolder> implements WalletAdapterViewInterface {
    /**
     * upadateWallet replaces this with a filtered copy, after which it is no longer the caller's
     * list.
     */
    private List<WalletList> walletLists = new ArrayList<>();
    private BetalningListViewInterface betalningListViewInterface;
    Activity mActivity;
    @BindView(R.id.iv_preferd_icon)
    ImageView ivPreferdIcon;
    @BindView(R.id.tv_wallet_name)
    TextView tvWalletName;
    @BindView(R.id.btn_wallet_selected_payment)
    Button btnWalletSelectedPayment;
    /**
     * Loaded once in the constructor; binding parses its amount as a float, so a missing object or
     * a non-numeric amount throws there.
     */
    private AddMoneyDetails addMoneyDetails;
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    /**
     * Only read during binding: when true, rows of the wallet type checked at the end are hidden
     * instead of being sent to the listener for checking.
     */
    boolean hidePhonePay = false;
    Context mcontext;
    WalletAdapterViewInterface walletAdapterViewInterface;

    public WalletsListAdpater(Activity mActivity, List<WalletList> walletLists, BetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface = betalningListViewInterface;
        this.mActivity = mActivity;
        this.walletLists = walletLists;
        // Read before any binding happens; every bind depends on this amount.
        addMoneyDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        walletAdapterViewInterface = this;
    }

    @Override
    public void upadateWallet(int pos) {
        // Builds a new list of every entry whose w_type differs from the compared string, assigns
        // it to walletLists and redraws all rows, so all entries of that type go at once.
        List<WalletList> walletListss = new ArrayList<>();
        for (WalletList walletList : walletLists) {
            if (!walletList.getW_type().equals("PHONEPE")) {
                walletListss.add(walletList);
            }
        }
        walletLists = walletListss;
        notifyDataSetChanged();
    }

    /**
     * Holds each view a wallet row changes; they are filled by findViewById after
     * ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_preferd_icon;
        private TextView tv_wallet_name;
        private Button btn_wallet_selected_payment;
        private LinearLayout linearMakePayment;
        private TextView tv_low;
        private LinearLayout ll_offer;
        private TextView tv_offer;
        private TextView tvLinkAccount;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            linearMakePayment = view.findViewById(R.id.linear_make_payment);
            btn_wallet_selected_payment = view.findViewById(R.id.btn_wallet_selected_payment);
            iv_preferd_icon = view.findViewById(R.id.iv_wallet_icon);
            tv_wallet_name = view.findViewById(R.id.tv_wallet_name);
            tvLinkAccount = view.findViewById(R.id.tv_link_account);
            tv_low = view.findViewById(R.id.tv_low);
            ll_offer = view.findViewById(R.id.ll_offer);
            tv_offer = view.findViewById(R.id.tv_offer);
        }
    }

    @Override
    public WalletsListAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wallets, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The entry's own offer flag sets the offer line first; the offers loop further down can
        // still turn it on with different text.
        if (walletLists.get(holder.getAdapterPosition()).getOffer()) {
            holder.ll_offer.setVisibility(View.VISIBLE);
            holder.tv_offer.setText(walletLists.get(holder.getAdapterPosition()).getOfferDescroption());
        } else {
            holder.ll_offer.setVisibility(View.GONE);
        }

        // Compares the amount to add with the wallet balance, both parsed as floats. For example,
        // amount "100" and balance "40.5" give 59.5, shown as "ADD ₹ 59.5"; otherwise the button
        // reads "ADD via" plus the wallet type.
        if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance())) {
            holder.tv_low.setVisibility(View.VISIBLE);

            String difference;
            // The pattern keeps at most two decimals and drops trailing zeros, so 60.0 is shown as
            // 60.
            DecimalFormat df = new DecimalFormat("#.##");
            difference = df.format(Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance()));

            holder.btn_wallet_selected_payment.setText("ADD ₹ " + difference);
        } else {
            holder.tv_low.setVisibility(View.GONE);
            holder.btn_wallet_selected_payment.setText("ADD via " + walletLists.get(holder.getAdapterPosition()).getW_type());
        }
        // The payment area is set only when list_name is stored; with no key the row keeps
        // whatever visibility it had.
        if (PreferenceManager.getFanFightManager().getString("list_name", null) != null) {
            // The area opens only for the row whose position equals the saved list_position while
            // list_name is "wallet"; list_position reads as -1 when absent.
            if (PreferenceManager.getFanFightManager().getString("list_name", null).equals("wallet") && PreferenceManager.getFanFightManager().getInt("list_position", -1) == holder.getAdapterPosition()) {
                holder.linearMakePayment.setVisibility(View.VISIBLE);
            } else {
                holder.linearMakePayment.setVisibility(View.GONE);
            }
        }

        holder.tv_wallet_name.setText(walletLists.get(holder.getAdapterPosition()).getW_name());
        Picasso.with(mActivity).load(walletLists.get(holder.getAdapterPosition()).getW_icon()).into(holder.iv_preferd_icon);


        // Shows progress and saves the wallet id before passing the entry on. For the second
        // wallet type checked below this handler is replaced, and the other rows keep it.
        holder.btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CutomAnimations.pulseAnimation(view);
                betalningListViewInterface.showProgress();
                PreferenceManager.getFanFightManager().addString("wallet_id", walletLists.get(holder.getAdapterPosition()).getW_id()).save();
                betalningListViewInterface.onWalletSelected(walletLists.get(holder.getAdapterPosition()));

            }
        });

        // Three cases follow: wallets with the auto flag, the one wallet type compared next, and
        // all others. Each case sets the link text and the tap handling.
        if (walletLists.get(holder.getAdapterPosition()).getW_auto()) {
            holder.tvLinkAccount.setVisibility(View.VISIBLE);
            // A linked auto wallet shows its balance in the link text. A row tap opens its payment
            // area, saves list_name and list_position, then calls the listener's updateList.
            if (walletLists.get(holder.getAdapterPosition()).getLinked()) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CutomAnimations.pulseAnimation(view);
                        holder.linearMakePayment.setVisibility(View.VISIBLE);
                        PreferenceManager.getFanFightManager().addString("list_name", "wallet").save();
                        PreferenceManager.getFanFightManager().addInt("list_position", holder.getAdapterPosition()).save();
                        betalningListViewInterface.updateList();
                    }
                });
                holder.tvLinkAccount.setText("₹ " + walletLists.get(holder.getAdapterPosition()).getCurrent_balance());
                holder.tvLinkAccount.setTextColor(Color.parseColor("#474747"));
            } else {
                // An unlinked auto wallet gets no row tap here; tapping the link text asks the
                // listener to link that wallet.
                holder.tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        betalningListViewInterface.showWalletLinkNumber(walletLists.get(holder.getAdapterPosition()));
                    }
                });
            }
        } else if (walletLists.get(holder.getAdapterPosition()).getW_type().equals("AMAZONPAY")) {
            Log.e("wallet", ": "+walletLists.get(holder.getAdapterPosition()).getLinked() );
            // For this type the linked state comes from a stored boolean preference rather than
            // the entry, and the balance text comes from a stored string that defaults to "0".
            if(PreferenceManager.getFanFightManager().getBoolean("isAmazonpay",false))
            {
                Log.e("wallet", ": "+walletLists.get(holder.getAdapterPosition()).getLinked() );
                holder.tvLinkAccount.setVisibility(View.GONE);
                holder.tvLinkAccount.setVisibility(View.VISIBLE);
                holder.tvLinkAccount.setText("₹ " + PreferenceManager.getFanFightManager().getString("isAmazonpaybalance", "0"));
                holder.tvLinkAccount.setTextColor(Color.parseColor("#474747"));

                // This label check uses the entry's current_balance, not the stored balance text
                // set above.
                if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance())) {
                    holder.tv_low.setVisibility(View.VISIBLE);

                    String difference;
                    DecimalFormat df = new DecimalFormat("#.##");
                    difference = df.format(Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(walletLists.get(holder.getAdapterPosition()).getCurrent_balance()));

                    holder.btn_wallet_selected_payment.setText("ADD ₹ " + difference);
                } else {
                    holder.tv_low.setVisibility(View.GONE);
                    holder.btn_wallet_selected_payment.setText("ADD via " + walletLists.get(holder.getAdapterPosition()).getW_type());
                }

                // Unlike the auto branch, this row tap saves the selection but does not call
                // updateList.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CutomAnimations.pulseAnimation(view);
                        holder.linearMakePayment.setVisibility(View.VISIBLE);
                        PreferenceManager.getFanFightManager().addString("list_name", "wallet").save();
                        PreferenceManager.getFanFightManager().addInt("list_position", holder.getAdapterPosition()).save();
                    }
                });
            } else {
                // When the preference is false, tapping the link text saves the wallet id only if
                // the entry reports linked, then passes the entry and the whole list to the
                // listener to create the wallet.
                holder.tvLinkAccount.setVisibility(View.VISIBLE);
                holder.tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CutomAnimations.pulseAnimation(view);
                        if (walletLists.get(holder.getAdapterPosition()).getLinked()) {
                            PreferenceManager.getFanFightManager().addString("wallet_id", walletLists.get(holder.getAdapterPosition()).getW_id()).save();
                        }
                        betalningListViewInterface.createAmazonePayWallet(walletLists.get(holder.getAdapterPosition()), walletLists);
                    }
                });
            }

            // Replaces the earlier pay handler for this type: it disables the button, shows
            // progress, saves the wallet id, passes the entry on and then calls enableButton with
            // the button.
            holder.btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CutomAnimations.pulseAnimation(view);
                    holder.btn_wallet_selected_payment.setEnabled(false);

                    betalningListViewInterface.showProgress();
                    PreferenceManager.getFanFightManager().addString("wallet_id", walletLists.get(holder.getAdapterPosition()).getW_id()).save();
                    betalningListViewInterface.onWalletSelected(walletLists.get(holder.getAdapterPosition()));
                    enableButton(holder.btn_wallet_selected_payment);
                }
            });
        } else {
            // Any other wallet hides the link text, and a row tap selects it at once by saving its
            // id and calling onWalletSelected, without opening the payment area.
            holder.tvLinkAccount.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CutomAnimations.pulseAnimation(view);
                    PreferenceManager.getFanFightManager().addString("wallet_id", walletLists.get(holder.getAdapterPosition()).getW_id()).save();
                    betalningListViewInterface.onWalletSelected(walletLists.get(holder.getAdapterPosition()));
                }
            });
        }

        // A static offers list on the presenter can override the offer text: the first offer whose
        // id equals the wallet type and whose status is the string "true" wins.
        if (BetalningActivityPresenter.offersLists != null) {
            for (OffersList offersList : BetalningActivityPresenter.offersLists) {
                if (walletLists.get(holder.getAdapterPosition()).getW_type().equals(offersList.get_id()) && offersList.getStatus().equals("true")) {
                    holder.ll_offer.setVisibility(View.VISIBLE);
                    holder.tv_offer.setText(offersList.getOffer());
                    // Returning here ends the bind, so a row with a matching offer skips the
                    // wallet-type check below.
                    return;
                }
            }
        }



        // For this wallet type the row is hidden when hidePhonePay is set. Otherwise the listener
        // is asked to check it and is given this adapter, whose upadateWallet can then remove such
        // rows.
        if (walletLists.get(holder.getAdapterPosition()).getW_type().equals("PHONEPE")) {
            if (hidePhonePay) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                betalningListViewInterface.checkphonePeWallet(holder.getAdapterPosition(),walletAdapterViewInterface);

            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list, which shrinks after upadateWallet.
        return walletLists.size();
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so viewType never picks a layout in
        // onCreateViewHolder.
        return position;
    }

    public void enableButton(Button button) {
    }

}
