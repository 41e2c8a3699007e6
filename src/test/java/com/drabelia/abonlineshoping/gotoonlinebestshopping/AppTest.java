/*
 * Restarts the application under Robolectric and inspects the Firebase and Picasso state it leaves
 * behind, reading private fields through the base class's reflection helpers. Whether an
 * onDisconnect write for the owner's online_status is queued depends on who is signed in at
 * restart. Picasso's singleton is cleared first so that the application's onCreate can install its
 * own instance again.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** What the application sets up at start, and the owner's logged-in flag. */
public class AppTest extends ShopTestBase {

    /** Starts the application again with whoever is signed in now. */
    private static Map<?, ?> restartAndReadOnDisconnectWrites() throws Exception {
        setStatic(Picasso.class, "singleton", null);
        RuntimeEnvironment.getApplication().onCreate();
        // Lets the work queued by onCreate run before the onDisconnect map is read.
        idle();
        return (Map<?, ?>) field(FirebaseDatabase.getInstance(), "onDisconnectWrites");
    }

    @Test
    public void startEnablesPersistenceSetsPicassoAndTheOwnersLastSeen() throws Exception {
        assertTrue((Boolean) field(FirebaseDatabase.getInstance(), "persistenceEnabled"));
        assertTrue(Picasso.get().isLoggingEnabled());
        assertFalse(Picasso.get().areIndicatorsEnabled());

        signInAsOwner();
        // The only queued write expected is the server timestamp at User/<OWNER>/online_status,
        // which the database fills in when the connection drops.
        assertEquals(Map.of("User/" + OWNER + "/online_status", ServerValue.TIMESTAMP), restartAndReadOnDisconnectWrites());
    }

    @Test
    public void customerStartLeavesTheOwnersLastSeenAlone() throws Exception {
        signIn("asad@example.com");
        // For any signed-in user other than the owner, the onDisconnect map stays empty.
        assertTrue(restartAndReadOnDisconnectWrites().isEmpty());
    }

    @Test
    public void ownerFlagIsFalseUntilSetThenKept() {
        // Each check builds a new Shared_Preferences_For_Owner, so the true value must come from
        // stored preferences, not from an object field.
        assertFalse(new Shared_Preferences_For_Owner(RuntimeEnvironment.getApplication()).loggedin());
        new Shared_Preferences_For_Owner(RuntimeEnvironment.getApplication()).setLoggedin(true);
        assertTrue(new Shared_Preferences_For_Owner(RuntimeEnvironment.getApplication()).loggedin());
    }
}
