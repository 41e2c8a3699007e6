/*
 * Shows the signed-in customer's orders from all_Orders/<uid> in a live Firebase list, with a
 * toolbar showing the shop owner's name, online status and picture, read live from User/<owner>.
 * onCreate sets up the database references and views. It then attaches a listener for the
 * empty-list message, and FetchOrders builds and starts the list adapter. Last, it attaches the
 * owner listener. Each bound row is filled from its Orders_Model, then does a one-time read of the
 * same order to colour its delivery status. The adapter and both value listeners stay attached
 * until onDestroy removes them, so anything onCreate adds must also be removed there.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Screen that lists the customer's orders. Its listeners are stored in fields so that onDestroy
 * can detach the same instances.
 */
public class Order_Activity extends AppCompatActivity {

    private Toolbar toolbar;

    private CircleImageView admin_profile;
    private TextView admin_name;
    private TextView admin_last_seen;
    private TextView noOrder;

    /**
     * Points at all_Orders/<uid>. It is both the query behind the adapter and the node watched for
     * emptiness.
     */
    private DatabaseReference user_order_reference;
    private DatabaseReference admin_reference;
    private DatabaseReference checkRef;
    private DatabaseReference not_ref;
    /**
     * Both listeners are kept so they can be removed. adminListener stays null when no user was
     * found at the owner-listener step.
     */
    private ValueEventListener checkListener, adminListener;


    /**
     * Key of the shop owner's node under User. The toolbar shows this user's profile.
     */
    private String owner = "6yl0nLv4FYUeFQXoaq6vWYN1nlJ3";

    private RecyclerView order_recyclerView;

    private FirebaseUser currentUser;
    private FirebaseAuth mAuth;
    private FirebaseRecyclerOptions<Orders_Model> options;
    private FirebaseRecyclerAdapter firebaseRecyclerAdapter;
    private String current_user_id;

    private AdView mAdView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_);

        mAdView = findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAuth      = FirebaseAuth.getInstance();
        currentUser = mAuth.getCurrentUser();
        // The uid keys the order node, so this screen expects a signed-in user when it is created.
        current_user_id = mAuth.getCurrentUser().getUid();
        admin_reference        = FirebaseDatabase.getInstance().getReference().child("User");
        user_order_reference    = FirebaseDatabase.getInstance().getReference().child("all_Orders").child(current_user_id);
        not_ref = FirebaseDatabase.getInstance().getReference().child("noti_counter");
        // checkRef is the same reference object as user_order_reference, and onDestroy removes
        // checkListener through it.
        checkRef = user_order_reference;

        toolbar =  findViewById(R.id.admin_toolbar_);
        admin_profile = toolbar.findViewById(R.id.admin_profile_image);
        admin_name = toolbar.findViewById(R.id.admin_profile_name);
        admin_last_seen = toolbar.findViewById(R.id.admin_last_seen);
        noOrder = findViewById(R.id.no_order);



        order_recyclerView = findViewById(R.id.user_order_list);
        // Row changes do not resize the RecyclerView itself, so it can skip full relayouts.
        order_recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager  =new LinearLayoutManager(this);
        // Reversed layout combined with stackFromEnd shows the last child in key order first,
        // starting at the top. Push keys sort by creation time, so the newest order appears on
        // top.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        order_recyclerView.setLayoutManager(linearLayoutManager);

        // Watches this user's orders; the empty message appears when the user has no order and is
        // never hidden again here.
        checkListener = checkRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()){
                    noOrder.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

        FetchOrders();

        // The owner listener is attached only here, which is why onDestroy checks adminListener
        // for null.
        if (currentUser !=null){
            adminListener = admin_reference.child(owner).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                    if (dataSnapshot.exists()){
                        // All three children must be present, because toString is called on each
                        // value without a check.
                        final String name  = dataSnapshot.child("user_name").getValue().toString();
                        String last_seen = dataSnapshot.child("online_status").getValue().toString();
                        final String profile_image  = dataSnapshot.child("profile_image").getValue().toString();
                        admin_name.setText(name);
                        // online_status holds either the text "online" or a millisecond count as a
                        // string. Any other text would make parseLong throw.
                        if (last_seen.equals("online")){
                            admin_last_seen.setText("online");
                        }
                        else{
                            // The stored millisecond value is turned into relative text by
                            // Last_seenTime, using this activity as context.
                            String lastseentime = Last_seenTime.getTimeAgo(Long.parseLong(last_seen),Order_Activity.this);
                            admin_last_seen.setText(lastseentime);

                        }
                        // The first attempt reads only Picasso's local cache
                        // (NetworkPolicy.OFFLINE). On a cache miss, onError loads the same link
                        // again from the network.
                        Picasso.get().load(profile_image).placeholder(R.drawable.loading_icon).networkPolicy(NetworkPolicy.OFFLINE).into(admin_profile, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get().load(profile_image).placeholder(R.drawable.loading_icon).into(admin_profile);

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

    /**
     * Builds a FirebaseRecyclerAdapter over user_order_reference and maps each child to an
     * Orders_Model. No rows appear until startListening runs. Rows are added, changed or removed
     * as the node changes.
     */
    private void FetchOrders(){
        options = new FirebaseRecyclerOptions.Builder<Orders_Model>()
                .setQuery(user_order_reference,Orders_Model.class)
                .build();
        firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Orders_Model, UsersViewHolder>(options) {
            @Override
            protected void onBindViewHolder(@NonNull final UsersViewHolder holder, int position, @NonNull Orders_Model model ) {
                // The child key of this row's order. It addresses the same order again for the
                // status read below.
                final String postkey    = getRef(position).getKey();

                holder.setName(model.getName());
                holder.setFather_name(model.getFather_name());
                holder.setContact(model.getContact());
                holder.setQuantity(model.getQuantity());
                holder.setAddress(model.getAddress());
                holder.setItem_image(model.getItem_image());
                // The numeric timestamp is turned into text here and parsed back to a long in
                // setTime.
                holder.setTime(String.valueOf(model.getTime()));
                // Must run before the status listener below, because setDelivery assigns
                // holder.delivery_status, which that listener recolours.
                holder.setDelivery(model.getDelivery());

                // One read per bind of all_Orders/<uid>/<postkey>; the adapter binds the row again
                // when the order changes. The background is chosen from the delivery value, and
                // "Pending" clears the one that a reused row may still show.
                holder.orderStatus = FirebaseDatabase.getInstance().getReference().child("all_Orders").child(current_user_id);
                holder.orderStatus.child(postkey).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        if (dataSnapshot.exists()){
                            // The delivery child must exist, since toString is called on it.
                            // Values other than the three below leave the background as it was.
                            String status =  dataSnapshot.child("delivery").getValue().toString();
                            // The matches are exact and case-sensitive: "accepted", "rejected" and
                            // "Pending" as written at order time.
                            if (status.equals("accepted")){
                                holder.delivery_status.setBackgroundResource(R.drawable.colors_of_accept_order);
                            }
                            if (status.equals("rejected")){
                                holder.delivery_status.setBackgroundResource(R.drawable.colors_of_cancel_order);
                            }
                            if (status.equals("Pending")){
                                holder.delivery_status.setBackground(null);
                                Log.e("XXXXXXXXXXXXXX", "everything ok");
                            }
                        }

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }

            @NonNull
            @Override
            public UsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                View view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_layout_of_customer,parent,false);

                return new UsersViewHolder(view);
            }
        };
        order_recyclerView.setAdapter(firebaseRecyclerAdapter);
        // Starts the database listening. It is paired with stopListening in onDestroy.
        firebaseRecyclerAdapter.startListening();
    }

    /**
     * The list and the listeners of onCreate stop following the database with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        firebaseRecyclerAdapter.stopListening();
        // The listener is removed from the same reference it was added to, so the empty-message
        // watcher stops.
        checkRef.removeEventListener(checkListener);
        // The owner listener exists only if a user was found in onCreate.
        if (adminListener != null) {
            admin_reference.child(owner).removeEventListener(adminListener);
        }
    }


    /**
     * Row views are looked up on every bind rather than cached, except delivery_status, which
     * setDelivery keeps for the status listener.
     */
    public static class UsersViewHolder extends RecyclerView.ViewHolder{

        View myView;
        TextView delivery_status;
        Context context;
        /**
         * Reassigned on every bind to all_Orders/<uid>. The row key is added as a child for the
         * one-time status read.
         */
        DatabaseReference orderStatus;


        /**
         * Only the root view is kept. Each setter finds its child view when it is called.
         */
        public UsersViewHolder(@NonNull View itemView) {
            super(itemView);
            myView  = itemView;

        }



        public void setName(String name) {
            TextView  customer_name = myView.findViewById(R.id.customer_order_name);
            customer_name.setText(name);
        }


        public void setFather_name(String father_name) {
            TextView  customer_father_name = myView.findViewById(R.id.customer_order_fatherName);
            customer_father_name.setText(father_name);

        }

        public void setContact(String contact) {
            TextView  customer_contact = myView.findViewById(R.id.customer_order_contact);
            customer_contact.setText(contact);
        }

        public void setQuantity(String quantity) {
            TextView  customer_quantity = myView.findViewById(R.id.customer_order_quantity);
            customer_quantity.setText(quantity);

        }

        public void setAddress(String address) {
            TextView  customer_address = myView.findViewById(R.id.customer_order_address);
            customer_address.setText(address);

        }

        /**
         * Stores the status TextView in delivery_status so the bind-time listener can change its
         * background.
         */
        public void setDelivery(String delivery) {
            delivery_status = myView.findViewById(R.id.customer_order_status);
            delivery_status.setText(delivery);

        }
        public void setTime(String time) {
            TextView  customer_time = myView.findViewById(R.id.customer_order_time);
            // time must be a decimal millisecond count, as written by the server timestamp.
            // Non-numeric text would make parseLong throw.
            String lastseentime = Last_seenTime_Order.getTimeAgo_Order(Long.parseLong(time),context);
            customer_time.setText(lastseentime);

        }

        public void setItem_image(String item_image) {
            ImageView item_image_order = myView.findViewById(R.id.custom_order_iamge);
            // The placeholder shows until the item image loads into this row's view.
            Picasso.get().load(item_image).placeholder(R.drawable.loading_icon).into(item_image_order);
        }
    }
}
