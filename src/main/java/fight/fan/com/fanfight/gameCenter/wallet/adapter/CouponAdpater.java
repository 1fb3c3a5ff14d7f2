/*
 * Shows coupons as tappable rows with the code, its description and a check icon that is solid
 * when chosen and faded otherwise. Selection lives in two places that the binder and the click
 * handler both read and write: selectedIndex and each coupon's selected flag. A tap on an
 * unselected coupon tracks a coupon_applied event, clears every flag, marks only that coupon and
 * rebinds all rows. A tap on the selected coupon clears the choice. Each rebind then redraws every
 * icon from that shared state.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponAdpater extends RecyclerView.Adapter<CouponAdpater.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so selected flags set here are written
     * into the caller's coupon objects.
     */
    List<GetMeCoupons> matches_list = new ArrayList<>();
    Context mcontext;
    Activity mActivity;
      /**
       * Adapter position of the tapped coupon, or -1 when nothing is tap-selected and each row
       * follows its own flag.
       */
      int selectedIndex=-1;

    private WalletViewInterface walletViewInterface;

    public CouponAdpater(Activity mActivity,    List<GetMeCoupons> matches_list,
                         WalletViewInterface walletViewInterface) {
        this.mcontext = mcontext;
        this.matches_list = matches_list;
        this.mActivity=mActivity;
        this.walletViewInterface=walletViewInterface;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_coupon, parent, false);
        ButterKnife.bind(itemView);

        return new MyViewHolder(itemView);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tvBonusAmount.setText(matches_list.get(holder.getAdapterPosition()).getCode());
        holder.tvBonusDescription.setText(matches_list.get(holder.getAdapterPosition()).getCodeDescription());

        // An explicit tap selection wins over stored flags. With selectedIndex 2, row 2 is solid
        // and rows 0, 1 and 3 are faded whatever their flags say. With -1, each row shows its own
        // flag.
        if(selectedIndex>-1){
            if(holder.getAdapterPosition()==selectedIndex){
                holder.checkbox.setAlpha(1.0f);
                // Writing the flag back keeps the click handler, which checks isSelected, in step
                // with the solid icon.
                matches_list.get(holder.getAdapterPosition()).setSelected(true);
            }else{
                holder.checkbox.setAlpha(.2f);
            }
        }else{
            if(matches_list.get(holder.getAdapterPosition()).isSelected()){
                holder.checkbox.setAlpha(1.0f);
                matches_list.get(holder.getAdapterPosition()).setSelected(true);
            }else{
                holder.checkbox.setAlpha(.2f);
            }
        }

        // Set again on every bind; the position is read at tap time, so a row that has moved acts
        // on its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(matches_list.get(holder.getAdapterPosition()).isSelected()){
                    selectedIndex=-1;
                    holder.checkbox.setAlpha(.2f);
                    matches_list.get(holder.getAdapterPosition()).setSelected(false);

                    // selectedIndex is now -1, so the rebind draws every row from its own flag.
                    notifyDataSetChanged();
                }else{
                    Map<String, Object> map = new HashMap<>();
                    map.put("coupon_id", matches_list.get(holder.getAdapterPosition()).getCode());
                    map.put("device_id", Others.getDeviceId(mActivity));
                    // The timestamp text uses the platform's default date-time format for the
                    // device locale.
                    DateFormat df = DateFormat.getDateTimeInstance();
                    String date = df.format(new Date());
                    map.put("date_time", date);
                    BranchClass.getInstance().trackEvent(mActivity, "coupon_applied", map);

                    // Clearing all flags first leaves only the tapped coupon flagged, which
                    // matches the single solid icon that the rebind shows.
                    for (GetMeCoupons coupon : matches_list) {
                        coupon.setSelected(false);
                    }
                    selectedIndex=holder.getAdapterPosition();
                    holder.checkbox.setAlpha(1.0f);
                    matches_list.get(holder.getAdapterPosition()).setSelected(true);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bonus_amount)
        TextView tvBonusAmount;

        @BindView(R.id.tv_bonus_description)
        TextView tvBonusDescription;

        @BindView(R.id.checkbox)
        ImageView checkbox;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
