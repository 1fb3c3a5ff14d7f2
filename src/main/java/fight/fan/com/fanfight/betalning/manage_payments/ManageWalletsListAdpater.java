/*
 * Binds each WalletList to a row of item_manage_wallets: the name, an optional icon loaded by
 * Picasso, and a link status. The list is the caller's own and is held by reference, so the owner
 * changes it and calls notifyDataSetChanged, and the adapter never edits it. Delink taps go back
 * through ManageWalletListener.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.anim.CutomAnimations;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.List;

/**
 * Lists the user's wallets on the manage-payments screen. A linked wallet shows a delink button;
 * any other shows that it is not linked.
 */
public class ManageWalletsListAdpater extends RecyclerView.Adapter<ManageWalletsListAdpater.MyViewHolder> {
    private List<WalletList> walletLists;
    private ManageWalletListener manageWalletListener;
    Activity mActivity;
    @BindView(R.id.iv_preferd_icon)
    ImageView ivPreferdIcon;
    @BindView(R.id.tv_wallet_name)
    TextView tvWalletName;
    @BindView(R.id.btn_wallet_selected_payment)
    Button btnWalletSelectedPayment;

    /**
     * Implemented by the screen that owns the list, and receives the wallet whose delink button
     * was tapped.
     */
    public interface ManageWalletListener {
        void onDelinkWallet(WalletList walletList);
    }

    public ManageWalletsListAdpater(Activity mActivity, List<WalletList> walletLists, ManageWalletListener manageWalletListener) {
        this.mActivity = mActivity;
        this.walletLists = walletLists;
        this.manageWalletListener = manageWalletListener;
    }

    /**
     * Looks up the row's views once per row, so binding does not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_preferd_icon;
        private TextView tv_wallet_name;
        private TextView tv_link_status;
        private Button btn_wallet_selected_payment;

        public MyViewHolder(View view) {
            super(view);
            iv_preferd_icon = view.findViewById(R.id.iv_preferd_icon);
            tv_wallet_name = view.findViewById(R.id.tv_wallet_name);
            // The status text lives in the view with id tv_link_account.
            tv_link_status = view.findViewById(R.id.tv_link_account);
            btn_wallet_selected_payment = view.findViewById(R.id.btn_wallet_selected_payment);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_manage_wallets, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WalletList walletList = walletLists.get(holder.getAdapterPosition());
        holder.tv_wallet_name.setText(walletList.getW_name());
        // Picasso is called only for a non-empty icon URL. Otherwise the image view is left as it
        // was.
        if (walletList.getW_icon() != null && !walletList.getW_icon().isEmpty()) {
            Picasso.with(mActivity).load(walletList.getW_icon()).into(holder.iv_preferd_icon);
        }
        // A linked row shows "Linked to " plus the mobile number when one is present, or just
        // "Linked", and reveals the delink button.
        if (walletList.getLinked()) {
            holder.tv_link_status.setText(walletList.getMobile_number() != null ? "Linked to " + walletList.getMobile_number() : "Linked");
            holder.btn_wallet_selected_payment.setVisibility(View.VISIBLE);
            holder.btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CutomAnimations.pulseAnimation(view);
                    // The wallet is looked up again at tap time by the current adapter position,
                    // so a row that has moved since binding still delinks the wallet it now shows.
                    manageWalletListener.onDelinkWallet(walletLists.get(holder.getAdapterPosition()));
                }
            });
        } else {
            holder.tv_link_status.setText("Not linked");
            // Both branches set the status text and the button's visibility, so a recycled row
            // never keeps the previous wallet's button or status.
            holder.btn_wallet_selected_payment.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the count follows the owner's changes once it has
        // been notified.
        return walletLists.size();
    }
}
