/*
 * Covers the main screen: the five pager pages reached by the tab bar, the city label, leaving on
 * back, adding the city page as a favourite, sharing its URL, and the screens and actions behind
 * each drawer item. Each test starts from AppRun.main, so the splash has already finished. Every
 * assertion on a started screen reads that screen's intent from the shadow Application once,
 * without waiting.
 */
package com.almenix.clpluslight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.almenix.clpluslight.activities.ActivityAboutNew;
import com.almenix.clpluslight.activities.ActivityAddCitiesToolbar;
import com.almenix.clpluslight.activities.ActivityRecentSearched;
import com.almenix.clpluslight.activities.ActivitySavedLocations;
import com.almenix.clpluslight.activities.MainActivity;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.databasehandlers.DatabaseHandler;
import com.almenix.clpluslight.fragments.FragmentAddFav;
import com.almenix.clpluslight.fragments.FragmentFavList;
import com.almenix.clpluslight.fragments.NewFragmentLocationWebView;
import com.almenix.clpluslight.fragments.NewFragmentPostAds;
import com.almenix.clpluslight.fragments.NewFragmentSearch;
import com.almenix.clpluslight.models.UrlModel;
import com.almenix.clpluslight.utils.Constants;
import com.almenix.clpluslight.utils.CustomModel;

import eu.long1.spacetablayout.SpaceTabLayout;

import java.util.List;

import lib.ActivityAddCities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's pages, adding a favourite, share and the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Reads the next started activity's class once; if nothing was started, getComponent is called
     * on null and throws.
     */
    private static String started() throws Exception {
        return AppRun.nextStarted(0).getComponent().getClassName();
    }

    @Test
    public void tabsReachTheFivePagesAndTheLabelShowsTheSavedStates() throws Exception {
        HelperCountryTable table = new HelperCountryTable(AppRun.app());
        // No country is set on these rows; the label built from them uses only the states.
        table.addLocation(new CustomModel("Ohio", "Columbus", "https://columbus.craigslist.org/"));
        table.addLocation(new CustomModel("Utah", "Provo", "https://provo.craigslist.org/"));
        MainActivity main = AppRun.main().get();

        assertEquals("Ohio,Utah", ((TextView) main.findViewById(R.id.tvCity)).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewPager);
        SpaceTabLayout tabs = main.findViewById(R.id.spaceTabLayout);
        // Page classes indexed by tab position.
        Class<?>[] pages = {FragmentAddFav.class, NewFragmentPostAds.class, NewFragmentLocationWebView.class,
                NewFragmentSearch.class, FragmentFavList.class};
        // Tabs 4 down to 1 each select their own page; tab 0 is left out because it opens the
        // favourite dialog and moves to page 2 instead.
        for (int i = 4; i >= 1; i--) {
            tabs.getChildAt(i).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        assertEquals("https://post.craigslist.org/",
                ((WebView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()).getUrl());
        // Even with two saved cities, the city page starts on Constants.SIMPLE_URL.
        assertEquals(Constants.SIMPLE_URL, NewFragmentLocationWebView.staticLocationWebView.getUrl());
        // Index 1 of getCompoundDrawables is the top drawable, holding each tab's icon.
        assertEquals(R.drawable.ic_search, shadowOf(((TextView) tabs.getChildAt(3)).getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(R.drawable.ic_fav, shadowOf(((TextView) tabs.getChildAt(4)).getCompoundDrawables()[1]).getCreatedFromResId());

        main.findViewById(R.id.tvCity).performClick();
        assertEquals(ActivityAddCitiesToolbar.class.getName(), started());
        main.findViewById(R.id.logo).performClick();
        assertEquals(ActivityAddCitiesToolbar.class.getName(), started());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        MainActivity main = AppRun.main().get();
        // The leave dialog reuses the remove-favourite button ids, No and Yes.
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavNo).performClick();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavYes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabOneAddsTheCityPageAsAFavourite() throws Exception {
        MainActivity main = AppRun.main().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        SpaceTabLayout tabs = main.findViewById(R.id.spaceTabLayout);
        tabs.getChildAt(4).performClick();
        // With no favourites saved, the favourites page shows its blank view.
        View blank = FragmentFavList.getInstance().getView().findViewById(R.id.blank);
        assertEquals(View.VISIBLE, blank.getVisibility());

        // Tab 0 switches the pager to the city page and opens the add-favourite dialog.
        tabs.getChildAt(0).performClick();
        assertEquals(2, pager.getCurrentItem());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty title is refused with a toast and the dialog stays open.
        dialog.findViewById(R.id.btnAddFav).performClick();
        assertEquals("Please give a title", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Bob's car");
        dialog.findViewById(R.id.btnAddFav).performClick();
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        List<UrlModel> favourites = new DatabaseHandler(main).getAllFavURL();
        // The apostrophe is stored as "+-+", and the URL is the city page's current one.
        assertEquals("Bob+-+s car", favourites.get(0).getTitle());
        assertEquals(Constants.SIMPLE_URL, favourites.get(0).getUrl());
        AppRun.idle();
        // After idling, the favourites page hides its blank view and shows the title with its
        // apostrophe.
        assertEquals(View.GONE, blank.getVisibility());
        assertTrue(AppRun.texts(FragmentFavList.getInstance().getView()).contains("Bob's car"));

        tabs.getChildAt(0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etTitle)).setText("Bob's car");
        dialog.findViewById(R.id.btnAddFav).performClick();
        // The same title for the same page is refused and nothing is added.
        assertEquals("Title Already Exists Please change the Title", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new DatabaseHandler(main).getAllFavURL().size());

        // Once the city page's URL changes, the same title is accepted from the same dialog.
        NewFragmentLocationWebView.sendEvent("https://austin.craigslist.org/");
        dialog.findViewById(R.id.btnAddFav).performClick();
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(2, new DatabaseHandler(main).getAllFavURL().size());
    }

    @Test
    public void shareSendsTheCityPagesUrl() throws Exception {
        MainActivity main = AppRun.main().get();
        // Share uses the URL that sendEvent gave the city page.
        NewFragmentLocationWebView.sendEvent("https://austin.craigslist.org/");
        main.findViewById(R.id.btnShare).performClick();

        Intent chooser = AppRun.nextStarted(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://austin.craigslist.org/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerItemsStartTheirScreens() throws Exception {
        MainActivity main = AppRun.main().get();
        NavigationView drawer = main.findViewById(R.id.nvView);

        drawer.getMenu().performIdentifierAction(R.id.nav_select_multi_cities, 0);
        assertEquals(ActivityAddCities.class.getName(), started());
        drawer.getMenu().performIdentifierAction(R.id.nav_saved_cities, 0);
        assertEquals(ActivitySavedLocations.class.getName(), started());
        drawer.getMenu().performIdentifierAction(R.id.nav_search_history, 0);
        // Search history is started for a result with request code 222, which the main activity's
        // shadow records and not the Application's.
        assertEquals(222, shadowOf(main).getNextStartedActivityForResult().requestCode);
        drawer.getMenu().performIdentifierAction(R.id.nav_about_us, 0);
        assertEquals(ActivityAboutNew.class.getName(), started());

        drawer.getMenu().performIdentifierAction(R.id.nav_app, 0);
        Intent store = AppRun.nextStarted(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/"));

        drawer.getMenu().performIdentifierAction(R.id.nav_feedback, 0);
        // Feedback also goes through a chooser, whose inner intent is an ACTION_SENDTO with a
        // mailto URI.
        Intent mail = AppRun.nextStarted(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        drawer.getMenu().performIdentifierAction(R.id.nav_rate_us, 0);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(rate.isShowing());
        assertEquals("Please rate this App!", shadowOf(rate).getTitle().toString());
        // Showing the rate dialog also stores true under Constants.TINYDB_VALUE in the default
        // preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean(Constants.TINYDB_VALUE, false));
    }
}
