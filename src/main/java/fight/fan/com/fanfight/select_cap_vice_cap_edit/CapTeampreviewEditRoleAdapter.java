/*
 * Lists a team's players grouped by role: each row shows a role heading above an inner, wrapping
 * list of that role's players. onBindViewHolder takes the PreviewModifieyedData entry at the row's
 * position and writes its role into the heading. It then hands that entry's players array, the
 * activity and the shared SelectCapViceCapEditActivityViewInterface to a new
 * EditCap_ViceCap_Adapter. The interface is passed through unchanged, so the inner rows report to
 * the same screen callback as this adapter.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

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

public class CapTeampreviewEditRoleAdapter extends RecyclerView.Adapter<CapTeampreviewEditRoleAdapter.MyViewHolder> {

    List<PreviewModifieyedData> previewModifieyedData;
    String teamA, teamB;
    Activity mActivity;
    SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView heading;
        public RecyclerView rv_recycler;

        public MyViewHolder(View view) {
            super(view);
            heading = (TextView) view.findViewById(R.id.heading);
            rv_recycler =(RecyclerView) view.findViewById(R.id.rv_recycler);

        }

    }

    /**
     * Keeps the caller's list itself rather than a copy, so the rows follow whatever the owner
     * later puts in it.
     */
    public CapTeampreviewEditRoleAdapter(Activity activity, List<PreviewModifieyedData> previewModifieyedData, SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface) {
        this.mActivity = activity;
        this.previewModifieyedData = previewModifieyedData;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cap, parent, false);

        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.heading.setText(previewModifieyedData.get(holder.getAdapterPosition()).getRole());
        // A fresh FlexboxLayoutManager on each bind lays the players out in rows that wrap and are
        // centred both along and across each line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mActivity);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        holder.rv_recycler.setLayoutManager(layoutManager);
        // A new inner adapter is built on every bind, so the nested list always shows the players
        // of the role now at this position.
        EditCap_ViceCap_Adapter adapter = new EditCap_ViceCap_Adapter(mActivity, previewModifieyedData.get(holder.getAdapterPosition()).getPlayersArrays(), selectCapViceCapActivityViewInterface);
        holder.rv_recycler.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        // One row per role entry; the list must be non-null, or this call throws.
        return previewModifieyedData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView only reuses a
        // holder for the same position it was made for.
        return position;
    }

}
