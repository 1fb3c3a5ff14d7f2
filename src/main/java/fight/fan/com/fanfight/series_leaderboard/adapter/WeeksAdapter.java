/*
 * Shows a strip of week cards, each with a week number and its start and end dates, and keeps one
 * of them highlighted as selected. A week is selected either automatically, for the initial index
 * on its first bind, or by a tap while online. Selecting a week pushes that week's banner, then
 * the week itself, then its prize image and prizes to the leaderboard view, in that order. After a
 * tap, notifyDataSetChanged rebinds all rows so the highlight moves to the new index.
 */
package fight.fan.com.fanfight.series_leaderboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboardViewInterface;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.model.GetWeeklyleaderboarddetails;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeeksAdapter extends RecyclerView.Adapter<WeeksAdapter.MyViewHolder> {
    private List<GetWeeklyleaderboarddetails> getWeeklyleaderboarddetails = new ArrayList<>();
    Activity mActivity;
    SeriesLeaderboardViewInterface seriesLeaderboardViewInterface;
    /**
     * Stays true until the initially selected row has been bound once; it guards the automatic
     * callbacks so they fire only once per adapter instance.
     */
    private boolean callClick;
    /**
     * Position of the highlighted week; it starts at the value passed in and changes on each
     * online tap.
     */
    private int index = 0;
    public WeeksAdapter(Activity mActivity, SeriesLeaderboardViewInterface seriesLeaderboardViewInterface, List<GetWeeklyleaderboarddetails> getWeeklyleaderboarddetails, int index) {
        this.getWeeklyleaderboarddetails = getWeeklyleaderboarddetails;
        this.mActivity = mActivity;
        this.seriesLeaderboardViewInterface = seriesLeaderboardViewInterface;
        this.index = index;
        callClick=true;
    }

    @NonNull
    @Override
    public WeeksAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leader_week, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(rowItem);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.heading.setText("Week " + getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getWeek());
        // Start and end dates are held as epoch-millisecond strings and shown as day and short
        // month, joined by a dash.
        holder.subheading.setText(getDateFo("dd MMM", getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getWeek_StartDate()) + " - "
                + getDateFo("dd MMM", getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getWeek_EndDate()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    // index must be updated before notifyDataSetChanged, so that the rebind
                    // highlights this row and resets the previously selected one.
                    index = position;
                    seriesLeaderboardViewInterface.setBanner(getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getBanner_app());
                    seriesLeaderboardViewInterface.onClickOnWeek(getWeeklyleaderboarddetails.get(holder.getAdapterPosition()));
                    seriesLeaderboardViewInterface.setPrizeBreakupData(getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getPrize_image(), getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getPrizes());
                    notifyDataSetChanged();
                } else {
                    ShowMessages.showErrorMessage("Please check your internet connection.", mActivity);
                }
            }
        });
        // Both branches set a background, so a rebound row always matches the current selection.
        // Because callClick is already false after the first pass, later rebinds only move the
        // highlight and do not send the callbacks again.
        if (index == position) {
            holder.itemView.setBackgroundResource(R.drawable.selected_week_background);
            if(callClick){
                index = position;
                seriesLeaderboardViewInterface.setBanner(getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getBanner_app());
                seriesLeaderboardViewInterface.onClickOnWeek(getWeeklyleaderboarddetails.get(holder.getAdapterPosition()));
                seriesLeaderboardViewInterface.setPrizeBreakupData(getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getPrize_image(), getWeeklyleaderboarddetails.get(holder.getAdapterPosition()).getPrizes());
                callClick=false;
            }
        }
        else {
            holder.itemView.setBackgroundResource(R.drawable.week_background);
        }
    }

    @Override
    public int getItemCount() {
        return getWeeklyleaderboarddetails.size();
    }

    /**
     * Formats epoch milliseconds given as text, using the given pattern, English month names and
     * the device's default time zone. A non-numeric string makes Long.parseLong throw
     * NumberFormatException.
     */
    public String getDateFo(String dateFormate, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormate, Locale.ENGLISH);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(time));
        String date = sdf.format(cal.getTime());
        return date;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between weeks.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView heading, subheading;

        public MyViewHolder(@NonNull View rowItem) {
            super(rowItem);
            heading = rowItem.findViewById(R.id.heading);
            subheading = rowItem.findViewById(R.id.subheading);
        }
    }
}
