/*
 * Lays out the team preview as one row per role group. Each row has the role label and a nested
 * RecyclerView of that group's players. The nested list is arranged by a centred flexbox row and
 * filled by PreviewAdapter in create-team mode, so players show credits. The two team names are
 * passed straight through to the inner adapter for club colouring.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import java.util.List;

public class TeampreviewRoleAdapter extends RecyclerView.Adapter<TeampreviewRoleAdapter.MyViewHolder> {
    Activity mActivity;
    String teamA, teamB;
    List<PreviewModifieyedData> previewModifieyedData;

    public TeampreviewRoleAdapter(Activity mActivity, List<PreviewModifieyedData> previewModifieyedData, String teamA, String teamB) {
        this.mActivity = mActivity;
        this.previewModifieyedData = previewModifieyedData;
        this.teamA = teamA;
        this.teamB = teamB;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_role_preview, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
        // The group is read at the holder's adapter position, matching the inner adapter built
        // below.
        myViewHolder.role.setText(previewModifieyedData.get(myViewHolder.getAdapterPosition()).getRole());

        // A new layout manager is created on every bind because one LayoutManager cannot be
        // attached to two RecyclerViews at once.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        myViewHolder.rv_selected_player.setLayoutManager(layoutManager);
        // With nested scrolling off, the inner player list does not scroll on its own inside the
        // outer list.
        myViewHolder.rv_selected_player.setNestedScrollingEnabled(false);
        // Passing true makes every inner cell show "Cr:" credits rather than points. A fresh
        // adapter on each bind replaces the holder's previous inner list.
        myViewHolder.rv_selected_player.setAdapter(new PreviewAdapter(mActivity, previewModifieyedData.get(myViewHolder.getAdapterPosition()).getPlayersArrays(), teamA, teamB, true));
    }


    @Override
    public int getItemCount() {
        return previewModifieyedData.size();
    }

    /**
     * A per-position view type stops holders from being reused across role rows.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rv_selected_player;
        public TextView role;

        public MyViewHolder(View itemView) {
            super(itemView);
            rv_selected_player = itemView.findViewById(R.id.rv_selected_player);
            role = itemView.findViewById(R.id.role);
        }
    }
}
