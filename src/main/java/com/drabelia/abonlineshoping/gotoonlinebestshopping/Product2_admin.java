/*
 * Shows five horizontally scrolling image strips under a banner ad, one strip for each child of
 * "Food_items" in Firebase Realtime Database: cool_drinks, dry_veg, flour, tea and biscuits.
 * onCreateView sets a horizontal layout manager on each RecyclerView and builds the five node
 * references with keepSynced. It then runs the five display methods, and each one wraps a
 * reference in FirebaseRecyclerOptions, attaches a FirebaseRecyclerAdapter and starts it
 * listening. Rows pass an item's name field to view holders as an image location, and the holders
 * load it from Picasso's cache first and from the network on a miss. onDestroyView stops all five
 * adapters, so onCreateView must have created them.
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

/**
 * A simple {@link Fragment} subclass.
 */
public class Product2_admin extends Fragment {

    private AdView mAdView;

    private FirebaseAuth myAuth;
    /**
     * Each reference points at a fixed child of "Food_items"; all are assigned in onCreateView
     * before the display methods read them.
     */
    private DatabaseReference ref_cooldrinks,ref_dryVeg,ref_flour,ref_tea,ref_biscuits;
    /**
     * Lists by layout id: RvCoolDrinks is "one", RvDryVeg "two", RvFlour "three", RvTea "four" and
     * Rvbiscuit "fiveff"; field order here differs from that order.
     */
    private RecyclerView RvCoolDrinks,Rvbiscuit,RvFlour,RvDryVeg,RvTea;
    /**
     * Held as fields so onDestroyView can stop the instances started by the display methods.
     */
    private FirebaseRecyclerAdapter adap_cooldrinks,adap_biscuits,adap_flour,adap_dryVeg,adap_tea;
    private FirebaseRecyclerOptions <All_Items_images> coolDrinks,dryVeg,flour,tea,biscuits;
    private ProgressBar progressBar,progressBar2,progressBar3;
    /**
     * The framework needs a public no-argument constructor to re-create the fragment, for example
     * after a configuration change.
     */
    public Product2_admin() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_product2_admin, container, false);
        // One banner request per created view, using a default AdRequest with no extras.
        mAdView = view.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        RvCoolDrinks=view.findViewById(R.id.one);
        // A separate manager per list, because a LinearLayoutManager can belong to only one
        // RecyclerView; rows run left to right in query order.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        RvCoolDrinks.setLayoutManager(linearLayoutManager);

        RvDryVeg=view.findViewById(R.id.two);
        LinearLayoutManager linearLayoutManager2=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        RvDryVeg.setLayoutManager(linearLayoutManager2);

        RvFlour=view.findViewById(R.id.three);
        LinearLayoutManager linearLayoutManager3=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        RvFlour.setLayoutManager(linearLayoutManager3);

        RvTea=view.findViewById(R.id.four);
        LinearLayoutManager linearLayoutManager4=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        RvTea.setLayoutManager(linearLayoutManager4);

        Rvbiscuit=view.findViewById(R.id.fiveff);
        LinearLayoutManager linearLayoutManager5=new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        Rvbiscuit.setLayoutManager(linearLayoutManager5);

        myAuth=FirebaseAuth.getInstance();
        ref_cooldrinks= FirebaseDatabase.getInstance().getReference().child("Food_items").child("cool_drinks");
        // keepSynced(true) keeps a local copy of this node current even with no listener attached,
        // so the strip can fill while offline.
        ref_cooldrinks.keepSynced(true);
        ref_dryVeg=FirebaseDatabase.getInstance().getReference().child("Food_items").child("dry_veg");
        ref_dryVeg.keepSynced(true);
        ref_flour=FirebaseDatabase.getInstance().getReference().child("Food_items").child("flour");
        ref_flour.keepSynced(true);
        ref_tea=FirebaseDatabase.getInstance().getReference().child("Food_items").child("tea");
        ref_tea.keepSynced(true);
        ref_biscuits=FirebaseDatabase.getInstance().getReference().child("Food_items").child("biscuits");
        ref_biscuits.keepSynced(true);

        // These must run after the lists and references are set, since each display method uses
        // both; each fills the adapter field that onDestroyView stops.
        displayColdDrinks();
        displayDryVeg();
        displayFlour();
        displayTea();
        displayBiscuits();

        return view;
    }

    /**
     * Builds options that map each child of "cool_drinks" to All_Items_images, then an adapter
     * that inflates R.layout.items per row and binds the item's name. startListening attaches the
     * database listener; after that the adapter tracks child adds, changes, moves and removals and
     * updates rows itself.
     */
    private void displayColdDrinks() {
        coolDrinks=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(ref_cooldrinks,All_Items_images.class)
                .build();
        adap_cooldrinks= new FirebaseRecyclerAdapter<All_Items_images, ColdDrinkViewHolder>(coolDrinks) {
            @Override
            protected void onBindViewHolder(@NonNull ColdDrinkViewHolder holder, int position, @NonNull final All_Items_images model) {
                // The name value is treated as an image location, not as a label.
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public ColdDrinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false since the RecyclerView adds the row itself; the parent
                // only supplies layout parameters.
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new ColdDrinkViewHolder(view);
            }
        };
    // The adapter is attached before listening starts, so the first data to arrive has a list to
    // fill.
    RvCoolDrinks.setAdapter(adap_cooldrinks);
        adap_cooldrinks.startListening();
    }
    /**
     * Keeps the row's root view; setName finds the image view inside it on each bind.
     */
    public static class ColdDrinkViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public ColdDrinkViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
        }

        public void setName(final String name) {

            final ImageView image = myView.findViewById(R.id.Item_image);

            // The first attempt uses NetworkPolicy.OFFLINE, so Picasso can only serve cached data.
            // A miss calls onError, which retries the same location with the default policy and
            // may download it, so a later bind of that location can be answered from cache.
            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(image, new Callback() {
                // A hit needs no further work; the image is already in the view.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    // Retry with the default network policy; no callback is attached, so its
                    // result is not checked here.
                    Picasso.get().load(name).into(image);

                }
            });

        }

    }

    /////////////Dry Vegetables show////////////////////
    private void displayDryVeg() {

        // Same pattern as displayColdDrinks, reading "dry_veg" into RvDryVeg.
        dryVeg=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(ref_dryVeg,All_Items_images.class)
                .build();
        adap_dryVeg= new FirebaseRecyclerAdapter<All_Items_images, DryVegViewHolder>(dryVeg) {
            @Override
            protected void onBindViewHolder(@NonNull DryVegViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public DryVegViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new DryVegViewHolder(view);
            }
        };
        RvDryVeg.setAdapter(adap_dryVeg);
        adap_dryVeg.startListening();
    }
    /**
     * Same cache-first, network-on-miss loading as ColdDrinkViewHolder, for dry_veg rows.
     */
    public static class DryVegViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public DryVegViewHolder(View itemView) {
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

    /////// showing flour items
    private void displayFlour() {
        // Same pattern as displayColdDrinks, reading "flour" into RvFlour.
        flour=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(ref_flour,All_Items_images.class)
                .build();
        adap_flour= new FirebaseRecyclerAdapter<All_Items_images, FlourViewHolder>(flour) {
            @Override
            protected void onBindViewHolder(@NonNull FlourViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public FlourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new FlourViewHolder(view);
            }
        };
        RvFlour.setAdapter(adap_flour);
        adap_flour.startListening();
    }
    /**
     * Same cache-first loading as ColdDrinkViewHolder, for flour rows.
     */
    public static class FlourViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public FlourViewHolder(View itemView) {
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

    /////////////////tea items
    private void displayTea() {
        // Same pattern as displayColdDrinks, reading "tea" into RvTea.
        tea=new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(ref_tea,All_Items_images.class)
                .build();
        adap_tea= new FirebaseRecyclerAdapter<All_Items_images, TeaViewHolder>(tea) {
            @Override
            protected void onBindViewHolder(@NonNull TeaViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public TeaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new TeaViewHolder(view);
            }
        };
        RvTea.setAdapter(adap_tea);
        adap_tea.startListening();
    }
    /**
     * Same cache-first loading as ColdDrinkViewHolder, for tea rows.
     */
    public static class TeaViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public TeaViewHolder(View itemView) {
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

    ///////////////biscuit items show
    private void displayBiscuits() {
        // Same pattern as displayColdDrinks, reading "biscuits" into Rvbiscuit.
        biscuits = new FirebaseRecyclerOptions.Builder<All_Items_images>()
                .setQuery(ref_biscuits, All_Items_images.class)
                .build();
        adap_biscuits = new FirebaseRecyclerAdapter<All_Items_images, BiscuitViewHolder>(biscuits) {
            @Override
            protected void onBindViewHolder(@NonNull BiscuitViewHolder holder, int position, @NonNull final All_Items_images model) {
                holder.setName(model.getName());

            }

            @NonNull
            @Override
            public BiscuitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.items,parent,false);
                return new BiscuitViewHolder(view);
            }
        };
        Rvbiscuit.setAdapter(adap_biscuits);
        adap_biscuits.startListening();
    }

    /**
     * The adapters started in onCreateView stop following their nodes with the view they fill.
     */
    @Override
    public void onDestroyView() {
        // Adapters are stopped on view teardown because onCreateView creates fresh ones for each
        // new view; every field is set once onCreateView has run.
        super.onDestroyView();
        adap_cooldrinks.stopListening();
        adap_dryVeg.stopListening();
        adap_flour.stopListening();
        adap_tea.stopListening();
        adap_biscuits.stopListening();
    }
    /**
     * Same cache-first loading as ColdDrinkViewHolder, for biscuit rows.
     */
    public static class BiscuitViewHolder extends RecyclerView.ViewHolder {
        View myView;

        public BiscuitViewHolder(View itemView) {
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
