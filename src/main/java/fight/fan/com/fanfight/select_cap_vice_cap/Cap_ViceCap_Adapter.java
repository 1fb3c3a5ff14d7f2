/*
 * Lists the players of one role group with their points, team, feed id and the percentages picking
 * them as captain and vice-captain, plus a tappable icon for each role. A tap toggles that role
 * for the player: it updates the local DatabaseHelper, sets the player's string flags to "1" or
 * "0", sends the new captain or vice-captain image and name to the screen, asks the screen to
 * reload all team players, and redraws the list. For the tapped player, taking one role always
 * drops the other, so that player never holds both. The row icons, background, tags and screen
 * summary are set again on every bind from the same flags.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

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

public class Cap_ViceCap_Adapter extends RecyclerView.Adapter<Cap_ViceCap_Adapter.MyViewHolder> {
    /**
     * Positions of the captain and vice-captain last chosen in this adapter, or -1 when none. They
     * are written by the click handlers, and each handler resets the other value when it points at
     * the tapped row.
     */
    int selectedCapPos = -1, selectedVCapPos = -1;
    Context mcontext;
    List<PlayersArray> player_list = new ArrayList<>();
    Activity mActivity;
    /**
     * Assigned in onCreateViewHolder. Every row's click listener uses the helper from the latest
     * holder creation.
     */
    DatabaseHelper db;

    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;

    public Cap_ViceCap_Adapter(Activity mActivity, List<PlayersArray> player_list, SelectCapViceCapActivityViewInterface walletViewInterface) {

        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mActivity;
        this.selectCapViceCapActivityViewInterface = walletViewInterface;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView playerName, playerTeam, playerPoints, playerFeedID, captain_Selection, vc_selection;
        public RoundedImageView playerImage;
        public ImageView playerCaption, playerViceCaption;

        public TextView playerRole;
        public LinearLayout playerLayout;

        public MyViewHolder(View view) {
            super(view);
            playerName = view.findViewById(R.id.playerName);
            playerTeam = view.findViewById(R.id.playerTeam);
            playerPoints = view.findViewById(R.id.playerPoints);
            playerFeedID = view.findViewById(R.id.playerFeedID);
            playerImage = view.findViewById(R.id.playerImage);
            playerCaption = view.findViewById(R.id.playerCaption);
            playerViceCaption = view.findViewById(R.id.playerViceCaption);
            playerLayout = view.findViewById(R.id.playerLayout);
            captain_Selection = view.findViewById(R.id.captain_Selection);
            vc_selection = view.findViewById(R.id.vc_selection);
        }
    }

    private void onItemChanged() {

    }

    @Override
    public Cap_ViceCap_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_cap_vicecap_row, parent, false);
        // A new helper is created each time a holder is created, replacing the shared field.
        db = new DatabaseHelper(mActivity);
        return new Cap_ViceCap_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.playerName.setText(player_list.get(position).getPlayerName());
        holder.playerPoints.setText(player_list.get(position).getPlayerPoints());
        holder.playerFeedID.setText(player_list.get(position).getPlayerFeedID());
        if (player_list.get(position).getPlayerImage() == null || !player_list.get(position).getPlayerImage().isEmpty())
            Picasso.with(mActivity).load(player_list.get(position).getPlayerImage()).into(holder.playerImage);

        // Flags are the strings "1" and "0". A null flag throws a NullPointerException at this
        // equals call.
        if (player_list.get(position).getIsCaptain().equals("1")) {
            holder.playerCaption.setImageResource(R.drawable.captain_selected);

            // The tag holds the drawable id currently shown. Every icon change in this class sets
            // it in step with the image.
            holder.playerCaption.setTag(R.drawable.captain_selected);

            // Binding a captain row sends the captain's image and name to the screen, so the
            // summary is refreshed on each bind as well as on a click.
            selectCapViceCapActivityViewInterface.setCaptain(player_list.get(position).getPlayerImage(), player_list.get(position).getPlayerName());
            // The vice-captain check runs after this one. If both flags were "1", the vice-captain
            // gradient set below would replace this one.
            holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));
        } else {
            holder.playerCaption.setImageResource(R.drawable.captain_unselected);

            holder.playerCaption.setTag(R.drawable.captain_unselected);

            // Only this branch resets the background to white. A player with flags "0","1" still
            // ends with the vice-captain gradient, because that check runs afterwards.
            holder.playerLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        }
        if (player_list.get(position).getIsViceCaptain().equals("1")) {
            holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);

            holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);

            selectCapViceCapActivityViewInterface.setViceCaptain(player_list.get(position).getPlayerImage(), player_list.get(position).getPlayerName());
            holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.vc_captain_gradient));
        } else {
            holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);

            holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
        }


        holder.playerTeam.setText(player_list.get(position).getPlayerClubName());
        // Shows the raw percentage value followed by "%", for example 42.5 becomes "42.5%".
        holder.captain_Selection.setText(player_list.get(position).getPlayerSelectionPercentageAsCaptain() + "%");
        holder.vc_selection.setText(player_list.get(position).getPlayerSelectionPercentageAsViceCaptain() + "%");

        // The listener is set again on every bind. It reads the row through
        // holder.getAdapterPosition(), so it acts on the holder's current position rather than the
        // one captured at bind time.
        holder.playerCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Tapping a player who is already captain removes that player's captain and
                // vice-captain entries from the database and resets both icons and both flags to
                // "0".
                if (player_list.get(holder.getAdapterPosition()).getIsCaptain().equals("1")) {

                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);

                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);

                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);

                    // Empty strings clear the captain shown on the screen.
                    selectCapViceCapActivityViewInterface.setCaptain("", "");
                    player_list.get(holder.getAdapterPosition()).setIsCaptain("0");
                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("0");
                    selectedCapPos = -1;
                    // Clears the vice-captain position only when it pointed at this same row.
                    if (selectedVCapPos == holder.getAdapterPosition())
                        selectedVCapPos = -1;
                    // The screen reloads the team first, then every row here rebinds from the
                    // updated flags.
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();

                    notifyDataSetChanged();

                } else {
                    // Makes this player captain. The player's vice-captain entry is removed first,
                    // then RemoveCaptionAvailableWithCondition runs, then the captain entry is
                    // added for this feed id.
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.addCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    selectedCapPos = holder.getAdapterPosition();
                    holder.playerCaption.setImageResource(R.drawable.captain_selected);
                    holder.playerCaption.setTag(R.drawable.captain_selected);
                    holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));

                    player_list.get(holder.getAdapterPosition()).setIsCaptain("1");
                    // The vice-captain flag is checked before it is reset below. Example: with
                    // flags "0","1", the screen's vice-captain summary is cleared and the flags
                    // end as "1","0".
                    if (player_list.get(holder.getAdapterPosition()).getIsViceCaptain().equals("1"))
                        selectCapViceCapActivityViewInterface.setViceCaptain("","");
                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("0");

                    // If this row was the vice-captain, that position no longer holds one.
                    if (selectedVCapPos == holder.getAdapterPosition())
                        selectedVCapPos = -1;
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                    notifyDataSetChanged();


                }


            }
        });
        holder.playerViceCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning off a vice-captain clears both database entries and both flags for the
                // player, as in the captain branch.
                if (player_list.get(holder.getAdapterPosition()).getIsViceCaptain().equals("1")) {
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());

                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);

                    holder.playerCaption.setTag(R.drawable.captain_unselected);

                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);

                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);

                    // Empty strings clear the vice-captain shown on the screen.
                    selectCapViceCapActivityViewInterface.setViceCaptain("", "");
                    player_list.get(holder.getAdapterPosition()).setIsCaptain("0");
                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("0");
                    selectedVCapPos = -1;
                    if (selectedCapPos == holder.getAdapterPosition())
                        selectedCapPos = -1;
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();

                    notifyDataSetChanged();

                } else {
                    // Makes this player vice-captain: removes the player's captain entry, runs
                    // RemoveViceCaptionAvailableWithCondition, then adds the vice-captain entry.
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.RemoveViceCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.addViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    selectedVCapPos = holder.getAdapterPosition();

                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);

                    holder.playerCaption.setTag(R.drawable.captain_unselected);

                    player_list.get(holder.getAdapterPosition()).setIsViceCaptain("1");
                    // Checked before the reset below. Example: a captain with flags "1","0" tapped
                    // here ends with "0","1", and the screen's captain summary is cleared.
                    if (player_list.get(holder.getAdapterPosition()).getIsCaptain().equals("1"))
                        selectCapViceCapActivityViewInterface.setCaptain("","");
                    player_list.get(holder.getAdapterPosition()).setIsCaptain("0");
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);

                    holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);

                    holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.vc_captain_gradient));

                    // The row can no longer be captain, so a captain position pointing at it is
                    // cleared.
                    if (selectedCapPos == holder.getAdapterPosition())
                        selectedCapPos = -1;
                    notifyDataSetChanged();
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();

                }
            }


        });


    }

    @Override
    public int getItemCount() {

        // One row per player in the group passed to the constructor.
        return player_list.size();
    }

    // Each row gets its own view type so views are never recycled across players
    @Override
    public int getItemViewType(int position) {

        return position;
    }
}
