/*
 * Exercises UserDetailsActivity, the profile screen, under Robolectric with scripted getProfile
 * and getBlockedStates replies. open waits until the loaded team name appears. The tests then
 * drive the team name dialog, the password dialog and the personal details form, and read the
 * variables of the newest updateProfile, checkPassword or resetPassword request through last.
 * Dialogs are found among those Robolectric recorded, each by a view only that dialog contains.
 */
package fight.fan.com.fanfight.gameCenter.profile.ProfileDetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    /**
     * A profile whose team name may be changed, with Karnataka as state and Karnataka and Kerala
     * as allowed states. Its email, mobile and dob are the values the first test expects in the
     * fields.
     */
    static final String PROFILE = "{\"data\":{\"getProfile\":{\"teamNameChangeAvailable\":true,\"state\":\"Karnataka\","
            + "\"ipState\":\"Karnataka\",\"stateupdatedBy\":\"user\",\"teamName\":\"ravik123\",\"email\":\"ravi@example.com\","
            + "\"emailVerified\":true,\"mobile\":\"9800000001\",\"dob\":\"12-04-1995\",\"address\":\"MG Road\","
            + "\"allowedStates\":[\"Karnataka\",\"Kerala\"],\"gender\":\"male\"}}}";

    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").save();
        TestGameServer.reply("getProfile", PROFILE);
        // Blocked-state reply listing Assam with empty messages, so a getBlockedStates request
        // gets an answer.
        TestGameServer.reply("getBlockedStates", "{\"data\":{\"getBlockedStates\":{\"bStates\":[\"Assam\"],"
                + "\"newUsersNonBlockMsg\":\"\",\"blockStateJoinOrAddCashMsg\":\"\"}}}");
    }

    /** Opened with a plain intent, as the drawer and My Account do. */
    private UserDetailsActivity open() throws Exception {
        // Waits until tet_team_name shows the team name from PROFILE, which proves the getProfile
        // reply has been applied.
        UserDetailsActivity screen = Robolectric.buildActivity(UserDetailsActivity.class, new Intent()).setup().get();
        TestGameServer.idleUntil(() -> text(screen, R.id.tet_team_name).equals("ravik123"));
        return screen;
    }

    private static String text(UserDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Newest request for the field, or null if none was recorded; the validation test uses the
     * null case to prove nothing was sent.
     */
    private GameServer.Request last(String field) {
        GameServer.Request found = null;
        for (GameServer.Request r : server.requests()) {
            if (field.equals(r.field)) {
                found = r;
            }
        }
        return found;
    }

    /**
     * The showing dialog that contains et_team_name, or null. It is read straight after the tap,
     * so the dialog must appear without idling.
     */
    private static Dialog teamNameDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.et_team_name) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void profileLoadsAndTheTeamNameCanBeChanged() throws Exception {
        UserDetailsActivity screen = open();
        // The profile request carries the stored token.
        assertEquals("tok", last("getProfile").variables.get("token").getAsString());
        assertEquals("ravi@example.com", text(screen, R.id.tet_email));
        assertEquals("9800000001", text(screen, R.id.tet_mobile));
        assertEquals("12-04-1995", text(screen, R.id.tet_dob));
        // teamNameChangeAvailable true in the reply makes the change link visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_team_name_change).getVisibility());

        TestGameServer.reply("updateProfile", "{\"data\":{\"updateProfile\":\"Profile updated\"}}");
        screen.findViewById(R.id.tv_team_name_change).performClick();
        // The new name has ten letters and digits, inside the accepted range, so save sends
        // updateProfile and the dialog closes once the reply is handled.
        Dialog dialog = teamNameDialog();
        ((EditText) dialog.findViewById(R.id.et_team_name)).setText("RaviXI2026");
        dialog.findViewById(R.id.btn_save).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen.getWindow().getDecorView(), "Profile updated"));

        assertEquals("RaviXI2026", last("updateProfile").variables.get("teamName").getAsString());
        assertTrue(TestGameServer.shows(screen.getWindow().getDecorView(), "Profile updated"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void teamNameMustBeSixToTwentyFiveLettersOrDigitsAndServerFailuresAreShown() throws Exception {
        UserDetailsActivity screen = open();
        screen.findViewById(R.id.tv_team_name_change).performClick();
        Dialog dialog = teamNameDialog();
        EditText name = dialog.findViewById(R.id.et_team_name);
        TextView instruction = dialog.findViewById(R.id.tvTeamNameInstruction);
        // Each rejected name turns the instruction red (#d32f2f). The cases are empty, abc12 at
        // five characters, and names containing a space, an underscore or an @.
        for (String bad : new String[]{"", "abc12", "ravi team", "ravi_team", "ravi@team"}) {
            name.setText(bad);
            dialog.findViewById(R.id.btn_save).performClick();
            assertEquals(bad, Color.parseColor("#d32f2f"), instruction.getCurrentTextColor());
        }
        // Real time plus an idle gives any pending send a chance to be recorded before checking
        // that no updateProfile was made.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(last("updateProfile"));

        // abcdef passes the local check at six letters, but the server refuses it; the screen
        // shows its own generic failure text rather than the server's message.
        TestGameServer.reply("updateProfile", "{\"errors\":[{\"message\":\"Team name taken\"}]}");
        name.setText("abcdef");
        dialog.findViewById(R.id.btn_save).performClick();
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen.getWindow().getDecorView(), "Something went wrong! Try after sometime."));
        assertTrue(TestGameServer.shows(screen.getWindow().getDecorView(), "Something went wrong! Try after sometime."));
    }

    /**
     * The showing dialog that contains tet_current_password, or null.
     */
    private static Dialog passwordDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tet_current_password) != null) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Types the old, new and confirm passwords and taps update, so each call is one submit
     * attempt.
     */
    private static void fill(Dialog dialog, String old, String fresh, String confirm) {
        ((EditText) dialog.findViewById(R.id.tet_current_password)).setText(old);
        ((EditText) dialog.findViewById(R.id.tet_new_password)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.tet_confirm_password)).setText(confirm);
        dialog.findViewById(R.id.btn_update_password).performClick();
    }

    @Test
    public void passwordChangeChecksTheOldPasswordThenSetsTheNewOne() throws Exception {
        UserDetailsActivity screen = open();
        screen.findViewById(R.id.tv_password_change).performClick();
        Dialog dialog = passwordDialog();

        // Mismatched new and confirm values are caught on the confirm field before anything is
        // checked with the server.
        fill(dialog, "secret1", "newpass22", "newpass23");
        assertEquals("Password mismatch", ((com.google.android.material.textfield.TextInputLayout)
                dialog.findViewById(R.id.til_confirm_password)).getError().toString());

        // A failed checkPassword puts the server message on the current password field, and
        // resetPassword is never sent.
        TestGameServer.reply("checkPassword", "{\"errors\":[{\"message\":\"Incorrect password\"}]}");
        fill(dialog, "wrong11", "newpass22", "newpass22");
        TestGameServer.idleUntil(() -> ((com.google.android.material.textfield.TextInputLayout)
                dialog.findViewById(R.id.til_current_password)).getError() != null);
        assertEquals("Incorrect password", ((com.google.android.material.textfield.TextInputLayout)
                dialog.findViewById(R.id.til_current_password)).getError().toString());
        assertNull(last("resetPassword"));

        // With both replies succeeding, the old password is checked first and the new one is then
        // sent to resetPassword. After that the dialog closes and the success message shows.
        TestGameServer.reply("checkPassword", "{\"data\":{\"checkPassword\":{\"_id\":\"u-1\"}}}");
        TestGameServer.reply("resetPassword", "{\"data\":{\"resetPassword\":{\"_id\":\"u-1\"}}}");
        fill(dialog, "secret1", "newpass22", "newpass22");
        TestGameServer.idleUntil(() -> TestGameServer.shows(screen.getWindow().getDecorView(), "Password reset successfully!"));
        assertEquals("secret1", last("checkPassword").variables.get("password").getAsString());
        assertEquals("newpass22", last("resetPassword").variables.get("password").getAsString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void personalDetailsAreSavedWithTheChosenState() throws Exception {
        TestGameServer.reply("updateProfile", "{\"data\":{\"updateProfile\":\"Profile updated\"}}");
        UserDetailsActivity screen = open();
        android.widget.Spinner states = screen.findViewById(R.id.spnr_state);
        // Kerala is found by label rather than a fixed index, since the order comes from the
        // screen's spinner; the index stays -1 if Kerala is absent.
        int kerala = -1;
        for (int i = 0; i < states.getCount(); i++) {
            if ("Kerala".equals(String.valueOf(states.getItemAtPosition(i)))) {
                kerala = i;
            }
        }
        states.setSelection(kerala);
        screen.findViewById(R.id.rb_female).performClick();
        ((EditText) screen.findViewById(R.id.tet_address)).setText("12 Beach Road");
        screen.findViewById(R.id.btn_update_profile).performClick();
        TestGameServer.idleUntil(() -> last("updateProfile") != null);

        // The saved variables hold the chosen state and the typed address. They also hold the dob
        // unchanged from the profile, and the female radio button's own label as gender.
        com.google.gson.JsonObject sent = last("updateProfile").variables;
        assertEquals("Kerala", sent.get("state").getAsString());
        assertEquals("12 Beach Road", sent.get("address").getAsString());
        assertEquals("12-04-1995", sent.get("dob").getAsString());
        assertEquals(((TextView) screen.findViewById(R.id.rb_female)).getText().toString(), sent.get("gender").getAsString());

        // Waits for the first save's progress dialog to close before saving again.
        TestGameServer.idleUntil(() -> !screen.dialog.isShowing());
        // For a null updateProfile result, the progress dialog is up right after the tap, before
        // any idling, and must still close once the reply is handled.
        TestGameServer.reply("updateProfile", "{\"data\":{\"updateProfile\":null}}");
        screen.findViewById(R.id.btn_update_profile).performClick();
        assertTrue(screen.dialog.isShowing());
        TestGameServer.idleUntil(() -> !screen.dialog.isShowing());
        assertTrue(!screen.dialog.isShowing());
    }
}
