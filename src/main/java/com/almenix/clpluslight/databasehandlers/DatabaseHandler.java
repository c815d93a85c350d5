/*
 * Keeps the app's favorite links and recent searches in a local SQLite database through
 * SQLiteOpenHelper, which creates the tables on first open and rebuilds them on a version change.
 * Favorites and searches follow the same path. An add method first counts rows with the same title
 * and URL and inserts only when that count is zero. A getAll method reads every row into model
 * objects by column position, and a delete method removes matching rows. The count methods close
 * the connection when done, so the add methods reopen the database after their check.
 */
package com.almenix.clpluslight.databasehandlers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.almenix.clpluslight.models.SearchModel;
import com.almenix.clpluslight.models.UrlModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    //database version
    private static final int DATABASE_VERSION = 1;

    //database name
    private static final String DATABASE_NAME = "CLPostingNew";

    //table name
    private static final String TABLE_FAVORITE = "favorite";
    private static final String TABLE_SEARCH = "search";
    private static final String TABLE_MULTI_CITY = "MultiCity";

    //columns name
    private static final String KEY_FAVORITE_ID = "id";
    /**
     * The favorite URL lives in a column named stext; getAllFavURL reads it as column 1 and the
     * title as column 2, following the order in the CREATE statement.
     */
    private static final String KEY_FAVORITE_URL = "stext";
    private static final String KEY_FAVORITE_TITLE = "title";

    //search keys
    private static final String KEY_SEARCH_ID = "id";
    private static final String KEY_SEARCH_URL = "url";
    private static final String KEY_SEARCH_TITLE = "title";
    private static final String KEY_SEARCH_ZIP = "zip";
    private static final String KEY_SEARCH_MILES = "miles";
    private static final String KEY_SEARCH_CATEGORY = "category";
    private static final String KEY_SEARCH_CATEGORY_POSITION = "categoryposition";
    private static final String KEY_SEARCH_MILES_POSITION = "milesposition";

    /**
     * The database file and tables are not made here; SQLiteOpenHelper creates them on the first
     * getWritableDatabase call, which runs onCreate.
     */
    public DatabaseHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    //Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Favorite ids are INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id
        // of a deleted row; the search tables use AUTOINCREMENT and do not reuse ids.
        String CREATE_FAVORITE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_FAVORITE + "(" + KEY_FAVORITE_ID + " INTEGER PRIMARY KEY," + KEY_FAVORITE_URL + " TEXT," + KEY_FAVORITE_TITLE + " TEXT" + ")";
        Log.d("Tag==", CREATE_FAVORITE_TABLE);
        db.execSQL(CREATE_FAVORITE_TABLE);

        // Column order here fixes the indexes getAllSearchURL reads: 0 id, 1 title, 2 zip, 3
        // miles, 4 category, 5 url, 6 category position, 7 miles position.
        String CREATE_SEARCH_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SEARCH + "("
                + KEY_SEARCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SEARCH_TITLE + " TEXT," + KEY_SEARCH_ZIP + " TEXT"
                + "," + KEY_SEARCH_MILES + " TEXT," + KEY_SEARCH_CATEGORY + " TEXT," + KEY_SEARCH_URL + " TEXT"
                + "," + KEY_SEARCH_CATEGORY_POSITION + " TEXT," + KEY_SEARCH_MILES_POSITION + " TEXT"
                + ")";
        Log.d("Tag=", CREATE_SEARCH_TABLE);
        db.execSQL(CREATE_SEARCH_TABLE);

        Log.d("Tag=", CREATE_SEARCH_TABLE);

        //create Table for Multi City

        String CREATE_MULTI_CITY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MULTI_CITY + "("
                + KEY_SEARCH_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_SEARCH_TITLE + " TEXT," + KEY_SEARCH_ZIP + " TEXT"
                + "," + KEY_SEARCH_MILES + " TEXT," + KEY_SEARCH_CATEGORY + " TEXT," + KEY_SEARCH_URL + " TEXT"
                + "," + KEY_SEARCH_CATEGORY_POSITION + " TEXT," + KEY_SEARCH_MILES_POSITION + " TEXT"
                + ")";
        // MultiCity gets exactly the same columns as the search table.
        db.execSQL(CREATE_MULTI_CITY_TABLE);
    }

    /*************************
     * Add data to Table Fav
     **************************/
    public void addFavUrl(UrlModel urlModel) {

        // A row is inserted only when no favorite has both this title and this URL; getCountFav
        // has already closed the database, so it is opened again below.
        int count = getCountFav(urlModel.getTitle(), urlModel.getUrl());

        if (count == 0) {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_FAVORITE_URL, urlModel.getUrl());
            values.put(KEY_FAVORITE_TITLE, urlModel.getTitle());


            db.insert(TABLE_FAVORITE, null, values);
            db.close(); // Closing database connection
        } else {
            Log.e("Fav Existance", "Already Exist");

        }
    }


    /*************************
     * Get data from Table Fav
     **************************/
    public List<UrlModel> getAllFavURL() {
        List<UrlModel> urls = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_FAVORITE;

        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst is false for an empty table, so an empty list comes back without any row
        // being read.
        if (cursor.moveToFirst()) {
            do {
                UrlModel urlModel = new UrlModel();

                urlModel.id = cursor.getInt(0);
                urlModel.url = cursor.getString(1);
                urlModel.title = cursor.getString(2);

                urls.add(urlModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return urls;
    }


    /*************************
     * Delete data from Table Fav
     **************************/
    public void deleteFavHistory(String title, String url) {
        SQLiteDatabase db = this.getWritableDatabase();

        // This removes the favorite with this title and URL, the pair that addFavUrl keeps unique.
        // A null title becomes the text "null" through String.valueOf.
        db.execSQL("DELETE FROM " + TABLE_FAVORITE + " WHERE " + KEY_FAVORITE_TITLE + "=? AND " + KEY_FAVORITE_URL + "=?",
                new Object[]{String.valueOf(title), String.valueOf(url)});
        db.close();

    }


    /*******************************
     * Get Count of Fav data Table
     *******************************/
    public int getCountFav(String title, String stext) {

        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        try {
            String query = "select count(*) from " + TABLE_FAVORITE + " WHERE " +
                    KEY_FAVORITE_TITLE + "=? AND " + KEY_FAVORITE_URL + "=?";

            Log.e("check duplicate", "running");
            // String.valueOf turns a null argument into the text "null". A favorite inserted with
            // a null title or URL is stored as SQL NULL, which "=?" never matches, so such rows
            // count as zero and can be added again.
            cursor = db.rawQuery(query, new String[]{String.valueOf(title), String.valueOf(stext)});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);

            }

        } finally {

            // Cursor and database are closed here even when the query throws, so the caller gets a
            // closed connection back.
            if (cursor != null) {
                cursor.close();

            }
            if (db != null) {
                db.close();

            }

        }

        return count;

    }


    /**
     * ********************************
     * Add data to Table Search
     * **********************************
     */
    public void addRecentSearch(SearchModel searchModel) {

        // Only title and URL are compared, so a repeat search that differs only in zip, miles or
        // category is not stored again.
        int count = getCountSearch(searchModel.getTitle(), searchModel.getUrl());

        String tag;
        String value = null;
        if (count == 0) {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            // Title, zip, miles, category and url must each be non-null, since toString is called
            // on them.
            values.put(KEY_SEARCH_TITLE, searchModel.getTitle().toString());
            values.put(KEY_SEARCH_ZIP, searchModel.getZip().toString());
            values.put(KEY_SEARCH_MILES, searchModel.getMiles().toString());
            values.put(KEY_SEARCH_CATEGORY, searchModel.getCategory().toString());
            values.put(KEY_SEARCH_URL, searchModel.getUrl().toString());
            values.put(KEY_SEARCH_CATEGORY_POSITION, searchModel.getCategoryPosition());
            values.put(KEY_SEARCH_MILES_POSITION, searchModel.getMilesPosition());
            // insert returns the new row id, or -1 on failure; that value is only logged.
            long l = db.insert(TABLE_SEARCH, null, values);
            tag = "insert";
            value = "" + l;

        } else {
            tag = "Search Existance";
            value = "Already Exist";
        }
        Log.e(tag, value);


    }


    /**
     * **************************
     * Get data from Table Search
     * ***************************
     */
    public List<SearchModel> getAllSearchURL() {
        List<SearchModel> searchModels = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_SEARCH;

        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                SearchModel searchModel = new SearchModel();

                searchModel.id = cursor.getInt(0);
                searchModel.title = cursor.getString(1);
                searchModel.zip = cursor.getString(2);
                searchModel.miles = cursor.getString(3);
                searchModel.category = cursor.getString(4);
                searchModel.url = cursor.getString(5);
                // The two position columns are declared TEXT; getInt relies on SQLite converting
                // the stored text back to a number.
                searchModel.categoryPosition = cursor.getInt(6);
                searchModel.milesPosition = cursor.getInt(7);

                searchModels.add(searchModel);


            } while (cursor.moveToNext());
        }
        cursor.close();

        return searchModels;
    }


    /**
     * ************************************
     * Delete data from Table Search
     * *************************************
     **/

    public void deleteSearchHistory(String url) {
        SQLiteDatabase db = this.getWritableDatabase();

        // Removes every search row with this URL, whatever its title, unlike the title-and-URL
        // match used when adding.
        db.execSQL("DELETE FROM " + TABLE_SEARCH + " WHERE " + KEY_SEARCH_URL + "=?",
                new Object[]{String.valueOf(url)});
        db.close();

    }


    /*******************************
     * Get Count of search data Table
     *******************************/
    public int getCountSearch(String title, String url) {

        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = null;

        try {
            String query = "select count(*) from " + TABLE_SEARCH + " WHERE " +
                    KEY_SEARCH_TITLE + "=? AND " + KEY_SEARCH_URL + "=?";
            cursor = db.rawQuery(query, new String[]{String.valueOf(title), String.valueOf(url)});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);

            }

        } finally {

            if (cursor != null) {
                cursor.close();

            }
            if (db != null) {
                db.close();

            }

        }

        return count;

    }


    /**
     * oldVersion and newVersion are not looked at: all three tables are dropped and recreated
     * empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SEARCH);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MULTI_CITY);
        // Create tables again
        onCreate(db);
    }

    /**
     * Returns the count, not a boolean: 0 means the title and URL pair is not saved, and anything
     * greater means it is.
     */
    public int isFavExists(UrlModel urlModel) {
        return getCountFav(urlModel.getTitle(), urlModel.getUrl());
    }
}
