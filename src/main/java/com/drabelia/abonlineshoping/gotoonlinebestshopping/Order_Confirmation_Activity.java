/*
 * Collects a customer's details for one item, whose image link and policy text arrive in the
 * launching Intent. It then saves the order and alerts the shop owner. check_order reads and
 * validates the five fields into instance fields, which SavingOrderInformation and send read
 * later. The save writes one pushed order under all_Orders for both the customer and the owner in
 * a single updateChildren call. After a successful save, it sets noti_counter/counter, reads the
 * owner's User node, sends a push notification to the owner's stored token through a Retrofit
 * APIService, and opens Order_Activity.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drabelia.abonlineshoping.gotoonlinebestshopping.notification.APIService;
import com.drabelia.abonlineshoping.gotoonlinebestshopping.notification.Client;
import com.drabelia.abonlineshoping.gotoonlinebestshopping.notification.Data;
import com.drabelia.abonlineshoping.gotoonlinebestshopping.notification.Response;
import com.drabelia.abonlineshoping.gotoonlinebestshopping.notification.Sender;
import com.drabelia.abonlineshoping.gotoonlinebestshopping.notification.Token;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import retrofit2.Callback;

public class Order_Confirmation_Activity extends AppCompatActivity {

    private EditText customer_name;
    private EditText customer_fName;
    private EditText customer_contact;
    private EditText customer_quantity;
    private EditText customer_address;
    private String item_image;

    private DatabaseReference orderReference;
    private DatabaseReference referenceAdmin, not_ref;
    private FirebaseAuth mAuth;
    private TextView policy;
    private String name,fName,contact,quantity,address;

    /**
     * The shop owner's key, used under User, all_Orders and Tokens.
     */
    private String owner = "6yl0nLv4FYUeFQXoaq6vWYN1nlJ3";
    /**
     * Lets the owner listener send just one notification for each order.
     */
    private boolean notify = false;
    private String currentUserId;

    private ImageView imageView;
    private ProgressDialog loadingbar;
    private APIService apiService;
    private Button order_confirmation;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order__confirmation_);
        
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        referenceAdmin = FirebaseDatabase.getInstance().getReference().child("User");
        not_ref = FirebaseDatabase.getInstance().getReference().child("noti_counter");

        // The image link comes from the "imagelink" extra and is stored with the order. If "text"
        // is null, the layout's own policy text stays.
        item_image = getIntent().getStringExtra("imagelink");
        final String receivedText   = getIntent().getStringExtra("text");


        mAuth = FirebaseAuth.getInstance();
        // Uid of the customer placing the order. send uses it as the notification's sender.
        currentUserId = mAuth.getCurrentUser().getUid();
        orderReference  =FirebaseDatabase.getInstance().getReference().child("all_Orders");
        
        // Builds the Retrofit client for the messaging service that APIService.sendNotification
        // calls.
        apiService = Client.getRetrofit("https://fcm.googleapis.com/").create(APIService.class);

        loadingbar = new ProgressDialog(this);

        policy  =  findViewById(R.id.policy);
        if (receivedText!=null){
            policy.setText(receivedText);
        }


        customer_name   = findViewById(R.id.customer_name);
        customer_fName  = findViewById(R.id.customer_fatherName);
        customer_contact  = findViewById(R.id.customer_number);
        customer_quantity       = findViewById(R.id.item_quantity);
        customer_address = findViewById(R.id.customer_address);
        imageView = findViewById(R.id.order_image);

        Picasso.get().load(item_image).placeholder(R.drawable.loading_icon).into(imageView);

        order_confirmation = findViewById(R.id.confirm_order);
        order_confirmation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_order();
            }
        });

    }

    /**
     * Checks the fields top to bottom and stops at the first empty one, showing the error only
     * there. For example, with name and father name filled but contact empty, only contact is
     * flagged and quantity is not checked. Whitespace-only text passes TextUtils.isEmpty.
     */
    private void check_order() {
        name  = customer_name.getText().toString();
        fName   = customer_fName.getText().toString();
        contact   = customer_contact.getText().toString();
        quantity   = customer_quantity.getText().toString();
        address = customer_address.getText().toString();
        if (TextUtils.isEmpty(name)){
            customer_name.setError("write your name");
        }
        else if (TextUtils.isEmpty(fName)){
            customer_fName.setError("write father name");
        }
        else if (TextUtils.isEmpty(contact)){
            customer_contact.setError("write contact number");
        }
        else if (TextUtils.isEmpty(quantity)){
            customer_quantity.setError("write quantity");
        }
        else if (TextUtils.isEmpty(address)){
            customer_address.setError("write your address");
        }
        else {
            // The dialog stays up until the save completes, and both completion branches dismiss
            // it.
            loadingbar.setMessage("Order in progress");
            loadingbar.show();
            SavingOrderInformation();
        }
    }

    private void SavingOrderInformation() {
        final String savingCurrentUser = mAuth.getCurrentUser().getUid();
        // push() only creates a time-ordered key locally and writes nothing. The same key is used
        // for both copies, so both lists name the order alike.
        String postkey    = orderReference.push().getKey();
        HashMap<String,Object> orderMap  = new HashMap<>();
        orderMap.put("name",name);
        orderMap.put("father_name",fName);
        orderMap.put("contact",contact);
        orderMap.put("quantity",quantity);
        orderMap.put("address",address);
        orderMap.put("item_image",item_image);
        orderMap.put("new_label","new_label");
        // New orders start as "Pending", which Order_Activity shows with no status background.
        orderMap.put("delivery","Pending");
        orderMap.put("sender", savingCurrentUser);
        // The server replaces this marker with its own time in milliseconds, which Order_Activity
        // parses as a long.
        orderMap.put("time",ServerValue.TIMESTAMP);
        // the same order is written under the customer and under the shop owner
        HashMap<String,Object> values = new HashMap<>();
        values.put(savingCurrentUser+"/"+postkey,orderMap);
        values.put(owner+"/"+postkey,orderMap);
        // A multi-path updateChildren is applied atomically, so either both copies are written or
        // neither is.
        orderReference.updateChildren(values, new DatabaseReference.CompletionListener() {
            @Override
            public void onComplete(@Nullable DatabaseError error, @NonNull DatabaseReference ref) {
                if (error!=null) {

                    Log.d("ORder_Error", error.getMessage());
                    loadingbar.dismiss();
                    Toast.makeText(Order_Confirmation_Activity.this, "Order doesn't successful", Toast.LENGTH_SHORT).show();
                }else {
                    // The notification starts after this write finishes. addOnCompleteListener
                    // fires whether the write succeeded or failed.
                    not_ref.child("counter").setValue("true").addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            notify = true;
                            referenceAdmin.child(owner).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                    if (dataSnapshot.exists()){
                                        // The snapshot key is the owner's id, which send uses to
                                        // look up the token.
                                        String user_id = dataSnapshot.getKey();
                                        if (notify){
                                            send(user_id,  "you have a new ORDER form");
                                        }
                                        notify = false;
                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError databaseError) {

                                }
                            });
                        }
                    });

                    // The form is cleared and Order_Activity opens without waiting for the counter
                    // write or the notification, which continue in the background.
                    customer_name.setText("");
                    customer_fName.setText("");
                    customer_contact.setText("");
                    customer_quantity.setText("");
                    customer_address.setText("");

                    Intent intent   = new Intent(Order_Confirmation_Activity.this,Order_Activity.class);
                    startActivity(intent);
                    loadingbar.dismiss();
                }
            }
        });


    }

    /**
     * Reads Tokens filtered by key equal to user_id. Keys are unique, so the loop sees at most one
     * token. It sends one notification with a title and text for each token found.
     */
    private void send(String user_id, String message) {
        // Copies the customer name at call time, so later edits to the field do not change this
        // notification.
        final String name = this.name;
        DatabaseReference tokens = FirebaseDatabase.getInstance().getReference().child("Tokens");
        Query query = tokens.orderByKey().equalTo(user_id);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                for (DataSnapshot snapshot1 : dataSnapshot.getChildren()){
                    Token token = snapshot1.getValue(Token.class);
                    // The body is the message, then " : ", then the customer's name. The ids mark
                    // the customer as sender and user_id as receiver.
                    Data data = new Data(currentUserId,message+" : "+name,"New Order",user_id,R.drawable.main_icon);

                    // Sends to the device token from the stored Token object. A token child that
                    // maps to null would fail here.
                    final Sender sender = new Sender(data, token.getToken());
                    // Sent asynchronously. The response body is ignored, and failures are only
                    // logged.
                    apiService.sendNotification(sender).enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(retrofit2.Call<Response> call, retrofit2.Response<Response> response) {

                        }

                        @Override
                        public void onFailure(retrofit2.Call<Response> call, Throwable t) {
                            Log.d("Sam Tester ERROR",Log.getStackTraceString(t));
                        }
                    });
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });
    }
}
