/*
 * Fills an admin screen with four horizontal image strips, one for each child of the
 * "sweets_items" database node: mitai, cakes, barfi and biscuits. onCreateView first gives each
 * RecyclerView a layout manager. It then builds the four database references and calls the four
 * display methods. Each display method wraps one reference in a FirebaseRecyclerAdapter and starts
 * it listening. Each bound row passes the item's name value to its view holder, which uses it as
 * an image location for Picasso, trying the local cache first and falling back to a network load.
 * The views, references and adapters are fields set in onCreateView and used again when
 * onDestroyView stops the adapters.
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
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class Product3_admin extends Fragment {

    /**
     * Each list is filled by the adapter of the same category below and scrolls sideways.
     */
    private RecyclerView RvMitai, RvCake, RvBarfi, RvBiscuits;
    private FirebaseAuth myAuth;
    private DatabaseReference ref_mitai, ref_cakes, ref_barfi, ref_biscuits;
    /**
     * Each options object pairs one category's database query with All_Items_images3, the class
     * each child node is read into.
     */
    private FirebaseRecyclerOptions<All_Items_images3> mitai, cakes, biscuits, barfi;
    /**
     * Each adapter holds a database listener from startListening until stopListening is called in
     * onDestroyView.
     */
    private FirebaseRecyclerAdapter adap_mitai, adap_cakes, adap_barfi, adap_biscuits;
    private ProgressBar progressBar, progressBar2, progressBar3;
    private AdView mAdView;

    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public Product3_admin() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_product3_admin, container, false);

        // Each RecyclerView needs its own LayoutManager; HORIZONTAL with reverseLayout false lays
        // the items out left to right.
        RvMitai = view.findViewById(R.id.one);
        LinearLayoutManager mitaiManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        RvMitai.setLayoutManager(mitaiManager);

        RvCake = view.findViewById(R.id.two);
        LinearLayoutManager cakesManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        RvCake.setLayoutManager(cakesManager);

        RvBarfi = view.findViewById(R.id.three);
        LinearLayoutManager barfiManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        RvBarfi.setLayoutManager(barfiManager);

        RvBiscuits = view.findViewById(R.id.four);
        LinearLayoutManager biscuitsManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        RvBiscuits.setLayoutManager(biscuitsManager);


        myAuth = FirebaseAuth.getInstance();

        // keepSynced(true) keeps this node's local copy up to date even when no listener is
        // attached. Together with the disk persistence the application class enables, this lets
        // the list show data while offline.
        ref_mitai = FirebaseDatabase.getInstance().getReference().child("sweets_items").child("mitai");
        ref_mitai.keepSynced(true);

        ref_cakes = FirebaseDatabase.getInstance().getReference().child("sweets_items").child("cakes");
        ref_cakes.keepSynced(true);
        ref_barfi = FirebaseDatabase.getInstance().getReference().child("sweets_items").child("barfi");
        ref_barfi.keepSynced(true);
        ref_biscuits = FirebaseDatabase.getInstance().getReference().child("sweets_items").child("biscuits");
        ref_biscuits.keepSynced(true);

        // These calls must come after the four references are assigned, because each display
        // method builds its query from one of them.
        displayMitai();
        displayCakes();
        displayBarfi();
        displayBiscuits();

        return  view;
    }

    /**
     * Binds the mitai node to RvMitai. After startListening, each child becomes one row read into
     * All_Items_images3, and the adapter adds, moves and removes rows as the node changes.
     */
    private void displayMitai() {
        mitai = new FirebaseRecyclerOptions.Builder<All_Items_images3>()
                .setQuery(ref_mitai, All_Items_images3.class).build();
        adap_mitai = new FirebaseRecyclerAdapter<All_Items_images3, MitaiViewHolder>(mitai) {
            @Override
            protected void onBindViewHolder(@NonNull final MitaiViewHolder holder, int position, @NonNull final All_Items_images3 items_images) {
                // The name value is passed on as the image location; the holder does the loading.
                holder.setName(items_images.getName());
            }

            @NonNull
            @Override
            public MitaiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                // All four categories share the items layout, which must contain an ImageView with
                // id Item_image for setName to find.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new MitaiViewHolder(view);
            }
        };
        RvMitai.setAdapter(adap_mitai);
        // Without startListening the adapter attaches no database listener and the list stays
        // empty.
        adap_mitai.startListening();
    }

    /**
     * Same flow as displayMitai, reading the cakes node into RvCake.
     */
    private void displayCakes() {

        cakes = new FirebaseRecyclerOptions.Builder<All_Items_images3>()
                .setQuery(ref_cakes, All_Items_images3.class).build();
        adap_cakes = new FirebaseRecyclerAdapter<All_Items_images3, CakesViewHolder>(cakes) {
            @Override
            protected void onBindViewHolder(@NonNull final CakesViewHolder holder, int position, @NonNull final All_Items_images3 items_images) {

                holder.setName(items_images.getName());

            }

            @NonNull
            @Override
            public CakesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new CakesViewHolder(view);
            }
        };
        RvCake.setAdapter(adap_cakes);
        adap_cakes.startListening();
    }

    /**
     * Same flow as displayMitai, reading the barfi node into RvBarfi.
     */
    private void displayBarfi() {
        barfi = new FirebaseRecyclerOptions.Builder<All_Items_images3>()
                .setQuery(ref_barfi, All_Items_images3.class).build();
        adap_barfi = new FirebaseRecyclerAdapter<All_Items_images3, BarfiViewHolder>(barfi) {
            @Override
            protected void onBindViewHolder(@NonNull final BarfiViewHolder holder, int position, @NonNull final All_Items_images3 items_images) {

                holder.setName(items_images.getName());

            }

            @NonNull
            @Override
            public BarfiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new BarfiViewHolder(view);
            }
        };
        RvBarfi.setAdapter(adap_barfi);
        adap_barfi.startListening();
    }

    /**
     * Same flow as displayMitai, reading the biscuits node into RvBiscuits.
     */
    private void displayBiscuits() {
        biscuits = new FirebaseRecyclerOptions.Builder<All_Items_images3>()
                .setQuery(ref_biscuits, All_Items_images3.class).build();
        adap_biscuits = new FirebaseRecyclerAdapter<All_Items_images3, BiscuitViewHolder>(biscuits) {
            @Override
            protected void onBindViewHolder(@NonNull final BiscuitViewHolder holder, int position, @NonNull final All_Items_images3 items_images) {

                holder.setName(items_images.getName());

            }

            @NonNull
            @Override
            public BiscuitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items, parent, false);
                return new BiscuitViewHolder(view);
            }
        };
        RvBiscuits.setAdapter(adap_biscuits);
        adap_biscuits.startListening();
    }

    /**
     * The adapters started in onCreateView stop following their nodes with the view they fill.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All four adapters are assigned in onCreateView, so each one exists by the time this
        // runs.
        adap_mitai.stopListening();
        adap_cakes.stopListening();
        adap_barfi.stopListening();
        adap_biscuits.stopListening();
    }
    /**
     * Holds one item row and loads its image. The four holder classes share the same code.
     */
    public static class MitaiViewHolder extends  RecyclerView.ViewHolder {


        View myView;
        public MitaiViewHolder(View itemView) {
            super(itemView);
            myView =itemView;
        }
        public void setName(final String name) {
            final ImageView imageView = myView.findViewById(R.id.Item_image);
            // NetworkPolicy.OFFLINE makes Picasso answer from its cache only. For example, a URL
            // loaded on an earlier run shows with no network, while a URL never seen before fails
            // and reaches onError.
            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                // Nothing more is needed once the cached image is shown.
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                    // Second attempt with the default policy, which may fetch from the network.
                    // The name parameter is final so this callback can capture it.
                    Picasso.get().load(name).into(imageView);
                }
            });
        }
    }
    /**
     * Same cache-first image loading as MitaiViewHolder.
     */
    public static class CakesViewHolder extends  RecyclerView.ViewHolder {

        View myView;
        public CakesViewHolder(View itemView) {
            super(itemView);
            myView =itemView;
        }
        public void setName(final String name) {

            final ImageView imageView = myView.findViewById(R.id.Item_image);

            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                @Override
                public void onSuccess() {

                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(name).into(imageView);
                }
            });
        }
    }
    /**
     * Same cache-first image loading as MitaiViewHolder.
     */
    public static class BarfiViewHolder extends  RecyclerView.ViewHolder {


        View myView;
        public BarfiViewHolder(View itemView) {
            super(itemView);
            myView =itemView;
        }
        public void setName(final String name) {
            final ImageView imageView = myView.findViewById(R.id.Item_image);
            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(name).into(imageView);
                }
            });
        }
    }
    /**
     * Same cache-first image loading as MitaiViewHolder.
     */
    public static class BiscuitViewHolder extends  RecyclerView.ViewHolder {


        View myView;
        public BiscuitViewHolder(View itemView) {
            super(itemView);
            myView =itemView;
        }
        public void setName(final String name) {
            final ImageView imageView = myView.findViewById(R.id.Item_image);
            Picasso.get().load(name).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                }
                @Override
                public void onError(Exception e) {
                    Picasso.get().load(name).into(imageView);
                }
            });
        }
    }
}
