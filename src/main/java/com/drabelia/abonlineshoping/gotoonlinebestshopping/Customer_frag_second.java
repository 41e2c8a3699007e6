/*
 * Shows five horizontal lists of item images, each filled live from one child of the Food_items
 * node in Firebase Realtime Database (cool_drinks, dry_veg, flour, tea and biscuits), with a
 * banner ad and one shared interstitial ad. onCreateView sets up the ads, layout managers and
 * database references first, because each display method builds its query from a reference field
 * and its click handlers use the interstitial. Each display method builds a
 * FirebaseRecyclerAdapter, attaches it and starts it listening. A tap reads that item's name once
 * and opens Order_Confirmation_Activity with it, sometimes showing the interstitial first.
 * onDestroyView stops all five adapters.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class Customer_frag_second extends Fragment {

    private FirebaseAuth myAuth;
    /**
     * Query options, one per category, each built in its display method from the matching
     * reference field.
     */
    private FirebaseRecyclerOptions<All_Items_images> coolDrinks,dryVeg,flour,tea,biscuits;
    /**
     * Adapters are kept as fields so that onDestroyView can stop the same instances the display
     * methods started.
     */
    private FirebaseRecyclerAdapter adap_cooldrinks,adap_dryVeg,adap_flour,adap_tea,adap_biscuits;
    private RecyclerView RvCoolDrinks,RvDryVeg,RvFlour,RvTea,Rvbiscuit;
    /**
     * One interstitial is shared by the click handlers of all five lists, so after a show from any
     * list, isLoaded stays false in every list until the reload started in onAdClosed finishes.
     */
    private InterstitialAd interstitialAd;
    private ProgressBar progressBar,progressBar2,progressBar3;
    /**
     * Each reference points at Food_items/<category> and is assigned in onCreateView before the
     * display method that queries it runs.
     */
    private DatabaseReference ref_cooldrinks,ref_dryVeg,ref_flour,ref_tea,ref_biscuits;
    private AdView mAdView;

    /**
     * The framework calls this no-argument constructor itself when it recreates the fragment, for
     * example after a configuration change, so any setup must stay in onCreateView.
     */
    public Customer_frag_second() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_customer_frag_second, container, false);

        //initialise Ad variable
        //Adview
        mAdView = view.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is requested once each time the view is created, with a default request.
        mAdView.loadAd(adRequest);
        // Creates interstitialAd here, before any adapter exists, so the field is already set by
        // the time a row can be tapped.
        InterstitialAdmob_Load();



        RvCoolDrinks = view.findViewById(R.id.one);
        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView at a time. The list is horizontal and not reversed, so position 0
        // sits at the start and the row scrolls sideways.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        RvCoolDrinks.setLayoutManager(linearLayoutManager);


        RvDryVeg = view.findViewById(R.id.two);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        RvDryVeg.setLayoutManager(linearLayoutManager1);


        RvFlour = view.findViewById(R.id.three);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        RvFlour.setLayoutManager(linearLayoutManager2);


        RvTea = view.findViewById(R.id.four);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        RvTea.setLayoutManager(linearLayoutManager3);


        Rvbiscuit = view.findViewById(R.id.fiveff);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        Rvbiscuit.setLayoutManager(linearLayoutManager4);

        myAuth = FirebaseAuth.getInstance();
        ref_cooldrinks = FirebaseDatabase.getInstance().getReference().child("Food_items").child("cool_drinks");
        // keepSynced keeps the local copy of this node refreshed even when no listener is active,
        // so the adapter and the later one-time reads can be answered from the local cache while
        // offline.
        ref_cooldrinks.keepSynced(true);

         ref_dryVeg = FirebaseDatabase.getInstance().getReference().child("Food_items").child("dry_veg");
         ref_dryVeg.keepSynced(true);

         ref_flour = FirebaseDatabase.getInstance().getReference().child("Food_items").child("flour");
         ref_flour.keepSynced(true);


         ref_tea = FirebaseDatabase.getInstance().getReference().child("Food_items").child("tea");
         ref_tea.keepSynced(true);


         ref_biscuits = FirebaseDatabase.getInstance().getReference().child("Food_items").child("biscuits");
         ref_biscuits.keepSynced(true);

        // These calls must come after the references above are assigned, since each builds its
        // query from one of them. Each one attaches its adapter and starts listening at once.
        displayColdDrinks();
        displayDryVeg();
        displayFlour();
        displayTea();
        displayBiscuits();
        return view;
    }

    private void displayColdDrinks(){
        // The options bind the query to the cool_drinks node and map each child to
        // All_Items_images. The adapter then keeps the list in the query's child order and updates
        // rows as children are added, changed or removed.
        coolDrinks = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(ref_cooldrinks,All_Items_images.class).build();
         adap_cooldrinks = new FirebaseRecyclerAdapter<All_Items_images, ColdDrinkViewHolder>(coolDrinks) {
            @Override
            protected void onBindViewHolder(@NonNull ColdDrinkViewHolder holder, final int position, @NonNull All_Items_images model) {
                    // The model's name value goes to setName, which treats it as an image location
                    // to load.
                    holder.setName(model.getName());

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position at the time of the tap, so that items added or
                        // removed before it since it was bound do not shift the lookup.
                        final int pos = holder.getAdapterPosition();

                        // Uses the position captured when the row was bound, not pos. Positions 0,
                        // 3 and 6 pass the test, so tapping the fourth row (3 % 3 == 0) shows the
                        // ad if one has loaded, while the fifth row (4 % 3 == 1) never does. The
                        // ad does not stop the rest of this method: the lookup and the activity
                        // start below still run in the same tap.
                        if ((position % 3 == 0) && interstitialAd.isLoaded()){
                            interstitialAd.show();


                            // The listener is set after show and replaces any listener set by an
                            // earlier tap. Whichever list showed the ad, closing it starts the
                            // next load for all lists.
                            interstitialAd.setAdListener(new AdListener(){
                                @Override
                                public void onAdClosed() {
                                    // Load the next interstitial.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());

                                }

                            });
                        }

                        // The key of the child snapshot at pos names the tapped item's node under
                        // cool_drinks.
                        String itemKey = getRef(pos).getKey();

                        // A new reference to the same node that ref_cooldrinks points at, used
                        // only for this one item lookup.
                        DatabaseReference listRef = FirebaseDatabase.getInstance().getReference().child("Food_items").child("cool_drinks");
                        listRef.keepSynced(true);
                        // This is a one-time read: onDataChange runs once the item's data is
                        // available and starts the activity once per tap.
                        listRef.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                // Relies on the item node having a name child. Its value becomes
                                // the "imagelink" extra, which is the same string setName loaded
                                // as this row's image.
                                String link = snapshot.child("name").getValue().toString();
                                Intent tab_intent = new Intent(getContext(),Order_Confirmation_Activity.class);
                                tab_intent.putExtra("imagelink",link);
                                // The activity starts from this fragment once per completed read,
                                // so two quick taps on a row open it twice.
                                startActivity(tab_intent);
                            }

                            // When the read is cancelled nothing happens: no activity starts and
                            // the tap ends without feedback.
                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

                    }
                });
            }

            @NonNull
            @Override
            public ColdDrinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // All five lists inflate the same items layout, which holds the Item_image view
                // that setName fills.
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new Customer_frag_second.ColdDrinkViewHolder(mView);
            }
        };
        RvCoolDrinks.setAdapter(adap_cooldrinks);
        // startListening attaches the adapter's listener to the query. Until onDestroyView stops
        // it, the list keeps following the node.
        adap_cooldrinks.startListening();
    }


    /**
     * Same flow as displayColdDrinks, over the dry_veg node with its own RecyclerView, adapter and
     * holder type.
     */
    private void displayDryVeg(){
        dryVeg = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(ref_dryVeg,All_Items_images.class).build();
        adap_dryVeg = new FirebaseRecyclerAdapter<All_Items_images, DryVegViewHolder>(dryVeg) {
            @Override
            protected void onBindViewHolder(@NonNull DryVegViewHolder holder, final int position, @NonNull All_Items_images items_images) {
                holder.setName(items_images.getName());

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = holder.getAdapterPosition();

                        // The interstitial is the same object the other lists use. If a tap in
                        // another list just showed it, isLoaded is false here and this tap goes
                        // straight to the lookup.
                        if ((position % 3 == 0) && interstitialAd.isLoaded()){
                            interstitialAd.show();


                            interstitialAd.setAdListener(new AdListener(){
                                @Override
                                public void onAdClosed() {
                                    // Load the next interstitial.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());

                                }

                            });
                        }

                        // The key comes from this adapter's own snapshots, so it names a node
                        // under dry_veg, the node the lookup below reads.
                        String itemKey = getRef(pos).getKey();

                        DatabaseReference listRef = FirebaseDatabase.getInstance().getReference().child("Food_items").child("dry_veg");
                        listRef.keepSynced(true);
                        listRef.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                String link = snapshot.child("name").getValue().toString();
                                Intent tab_intent = new Intent(getContext(),Order_Confirmation_Activity.class);
                                tab_intent.putExtra("imagelink",link);
                                startActivity(tab_intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

                    }
                });
            }

            @NonNull
            @Override
            public DryVegViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new Customer_frag_second.DryVegViewHolder(mView);
            }
        };
        RvDryVeg.setAdapter(adap_dryVeg);
        adap_dryVeg.startListening();
    }


    /**
     * Same flow as displayColdDrinks, over the flour node, feeding RvFlour through
     * FlourViewHolder.
     */
    private void displayFlour(){
        flour = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(ref_flour,All_Items_images.class).build();
        adap_flour = new FirebaseRecyclerAdapter<All_Items_images, FlourViewHolder>(flour) {
            @Override
            protected void onBindViewHolder(@NonNull FlourViewHolder holder,final int position, @NonNull All_Items_images items_images) {
                holder.setName(items_images.getName());

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = holder.getAdapterPosition();

                        // Same every-third-bound-position rule as the other lists, counted
                        // separately within the flour list.
                        if ((position % 3 == 0) && interstitialAd.isLoaded()){
                            interstitialAd.show();


                            interstitialAd.setAdListener(new AdListener(){
                                @Override
                                public void onAdClosed() {
                                    // Load the next interstitial.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());

                                }

                            });
                        }

                        String itemKey = getRef(pos).getKey();

                        DatabaseReference listRef = FirebaseDatabase.getInstance().getReference().child("Food_items").child("flour");
                        listRef.keepSynced(true);
                        // A one-time read of the tapped flour item; its name is passed on as the
                        // "imagelink" extra.
                        listRef.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                String link = snapshot.child("name").getValue().toString();
                                Intent tab_intent = new Intent(getContext(),Order_Confirmation_Activity.class);
                                tab_intent.putExtra("imagelink",link);
                                startActivity(tab_intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

                    }
                });
            }

            @NonNull
            @Override
            public FlourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new Customer_frag_second.FlourViewHolder(mView);
            }
        };
        RvFlour.setAdapter(adap_flour);
        adap_flour.startListening();
    }


    /**
     * Same flow as displayColdDrinks, over the tea node, feeding RvTea through TeaViewHolder.
     */
    private void displayTea(){
        tea = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(ref_tea,All_Items_images.class).build();
        adap_tea = new FirebaseRecyclerAdapter<All_Items_images, TeaViewHolder>(tea) {
            @Override
            protected void onBindViewHolder(@NonNull TeaViewHolder holder,final int position, @NonNull All_Items_images items_images) {
                holder.setName(items_images.getName());

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = holder.getAdapterPosition();

                        // Positions are counted within the tea list alone, so its first row
                        // (position 0) can show the ad even if a first row in another list just
                        // did, as long as a new ad has loaded.
                        if ((position % 3 == 0) && interstitialAd.isLoaded()){
                            interstitialAd.show();


                            interstitialAd.setAdListener(new AdListener(){
                                @Override
                                public void onAdClosed() {
                                    // Load the next interstitial.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());

                                }

                            });
                        }

                        String itemKey = getRef(pos).getKey();

                        DatabaseReference listRef = FirebaseDatabase.getInstance().getReference().child("Food_items").child("tea");
                        listRef.keepSynced(true);
                        // The read targets Food_items/tea/<itemKey>, which matches the node this
                        // adapter's query lists.
                        listRef.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                String link = snapshot.child("name").getValue().toString();
                                Intent tab_intent = new Intent(getContext(),Order_Confirmation_Activity.class);
                                tab_intent.putExtra("imagelink",link);
                                startActivity(tab_intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

                    }
                });
            }

            @NonNull
            @Override
            public TeaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new Customer_frag_second.TeaViewHolder(mView);
            }
        };
        RvTea.setAdapter(adap_tea);
        adap_tea.startListening();
    }


    /**
     * Same flow as displayColdDrinks, over the biscuits node, feeding Rvbiscuit, whose view id is
     * fiveff, through BiscuitViewHolder.
     */
    private void displayBiscuits(){
        biscuits = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(ref_biscuits,All_Items_images.class).build();
        adap_biscuits = new FirebaseRecyclerAdapter<All_Items_images, BiscuitViewHolder>(biscuits) {
            @Override
            protected void onBindViewHolder(@NonNull BiscuitViewHolder holder,final int position, @NonNull All_Items_images items_images) {
                holder.setName(items_images.getName());

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = holder.getAdapterPosition();

                        // Same rule as the other lists: bound positions 0, 3, 6 and so on qualify,
                        // but only while the shared ad reports loaded.
                        if ((position % 3 == 0) && interstitialAd.isLoaded()){
                            interstitialAd.show();


                            interstitialAd.setAdListener(new AdListener(){
                                @Override
                                public void onAdClosed() {
                                    // Load the next interstitial.
                                    interstitialAd.loadAd(new AdRequest.Builder().build());

                                }

                            });
                        }

                        String itemKey = getRef(pos).getKey();

                        DatabaseReference listRef = FirebaseDatabase.getInstance().getReference().child("Food_items").child("biscuits");
                        listRef.keepSynced(true);
                        // A one-time read of the tapped biscuit item. Its name goes to
                        // Order_Confirmation_Activity as "imagelink".
                        listRef.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                String link = snapshot.child("name").getValue().toString();
                                Intent tab_intent = new Intent(getContext(),Order_Confirmation_Activity.class);
                                tab_intent.putExtra("imagelink",link);
                                startActivity(tab_intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

                    }
                });
            }

            @NonNull
            @Override
            public BiscuitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new Customer_frag_second.BiscuitViewHolder(mView);
            }
        };
        Rvbiscuit.setAdapter(adap_biscuits);
        // This is the last of the five adapters started, and it is stopped along with the others
        // in onDestroyView.
        adap_biscuits.startListening();
    }

    /**
     * The adapters started in onCreateView stop following their nodes with the view they fill.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters are non-null only because onCreateView ran all five display methods. The
        // five stops are independent, so their order does not matter.
        adap_cooldrinks.stopListening();
        adap_dryVeg.stopListening();
        adap_flour.stopListening();
        adap_tea.stopListening();
        adap_biscuits.stopListening();
    }

    /**
     * Keeps the row's root view. onBindViewHolder attaches the click listener to it, and setName
     * finds Item_image inside it.
     */
    public static class ColdDrinkViewHolder extends RecyclerView.ViewHolder{
        View myView;
        public ColdDrinkViewHolder(View itemview){
            super(itemview);
            myView = itemview;

        }

        /**
         * Treats the given string as an image location. The first request uses
         * NetworkPolicy.OFFLINE, so Picasso serves it only from its caches. If that fails, onError
         * repeats the load with the default policy, which may go to the network. For example, the
         * first time a row appears with an empty cache, the offline attempt fails and the second
         * request fetches and caches the image, so later binds succeed offline.
         */
        public void setName(String name){
            ImageView imageView = myView.findViewById(R.id.Item_image);
            Picasso.get().
                    load(name).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // The retry has no callback, so a failure here leaves the image view
                            // as Picasso left it.
                            Picasso.get().
                                    load(name).
                                    into(imageView);
                        }
                    });
        }
    }

    /**
     * Same image loading as ColdDrinkViewHolder, for dry_veg rows.
     */
    public static class DryVegViewHolder extends RecyclerView.ViewHolder{
        View myView;
        public DryVegViewHolder(View itemview){
            super(itemview);
            myView = itemview;

        }

        public void setName(String name){
            ImageView imageView = myView.findViewById(R.id.Item_image);
            Picasso.get().
                    load(name).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().
                                    load(name).
                                    into(imageView);
                        }
                    });
        }
    }

    /**
     * Same image loading as ColdDrinkViewHolder, for flour rows.
     */
    public static class FlourViewHolder extends RecyclerView.ViewHolder{
        View myView;
        public FlourViewHolder(View itemview){
            super(itemview);
            myView = itemview;

        }

        public void setName(String name){
            ImageView imageView = myView.findViewById(R.id.Item_image);
            Picasso.get().
                    load(name).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().
                                    load(name).
                                    into(imageView);
                        }
                    });
        }
    }

    /**
     * Same image loading as ColdDrinkViewHolder, for tea rows.
     */
    public static class TeaViewHolder extends RecyclerView.ViewHolder{
        View myView;
        public TeaViewHolder(View itemview){
            super(itemview);
            myView = itemview;

        }

        public void setName(String name){
            ImageView imageView = myView.findViewById(R.id.Item_image);
            Picasso.get().
                    load(name).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().
                                    load(name).
                                    into(imageView);
                        }
                    });
        }
    }

    /**
     * Same image loading as ColdDrinkViewHolder, for biscuit rows.
     */
    public static class BiscuitViewHolder extends RecyclerView.ViewHolder{
        View myView;
        public BiscuitViewHolder(View itemview){
            super(itemview);
            myView = itemview;

        }

        public void setName(String name){
            ImageView imageView = myView.findViewById(R.id.Item_image);
            Picasso.get().
                    load(name).
                    networkPolicy(NetworkPolicy.OFFLINE).
                    into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            Picasso.get().
                                    load(name).
                                    into(imageView);
                        }
                    });
        }
    }



    /**
     * Builds the shared interstitial with the fragment's context and the ad unit id from the
     * interstitial_full_screen string resource, then starts the first load. isLoaded stays false
     * until that load completes, so taps that come earlier skip the ad and go straight to the item
     * lookup.
     */
    private void InterstitialAdmob_Load() {
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);

    }

}
