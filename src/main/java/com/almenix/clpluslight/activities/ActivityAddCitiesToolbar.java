/*
 * Lists saved locations from HelperCountryTable in a RecyclerView and has a button that opens the
 * add-cities screen. onCreate runs init, clickListener and setData in that order, and setData
 * builds the adapter only when locations exist. When the screen comes back into view, onResume
 * reloads the rows. If the count changed, it refills the same list and then refreshes or creates
 * the adapter. onDestroy posts a "NewLocationsAdded" event under the saved-cities key through
 * Util.sendEvent.
 */
package com.almenix.clpluslight.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.adapter.AdapterAddCitiesToolbar;
import com.almenix.clpluslight.baseClasses.BaseActivity;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.utils.Constants;
import com.almenix.clpluslight.utils.CustomModel;
import com.almenix.clpluslight.utils.Util;

import java.util.ArrayList;
import java.util.List;

import lib.ActivityAddCities;

public class ActivityAddCitiesToolbar extends BaseActivity {
    private ImageButton ibBack;
    private List<CustomModel> locations;
    private HelperCountryTable db;
    private TextView tvAddCities, tvDone;
    private RecyclerView rvList;
    private RecyclerView.Adapter mAdapter;
    private List<CustomModel> models;

    private void clickListener() {
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvAddCities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityAddCitiesToolbar.this, ActivityAddCities.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Must run before clickListener and setData, because both use the views and the db helper
     * bound here.
     */
    private void init() {
        tvDone = findViewById(R.id.TvDone);
        ibBack = findViewById(R.id.ibBack);
        tvAddCities = findViewById(R.id.tvAddCities);
        rvList = findViewById(R.id.rvList);
        db = new HelperCountryTable(getApplicationContext());
        models = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_cities_toolbar);
        init();
        clickListener();
        setData();
    }
	
	 /**
	  * The event is sent on every destroy, whether or not a city was actually added.
	  */
	 @Override
    protected void onDestroy() {
        Util.sendEvent(Constants.ACTIVITY_SAVED_CITIES, true,"NewLocationsAdded");
        super.onDestroy();
    }

    /**
     * onResume also runs right after onCreate. At that point both lists have the same size, so
     * nothing changes.
     */
    @Override
    protected void onResume() {
        try {
            List<CustomModel> temp = db.getAllLocations();
            Log.e("Temp Size", " " + temp.size());
            // Only a change in row count triggers a refresh. For example, with 3 saved and 1
            // added, 4 != 3, so the list is refilled. An edit that keeps the count the same is not
            // picked up.
            if (temp.size() != locations.size()) {
                // The list is cleared and refilled in place because the adapter holds this same
                // locations object. A new list object would leave the adapter showing the old
                // rows.
                locations.clear();
                locations.addAll(temp);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    setmAdapter(locations);
                }
            }
        } catch (Exception e) {
            // Any failure during the reload is only printed, and the screen keeps its current
            // rows.
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Loads all rows and copies each one into a fresh CustomModel in models, taking only location
     * id, country, state, city and url.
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
            models.add(model);
        }
        // With no saved locations, no adapter is set and mAdapter stays null, so onResume creates
        // one once rows appear.
        if (locations.size() > 0) {
            setmAdapter(models);
        }
    }

    /**
     * Builds the adapter over the locations field, the list that onResume refills in place, and
     * attaches it to rvList.
     */
    public void setmAdapter(List<CustomModel> list) {
        mAdapter = new AdapterAddCitiesToolbar(getApplicationContext(), locations);
        rvList.setAdapter(mAdapter);
    }
}
