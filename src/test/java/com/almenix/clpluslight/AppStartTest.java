/*
 * Checks the app's start: the Application's region city lists, the seeding of the location table,
 * and the splash's wait, its offline dialog and its move to the main screen. Every test uses the
 * Application that Robolectric builds from the manifest. The splash tests start the launcher
 * through AppRun.launch and then poll AppRun.nextStarted for the screen it asks for. The network
 * helper rewrites the shadow ConnectivityManager's mobile and Wi-Fi entries first, so the splash's
 * connectivity check sees the chosen state.
 */
package com.almenix.clpluslight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.almenix.clpluslight.activities.MainActivity;
import com.almenix.clpluslight.baseClasses.BaseClass;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.models.ModelRegionCountryNames;
import com.almenix.clpluslight.utils.CustomModel;
import com.almenix.clpluslight.utils.DataList;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The application's start and the splash.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Adds up the city counts of every state listed for a region, so the expected size follows
     * DataList and not a fixed number; a state with no entry in the map makes map.get return null
     * and throws. For example, two states with 3 and 5 cities give 8.
     */
    private static int cities(List<String> states, java.util.Map<String, List<CustomModel>> map) {
        int count = 0;
        for (String state : states) {
            count += map.get(state).size();
        }
        return count;
    }

    @Test
    public void startFillsTheRegionCityListsAndReachesTheStandIns() {
        BaseClass app = (BaseClass) AppRun.app();

        // Each region's flat list must hold exactly one entry per city in its map, summed over
        // that region's state list; the first USA entry is Los Angeles, which ties the list's
        // order to the state list's order.
        assertEquals(cities(DataList.usaStatesList, DataList.usaMap), app.usaCitiesList.size());
        assertEquals("Los Angeles", app.usaCitiesList.get(0).getCity());
        assertEquals(cities(DataList.canadaStateList, DataList.canadaMap), app.canadaCitiesList.size());
        assertEquals(cities(DataList.europeStateList, DataList.europeMap), app.europeCitiesList.size());
        assertEquals(cities(DataList.africaStateList, DataList.africaMap), app.africaCitiesList.size());
        assertEquals(cities(DataList.asiaStateList, DataList.asiaMap), app.asiaCitiesList.size());
        assertEquals(cities(DataList.latinAmericaStateList, DataList.latinAmericaMap), app.latinCitiesList.size());
        assertEquals(cities(DataList.oceanStateList, DataList.oceanMap), app.oceanCitiesList.size());
        // Keeps the ocean check from passing when both sides are zero.
        assertTrue(app.oceanCitiesList.size() > 0);

        // Only the first message under each tag is compared, so an earlier log line under the same
        // tag would fail here.
        assertEquals("stand-in started Crashlytics", ShadowLog.getLogsForTag("Fabric").get(0).msg);
        assertEquals("stand-in subscribed to dev_journal", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
    }

    @Test
    public void syncSeedsTheLocationTableOnlyWhenItIsEmpty() {
        BaseClass app = (BaseClass) AppRun.app();
        HelperCountryTable table = new HelperCountryTable(app);
        // A fresh test starts with an empty table, which is the state in which seeding happens.
        assertEquals(0, table.getAllValues().size());

        app.mainList.add(new ModelRegionCountryNames("US", "Ohio", "Columbus"));
        // The single row added to mainList is copied into the table; the second call below leaves
        // one row, so seeding happens only while the table is empty and never duplicates rows.
        app.syncDbData();
        assertEquals(1, table.getAllValues().size());
        assertEquals("Ohio", table.getAllValues().get(0).getState());

        app.syncDbData();
        assertEquals(1, table.getAllValues().size());
    }

    @Test
    public void onlineSplashOpensTheMainScreenAfterItsWait() throws Exception {
        long start = System.currentTimeMillis();
        // The clock starts before launch so the splash's whole wait is measured; the main screen
        // may arrive no sooner than 3000 ms later.
        Activity splash = AppRun.launch().get();

        Intent next = AppRun.nextStarted(8000);
        assertTrue(System.currentTimeMillis() - start >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash's own thread finishes it right after asking for the main screen.
        for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
        }
        assertTrue(splash.isFinishing());
    }

    /**
     * Sets both mobile and Wi-Fi to connected or disconnected, each marked available (the true
     * argument) with subtype 0.
     */
    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
        }
    }

    @Test
    public void offlineSplashAsksAgainUntilOnline() throws Exception {
        // With both networks down the splash shows a dialog instead of starting another screen.
        network(false);
        AppRun.launch();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // OK while still offline replaces the first dialog with a new one, and nothing is started
        // within the next 500 ms.
        first.findViewById(R.id.btnOk).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertFalse(first.isShowing());
        assertNull(AppRun.nextStarted(500));

        // Only once the network is back does OK close the dialog and lead on to the main screen.
        network(true);
        second.findViewById(R.id.btnOk).performClick();
        assertFalse(second.isShowing());
        Intent next = AppRun.nextStarted(8000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDeviceWithoutAMobileRadioGetsPastTheSplash() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) AppRun.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        network(false);
        // A null mobile entry models a device without a mobile radio; the splash must treat the
        // missing entry as offline rather than fail.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        AppRun.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        network(true);
        // network(true) restores the mobile entry, so it is cleared again and Wi-Fi alone reports
        // the connection.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        dialog.findViewById(R.id.btnOk).performClick();
        Intent next = AppRun.nextStarted(8000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
