/*
 * Completes sign-up by collecting a name, address and phone number, then creating the Firebase
 * account from the email and password passed in the launching intent. The register button checks
 * the fields one at a time. Only when all checks pass does it create the account, write the three
 * values under Customers/<uid>, and move to AAA_activity once the phone write finishes.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

public class Profile_information_activity extends AppCompatActivity {

    private EditText edName, edAddress, edPhoneNumber;
    private CircleImageView imageView;
    private Button register;
    private FirebaseAuth mAuth;
    private String email, password;
    private DatabaseReference database;
    private static final int Gallery_Pick=1;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_information_activity);

        progressDialog=new ProgressDialog(this);
        mAuth=FirebaseAuth.getInstance();
        // Root node under which each customer's profile is stored, keyed by their auth user id.
        database= FirebaseDatabase.getInstance().getReference().child("Customers");

        // Both extras come from the screen that started this one; the account is created with them
        // only when register is pressed.
        email = getIntent().getStringExtra("email");
        password = getIntent().getStringExtra("password");

        edName=findViewById(R.id.name_edt);
        edAddress=findViewById(R.id.adrees_edt);
        edPhoneNumber=findViewById(R.id.phone_edt);
        imageView=findViewById(R.id.userImage);
        register=findViewById(R.id.register_button);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String name=edName.getText().toString().trim();
                final String address=edAddress.getText().toString().trim();
                final String phone=edPhoneNumber.getText().toString().trim();

                // The checks run in order and stop at the first failure, so only one field shows
                // an error per press.
                if(name.isEmpty()){
                    edName.setError("Enter name");
                }
                else if(address.isEmpty()){
                    edAddress.setError("Enter address");
                }
                else if(address.length()>20){
                    edAddress.setError("address must be conclusive");
                }
                else if(phone.isEmpty()){
                    edPhoneNumber.setError("write number");
                }
                else if(phone.length()<11 || phone.length()>11){
                    edPhoneNumber.setError("enter valid number");
                }

                else{

                    progressDialog.setMessage("Registration in progress");
                    progressDialog.show();


                    mAuth.createUserWithEmailAndPassword(email,password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()){

                                // A successful create leaves the new user signed in, so
                                // getCurrentUser returns that account here.
                                final String  currentUserId=mAuth.getCurrentUser().getUid();
                                DatabaseReference userRef = database.child(currentUserId);
                                // The three writes are started together, and only the phone
                                // write's completion is awaited before leaving the screen.
                                userRef.child("user_address").setValue(address);
                                userRef.child("user_name").setValue(name);
                                userRef.child("phone_number").setValue(phone).addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                        // Runs whether or not the phone write succeeded.
                                        progressDialog.dismiss();
                                        Intent intent=new Intent(Profile_information_activity.this, AAA_activity.class);
                                        // Clearing the task removes the sign-up screens from the
                                        // back stack, so Back does not return here.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                            }

                            else{
                                progressDialog.dismiss();
                                // Failures from createUserWithEmailAndPassword, such as an email
                                // already in use, end here. The dialog is closed so the user can
                                // edit the fields and press register again.
                                Log.e("ERRRORRRRRRR", task.getException().toString());
                                Toast.makeText(Profile_information_activity.this, "Registration Failed", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });




                }

            }
        });


    }
}
