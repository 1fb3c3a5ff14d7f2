/*
 * Robolectric tests that drive the MyContest screen against a stubbed game server. Each test first
 * stores a session, sport, role list and match in PreferenceManager and registers canned JSON
 * replies per request field through TestGameServer. It then builds the activity and waits with
 * idleUntil for asynchronous rendering before asserting. Requests the screen sends are read back
 * from server.requests() in send order, so get(0) is the first call and size()-1 the latest.
 * Replies are registered before the activity is built or the click is made. Preferences and the
 * player database carry state into the next screen, so several tests check them as well as the
 * started Intent.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Dialog;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.List;

import com.zenvabex.livescore2.model.MatchDetails;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdown;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior;
import fight.fan.com.fanfight.show_all_teams.ShowAllTeamsActivity;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyContestTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * Upcoming match fixture stored in setUp; its matchFeedID 1001 is what the pool request and
     * the share link carry, and its short names IND and AUS are what the live-score header shows
     * in place of the full team names.
     */
    static final String MATCH = "{\"matchFeedID\":\"1001\",\"matchMomentDate\":\"Tue Jan 01 2030 10:00:00\",\"matchCompetitionID\":\"c1\","
            + "\"matchTeamHomeShort\":\"IND\",\"matchTeamAwayShort\":\"AUS\",\"matchTeamHome\":\"India\",\"matchTeamAway\":\"Australia\"}";
    /**
     * Role list the screen reads from the player_role preference; tests that count preview groups
     * expect one group for each of these three entries.
     */
    static final String ROLES = "{\"playersRole\":[{\"role\":\"WICKETKEEPER\",\"roleName\":\"Wicket Keeper\",\"roleShortName\":\"WK\"},"
            + "{\"role\":\"BATSMAN\",\"roleName\":\"Batsman\",\"roleShortName\":\"BAT\"},{\"role\":\"BOWLER\",\"roleName\":\"Bowler\",\"roleShortName\":\"BOWL\"}]}";
    /**
     * Joined-pool reply with one pool p1 holding three teams: counts 40 and 100 become the 40/100
     * joined text, the two rankSystem tiers become two prize rows, and winnings 12.5, 0 and the
     * string null cover the formatted amount and both dash cases.
     */
    static final String POOLS = "{\"data\":{\"userJoinedPools\":[{\"poolID\":\"p1\",\"poolName\":\"Mega Contest\",\"poolStatus\":\"active\","
            + "\"poolType\":\"multi_team_confirmed\",\"poolMatchFeedID\":1001,\"poolEntryFee\":49,\"iospoolAmount\":\"10,000\",\"poolInfo\":\"Top 25 win\","
            + "\"maxTeamsV2\":\"Upto 6 teams\",\"poolPaymentSplitType\":\"rank\",\"poolNumberOfWinners\":25,\"poolTotalUsersCount\":100,"
            + "\"poolUsersParticipatingCount\":40,\"rankSystem\":[{\"rank\":\"1\",\"poolReward\":\"5000\"},{\"rank\":\"2-25\",\"poolReward\":\"200\"}],"
            + "\"meTeamsForPool\":[{\"teamID\":\"t1\",\"poolTeamName\":\"Team 1\",\"poolTeamRank\":3,\"poolTeamPoints\":\"120\",\"winnings\":\"12.5\"},"
            + "{\"teamID\":\"t2\",\"poolTeamName\":\"Team 2\",\"poolTeamRank\":9,\"poolTeamPoints\":\"80\",\"winnings\":\"0\"},"
            + "{\"teamID\":\"t3\",\"poolTeamName\":\"Team 3\",\"poolTeamRank\":40,\"poolTeamPoints\":\"20\",\"winnings\":\"null\"}]}]}}";

    /**
     * Team detail reply used for previews; with the captain counted double and the vice-captain
     * one and a half times, the total is 40×2 + 20×1.5 + 10 = 120.0, which the preview test
     * expects.
     */
    static final String TEAM = "{\"data\":{\"userTeamWithID\":{\"poolTeamDetails\":["
                + "{\"playerFeedID\":\"11\",\"playerName\":\"A Keeper\",\"playerRole\":\"WICKETKEEPER\",\"playerClubName\":\"IND\",\"playerMatchPoints\":\"40\",\"playerCaptain\":true},"
                + "{\"playerFeedID\":\"22\",\"playerName\":\"B Bat\",\"playerRole\":\"BATSMAN\",\"playerClubName\":\"AUS\",\"playerMatchPoints\":\"20\",\"playerViceCaptain\":true},"
                + "{\"playerFeedID\":\"33\",\"playerName\":\"C Bowl\",\"playerRole\":\"BOWLER\",\"playerClubName\":\"IND\",\"playerMatchPoints\":\"10\"}]}}}";

    /**
     * Stub server shared with TestGameServer; tests read back what the screen sent from its
     * requests list.
     */
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        // Points the fanfight.firebase property at a stub JSON file before any activity is built.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // Token tok and sport type cricket are what the joined-pools request must carry as its
        // token and gameType variables.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
        PreferenceManager.getFanFightManager().addString("player_role", ROLES).save();
        // The same parsed match is stored under both the match-details and match-data keys, so
        // either key gives feed ID 1001.
        CricGetUpcomingMatch match = new Gson().fromJson(MATCH, CricGetUpcomingMatch.class);
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), match).save();
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), match).save();
        // Default joined-pools reply; tests needing another body register their own before opening
        // the screen.
        TestGameServer.reply("userJoinedPools", POOLS);
    }

    /** Opens MyContest as the match-list adapters do (title in prefs, no extras) and waits for the pool rows. */
    private MyContest open(String title) throws Exception {
        // The stored title selects the screen's mode; these tests use UPCOMING, Live and
        // Completed.
        PreferenceManager.getFanFightManager().addString("tittle", title).save();
        MyContest activity = Robolectric.buildActivity(MyContest.class, new Intent()).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_contest_listview);
        // The nested team list of the first row can still be empty when the outer list already has
        // rows, so the wait covers both to keep assertions from racing the render.
        TestGameServer.idleUntil(() -> list.getAdapter() instanceof MyContestAdapter && list.getChildCount() > 0
                && ((RecyclerView) list.getChildAt(0).findViewById(R.id.myTeamRecycleView)).getChildCount() > 0);
        return activity;
    }

    /**
     * Every fixture here has exactly one pool, so the first child is the only pool row.
     */
    private static View row(MyContest activity) {
        return ((RecyclerView) activity.findViewById(R.id.my_contest_listview)).getChildAt(0);
    }

    /**
     * Throws ClassCastException if the id does not resolve to a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void upcomingMatchListsMyPoolsWithFillAndEntryFee() throws Exception {
        MyContest activity = open("UPCOMING");

        // The first request after opening must be the joined-pools query, with matchFeedID from
        // the stored match, gameType from the sport preference and the token from setUp.
        GameServer.Request sent = server.requests().get(0);
        assertEquals("userJoinedPools", sent.field);
        assertEquals("1001", sent.variables.get("matchFeedID").getAsString());
        assertEquals("cricket", sent.variables.get("gameType").getAsString());
        assertEquals("tok", sent.variables.get("token").getAsString());

        View row = row(activity);
        assertEquals("Mega Contest", text(row, R.id.contest_type));
        // 40 participating users out of 100 total.
        assertEquals("40/100 Joined", text(row, R.id.totalplayerratio));
        assertEquals("25", text(row, R.id.tv_winners));
        assertEquals("₹ 49", text(row, R.id.join));
        // three teams: two rows and the expander
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.myTeamRecycleView)).getAdapter().getItemCount());
        // Three teams minus the two shown rows gives the 1 in this label.
        assertEquals("1 More Teams", text(row, R.id.tv_more_teams));
    }
    @Test
    public void completedMatchShowsRanksPointsWinningsAndOpensTheLeaderboard() throws Exception {
        MyContest activity = open("Completed");
        View row = row(activity);
        RecyclerView teams = row.findViewById(R.id.myTeamRecycleView);
        // Rank 3 is prefixed with # and winnings 12.5 are shown with two decimals, while team 2's
        // winnings of 0 become dashes.
        assertEquals("#3", text(teams.getChildAt(0), R.id.teamRank));
        assertEquals("120", text(teams.getChildAt(0), R.id.tv_points));
        assertEquals("₹12.50", text(teams.getChildAt(0), R.id.teamWinnings));
        assertEquals("---", text(teams.getChildAt(1), R.id.teamWinnings));
        assertEquals("40/100", text(row, R.id.tv_joined));
        assertEquals("Winnings", text(row, R.id.tv_est_winning_title));

        // Expanding adds the third team, whose winnings string null also renders as dashes, and
        // the label switches to Minimize.
        row.findViewById(R.id.expand_list_layout).performClick();
        TestGameServer.idleUntil(() -> teams.getChildCount() == 3);
        assertEquals("---", text(teams.getChildAt(2), R.id.teamWinnings));
        assertEquals("Minimize", text(row, R.id.tv_more_teams));

        // The leaderboard button stores the tapped pool under the pool-details key before starting
        // ShowAllTeamsActivity, so the stored pool ID is p1.
        row.findViewById(R.id.btn_leaderboard).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowAllTeamsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getPoolDetails(), MeMatchPool.class).getPoolID());
    }

    @Test
    public void tappingATeamPreviewsItWithCaptainDoubleAndViceCaptainOneAndAHalf() throws Exception {
        // Registered before opening so the team tap gets the TEAM reply.
        TestGameServer.reply("userTeamWithID", TEAM);
        MyContest activity = open("Live");
        RecyclerView teams = row(activity).findViewById(R.id.myTeamRecycleView);
        // Taps the first team row, t1, which requests that team and expands the ground bottom
        // sheet once the reply is handled.
        teams.getChildAt(0).findViewById(R.id.teamLayout).performClick();
        TestGameServer.idleUntil(() -> activity.crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);

        // The team request is the latest one, sent after the joined-pools load.
        GameServer.Request sent = server.requests().get(server.requests().size() - 1);
        assertEquals("userTeamWithID", sent.field);
        assertEquals("t1", sent.variables.get("teamID").getAsString());
        // 120.0 is the captain and vice-captain weighted sum from TEAM, not the pool's text 120
        // for t1.
        assertEquals("120.0", text(activity.findViewById(R.id.par), R.id.total_points));
        assertEquals("Team 1", text(activity.findViewById(R.id.par), R.id.team_name));
        // one group per stored role
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_preview)).getAdapter().getItemCount());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.crickGroundBottomSheet.getState());
    }

    @Test
    public void tappingThePrizeShowsTheRankBreakdownAndRules() throws Exception {
        MyContest activity = open("UPCOMING");
        // The prize text opens a dialog; the latest shadow dialog is the one it showed.
        row(activity).findViewById(R.id.tv_winnigs).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // poolInfo text from POOLS, then one rank row for each of its two rankSystem entries.
        assertTrue(TestGameServer.shows(dialog.getWindow().getDecorView(), "Top 25 win"));
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.ranksystem_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void editingAJoinedTeamRefillsItsPlayersAndOpensTheEditor() throws Exception {
        // The first player is captain only and the second vice-captain only; the stored rows must
        // keep exactly those flags.
        TestGameServer.reply("userTeamWithID", "{\"data\":{\"userTeamWithID\":{\"poolTeamDetails\":["
                + "{\"playerFeedID\":\"11\",\"playerName\":\"A\",\"playerRole\":\"WICKETKEEPER\",\"playerCredits\":9,\"playerMatchPoints\":\"0\",\"playerCaptain\":true},"
                + "{\"playerFeedID\":\"22\",\"playerName\":\"B\",\"playerRole\":\"BATSMAN\",\"playerCredits\":8.5,\"playerMatchPoints\":\"0\",\"playerViceCaptain\":true}]}}}");
        MyContest activity = open("UPCOMING");
        RecyclerView teams = row(activity).findViewById(R.id.myTeamRecycleView);
        // Row index 1 is team t2, so the edit request and the extras must name t2 and Team 2.
        teams.getChildAt(1).findViewById(R.id.btnEdit).performClick();
        // The editor starts only after the team reply is handled, so the test waits for a started
        // Intent instead of asserting right after the click.
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("t2", server.requests().get(server.requests().size() - 1).variables.get("teamID").getAsString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateTeamElevenPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p1", next.getStringExtra("poolID"));
        assertEquals("t2", next.getStringExtra("teamID"));
        assertEquals("Team 2", next.getStringExtra("teamName"));
        assertEquals("1001", next.getStringExtra("matchFeedID"));
        assertEquals("editEvent", PreferenceManager.getFanFightManager().getString("event", ""));
        List<PoolTeamAllPlayer> stored = new DatabaseHelper(activity).getSelectedPlayerForEditEvent();
        assertEquals(2, stored.size());
        assertTrue(stored.get(0).getPlayerCaptain() && !stored.get(0).getPlayerViceCaptain());
        assertTrue(stored.get(1).getPlayerViceCaptain() && !stored.get(1).getPlayerCaptain());
    }

    @Test
    public void createTeamOpensTheTeamBuilderWithNoPlayersPicked() throws Exception {
        MyContest activity = open("UPCOMING");
        // Seeds an edit marker and one stored player so the assertions below prove that Create
        // Team clears both before opening the builder.
        PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
        new DatabaseHelper(activity).insertALLMatchPlayer("11", "A", "IND", "9", "", "BATSMAN", "home", "0", "1", "0");
        View create = activity.findViewById(R.id.btn_stratr_selction);
        assertTrue(create.isShown());
        create.performClick();

        assertEquals(CreateTeamElevenPlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", PreferenceManager.getFanFightManager().getString("event", null));
        assertEquals(0, new DatabaseHelper(activity).getPlayerCountAllPlayer());
    }

    @Test
    public void joiningAnotherContestStoresItsDetailsAndOpensThem() throws Exception {
        // Minimal pool-details reply; its poolName is what ends up stored under the contest-data
        // key.
        TestGameServer.reply("getPoolDetails", "{\"data\":{\"getPoolDetails\":{\"poolID\":\"p1\",\"poolName\":\"Mega Contest\"}}}");
        MyContest activity = open("UPCOMING");
        // The join button fetches the pool's details first and opens ContestDetails only
        // afterwards, hence the wait.
        row(activity).findViewById(R.id.join).performClick();
        TestGameServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        GameServer.Request sent = server.requests().get(server.requests().size() - 1);
        assertEquals("getPoolDetails", sent.field);
        assertEquals("p1", sent.variables.get("poolID").getAsString());
        assertEquals(ContestDetails.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Mega Contest", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolName());
    }
    @Test
    public void liveScoreFrameShowsShortNamesDeclaredScoreResultAndTheFullCard() throws Exception {
        MyContest activity = open("Live");
        // Innings template filled with runs, wickets and overs for each side; the batting, bowling
        // and fall-of-wicket lists stay empty.
        String innings = "\"inningsTotal\":{\"runs_scored\":\"%s\",\"wickets\":\"%s\",\"overs\":\"%s\"},"
                + "\"battingPlayers\":[],\"bowlerPlayers\":[],\"fallofWicketsPlayers\":[]";
        // India's declared flag is true and Australia's false, so only the first score gets the d
        // suffix: 350/7d against 210/10.
        String frame = "{\"result\":\"India won by 140 runs\",\"toss\":\"Australia won the toss\","
                + "\"homeScore\":[{\"battingTeam\":\"India\",\"runs_scored\":\"350\",\"wickets\":\"7\",\"overs\":\"90.0\",\"declared\":\"true\"}],"
                + "\"awayScore\":[{\"battingTeam\":\"Australia\",\"runs_scored\":\"210\",\"wickets\":\"10\",\"overs\":\"70.2\",\"declared\":\"false\"}],"
                + "\"matchScoreboard\":[{\"battingTeamName\":\"India\"," + String.format(innings, "350", "7", "90.0") + "},"
                + "{\"battingTeamName\":\"Australia\"," + String.format(innings, "210", "10", "70.2") + "}]}";
        // what the score socket hands the screen for a cricket frame
        activity.showScore(new Gson().fromJson(frame, MatchDetails.class));
        TestGameServer.idleUntil(() -> text(activity.findViewById(R.id.par), R.id.score).equals("350/7d"));

        View screen = activity.findViewById(R.id.par);
        assertEquals("350/7d", text(screen, R.id.score));
        assertEquals("(90.0)", text(screen, R.id.first_overs));
        // Full names India and Australia in the frame are shown as the stored match's short names.
        assertEquals("IND", text(screen, R.id.tv_first_team));
        assertEquals("210/10", text(screen, R.id.second_team_score));
        assertEquals("AUS", text(screen, R.id.tv_second_team));
        assertEquals("India won by 140 runs", text(screen, R.id.result));

        // The score card opens the full scoreboard sheet in its collapsed state, with one entry
        // per matchScoreboard innings.
        activity.findViewById(R.id.score_card).performClick();
        TestGameServer.idleUntil(() -> activity.fullScoreCardBottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        RecyclerView full = activity.findViewById(R.id.rv_full_score_board);
        assertEquals(2, full.getAdapter().getItemCount());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.fullScoreCardBottomSheet.getState());
    }

    @Test
    public void poolErrorsAreShownAndPlayerPointsWaitForTheMatchToStart() throws Exception {
        // An errors body replaces the pool reply; open is not used because it would wait for pool
        // rows that never appear.
        TestGameServer.reply("userJoinedPools", "{\"errors\":[{\"message\":\"Match not found\"}]}");
        PreferenceManager.getFanFightManager().addString("tittle", "UPCOMING").save();
        MyContest activity = Robolectric.buildActivity(MyContest.class, new Intent()).setup().get();
        View content = activity.findViewById(android.R.id.content);
        TestGameServer.idleUntil(() -> TestGameServer.shows(content, "Match not found"));
        assertTrue(TestGameServer.shows(content, "Match not found"));

        // Before the match goes live, the player-points button only shows a message and starts
        // nothing.
        activity.findViewById(R.id.view_player_point).performClick();
        assertTrue(TestGameServer.shows(content, "Player stats will be available once match goes live"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The error reply is still registered, so POOLS is registered again before opening the
        // Live screen.
        TestGameServer.reply("userJoinedPools", POOLS);
        MyContest live = open("Live");
        live.findViewById(R.id.view_player_point_score).performClick();
        assertEquals(PointsBreakdown.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }
    @Test
    public void sharingAPreviewedTeamSendsItsPictureAndCreateTeamLinkToWhatsApp() throws Exception {
        TestGameServer.reply("userTeamWithID", TEAM);
        MyContest activity = open("UPCOMING");
        View content = activity.findViewById(android.R.id.content);
        // Sharing before any team is previewed, with no com.whatsapp package installed, only shows
        // the not-installed message.
        activity.findViewById(R.id.iv_share_team).performClick();
        assertTrue(TestGameServer.shows(content, "WhatsApp is not currently installed on your phone"));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp and granting external-storage write lets the
        // share go through once a team is previewed.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) row(activity).findViewById(R.id.myTeamRecycleView)).getChildAt(0).findViewById(R.id.teamLayout).performClick();
        TestGameServer.idleUntil(() -> activity.crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        activity.findViewById(R.id.iv_share_team).performClick();

        // The share is wrapped in a chooser; the inner Intent under EXTRA_INTENT targets
        // com.whatsapp.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        // The link carries match ID 1001 and each previewed player feed ID followed by a comma.
        assertEquals("https://sportsgame.example/cricket/createteam/?match-id=1001&source=ffandroid&players=11,22,33,",
                share.getStringExtra(Intent.EXTRA_TEXT));
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attached picture must be a non-empty file on disk.
        assertTrue(new File(picture.getPath()).length() > 0);
    }
    @Test
    public void atTheDeadlineTheScreenLocksThenReturnsToTheGameCenter() throws Exception {
        // Uses the same pattern as matchMomentDate in MATCH, in IST, so the screen parses the
        // deadline back as about four seconds from now.
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("IST"));
        CricGetUpcomingMatch match = new Gson().fromJson(MATCH, CricGetUpcomingMatch.class);
        match.setMatchMomentDate(format.format(new Date(System.currentTimeMillis() + 4000)));
        // Only the match-details key is overridden; the match-data key keeps the original fixture.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), match).save();
        MyContest activity = open("UPCOMING");

        // At the deadline a dialog with a disabled gamecenter control shows first; the activity
        // then finishes and starts MainActivity.
        TestGameServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.gamecenter) != null);
        Dialog deadline = ShadowDialog.getLatestDialog();
        assertTrue(deadline.isShowing());
        assertFalse(deadline.findViewById(R.id.gamecenter).isEnabled());
        TestGameServer.idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
