/*
 * Drives the status flow end to end. The user's status is seeded at User/<uid>/user_status,
 * Admin_Activity's status button is clicked, and the intent it started is used to open Status_,
 * whose EditText and button are then used. Both tests check the stored value afterwards and
 * whether another activity was started.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The owner edits their status from the owner's home. */
public class StatusTest extends ShopTestBase {

    private static Status_ openStatus(String uid) {
        // Seeded before any screen starts, so Status_ has a stored value to prefill.
        put("User/" + uid + "/user_status", "Open till 9");
        start(Admin_Activity.class, null).findViewById(R.id.admin_status_button).performClick();
        idle();
        Intent intent = nextStarted();
        // Taking the intent also removes it from the started-activity queue, so later nextStarted
        // calls see only what the save step starts.
        assertEquals(Status_.class.getName(), intent.getComponent().getClassName());
        return start(Status_.class, intent);
    }

    private static void save(Status_ screen, String status) {
        ((EditText) screen.findViewById(R.id.editText)).setText(status);
        screen.findViewById(R.id.status_button).performClick();
        idle();
    }

    @Test
    public void statusIsPrefilledSavedAndTheOwnersHomeReopens() {
        String uid = signIn("owner@example.com");
        Status_ screen = openStatus(uid);
        assertEquals("Open till 9", ((EditText) screen.findViewById(R.id.editText)).getText().toString());
        save(screen, "Closed on Friday");
        assertEquals("Closed on Friday", read("User/" + uid + "/user_status"));
        assertEquals(Admin_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void emptyStatusGivesAToastAndWritesNothing() {
        String uid = signIn("owner@example.com");
        Status_ screen = openStatus(uid);
        save(screen, "");
        assertEquals("Please enter your status", ShadowToast.getTextOfLatestToast());
        // The seeded value must survive; read would give null if the path had been deleted.
        assertEquals("Open till 9", read("User/" + uid + "/user_status"));
        // Null means no activity was started after the Status_ intent was taken from the queue.
        assertNull(nextStarted());
    }
}
