/*
 * Draws one slot for each player a team may hold, with the slot count read from the
 * "total_player_count" preference. The first `away` slots are set to full opacity, and the first
 * slot shows that number. Every bind compares `away` with the same preference and calls the
 * activity's interface to report whether the team is full. Both the item count and this check read
 * the preference on each call, so it must be stored before the list is shown.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

public class TeamCountAdapter extends RecyclerView.Adapter<TeamCountAdapter.MyViewHolder> {
    Activity mActivity;
/**
 * `away` is the number of selected players that the slots reflect.
 */
int home,away;
CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * Only the selected count is passed in.
     */
    public TeamCountAdapter(Activity mActivity, int away,CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.mActivity = mActivity;
        this.home = home;
        this.away = away;
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_team_player_count, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
// For example, with away 4 and 11 slots, slots 0–3 become fully opaque and slots 4–10 keep the
// layout's own alpha.
if (myViewHolder.getAdapterPosition()<away){
myViewHolder.background.setAlpha(1.0f);
}
// Only slot 0 carries the number.
if (myViewHolder.getAdapterPosition()==0){
    myViewHolder.count.setText(String.valueOf(away));
}
        // A count equal to total_player_count reports a full team. This runs on every bind, so the
        // activity gets one callback per slot bound.
        if (away==PreferenceManager.getFanFightManager().getInt("total_player_count",0)){
            createTeamActivityViewInterface.fullTeamSelected();
        }else {
            createTeamActivityViewInterface.fullteamNotSelected();
        }
        // With nothing selected, the number is hidden.
        if (away==0){
            myViewHolder.count.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // With the default 0, the list is empty and no bind runs, so no full or not-full callback
        // is made.
        return PreferenceManager.getFanFightManager().getInt("total_player_count",0);
    }

    /**
     * Each position has its own view type, so a holder is never reused at a different position and
     * keeps the alpha it was given.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView background;
        public TextView count;

        public MyViewHolder(View itemView) {
            super(itemView);
            background=itemView.findViewById(R.id.background);
            count=itemView.findViewById(R.id.count);
        }
    }
}
