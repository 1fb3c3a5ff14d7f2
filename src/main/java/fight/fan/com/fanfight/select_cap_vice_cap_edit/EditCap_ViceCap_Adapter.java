/*
 * Shows a list of players as rows in which one player is marked captain and one vice-captain.
 * Binding reads each PlayersArray's string flags ("1" means set) to choose the icons and the row
 * background, and sends the flagged players to the screen's header through setCaptain and
 * setViceCaptain. A tap on either icon first writes the choice to the local DatabaseHelper, then
 * updates that row's flags and icons. It then asks the screen to reload players through
 * getAllteamPlayers and rebinds every row with notifyDataSetChanged.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.web_services.model.PlayersArray;

import java.util.ArrayList;
import java.util.List;

public class EditCap_ViceCap_Adapter
        extends RecyclerView.Adapter<EditCap_ViceCap_Adapter.MyViewHolder> {
    Context mcontext;
     /**
      * Created again in each onCreateViewHolder call and shared by every row's click listeners, so
      * a tap always uses the most recently created helper.
      */
     DatabaseHelper db;
    /**
     * The constructor replaces this with the caller's list itself, not a copy, so flag changes
     * made on a tap are visible to whoever passed the list in.
     */
    List<PlayersArray> player_list=new ArrayList<>();
    /**
     * Adapter positions of the rows last made captain and vice-captain, with -1 meaning none; what
     * the rows show comes from the flags in player_list, not from these.
     */
    int selectedCapPos =-1;
    int selectedVCapPos=-1;
    Activity mActivity;
    /**
     * Callback into the screen, used to update the captain and vice-captain header and to reload
     * the player list.
     */
    SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface;

    /**
     * Holds the row's views, looked up once when the row is created so binding does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView playerName, playerTeam, playerPoints, playerFeedID;
        public RoundedImageView playerImage;
        public ImageView playerCaption, playerViceCaption;
        public LinearLayout playerLayout;
        public TextView playerRole,captain_Selection,vc_selection;


        public MyViewHolder(View view) {
            super(view);
            playerName = (TextView) view.findViewById(R.id.playerName);
            playerTeam = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            playerFeedID = (TextView) view.findViewById(R.id.playerFeedID);
            playerImage = (RoundedImageView) view.findViewById(R.id.playerImage);
            playerCaption = (ImageView) view.findViewById(R.id.playerCaption);
            playerViceCaption = (ImageView) view.findViewById(R.id.playerViceCaption);
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
            captain_Selection = view.findViewById(R.id.captain_Selection);
            vc_selection = view.findViewById(R.id.vc_selection);


        }

    }

    public EditCap_ViceCap_Adapter(Activity mActivity, List<PlayersArray> player_list, SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface) {
        this.mcontext = mcontext; this.player_list=player_list ;
        this.mActivity=mActivity;
        this.selectCapViceCapActivityViewInterface=selectCapViceCapActivityViewInterface;
    }

    @Override
    public EditCap_ViceCap_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_cap_vicecap_row, parent, false);
       // Built from mActivity, the only context the constructor stores.
       db=new DatabaseHelper(mActivity);
        return new EditCap_ViceCap_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final EditCap_ViceCap_Adapter.MyViewHolder holder, final int position) {
        holder.playerName.setText(player_list.get(position).getPlayerName());
        holder.playerPoints.setText(player_list.get(position).getPlayerPoints());
        holder.playerFeedID.setText(player_list.get(position).getPlayerFeedID());
        if (player_list.get(position).getPlayerImage() == null || !player_list.get(position).getPlayerImage().isEmpty()) {
            Picasso.with(mActivity)
                    .load(player_list.get(position).getPlayerImage())
                    .into(holder.playerImage);
        }
        /**
         * Player Cap/V-Cap(Selection)
         */
        if (player_list.get(position).getIsCaptain().equals("1")) {
            // A captain row gets the selected icon and the captain gradient and is sent to the
            // header; the tag records which drawable the icon now shows.
            holder.playerCaption.setImageResource(R.drawable.captain_selected);
            holder.playerCaption.setTag(R.drawable.captain_selected);
            selectCapViceCapActivityViewInterface.setCaptain(player_list.get(position).getPlayerImage(),
                    player_list.get(position).getPlayerName());
            holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));
        }
         else {
            // This white background is overwritten below when the row is vice-captain, so a row
            // flagged as both ends up with the vice-captain gradient.
            holder.playerCaption.setImageResource(R.drawable.captain_unselected);
            holder.playerCaption.setTag(R.drawable.captain_unselected);
            holder.playerLayout.
                    setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }
        if (player_list.get(position).getIsViceCaptain().equals("1")) {
            holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
            holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);
            selectCapViceCapActivityViewInterface.setViceCaptain(player_list.get(position).getPlayerImage(),
                    player_list.get(position).getPlayerName());
            holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.vc_captain_gradient));
        }
         else {
            holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
            holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
        }

        holder.playerTeam.setText(player_list.get(position).getPlayerClubName());
        // Values are shown as returned with a percent sign appended, e.g. 42 shows as "42%".
        holder.captain_Selection.setText(player_list.get(position).getPlayerSelectionPercentageAsCaptain()+"%");
        holder.vc_selection.setText(player_list.get(position).getPlayerSelectionPercentageAsViceCaptain()+"%");

        // Tapping the captain icon toggles this row: if it is already captain both roles are
        // cleared, otherwise it becomes captain and loses any vice-captain role.
        holder.playerCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than taken from the bound position, so
                // the listener follows the row's current place in the list.
                if (player_list.get(holder.getAdapterPosition()).getIsCaptain().equals("1")) {
                    // Both database entries for this feed ID are removed, so unsetting the captain
                    // also drops a vice-captain record for the same player.
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                    // Empty strings clear the captain shown in the header.
                    selectCapViceCapActivityViewInterface.setCaptain("","");
                    player_list.get(holder.getAdapterPosition()).setIsCaptain("0");
                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("0");
                    selectedCapPos = -1;
                    if (selectedVCapPos == holder.getAdapterPosition())
                        selectedVCapPos = -1;
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                    notifyDataSetChanged();

                } else {
                    // The player's own vice-captain record is removed and
                    // RemoveCaptionAvailableWithCondition runs before the new captain entry is
                    // added.
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.addCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    selectedCapPos = holder.getAdapterPosition();
                    holder.playerCaption.setImageResource(R.drawable.captain_selected);
                    holder.playerCaption.setTag(R.drawable.captain_selected);
                    holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));
                    // Only this row's entry in player_list changes here; a previous captain's row
                    // keeps its "1" flag unless the list is refreshed through getAllteamPlayers.
                    player_list.get(holder.getAdapterPosition()).setIsCaptain("1");
                    // Example: row 2 is vice-captain and its captain icon is tapped; isCaptain is
                    // "0", so this branch runs, the header's vice-captain is cleared,
                    // isViceCaptain becomes "0" and selectedVCapPos drops from 2 to -1.
                    if (player_list.get(holder.getAdapterPosition()).getIsViceCaptain().equals("1"))
                        selectCapViceCapActivityViewInterface.setViceCaptain("","");
                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("0");
                    if (selectedVCapPos == holder.getAdapterPosition())
                        selectedVCapPos = -1;
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                    // This holder's vice-captain icon is not reset directly; the rebind sees
                    // isViceCaptain "0" and shows it unselected.
                    notifyDataSetChanged();
                }

            }
        });
        // Mirrors the captain listener with the roles swapped: tapping an active vice-captain
        // clears both roles, otherwise the row becomes vice-captain and loses any captain role.
        holder.playerViceCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (player_list.get(holder.getAdapterPosition()).getIsViceCaptain().equals("1")) {
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                    selectCapViceCapActivityViewInterface.setViceCaptain("","");
                    player_list.get(holder.getAdapterPosition()).setIsCaptain("0");
                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("0");
                    selectedVCapPos = -1;
                    if (selectedCapPos == holder.getAdapterPosition())
                        selectedCapPos =-1;
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                    notifyDataSetChanged();
                }
                else {
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveViceCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.addViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    selectedVCapPos =holder.getAdapterPosition();
                    // Unlike the captain path, this branch resets the other role's icon directly
                    // as well as on rebind.
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);
                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("1");
                    if (player_list.get(holder.getAdapterPosition()).getIsCaptain().equals("1"))
                        selectCapViceCapActivityViewInterface.setCaptain("","");
                    player_list.get(holder.getAdapterPosition()).setIsCaptain("0");
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);
                    holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.vc_captain_gradient));
                    if (selectedCapPos == holder.getAdapterPosition())
                        selectedCapPos = -1;
                    // Here the rebind runs before getAllteamPlayers, the reverse of the order in
                    // the captain listener.
                    notifyDataSetChanged();
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();

                }

            }
        });


    }

    @Override
    public int getItemCount() {
        return player_list.size();
    }

    private void onItemChanged() {
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView's pool only reuses
     * a holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
