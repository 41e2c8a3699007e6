/*
 * Shows five horizontally scrolling image strips under a banner ad, one strip for each child node
 * under "Daily_life_items" in Firebase Realtime Database. onCreateView gives each RecyclerView its
 * own horizontal layout manager and builds the five node references with keepSynced. It then calls
 * the five display methods, and each one wraps its reference in FirebaseRecyclerOptions, attaches
 * a FirebaseRecyclerAdapter and starts it listening. Every row passes the item's name field to a
 * view holder, which asks Picasso for the image from cache first and retries over the network on a
 * miss. onDestroyView stops the five adapters, so onCreateView must have created all of them
 * first.
 */
package com.drabelia.abonlineshoping.gotoonlinebestshopping;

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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

/**
 * A simple {@link Fragment} subclass.
 */
public class Product1_admin extends Fragment {
    private AdView mAdView;

    private InterstitialAd interstitialAd;
    /**
     * Node references for the five lists, each a fixed child of "Daily_life_items"; they are set
     * in onCreateView before any display method builds a query from them.
     */
    private DatabaseReference easyloadReference,shampoRef,surfRef,soapRef,cigeretteRef;
    /**
     * Target lists, paired with the references above: loadRv shows "load", shampooRv "shampoo",
     * surfRv "surf", soapRv "soap" and cigeretteRv "cigerette".
     */
    private RecyclerView loadRv,shampooRv,surfRv,soapRv,cigeretteRv;
    private FirebaseRecyclerOptions<All_Items_images> easyload;
    private FirebaseRecyclerOptions<All_Items_images> shampoo;
    private FirebaseRecyclerOptions<All_Items_images> surf;
    private FirebaseRecyclerOptions<All_Items_images> soap;
    private FirebaseRecyclerOptions<All_Items_images> cigerette;
    /**
     * Adapters are kept in fields rather than locals so onDestroyView can stop the same instances
     * that the display methods started.
     */
    private FirebaseRecyclerAdapter loadAdapter;
    private FirebaseRecyclerAdapter shampooAdapter;
    private FirebaseRecyclerAdapter surfAdapter;
    private FirebaseRecyclerAdapter soapAdapter;
    private FirebaseRecyclerAdapter cigeretteAdapter;
    private ProgressBar progressBar;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    /**
     * The framework needs a public no-argument constructor to re-create the fragment, for example
     * after a configuration change.
     */
    public Product1_admin() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_product1_admin, container, false);
        // The banner is requested once per created view, with a default AdRequest that carries no
        // extras.
        mAdView = view.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        loadRv=view.findViewById(R.id.one);
        // Each list needs its own LinearLayoutManager because one manager can serve only one
        // RecyclerView; HORIZONTAL with reverseLayout false lays rows out left to right in query
        // order.
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        loadRv.setLayoutManager(layoutManager);

        shampooRv=view.findViewById(R.id.twoo);
        LinearLayoutManager layoutManager2=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        shampooRv.setLayoutManager(layoutManager2);

        surfRv=view.findViewById(R.id.threeee);
        LinearLayoutManager layoutManager3=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        surfRv.setLayoutManager(layoutManager3);

        soapRv=view.findViewById(R.id.fourrr);
        LinearLayoutManager layoutManager4=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        soapRv.setLayoutManager(layoutManager4);

        cigeretteRv=view.findViewById(R.id.fiveffff);
        LinearLayoutManager layoutManager5=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        cigeretteRv.setLayoutManager(layoutManager5);



        easyloadReference= FirebaseDatabase.getInstance().getReference().child("Daily_life_items")
                .child("load");
        // keepSynced(true) has the Realtime Database client keep this node's local copy current
        // even with no listener attached, so the strip can fill from local data when offline.
        easyloadReference.keepSynced(true);
        shampoRef=FirebaseDatabase.getInstance().getReference().child("Daily_life_items")
                .child("shampoo");
        shampoRef.keepSynced(true);
        surfRef=FirebaseDatabase.getInstance().getReference().child("Daily_life_items")
                .child("surf");
        surfRef.keepSynced(true);
        soapRef=FirebaseDatabase.getInstance().getReference().child("Daily_life_items")
                .child("soap");
        soapRef.keepSynced(true);
        cigeretteRef=FirebaseDatabase.getInstance().getReference().child("Daily_life_items")
                .child("cigerette");
        cigeretteRef.keepSynced(true);



        // These calls must come after the lists and references above are set, since each display
        // method reads both; each also fills the adapter field that onDestroyView later stops.
        displayEasyload();
        displayShampoo();
        displaySurf();
        displaySoap();
        displayCigerette();

        return view;
    }

    /**
     * Builds options that map each child of the "load" node to All_Items_images, then an adapter
     * that inflates R.layout.items for each row and binds it by handing the item's name to the
     * holder. Rows appear only after startListening; from then on the adapter follows child adds,
     * changes, moves and removals itself.
     */
    private void displayEasyload() {
        easyload=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(easyloadReference,All_Items_images.class)
                .build();
        loadAdapter = new FirebaseRecyclerAdapter<All_Items_images, UsersViewHolder>(easyload) {
            @Override
            protected void onBindViewHolder(@NonNull UsersViewHolder holder, int position, @NonNull final All_Items_images model) {
                // The name value serves as the image location, not as text shown in the row.
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public UsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView adds the row itself; the parent
                // is passed only so the row's layout parameters resolve.
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new UsersViewHolder(view);
            }
        };
        loadRv.setAdapter(loadAdapter);
        // Without this call the list stays empty; it is paired with stopListening in
        // onDestroyView.
        loadAdapter.startListening();
    }
    /**
     * Holds the row's root view; setName looks up the image view inside it on every bind rather
     * than keeping a reference.
     */
    public static class UsersViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public UsersViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setName(final String name) {

            final ImageView image = myView.findViewById(R.id.Item_image);

            // Asks Picasso for the image with NetworkPolicy.OFFLINE, which skips the network, so
            // only cached data can satisfy it. On a miss onError fires and the same load is
            // repeated with the default policy, which may fetch over the network and fill the
            // cache. A later bind of the same location is then served without a request.
            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
                // Nothing to do on a hit, because Picasso has already put the image into the view.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // Same location with the default network policy; no callback is attached, so
                    // the outcome of this retry is not observed here.
                    Picasso.get().load(name).into(image);

                }
            });

        }

    }

    //////////////////////    showing shamppo

    private void displayShampoo() {
        // Same pattern as displayEasyload, reading the "shampoo" node into shampooRv.
        shampoo=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(shampoRef,All_Items_images.class)
                .build();
        shampooAdapter = new FirebaseRecyclerAdapter<All_Items_images, ShampooViewHolder>(shampoo) {
            @Override
            protected void onBindViewHolder(@NonNull ShampooViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public ShampooViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new ShampooViewHolder(view);
            }
        };
        shampooRv.setAdapter(shampooAdapter);
        shampooAdapter.startListening();
    }
    /**
     * Same cache-first, network-on-miss image loading as UsersViewHolder, used for shampoo rows.
     */
    public static class ShampooViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public ShampooViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setName(final String name) {

            final ImageView image = myView.findViewById(R.id.Item_image);

            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(name).into(image);

                }
            });

        }

    }


    /////////////  show surf items
    private void displaySurf() {

        // Same pattern as displayEasyload, reading the "surf" node into surfRv.
        surf=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(surfRef,All_Items_images.class)
                .build();
        surfAdapter = new FirebaseRecyclerAdapter<All_Items_images, SurfViewHolder>(surf) {
            @Override
            protected void onBindViewHolder(@NonNull SurfViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public SurfViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new SurfViewHolder(view);
            }
        };
        surfRv.setAdapter(surfAdapter);
        surfAdapter.startListening();
    }
    /**
     * Same cache-first image loading as UsersViewHolder, used for surf rows.
     */
    public static class SurfViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public SurfViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setName(final String name) {

            final ImageView image = myView.findViewById(R.id.Item_image);

            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(name).into(image);

                }
            });

        }

    }

    //////////////////// showing soap items
    private void displaySoap() {
        // Same pattern as displayEasyload, reading the "soap" node into soapRv.
        soap=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(soapRef,All_Items_images.class)
                .build();
        soapAdapter = new FirebaseRecyclerAdapter<All_Items_images, SoapViewHolder>(soap) {
            @Override
            protected void onBindViewHolder(@NonNull SoapViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public SoapViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new SoapViewHolder(view);
            }
        };
        soapRv.setAdapter(soapAdapter);
        soapAdapter.startListening();
    }
    /**
     * Same cache-first image loading as UsersViewHolder, used for soap rows.
     */
    public static class SoapViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public SoapViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setName(final String name) {

            final ImageView image = myView.findViewById(R.id.Item_image);

            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(name).into(image);

                }
            });

        }

    }

    /////////////////showing cigeretter imets
    private void displayCigerette() {
        // Same pattern as displayEasyload, reading the "cigerette" node into cigeretteRv.
        cigerette=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(cigeretteRef,All_Items_images.class)
                .build();
        cigeretteAdapter = new FirebaseRecyclerAdapter<All_Items_images, CigeretteViewHolder>(cigerette) {
            @Override
            protected void onBindViewHolder(@NonNull CigeretteViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public CigeretteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new CigeretteViewHolder(view);
            }
        };
        cigeretteRv.setAdapter(cigeretteAdapter);
        cigeretteAdapter.startListening();
    }

    /**
     * The adapters started in onCreateView stop following their nodes with the view they fill.
     */
    @Override
    public void onDestroyView() {
        // Stopping here, on view teardown rather than fragment destruction, matches onCreateView
        // building new adapters for every new view; each field is non-null once onCreateView has
        // run.
        super.onDestroyView();
        loadAdapter.stopListening();
        shampooAdapter.stopListening();
        surfAdapter.stopListening();
        soapAdapter.stopListening();
        cigeretteAdapter.stopListening();
    }
    /**
     * Same cache-first image loading as UsersViewHolder, used for cigerette rows.
     */
    public static class CigeretteViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public CigeretteViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setName(final String name) {

            final ImageView image = myView.findViewById(R.id.Item_image);

            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    Picasso.get().load(name).into(image);

                }
            });

        }

    }

}
