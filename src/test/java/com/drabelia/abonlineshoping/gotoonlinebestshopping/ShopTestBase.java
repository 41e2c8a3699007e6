/*
 * Base for Robolectric tests of the shop's screens. Before each test it starts a MockWebServer and
 * builds Client's Retrofit against that server's URL. After each test it shuts the server down and
 * nulls, by reflection, the static singletons of Client, Picasso, FirebaseDatabase and
 * FirebaseAuth, so the next test builds fresh ones. The static helpers write and read database
 * paths, sign users in, start activities and find fragments or rows. Each helper that sets off
 * main-looper work ends with idle(), so posted listener callbacks have run before the test
 * asserts.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelia.abonlineshoping.gotoonlinebestshopping.notification.Client;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Runs each test in the real Show_Offline_Data application with a fresh stand-in database and
 * auth, and points the FCM client at a local MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    /**
     * Uid that signInAsOwner puts in as the current user. It never goes through
     * createUserWithEmailAndPassword, so no email is registered for it.
     */
    static final String OWNER = "6yl0nLv4FYUeFQXoaq6vWYN1nlJ3";

    MockWebServer fcm;

    @Before
    public void pointFcmAtLocalServer() throws Exception {
        fcm = new MockWebServer();
        fcm.start();
        // After each test the static field named retrofit is cleared, so each test's Client is
        // built against that test's own server URL.
        Client.getRetrofit(fcm.url("/").toString());
    }

    @After
    public void resetProcessState() throws Exception {
        fcm.shutdown();
        // Clearing these statics makes the next getInstance or getRetrofit build a new object.
        // Without it, data, kept listeners, the signed-in user and the previous server URL would
        // carry into the next test whenever the same class loader is reused.
        setStatic(Client.class, "retrofit", null);
        setStatic(Picasso.class, "singleton", null);
        setStatic(FirebaseDatabase.class, "instance", null);
        setStatic(FirebaseAuth.class, "instance", null);
    }

    /**
     * Works only on static fields declared directly on the given type. An inherited or misspelled
     * name throws NoSuchFieldException, and a final field throws IllegalAccessException.
     */
    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Looks only at the target's runtime class, not its superclasses, so a field declared in a
     * parent class is not found.
     */
    static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** How many value listeners stay attached to the stand-in database. */
    static int listeners() throws Exception {
        // Counts only listeners added with addValueEventListener. Single-value reads are never
        // kept, so they never add to this number.
        return ((List<?>) field(FirebaseDatabase.getInstance(), "listeners")).size();
    }

    static String signIn(String email) {
        // The returned task is ignored. If this email was already used in the current test, the
        // account is refused and the previous current user's uid is returned. With no earlier
        // user, the call throws NullPointerException.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static void signInAsOwner() throws Exception {
        // Reflection is needed because FirebaseUser's constructor is package-private and
        // FirebaseAuth has no setter for currentUser.
        Constructor<FirebaseUser> user = FirebaseUser.class.getDeclaredConstructor(String.class);
        user.setAccessible(true);
        Field current = FirebaseAuth.class.getDeclaredField("currentUser");
        current.setAccessible(true);
        current.set(FirebaseAuth.getInstance(), user.newInstance(OWNER));
    }

    static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    static void put(String path, Object value) {
        // Idling afterwards lets every kept listener that the write reached run before the caller
        // goes on.
        ref(path).setValue(value);
        idle();
    }

    static Object read(String path) {
        // A one-slot array lets the anonymous listener store a result. It stays null if the path
        // holds nothing or no callback ran within the idle period.
        final Object[] value = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    static void idle() {
        // Runs every task already posted to the main looper, plus delayed ones due within half a
        // second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and making the
        // window visible before idling.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Only fragments attached to the support fragment manager are searched. The first instance
        // of the type wins, and subclasses also match.
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out,
        // which then throws NullPointerException here.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
