/*
 * Writes orders under all_Orders/<uid> and the owner's User node, opens Order_Activity and reads
 * what its rows and toolbar show. Times are set in minutes before now, so Last_seenTime's bands
 * give fixed text: 5 minutes falls in "n minutes ago" and 3 hours in "n hours ago". Rows are
 * sorted by their position on screen before being compared. The tall-screen qualifier gives the
 * list room to lay out every row so all of them can be read.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The customer's orders, newest first, with the owner in the toolbar. */
@Config(qualifiers = "h2000dp")
public class OrderListTest extends ShopTestBase {

    /**
     * One minute in milliseconds; minutesAgo is scaled by this.
     */
    private static final long MINUTE = 60 * 1000L;

    private static void order(String uid, String key, String name, String delivery, long minutesAgo) {
        Map<String, Object> order = new HashMap<>();
        order.put("name", name);
        order.put("father_name", "Karim");
        order.put("contact", "03001234567");
        order.put("quantity", "2");
        order.put("address", "Main Road 5");
        order.put("item_image", "https://img.test/soap0.png");
        order.put("delivery", delivery);
        // An order with minutesAgo=5 gets time now-300000 ms, and 300000/60000 gives "5 minutes
        // ago".
        order.put("time", System.currentTimeMillis() - minutesAgo * MINUTE);
        put("all_Orders/" + uid + "/" + key, order);
    }

    /**
     * onlineStatus is an Object because the toolbar is given either a timestamp in milliseconds or
     * the text "online", as ownerOnlineShowsOnline uses.
     */
    private static void owner(Object onlineStatus) {
        Map<String, Object> owner = new HashMap<>();
        owner.put("user_name", "Shop owner");
        owner.put("online_status", onlineStatus);
        owner.put("profile_image", "https://img.test/owner.png");
        put("User/" + OWNER, owner);
    }

    private static String text(Order_Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows from the top of the screen down. */
    private static View[] rows(Order_Activity screen) {
        RecyclerView list = screen.findViewById(R.id.user_order_list);
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getChildAt(i);
        }
        // Sorting by getTop puts rows in screen order from top to bottom, so the checks do not
        // depend on child index.
        Arrays.sort(rows, (a, b) -> a.getTop() - b.getTop());
        return rows;
    }

    @Test
    public void ordersShowNewestFirstWithAllFieldsAndTheOwnerInTheToolbar() {
        String uid = signIn("asad@example.com");
        // 3 hours is 10800000 ms, which is past 2 hours and under a day, so the text is
        // 10800000/3600000 = "3 hours ago".
        owner(System.currentTimeMillis() - 3 * 60 * MINUTE);
        order(uid, "-N01", "Older order", "Pending", 5);
        // The newer order is stored under the later key, and the check that it shows first tests
        // newest-first order.
        order(uid, "-N02", "Newer order", "Pending", 0);
        Order_Activity screen = start(Order_Activity.class, null);

        View[] rows = rows(screen);
        assertEquals(2, rows.length);
        assertEquals("Newer order", text(rows[0], R.id.customer_order_name));
        View older = rows[1];
        assertEquals("Older order", text(older, R.id.customer_order_name));
        assertEquals("Karim", text(older, R.id.customer_order_fatherName));
        assertEquals("03001234567", text(older, R.id.customer_order_contact));
        assertEquals("2", text(older, R.id.customer_order_quantity));
        assertEquals("Main Road 5", text(older, R.id.customer_order_address));
        assertEquals("Pending", text(older, R.id.customer_order_status));
        assertEquals("5 minutes ago", text(older, R.id.customer_order_time));
        // A Pending status gets no background; only accepted and rejected are coloured.
        assertNull(older.findViewById(R.id.customer_order_status).getBackground());

        assertEquals("Shop owner", text(screen, R.id.admin_profile_name));
        assertEquals("3 hours ago", text(screen, R.id.admin_last_seen));
        assertEquals(View.GONE, screen.findViewById(R.id.no_order).getVisibility());
    }

    @Test
    public void acceptedAndRejectedOrdersGetTheirColours() {
        String uid = signIn("asad@example.com");
        order(uid, "-N01", "Rejected order", "rejected", 2);
        order(uid, "-N02", "Accepted order", "accepted", 1);
        View[] rows = rows(start(Order_Activity.class, null));
        // The rejected order is older, so the accepted one is on top and rows[0] carries the
        // accept drawable.
        assertEquals(R.drawable.colors_of_accept_order,
                shadowOf(rows[0].findViewById(R.id.customer_order_status).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.colors_of_cancel_order,
                shadowOf(rows[1].findViewById(R.id.customer_order_status).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aRowsColourFollowsItsOrderWithoutPilingUpListeners() throws Exception {
        String uid = signIn("asad@example.com");
        order(uid, "-N01", "An order", "accepted", 1);
        Order_Activity screen = start(Order_Activity.class, null);
        // Listener count after the screen is up; two status changes below must leave it unchanged.
        int attached = listeners();
        put("all_Orders/" + uid + "/-N01/delivery", "rejected");
        assertEquals(R.drawable.colors_of_cancel_order,
                shadowOf(rows(screen)[0].findViewById(R.id.customer_order_status).getBackground()).getCreatedFromResId());
        put("all_Orders/" + uid + "/-N01/delivery", "Pending");
        // Setting the status back to Pending removes the colour again.
        assertNull(rows(screen)[0].findViewById(R.id.customer_order_status).getBackground());
        assertEquals(attached, listeners());
    }

    @Test
    public void ownerOnlineShowsOnline() {
        signIn("asad@example.com");
        owner("online");
        assertEquals("online", text(start(Order_Activity.class, null), R.id.admin_last_seen));
    }

    @Test
    public void noOrderMessageShowsWhenTheUserHasNoOrder() {
        signIn("asad@example.com");
        Order_Activity screen = start(Order_Activity.class, null);
        // With no order under the user's node the no_order message is visible; the first test
        // shows it is GONE when orders exist.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_order).getVisibility());
    }
}
