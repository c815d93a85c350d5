/*
 * Covers choosing cities region by region, removing them from the manage screen, and the
 * saved-cities list with its empty view. The tests move through the real screens in order: the
 * main screen opens the manage screen, that opens the picker, and the picker saves into the
 * location table. The manage and saved-cities screens then read back from that table. Each screen
 * is opened from the intent the previous one asked for, and its lifecycle is driven by hand so
 * that a screen coming back reloads its data.
 */
package com.almenix.clpluslight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.almenix.clpluslight.activities.MainActivity;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.utils.CustomModel;

import java.util.List;

import lib.ActivityAddCities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Picking, managing and listing cities, and the main screen's city label.
 */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {

    /**
     * CustomModel's constructor takes only state, city and URL, so the country is set separately
     * before the row is written.
     */
    private static void save(HelperCountryTable table, String state, String city, String url) {
        CustomModel location = new CustomModel(state, city, url);
        location.setCountry("US");
        table.addLocation(location);
    }

    /**
     * Walks the picker for one city: the region row index opens the state list in the shared
     * container, the row whose tvCities text matches the state opens the FragmentStateList page,
     * and clicking the city saves it with a "<city> saved" toast. Two back presses then close both
     * pages and hide the container again.
     */
    private static void pick(FragmentActivity picker, int region, String state, String city) {
        ((ListView) picker.findViewById(R.id.listRegions)).performItemClick(null, region, region);
        AppRun.idle();
        assertEquals(View.VISIBLE, ActivityAddCities.container.getVisibility());
        RecyclerView states = (RecyclerView) ActivityAddCities.container.getChildAt(0);
        // Only rows that are laid out are searched, so a state scrolled out of view is never
        // clicked and the title check below fails.
        for (int i = 0; i < states.getChildCount(); i++) {
            TextView name = states.getChildAt(i).findViewById(R.id.tvCities);
            if (name.getText().toString().equals(state)) {
                name.performClick();
            }
        }
        AppRun.idle();
        View cities = picker.getSupportFragmentManager().findFragmentByTag("FragmentStateList").getView();
        assertEquals(state, ((TextView) cities.findViewById(R.id.tvTitle)).getText().toString());
        ListView list = cities.findViewById(R.id.listCities);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).equals(city)) {
                list.performItemClick(null, i, i);
            }
        }
        assertEquals(city + " saved", ShadowToast.getTextOfLatestToast());
        // The first back closes the city list and the second closes the state list.
        picker.onBackPressed();
        picker.onBackPressed();
        AppRun.idle();
        assertEquals(View.GONE, ActivityAddCities.container.getVisibility());
    }

    @Test
    public void pickedCitiesAreListedOnReturnAndLabelTheMainScreen() throws Exception {
        MainActivity main = AppRun.main().get();
        main.findViewById(R.id.tvCity).performClick();
        // nextStarted(0) checks once without waiting, because the click asks for the screen
        // synchronously.
        ActivityController<Activity> manage = AppRun.open(AppRun.nextStarted(0));
        manage.get().findViewById(R.id.tvAddCities).performClick();
        ActivityController<FragmentActivity> picker = AppRun.open(AppRun.nextStarted(0));
        // The manage screen is paused and stopped while the picker covers it, so bringing it back
        // later makes it reload the table.
        manage.pause().stop();

        pick(picker.get(), 0, "California", "Los Angeles");
        // Region row 1 holds Canada, as the second saved row's country shows.
        pick(picker.get(), 1, "Ontario", "Toronto");
        // Rows come back in the order they were saved: California, then Ontario.
        List<CustomModel> saved = new HelperCountryTable(main).getAllLocations();
        assertEquals(2, saved.size());
        assertEquals("US", saved.get(0).getCountry());
        assertEquals("California", saved.get(0).getState());
        assertEquals("Los Angeles", saved.get(0).getCity());
        assertEquals("https://losangeles.craigslist.org/", saved.get(0).getUrl());
        assertEquals("Canada", saved.get(1).getCountry());

        // With its pages already closed, one more back finishes the picker itself.
        picker.get().onBackPressed();
        assertTrue(picker.get().isFinishing());
        picker.pause().stop().destroy();
        // Restart, start and resume are the calls that make the manage screen refill its list from
        // the table.
        manage.restart().start().resume();
        AppRun.idle();
        assertEquals("Country: US | State: California | Delete | Country: Canada | State: Ontario | Delete | ",
                AppRun.texts(manage.get().findViewById(R.id.rvList)));

        manage.get().findViewById(R.id.TvDone).performClick();
        assertTrue(manage.get().isFinishing());
        manage.pause().stop().destroy();
        // The main screen's label joins the saved states with commas and no spaces, and is
        // refreshed once the manage screen finishes.
        assertEquals("California,Ontario", ((TextView) main.findViewById(R.id.tvCity)).getText().toString());
    }

    @Test
    public void deletingACityRemovesItFromTheTableAndTheList() throws Exception {
        HelperCountryTable table = new HelperCountryTable(AppRun.app());
        save(table, "Ohio", "Columbus", "https://columbus.craigslist.org/");
        save(table, "Utah", "Provo", "https://provo.craigslist.org/");
        MainActivity main = AppRun.main().get();
        // The logo opens the same manage screen that the city label does.
        main.findViewById(R.id.logo).performClick();
        Activity manage = AppRun.open(AppRun.nextStarted(0)).get();
        RecyclerView list = manage.findViewById(R.id.rvList);

        View delete = list.getChildAt(0).findViewById(R.id.llDelete);
        // A second click on the same row's delete must not remove the next city; the table still
        // holds Utah afterwards.
        delete.performClick();
        delete.performClick();
        AppRun.idle();
        assertEquals(1, table.getAllLocations().size());
        assertEquals("Utah", table.getAllLocations().get(0).getState());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Country: US | State: Utah | Delete | ", AppRun.texts(list));

        manage.findViewById(R.id.ibBack).performClick();
        assertTrue(manage.isFinishing());
    }

    /**
     * Opens the saved-cities screen through its drawer item and returns the new activity.
     */
    private static Activity savedCities(MainActivity main) throws Exception {
        ((NavigationView) main.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.nav_saved_cities, 0);
        return AppRun.open(AppRun.nextStarted(0)).get();
    }

    @Test
    public void savedCitiesAreListedOrTheBlankViewShows() throws Exception {
        MainActivity main = AppRun.main().get();
        Activity none = savedCities(main);
        assertEquals(View.VISIBLE, none.findViewById(R.id.blank).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rvSavedLocation).getVisibility());

        // The row is saved after the first screen was built, so a new screen is opened to see it,
        // showing city, state and country.
        save(new HelperCountryTable(main), "Texas", "Austin", "https://austin.craigslist.org/");
        Activity saved = savedCities(main);
        assertEquals(View.GONE, saved.findViewById(R.id.blank).getVisibility());
        assertEquals("Austin | Texas | US | ", AppRun.texts(saved.findViewById(R.id.rvSavedLocation)));
    }
}
