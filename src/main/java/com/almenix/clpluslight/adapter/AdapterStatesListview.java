/*
 * Shows a list of US state names as rows in a RecyclerView, one row per string, with the state
 * name in a text view. Tapping a row's name makes the shared container of ActivityAddCities
 * visible. It then adds a FragmentStateList for that state, with the country code "US", on top of
 * the host fragment's activity. The added fragment goes on the back stack, so Back returns to this
 * list.
 */
package com.almenix.clpluslight.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almenix.clpluslight.R;

import java.util.List;

import lib.ActivityAddCities;
import lib.FragmentStateList;
import lib.FragmentStatesListView;

//this class is used for displaying the states list in the list view
public class AdapterStatesListview  extends RecyclerView.Adapter<AdapterStatesListview.MyViewHolder> {

    /**
     * Row source: each adapter position indexes straight into this list.
     */
    private List<String> list;
    private FragmentStatesListView hostFragment;

    /**
     * The list must not be null here, because its size is read for the log call.
     */
    public AdapterStatesListview(List<String> list, FragmentStatesListView hostFragment) {
        this.list = list;
        this.hostFragment = hostFragment;
        Log.e("value"," "+this.list.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_row_usa_states, null);

        return new MyViewHolder(view);
    }

    /**
     * For placing the data at respective positions
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvCities.setText(list.get(position));

        holder.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.tvCities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAddCities.container.setVisibility(View.VISIBLE);

                // The tapped position is the one captured when the row was bound. The same tag
                // names both the fragment and its back-stack entry, so popping the stack removes
                // exactly this fragment.
                addFragmentWithBackstack(R.id.container, FragmentStateList.newInstance(list.get(position),"US"), "FragmentStateList");
            }
        });

        holder.ivCityImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * add the fragment for the selected state and put it on the back stack
     * @param fragment fragment for the selected state
     */
    public void addFragmentWithBackstack(int container, Fragment fragment,
                                         String tag) {
        // The host fragment must still be attached, because getActivity() returns null once it is
        // detached.
        FragmentManager fragmentManager = hostFragment.getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .add(container, fragment, tag)
                .addToBackStack(tag)
                .commit();

    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        return (null != list ? list.size() : 0);
    }

    /**
     * Looks up the three row views once, when the row is inflated, so binding only reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivNext;
        public ImageView ivCityImage;
        public TextView tvCities;

        public MyViewHolder(View view) {
            super(view);
            ivNext = view.findViewById(R.id.ivNext);
            tvCities = view.findViewById(R.id.tvCities);
            ivCityImage = view.findViewById(R.id.ivCityImage);
        }
    }
}
