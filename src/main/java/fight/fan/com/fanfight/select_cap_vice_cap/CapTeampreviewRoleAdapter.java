/*
 * Shows the players grouped by role, one row per group. Each row has a heading and a nested
 * RecyclerView that a new Cap_ViceCap_Adapter fills with that group's players. The same view
 * interface goes to every nested adapter, so captain and vice-captain picks from any group reach
 * one screen. Each bind creates a new layout manager and a new nested adapter for the row.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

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

public class CapTeampreviewRoleAdapter extends RecyclerView.Adapter<CapTeampreviewRoleAdapter.MyViewHolder> {
    List<PreviewModifieyedData> previewModifieyedData;
    Activity mActivity;
    String teamB, teamA;
    /**
     * Passed down unchanged to every nested player adapter so that all groups report to the same
     * screen.
     */
    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;

    public CapTeampreviewRoleAdapter(Activity mActivity, List<PreviewModifieyedData> data, SelectCapViceCapActivityViewInterface walletViewInterface) {
        this.mActivity = mActivity;
        this.previewModifieyedData = data;
        this.selectCapViceCapActivityViewInterface = walletViewInterface;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView heading;
        public RecyclerView rv_recycler;

        public MyViewHolder(View view) {
            super(view);
            heading = view.findViewById(R.id.heading);
            rv_recycler = view.findViewById(R.id.rv_recycler);

        }
    }

    @Override
    public CapTeampreviewRoleAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cap, parent, false);
        return new CapTeampreviewRoleAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reads the group at the holder's current adapter position. Because each position has its
        // own view type, this matches the position argument at bind time.
        holder.heading.setText(previewModifieyedData.get(holder.getAdapterPosition()).getRole());

        // A layout manager can be attached to only one RecyclerView, so each bind makes a new one.
        // It lays players out in wrapping rows, centred on both axes.
        FlexboxLayoutManager layoutManagerBowler = new FlexboxLayoutManager(mActivity);
        layoutManagerBowler.setFlexDirection(FlexDirection.ROW);
        layoutManagerBowler.setJustifyContent(JustifyContent.CENTER);
        layoutManagerBowler.setAlignItems(AlignItems.CENTER);
        holder.rv_recycler.setLayoutManager(layoutManagerBowler);

        // Rebinding replaces the nested adapter. The old adapter's selectedCapPos and
        // selectedVCapPos values are lost with it.
        Cap_ViceCap_Adapter cap_viceCap_adapter = new Cap_ViceCap_Adapter(mActivity, previewModifieyedData.get(holder.getAdapterPosition()).getPlayersArrays(), selectCapViceCapActivityViewInterface);
        holder.rv_recycler.setAdapter(cap_viceCap_adapter);
    }

    @Override
    public int getItemCount() {
        // One row per role group, so an empty list shows nothing.
        return previewModifieyedData.size();
    }

    // Each row gets its own view type so views are never recycled across roles
    @Override
    public int getItemViewType(int position) {

        // With four role groups, types 0 to 3 are used, and RecyclerView keeps a separate
        // recycled-view pool for each type.
        return position;
    }
}
