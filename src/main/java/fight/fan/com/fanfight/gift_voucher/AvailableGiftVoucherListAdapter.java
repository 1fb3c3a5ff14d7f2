/*
 * Shows the vouchers that can still be used, one row per GetMeGift record, with a logo, a code, a
 * description and a date line. Each row's claim button reports back to the host view interface. A
 * tap on a row whose isClaimable is "false" goes to onAceToThreeGv; any other row goes to
 * claimGiftRequest, so the host decides what claiming or redirecting means. The adapter keeps the
 * caller's list by reference and never changes it, so the host swaps in a new adapter for each new
 * list.
 */
package fight.fan.com.fanfight.gift_voucher;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.web_services.model.GetMeGift;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AvailableGiftVoucherListAdapter extends RecyclerView.Adapter<AvailableGiftVoucherListAdapter.MyViewHolder> {

    Activity mActivity;
    private List<GetMeGift> getMeGift;
    /**
     * Host callbacks that receive the button taps; the activity passes itself here.
     */
    private GVActivityViewInterface gvActivityViewInterface;
    int count=0;

    public AvailableGiftVoucherListAdapter(Activity fragmentActivity, GVActivityViewInterface gvActivityViewInterface, List<GetMeGift> getMeGift) {

        this.mActivity = fragmentActivity;
        this.gvActivityViewInterface = gvActivityViewInterface;
        this.getMeGift = getMeGift;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public AvailableGiftVoucherListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_availble_gv, parent, false);
        return new AvailableGiftVoucherListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AvailableGiftVoucherListAdapter.MyViewHolder holder, int position) {
        // Rows are looked up through holder.getAdapterPosition() on every read, including inside
        // the click listener, so a tap resolves to the item the holder shows when tapped, not when
        // it was bound.
        Glide.with(mActivity).load(getMeGift.get(holder.getAdapterPosition()).getLogoUrl()).into(holder.iv_logo);

            // A new listener replaces the old one on every bind, so a recycled holder never keeps
            // a handler from an earlier row.
            holder.btn_claim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // isClaimable is a string compared with the literal "false"; "true" or any
                    // other text takes the claim path, and a null value would throw
                    // NullPointerException.
                    if(getMeGift.get(holder.getAdapterPosition()).getIsClaimable().equals("false")) {
                        gvActivityViewInterface.onAceToThreeGv(getMeGift.get(holder.getAdapterPosition()));
                        // The host call has already run, so a failure while recording the event is
                        // only printed and cannot stop the redirect.
                        try {
                            CleverTapEvents.gvAce(mActivity,getMeGift.get(holder.getAdapterPosition()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        gvActivityViewInterface.claimGiftRequest(getMeGift.get(holder.getAdapterPosition()));
                    }                }
            });

      // Non-claimable rows show the code ID; claimable rows show the code itself.
      if(getMeGift.get(holder.getAdapterPosition()).getIsClaimable().equals("false")) {
          holder.code.setText(getMeGift.get(holder.getAdapterPosition()).getCodeID());
      }else {
          holder.code.setText(getMeGift.get(holder.getAdapterPosition()).getCode());
      }

        holder.description.setText(getMeGift.get(holder.getAdapterPosition()).getCodeDescription());
        // Recycled views may still have the button hidden from a previous item
        holder.btn_claim.setVisibility(View.VISIBLE);
        // Any parse or format failure, such as a null or non-numeric timestamp, is caught and
        // printed, leaving the date text the recycled view last held; the button has already been
        // made visible above.
        try {
            DateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss");
            // newExpireAt is taken as epoch milliseconds with no scaling, while the claimed list
            // multiplies its timestamp by 1000; the formatter uses the device's default locale and
            // time zone.
            Date expiryDateVal = new Date(Long.parseLong(getMeGift.get(holder.getAdapterPosition()).getNewExpireAt()));
            holder.date.setText("Expires on " + simpleDateFormat.format(expiryDateVal));

// A row that is not yet available reuses the same timestamp as its "Available on" time and hides
// the button; the VISIBLE reset before this block brings it back when the view is recycled for an
// available row.
if (getMeGift.get(holder.getAdapterPosition()).getIsAvailable().equals("false")){
    holder.date.setText("Available on " + simpleDateFormat.format(expiryDateVal));
    holder.btn_claim.setVisibility(View.GONE);
}
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list passed in must not be null.
        return getMeGift.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not search the view
     * tree again.
     */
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
