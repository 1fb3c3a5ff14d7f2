/*
 * Lists a player's recent matches, one row per Last5MatchesData entry. Each row shows the entry's
 * match details and points, and the selection column is always "NA". Row backgrounds alternate
 * between two shades by position, and the holder gets its views through ButterKnife's @BindView
 * fields.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.Last5MatchesData;

import java.util.List;

public class LastFiveMatchesAdapter extends RecyclerView.Adapter<LastFiveMatchesAdapter.MyViewHolder> {
    Activity mActivity;
    List<Last5MatchesData> playerLastPlayed;

    public LastFiveMatchesAdapter(Activity playerProfile, List<Last5MatchesData> player_last_matcches) {
        mActivity = playerProfile;
        playerLastPlayed = player_last_matcches;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_last_five_matches, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Even positions get the light grey and odd positions get white, so position 0 is grey, 1
        // is white, 2 is grey, and so on.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.background.setBackgroundColor(Color.parseColor("#FAFAFA"));
        } else {
            holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        holder.tvMatche.setText(playerLastPlayed.get(holder.getAdapterPosition()).getMatchDetails());
        holder.tvPonit.setText(playerLastPlayed.get(holder.getAdapterPosition()).getPlayerPreviousMatchPoints());
        // No selection figure is read from the entry, so this column is fixed text.
        holder.tvSelection.setText("NA");

    }

    @Override
    public int getItemCount() {
        return playerLastPlayed.size();
    }

    /**
     * Returning the position as the view type gives each row its own holder pool, so holders are
     * not reused across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_matche)
        TextView tvMatche;
        @BindView(R.id.tv_ponit)
        TextView tvPonit;
        @BindView(R.id.tv_selection)
        TextView tvSelection;
        @BindView(R.id.background)
        LinearLayout background;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the four @BindView fields through
            // LastFiveMatchesAdapter$MyViewHolder_ViewBinding, and it must run before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
