/*
 * Application-wide setup that runs once per process, before any activity starts. It turns on disk
 * persistence for the Firebase Realtime Database and installs a Picasso singleton backed by an
 * OkHttp disk cache. When the signed-in user's id equals owner_id, it also arranges for the
 * owner's online_status to be set to the server time whenever the client disconnects. The
 * keepSynced nodes and OFFLINE image loads on other screens depend on these caches.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

public class Show_Offline_Data extends Application {

    private DatabaseReference userReference,userReference2;
    private FirebaseAuth myAuth;
    private FirebaseUser currentUser;
    private String owner_id="6yl0nLv4FYUeFQXoaq6vWYN1nlJ3";
    private String currentUserId;

    @Override
    public void onCreate() {
        super.onCreate();

        // setPersistenceEnabled must run before any other use of the database instance, which is
        // why it comes first.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        myAuth=FirebaseAuth.getInstance();
        currentUser=myAuth.getCurrentUser();


        Picasso.Builder builder=new Picasso.Builder(this);
        // The second argument is the disk cache size limit in bytes; Integer.MAX_VALUE bounds it
        // only by the int range.
        builder.downloader(new OkHttp3Downloader(this,Integer.MAX_VALUE));
        Picasso built=builder.build();
        built.setIndicatorsEnabled(false);
        built.setLoggingEnabled(true);
        // Must be set before the first Picasso.get() call, which every view holder makes.
        Picasso.setSingletonInstance(built);

        if (currentUser!=null){

            String  currentUserId=myAuth.getCurrentUser().getUid();

            userReference= FirebaseDatabase.getInstance().getReference().child("User").child(owner_id);

            userReference2= FirebaseDatabase.getInstance().getReference().child("Customers").child(currentUserId);

            // Only the owner account registers the presence handler; all other users skip it.
            if(currentUserId.equals(owner_id)){

                userReference.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Each data change registers the onDisconnect write again, so the server
                        // stores its own timestamp in online_status when this client's connection
                        // drops.
                        userReference.child("online_status").onDisconnect().setValue(ServerValue.TIMESTAMP);

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {

                    }
                });
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support for the process before onCreate runs.
        MultiDex.install(this);
    }
}
