/*
 * Builds the owner's home screen. Three catalogue fragments go into a ViewPager through
 * Pages_Adapter. One button reads the signed-in user's user_status once from the Realtime
 * Database, then opens Status_ with that value. The read is asynchronous, so Status_ starts only
 * after the value arrives, not at the moment of the click.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

/**
 * The owner's home: the catalogue in three pages, and a button that opens Status_ with the
 * signed-in user's current status.
 */
public class Admin_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_);

        ViewPager viewPager = findViewById(R.id.view_pager);
        // The pages appear in the order passed, Product1_admin first and Product3_admin last, and
        // Pages_Adapter resumes only the page on screen.
        viewPager.setAdapter(new Pages_Adapter(getSupportFragmentManager(), new Product1_admin(), new Product2_admin(), new Product3_admin()));

        findViewById(R.id.admin_status_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String current_user_id = FirebaseAuth.getInstance().getCurrentUser().getUid();
                // A single-value listener reads User/<uid>/user_status once and then detaches, so
                // repeated clicks add no lasting listeners.
                FirebaseDatabase.getInstance().getReference().child("User").child(current_user_id).child("user_status")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Intent intent = new Intent(Admin_Activity.this, Status_.class);
                                // getValue(String.class) gives null when the node does not exist,
                                // so Status_ can receive a null extra.
                                intent.putExtra("user_status", dataSnapshot.getValue(String.class));
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });
            }
        });
    }
}
