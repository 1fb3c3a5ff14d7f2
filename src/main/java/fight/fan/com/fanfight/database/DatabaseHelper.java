/*
 * Stores the app's local data in SQLite: the signed-in user, raw squad strings per match, a
 * match's player pool with the user's picks, per-role team limits, cached contests and each
 * player's recent match points. The insert methods flatten server models into rows, and the query
 * methods rebuild lists, maps, counts or sums from those rows. The player pool in user_team and
 * the role limits in team_composition1 work as a pair. Limits must be loaded before players are
 * inserted, because each player row copies its role's limits at insert time. A selection change
 * updates the flag in user_team and, separately, the role count in team_composition1. Several
 * readers close the helper's database when they finish, so the next call opens it again through
 * the helper.
 */
package fight.fan.com.fanfight.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.Last5MatchesData;
import fight.fan.com.fanfight.web_services.model.PlayerRoleMinimum;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * None of the tables declares a primary key, and only user_token carries a UNIQUE constraint, so
 * every other table accepts duplicate rows and avoiding them is left to the callers' clear and
 * insert order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    // Logcat tag
    private static final String LOG = "DatabaseHelper";

    // Database Version
    private static final int DATABASE_VERSION = 16;

    // Database Name
    private static final String DATABASE_NAME = "FanFight";

    // Table Names
    private static final String TABLE_USER = "user_table";
    /**
     * Table names are used both by onCreate and by the DROP statements in onUpgrade. A table added
     * here must also be dropped there, or a version bump will fail when onCreate tries to create a
     * table that still exists.
     */
    private static final String MATCH_SQUAD="match_squad";
    /**
     * Holds the whole player pool for the current match, not only the user's picks; the
     * is_selected_by_user column marks which rows are picked.
     */
    private static final String USER_TEAM="user_team";
    /**
     * One row per player role, holding its minimum, maximum and how many of that role are
     * currently picked; rows are matched to players only through the shared player_role value.
     */
    private static final String TEAM_COMPOSITION ="team_composition1";
    private static final String ALL_CONTEST ="all_contest";
    /**
     * Per-player history rows keyed by playerFeedID; the match itself is known only through the
     * stored matchDetails text.
     */
    private static final String LAST5MATCH ="last_matches";


    // USER Table - column names
    private static final String USER_TOKEN = "user_token";
    /**
     * user_name is NOT NULL in the schema, so an insertUSER call with a null name does not store a
     * row.
     */
    private static final String USER_NAME = "user_name";
    private static final String USER_USERNAME = "user_username";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_MOBILE = "user_mobile";
    private static final String USER_AVATAR= "user_avatar";
    private static final String USER_ROLE= "user_role";
    private static final String USER_FACEBOOKID = "user_facebookid";
    private static final String USER_GOOGLEID = "user_googleid";
    private static final String USER_STATUS ="user_status";
    private static final String USER_TOTALCOUNT ="user_totalcount";
    private static final String USER_LEVEL ="user_level";
    private static final String USER_USERTOTALBONUS ="user_totalbonous";
    private static final String USER_EMAILVERIFIED="user_emailverified";
    private static final String USER_USERTOTALDEPOSITE ="user_totaldeposite";
    private static final String USER_USERTOTALWINNINGS ="user_totalwinnings";
    private static final String USER_USERWALLETTOTAL ="user_walletTotal";
    private static final String USER_CREATEDAT ="user_createdat";
    private static final String USER_UPDATEEDAT ="user_updatedat";

    //Matches Squad - colum names
    private static final String Match_FEEDID="match_feedid";
    /**
     * Same text as the MATCH_SQUAD table name: the squad column in that table is named after the
     * table itself.
     */
    private static final String Match_SQUAD="match_squad";

    //USER TEAM - colum names
    private static final String PLAYER_FEEDID="player_feedid";
    private static final String PLAYER_NAME="player_name";
    private static final String PLAYER_CLUBNAME="player_clubname";
    private static final String PLAYER_CREDITS="player_credits";
    private static final String PLAYER_AVATAR="player_avatar";
    private static final String PLAYER_ROLE="player_role";
    private static final String PLAYER_TEAMTYPE="player_TeamType";
    /**
     * Holds whatever string insertTeamsPlayers receives as its last argument; the readers only
     * hand it back through setFlag.
     */
    private static final String flag="flag";
    private static final String LAST_PLAYED="last_played";
    /**
     * Stored as the text "true" or "false", or NULL for rows from insertMatchPlayer; every
     * selection query compares it with the literal 'true'.
     */
    private static final String PLAYER_SELECTEDBYUSER="is_selected_by_user";
    private static final String PLAYER_POINTS="player_points";
    private static final String PERCENTAGESELECTION="playerselectionpercentage";
    /**
     * INTEGER column with a default of 0. The captain setters write "1" or "0", and the readers
     * treat "1" or "true" as set.
     */
    private static final String PLAYER_CAPTAIN="player_captain";
    private static final String PLAYER_VICECAPTAIN="player_vicecaptain";
    /**
     * Captain and vice-captain selection percentages are kept as TEXT and passed back out as
     * strings by getSelectedPLayerByRole and getAllPlayerList.
     */
    private static final String USER_CAPTAIN_SELECTION="captain_selection";
    private static final String USER_VICECAPTAIN_SELECTION="vicecaptain_selection";
    /**
     * Compared as text with the playing11 argument of getPlayingEleven, so a row is listed there
     * only when its stored value matches that string exactly.
     */
    private static final String PLAYER_PLAYING11="playing11";



    //TEAM COMPOSTION ROLES - colum names
    private static final String PLAYER_MIN="player_min";
    /**
     * player_min, player_max and player_selected_count exist in both user_team and
     * team_composition1. Only the team_composition1 copies change after insert; the user_team
     * copies stay as they were when the player was inserted.
     */
    private static final String PLAYER_MAX="player_max";
    private static final String PLAYER_ROLE_NAME="player_role_name";
    private static final String PLAYER_SELECTED_COUNT="player_selected_count";

    /**
     * Column names for all_contest, one for each field that insertContest writes. These same names
     * are the values getAllContest accepts as its columnName argument.
     */
    private static final String poolAmount = "poolAmount";
    private static final String meJoinedPool = "meJoinedPool";
    private static final String poolFreeEntry = "poolFreeEntry";
    private static final String poolBeginner = "poolBeginner";
    private static final String poolBonusPercentage = "poolBonusPercentage";
    private static final String poolCode = "poolCode";
    private static final String poolMatchFeedID = "poolMatchFeedID";
    private static final String poolCreatedByUser = "poolCreatedByUser";
    private static final String poolCreatedByUserType = "poolCreatedByUserType";
    private static final String poolCreatedDateTime = "poolCreatedDateTime";
    private static final String poolCurrentLeaderUser = "poolCurrentLeaderUser";
    private static final String poolEntryFee = "poolEntryFee";
    private static final String poolID = "poolID";
    private static final String poolMatchStartDateTime = "poolMatchStartDateTime";
    private static final String poolMatchVsDetails = "poolMatchVsDetails";
    private static final String poolName = "poolName";
    private static final String poolNumberOfWinners = "poolNumberOfWinners";
    private static final String poolPaymentSplitType = "poolPaymentSplitType";
    private static final String poolStatus = "poolStatus";
    private static final String poolTotalUsersCount = "poolTotalUsersCount";
    private static final String poolType = "poolType";
    private static final String poolUpdatedDateTime = "poolUpdatedDateTime";
    private static final String poolUsersParticipatingCount = "poolUsersParticipatingCount";
    private static final String poolWalletEntry = "poolWalletEntry";
    /**
     * Holds the rank list as a Gson JSON string, which getAllContest decodes back into
     * List<RankSystem>.
     */
    private static final String rankSystem = "rankSystem";
    private static final String totalCount = "totalCount";
    /**
     * Declared TEXT NOT NULL, so this is an ordinary column filled from the contest model, not
     * SQLite's rowid alias (that needs INTEGER PRIMARY KEY).
     */
    private static final String ID = "_id";
    private static final String poolReward = "poolReward";
    private static final String gadgetImage = "gadgetImage";
    private static final String revisedEnty = "revisedEnty";


    /**
     * Column names of last_matches; playerFeedID is the lookup key that getPlayerLastPlayed
     * filters on.
     */
    private static final String playerFeedID="playerFeedID";
    private static final String playerPreviousMatchPoints="playerPreviousMatchPoints";
    private static final String matchDetails="matchDetails";




    /**
     * One Gson instance is shared by insertContest, which writes the rank system JSON, and
     * getAllContest, which reads it back.
     */
    Gson gson;

    Context mcontext;
    /**
     * The constructor only records the database name and version. The file is created or upgraded
     * on the first getReadableDatabase or getWritableDatabase call, which runs onCreate or
     * onUpgrade at that point.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mcontext=context;
        gson = new Gson();
    }

    /**
     * Runs when the database file is first created, and again from onUpgrade after every table has
     * been dropped; it builds all six tables in one pass.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // user_token is the only UNIQUE column in the schema, so a second user with the same token
        // is refused; all numeric account fields, such as the wallet totals, are kept as TEXT.
        String CREATE_USER_TABLE = " CREATE TABLE " + TABLE_USER + " (" +

                USER_TOKEN + " TEXT NOT NULL UNIQUE, " + USER_NAME + " TEXT NOT NULL, " + USER_USERNAME + " TEXT," +
                USER_EMAIL + " TEXT, " +  USER_MOBILE + " TEXT," +  USER_AVATAR + " TEXT ," + USER_ROLE  + " TEXT," +
                USER_FACEBOOKID + " TEXT ," + USER_GOOGLEID  + " TEXT," +  USER_STATUS + " TEXT ," + USER_LEVEL  + " TEXT," +
                USER_USERTOTALBONUS + " TEXT ," + USER_EMAILVERIFIED  + " TEXT," +  USER_USERTOTALDEPOSITE + " TEXT ," + USER_USERTOTALWINNINGS  + " TEXT," +
                USER_USERWALLETTOTAL + " TEXT," +  USER_CREATEDAT + " TEXT ," + USER_UPDATEEDAT  + " TEXT," + USER_TOTALCOUNT + " TEXT" +


                ");";

        db.execSQL(CREATE_USER_TABLE);



        // match_feedid is not unique: repeated insertMatchSquad calls for one match add more rows,
        // and getPlayerListByMatchID returns all of them.
        String CREATE_MATCH_SQUAD_TABLE = " CREATE TABLE " + MATCH_SQUAD + " (" +

                Match_FEEDID + " TEXT NOT NULL, " + Match_SQUAD + " TEXT" +


                ");";

        db.execSQL(CREATE_MATCH_SQUAD_TABLE);



        // Credits, points and selection percentage are REAL columns. Captain, vice-captain and the
        // three limit columns are INTEGER with a default of 0, which applies when an insert leaves
        // them out, as insertMatchPlayer does for the limits.
        String CREATE_USER_TEAM_TABLE = " CREATE TABLE " + USER_TEAM + " (" +

                PLAYER_FEEDID + " TEXT NOT NULL, " + PLAYER_NAME + " TEXT, " + PLAYER_CLUBNAME + " TEXT," +
                PLAYER_CREDITS + " REAL, " +  PLAYER_AVATAR + " TEXT," +  PLAYER_ROLE + " TEXT ," + PLAYER_TEAMTYPE  + " TEXT," +
                PLAYER_PLAYING11 + " TEXT ," + USER_CAPTAIN_SELECTION  + " TEXT," +  USER_VICECAPTAIN_SELECTION + " TEXT ," + flag  + " TEXT," +
                LAST_PLAYED + " TEXT," +  PLAYER_SELECTEDBYUSER + " TEXT ," + PLAYER_POINTS  + " REAL," + PERCENTAGESELECTION + " REAL," +
                PLAYER_CAPTAIN + " INTEGER DEFAULT 0," + PLAYER_MIN  + " INTEGER DEFAULT 0,"+ PLAYER_MAX  + " INTEGER DEFAULT 0,"+  PLAYER_SELECTED_COUNT  + " INTEGER DEFAULT 0,"+PLAYER_VICECAPTAIN + " INTEGER DEFAULT 0"+


                ");";

        db.execSQL(CREATE_USER_TEAM_TABLE);

        // player_role is not unique. Calling addMinMaxPlayer twice for one role without
        // clearTeamComposition leaves two rows, and updateSelectedRoleCount then writes to both of
        // them.
        String CREATE_TEAM_COMPOSITION_TABLE = " CREATE TABLE " + TEAM_COMPOSITION + " (" +

                PLAYER_MIN + " INTEGER DEFAULT 0, " + PLAYER_MAX + " INTEGER DEFAULT 0, " + PLAYER_ROLE + " TEXT ," + PLAYER_ROLE_NAME + " TEXT ,"+ PLAYER_SELECTED_COUNT + " INTEGER DEFAULT 0"+


                ");";

        db.execSQL(CREATE_TEAM_COMPOSITION_TABLE);

        // Amount, fee, winner and total-user columns are INTEGER, while flags, dates, reward text
        // and the rank system JSON are TEXT; getAllContest parses most of them back into numbers
        // or booleans.
        String CREATE_ALL_CONTEST_TABLE = " CREATE TABLE " + ALL_CONTEST + " (" +

                ID + " TEXT NOT NULL, " + poolAmount + " INTEGER, " + meJoinedPool + " TEXT,"+poolFreeEntry + " TEXT,"+
                poolBeginner + " TEXT,"+poolBonusPercentage + " TEXT,"+poolCode + " TEXT,"+poolCreatedByUser + " TEXT,"+
                poolCreatedByUserType + " TEXT,"+poolCreatedDateTime + " TEXT,"+poolCurrentLeaderUser + " TEXT,"+
                poolEntryFee + " INTEGER,"+poolID + " TEXT,"+poolMatchFeedID + " TEXT,"+poolMatchStartDateTime + " TEXT,"+poolMatchVsDetails + " TEXT,"
                +poolName + " TEXT,"+poolNumberOfWinners + " INTEGER,"+poolPaymentSplitType + " TEXT,"+gadgetImage + " TEXT,"
                +poolStatus + " TEXT,"+poolTotalUsersCount + " INTEGER,"+poolType + " TEXT,"+poolUpdatedDateTime + " TEXT,"+revisedEnty + " TEXT,"
                +poolUsersParticipatingCount + " TEXT,"+poolWalletEntry + " TEXT,"+rankSystem + " TEXT,"+poolReward + " TEXT,"+
                totalCount + " TEXT"+

                ");";

        db.execSQL(CREATE_ALL_CONTEST_TABLE);

        // There is no NOT NULL or unique constraint here, so inserting the same player's history
        // again appends new rows instead of replacing the old ones.
        String CREATE_LAST5_MATCH_TABLE = " CREATE TABLE " + LAST5MATCH + " (" +

                playerFeedID+ " TEXT, " + playerPreviousMatchPoints+ " TEXT, "+ matchDetails+ " TEXT"+

                ");";

        db.execSQL(CREATE_LAST5_MATCH_TABLE);
    }

    /**
     * Called when DATABASE_VERSION is higher than the stored version. It drops every table with
     * its data instead of migrating, so the saved user, squads, pool, limits and contests are all
     * lost and have to be loaded again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // on upgrade drop older tables
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + MATCH_SQUAD);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + USER_TEAM);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ALL_CONTEST);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + LAST5MATCH);


        // The order of the drops does not matter, as long as all six happen before onCreate. Its
        // CREATE TABLE statements have no IF NOT EXISTS and would fail on a table that is still
        // present.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TEAM_COMPOSITION);

        // create new tables
        onCreate(sqLiteDatabase);
    }





    /**
     * Writes one user row from nineteen string fields. SQLiteDatabase.insert signals a UNIQUE
     * clash on user_token, or a null user_name, by returning -1 instead of throwing. That result
     * is ignored here, so replacing the saved user needs clearUser first.
     */
    public void insertUSER(final String User_Token, String User_Name, String User_Username, String User_Email,String User_Mobile,
                           String User_Avatar, String User_Role, String User_Facebookid, String User_Googleid,
                           String User_Status,String User_Level, String User_TotalBonous,String User_EmailVerified,
                           String User_TotalDeposite,String User_TotalWinning,String User_WalletTotal, String User_CreatedAt,String User_UpdatedAt,String User_TotalCount){



        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(USER_TOKEN, User_Token);
        contentValues.put(USER_NAME,User_Name);
        contentValues.put(USER_USERNAME,User_Username );
        contentValues.put(USER_EMAIL,User_Email );
        contentValues.put(USER_MOBILE,User_Mobile);
        contentValues.put(USER_AVATAR, User_Avatar);
        contentValues.put(USER_ROLE,User_Role );
        contentValues.put(USER_FACEBOOKID,User_Facebookid );
        contentValues.put(USER_GOOGLEID,User_Googleid);
        contentValues.put(USER_STATUS, User_Status);
        contentValues.put(USER_LEVEL,User_Level);
        contentValues.put(USER_USERTOTALBONUS,User_TotalBonous );
        contentValues.put(USER_EMAILVERIFIED,User_EmailVerified );
        contentValues.put(USER_USERTOTALDEPOSITE,User_TotalDeposite);
        contentValues.put(USER_USERTOTALWINNINGS, User_TotalWinning);
        contentValues.put(USER_USERWALLETTOTAL,User_WalletTotal);
        contentValues.put(USER_CREATEDAT,User_CreatedAt );
        contentValues.put(USER_UPDATEEDAT,User_UpdatedAt );
        contentValues.put(USER_TOTALCOUNT,User_TotalCount);



        db.insert(TABLE_USER, null, contentValues);
    }

    /**
     * Appends one squad string for a match. Earlier rows for the same feed ID stay in place until
     * clearMatchSquad removes them.
     */
    public void insertMatchSquad(String Match_FeedID,String Match_Squad){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(Match_FEEDID, Match_FeedID);
        contentValues.put(Match_SQUAD,Match_Squad);
        db.insert(MATCH_SQUAD, null, contentValues);
    }
    /**
     * Returns every squad string stored for the match, in cursor order, and an empty list for an
     * unknown match. Unlike several readers below, it leaves the database open.
     */
    public ArrayList<String> getPlayerListByMatchID(String matchID){
        SQLiteDatabase db=getWritableDatabase();


        String selectQuery = "SELECT * from "+MATCH_SQUAD +" where "+Match_FEEDID+"=?";
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(matchID) });
        ArrayList<String> playerArrayList=new ArrayList<>();

        // moveToFirst returns false on an empty result, which skips the do-while and leaves the
        // list empty.
        if (c.moveToFirst()) {
            do {
                String playerDetails=c.getString(c.getColumnIndex(Match_SQUAD));
                playerArrayList.add(playerDetails);
            } while (c.moveToNext());
        }



        c.close();

        return playerArrayList;



    }
    /**
     * Turns one player model into an unselected user_team row and also appends its recent-match
     * history to last_matches. The role's selected count, minimum and maximum are copied from
     * team_composition1 at this moment. If addMinMaxPlayer has not run for that role, all three
     * are stored as 0. Later changes to the role count are not carried into these copies.
     */
    public void insertTeamsPlayers(String teamName,String matchFeedID, PlayersArray playersArray,String falg){

        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(PLAYER_FEEDID, playersArray.getPlayerFeedID());
        contentValues.put(PLAYER_NAME,playersArray.getPlayerName());
        contentValues.put(PLAYER_CLUBNAME,playersArray.getPlayerClubName());
        contentValues.put(PLAYER_CREDITS,playersArray.getPlayerCredits());
        contentValues.put(PLAYER_AVATAR, playersArray.getPlayerImage());
        contentValues.put(PLAYER_ROLE,playersArray.getPlayerRole());
        // The caller's team name, not a field of the player model, fills player_TeamType.
        contentValues.put(PLAYER_TEAMTYPE,teamName );
        contentValues.put(PLAYER_PLAYING11,playersArray.getPlayerInStarting11());
        contentValues.put(flag,falg);
        contentValues.put(USER_CAPTAIN_SELECTION,playersArray.getPlayerSelectionPercentageAsCaptain());
        contentValues.put(USER_VICECAPTAIN_SELECTION, playersArray.getPlayerSelectionPercentageAsViceCaptain());
        // Each of these three lookups queries team_composition1 through the same helper. None of
        // them closes the database, so the handle fetched above is still open for the insert at
        // the end.
        contentValues.put(PLAYER_SELECTED_COUNT, getPlayerSelectedCount(playersArray.getPlayerRole()));
        contentValues.put(PLAYER_MIN, getMinLimit(playersArray.getPlayerRole()));
        contentValues.put(PLAYER_MAX, getMaxLimit(playersArray.getPlayerRole()));

        contentValues.put(LAST_PLAYED, playersArray.getLastMatchPlayed());

        // The history rows are written separately from the player row below; the inserts are
        // independent, with no transaction around them.
        insertLastMatchDetails(playersArray.getLast5MatchesData());

        // If reading the points from the model throws, 0 is stored instead, so the row still has a
        // number for the points sort.
        try {

            contentValues.put(PLAYER_POINTS,playersArray.getPlayerPoints());

        }catch (Exception e){
            contentValues.put(PLAYER_POINTS,0);

        }
        // The selection percentage gets the same fallback: if the getter throws, 0 goes into the
        // REAL column that the percentage sort casts.
        try{
            contentValues.put(PERCENTAGESELECTION,playersArray.getPlayerSelectionPercentage());

        }catch (Exception e){
            contentValues.put(PERCENTAGESELECTION,0);

        }
        // Every freshly loaded player starts unselected; addToTeamSlectedPlayer switches the flag
        // to "true" later.
        contentValues.put(PLAYER_SELECTEDBYUSER,"false");
        db.insert(USER_TEAM, null, contentValues);

    }

    /**
     * Appends one last_matches row for each entry in the list. A null list is skipped and an empty
     * one writes nothing. Existing rows for the same player are not removed; only clearMatchPlayer
     * empties this table.
     */
    public void insertLastMatchDetails(List<Last5MatchesData> last5MatchesDataList){

        if(last5MatchesDataList!=null){
            SQLiteDatabase db=getWritableDatabase();

            for (Last5MatchesData last5MatchesData:last5MatchesDataList){


                ContentValues contentValues = new ContentValues();
                contentValues.put(playerFeedID, last5MatchesData.getPlayerFeedID());
                contentValues.put(playerPreviousMatchPoints,last5MatchesData.getPlayerPreviousMatchPoints());
                contentValues.put(matchDetails,last5MatchesData.getMatchDetails());
                db.insert(LAST5MATCH, null, contentValues);



            }
        }
    }
    /**
     * Rebuilds the history entries stored for one player feed ID in cursor order, and returns an
     * empty list for an unknown ID. The finally block closes the helper's database, so the next
     * get...Database call opens it again.
     */
    public List<Last5MatchesData> getPlayerLastPlayed(String feedID){

        List<Last5MatchesData> last5MatchesDataList=new ArrayList<>();
        String selectQuery = "SELECT * from "+LAST5MATCH +" where "+playerFeedID+"=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(feedID) });

        try{
            if (c.moveToFirst()) {
                do {

                    Last5MatchesData last5MatchesData=new Last5MatchesData();
                    last5MatchesData.setPlayerFeedID(c.getString(c.getColumnIndex(playerFeedID)));
                    last5MatchesData.setMatchDetails(c.getString(c.getColumnIndex(matchDetails)));
                    last5MatchesData.setPlayerPreviousMatchPoints(c.getString(c.getColumnIndex(playerPreviousMatchPoints)));
                    last5MatchesDataList.add(last5MatchesData);

                } while (c.moveToNext());
            }
            c.close();
        }finally {
            db.close();
        }


        return last5MatchesDataList;
    }
    /**
     * Adds a pool row from loose strings without setting is_selected_by_user, playing11, flag or
     * the percentage columns. The selection flag stays NULL, so the row matches neither the 'true'
     * filters nor getPlayingEleven's playing11 filter. It still appears in getPayerByRole's plain
     * role query.
     */
    public void insertMatchPlayer(String playerFeedID,String playerNmae,String clubName,String playerCredits,String playerAvatar,String playerTole,String teamName,String playerPoints){

        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(PLAYER_FEEDID, playerFeedID);
        contentValues.put(PLAYER_NAME,playerNmae);
        contentValues.put(PLAYER_CLUBNAME,clubName);
        contentValues.put(PLAYER_CREDITS,playerCredits);
        contentValues.put(PLAYER_AVATAR, playerAvatar);
        contentValues.put(PLAYER_ROLE,playerTole);
        contentValues.put(PLAYER_TEAMTYPE,teamName );
        contentValues.put(PLAYER_POINTS,playerPoints);
        db.insert(USER_TEAM, null, contentValues);
    }
    /**
     * Same row shape as insertMatchPlayer, plus the captain and vice-captain values, and the row
     * is stored already selected. It therefore counts toward every 'true' query at once, but no
     * team_composition1 count is changed.
     */
    public void insertALLMatchPlayer(String playerFeedID,String playerNmae,String clubName,String playerCredits,String playerAvatar,String playerTole,String teamName,String playerPoints,String captain,String viceCaptain){

        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(PLAYER_FEEDID, playerFeedID);
        contentValues.put(PLAYER_NAME,playerNmae);
        contentValues.put(PLAYER_CLUBNAME,clubName);
        contentValues.put(PLAYER_CREDITS,playerCredits);
        contentValues.put(PLAYER_AVATAR, playerAvatar);
        contentValues.put(PLAYER_ROLE,playerTole);
        contentValues.put(PLAYER_TEAMTYPE,teamName );
        contentValues.put(PLAYER_POINTS,playerPoints);
        contentValues.put(PLAYER_CAPTAIN,captain);
        contentValues.put(PLAYER_VICECAPTAIN,viceCaptain);
        contentValues.put(PLAYER_SELECTEDBYUSER,"true");
        contentValues.put(PLAYER_SELECTEDBYUSER,"true");

        db.insert(USER_TEAM, null, contentValues);
    }

    /**
     * Counts the selected players whose club name equals the argument. The filter uses
     * player_clubname, not the player_TeamType value set by insertTeamsPlayers; SELECT * is
     * fetched only for its row count.
     */
    public int getPlayerCountBYTeamName(String teamName) {
        SQLiteDatabase db=getReadableDatabase();
        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_CLUBNAME+" =? and "+PLAYER_SELECTEDBYUSER+"='true'";
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(teamName) });
        int count = c.getCount();
        c.close();
        return count;


    }
    /**
     * Counts selected players of one role straight from user_team. This is separate from the count
     * in team_composition1, so the two differ whenever only one side is updated for a selection
     * change.
     */
    public int getPlayerCountBYPlayerRole(String playerRole) {
        SQLiteDatabase db=getReadableDatabase();
        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" =? and "+PLAYER_SELECTEDBYUSER+" ='true'";
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(playerRole) });
        int count = c.getCount();
        c.close();
        return count;


    }
    /**
     * Counts pool rows for a feed ID whether or not the player is selected; a result above 1 means
     * the player was inserted more than once.
     */
    public int getPlayerCountBYPlayerFeedID(String playerFeedID) {
        SQLiteDatabase db=getReadableDatabase();
        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_FEEDID+" =?";
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(playerFeedID) });
        int count = c.getCount();
        c.close();
        return count;


    }
    /**
     * Size of the user's current pick, counted from the 'true' flags across all roles.
     */
    public int getPlayerCountAllPlayer() {
        SQLiteDatabase db=getReadableDatabase();
        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_SELECTEDBYUSER+" ='true'";
        Cursor c = db.rawQuery(selectQuery, null);
        int count = c.getCount();
        c.close();
        return count;


    }
    /**
     * Removes every user_team row with this feed ID and returns true when at least one row was
     * deleted. The player's last_matches rows and the role counts are left unchanged.
     */
    public boolean deleteMatchPlayer(String feedID){

        SQLiteDatabase db=getWritableDatabase();

        return  db.delete(USER_TEAM, PLAYER_FEEDID +"=?", new String[] { String.valueOf(feedID) }) > 0;

    }
    /**
     * Returns the selected players as string maps keyed by the constant names, for example
     * "PLAYER_CREDITS". The argument "all" returns every selected player; any other value is used
     * as the role to filter on. A null argument throws on equals before any query runs, and the
     * database is closed afterwards.
     */
    public ArrayList<HashMap<String,String>> getAllPlayerList(String selectedValue){
        SQLiteDatabase db=getWritableDatabase();

        ArrayList<HashMap<String,String>> allPlayerList=new ArrayList<>();
        if (db.isOpen()) {
            String selectQuery;
            Cursor c;
            try {

                if(selectedValue.equals("all")){
                    selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_SELECTEDBYUSER+"='true'";
                    c = db.rawQuery(selectQuery, null);

                }else{
                    selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_SELECTEDBYUSER+"='true' and "+PLAYER_ROLE+" =?";
                    c = db.rawQuery(selectQuery, new String[] { selectedValue });

                }
                if (c.moveToFirst()) {
                    do {
                        HashMap<String,String> player=new HashMap<>();
                        player.put("PLAYER_FEEDID",c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                        player.put("PLAYER_NAME",c.getString(c.getColumnIndex(PLAYER_NAME)));
                        player.put("PLAYER_CLUBNAME",c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                        // getString on the REAL credits column gives its text form, so a stored 9
                        // comes back as "9.0".
                        player.put("PLAYER_CREDITS",c.getString(c.getColumnIndex(PLAYER_CREDITS)));
                        player.put("PLAYER_AVATAR",c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                        player.put("PLAYER_ROLE",c.getString(c.getColumnIndex(PLAYER_ROLE)));
                        player.put("PLAYER_CAPTAIN",c.getString(c.getColumnIndex(PLAYER_CAPTAIN)));
                        player.put("PLAYER_VICECAPTAIN",c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)));
                        player.put("PLAYER_TEAMTYPE",c.getString(c.getColumnIndex(PLAYER_TEAMTYPE)));
                        player.put("PLAYER_POINTS",c.getString(c.getColumnIndex(PLAYER_POINTS)));
                        player.put("VICECAPTAIN_SELECTION",c.getString(c.getColumnIndex(USER_VICECAPTAIN_SELECTION)));
                        player.put("CAPTAIN_SELECTION",c.getString(c.getColumnIndex(USER_CAPTAIN_SELECTION)));

                        allPlayerList.add(player);
                    } while (c.moveToNext());
                }

                c.close();
            }finally {
                db.close();

            }}


        return allPlayerList;
    }
    /**
     * Returns the club of a selected player with this feed ID. If there are duplicates, the last
     * row read wins. Null comes back when the player is absent or not selected. The database is
     * closed afterwards.
     */
    public String getPlayerClubNameByFeedId(String playerFeedID){
        SQLiteDatabase db=getWritableDatabase();
        String player_ClubName=null;
        if (db.isOpen()) {
            String selectQuery;

            try{
                selectQuery = "SELECT "+PLAYER_CLUBNAME +" from "+USER_TEAM +" where "+PLAYER_FEEDID+" = ? and "+PLAYER_SELECTEDBYUSER+" = 'true' ";

            Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(playerFeedID) });

            if (c.moveToFirst()) {
                do {
                    player_ClubName=c.getString(c.getColumnIndex(PLAYER_CLUBNAME));

                } while (c.moveToNext());
            }

            c.close();}
            finally {
                db.close();
            }
        }


        return player_ClubName;
    }
    /**
     * Unlike the club lookup above, this ignores the selection flag, so it finds the role of any
     * pool player; it returns null when the ID is absent.
     */
    public String getPlayerRoleyFeedId(String feedId){
        String player_role=null;
        String selectQuery = "SELECT "+PLAYER_ROLE +" from "+USER_TEAM +" where "+PLAYER_FEEDID+"=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(feedId) });
        try{
            if (c.moveToFirst()) {
                do {
                    player_role=c.getString(c.getColumnIndex(PLAYER_ROLE));

                } while (c.moveToNext());
            }

            c.close();
        }finally {
            db.close();
        }


        return player_role;

    }
    /**
     * Builds PoolTeamAllPlayer objects for the selected players, including the playing11 text and
     * parsed captain and vice-captain flags, then closes the database.
     */
    public List<PoolTeamAllPlayer> getAllSelectedPlayer(){
        SQLiteDatabase db=getWritableDatabase();
        List<PoolTeamAllPlayer> allPlayerList=new ArrayList<>();
        if (db.isOpen()) {
            try{

                String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_SELECTEDBYUSER+" = 'true' ";
                Cursor c = db.rawQuery(selectQuery, null);
                if (c.moveToFirst()) {
                    do {
                        PoolTeamAllPlayer player=new PoolTeamAllPlayer();
                        HashMap<String,String> playering11_status=new HashMap<>();
                        player.setPlayerFeedID(c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                        player.setPlayerName(c.getString(c.getColumnIndex(PLAYER_NAME)));
                        player.setPlayerClubName(c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                        // Double.parseDouble needs a non-null credit value; a selected row stored
                        // without credits throws here and ends the whole read.
                        player.setPlayerCredits(Double.parseDouble(c.getString(c.getColumnIndex(PLAYER_CREDITS))));
                        player.setPlayerImage(c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                        player.setPlayerRole(c.getString(c.getColumnIndex(PLAYER_ROLE)));
                        // Boolean.parseBoolean treats "1" as false, so these first two setter
                        // calls are overwritten by the checks below, which accept "true" or "1". A
                        // NULL captain or vice-captain value, possible when insertALLMatchPlayer
                        // receives null, throws on equalsIgnoreCase.
                        player.setPlayerCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_CAPTAIN))));
                        player.setPlayerViceCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN))));
                        player.setPlayerMatchPoints(c.getString(c.getColumnIndex(PLAYER_POINTS)));
                        player.setPlaying11(c.getString(c.getColumnIndex(PLAYER_PLAYING11)));
                        if(c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("true")||c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("1")){
                            player.setPlayerCaptain(true);
                        }else{
                            player.setPlayerCaptain(false);

                        }
                        if(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("true")||c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("1")){
                            player.setPlayerViceCaptain(true);
                        }else{
                            player.setPlayerViceCaptain(false);

                        }


                        allPlayerList.add(player);
                    } while (c.moveToNext());
                }

                c.close();
            }finally {
                db.close();
            }}


        return allPlayerList;
    }


    /**
     * Runs the same query and mapping as getAllSelectedPlayer, except that the playing11 value is
     * not copied onto the objects.
     */
    public List<PoolTeamAllPlayer> getSelectedPlayerForEditEvent(){
        SQLiteDatabase db=getWritableDatabase();
        List<PoolTeamAllPlayer> allPlayerList=new ArrayList<>();
        if (db.isOpen()) {
            try{

                String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_SELECTEDBYUSER+"='true' ";
                Cursor c = db.rawQuery(selectQuery, null);
                if (c.moveToFirst()) {
                    do {
                        PoolTeamAllPlayer player=new PoolTeamAllPlayer();
                        HashMap<String,String> playering11_status=new HashMap<>();
                        player.setPlayerFeedID(c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                        player.setPlayerName(c.getString(c.getColumnIndex(PLAYER_NAME)));
                        player.setPlayerClubName(c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                        player.setPlayerCredits(Double.parseDouble(c.getString(c.getColumnIndex(PLAYER_CREDITS))));
                        player.setPlayerImage(c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                        player.setPlayerRole(c.getString(c.getColumnIndex(PLAYER_ROLE)));
                        player.setPlayerCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_CAPTAIN))));
                        player.setPlayerViceCaptain(Boolean.parseBoolean(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN))));
                        player.setPlayerMatchPoints(c.getString(c.getColumnIndex(PLAYER_POINTS)));
                        if(c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("true")||c.getString(c.getColumnIndex(PLAYER_CAPTAIN)).equalsIgnoreCase("1")){
                            player.setPlayerCaptain(true);
                        }else{
                            player.setPlayerCaptain(false);

                        }
                        if(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("true")||c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)).equalsIgnoreCase("1")){
                            player.setPlayerViceCaptain(true);
                        }else{
                            player.setPlayerViceCaptain(false);

                        }

                        allPlayerList.add(player);
                    } while (c.moveToNext());
                }

                c.close();
            }finally {
                db.close();
            }}


        return allPlayerList;
    }
    /**
     * Adds up the credits of the selected players as a float. For example, picks worth 9.0, 8.5
     * and 10.0 give 27.5, and no picks give 0. Float.parseFloat throws on a selected row with NULL
     * credits.
     */
    public Float getAllPlayerCredits(){
        SQLiteDatabase db=getWritableDatabase();
        float selectedPlayerCredit=0;
        List<String> allPlayerCredit=new ArrayList<>();
        if (db.isOpen()) {
            try{

            String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_SELECTEDBYUSER+"='true' ";

            Cursor c = db.rawQuery(selectQuery, null);

            if (c.moveToFirst()) {
                do {
                    float i=Float.parseFloat(c.getString(c.getColumnIndex(PLAYER_CREDITS)));
                    selectedPlayerCredit =selectedPlayerCredit+i;
                } while (c.moveToNext());
            }

            c.close();
            }finally {
                db.close();
            }}


        return selectedPlayerCredit;
    }
    /**
     * Counts rows whose captain flag is 1 across the whole pool, not only selected players, so a
     * flag left on a deselected player still counts.
     */
    public int getCaptionAvailableInTeam() {
        SQLiteDatabase db=getReadableDatabase();

        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_CAPTAIN+"='1'";
        Cursor c = db.rawQuery(selectQuery, null);

        int count=c.getCount();

        c.close();
        return count;

    }
    /**
     * Same count for the vice-captain flag, also across the whole pool.
     */
    public int getViceCaptionAvailableInTeam() {
        SQLiteDatabase db=getReadableDatabase();

        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_VICECAPTAIN+"='1'";
        Cursor c = db.rawQuery(selectQuery, null);

        int count=c.getCount();

        c.close();
        return count;

    }
    /**
     * Returns 1 or more when this feed ID currently holds the captain flag and 0 otherwise; only
     * the row count matters, whatever column is selected.
     */
    public int getSameCaptionAvailable(String PLAYER_FEEDID1){
        SQLiteDatabase db=getReadableDatabase();

        String selectQuery = "SELECT "+PLAYER_ROLE+" from "+USER_TEAM +" where "+PLAYER_FEEDID+"=? and "+PLAYER_CAPTAIN+"='1'";
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(PLAYER_FEEDID1) });

        int count=c.getCount();

        c.close();
        return count;
    }
    /**
     * Vice-captain version of the check above; the result is the number of rows for this feed ID
     * with the flag set.
     */
    public int getSameViceCaptionAvailable(String PLAYER_FEEDID1){
        SQLiteDatabase db=getReadableDatabase();

        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_FEEDID+" = ? and "+PLAYER_VICECAPTAIN+"='1'";
        Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(PLAYER_FEEDID1) });

        int count=c.getCount();

        c.close();
        return count;
    }

    /**
     * Sets the captain flag on this feed ID's rows without clearing anyone else's. Following it
     * with RemoveCaptionAvailableWithCondition on the same ID leaves the flag only on that ID's
     * rows.
     */
    public void addCaptionAvailable(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_CAPTAIN,"1");

        db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " = ? ", new String[] { PLAYER_FEEDID1 } );

    }
    /**
     * Vice-captain counterpart; it also leaves other players' flags as they are until
     * RemoveViceCaptionAvailableWithCondition runs.
     */
    public void addViceCaptionAvailable(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_VICECAPTAIN,"1");

        db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " = ? ", new String[] { PLAYER_FEEDID1 } );

    }
    /**
     * Clears the captain flag for one feed ID; the returned row count is kept in a local variable
     * and not checked.
     */
    public void RemoveCaptionAvailable(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_CAPTAIN,"0");

        int row=db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " = ? ", new String[] { PLAYER_FEEDID1 } );


    }
    /**
     * Clears the captain flag on every row whose feed ID differs from the argument, selected or
     * not, and leaves the given player's flag unchanged. A row with a NULL feed ID would be
     * skipped because != with NULL is never true, but the NOT NULL schema rules that out.
     */
    public void RemoveCaptionAvailableWithCondition(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_CAPTAIN,"0");

        int row=db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " != ? ", new String[] { PLAYER_FEEDID1 } );


    }
    /**
     * Clears the vice-captain flag for one feed ID.
     */
    public void RemoveViceCaptionAvailable(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_VICECAPTAIN,"0");

        int row=db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " = ? ", new String[] { PLAYER_FEEDID1 } );


    }

    /**
     * Clears the vice-captain flag on every other feed ID, mirroring
     * RemoveCaptionAvailableWithCondition.
     */
    public void RemoveViceCaptionAvailableWithCondition(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_VICECAPTAIN,"0");

        int row=db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " != ? ", new String[] { PLAYER_FEEDID1 } );


    }

    /**
     * Empties the user table, so the next insertUSER no longer clashes with the UNIQUE token of
     * the previous user.
     */
    public void clearUser() {
        SQLiteDatabase db=getWritableDatabase();
        db.delete(TABLE_USER,null,null);

    }
    public void clearMatchSquad() {
        SQLiteDatabase db=getWritableDatabase();
        db.delete(MATCH_SQUAD,null,null);

    }
    /**
     * Empties the pool and the history together so they stay in step. team_composition1 is not
     * touched, so its selected counts remain until clearTeamComposition runs.
     */
    public void clearMatchPlayer() {
        SQLiteDatabase db=getWritableDatabase();
        db.delete(USER_TEAM,null,null);
        db.delete(LAST5MATCH,null,null);


    }






    /**
     * Turns one contest model into an all_contest row. The rank system list becomes JSON through
     * Gson, and poolCurrentLeaderUser is not taken from the model. Rows are appended, so the
     * previous set stays until deleteAllContest clears it.
     */
    public void insertContest(CricGetPoolsForMatch cricGetPoolsForMatch){

        SQLiteDatabase db=getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put(meJoinedPool, cricGetPoolsForMatch.getMeJoinedPool());
            contentValues.put(ID,cricGetPoolsForMatch.getId());
            contentValues.put(poolAmount,cricGetPoolsForMatch.getPoolAmount() );
            contentValues.put(poolBeginner,cricGetPoolsForMatch.getPoolBeginner() );
            contentValues.put(poolBonusPercentage,cricGetPoolsForMatch.getPoolBonusPercentage());
            contentValues.put(poolCode, cricGetPoolsForMatch.getPoolCode());
            contentValues.put(poolMatchFeedID,cricGetPoolsForMatch.getPoolMatchFeedID() );
            contentValues.put(poolCreatedByUser,cricGetPoolsForMatch.getPoolCreatedByUser() );
            contentValues.put(poolCreatedByUserType,cricGetPoolsForMatch.getPoolCreatedByUserType());
            contentValues.put(poolCreatedDateTime, cricGetPoolsForMatch.getPoolCreatedDateTime());
            contentValues.put(poolCurrentLeaderUser,"" );
            contentValues.put(poolEntryFee,cricGetPoolsForMatch.getPoolEntryFee() );
            contentValues.put(poolID,cricGetPoolsForMatch.getPoolID());
            contentValues.put(poolMatchStartDateTime,cricGetPoolsForMatch.getPoolMatchStartDateTime() );
            contentValues.put(poolMatchVsDetails,cricGetPoolsForMatch.getPoolMatchVsDetails() );
            contentValues.put(poolName, cricGetPoolsForMatch.getPoolName());
            contentValues.put(poolNumberOfWinners,cricGetPoolsForMatch.getPoolNumberOfWinners() );
            contentValues.put(poolPaymentSplitType,cricGetPoolsForMatch.getPoolPaymentSplitType() );
            contentValues.put(poolStatus,cricGetPoolsForMatch.getPoolStatus());
            contentValues.put(poolType, cricGetPoolsForMatch.getPoolType());
            contentValues.put(poolUpdatedDateTime,cricGetPoolsForMatch.getPoolUpdatedDateTime() );
            contentValues.put(poolUsersParticipatingCount,cricGetPoolsForMatch.getPoolUsersParticipatingCount() );
            contentValues.put(poolWalletEntry,cricGetPoolsForMatch.getPoolWalletEntry() );
            // Gson writes a null rank system as the text null. The JSONArray parse in
            // getAllContest rejects that text and catches the error, leaving that contest without
            // ranks.
            contentValues.put(rankSystem,gson.toJson(cricGetPoolsForMatch.getRankSystem()));
            contentValues.put(totalCount,cricGetPoolsForMatch.getTotalCount());
            contentValues.put(poolTotalUsersCount,cricGetPoolsForMatch.getPoolTotalUsersCount());
            contentValues.put(meJoinedPool,cricGetPoolsForMatch.getMeJoinedPool());
            contentValues.put(poolFreeEntry,cricGetPoolsForMatch.isPoolFreeEntry());
            contentValues.put(revisedEnty,cricGetPoolsForMatch.getRevisedEntryFee());
            contentValues.put(poolReward,cricGetPoolsForMatch.getPoolReward());
            contentValues.put(gadgetImage,cricGetPoolsForMatch.getIcon());

            db.insert(ALL_CONTEST, null, contentValues);
    }
    /**
     * Rebuilds every cached contest, sorted by columnName and orderBy. Both are joined into the
     * SQL text as given, so they must be an all_contest column name and a direction such as ASC or
     * DESC. Numeric fields go through parseInt or parseFloat, which throw on NULL or non-numeric
     * text, so one bad row ends the whole read. The cursor is closed, but the database stays open.
     */
    public List<CricGetPoolsForMatch> getAllContest(String columnName,String orderBy) throws JSONException {
        SQLiteDatabase db = this.getReadableDatabase();

        List<CricGetPoolsForMatch> cricGetPoolsForMatchList=new ArrayList<>();

        String selectQuery = "SELECT * FROM  " + ALL_CONTEST + "  ORDER BY "+ columnName+" "+orderBy;
        Cursor cursor = db.rawQuery(selectQuery, null);


        if (cursor.moveToFirst()) {
            do {
                CricGetPoolsForMatch cricGetPoolsForMatch=new CricGetPoolsForMatch();

                cricGetPoolsForMatch.setId(cursor.getString(cursor.getColumnIndex(ID)));
                // poolAmount sits in an INTEGER column but is parsed as a float, so a stored 500
                // is read back as 500.0.
                cricGetPoolsForMatch.setPoolAmount(Float.parseFloat(cursor.getString(cursor.getColumnIndex(poolAmount))));
                cricGetPoolsForMatch.setPoolBeginner(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(poolBeginner))));
                cricGetPoolsForMatch.setPoolBonusPercentage(Integer.parseInt(cursor.getString(cursor.getColumnIndex(poolBonusPercentage))));
                cricGetPoolsForMatch.setPoolCode(cursor.getString(cursor.getColumnIndex(poolCode)));
                cricGetPoolsForMatch.setPoolMatchFeedID(Integer.parseInt(cursor.getString(cursor.getColumnIndex(poolMatchFeedID))));
                // poolCreatedByUser goes through Boolean.parseBoolean and back to a string, so any
                // value other than "true" (ignoring case) comes back as "false".
                cricGetPoolsForMatch.setPoolCreatedByUser(String.valueOf(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(poolCreatedByUser)))));
                cricGetPoolsForMatch.setPoolCreatedByUserType(cursor.getString(cursor.getColumnIndex(poolCreatedByUserType)));
                cricGetPoolsForMatch.setPoolCreatedDateTime(cursor.getString(cursor.getColumnIndex(poolCreatedDateTime)));
                cricGetPoolsForMatch.setPoolMatchVsDetails(cursor.getString(cursor.getColumnIndex(poolMatchVsDetails)));
                cricGetPoolsForMatch.setPoolName(cursor.getString(cursor.getColumnIndex(poolName)));
                cricGetPoolsForMatch.setIcon(cursor.getString(cursor.getColumnIndex(gadgetImage)));
                cricGetPoolsForMatch.setPoolNumberOfWinners(Integer.parseInt(cursor.getString(cursor.getColumnIndex(poolNumberOfWinners))));
                cricGetPoolsForMatch.setPoolPaymentSplitType(cursor.getString(cursor.getColumnIndex(poolPaymentSplitType)));
                cricGetPoolsForMatch.setPoolStatus(cursor.getString(cursor.getColumnIndex(poolStatus)));
                cricGetPoolsForMatch.setPoolType(cursor.getString(cursor.getColumnIndex(poolType)));
                cricGetPoolsForMatch.setPoolUpdatedDateTime(cursor.getString(cursor.getColumnIndex(poolUpdatedDateTime)));
                cricGetPoolsForMatch.setPoolEntryFee(Integer.parseInt(cursor.getString(cursor.getColumnIndex(poolEntryFee))));
                cricGetPoolsForMatch.setPoolID(cursor.getString(cursor.getColumnIndex(poolID)));
                cricGetPoolsForMatch.setRevisedEntryFee(cursor.getString(cursor.getColumnIndex(revisedEnty)));
                cricGetPoolsForMatch.setPoolUsersParticipatingCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex(poolUsersParticipatingCount))));
                // This first wallet-entry value is replaced by the "true"/"1" check further down,
                // which is the one that holds.
                cricGetPoolsForMatch.setPoolWalletEntry(Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(poolWalletEntry))));
                cricGetPoolsForMatch.setTotalCount(cursor.getString(cursor.getColumnIndex(totalCount)));
                cricGetPoolsForMatch.setPoolReward(cursor.getString(cursor.getColumnIndex(poolReward)));
                // The flags accept either "true" or "1", which covers values stored as text as
                // well as booleans that SQLite keeps as 1 or 0; a NULL value throws on
                // equalsIgnoreCase.
                if(cursor.getString(cursor.getColumnIndex(meJoinedPool)).equalsIgnoreCase("true")||cursor.getString(cursor.getColumnIndex(meJoinedPool)).equalsIgnoreCase("1")){
                    cricGetPoolsForMatch.setMeJoinedPool(true);
                }else{
                    cricGetPoolsForMatch.setMeJoinedPool(false);

                }
                if(cursor.getString(cursor.getColumnIndex(poolFreeEntry)).equalsIgnoreCase("true")||cursor.getString(cursor.getColumnIndex(poolFreeEntry)).equalsIgnoreCase("1")){
                    cricGetPoolsForMatch.setPoolFreeEntry(true);
                }else{
                    cricGetPoolsForMatch.setPoolFreeEntry(false);

                }
                if(cursor.getString(cursor.getColumnIndex(poolWalletEntry)).equalsIgnoreCase("true")||cursor.getString(cursor.getColumnIndex(poolWalletEntry)).equalsIgnoreCase("1")){
                    cricGetPoolsForMatch.setPoolWalletEntry(true);
                }else{
                    cricGetPoolsForMatch.setPoolWalletEntry(false);

                }
                Log.e("Joined pool", ": "+cursor.getString(cursor.getColumnIndex(meJoinedPool)));
                cricGetPoolsForMatch.setPoolTotalUsersCount(Integer.parseInt(cursor.getString(cursor.getColumnIndex(poolTotalUsersCount))));
                // The rank JSON is decoded only when the column is not NULL. A parse failure is
                // printed and leaves the rank system unset instead of ending the read.
                if(cursor.getString(cursor.getColumnIndex(rankSystem))!=null){
                    try {
                        JSONArray rankSystemJsonArray = new JSONArray(cursor.getString(cursor.getColumnIndex(rankSystem)));

                        // The JSONArray step checks that the text is an array before Gson maps it.
                        // The TypeToken keeps the List<RankSystem> element type, which a plain
                        // List.class would lose.
                        cricGetPoolsForMatch.setRankSystem(gson.fromJson(rankSystemJsonArray.toString(),new TypeToken<List<RankSystem>>() {}.getType()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }



                cricGetPoolsForMatchList.add(cricGetPoolsForMatch);




            } while (cursor.moveToNext());
        }

        cursor.close();

        return cricGetPoolsForMatchList;
    }
    /**
     * Removes every cached contest and closes the database; the next get...Database call opens it
     * again.
     */
    public void deleteAllContest(){
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL ("delete from "+ ALL_CONTEST);
        db.close();

    }
    /**
     * Returns pool players of one role whose playing11 text equals the given string, selected or
     * not. They are sorted numerically by credits, selection percentage or points, in the orderBy
     * direction, which is appended to the SQL as given. getPayerByRole calls this, and the
     * database is closed at the end.
     */
    public List<PlayersArray> getPlayingEleven(String role,String orderBy,String orderByField,String playing11){
        SQLiteDatabase db=getWritableDatabase();
        String selectQuery1;
        List<PlayersArray> selectedPlayerAsPerPoints=new ArrayList<>();
        selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ?  ORDER BY CAST("+PLAYER_POINTS+" AS REAL) "+orderBy;
        Cursor cc;
        if(db.isOpen()){
            PreferenceManager.getFanFightManager().getString("lineups","false").equalsIgnoreCase("true");
            // orderByField is compared with the column-name constants, so sorting by credits needs
            // the exact string player_credits; any other value, not only player_points, falls back
            // to sorting by points.
            if(orderByField.equals(PLAYER_CREDITS)){
                // CAST(... AS REAL) sorts numerically. Given the values "9" and "10", an ascending
                // text sort would put "10" first, while the cast puts 9 first.
                selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ? AND "+PLAYER_PLAYING11+"=?  ORDER BY CAST("+PLAYER_CREDITS+" AS REAL) "+orderBy;
            }else if (orderByField.equals(PERCENTAGESELECTION)){
                selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ? AND "+PLAYER_PLAYING11+"=? "+" ORDER BY CAST("+PERCENTAGESELECTION+" AS REAL) "+orderBy;

            }
            else{
                selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ? AND "+PLAYER_PLAYING11+"=?  "+" ORDER BY CAST("+PLAYER_POINTS+" AS REAL) "+orderBy;

            }
            try{

            // Both placeholders are bound in order: the role first, then the playing11 text.
            cc=db.rawQuery(selectQuery1, new String[] { String.valueOf(role), String.valueOf(playing11) });

            if (cc.moveToFirst()) {
                do {
                    PlayersArray player=new PlayersArray();

                    player.setPlayerFeedID(cc.getString(cc.getColumnIndex(PLAYER_FEEDID)));
                    player.setPlayerName(cc.getString(cc.getColumnIndex(PLAYER_NAME)));
                    player.setPlayerClubName(cc.getString(cc.getColumnIndex(PLAYER_CLUBNAME)));
                    player.setPlayerCredits(cc.getString(cc.getColumnIndex(PLAYER_CREDITS)));
                    player.setPlayerImage(cc.getString(cc.getColumnIndex(PLAYER_AVATAR)));
                    player.setPlayerRole(cc.getString(cc.getColumnIndex(PLAYER_ROLE)));
                    player.setCaptain(cc.getString(cc.getColumnIndex(PLAYER_CAPTAIN)));
                    player.setViceCaptain(cc.getString(cc.getColumnIndex(PLAYER_VICECAPTAIN)));
                    player.setTeamType(cc.getString(cc.getColumnIndex(PLAYER_TEAMTYPE)));
                    // Points and selection percentage are read as floats and turned into strings,
                    // so a stored 45 comes back as "45.0".
                    player.setPlayerPoints(String.valueOf(cc.getFloat(cc.getColumnIndex(PLAYER_POINTS))));

                    player.setIsSelectedByUser(cc.getString(cc.getColumnIndex(PLAYER_SELECTEDBYUSER)));
                    player.setPlayerSelectionPercentage(String.valueOf(cc.getFloat(cc.getColumnIndex(PERCENTAGESELECTION))));
                    player.setFlag(cc.getString(cc.getColumnIndex(flag)));
                    player.setPlayerInStarting11(cc.getString(cc.getColumnIndex(PLAYER_PLAYING11)));

                    selectedPlayerAsPerPoints.add(player);
                } while (cc.moveToNext());
            }
            cc.close();
            }finally {
                db.close();
            }
        }
        return selectedPlayerAsPerPoints;
    }

    /**
     * Lists every pool player of one role in the requested order. When the lineups preference is
     * "true", it returns players with playing11 "true" followed by those marked "false", and drops
     * rows with any other playing11 value. Otherwise it runs a single role query that also fills
     * the last-played field.
     */
    public List<PlayersArray> getPayerByRole(String role,String orderBy,String orderByField){

        int min=getMinmumPlayerSum();
        // getMinmumPlayerSum above closes the database, so this call opens it again.
        SQLiteDatabase db=getWritableDatabase();
        String selectQuery1;
        List<PlayersArray> selectedPlayerAsPerPoints=new ArrayList<>();
        selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ?  ORDER BY CAST("+PLAYER_POINTS+" AS REAL) "+orderBy;
        Cursor cc;
        if(db.isOpen()){
            // The preference defaults to "false" when unset, which selects the single-query
            // branch.
            if(PreferenceManager.getFanFightManager().getString("lineups","false").equalsIgnoreCase("true")){
                // players in the announced lineup first, then the rest
                selectedPlayerAsPerPoints = getPlayingEleven(role, orderBy, orderByField,"true");
                // Two separate calls are needed because each returns one playing11 group. Each
                // call closes the database, and the next one opens it again.
                selectedPlayerAsPerPoints.addAll(getPlayingEleven(role, orderBy, orderByField,"false"));
            }else{

            try{
                if(orderByField.equals(PLAYER_CREDITS)){
                    selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ?  ORDER BY CAST("+PLAYER_CREDITS+" AS REAL) "+orderBy;
                }else if (orderByField.equals(PERCENTAGESELECTION)){
                    selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ?  ORDER BY CAST("+PERCENTAGESELECTION+" AS REAL) "+orderBy;

                }
                else{
                    selectQuery1 = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ?  ORDER BY CAST("+PLAYER_POINTS+" AS REAL) "+orderBy;

                }


            // Only the role is bound here; unlike getPlayingEleven, the playing11 value plays no
            // part in this branch.
            cc=db.rawQuery(selectQuery1, new String[] { String.valueOf(role) });

            if (cc.moveToFirst()) {
                do {
                    PlayersArray player=new PlayersArray();

                    player.setPlayerFeedID(cc.getString(cc.getColumnIndex(PLAYER_FEEDID)));
                    player.setPlayerName(cc.getString(cc.getColumnIndex(PLAYER_NAME)));
                    player.setPlayerClubName(cc.getString(cc.getColumnIndex(PLAYER_CLUBNAME)));
                    player.setPlayerCredits(cc.getString(cc.getColumnIndex(PLAYER_CREDITS)));
                    player.setPlayerImage(cc.getString(cc.getColumnIndex(PLAYER_AVATAR)));
                    player.setPlayerRole(cc.getString(cc.getColumnIndex(PLAYER_ROLE)));
                    player.setCaptain(cc.getString(cc.getColumnIndex(PLAYER_CAPTAIN)));
                    player.setViceCaptain(cc.getString(cc.getColumnIndex(PLAYER_VICECAPTAIN)));
                    player.setTeamType(cc.getString(cc.getColumnIndex(PLAYER_TEAMTYPE)));
                    player.setPlayerPoints(String.valueOf(cc.getFloat(cc.getColumnIndex(PLAYER_POINTS))));

                    player.setIsSelectedByUser(cc.getString(cc.getColumnIndex(PLAYER_SELECTEDBYUSER)));
                    player.setPlayerSelectionPercentage(String.valueOf(cc.getFloat(cc.getColumnIndex(PERCENTAGESELECTION))));
                    player.setFlag(cc.getString(cc.getColumnIndex(flag)));
                    player.setPlayerInStarting11(cc.getString(cc.getColumnIndex(PLAYER_PLAYING11)));
                    // Only this branch copies last_played; the lineup branch through
                    // getPlayingEleven leaves it unset.
                    player.setLastMatchPlayed(cc.getString(cc.getColumnIndex(LAST_PLAYED)));


                    selectedPlayerAsPerPoints.add(player);

                } while (cc.moveToNext());
            }
            cc.close();
        }finally {
                db.close();
            }}
        }
        return selectedPlayerAsPerPoints;
    }

    /**
     * Totals how many more players are needed to reach every role's minimum, counting only roles
     * still below it. For example, roles with minimum 1 and 0 picked, minimum 3 and 1 picked, and
     * minimum 3 and 4 picked give 1 + 2 = 3; the WHERE clause excludes the third role. The
     * database is closed afterwards.
     */
    public int getMinmumPlayerSum(){
        SQLiteDatabase db=getWritableDatabase();
        int minPlayingCount=0;
        if (db.isOpen()) {
            try{
                // Both sides are cast to integer, so the comparison is numeric even if a value was
                // stored as text.
                String selectQuery = "SELECT * from "+TEAM_COMPOSITION +" where  CAST("+PLAYER_SELECTED_COUNT+" as integer) <   CAST("+PLAYER_MIN+" as integer)";
                Cursor c = db.rawQuery(selectQuery, null);

                if (c.moveToFirst()) {
                    do {
                      int minCount=c.getInt(c.getColumnIndex(PLAYER_MIN));
                      int limitcount=c.getInt(c.getColumnIndex(PLAYER_SELECTED_COUNT));
                      minPlayingCount=minPlayingCount+(minCount-limitcount);

                    } while (c.moveToNext());
                }

                c.close();
            }finally {
                db.close();
            }}
        return minPlayingCount;
    }
    /**
     * Uses the same filter as getMinmumPlayerSum, but returns each role still under its minimum,
     * with that minimum and the role name; the selected count is not copied. The database is
     * closed afterwards.
     */
    public List<PlayerRoleMinimum> getMinmumPlayerRoles(){
        SQLiteDatabase db=getWritableDatabase();
        List<PlayerRoleMinimum> playerRoleMinimums=new ArrayList<>();
        if (db.isOpen()) {
            try{
                String selectQuery = "SELECT * from "+TEAM_COMPOSITION +" where  CAST("+PLAYER_SELECTED_COUNT+" as integer) <   CAST("+PLAYER_MIN+" as integer)";
                Cursor c = db.rawQuery(selectQuery, null);

                if (c.moveToFirst()) {
                    do {

                       PlayerRoleMinimum playerRoleMinimum=new PlayerRoleMinimum();
                       playerRoleMinimum.setMin(c.getInt(c.getColumnIndex(PLAYER_MIN)));
                       playerRoleMinimum.setPlayerRole(c.getString(c.getColumnIndex(PLAYER_ROLE)));
                       playerRoleMinimum.setPlayerRoleName(c.getString(c.getColumnIndex(PLAYER_ROLE_NAME)));
                        playerRoleMinimums.add(playerRoleMinimum);

                    } while (c.moveToNext());
                }

                c.close();
            }finally {
                db.close();
            }}
        return playerRoleMinimums;
    }

    /**
     * Marks every row with this feed ID as selected. team_composition1 counts are not changed
     * here; updateSelectedRoleCount has to be called alongside for the role limits to match the
     * picks.
     */
    public void addToTeamSlectedPlayer(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_SELECTEDBYUSER,"true");

        db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " = ? ", new String[] { PLAYER_FEEDID1 } );

    }
    /**
     * Reverse of addToTeamSlectedPlayer. The player's captain and vice-captain flags are left as
     * they were, so those counters still include the player.
     */
    public void removePlayerSelection(String PLAYER_FEEDID1){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_SELECTEDBYUSER,"false");

        int row=db.update(USER_TEAM, contentValues, PLAYER_FEEDID + " = ? ", new String[] { PLAYER_FEEDID1 } );


    }


    /**
     * Reads the role's selected count, adds or subtracts one and writes it back, with true meaning
     * add. There are no bounds: a decrement at 0 stores -1, and an increment past the role's
     * maximum is stored as is. A role with no team_composition1 row reads as 0, and the update
     * matches nothing.
     */
    public void updateSelectedRoleCount(String playerRole,boolean operation){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        if(operation){
            contentValues.put(PLAYER_SELECTED_COUNT,getPlayerSelectedCount(playerRole)+1);

        }
        else{

            contentValues.put(PLAYER_SELECTED_COUNT,getPlayerSelectedCount(playerRole)-1);

        }

        // Every team_composition1 row with this role receives the same new value, which was
        // computed from the last row that getPlayerSelectedCount read.
        db.update(TEAM_COMPOSITION, contentValues, PLAYER_ROLE + " = ? ", new String[] { playerRole } );

       int minimum= getMinmumPlayerSum();



    }
    /**
     * Reads a role's selected count from team_composition1. With several rows for the role, the
     * last one read wins; an unknown role gives 0. It leaves the database open, which
     * insertTeamsPlayers depends on because it inserts through the handle it fetched before this
     * lookup.
     */
    public int getPlayerSelectedCount(String playerRole){
        SQLiteDatabase db=getWritableDatabase();
        int selectedCount=0;
        if (db.isOpen()) {
            String selectQuery = "SELECT * from "+TEAM_COMPOSITION +" where  "+PLAYER_ROLE+" = ?";
            Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(playerRole) });

            if (c.moveToFirst()) {
            do {
                selectedCount =  c.getInt(c.getColumnIndex(PLAYER_SELECTED_COUNT));

            } while (c.moveToNext());
        }

        c.close();}

        return selectedCount;
    }
    /**
     * Same lookup pattern for the role's maximum; an unknown role gives 0, and the database stays
     * open.
     */
    public int getMaxLimit(String playerRole){
        SQLiteDatabase db=getWritableDatabase();
        int max=0;
        if (db.isOpen()) {
            String selectQuery = "SELECT * from "+TEAM_COMPOSITION +" where  "+PLAYER_ROLE+" = ?";
            Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(playerRole) });

            if (c.moveToFirst()) {
                do {
                    max =  c.getInt(c.getColumnIndex(PLAYER_MAX));

                } while (c.moveToNext());
            }

            c.close();}

        return max;
    }
    /**
     * Same lookup pattern for the role's minimum; an unknown role gives 0, and the database stays
     * open.
     */
    public int getMinLimit(String playerRole){
        SQLiteDatabase db=getWritableDatabase();
        int min=0;
        if (db.isOpen()) {
            String selectQuery = "SELECT * from "+TEAM_COMPOSITION +" where  "+PLAYER_ROLE+" = ?";
            Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(playerRole) });

            if (c.moveToFirst()) {
                do {
                    min =  c.getInt(c.getColumnIndex(PLAYER_MIN));

                } while (c.moveToNext());
            }

            c.close();}

        return min;
    }
    /**
     * Appends one role's limits; its selected count starts at the column default of 0. The insert
     * result is only logged and is -1 on failure.
     */
    public void addMinMaxPlayer(Players players){
        SQLiteDatabase db=getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(PLAYER_MIN,players.getMin());
        contentValues.put(PLAYER_MAX,players.getMax());
        contentValues.put(PLAYER_ROLE,players.getRole());
        contentValues.put(PLAYER_ROLE_NAME,players.getRoleName());

        long row=db.insert(TEAM_COMPOSITION, null, contentValues);
        Log.e("row",":"+ row);

    }
    /**
     * Removes all role limits and counts. Players inserted afterwards copy 0 limits until
     * addMinMaxPlayer runs again.
     */
    public void clearTeamComposition() {
        SQLiteDatabase db=getWritableDatabase();
        db.delete(TEAM_COMPOSITION,null,null);

    }

    /**
     * Returns the selected players of one role, including their captain and vice-captain selection
     * percentages and playing11 text. Unlike most of the list readers, it leaves the database
     * open.
     */
    public List<PlayersArray> getSelectedPLayerByRole(String playerRole){
        SQLiteDatabase db=getWritableDatabase();
        String selectQuery = "SELECT * from "+USER_TEAM +" where "+PLAYER_ROLE+" = ? and "+PLAYER_SELECTEDBYUSER+"='true' ";
        Log.e("database","getSelec:"+ selectQuery);
        List<PlayersArray> playerArrayList=new ArrayList<>();
        if (db.isOpen()) {

            Cursor c = db.rawQuery(selectQuery, new String[] { String.valueOf(playerRole) });

            if (c.moveToFirst()) {
                do {


                   PlayersArray player=new PlayersArray();

                    player.setPlayerFeedID(c.getString(c.getColumnIndex(PLAYER_FEEDID)));
                    player.setPlayerName(c.getString(c.getColumnIndex(PLAYER_NAME)));
                    player.setPlayerClubName(c.getString(c.getColumnIndex(PLAYER_CLUBNAME)));
                    player.setPlayerCredits(c.getString(c.getColumnIndex(PLAYER_CREDITS)));
                    player.setPlayerImage(c.getString(c.getColumnIndex(PLAYER_AVATAR)));
                    player.setPlayerRole(c.getString(c.getColumnIndex(PLAYER_ROLE)));
                    player.setCaptain(c.getString(c.getColumnIndex(PLAYER_CAPTAIN)));
                    player.setViceCaptain(c.getString(c.getColumnIndex(PLAYER_VICECAPTAIN)));
                    player.setTeamType(c.getString(c.getColumnIndex(PLAYER_TEAMTYPE)));
                    player.setPlayerPoints(String.valueOf(c.getFloat(c.getColumnIndex(PLAYER_POINTS))));

                    player.setIsSelectedByUser(c.getString(c.getColumnIndex(PLAYER_SELECTEDBYUSER)));
                    player.setPlayerSelectionPercentage(String.valueOf(c.getFloat(c.getColumnIndex(PERCENTAGESELECTION))));
                    player.setFlag(c.getString(c.getColumnIndex(flag)));

                    player.setPlayerSelectionPercentageAsCaptain(c.getString(c.getColumnIndex(USER_CAPTAIN_SELECTION)));
                    player.setPlayerSelectionPercentageAsViceCaptain(c.getString(c.getColumnIndex(USER_VICECAPTAIN_SELECTION)));
                    player.setPlayerInStarting11(c.getString(c.getColumnIndex(PLAYER_PLAYING11)));
                    playerArrayList.add(player);

                } while (c.moveToNext());
            }

            c.close();}
        return playerArrayList;
    }
}
