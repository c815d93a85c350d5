/*
 * Hosts the app's main screen: a five-page ViewPager driven by a SpaceTabLayout, a navigation
 * drawer and toolbar controls. init must run right after setContentView, because
 * tabLayout.initialize, clickListeners and viewInitialization all use the views and fragment list
 * it sets up. Page index 2 holds the location web view. Tab one, the share button, a
 * search-history result and several EventBus messages all switch to that page and then read or
 * forward a URL. Saved locations from HelperCountryTable are joined into the city label at startup
 * and again when a saved-cities event arrives, and events are received only between onStart and
 * onStop.
 */
package com.almenix.clpluslight.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.almenix.clpluslight.R;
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
import com.almenix.clpluslight.utils.MessageEvent;
import com.almenix.clpluslight.utils.TinyDB;
import com.almenix.clpluslight.utils.Util;

import eu.long1.spacetablayout.SpaceTabLayout;

import java.util.ArrayList;
import java.util.List;

import lib.ActivityAddCities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity {

    private SpaceTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Order matters: index 0 is FragmentAddFav, 1 is post ads, 2 is the location web view, 3 is
     * search and 4 is the favorites list, and every selectPage(2) call relies on index 2.
     */
    private List<Fragment> fragmentList;
    /**
     * A single instance is reused for every favorite add; title and url are overwritten before
     * each existence check.
     */
    private UrlModel urlModel;
    private DatabaseHandler databaseHandler;
    private DrawerLayout mDrawer;
    private ImageButton ibMenu;
    private ImageView logo;
    private MenuItem search_history_menu;
    private MenuItem saved_city_menu;
    private MenuItem feedback_menu;
    private MenuItem about_us_menu;
    private NavigationView nvDrawer;
    private MenuItem select_multi_city_menu;
    private TextView tvCity;
    private Button btnShare;
    private TinyDB tinyDB;
    /**
     * Supplies the saved locations that fill tvCity, read once in init and again on each
     * ACTIVITY_SAVED_CITIES event.
     */
    private HelperCountryTable dbLoc;


    private void setUpNavigationView() {
        // Handled items close the drawer afterwards, but the developer-page item and unknown ids
        // return early and leave it open.
        nvDrawer.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        Intent i, chooser;

                        switch (item.getItemId()) {

                            case R.id.nav_select_multi_cities:
                                i = new Intent(MainActivity.this, ActivityAddCities.class);
                                startActivity(i);
                                break;

                            case R.id.nav_saved_cities:
                                i = new Intent(MainActivity.this, ActivitySavedLocations.class);
                                startActivity(i);
                                break;

                            case R.id.nav_search_history:
                                i = new Intent(MainActivity.this, ActivityRecentSearched.class);
                                // Request code 222 is matched in onActivityResult, which reads the
                                // "SearchUrl" extra from the returned intent.
                                startActivityForResult(i, 222);

                                break;

                            case R.id.nav_rate_us:
                                showRateAlert();
                                break;
                            case R.id.nav_app:
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
                                startActivity(intent);
                                // Returns before closeDrawers, so the drawer is still open when
                                // the user comes back.
                                return true;

                            case R.id.nav_about_us:
                                i = new Intent(MainActivity.this, ActivityAboutNew.class);
                                String link = "https://www.craigslist.org/about/terms.of.use";

                                i.putExtra("Key", link);
                                startActivity(i);
                                break;

                            case R.id.nav_feedback:
                                // ACTION_SENDTO with a mailto URI narrows the chooser to email
                                // apps, with the subject and body prefilled.
                                i = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:feedback@support.example"));
                                i.putExtra(Intent.EXTRA_SUBJECT, "Craigslist Light FeedBack");
                                i.putExtra(Intent.EXTRA_TEXT, "Write Your ValueAble FeedBack.");

                                chooser = Intent.createChooser(i, "Send Email");
                                startActivity(chooser);

                                break;

                            default:
                                // Ids not listed above return true without closing the drawer.
                                return true;

                        }
                        mDrawer.closeDrawers();
                        return true;
                    }
                });

    }


    private void viewInitialization() {
        // Initializing

        nvDrawer = findViewById(R.id.nvView);
        // Passing null turns off the default tint, so menu icons show in their own colors.
        nvDrawer.setItemIconTintList(null);
        nvDrawer.getMenu();

        // Setup drawer view
        setUpNavigationView();
    }

    /**
     * Exit confirmation used both for the back key and for the rate dialog's NO button; only the
     * Yes button calls finish, and No just dismisses.
     */
    public void BackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_exit);

        Button btnRemoveFavNo = dialog.findViewById(R.id.btnRemoveFavNo);
        Button btnRemoveFavYes = dialog.findViewById(R.id.btnRemoveFavYes);


        btnRemoveFavYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                finish();

            }
        });

        btnRemoveFavNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the add-favorite dialog; saving needs a non-empty title and a current web view URL,
     * and it checks for an existing favorite before inserting.
     */
    public void addFavoriteDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);

        dialog.show();
        final EditText titleEdit = dialog.findViewById(R.id.etTitle);

        // Runs when the dialog is cancelled by back or an outside tap, not when it is dismissed
        // after a successful save; the return statement has no effect.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(MainActivity.this, "Unsuccessful", Toast.LENGTH_SHORT).show();
                return;
            }
        });

        Button btnAddFav = dialog.findViewById(R.id.btnAddFav);
        Util.setArialBoldButton(getAssets(), btnAddFav);

        btnAddFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // There is no trim, so a title of only spaces passes this check; an empty
                    // title keeps the dialog open.
                    if (titleEdit.getText().toString().equals("")) {
                        Toast.makeText(MainActivity.this, "Please give a title", Toast.LENGTH_SHORT).show();
                    } else {

                        String url = getUrl();
                        // The URL comes from the location web view fragment; the literal "non" is
                        // the value treated as nothing to save.
                        if (url.equals("non")) {
                            Toast.makeText(getApplicationContext(), "There is no Url to Saved", Toast.LENGTH_SHORT).show();
                        } else {
                            String title;
                            // Each apostrophe becomes "+-+", so "Bob's list" is stored as "Bob+-+s
                            // list"; titles without one are kept unchanged.
                            if (titleEdit.getText().toString().contains("'")) {
                                title = titleEdit.getText().toString().replaceAll("'", "+-+");
                            } else {
                                title = titleEdit.getText().toString();

                            }

                            urlModel.setTitle(title);
                            urlModel.setUrl(url);

                            // Zero means not found and leads to an insert; any other value is
                            // treated as a duplicate and keeps the dialog open.
                            int flag = databaseHandler.isFavExists(urlModel);

                            if (flag == 0) {
                                databaseHandler.addFavUrl(urlModel);
                                Toast.makeText(MainActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                                // Posts a FavAdded event through Util.sendEvent so that
                                // subscribers learn a favorite was stored.
                                Util.sendEvent(Constants.FavAdded, true, "New Fav Url Added");
                                dialog.dismiss();
                            } else {
                                Toast.makeText(MainActivity.this, "Title Already Exists Please change the Title", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the save path is only printed, and the dialog stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The index follows the fragmentList order built in init.
     */
    void selectPage(int index) {

        viewPager.setCurrentItem(index);

    }

    public void clickListeners() {

        tabLayout.setTabOneOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("First Tab", "Clicked");
                // Switches to the web view page before opening the dialog, so the saved URL is
                // that page's current one.
                selectPage(2);
                addFavoriteDialog();


            }
        });

        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawer.openDrawer(Gravity.START);

            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    selectPage(2);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Craiglist Ads");
                // Reads the URL through the static staticLocationWebView field, while getUrl goes
                // through getInstance().locationWebView.
                sendIntent.putExtra(Intent.EXTRA_TEXT, NewFragmentLocationWebView.staticLocationWebView.getUrl());
                startActivity(Intent.createChooser(sendIntent, "Send ad details..."));
            }catch(Exception e){
                    // If building or launching the share fails, the error is printed and nothing
                    // is shared.
                    e.printStackTrace();
                }

            }
        });


        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The city label and the logo both open the same city picker.
                Intent i = new Intent(MainActivity.this, ActivityAddCitiesToolbar.class);
                startActivity(i);
            }
        });

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainActivity.this, ActivityAddCitiesToolbar.class);
                startActivity(i);
            }
        });


    }

    public String getUrl() {

        return NewFragmentLocationWebView.getInstance().locationWebView.getUrl();
    }

    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout.
     */
    public void init() {

        urlModel = new UrlModel();
        databaseHandler = new DatabaseHandler(getApplicationContext());
        mDrawer = findViewById(R.id.drawer_layout);
        ibMenu = findViewById(R.id.ibMenu);
        btnShare = findViewById(R.id.btnShare);
        tvCity = findViewById(R.id.tvCity);
        logo = findViewById(R.id.logo);
        tinyDB = new TinyDB(getApplicationContext());
        fragmentList = new ArrayList<>();
        fragmentList.add(FragmentAddFav.newInstance());
        fragmentList.add(NewFragmentPostAds.newInstance("https://post.craigslist.org/"));
        fragmentList.add(NewFragmentLocationWebView.newInstance(Constants.SIMPLE_URL));
        fragmentList.add(NewFragmentSearch.newInstance());
        fragmentList.add(FragmentFavList.newInstance());


        dbLoc = new HelperCountryTable(getApplicationContext());

        List<CustomModel> modelList = dbLoc.getAllLocations();

        // Joins states with commas, so "CA" and "NY" give "CA,NY"; the first item creates the
        // buffer, so later appends never see null, and an empty list leaves the layout's text in
        // place.
        if (modelList.size() != 0) {

            StringBuffer str = null;
            for (int i = 0; i < modelList.size(); i++) {

                if (i == 0) {
                    str = new StringBuffer(modelList.get(i).getState());
                } else {

                    str.append("," + modelList.get(i).getState());

                }

            }

            tvCity.setText(str.toString());

        }


        // onCreate passes these two views to tabLayout.initialize right after init returns.
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.spaceTabLayout);


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (222): {
                // Cancelled results, other request codes and missing data are ignored; on success
                // the returned URL goes to the web view fragment after page 2 is shown.
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("SearchUrl");
                    Log.e("return value", " " + result);
                    selectPage(2);
                    NewFragmentLocationWebView.sendEvent(result);
                }
                break;
            }
        }
    }
    /**
     * Back never closes the activity directly; it always asks first through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        BackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        init();
        // Passing savedInstanceState lets the tab layout restore the state written by saveState in
        // onSaveInstanceState.
        tabLayout.initialize(viewPager, getSupportFragmentManager(),
                fragmentList, savedInstanceState);

        tabLayout.setTabFourIcon(R.drawable.ic_search);
        tabLayout.setTabFiveIcon(R.drawable.ic_fav);

        // A limit of 5 is at least the four other pages, so all five fragments stay alive and the
        // web view keeps its page while other tabs are shown.
        viewPager.setOffscreenPageLimit(5);
        clickListeners();
        viewInitialization();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {

            // If the menu has no items, getItem throws and the catch prints it, so menu creation
            // still continues.
            MenuItem item = menu.getItem(0);
            SpannableString s = new SpannableString("My White MenuItem");
            s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, s.length(), 0);
            item.setTitle(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }


    // Called on the UI thread when a MessageEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Each key is tested by an independent if, so one event is matched against every branch in
        // turn.
        if (event.getKey().equals(Constants.NEW_FRAGMENT_SEARCH)) {

            Log.e("Profile Update", "status " + event.isStatusChanged());
            if (event.isStatusChanged()) {

                selectPage(2);
                // Forwards the search message to the web view fragment under NEW_FRAGMENT_LOCATION
                // after bringing its page to the front.
                Util.sendEvent(Constants.NEW_FRAGMENT_LOCATION, true, event.getMessage());


            }

        }

        if (event.getKey().equals(Constants.FAV_MSG)) {
            event.isStatusChanged();
        }

        if (event.getKey().equals(Constants.OpenFavUrl)) {
            if (event.isStatusChanged()) {

                selectPage(2);
                // Favorite URLs reach the web view page the same way, re-posted under the OpenLink
                // key.
                Util.sendEvent(Constants.OpenLink, true, event.getMessage());

            }
        }


        if (event.getKey().equals(Constants.ACTIVITY_SAVED_CITIES)) {

            Log.e("Profile Update", "status " + event.isStatusChanged());
            if (event.isStatusChanged()) {

                // Rebuilds the comma-joined label exactly as init does; an empty list leaves the
                // previous label unchanged.
                List<CustomModel> modelList = dbLoc.getAllLocations();

                if (modelList.size() != 0) {

                    StringBuffer str = null;
                    for (int i = 0; i < modelList.size(); i++) {

                        if (i == 0) {
                            str = new StringBuffer(modelList.get(i).getState());
                        } else {

                            str.append("," + modelList.get(i).getState());

                        }

                    }

                    tvCity.setText(str.toString());

                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {


        // Saved before the super call, pairing with the savedInstanceState passed to
        // tabLayout.initialize in onCreate.
        tabLayout.saveState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means this activity receives events
        // only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    public void showRateAlert() {
        // The flag is stored as soon as the dialog opens, whatever the user then picks.
        tinyDB.putBoolean(Constants.TINYDB_VALUE, true);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Please rate this App!");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.almenix.clpluslight"));
                    // Opens the store listing through a market URI; if no app can handle it, the
                    // exception is swallowed silently.
                    startActivity(intent);
                } catch (Exception ex) {
                }
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Declining the rating goes straight to the exit confirmation dialog.
                BackPressed();

            }
        });

        builder.setIcon(R.drawable.logo_medium);
        builder.show();
    }



}
