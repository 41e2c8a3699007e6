/*
 * Follows a new customer from the launcher through the profile form. The launcher hands on the
 * email and password as extras. The profile form then creates the account, writes Customers/<uid>,
 * opens AAA_activity and finishes. Field checks run before any account is made, checking name,
 * then address, then phone. An email already in use shows a toast and keeps the form open with
 * nothing written.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Registration from the launcher to the customer's home. */
public class RegisterTest extends ShopTestBase {

    private static Profile_information_activity profileForm(String email) {
        // secret1 has seven characters, above Firebase Authentication's six-character minimum for
        // passwords.
        Intent intent = new Intent().putExtra("email", email).putExtra("password", "secret1");
        return start(Profile_information_activity.class, intent);
    }

    private static void fill(Profile_information_activity form, String name, String address, String phone) {
        ((EditText) form.findViewById(R.id.name_edt)).setText(name);
        ((EditText) form.findViewById(R.id.adrees_edt)).setText(address);
        ((EditText) form.findViewById(R.id.phone_edt)).setText(phone);
        form.findViewById(R.id.register_button).performClick();
        idle();
    }

    @Test
    public void newCustomerRegistersAndLandsOnTheHomeScreen() {
        Register_activity launcher = start(Register_activity.class, null);
        ((EditText) launcher.findViewById(R.id.email_edt)).setText("asad@example.com");
        ((EditText) launcher.findViewById(R.id.password_edt)).setText("secret1");
        launcher.findViewById(R.id.next_button).performClick();
        Intent next = nextStarted();
        assertEquals(Profile_information_activity.class.getName(), next.getComponent().getClassName());
        assertEquals("asad@example.com", next.getStringExtra("email"));
        assertEquals("secret1", next.getStringExtra("password"));

        // Reuses the launcher's intent so the form gets exactly the extras the launcher set.
        Profile_information_activity form = start(Profile_information_activity.class, next);
        fill(form, "Asad", "Main Road 5", "03001234567");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Map.of equality means Customers/<uid> holds exactly these three children.
        assertEquals(Map.of("user_name", "Asad", "user_address", "Main Road 5", "phone_number", "03001234567"),
                read("Customers/" + uid));
        assertEquals(AAA_activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void signedInUserSkipsTheRegistrationForm() {
        signIn("asad@example.com");
        Register_activity launcher = start(Register_activity.class, null);
        assertEquals(AAA_activity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void signedInOwnerGoesToTheOwnersHome() throws Exception {
        signInAsOwner();
        start(Register_activity.class, null);
        assertEquals(Admin_Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachFailedFieldCheckMarksItsFieldAndCreatesNoAccount() {
        Profile_information_activity form = profileForm("asad@example.com");
        // Each row gives name, address, phone, the field expected to carry the error, and its
        // message. "A very long street name 12" (26 characters) fails the address check while
        // "Main Road 5" (11) passes. Phone numbers of 10 and 12 digits fail while 11 digits pass.
        Object[][] cases = {
                {"", "Main Road 5", "03001234567", R.id.name_edt, "Enter name"},
                {"Asad", "", "03001234567", R.id.adrees_edt, "Enter address"},
                {"Asad", "A very long street name 12", "03001234567", R.id.adrees_edt, "address must be conclusive"},
                {"Asad", "Main Road 5", "", R.id.phone_edt, "write number"},
                {"Asad", "Main Road 5", "0300123456", R.id.phone_edt, "enter valid number"},
                {"Asad", "Main Road 5", "030012345678", R.id.phone_edt, "enter valid number"},
        };
        for (Object[] c : cases) {
            for (int id : new int[]{R.id.name_edt, R.id.adrees_edt, R.id.phone_edt}) {
                ((EditText) form.findViewById(id)).setError(null);
            }
            fill(form, (String) c[0], (String) c[1], (String) c[2]);
            // String.valueOf turns a null error into "null", so a case that marks no field fails
            // the comparison.
            assertEquals(c[4], String.valueOf(((EditText) form.findViewById((Integer) c[3])).getError()));
        }
        // No user is signed in after all cases, so no failed check let account creation go ahead.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(read("Customers"));
        assertNull(nextStarted());
    }

    @Test
    public void emailAlreadyTakenFailsAndKeepsTheForm() {
        // The earlier signIn with the same email makes the form's account creation fail, as the
        // toast shows.
        signIn("asad@example.com");
        Profile_information_activity form = profileForm("asad@example.com");
        fill(form, "Asad", "Main Road 5", "03001234567");
        assertEquals("Registration Failed", ShadowToast.getTextOfLatestToast());
        assertNull(read("Customers"));
        assertNull(nextStarted());
        assertFalse(form.isFinishing());
    }
}
