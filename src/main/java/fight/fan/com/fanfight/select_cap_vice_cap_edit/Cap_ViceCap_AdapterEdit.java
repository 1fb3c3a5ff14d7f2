/*
 * Shows one row per player for picking a captain and a vice-captain, and applies each pick in
 * three places at once: the row's images, the player's map in player_list, and the database
 * through DatabaseHelper. Binding reads PLAYER_CAPTAIN and PLAYER_VICECAPTAIN, sets the badge
 * images, tags and row background, and reports each chosen player to the screen through setCaptain
 * or setViceCaptain. Tapping a badge either clears that player's roles or gives the player that
 * role, then calls getAllteamPlayers on the same interface. selectedCapPos and selectedVCapPos
 * hold the adapter position of the latest pick, or -1 for none.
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

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class Cap_ViceCap_AdapterEdit extends RecyclerView.Adapter<Cap_ViceCap_AdapterEdit.MyViewHolder> {


    /**
     * Each map is one player, keyed by names such as PLAYER_NAME, playerFeedID and PLAYER_CAPTAIN;
     * the role flags are strings, "1" for chosen and "0" otherwise.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    /**
     * Position of the row last made captain, or -1 when there is none; only the click handlers
     * write or compare it.
     */
    int selectedCapPos = -1;
    int selectedVCapPos = -1;
    /**
     * Created in onCreateViewHolder, which always runs before any holder is bound, so the click
     * handlers find it set.
     */
    DatabaseHelper db;
    Context mcontext;
    Activity mActivity;
    SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerPoints, playerTeam, playerRole, playerFeedID, captain_Selection, vc_selection;
        public ImageView playerImage, playerCaption, playerViceCaption;
        public LinearLayout playerLayout;

        public MyViewHolder(View view) {
            super(view);


            playerName = (TextView) view.findViewById(R.id.playerName);
            playerTeam = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            playerFeedID = (TextView) view.findViewById(R.id.playerFeedID);
            playerImage = (ImageView) view.findViewById(R.id.playerImage);
            playerCaption = (ImageView) view.findViewById(R.id.playerCaption);
            playerViceCaption = (ImageView) view.findViewById(R.id.playerViceCaption);
            playerLayout = view.findViewById(R.id.playerLayout);
            captain_Selection = view.findViewById(R.id.captain_Selection);
            vc_selection = view.findViewById(R.id.vc_selection);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so all rows share one view type and holders are recycled
        // across positions.
        return super.getItemViewType(position);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the flags the click handlers write
     * into the maps are visible to the list's owner.
     */
    public Cap_ViceCap_AdapterEdit(Activity activity, ArrayList<HashMap<String, String>> player_list, SelectCapViceCapEditActivityViewInterface selectCapViceCapActivityViewInterface) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = activity;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_cap_vicecap_row, parent, false);
        // Each holder creation replaces the field with a new DatabaseHelper, and every click
        // handler uses the one created last.
        db = new DatabaseHelper(mActivity);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // PLAYER_TEAMTYPE, PLAYER_CAPTAIN and PLAYER_VICECAPTAIN are compared with equals on the
        // map value, so every player map must carry them or binding throws a NullPointerException.
        if (player_list.get(position).get("PLAYER_TEAMTYPE").equals("home")) {
            holder.playerName.setText(player_list.get(position).get("PLAYER_NAME"));
            holder.playerPoints.setText(player_list.get(position).get("PLAYER_CREDITS"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            // Drawable ids are stored as Integer tags, so each badge records which image it
            // currently shows.
            Integer captain_avail = R.drawable.captain_selected;
            Integer captain_unavail = R.drawable.captain_unselected;
            Integer vcaptain_avail = R.drawable.vice_captain_selected;
            Integer vcaptain_unavail = R.drawable.vice_captain_unselected;

            // The image load is skipped only when PLAYER_AVATAR holds an empty string.
            if (player_list.get(position).get("PLAYER_AVATAR") == null || !player_list.get(position).get("PLAYER_AVATAR").isEmpty())
                Picasso.with(mActivity)
                        .load(player_list.get(position).get("PLAYER_AVATAR"))
                        .into(holder.playerImage);


            // A captain row gets the captain gradient and the screen is told that player's avatar
            // and name; any other row is first reset to white.
            if (player_list.get(position).get("PLAYER_CAPTAIN").equals("1")) {

                holder.playerCaption.setImageResource(R.drawable.captain_selected);
                holder.playerCaption.setTag(captain_avail);

                selectCapViceCapActivityViewInterface.setCaptain(player_list.get(position).get("PLAYER_AVATAR"),
                        player_list.get(position).get("PLAYER_NAME"));
                holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));
            } else {

                holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                holder.playerCaption.setTag(captain_unavail);
                holder.playerLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }
            // The vice-captain check runs after the captain one, so when both flags are "1" the
            // vice-captain gradient is the background that remains; a vice-captain whose captain
            // flag is "0" first turns white, then gets the gradient.
            if (player_list.get(position).get("PLAYER_VICECAPTAIN").equals("1")) {

                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                holder.playerViceCaption.setTag(vcaptain_avail);

                selectCapViceCapActivityViewInterface.setViceCaptain(player_list.get(position).get("PLAYER_AVATAR"),
                        player_list.get(position).get("PLAYER_NAME"));
                holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.vc_captain_gradient));
            } else {

                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                holder.playerViceCaption.setTag(vcaptain_unavail);

            }

            holder.playerTeam.setText(player_list.get(position).get("PLAYER_CLUBNAME"));

        } else {

            // Players whose team type is not "home" get the same fields, badges and backgrounds;
            // here setCaptain and setViceCaptain are called before the badge images are set.
            holder.playerName.setText(player_list.get(position).get("PLAYER_NAME"));
            holder.playerPoints.setText(player_list.get(position).get("PLAYER_CREDITS"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            Integer captain_avail = R.drawable.captain_selected;
            Integer captain_unavail = R.drawable.captain_unselected;
            Integer vcaptain_avail = R.drawable.vice_captain_selected;
            Integer vcaptain_unavail = R.drawable.vice_captain_unselected;
            if (player_list.get(position).get("PLAYER_AVATAR") == null || !player_list.get(position).get("PLAYER_AVATAR").isEmpty())
                Picasso.with(mActivity)
                        .load(player_list.get(position).get("PLAYER_AVATAR"))
                        .into(holder.playerImage);

            if (player_list.get(position).get("PLAYER_CAPTAIN").equals("1")) {
                selectCapViceCapActivityViewInterface.setCaptain(player_list.get(position).get("PLAYER_AVATAR"),
                        player_list.get(position).get("PLAYER_NAME"));
                holder.playerCaption.setImageResource(R.drawable.captain_selected);
                holder.playerCaption.setTag(captain_avail);

                holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));
            } else {

                holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                holder.playerCaption.setTag(captain_unavail);

                holder.playerLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }

            if (player_list.get(position).get("PLAYER_VICECAPTAIN").equals("1")) {

                selectCapViceCapActivityViewInterface.setViceCaptain(player_list.get(position).get("PLAYER_AVATAR"),
                        player_list.get(position).get("PLAYER_NAME"));
                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                holder.playerViceCaption.setTag(vcaptain_avail);
                holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.vc_captain_gradient));
            } else {

                holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                holder.playerViceCaption.setTag(vcaptain_unavail);

            }

            holder.playerTeam.setText(player_list.get(position).get("PLAYER_CLUBNAME"));
        }

        // Selection shares are shown with a percent sign, so "37" becomes "37%"; when the key is
        // absent the text view is left as it was.
        if (player_list.get(position).get("CAPTAIN_SELECTION") != null) {

            holder.captain_Selection.setText(player_list.get(position).get("CAPTAIN_SELECTION") + "%");

        }
        if (player_list.get(position).get("VICECAPTAIN_SELECTION") != null) {

            holder.vc_selection.setText(player_list.get(position).get("VICECAPTAIN_SELECTION") + "%");

        }


        // The handler looks the row up with getAdapterPosition at click time rather than the bound
        // position, so it acts on the player this holder shows now.
        holder.playerCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the badge of the current captain clears both roles for this player in
                // the database and the map, resets both badges, and drops any stored position that
                // points at this row.
                if (player_list.get(holder.getAdapterPosition()).get("PLAYER_CAPTAIN").equals("1")) {

                    // Both database removals are keyed by the player's playerFeedID, the same key
                    // the add calls use.
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");
                    selectedCapPos = -1;
                    if (selectedVCapPos == holder.getAdapterPosition()) {
                        selectedVCapPos = -1;
                    }
                    // getAllteamPlayers is called only after the database and the map are updated,
                    // so anything it reads already includes this change.
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();

                } else {
                    // Making this player captain first removes any vice-captain entry for the same
                    // feed ID and runs the conditional captain removal, and only then adds the
                    // captain entry, so the add is the last database write for this player.
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.addCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));

                    selectedCapPos = holder.getAdapterPosition();
                    holder.playerCaption.setImageResource(R.drawable.captain_selected);
                    holder.playerCaption.setTag(R.drawable.captain_selected);
                    holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));
                    // Setting PLAYER_VICECAPTAIN to "0" stops one player holding both roles in the
                    // map; selectedVCapPos is cleared for the same reason when it points at this
                    // row.
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "1");
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");
                    if (selectedVCapPos == holder.getAdapterPosition()) {
                        selectedVCapPos = -1;
                    }
                    // As in the branch above, the screen callback comes last, after the database,
                    // map and badge updates.
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                }
            }
        });


        // Mirrors the captain handler with the roles swapped: tapping a chosen vice-captain clears
        // both of that player's roles, and tapping any other player makes them vice-captain.
        holder.playerViceCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player_list.get(holder.getAdapterPosition()).get("PLAYER_VICECAPTAIN").equals("1")) {

                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_unselected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_unselected);
                    // Both flags go to "0", so the map holds no role for this player after the
                    // tap, matching the two database removals above.
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "0");


                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                    selectedVCapPos = -1;
                    if (selectedCapPos == holder.getAdapterPosition()) {
                        selectedCapPos = -1;
                    }
                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                } else {
                    // Before the vice-captain entry is added, the player's captain entry is
                    // removed and the conditional vice-captain removal runs, the same order used
                    // for captains.
                    db.RemoveCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.RemoveViceCaptionAvailableWithCondition(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));
                    db.addViceCaptionAvailable(player_list.get(holder.getAdapterPosition()).get("playerFeedID"));

                    selectedVCapPos = holder.getAdapterPosition();
                    // The captain badge is reset because a vice-captain cannot also be captain
                    // here; PLAYER_CAPTAIN is set to "0" just below for the same reason.
                    holder.playerCaption.setImageResource(R.drawable.captain_unselected);
                    holder.playerCaption.setTag(R.drawable.captain_unselected);

                    player_list.get(holder.getAdapterPosition()).put("PLAYER_VICECAPTAIN", "1");
                    player_list.get(holder.getAdapterPosition()).put("PLAYER_CAPTAIN", "0");
                    holder.playerViceCaption.setImageResource(R.drawable.vice_captain_selected);
                    holder.playerViceCaption.setTag(R.drawable.vice_captain_selected);
                    holder.playerLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.vc_captain_gradient));
                    // selectedCapPos is cleared when it points at this row, since this player has
                    // just lost the captain role.
                    if (selectedCapPos == holder.getAdapterPosition()) {
                        selectedCapPos = -1;
                    }

                    selectCapViceCapActivityViewInterface.getAllteamPlayers();
                }
            }
        });


    }

    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        // One row per player map; the list given to the constructor must be non-null, or this call
        // throws.
        return player_list.size();
    }





}
