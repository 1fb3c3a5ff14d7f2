/*
 * Drives the cricket team-builder screen through Robolectric against a scripted game server,
 * checking the rules it enforces while a user picks players. Each test starts from setUp, which
 * stores the session and queues composition, squad and wallet replies through TeamFixtures; open()
 * then builds the screen and waits for the keeper tab to fill. Picks are made by tab index (0
 * keepers, 1 batsmen, 2 bowlers, following the role order in COMPOSITION) and displayed player
 * name. Outcomes are read from counters, row overlays, visible text, started intents and stored
 * preferences. A test that needs other data queues its reply before the screen is built, because
 * the screen requests composition and squad as it starts.
 */
package fight.fan.com.fanfight.create_team;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivity;
import gameserver.GameServer;

import static fight.fan.com.fanfight.create_team.TeamFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A tall screen lets every row of a role tab be laid out at once, which TeamFixtures.rows waits
 * for before returning the rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class CreateTeamElevenPlayerActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        // Shared server whose recorded requests the tests inspect; replies queued through
        // TestGameServer.reply are what the screen receives.
        server = TestGameServer.get();
        // Points the config property at the sample stub file; the profile test swaps in its own
        // file with a flag set.
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // Must run before any screen is built, because the screen sends the stored token and match
        // ID in the requests it makes as it starts.
        storeMatch();
        // These sort settings are static on the activity, so each test resets them to descending
        // credits; the sort test relies on Pb3 (10) coming before Pb1 (9.5) and Pb2 (8).
        CreateTeamElevenPlayerActivity.sortOrder = "DESC";
        CreateTeamElevenPlayerActivity.ColomnName = "player_credits";
    }

    /**
     * Opens the screen for pool p9 and returns only once the keeper tab holds laid-out rows, so
     * both the composition and the squad replies have been applied.
     */
    private CreateTeamElevenPlayerActivity open() throws Exception {
        CreateTeamElevenPlayerActivity screen = Robolectric.buildActivity(CreateTeamElevenPlayerActivity.class,
                new Intent().putExtra("poolID", "p9")).setup().get();
        rows(screen, 0);
        return screen;
    }

    /**
     * Reads the text of a view by id; the cast fails if the id is not a TextView.
     */
    private static String text(CreateTeamElevenPlayerActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingAFullTeamUnderTheServerCompositionContinuesToCaptainSelection() throws Exception {
        CreateTeamElevenPlayerActivity screen = open();
        // Requests are recorded in send order: composition first, then the squad for the stored
        // match 101.
        GameServer.Request composition = server.requests().get(0);
        assertEquals("getSelectionComposition", composition.field);
        assertEquals("cricket", composition.variables.get("gameType").getAsString());
        GameServer.Request squad = server.requests().get(1);
        assertEquals("getTeamsDetails", squad.field);
        assertEquals("101", squad.variables.get("matchFeedID").getAsString());
        assertEquals(2, rows(screen, 0).size());
        // The hint comes from the keeper role's min 1 and max 2 in COMPOSITION; on failure the
        // message lists every visible text.
        assertTrue(shown(screen), shown(screen).contains("Pick 1-2 Wicket-Keeper"));

        tap(screen, 0, "Pk1");
        tap(screen, 1, "Pb1");
        tap(screen, 1, "Pb2");
        // Three of four picks and no bowler yet, so continuing is still refused.
        assertFalse(screen.findViewById(R.id.continueButton).isEnabled());
        tap(screen, 2, "Pw1");

        // Worked credits: 9 + 9.5 + 8 + 9 = 35.5 picked, and the 64.50 shown equals 100 minus that
        // sum.
        assertEquals("4", text(screen, R.id.player_count));
        assertEquals("/4 Players", text(screen, R.id.player_text));
        assertEquals("64.50", text(screen, R.id.teamCredits));
        assertTrue(shown(screen).contains("BAT(2)"));
        assertTrue(screen.findViewById(R.id.continueButton).isEnabled());
        // Continuing hands the match feed ID to captain selection and finishes this screen.
        screen.findViewById(R.id.continueButton).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectCapViceCapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("matchFeedID"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void roleMaximumAndPlayersPerClubBlockFurtherPicks() throws Exception {
        // Raising the team size to 5 keeps the size limit out of the way, so only the role maximum
        // and the 3-per-club limit can block.
        TestGameServer.reply("getSelectionComposition", COMPOSITION.replace("\"totalPlayersCount\":\"4\"", "\"totalPlayersCount\":\"5\""));
        TestGameServer.reply("getTeamsDetails", squad(player("k1", "AAA", "KEEPER", "9"), player("k2", "BBB", "KEEPER", "8"),
                player("k3", "AAA", "KEEPER", "8"), player("b1", "AAA", "BATSMAN", "9"), player("b2", "BBB", "BATSMAN", "8"),
                player("b3", "BBB", "BATSMAN", "8"), player("w2", "AAA", "BOWLER", "8")));
        CreateTeamElevenPlayerActivity screen = open();

        // With b1 and b2 picked the batsman maximum of 2 is reached: the unpicked Pb3 gets the
        // overlay while the already picked Pb1 does not.
        tap(screen, 1, "Pb1");
        tap(screen, 1, "Pb2");
        assertTrue(blocked(row(screen, 1, "Pb3")));
        assertFalse(blocked(row(screen, 1, "Pb1")));
        // Tapping the overlay, not the row, produces the refusal message, and the count stays at
        // 2.
        row(screen, 1, "Pb3").findViewById(R.id.hideview).performClick();
        assertTrue(shown(screen).contains("Cannot select more then 2 Batsman"));
        assertEquals("2", text(screen, R.id.player_count));

        // b1, k1 and w2 all play for AAA, making 3 from one club: AAA's Pk3 is blocked while BBB's
        // Pk2 is not.
        tap(screen, 0, "Pk1");
        tap(screen, 2, "Pw2");
        assertTrue(blocked(row(screen, 0, "Pk3")));
        assertFalse(blocked(row(screen, 0, "Pk2")));
        row(screen, 0, "Pk3").findViewById(R.id.hideview).performClick();
        assertTrue(shown(screen).contains("You cannot select more than 3 players from a team"));
    }

    @Test
    public void creditBudgetMinimumsStillOwedAndTeamSizeBlockPicks() throws Exception {
        // Credits are chosen so the budget binds: k1 at 40 plus b1 at 45 is 85, leaving 15 of the
        // 100 implied above.
        TestGameServer.reply("getTeamsDetails", squad(player("k1", "AAA", "KEEPER", "40"), player("k2", "BBB", "KEEPER", "1"),
                player("b1", "BBB", "BATSMAN", "45"), player("b2", "BBB", "BATSMAN", "9"),
                player("w1", "AAA", "BOWLER", "20"), player("w2", "BBB", "BOWLER", "5")));
        CreateTeamElevenPlayerActivity screen = open();

        tap(screen, 0, "Pk1");
        tap(screen, 1, "Pb1");
        assertEquals("15.00", text(screen, R.id.teamCredits));
        // w1 costs 20, more than the 15 left, so it is blocked; w2 at 5 fits.
        assertTrue(blocked(row(screen, 2, "Pw1")));
        assertFalse(blocked(row(screen, 2, "Pw2")));
        row(screen, 2, "Pw1").findViewById(R.id.hideview).performClick();
        assertTrue(shown(screen).contains("Maximum credit limit exceeded"));

        // After b2 (9) the team is 3 of 4 with 6 credits left and no bowler, so the last slot must
        // go to a bowler: the 1-credit keeper Pk2 is blocked though it fits the budget, while w2
        // at 5 stays open.
        tap(screen, 1, "Pb2");
        assertTrue(blocked(row(screen, 0, "Pk2")));
        row(screen, 0, "Pk2").findViewById(R.id.hideview).performClick();
        assertTrue(shown(screen).contains("Please select atleast 1 Bowler"));
        assertFalse(blocked(row(screen, 2, "Pw2")));

        // Four players fill the team; any further pick is then refused by the size limit, even the
        // 1-credit keeper.
        tap(screen, 2, "Pw2");
        assertTrue(screen.findViewById(R.id.continueButton).isEnabled());
        row(screen, 0, "Pk2").findViewById(R.id.hideview).performClick();
        assertTrue(shown(screen).contains("More than 4 players not allowed."));
    }

    @Test
    public void teamCodeImportSelectsItsPlayersButNotOneOverTheClubLimit() throws Exception {
        // Stores a team code list as if arriving from an import; all four feed IDs are AAA players
        // in the default squad, so k1, b1 and w2 are taken and the fourth, b3, breaks the
        // 3-per-club limit.
        fight.fan.com.fanfight.utills.preferences.PreferenceManager.getFanFightManager()
                .addString("isFromCdc", "true").addString("cdc", "k1,b1,w2,b3").save();
        CreateTeamElevenPlayerActivity screen = open();

        // Three imported players remain, only one of them a batsman (b1); BBB's Pb2 stays open.
        assertTrue(shown(screen).contains("You cannot select more than 3 players from a team"));
        assertEquals("3", text(screen, R.id.player_count));
        assertTrue(shown(screen).contains("BAT(1)"));
        assertFalse(blocked(row(screen, 1, "Pb2")));
        assertFalse(blocked(row(screen, 1, "Pb1")));
        // After the import the flag is switched off and the event preference reads myteam.
        assertEquals("false", fight.fan.com.fanfight.utills.preferences.PreferenceManager.getFanFightManager().getString("isFromCdc", null));
        assertEquals("myteam", fight.fan.com.fanfight.utills.preferences.PreferenceManager.getFanFightManager().getString("event", null));
    }

    @Test
    public void tappingAPlayerPhotoShowsHisProfileWithTheServerDetails() throws Exception {
        // Writes a temporary config with isShowCdcData true and points the property at it; setUp
        // resets the property for every other test.
        java.io.File firebase = java.io.File.createTempFile("firebase", ".json");
        java.nio.file.Files.write(firebase.toPath(), "{\"database\":{\"isShowCdcData\":true}}".getBytes());
        System.setProperty("fanfight.firebase", firebase.getPath());
        // An empty weakness is expected to appear as a dash and the selection percentage with a
        // percent sign.
        TestGameServer.reply("getPlayerProfile", "{\"data\":{\"getPlayerProfile\":{\"battingStyle\":\"Right hand\","
                + "\"bowlingStyle\":\"Off spin\",\"selectionPercentage\":\"33\",\"strength\":\"Pace\",\"weakness\":\"\"}}}");
        CreateTeamElevenPlayerActivity screen = open();

        // Tapping the photo rather than the row asks the server for that player's profile.
        row(screen, 1, "Pb1").findViewById(R.id.playerImage).performClick();
        // Waits until the profile reply has been applied to the views before reading them.
        TestGameServer.idleUntil(() -> text(screen, R.id.player_strengths).equals("Pace"));

        // The profile request is the latest recorded; it carries b1's feed ID and its 9.5 credits
        // under the teams path.
        GameServer.Request sent = server.requests().get(server.requests().size() - 1);
        assertEquals("getPlayerProfile", sent.field);
        assertEquals("teams", sent.path);
        assertEquals("b1", sent.variables.get("playerID").getAsString());
        assertEquals("9.5", sent.variables.get("credits").getAsString());
        assertEquals("Pb1", text(screen, R.id.player_name));
        assertEquals("AAA", text(screen, R.id.player_country));
        assertEquals("9.5", text(screen, R.id.player_credit));
        assertEquals("Right hand", text(screen, R.id.player_bat_style));
        assertEquals("33%", text(screen, R.id.player_selection_percentage));
        assertEquals("-", text(screen, R.id.player_weakness));
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.cv_last_played).getVisibility());
    }

    @Test
    public void teamPreviewShowsThePickedPlayersUnderTheirRoles() throws Exception {
        CreateTeamElevenPlayerActivity screen = open();
        // With nothing picked the preview shows its empty-state view.
        screen.findViewById(R.id.teamPreviewButton).performClick();
        idle(300);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.noplayerselcted).getVisibility());

        screen.findViewById(R.id.close_preview).performClick();
        tap(screen, 0, "Pk1");
        tap(screen, 1, "Pb3");
        screen.findViewById(R.id.teamPreviewButton).performClick();
        idle(300);

        // shown() joins every visible text with '|', so the preview reads each role name followed
        // by its players and credits; whole credits print without decimals (9, 10) and the Bowler
        // role has no rows.
        String preview = shown(screen.findViewById(R.id.rv_player_role_preview));
        assertEquals("Wicket-Keeper|Pk1|Cr: 9|Batsman|Pb3|Cr: 10|Bowler|", preview);
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.noplayerselcted).getVisibility());
    }

    @Test
    public void resumingRefreshesTheWalletAndATokenErrorSignsOut() throws Exception {
        // Built without a pool extra, since this test only needs the wallet request that starts
        // with the screen.
        org.robolectric.android.controller.ActivityController<CreateTeamElevenPlayerActivity> controller =
                Robolectric.buildActivity(CreateTeamElevenPlayerActivity.class).setup();
        // The wallet request is found by field rather than by index because composition and squad
        // requests are recorded too.
        TestGameServer.idleUntil(() -> server.requests().stream().anyMatch(r -> "me".equals(r.field)));
        GameServer.Request wallet = server.requests().stream().filter(r -> "me".equals(r.field)).findFirst().get();
        assertEquals("users", wallet.path);
        assertEquals("tok", wallet.variables.get("token").getAsString());
        assertEquals("2.8.8", wallet.variables.get("appVersion").getAsString());

        // Queuing a token error and then pausing and resuming shows the wallet is fetched again on
        // resume; that error opens the splash screen and clears the stored token.
        TestGameServer.reply("me", "{\"errors\":[{\"message\":\"Token validation Error\"}]}");
        controller.pause().resume();
        TestGameServer.idleUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        assertEquals(fight.fan.com.fanfight.splash_screen.SplaseActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, fight.fan.com.fanfight.utills.preferences.PreferenceManager.getFanFightManager()
                .getString(fight.fan.com.fanfight.utills.preferences.PreferenceKeys.getUsertoken(), null));
    }

    @Test
    public void pointsOpensThePointSystemPage() throws Exception {
        CreateTeamElevenPlayerActivity screen = open();
        android.view.View points = null;
        // Scans the touchable views for the PTS label; if several match, the last one wins.
        for (android.view.View v : screen.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "PTS".contentEquals(((TextView) v).getText())) {
                points = v;
            }
        }
        points.performClick();
        assertEquals(fight.fan.com.fanfight.static_pages.WebViewForStaticPages.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The page to open is handed over through the static_page preference.
        assertEquals("pointSystem", fight.fan.com.fanfight.utills.preferences.PreferenceManager.getFanFightManager().getString("static_page", null));
    }

    @Test
    public void teamCodeIconOpensTheServersTeamCodePage() throws Exception {
        CreateTeamElevenPlayerActivity screen = open();
        // The icon is visible because the squad reply sets CDCIconStatus true, and clicking it
        // opens that reply's CDCUrl in the web view.
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.iv_cdc).getVisibility());
        screen.findViewById(R.id.iv_cdc).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(com.thefinestartist.finestwebview.FinestWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://codes.example/101", page.getStringExtra("finestwebview.url"));
    }

    @Test
    public void sharingFromThePreviewSendsTheTeamLink() throws Exception {
        // Grants storage write permission before sharing; the item shared is sent as image/jpeg.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CreateTeamElevenPlayerActivity screen = open();
        tap(screen, 0, "Pk1");
        tap(screen, 1, "Pb1");
        screen.findViewById(R.id.teamPreviewButton).performClick();
        idle(300);
        android.view.View share = null;
        for (android.view.View v : screen.getWindow().getDecorView().getTouchables()) {
            if ("Share team".contentEquals(String.valueOf(v.getContentDescription()))) {
                share = v;
            }
        }
        share.performClick();
        // The started intent wraps the actual send intent as its EXTRA_INTENT.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The link text carries match 101 and the picked feed IDs in pick order, each followed by
        // a comma.
        assertEquals("https://teamsport.example/ff/cricket?matchFeedID=101&players=k1,b1,", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theCreditsSortFlipsTheListOrder() throws Exception {
        CreateTeamElevenPlayerActivity screen = open();
        // Descending by credits as set in setUp: Pb3 10, Pb1 9.5, Pb2 8.
        assertEquals("Pb3|Pb1|Pb2|", names(rows(screen, 1)));
        // The batsman tab's fragment view is taken from the pager adapter so its sort control can
        // be clicked.
        android.view.View tab = ((fight.fan.com.fanfight.create_team.adapter.ViewPagerAdapter) ((androidx.viewpager.widget.ViewPager)
                screen.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();

        // One tap flips to ascending and sets the arrow label; a second tap restores descending.
        tab.findViewById(R.id.credit).performClick();
        idle(300);
        assertEquals("Credits \u2193", ((TextView) tab.findViewById(R.id.tv_credits)).getText().toString());
        assertEquals("Pb2|Pb1|Pb3|", names(rows(screen, 1)));
        tab.findViewById(R.id.credit).performClick();
        idle(300);
        assertEquals("Pb3|Pb1|Pb2|", names(rows(screen, 1)));
    }

    /**
     * Joins each row's player name with a trailing '|', giving the list order as one string.
     */
    private static String names(java.util.List<android.view.View> rows) {
        StringBuilder out = new StringBuilder();
        for (android.view.View row : rows) {
            out.append(((TextView) row.findViewById(R.id.playerName)).getText()).append('|');
        }
        return out.toString();
    }

    @Test
    public void serverErrorsAreShownToTheUser() throws Exception {
        TestGameServer.reply("getSelectionComposition", "{\"errors\":[{\"message\":\"Composition unavailable\"}]}");
        // When composition fails, the screen shows the server's message and never asks for the
        // squad.
        CreateTeamElevenPlayerActivity first = Robolectric.buildActivity(CreateTeamElevenPlayerActivity.class).setup().get();
        TestGameServer.idleUntil(() -> shown(first).contains("Composition unavailable"));
        assertTrue(shown(first).contains("Composition unavailable"));
        assertFalse(server.requests().stream().anyMatch(r -> "getTeamsDetails".equals(r.field)));

        TestGameServer.reply("getSelectionComposition", COMPOSITION);
        // With composition restored, a squad error is shown on a fresh screen.
        TestGameServer.reply("getTeamsDetails", "{\"errors\":[{\"message\":\"Squad not announced\"}]}");
        CreateTeamElevenPlayerActivity second = Robolectric.buildActivity(CreateTeamElevenPlayerActivity.class).setup().get();
        TestGameServer.idleUntil(() -> shown(second).contains("Squad not announced"));
        assertTrue(shown(second).contains("Squad not announced"));
    }

    @Test
    public void backOffersToStayOrToDiscardTheTeam() throws Exception {
        CreateTeamElevenPlayerActivity screen = open();
        tap(screen, 0, "Pk1");
        // Back with a pick made opens a dialog; choosing to stay keeps the pick and the screen.
        screen.onBackPressed();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.stay_here_button).performClick();
        assertFalse(screen.isFinishing());
        assertEquals("1", text(screen, R.id.player_count));

        screen.onBackPressed();
        // Discarding finishes the screen and leaves no players in the local database.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.delete_team_button).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, new fight.fan.com.fanfight.database.DatabaseHelper(screen).getPlayerCountAllPlayer());
    }
}
