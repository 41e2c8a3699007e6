/*
 * Builds a customer screen of five sideways product strips, each filled live from its own child of
 * the "Daily_life_items" node in the Firebase Realtime Database, with item images loaded through
 * Picasso. onCreateView does the setup in a fixed order: it loads the banner and interstitial ads,
 * gives each RecyclerView a horizontal layout manager, points one synced database reference at
 * each strip's node, then builds and starts one FirebaseRecyclerAdapter per strip. A tap on an
 * item may first show the shared interstitial, then reads that item's node once and opens
 * Order_Confirmation_Activity with the stored name value as the "imagelink" extra. onDestroyView
 * stops all five adapters.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class Customer_Frag_First extends Fragment {
    /**
     * One strip per category, matched to the reference, adapter and options declared below by
     * category; for example, shampooRv goes with shampoRef, shampooAdapter and shampoo.
     */
    private RecyclerView loadRv ,shampooRv , surfRv ,soapRv, cigeretteRv ;
    /**
     * Assigned in onCreateView before the display methods run, because each options builder takes
     * its query from these fields.
     */
    private DatabaseReference easyloadReference,shampoRef,surfRef,soapRef,cigeretteRef;
    /**
     * Raw-typed fields holding the anonymous adapters, kept so that onDestroyView stops the same
     * instances that onCreateView started.
     */
    private FirebaseRecyclerAdapter loadAdapter , shampooAdapter ,surfAdapter ,soapAdapter, cigeretteAdapter;
    /**
     * Each options object maps every child under one category node to an All_Items_images model,
     * and each model becomes one row.
     */
    private FirebaseRecyclerOptions<All_Items_images>easyload,shampoo,surf, soap ,cigerette;

    /**
     * Created by InterstitialAdmob_Load and read by the click handlers of all five strips, so a
     * single loaded ad serves whichever qualifying row is tapped first.
     */
    private InterstitialAd interstitialAd;
    /**
     * Banner view from the fragment layout; it is loaded once per created view.
     */
    private AdView mAdView;

    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;


    public Customer_Frag_First() {
        // Required empty public constructor
    }
    /**
     * Inflates the layout without attaching it, since the fragment manager adds the returned view
     * to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_customer__frag__first, container, false);

        //////////////////////////////////Admob  Start.....................


        mAdView = view.findViewById(R.id.adView2);
        // A default request with no extra settings; the banner loads asynchronously and the view
        // is returned without waiting for it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Must run before any adapter is built, because every click handler calls
        // interstitialAd.isLoaded() and needs the field assigned.
        InterstitialAdmob_Load();
        //////////////////////////////////Admob End

        //Load Button recycler view
        loadRv =view.findViewById(R.id.one);
        // HORIZONTAL with reverseLayout false scrolls the strip sideways with the first database
        // child on the left; each RecyclerView gets its own manager because a layout manager can
        // serve only one RecyclerView.
        LinearLayoutManager loadManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        loadRv.setLayoutManager(loadManager);
        //Shampoo
        shampooRv  =view.findViewById(R.id.twoo);
        LinearLayoutManager shampooManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        shampooRv.setLayoutManager(shampooManager);
        //Surf
        surfRv  =view.findViewById(R.id.threeee);
        LinearLayoutManager surfManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        surfRv.setLayoutManager(surfManager);
        //Soap
        soapRv  =view.findViewById(R.id.fourrr);
        LinearLayoutManager soapManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        soapRv.setLayoutManager(soapManager);
        //cigerette
        cigeretteRv =view.findViewById(R.id.fiveffff);
        LinearLayoutManager cigeretteManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        cigeretteRv.setLayoutManager(cigeretteManager);




        // keepSynced(true) makes the Firebase client keep this node cached and up to date even
        // with no listener attached, so the strip and the later one-time read in the click handler
        // can be served from local data.
        easyloadReference = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("load");
        easyloadReference.keepSynced(true);

        shampoRef = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("shampoo");
        shampoRef.keepSynced(true);

        surfRef = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("surf");
        surfRef.keepSynced(true);

        soapRef  = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("soap");
        soapRef.keepSynced(true);

        cigeretteRef = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("cigerette");
        cigeretteRef.keepSynced(true);

        // Each call builds, attaches and starts one adapter; the five only share interstitialAd at
        // tap time, so their relative order does not change the result.
        displayEasyload();
        displayShampoo();
        displaySurf();
        displaySoap();
        displayCigerette();


        return view;
    }

    /**
     * Fills the "load" strip; it differs from the other four only in its node and in the extra
     * "text" caution it adds to the confirmation intent.
     */
    private void displayEasyload() {
        // Uses easyloadReference, which must already be assigned; the adapter then follows every
        // child of that node in query order.
        easyload = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(easyloadReference,All_Items_images.class).build();
        loadAdapter = new FirebaseRecyclerAdapter<All_Items_images, UsersViewHolder>(easyload) {
            // Runs whenever a row is shown or its data changes, so the click listener is replaced
            // on each bind and captures that bind's position.
            @Override
            protected void onBindViewHolder(@NonNull final UsersViewHolder holder, final int position, @NonNull All_Items_images model) {
                // The model's name value is handed to the holder as an image address, so every
                // item's "name" in the database is expected to hold a loadable image link.
                final String name = model.getName();
                holder.setName(name);

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // show the interstitial on every third item
                        if (position % 3 == 0){
                            // Positions start at zero, so taps on rows 0, 3, 6 and so on may show
                            // the ad and rows 1, 2, 4 and 5 do not; when no ad has finished
                            // loading, the tap goes straight to the order flow.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                                // Set after show(); when the ad closes, a fresh request reloads
                                // the same interstitial, so a later qualifying tap can find
                                // isLoaded() true again.
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        interstitialAd.loadAd(adRequest);
                                    }
                                });
                            }
                        }


                        // The row's adapter position at the time of the tap is turned into the
                        // database key of that row. The key is then read again below rather than
                        // using the bound model.
                        String itemKey = getRef(holder.getAdapterPosition()).getKey();
                        // Same path as easyloadReference, so itemKey, taken from this strip's
                        // adapter, names a child of this node.
                        DatabaseReference searchData_to_compare = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("load");
                        searchData_to_compare.keepSynced(true);
                        // Reads the item once and then detaches, so later edits to the node do not
                        // reopen the confirmation screen.
                        searchData_to_compare.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // Relies on the item having a "name" child: if it is missing,
                                // getValue() returns null and toString() throws before the intent
                                // is built.
                                String imageLink = dataSnapshot.child("name").getValue().toString();
                                Intent intent  = new Intent(getContext(), Order_Confirmation_Activity.class);
                                intent.putExtra("imagelink",imageLink);
                                intent.putExtra("text" , "Causion: Load is for well known person... make sure Admin knows you personally");
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });





                    }
                });

            }

            // Every strip inflates the same items layout, which must contain an ImageView with id
            // Item_image for setName to find.
            @NonNull
            @Override
            public UsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new UsersViewHolder(view);
            }


        };
        // The adapter is attached first and then started; until startListening runs, a
        // FirebaseRecyclerAdapter holds no rows and the strip stays empty.
        loadRv.setAdapter(loadAdapter);
        loadAdapter.startListening();
    }


    //viewhoder
    public static class UsersViewHolder extends RecyclerView.ViewHolder {

        /**
         * The whole row view: setName finds the image inside it, and the bind step attaches the
         * click listener to it.
         */
        View myView;


        public UsersViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }
        /**
         * Takes an image address despite its name; the ImageView is looked up again on each bind
         * because the holder does not store it.
         */
        public void setName(String imageLink) {

            final ImageView myImageview = myView.findViewById(R.id.Item_image);

            // try the offline cache first, fall back to the network
            Picasso.get().load(imageLink).networkPolicy(NetworkPolicy.OFFLINE).into(myImageview, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // Under OFFLINE, an image missing from Picasso's caches counts as an error, so
                    // the first display of each image comes through this retry.
                    Picasso.get().load(imageLink).into(myImageview);
                }
            });

        }
    }

    /**
     * Same flow as displayEasyload, for the "shampoo" node with ShampooViewHolder rows; the intent
     * carries only the "imagelink" extra.
     */
    private void displayShampoo() {
        shampoo = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(shampoRef,All_Items_images.class).build();
        // A separate anonymous adapter with its own holder type, so the five strips do not share
        // row instances.
        shampooAdapter = new FirebaseRecyclerAdapter<All_Items_images, ShampooViewHolder>(shampoo) {
            @Override
            protected void onBindViewHolder(@NonNull final ShampooViewHolder holder, final int position, @NonNull All_Items_images model) {
                final String name = model.getName();
                holder.setName(name);

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Applies the same every-third-row rule within this strip; because the
                        // interstitial is shared, a tap here can use up the ad another strip would
                        // have shown.
                        if (position % 3 == 0){
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        interstitialAd.loadAd(adRequest);
                                    }
                                });
                            }
                        }

                        // The key comes from the adapter's current snapshot list, found through
                        // the row's position at tap time.
                        String itemKey = getRef(holder.getAdapterPosition()).getKey();
                        // The literal path must stay the same as shampoRef's, or the key found
                        // above would be looked up under another category.
                        DatabaseReference searchData_to_compare = FirebaseDatabase.getInstance().getReference()
                                .child("Daily_life_items").child("shampoo");
                        searchData_to_compare.keepSynced(true);
                        searchData_to_compare.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // Reads the same "name" child that onBindViewHolder showed, and it
                                // must be present for the screen to open.
                                String imageLink = dataSnapshot.child("name").getValue().toString();
                                Intent intent  = new Intent(getContext(), Order_Confirmation_Activity.class);
                                intent.putExtra("imagelink",imageLink);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });


                    }
                });
            }

            @NonNull
            @Override
            public ShampooViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new ShampooViewHolder(view);
            }


        };
        // Attached before listening starts, as in the other strips, so the first snapshot fills
        // rows at once.
        shampooRv.setAdapter(shampooAdapter);
        shampooAdapter.startListening();
    }
    //view holder
    public static class ShampooViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row view shared by setName and the click handler set during binding.
         */
        View myView;


        public ShampooViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }
        /**
         * Receives the item's name value and shows it as an image in the row.
         */
        public void setName(String imageLink) {

            final ImageView myImageview = myView.findViewById(R.id.Item_image);

            // OFFLINE limits this first attempt to Picasso's memory and disk caches; the callback
            // below retries with the network allowed.
            Picasso.get().load(imageLink).networkPolicy(NetworkPolicy.OFFLINE).into(myImageview, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // Second load with the default policy, which may fetch the address over the
                    // network and store it for later offline hits.
                    Picasso.get().load(imageLink).into(myImageview);
                }
            });

        }
    }


    /**
     * Fills the "surf" strip from surfRef, which onCreateView assigns before calling this.
     */
    private void displaySurf() {
        surf = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(surfRef,All_Items_images.class).build();
        surfAdapter = new FirebaseRecyclerAdapter<All_Items_images, SurfViewHolder>(surf) {
            @Override
            protected void onBindViewHolder(@NonNull final SurfViewHolder holder, final int position, @NonNull All_Items_images model) {
                final String name = model.getName();
                holder.setName(name);

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // For example, the fourth surf item has position 3 and 3 % 3 is 0, so it
                        // may show the ad; the fifth, at position 4, does not.
                        if (position % 3 == 0){
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        interstitialAd.loadAd(adRequest);
                                    }
                                });
                            }
                        }



                        // The tap-time key keeps the lookup tied to the row's current child even
                        // if items were added or removed after binding.
                        String itemKey = getRef(holder.getAdapterPosition()).getKey();
                        // Must match surfRef's path so that the key belongs to this node.
                        DatabaseReference searchData_to_compare = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("surf");
                        searchData_to_compare.keepSynced(true);
                        searchData_to_compare.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The value sent to the confirmation screen is the same one
                                // setName displayed for this row.
                                String imageLink = dataSnapshot.child("name").getValue().toString();
                                Intent intent  = new Intent(getContext(), Order_Confirmation_Activity.class);
                                intent.putExtra("imagelink",imageLink);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });


                    }
                });
            }

            @NonNull
            @Override
            public SurfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new SurfViewHolder(view);
            }


        };
        // Starting here begins this strip's live updates; they continue until onDestroyView stops
        // them.
        surfRv.setAdapter(surfAdapter);
        surfAdapter.startListening();
    }
    //view holder
    public static class SurfViewHolder extends RecyclerView.ViewHolder {

        View myView;


        /**
         * Keeps the inflated row so that binding can reach its image and attach the click
         * listener.
         */
        public SurfViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }
        /**
         * Looks up Item_image in the row and fills it from the given address.
         */
        public void setName(String imageLink) {

            final ImageView myImageview = myView.findViewById(R.id.Item_image);

            // Cache-only first attempt; a miss falls through to onError below.
            Picasso.get().load(imageLink).networkPolicy(NetworkPolicy.OFFLINE).into(myImageview, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // Network-allowed retry into the same ImageView that was captured above.
                    Picasso.get().load(imageLink).into(myImageview);
                }
            });

        }
    }

    /**
     * Fills the "soap" strip; its options, adapter and holder follow the same pattern as the other
     * strips.
     */
    private void displaySoap() {
        soap  = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(soapRef, All_Items_images.class).build();
        // Typed to SoapViewHolder so onCreateViewHolder and onBindViewHolder exchange soap rows
        // only.
        soapAdapter = new FirebaseRecyclerAdapter<All_Items_images, SoapViewHolder>(soap) {
            @Override
            protected void onBindViewHolder(@NonNull final SoapViewHolder holder, final int position, @NonNull All_Items_images model) {
                final String name = model.getName();
                holder.setName(name);

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same bind-time position test as the other strips; an ad that is not
                        // loaded yet is skipped, not waited for.
                        if (position % 3 == 0){
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        interstitialAd.loadAd(adRequest);
                                    }
                                });
                            }
                        }




                        // Converts the tapped row's current position into its child key under
                        // "soap".
                        String itemKey = getRef(holder.getAdapterPosition()).getKey();
                        // Path literal kept identical to soapRef's; both point to the same
                        // category node.
                        DatabaseReference searchData_to_compare = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("soap");
                        searchData_to_compare.keepSynced(true);
                        searchData_to_compare.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // Needs a "name" child on the soap item, as in the other strips,
                                // or no intent is sent.
                                String imageLink = dataSnapshot.child("name").getValue().toString();
                                Intent intent  = new Intent(getContext(), Order_Confirmation_Activity.class);
                                intent.putExtra("imagelink",imageLink);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });


                    }
                });
            }

            @NonNull
            @Override
            public SoapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new SoapViewHolder(view);
            }


        };
        // Attach, then start, as for the other four strips.
        soapRv.setAdapter(soapAdapter);
        soapAdapter.startListening();
    }
    //view holder
    public static class SoapViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row view shared by setName and the click handler.
         */
        View myView;


        public SoapViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }
        /**
         * Shows the name value, read as an image address, in the row's Item_image view.
         */
        public void setName(String imageLink) {

            final ImageView myImageview = myView.findViewById(R.id.Item_image);

            // First attempt uses only Picasso's caches; a miss goes to onError below.
            Picasso.get().load(imageLink).networkPolicy(NetworkPolicy.OFFLINE).into(myImageview, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(imageLink).into(myImageview);
                }
            });

        }
    }

    /**
     * Fills the "cigerette" strip from cigeretteRef, the last of the five display calls made in
     * onCreateView.
     */
    private void displayCigerette() {
        cigerette  = new FirebaseRecyclerOptions.Builder<All_Items_images>().setQuery(cigeretteRef, All_Items_images.class).build();
        // Adapter for the cigerette node, stored in cigeretteAdapter so onDestroyView can stop it.
        cigeretteAdapter = new FirebaseRecyclerAdapter<All_Items_images, CigeretteViewHolder>(cigerette) {
            @Override
            protected void onBindViewHolder(@NonNull final CigeretteViewHolder holder, final int position, @NonNull All_Items_images model) {
                final String name = model.getName();
                holder.setName(name);

                holder.myView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every-third-row check on the bind-time position, sharing the single
                        // interstitial with the other strips.
                        if (position % 3 == 0){
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                                interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        AdRequest adRequest = new AdRequest.Builder().build();
                                        interstitialAd.loadAd(adRequest);
                                    }
                                });
                            }
                        }




                        // Key of the tapped cigerette item, taken from the adapter's snapshot at
                        // the row's current position.
                        String itemKey = getRef(holder.getAdapterPosition()).getKey();
                        // Same path as cigeretteRef, so the child read below belongs to this
                        // strip's node.
                        DatabaseReference searchData_to_compare = FirebaseDatabase.getInstance().getReference().child("Daily_life_items").child("cigerette");
                        searchData_to_compare.keepSynced(true);
                        searchData_to_compare.child(itemKey).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                // The item's "name" value becomes the "imagelink" extra, as in the
                                // non-load strips.
                                String imageLink = dataSnapshot.child("name").getValue().toString();
                                Intent intent  = new Intent(getContext(), Order_Confirmation_Activity.class);
                                intent.putExtra("imagelink",imageLink);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }
                        });


                    }
                });

            }

            @NonNull
            @Override
            public CigeretteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new CigeretteViewHolder(view);
            }


        };
        // Last adapter attached and started; after this, all five strips follow their nodes.
        cigeretteRv.setAdapter(cigeretteAdapter);
        cigeretteAdapter.startListening();
    }

    /**
     * The adapters started in onCreateView stop following their nodes with the view they fill.
     */
    @Override
    public void onDestroyView() {
        // Each field holds the adapter built for the view now being destroyed, and a new view
        // builds and starts new ones, so stopping all five here keeps listeners from building up
        // each time the view is recreated.
        super.onDestroyView();
        loadAdapter.stopListening();
        shampooAdapter.stopListening();
        surfAdapter.stopListening();
        soapAdapter.stopListening();
        cigeretteAdapter.stopListening();
    }
    //view holder
    public static class CigeretteViewHolder extends RecyclerView.ViewHolder {

        /**
         * Row view used for the image lookup and the click listener.
         */
        View myView;


        /**
         * Keeps the inflated items view for binding.
         */
        public CigeretteViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }
        /**
         * Loads the given address into this row's Item_image view.
         */
        public void setName(String imageLink) {

            final ImageView myImageview = myView.findViewById(R.id.Item_image);

            // Cache-only attempt first, with a network retry if it misses.
            Picasso.get().load(imageLink).networkPolicy(NetworkPolicy.OFFLINE).into(myImageview, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    // Default-policy load of the same address when the cached attempt fails.
                    Picasso.get().load(imageLink).into(myImageview);
                }
            });

        }
    }



    ////////////////Admob added for Interstitial.....................

    private void InterstitialAdmob_Load() {

        // Built with the fragment's context each time onCreateView runs, so each new view replaces
        // the shared instance; the ad unit id is read from a string resource.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: until it finishes, isLoaded() returns false, and taps on
        // qualifying rows go straight to the order flow.
        interstitialAd.loadAd(adRequest);

    }
}
