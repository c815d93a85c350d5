/*
 * Tests how the search page turns its inputs into a URL. Each test sends a site to the location
 * web view, fills the search tab and presses search. It then reads the URL the web view loaded and
 * the row stored in the history database. The host of the site picks the base, the category
 * spinner picks the path, and keyword, distance and zip are appended only when set.
 */
package com.almenix.clpluslight;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.Spinner;

import com.almenix.clpluslight.activities.MainActivity;
import com.almenix.clpluslight.databasehandlers.DatabaseHandler;
import com.almenix.clpluslight.fragments.NewFragmentLocationWebView;
import com.almenix.clpluslight.fragments.NewFragmentSearch;
import com.almenix.clpluslight.models.SearchModel;

import eu.long1.spacetablayout.SpaceTabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The search page builds a URL on the city page's site, stores it and loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * The site sent first is what the search builds on; miles and category are spinner positions,
     * not values.
     */
    private static String search(MainActivity main, String site, String keyword, String zip, int miles, int category) {
        NewFragmentLocationWebView.sendEvent(site);
        ((SpaceTabLayout) main.findViewById(R.id.spaceTabLayout)).getChildAt(3).performClick();
        ((EditText) main.findViewById(R.id.searchKeyword)).setText(keyword);
        ((EditText) main.findViewById(R.id.zipCode)).setText(zip);
        ((Spinner) main.findViewById(R.id.spinnerMiles)).setSelection(miles);
        ((Spinner) main.findViewById(R.id.spinnerCategory)).setSelection(category);
        main.findViewById(R.id.btnSearch).performClick();
        // A search also moves the pager to page 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        return NewFragmentLocationWebView.staticLocationWebView.getUrl();
    }

    @Test
    public void searchLoadsTheBuiltUrlAndStoresIt() throws Exception {
        MainActivity main = AppRun.main().get();
        String url = search(main, "https://austin.craigslist.org/search/sss", "bike", "78701", 2, 5);

        // Distance position 2 gives search_distance=200 and category position 5 gives the jjj
        // path; parameters follow in the order query, distance, postal.
        assertEquals("https://austin.craigslist.org/search/jjj?&query=bike&search_distance=200&postal=78701", url);
        // The stored row keeps the built values, not the spinner positions.
        List<SearchModel> stored = new DatabaseHandler(main).getAllSearchURL();
        assertEquals(1, stored.size());
        assertEquals("bike", stored.get(0).getTitle());
        assertEquals(url, stored.get(0).getUrl());
        assertEquals("jjj", stored.get(0).getCategory());
        assertEquals("200", stored.get(0).getMiles());
        assertEquals("78701", stored.get(0).getZip());
    }

    @Test
    public void theBaseFollowsTheSiteAndPlaceholdersAddNothing() throws Exception {
        MainActivity main = AppRun.main().get();
        // Only the host counts, so the about/sites path is dropped. The placeholder category gives
        // sss, and the empty zip and placeholder distance add nothing.
        assertEquals("https://www.craigslist.org/search/sss?&query=Bob's",
                search(main, "https://www.craigslist.org/about/sites", "Bob's", "", 0, 0));
        SearchModel stored = new DatabaseHandler(main).getAllSearchURL().get(0);
        // The apostrophe reaches the loaded URL unchanged but is stored as +-+ in both title and
        // URL. The placeholder category is stored by its label.
        assertEquals("Bob+-+s", stored.getTitle());
        assertEquals("https://www.craigslist.org/search/sss?&query=Bob+-+s", stored.getUrl());
        assertEquals("Select Category", stored.getCategory());

        // Category position 1 gives ccc, and the .co.uk host is kept whole.
        assertEquals("https://london.craigslist.co.uk/search/ccc?&query=sofa",
                search(main, "https://london.craigslist.co.uk/sss", "sofa", "", 0, 1));
        assertEquals("Select Category", NewFragmentSearch.spinnerCategory.getItemAtPosition(0));
        assertEquals("Select Miles", NewFragmentSearch.spinnerMiles.getItemAtPosition(0));
    }

    @Test
    public void keywordsAreEncodedOnAnySiteAndClearedInputsAreNotStored() throws Exception {
        MainActivity main = AppRun.main().get();
        // Space, & and # in the keyword are percent-encoded; distance position 1 gives 100.
        assertEquals("https://georgia.craigslist.org/search/sss?&query=tv%20%26%20dvd%20%231&search_distance=100&postal=30301",
                search(main, "https://georgia.craigslist.org/search/sss", "tv & dvd #1", "30301", 1, 0));
        // An empty keyword adds no query, so the URL ends at the ?.
        assertEquals("https://georgia.craigslist.org/search/sss?", search(main, "https://georgia.craigslist.org/", "", "", 0, 0));
        // Rows come back oldest first, so index 1 is this second search; the empty keyword is
        // stored as an empty title.
        SearchModel cleared = new DatabaseHandler(main).getAllSearchURL().get(1);
        assertEquals("", cleared.getTitle());
        assertEquals("0", cleared.getZip());
        assertEquals("0", cleared.getMiles());
        assertEquals("https://georgia.craigslist.org/search/sss?", cleared.getUrl());
    }

    @Test
    public void aRecreatedMainScreenSearchesOnTheCitySite() throws Exception {
        ActivityController<MainActivity> controller = AppRun.main();
        // After recreate the search runs on the new activity from controller.get(), idled first.
        // The base must still follow the site sent afterwards.
        controller.recreate();
        AppRun.idle();
        assertEquals("https://austin.craigslist.org/search/sss?&query=bike",
                search(controller.get(), "https://austin.craigslist.org/", "bike", "", 0, 0));
    }
}
