package com.almenix.clpluslight.baseClasses;

import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.models.CountriesModelDb;
import com.almenix.clpluslight.models.ModelAdsList;
import com.almenix.clpluslight.models.ModelRegionCountryNames;
import com.almenix.clpluslight.utils.CustomModel;
import com.almenix.clpluslight.utils.DataList;
import com.google.firebase.messaging.FirebaseMessaging;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * onCreate runs once per process before any activity, so these public lists are filled before
 * screens read them.
 */
public class BaseClass extends MultiDexApplication {

    ArrayList<ModelAdsList> tempAdsLists;
    public ArrayList<ModelAdsList> adsLists;

    /**
     * This is static process state only; it is lost when the process dies.
     */
    public static String selectedCity = "";
    public static int cityPos;
    /**
     * this includes selected regions list
     */
    public ArrayList<String> regionlist;

    /**
     * this includes selected regions , countries and cities
     */
    public ArrayList<ModelRegionCountryNames> mainList;
    public ArrayList<CustomModel> locationList;

    public ArrayList<CustomModel> listCityName;

    public static Boolean firstTime = false;

    /**
     * This list contains all the cities of United States
     */
    public ArrayList<CustomModel> usaCitiesList;
    /**
     * This list contains all the cities of Canada
     */
    public ArrayList<CustomModel> canadaCitiesList;
    /**
     * This list contains all the cities of Europe
     */
    public ArrayList<CustomModel> europeCitiesList;
    /**
     * This list contains all the cities of Africa
     */
    public ArrayList<CustomModel> africaCitiesList;
    /**
     * This list contains all the cities of Asia Paciffic & Middle East
     */
    public ArrayList<CustomModel> asiaCitiesList;
    /**
     * This list contains all the cities of Latin America & Caribbean
     */

    public ArrayList<CustomModel> latinCitiesList;
    /**
     * This list contains all the cities of Oceania
     */
    public ArrayList<CustomModel> oceanCitiesList;

    /**
     * Create Objects of Hashmap to hold the seleceted states of US
     */
    public HashMap<String, Boolean> tempCheckedList;
    /**
     * Create Objects of Hashmap to hold the seleceted states of Canada
     */
    public HashMap<String, Boolean> tempCheckedListCanada;
    /**
     * Create Objects of Hashmap to hold the seleceted states of Europea
     */
    public HashMap<String, Boolean> tempCheckedListEurope;
    /**
     * Create Objects of Hashmap to hold the seleceted states of Latin America & Caribbean
     */
    public HashMap<String, Boolean> tempCheckedListLatinState;
    /**
     * Create Objects of Hashmap to hold the seleceted states of Oceania
     */
    public HashMap<String, Boolean> tempCheckedListOceanState;
    /**
     * Create Objects of Hashmap to hold the seleceted states of Asia
     */
    public HashMap<String, Boolean> tempCheckedListAsia;

    public HashMap<String, Boolean> tempCheckedListAfrica;

    private List<CountriesModelDb> allRegions;

    public ModelRegionCountryNames model;

    /**
     * Stores the regions, countries ,cities list in the database
     */
    public void addData() {
        // Writes one database row per mainList entry, so an empty mainList writes nothing.
        for (int i = 0; i < mainList.size(); i++) {
            CountriesModelDb countriesModelDb = new CountriesModelDb();
            countriesModelDb.setRegion(mainList.get(i).getRegion());
            // The country value is stored in the state column.
            countriesModelDb.setState(mainList.get(i).getCountry());
            countriesModelDb.setCity(mainList.get(i).getCity());
            helperCountryTable.createLocation(countriesModelDb);
        }
    }

    public ArrayList<ModelRegionCountryNames> getMainList() {
        return mainList;
    }

    private HelperCountryTable helperCountryTable;

    private List<CountriesModelDb> list;

    /**
     * The order matters: the collections and helperCountryTable must exist before the DataList
     * loops and before syncDbData runs.
     */
    public void init() {
        tempAdsLists = new ArrayList<>();
        regionlist = new ArrayList<>();
        mainList = new ArrayList<>();
        locationList = new ArrayList<>();
        adsLists = new ArrayList<>();
        listCityName = new ArrayList<>();
        usaCitiesList = new ArrayList<>();
        canadaCitiesList = new ArrayList<>();
        europeCitiesList = new ArrayList<>();
        africaCitiesList = new ArrayList<>();

        latinCitiesList = new ArrayList<>();
        oceanCitiesList = new ArrayList<>();
        asiaCitiesList = new ArrayList<>();

        tempCheckedList = new HashMap<>();
        tempCheckedListCanada = new HashMap<>();
        tempCheckedListEurope = new HashMap<>();

        tempCheckedListLatinState = new HashMap<>();
        tempCheckedListOceanState = new HashMap<>();
        tempCheckedListAsia = new HashMap<>();
        tempCheckedListAfrica = new HashMap<>();

        helperCountryTable = new HelperCountryTable(getApplicationContext());
        list = new ArrayList<>();
        allRegions = new ArrayList<>();
        DataList dl = DataList.newInstance();

        // The static DataList lists and maps must be filled before the flattening loops below read
        // them.
        dl.setUsa();
        dl.addCanadaData();
        dl.addEuropeData();

        dl.addAfricaData();
        dl.addAsiPacificAndMiddleEastData();
        dl.addLatinAmericaAndCaribbeanData();
        dl.addOceaniaData();

        // Flattens each state's cities in state-list order. Every listed state needs a map entry,
        // because addAll(null) throws.
        for (int i = 0; i < DataList.usaStatesList.size(); i++) {
            usaCitiesList.addAll(DataList.usaMap.get(DataList.usaStatesList.get(i)));
        }

        for (int i = 0; i < DataList.canadaStateList.size(); i++) {
            canadaCitiesList.addAll(DataList.canadaMap.get(DataList.canadaStateList.get(i)));
        }

        for (int i = 0; i < DataList.europeStateList.size(); i++) {
            europeCitiesList.addAll(DataList.europeMap.get(DataList.europeStateList.get(i)));
        }

        for (int i = 0; i < DataList.africaStateList.size(); i++) {
            africaCitiesList.addAll(DataList.africaMap.get(DataList.africaStateList.get(i)));
        }

        for (int i = 0; i < DataList.asiaStateList.size(); i++) {
            asiaCitiesList.addAll(DataList.asiaMap.get(DataList.asiaStateList.get(i)));
        }

        for (int i = 0; i < DataList.oceanStateList.size(); i++) {
            oceanCitiesList.addAll(DataList.oceanMap.get(DataList.oceanStateList.get(i)));
        }

        for (int i = 0; i < DataList.latinAmericaStateList.size(); i++) {
            latinCitiesList.addAll(DataList.latinAmericaMap.get(DataList.latinAmericaStateList.get(i)));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crashlytics is set up first, so failures in init and the database sync get reported.
        Fabric.with(this, new Crashlytics());
        // init must run before syncDbData, since it creates helperCountryTable.
        init();
        syncDbData();
        // The subscription runs on every process start, after local data is ready.
        FirebaseMessaging.getInstance().subscribeToTopic("dev_journal");
    }

    /**
     * populates the database if it is still empty
     */
    public void syncDbData() {
        list = helperCountryTable.getAllValues();

        // Seeding happens only when the table is empty. Existing rows are never updated or merged
        // with mainList.
        if (list.size() == 0) {
            addData();
        } else
            Log.e("DB", "is already populated");
    }
}
