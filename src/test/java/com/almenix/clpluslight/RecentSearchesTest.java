/*
 * Tests the search history screen under Robolectric. Each test writes rows straight into the
 * database, then opens the screen from the drawer as an activity started for a result. The tests
 * check the listed rows, the long-press delete dialog, Delete all, the blank view, and that a
 * picked row loads in main's web view. history() keeps main and the start request in fields so a
 * result can be handed back to main.
 */
package com.almenix.clpluslight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.ListView;

import com.almenix.clpluslight.activities.MainActivity;
import com.almenix.clpluslight.databasehandlers.DatabaseHandler;
import com.almenix.clpluslight.fragments.NewFragmentLocationWebView;
import com.almenix.clpluslight.models.SearchModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search history, opened from the main screen's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchesTest {

    private MainActivity main;
    private ShadowActivity.IntentForResult request;

    /**
     * Writes a row the way a search with empty zip and distance is saved; SearchTest shows both
     * are stored as "0".
     */
    private static void store(DatabaseHandler db, String title, String url) {
        SearchModel search = new SearchModel();
        search.setTitle(title);
        search.setZip("0");
        search.setMiles("0");
        search.setCategory("sss");
        search.setUrl(url);
        db.addRecentSearch(search);
    }

    private Activity history() throws Exception {
        main = AppRun.main().get();
        ((NavigationView) main.findViewById(R.id.nvView)).getMenu().performIdentifierAction(R.id.nav_search_history, 0);
        // Robolectric only records the start made by the drawer entry, so the request is read from
        // main's shadow and its intent is opened by hand.
        request = shadowOf(main).getNextStartedActivityForResult();
        return AppRun.open(request.intent).get();
    }

    @Test
    public void storedSearchesAreListedDeletedAndOpened() throws Exception {
        DatabaseHandler db = new DatabaseHandler(AppRun.app());
        // A keyword's apostrophe is stored as +-+, as SearchTest shows.
        store(db, "Bob+-+s", "https://www.craigslist.org/search/sss?&query=Bob+-+s");
        store(db, "bike", "https://austin.craigslist.org/search/sss?&query=bike");
        store(db, "lamp", "https://dallas.craigslist.org/search/sss?&query=lamp");
        Activity history = history();
        ListView list = history.findViewById(R.id.listRecentSearches);
        // Rows appear in the order stored, title then URL; the title shows +-+ as an apostrophe,
        // the URL does not.
        assertEquals("Search history | Bob's | https://www.craigslist.org/search/sss?&query=Bob+-+s | bike | "
                + "https://austin.craigslist.org/search/sss?&query=bike | lamp | "
                + "https://dallas.craigslist.org/search/sss?&query=lamp | Delete all | ", AppRun.texts(history.findViewById(android.R.id.content)));

        // Long-pressing row 2 (lamp) asks for confirmation; No keeps all three rows, and a second
        // press answered Yes removes one row from both the table and the adapter.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavNo).performClick();
        assertEquals(3, db.getAllSearchURL().size());
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavYes).performClick();
        assertEquals(2, db.getAllSearchURL().size());
        assertEquals(2, list.getAdapter().getCount());

        // Tapping row 0 finishes the screen with RESULT_OK. Robolectric does not pass that result
        // on, so receiveResult delivers it, and main then loads the URL with +-+ turned back into
        // an apostrophe.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(history.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(history).getResultIntent());
        assertEquals("https://www.craigslist.org/search/sss?&query=Bob's",
                NewFragmentLocationWebView.staticLocationWebView.getUrl());
    }

    @Test
    public void deleteAllEmptiesTheHistory() throws Exception {
        DatabaseHandler db = new DatabaseHandler(AppRun.app());
        store(db, "bike", "https://austin.craigslist.org/search/sss?&query=bike");
        store(db, "lamp", "https://dallas.craigslist.org/search/sss?&query=lamp");
        Activity history = history();
        assertEquals(View.GONE, history.findViewById(R.id.blank).getVisibility());

        // Delete all empties the table at once with no dialog, and shows the blank view in place
        // of the list container.
        history.findViewById(R.id.btnDeleteAll).performClick();
        assertEquals(0, db.getAllSearchURL().size());
        assertEquals(View.VISIBLE, history.findViewById(R.id.blank).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.llListView).getVisibility());
    }

    @Test
    public void noStoredSearchShowsTheBlankView() throws Exception {
        // With nothing stored, the screen opens on the blank view.
        Activity history = history();
        assertEquals(View.VISIBLE, history.findViewById(R.id.blank).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.llListView).getVisibility());
    }
}
