/*
 * Drives Order_Confirmation_Activity with an image link and optional policy text, fills its five
 * fields and clicks confirm. It then reads what lands in the test database and what the mock FCM
 * server receives. A valid order is written under both the customer's and the owner's all_Orders
 * node with the same key, sets noti_counter/counter and opens Order_Activity. One notification
 * goes to the owner's stored token. Any empty field stops the save and marks only that field.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Placing an order and notifying the owner. */
public class OrderTest extends ShopTestBase {

    /**
     * Field ids in the order confirm fills them; values[i] goes into FIELDS[i].
     */
    private static final int[] FIELDS = {R.id.customer_name, R.id.customer_fatherName, R.id.customer_number,
            R.id.item_quantity, R.id.customer_address};

    private static Order_Confirmation_Activity orderForm(String text) {
        // text may be null; when given, the form shows it in the policy view.
        Intent intent = new Intent().putExtra("imagelink", "https://img.test/soap0.png").putExtra("text", text);
        return start(Order_Confirmation_Activity.class, intent);
    }

    private static void confirm(Order_Confirmation_Activity form, String... values) {
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
        form.findViewById(R.id.confirm_order).performClick();
        // Runs the pending database and network work the click started, so the assertions see its
        // results.
        idle();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderIsSavedForCustomerAndOwnerThenTheOrderListOpens() {
        String uid = signIn("asad@example.com");
        Order_Confirmation_Activity form = orderForm("Causion: Load is for well known person");
        assertEquals("Causion: Load is for well known person", ((TextView) form.findViewById(R.id.policy)).getText().toString());
        long before = System.currentTimeMillis();
        confirm(form, "Asad", "Karim", "03001234567", "2", "Main Road 5");

        Map<String, Object> mine = (Map<String, Object>) read("all_Orders/" + uid);
        Map<String, Object> owners = (Map<String, Object>) read("all_Orders/" + OWNER);
        assertEquals(1, mine.size());
        // Equal maps mean the same push key and the same fields under both users, not merely
        // matching orders.
        assertEquals(mine, owners);
        Map<String, Object> order = (Map<String, Object>) mine.values().iterator().next();
        assertEquals("Asad", order.get("name"));
        assertEquals("Karim", order.get("father_name"));
        assertEquals("03001234567", order.get("contact"));
        assertEquals("2", order.get("quantity"));
        assertEquals("Main Road 5", order.get("address"));
        assertEquals("https://img.test/soap0.png", order.get("item_image"));
        assertEquals("Pending", order.get("delivery"));
        assertEquals(uid, order.get("sender"));
        // time is a server timestamp, so the test can only check that it is no earlier than the
        // moment taken before the click.
        assertTrue((Long) order.get("time") >= before);
        assertEquals("true", read("noti_counter/counter"));
        assertEquals(Order_Activity.class.getName(), nextStarted().getComponent().getClassName());
        // The name field is emptied after a successful confirm.
        assertEquals("", ((EditText) form.findViewById(R.id.customer_name)).getText().toString());
    }

    @Test
    public void firstEmptyFieldGetsItsErrorAndNothingIsSaved() {
        signIn("asad@example.com");
        Order_Confirmation_Activity form = orderForm(null);
        String[] messages = {"write your name", "write father name", "write contact number", "write quantity", "write your address"};
        String[] values = {"Asad", "Karim", "03001234567", "2", "Main Road 5"};
        // Each pass empties one field; for example empty=2 clears contact and expects "write
        // contact number" there and no error on any other field.
        for (int empty = 0; empty < FIELDS.length; empty++) {
            String[] withOneEmpty = values.clone();
            withOneEmpty[empty] = "";
            confirm(form, withOneEmpty);
            for (int i = 0; i < FIELDS.length; i++) {
                CharSequence error = ((EditText) form.findViewById(FIELDS[i])).getError();
                assertEquals(i == empty ? messages[i] : null, error == null ? null : error.toString());
            }
            ((EditText) form.findViewById(FIELDS[empty])).setError(null);
        }
        assertNull(read("all_Orders"));
        assertNull(nextStarted());
    }

    @Test
    public void ownerGetsOneMessageWithTheirTokenAndTheCustomersName() throws Exception {
        put("User/" + OWNER + "/user_name", "Shop owner");
        put("Tokens/" + OWNER + "/token", "owner-device-token");
        // The mock server answers the one send; takeRequest below waits up to five seconds for it.
        fcm.enqueue(new MockResponse().setBody("{\"success\":1}"));
        String uid = signIn("asad@example.com");
        confirm(orderForm(null), "Asad", "Karim", "03001234567", "2", "Main Road 5");

        RecordedRequest request = fcm.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/fcm/send", request.getPath());
        // The Authorization header comes from APIService.SERVER_KEY through the @Headers
        // annotation.
        assertEquals("key=FCM_SERVER_KEY_PLACEHOLDER", request.getHeader("Authorization"));
        JsonObject sent = new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
        assertEquals("owner-device-token", sent.get("to").getAsString());
        JsonObject data = sent.getAsJsonObject("data");
        // body is the fixed prefix followed by the name typed into the form.
        assertEquals("you have a new ORDER form : Asad", data.get("body").getAsString());
        assertEquals("New Order", data.get("title").getAsString());
        assertEquals(uid, data.get("user").getAsString());
        // user is the customer's uid and sent is the owner's uid, the fields of Data.
        assertEquals(OWNER, data.get("sent").getAsString());

        put("User/" + OWNER + "/user_status", "Open till 9");
        // A later change under the owner's node must send nothing within a second, so the owner's
        // data is read once and not followed.
        assertNull(fcm.takeRequest(1, TimeUnit.SECONDS));
    }
}
