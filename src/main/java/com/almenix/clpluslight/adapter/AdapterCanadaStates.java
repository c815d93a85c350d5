/*
 * Backs a RecyclerView of names for Canada, one string per row. Each bind sets the name, applies
 * the typeface through Util and sets click listeners. A tap on the name shows the static container
 * on ActivityAddCities, then adds a FragmentStateList for that name and "Canada" onto the back
 * stack. The host fragment supplies both the assets and the fragment manager, so it must be
 * attached to an activity whenever rows bind or are tapped.
 */
package com.almenix.clpluslight.adapter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.utils.Util;

import java.util.List;

import lib.ActivityAddCities;
import lib.FragmentCanadaStates;
import lib.FragmentStateList;

public class AdapterCanadaStates extends RecyclerView.Adapter<AdapterCanadaStates.MyViewHolder> {

    private FragmentCanadaStates hostFragment;
    private List<String> list;
    public AdapterCanadaStates(List<String> list, FragmentCanadaStates hostFragment) {
        this.list=list;
        this.hostFragment=hostFragment;
        // This reads the list's size, so the constructor needs a non-null list even though
        // getItemCount accepts null.
        Log.e("value"," "+this.list.size());
    }

    /**
     * Uses add rather than replace, so the current fragment stays underneath. Back pops the entry
     * named by tag, and commit() schedules the change rather than running it at once.
     */
    public void addFragmentWithBackstack(int containerId, Fragment fragment, String tag) {
        // Add the fragment and put it on the back stack
        hostFragment.getActivity().getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return (null != list ? list.size() : 0);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {//Listener for text,picture click
        myViewHolder.tvCities.setText(list.get(i));
        Util.setArialTypeFace(hostFragment.getActivity().getAssets(),myViewHolder.tvCities);
        myViewHolder.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        myViewHolder.tvCities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared container is made visible before the transaction is added into it.
                ActivityAddCities.container.setVisibility(View.VISIBLE);
                addFragmentWithBackstack(R.id.container, FragmentStateList.newInstance(list.get(i), "Canada"), "FragmentStateList");
            }
        });
        myViewHolder.ivCityImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_row_usa_states, null);

        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivNext;
        public TextView tvCities;
        public ImageView ivCityImage;

        public MyViewHolder(View view) {
            super(view);

            ivNext = view.findViewById(R.id.ivNext);
            tvCities = view.findViewById(R.id.tvCities);
            ivCityImage = view.findViewById(R.id.ivCityImage);
        }
    }


}
