/*
 * Routes the app launch. A signed-in user skips the form and goes to one of two home screens,
 * chosen by comparing their uid with the owner field. Anyone else types an email and a password.
 * Both are handed on as typed to Profile_information_activity as extras.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The launcher. The signed-in owner goes on to Admin_Activity and any other signed-in user to
 * AAA_activity; anyone else gives an email and a password, which Profile_information_activity
 * uses to create the account.
 */
public class Register_activity extends AppCompatActivity {

    private EditText edEmail, edPassword;
    /**
     * Only an exact match between this uid and the signed-in user's uid opens Admin_Activity;
     * every other signed-in user gets AAA_activity.
     */
    private String owner = "6yl0nLv4FYUeFQXoaq6vWYN1nlJ3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            startActivity(new Intent(this, owner.equals(user.getUid()) ? Admin_Activity.class : AAA_activity.class));
            // finish() and return keep the launcher from setting its layout and from staying in
            // the back stack behind the home screen.
            finish();
            return;
        }
        setContentView(R.layout.activity_register_activity);

        edEmail = findViewById(R.id.email_edt);
        edPassword = findViewById(R.id.password_edt);
        findViewById(R.id.next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Register_activity.this, Profile_information_activity.class);
                // Nothing checks these values here, so empty strings are passed along too.
                intent.putExtra("email", edEmail.getText().toString());
                intent.putExtra("password", edPassword.getText().toString());
                startActivity(intent);
            }
        });
    }
}
