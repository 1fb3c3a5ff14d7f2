/*
 * Tests the support-ticket form of ContactUsActivity. fill picks a subject in the spinner, types a
 * name and a description, then taps submit. The tests then read RequestProvider's created requests
 * to see whether a ticket was sent. That list is read through a static call and may already hold
 * entries, so setUp records its size and each test looks only at entries from that index on.
 */
package fight.fan.com.fanfight.contactus;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private ContactUsActivity contact;
    /**
     * Number of created requests before this test; a new ticket lands at this index.
     */
    private int before;

    @Before
    public void setUp() {
        contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        before = RequestProvider.getCreatedRequests().size();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private boolean shows(String text) {
        return shows(contact.getWindow().getDecorView(), text);
    }

    private void fill(int subject, String name, String description) throws Exception {
        ((Spinner) contact.findViewById(R.id.spinner)).setSelection(subject);
        // Running the main looper after setSelection lets the spinner's selection callback fire
        // before submit reads the chosen subject.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) contact.findViewById(R.id.accountName_editText)).setText(name);
        ((EditText) contact.findViewById(R.id.et_description)).setText(description);
        contact.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void ticketIsCreatedWithTheChosenSubjectThenTheScreenCloses() throws Exception {
        // Spinner position 5 is the entry whose text becomes the ticket subject "Withdrawal", as
        // asserted below.
        fill(5, "Ravi", "Withdrawal pending for 3 days");
        // Waits for both the ticket and the finish, since the screen closes only after the ticket
        // is created.
        TestGameServer.idleUntil(() -> RequestProvider.getCreatedRequests().size() > before && contact.isFinishing());

        CreateRequest ticket = RequestProvider.getCreatedRequests().get(before);
        assertEquals("Withdrawal", ticket.getSubject());
        assertEquals("Withdrawal pending for 3 days", ticket.getDescription());
        assertTrue(contact.isFinishing());
    }

    @Test
    public void missingDetailsOrSubjectAreRefused() throws Exception {
        // Subject chosen but the description empty: refused with the details message.
        fill(2, "Ravi", "");
        assertTrue(shows("Please enter all details."));
        // Every field is filled, but position 0 counts as no subject chosen, so the subject
        // message is shown instead.
        fill(0, "Ravi", "Help");
        assertTrue(shows("Please select subject"));
        // Neither refused submit added a ticket.
        assertEquals(before, RequestProvider.getCreatedRequests().size());
    }
}
