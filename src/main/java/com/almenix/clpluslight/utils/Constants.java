package com.almenix.clpluslight.utils;

/**
 * Event keys sent through Util.sendEvent, and the app's fixed values.
 */
public class Constants {

    public static final String FAV_MSG = "FavMsg";
    public static final String FavAdded = "FavAdded";
    public static final String OpenFavUrl = "OpenFavUrl";
    public static final String OpenLink = "OpenLink";
    public static final String NEW_FRAGMENT_SEARCH = "NewFragmentSearch";
    public static final String NEW_FRAGMENT_LOCATION = "NewFragmentLocation";
    public static final String ACTIVITY_SAVED_CITIES = "ActivitySavedCities";

    /**
     * The city page's start page.
     */
    public static final String SIMPLE_URL = "https://www.craigslist.org/";

    /**
     * TinyDB key set once the rate prompt has been shown.
     */
    public static final String TINYDB_VALUE = "RateAlertShown";
}
