/*
 * Lets the signed-in user edit a status text. The current value arrives as the "user_status"
 * intent extra and prefills the field, and pressing the button writes the new text to
 * User/<uid>/user_status. A successful write opens Admin_Activity and shows a toast. A failed
 * write only shows an error toast, leaving this screen open so the user can try again.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class Status_ extends AppCompatActivity {

    private EditText editText;
    private TextView button;
    private FirebaseAuth myAuth;
    private DatabaseReference changeStatus;
    private ProgressDialog loadingbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_);

        editText = findViewById(R.id.editText);
        button = findViewById(R.id.status_button);
        loadingbar=new ProgressDialog(Status_.this);

        String name = getIntent().getStringExtra("user_status");

        editText.setText(name);

        myAuth=FirebaseAuth.getInstance();
        // Requires a signed-in user; the database path is fixed here for the activity's lifetime.
        String current_user_id=myAuth.getCurrentUser().getUid();
        changeStatus = FirebaseDatabase.getInstance().getReference().child("User").child(current_user_id);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sent exactly as typed, without trimming.
                String status=editText.getText().toString();
                ChangeProfileStatus(status);

            }
        });

    }
    /**
     * Rejects null or empty text with a toast and makes no write. Otherwise it shows the progress
     * dialog until the write completes.
     */
    private void ChangeProfileStatus(String status) {

        if (TextUtils.isEmpty(status))
        {
            Toast.makeText(this,"Please enter your status", Toast.LENGTH_SHORT).show();
        }
        else
        {
            loadingbar.show();

            changeStatus.child("user_status").setValue(status)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task)
                        {
                            if (task.isSuccessful())
                            {
                                // This activity is not finished, so Back from Admin_Activity
                                // returns to it.
                                loadingbar.dismiss();
                                Intent intent=new Intent(Status_.this, Admin_Activity.class);
                                startActivity(intent);
                                Toast.makeText(Status_.this,  " status updated successfully", Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                loadingbar.dismiss();
                                Toast.makeText(Status_.this, "error occur", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }
}
