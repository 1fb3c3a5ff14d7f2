/*
 * Shows withdrawal records in a RecyclerView. Each row is inflated from a single layout and bound
 * through ButterKnife in the holder. It is then filled from the Latest entry at the holder's
 * adapter position with an amount line, a date, the withdraw type and a status badge. setStatus
 * turns the record's type string into a badge background and label, using the activity's
 * resources. The list given to the constructor is stored as is, so the adapter reads whatever that
 * list holds when rows are bound.
 */
package fight.fan.com.fanfight.withdrawal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.web_services.model.Latest;

import java.util.List;

public class WithdralhistoryAdapter extends RecyclerView.Adapter<WithdralhistoryAdapter.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_withdrawal_request)
        TextView tvWithdrawalRequest;
        @BindView(R.id.tv_withdrwa_date)
        TextView tvWithdrwaDate;
        @BindView(R.id.tv_withdrwa_source)
        TextView tvWithdrwaSource;

        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private List<Latest> previous;
    private Activity activity;

    public WithdralhistoryAdapter(Activity activity, List<Latest> previous) {
        this.activity = activity;
        this.previous = previous;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while the
        // parent still supplies the layout params.
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdral_history, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {


        // Every '-' in the amount becomes a space, so an amount of "-500" shows as "Withdraw
        // request of ₹ 500"; a null amount would throw here.
        holder.tvWithdrawalRequest.setText("Withdraw request of " + "\u20B9" + previous.get(holder.getAdapterPosition()).getAmount().replaceAll("-", " "));

        // With no update time the date view is not set for this row.
        if (previous.get(holder.getAdapterPosition()).getIosUpdatedAt() != null)
            holder.tvWithdrwaDate.setText(DateTimeUtills.getDatefromMiliseconds("dd/MM/yyyy", previous.get(holder.getAdapterPosition()).getIosUpdatedAt()));
        holder.tvWithdrwaSource.setText(previous.get(holder.getAdapterPosition()).getWithdrawType());
        setStatus(previous.get(holder.getAdapterPosition()).getType(), holder.tvStatus);

    }

    @Override
    public int getItemCount() {
        return previous.size();
    }


    /**
     * Maps the type string to a badge: "withdraw-request" gives Requested with a dotted black
     * outline, "withdraw-processing" gives Processing in amber, "withdraw" gives Completed in
     * green, and any other value gives Cancelled with a red outline. Only the request case also
     * forces the badge visible, and a null value throws from the string switch.
     */
    public void setStatus(String value, TextView textView) {

        switch (value) {
            case "withdraw-request":
                textView.setVisibility(View.VISIBLE);
                textView.setBackground(activity.getResources().getDrawable(R.drawable.requested_dotted_strock_black));
                textView.setText("Requested");
                break;

            case "withdraw-processing":
                textView.setBackground(activity.getResources().getDrawable(R.drawable.kyc_amber_solid));
                textView.setText("Processing");
                break;
            case "withdraw":
                textView.setBackground(activity.getResources().getDrawable(R.drawable.kyc_green_soild));
                textView.setText("Completed");

                break;
            default:
                textView.setBackground(activity.getResources().getDrawable(R.drawable.red_strock_bg));
                textView.setText("Cancelled");

                break;
        }
    }

    /**
     * Each position becomes its own view type, so RecyclerView only reuses a holder for that same
     * position; onCreateViewHolder ignores the type and always inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
