/*
 * Shows one row per role group, with the role label above a nested, wrapping list of that group's
 * players. Each nested list uses a centred flexbox layout and a SaveTeamPreviewAdapter in credit
 * mode, and teamA and teamB are passed through to it for club colouring.
 */
package fight.fan.com.fanfight.my_teams.adapter;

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

public class SavedTeampreviewRoleAdapter extends RecyclerView.Adapter<SavedTeampreviewRoleAdapter.MyViewHolder> {
    Activity mActivity;
    List<PreviewModifieyedData> previewModifieyedData;
    String teamA;
    String teamB;

    public SavedTeampreviewRoleAdapter(Activity mActivity, List<PreviewModifieyedData> previewModifieyedData,String teamA, String teamB ){
        this.mActivity = mActivity;
        this.previewModifieyedData = previewModifieyedData;
        this.teamA = teamA;
        this.teamB = teamB;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_role_preview, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.role.setText(previewModifieyedData.get(holder.getAdapterPosition()).getRole());
        // A new layout manager and nested adapter are built on every bind, so the player list is
        // rebuilt whenever this row is bound again.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        holder.rv_selected_player.setLayoutManager(flexboxLayoutManager);
        // With nested scrolling off, drag gestures go to the outer list rather than the inner
        // player grid.
        holder.rv_selected_player.setNestedScrollingEnabled(false);
        // Passing true puts the nested rows in credit mode, so they show "Cr: " values instead of
        // scaled points.
        SaveTeamPreviewAdapter selectedPlayerAdapter = new SaveTeamPreviewAdapter(mActivity,previewModifieyedData.get(holder.getAdapterPosition()).getPoolTeamDetails(), teamA, teamB, true);
        holder.rv_selected_player.setAdapter(selectedPlayerAdapter);

    }

    @Override
    public int getItemCount() {
        return previewModifieyedData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView role;
        public RecyclerView rv_selected_player;
        public MyViewHolder(View view) {
            super(view);
            rv_selected_player = (RecyclerView) view.findViewById(R.id.rv_selected_player);
            role = (TextView) view.findViewById(R.id.role);

        }
    }

    /**
     * Each position gets its own view type, so holders are never reused across positions.
     * onCreateViewHolder ignores viewType, so every row still inflates item_role_preview.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
