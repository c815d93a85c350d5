/*
 * Shows saved locations from HelperCountryTable in a RecyclerView, with a blank placeholder
 * otherwise. setData copies each stored location into list and hands that copy to
 * AdapterSavedLocation. When rows exist, it also swaps the placeholder for the list. showNoitem
 * does the reverse swap, showing the placeholder and hiding the list.
 */
package com.almenix.clpluslight.activities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.adapter.AdapterSavedLocation;
import com.almenix.clpluslight.baseClasses.BaseActivity;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.utils.CustomModel;
import com.almenix.clpluslight.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ActivitySavedLocations extends BaseActivity {

    RecyclerView rvSavedLocation;
    public List<CustomModel> locations, list;
    private HelperCountryTable db;
    public RecyclerView.Adapter mAdapter;
    public LinearLayout llDelete, llBlank;
    private ImageButton ibBack;
    private TextView tvTitle;

    public void clicked() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Must run before setData, which appends to list and changes the visibility of the views found
     * here.
     */
    public void init() {
        llBlank = findViewById(R.id.blank);
        list = new ArrayList<>();
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.saved_cities);
        Util.setArialBoldTypeFace(getAssets(), tvTitle);
        ibBack = findViewById(R.id.ibBack);
        rvSavedLocation = findViewById(R.id.rvSavedLocation);
        LinearLayoutManager llLayoutManager = new LinearLayoutManager(this);
        rvSavedLocation.setLayoutManager(llLayoutManager);
        rvSavedLocation.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fragment_saved_location);
        // The helper is created before init and setData because setData reads all locations from
        // it.
        db = new HelperCountryTable(getApplicationContext());
        init();
        setData();
        clicked();
    }

    /**
     * Each copy carries location id, country, state, city and url from the stored row.
     */
    public void setData() {
        locations = db.getAllLocations();
        for (int i = 0; i < locations.size(); i++) {
            CustomModel model = new CustomModel();
            model.setCountry(locations.get(i).getCountry());
            model.setLocationId(locations.get(i).getLocationId());
            model.setState(locations.get(i).getState());
            model.setCity(locations.get(i).getCity());
            model.setUrl(locations.get(i).getUrl());
            list.add(model);
        }
        // Counts locations, but the adapter shows the copies in list.
        if (locations.size() > 0) {
            setmAdapter(list);
            rvSavedLocation.setVisibility(View.VISIBLE);
            // When there are no locations, both views keep the visibility the layout gives them.
            llBlank.setVisibility(View.GONE);

        }
    }

    /**
     * Replaces any previous adapter. models is the exact list the adapter displays.
     */
    public void setmAdapter(List<CustomModel> models) {
        mAdapter = new AdapterSavedLocation(getApplicationContext(), models);
        rvSavedLocation.setAdapter(mAdapter);
    }

    public void showNoitem() {
        llBlank.setVisibility(View.VISIBLE);
        rvSavedLocation.setVisibility(View.GONE);
    }
}
