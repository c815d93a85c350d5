/*
 * Keeps saved locations in one SQLite table through SQLiteOpenHelper. createLocation and
 * addLocation both go through the private insert. Both readers walk the same id-ordered cursor and
 * map columns by position: getAllValues rebuilds CountriesModelDb entries from region, state and
 * city, and getAllLocations builds CustomModel entries that also carry the row id and URL.
 * deleteLocation removes rows by their URL.
 */
package com.almenix.clpluslight.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.almenix.clpluslight.models.CountriesModelDb;
import com.almenix.clpluslight.utils.CustomModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved locations: one row a city, with the region it was picked under in the country column.
 */
public class HelperCountryTable extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "CountryTable";
    private static final String TABLE_LOCATION = "location";

    private static final String KEY_ID = "id";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_STATE = "state";
    private static final String KEY_CITY = "city";
    private static final String KEY_URL = "url";

    public HelperCountryTable(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The readers' positional getString and getInt calls depend on this column order: 0 id, 1
        // country, 2 state, 3 city, 4 url.
        db.execSQL("CREATE TABLE " + TABLE_LOCATION + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + KEY_COUNTRY + " TEXT," + KEY_STATE + " TEXT," + KEY_CITY + " TEXT," + KEY_URL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and rebuilds it empty, so saved locations do not
        // survive a version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOCATION);
        onCreate(db);
    }

    /**
     * Every caller ends up here, and each call adds a new row, so nothing stops the same city
     * being stored twice.
     */
    private void insert(String country, String state, String city, String url) {
        ContentValues values = new ContentValues();
        values.put(KEY_COUNTRY, country);
        values.put(KEY_STATE, state);
        values.put(KEY_CITY, city);
        values.put(KEY_URL, url);
        getWritableDatabase().insert(TABLE_LOCATION, null, values);
    }

    /**
     * Stores a seeded region, state and city.
     */
    public void createLocation(CountriesModelDb model) {
        // The region goes into the country column, and the URL column stays null for these rows.
        insert(model.getRegion(), model.getState(), model.getCity(), null);
    }

    /**
     * Saves a picked city.
     */
    public void addLocation(CustomModel model) {
        insert(model.getCountry(), model.getState(), model.getCity(), model.getUrl());
    }

    private Cursor rows() {
        // Selects every column of every row, sorted by ascending id, which with AUTOINCREMENT ids
        // is the order the rows were inserted.
        return getReadableDatabase().query(TABLE_LOCATION, null, null, null, null, null, KEY_ID);
    }

    public List<CountriesModelDb> getAllValues() {
        List<CountriesModelDb> values = new ArrayList<>();
        Cursor cursor = rows();
        while (cursor.moveToNext()) {
            // Reads columns 1 to 3 by position; column 1 holds whatever was stored as country,
            // which is the region for seeded rows.
            values.add(new CountriesModelDb(cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return values;
    }

    /**
     * The saved locations in the order they were saved.
     */
    public List<CustomModel> getAllLocations() {
        List<CustomModel> locations = new ArrayList<>();
        Cursor cursor = rows();
        while (cursor.moveToNext()) {
            // The three-argument constructor takes state, city and URL (columns 2, 3 and 4). The
            // id and country have no slot there, so they are set afterwards.
            CustomModel model = new CustomModel(cursor.getString(2), cursor.getString(3), cursor.getString(4));
            model.setLocationId(cursor.getInt(0));
            model.setCountry(cursor.getString(1));
            locations.add(model);
        }
        cursor.close();
        return locations;
    }

    public void deleteLocation(String url) {
        // Removes every row whose URL matches, so a city saved twice goes in one call; a URL with
        // no match deletes nothing.
        getWritableDatabase().delete(TABLE_LOCATION, KEY_URL + "=?", new String[]{url});
    }
}
