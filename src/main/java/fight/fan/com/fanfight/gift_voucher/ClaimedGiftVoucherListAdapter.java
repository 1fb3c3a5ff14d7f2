/*
 * Shows used vouchers in the same row layout as the available list, but as a dimmed, read-only
 * record. The button becomes an "EXPIRED" or "CLAIMED" label, and its click handler does nothing.
 * A row counts as expired when expiryStatus is "false", the same rule the activity uses when it
 * counts used vouchers. The list comes from GiftVoucher.setUsedGiftVouchers and is kept by
 * reference.
 */
package fight.fan.com.fanfight.gift_voucher;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.GetMeGift;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ClaimedGiftVoucherListAdapter extends RecyclerView.Adapter<ClaimedGiftVoucherListAdapter.MyViewHolder> {

    Activity mActivity;
    private List<GetMeGift> getMeGift;
    private GVActivityViewInterface gvActivityViewInterface;
    int count=0;

    /**
     * The parameter order is the reverse of the available adapter's (interface first, then
     * activity); the activity passes itself for both.
     */
    public ClaimedGiftVoucherListAdapter(GVActivityViewInterface mInterFace, Activity mActivity, List<GetMeGift> getMeGift) {

        this.mActivity = mActivity;
        this.gvActivityViewInterface = mInterFace;
        this.getMeGift = getMeGift;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ClaimedGiftVoucherListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_availble_gv, parent, false);
        return new ClaimedGiftVoucherListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClaimedGiftVoucherListAdapter.MyViewHolder holder, int position) {

        // An empty listener is set on every bind so a tap on the label does nothing, and it
        // replaces any handler a recycled view carried.
        holder.btn_claim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        Glide.with(mActivity).load(getMeGift.get(holder.getAdapterPosition()).getLogoUrl()).into(holder.iv_logo);

// When expiryStatus is "false" the row is styled as expired; any other value is shown as claimed.
// On expired rows setBackground runs after setBackgroundColor and replaces the white fill with the
// rounded drawable. On claimed rows setBackgroundColor replaces whatever background a recycled
// view had.
if (getMeGift.get(holder.getAdapterPosition()).getExpiryStatus().equals("false")){
    holder.btn_claim.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
    holder.btn_claim.setTextColor(Color.parseColor("#6e2c2c"));
    holder.btn_claim.setText("EXPIRED");
    holder.btn_claim.setBackground(mActivity.getResources().getDrawable(R.drawable.rounded_red_button));
}else {
    holder.btn_claim.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
    holder.btn_claim.setTextColor(mActivity.getResources().getColor(R.color.new_green));
    holder.btn_claim.setText("CLAIMED");

}
// The same rule as the available list: non-claimable rows show the code ID, others show the code.
if(getMeGift.get(holder.getAdapterPosition()).getIsClaimable().equals("false")) {
    holder.code.setText(getMeGift.get(holder.getAdapterPosition()).getCodeID());
}else {
    holder.code.setText(getMeGift.get(holder.getAdapterPosition()).getCode());
}

        holder.description.setText(getMeGift.get(holder.getAdapterPosition()).getCodeDescription());
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
            // expireAt is taken as epoch seconds and multiplied by 1000; for example "60" becomes
            // 60000 ms. A parse failure is printed and leaves the previous date text in place.
            Date expiryDateVal = new Date(Long.parseLong(getMeGift.get(holder.getAdapterPosition()).getExpireAt())*1000);
            holder.date.setText("Expires on " + simpleDateFormat.format(expiryDateVal));
        }catch (Exception e){
            e.printStackTrace();
        }
// Every used row is drawn at half opacity, with no condition.
holder.itemView.setAlpha(0.5F);
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        return getMeGift.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button btn_claim;
        TextView code,description,date;
        ImageView iv_logo;

        public MyViewHolder(View itemView) {
            super(itemView);
            btn_claim = (Button) itemView.findViewById(R.id.btn_claim);
            code = (TextView) itemView.findViewById(R.id.code);
            description = (TextView) itemView.findViewById(R.id.description);
            date = (TextView) itemView.findViewById(R.id.date);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
        }
    }
}
