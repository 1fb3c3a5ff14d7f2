/*
 * Shows a saved team preview grouped by role. Each row holds the role title and a nested, wrapping
 * list of that role's players, drawn by MyContestSaveTeamPreviewAdapter in points mode with the
 * same teamA and teamB.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import java.util.List;

public class MyContestSavedTeampreviewRoleAdapter extends RecyclerView.Adapter<MyContestSavedTeampreviewRoleAdapter.MyViewHolder> {

    Activity mActivity;
    /**
     * Passed unchanged to every nested adapter, where teamA picks the cell background colour.
     */
    String teamA,teamB;
    List<PreviewModifieyedData> previewModifieyedData;

    public MyContestSavedTeampreviewRoleAdapter(Activity activity, List<PreviewModifieyedData> previewModifieyedData,String teamA,String teamB) {
        this.mActivity = activity;
        this.previewModifieyedData = previewModifieyedData;
        this.teamA=teamA;
        this.teamB=teamB;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_role_preview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.role.setText(previewModifieyedData.get(holder.getAdapterPosition()).getRole());
        // A new FlexboxLayoutManager and nested adapter are built on every bind, wrapping player
        // cells into centred rows. Nested scrolling is off so that only the outer list scrolls.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        holder.rv_selected_player.setLayoutManager(layoutManager);
        holder.rv_selected_player.setNestedScrollingEnabled(false);
        holder.rv_selected_player.setAdapter(new MyContestSaveTeamPreviewAdapter(mActivity,previewModifieyedData.get(holder.getAdapterPosition()).getMyPlayersArrays(),teamA,teamB,false));
    }


    @Override
    public int getItemCount() {
        return previewModifieyedData.size();
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position, so one role's nested list is never handed to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView role;
        public RecyclerView rv_selected_player;

        public MyViewHolder(View view) {
            super(view);
            rv_selected_player=view.findViewById(R.id.rv_selected_player);
            role=view.findViewById(R.id.role);
        }
    }
}
