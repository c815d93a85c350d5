/*
 * Covers the favourites page: the list built from the favourites table, opening a favourite in the
 * city page, and deleting one by its icon or by a long press and a confirm dialog. Rows are
 * written with DatabaseHandler before the main screen starts. Tab 4 then shows the page, and each
 * check reads the ListView again after idling the main looper.
 */
package com.almenix.clpluslight;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.almenix.clpluslight.activities.MainActivity;
import com.almenix.clpluslight.databasehandlers.DatabaseHandler;
import com.almenix.clpluslight.fragments.FragmentFavList;
import com.almenix.clpluslight.fragments.NewFragmentLocationWebView;
import com.almenix.clpluslight.models.UrlModel;

import eu.long1.spacetablayout.SpaceTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The favourites page.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Only title and URL are set; every other field of the model keeps its default.
     */
    private static void save(DatabaseHandler db, String title, String url) {
        UrlModel model = new UrlModel();
        model.setTitle(title);
        model.setUrl(url);
        db.addFavUrl(model);
    }

    /**
     * Idles the main looper first so a pending refresh reaches the list before its rows are read;
     * the static page instance is used.
     */
    private static ListView list() {
        AppRun.idle();
        return FragmentFavList.getInstance().getView().findViewById(R.id.listFavorite);
    }

    @Test
    public void favouritesOpenInTheCityPageAndAreDeleted() throws Exception {
        DatabaseHandler db = new DatabaseHandler(AppRun.app());
        // The stored title has "+-+" where the page shows an apostrophe, as the listing below
        // reads "Joe's bike".
        save(db, "Joe+-+s bike", "https://austin.craigslist.org/bik");
        save(db, "Lamp", "https://dallas.craigslist.org/fua");
        save(db, "Desk", "https://houston.craigslist.org/fua");
        MainActivity main = AppRun.main().get();
        ((SpaceTabLayout) main.findViewById(R.id.spaceTabLayout)).getChildAt(4).performClick();

        ListView list = list();
        assertEquals("Joe's bike | https://austin.craigslist.org/bik | Lamp | https://dallas.craigslist.org/fua | "
                + "Desk | https://houston.craigslist.org/fua | ", AppRun.texts(list));
        // Clicking a title moves the pager to page 2 and loads that favourite's URL in the city
        // page.
        list.getChildAt(1).findViewById(R.id.favoriteTitle).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("https://dallas.craigslist.org/fua", NewFragmentLocationWebView.staticLocationWebView.getUrl());

        list.getChildAt(0).findViewById(R.id.ivDeleteFav).performClick();
        assertEquals(2, db.getAllFavURL().size());
        assertEquals("Lamp | https://dallas.craigslist.org/fua | Desk | https://houston.craigslist.org/fua | ",
                AppRun.texts(list()));

        // The row view is taken from the list as it stood after the delete, and a long press on it
        // asks first; No leaves both rows in place.
        View row = list.getChildAt(1);
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavNo).performClick();
        assertEquals(2, db.getAllFavURL().size());
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnRemoveFavYes).performClick();
        assertEquals(1, db.getAllFavURL().size());
        assertEquals("Lamp", db.getAllFavURL().get(0).getTitle());
        assertEquals("Lamp | https://dallas.craigslist.org/fua | ", AppRun.texts(list()));
    }

    @Test
    public void deletingAFavouriteKeepsOthersWithItsTitle() throws Exception {
        DatabaseHandler db = new DatabaseHandler(AppRun.app());
        // Three rows share one title, so removing one must not take the others with it.
        save(db, "Bike", "https://austin.craigslist.org/bik");
        save(db, "Bike", "https://dallas.craigslist.org/bik");
        save(db, "Bike", "https://houston.craigslist.org/bik");
        MainActivity main = AppRun.main().get();
        ((SpaceTabLayout) main.findViewById(R.id.spaceTabLayout)).getChildAt(4).performClick();

        list().getChildAt(0).findViewById(R.id.ivDeleteFav).performClick();
        assertEquals(2, db.getAllFavURL().size());
        ListView list = list();
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRemoveFavYes).performClick();
        assertEquals(1, db.getAllFavURL().size());
        // Two removals at position 0 leave only the Houston row, so rows are removed by position
        // and not by title.
        assertEquals("Bike | https://houston.craigslist.org/bik | ", AppRun.texts(list()));
    }

    @Test
    public void aRecreatedFavouritesPageStillOpensItsFavourites() throws Exception {
        save(new DatabaseHandler(AppRun.app()), "Lamp", "https://dallas.craigslist.org/fua");
        ActivityController<MainActivity> controller = AppRun.main();
        // Recreation builds new fragments, so the list is then found through the fragment manager
        // rather than the static instance.
        controller.recreate();
        AppRun.idle();
        MainActivity main = controller.get();
        ((SpaceTabLayout) main.findViewById(R.id.spaceTabLayout)).getChildAt(4).performClick();
        AppRun.idle();

        ListView list = null;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof FragmentFavList) {
                list = page.getView().findViewById(R.id.listFavorite);
            }
        }
        list.getChildAt(0).findViewById(R.id.favoriteTitle).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("https://dallas.craigslist.org/fua", NewFragmentLocationWebView.staticLocationWebView.getUrl());
    }
}
