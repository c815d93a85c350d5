/*
 * Shows stored search URLs from DatabaseHandler in a ListView, or a blank view when there are
 * none. A tap hands the chosen URL back to the caller as the "SearchUrl" result and closes the
 * screen. A long press asks for confirmation before deleting one entry. The delete-all button
 * removes every entry from both the database and the in-memory list. The static act reference set
 * in onCreate lets Back() finish the latest instance from other code.
 */
package com.almenix.clpluslight.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.adapter.AdapterRecentSearches;
import com.almenix.clpluslight.baseClasses.BaseActivity;
import com.almenix.clpluslight.databasehandlers.DatabaseHandler;
import com.almenix.clpluslight.models.SearchModel;
import com.almenix.clpluslight.utils.Util;

import java.util.List;

public class ActivityRecentSearched extends BaseActivity {
    ListView listRecentSearches;
    List<SearchModel> recentSearches;
    DatabaseHandler databaseHandler;
    Button btnDeleteAll;
    private ImageButton ibBack;
    private LinearLayout llListView, blank;
    private AdapterRecentSearches adapter;
    private TextView tvTitle;
    /**
     * Points at the most recently created instance. Back() needs onCreate to have run first, or
     * act is null.
     */
    public static ActivityRecentSearched act;

    public static void Back() {
        act.finish();
    }

    /**
     * Needs the adapter, which exists only if the first load or a dialog deletion has created it.
     */
    public void dataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_searches);
        act = this;
        llListView = findViewById(R.id.llListView);
        blank = findViewById(R.id.blank);
        ibBack = findViewById(R.id.ibBack);
        listRecentSearches = findViewById(R.id.listRecentSearches);
        btnDeleteAll = findViewById(R.id.btnDeleteAll);

        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.search_history);
        Util.setArialBoldTypeFace(getAssets(), tvTitle);

        databaseHandler = new DatabaseHandler(this);
        try {
            recentSearches = databaseHandler.getAllSearchURL();

            // The adapter is created only when there are entries, so after an empty first load
            // adapter stays null.
            if (recentSearches.size() != 0) {
                llListView.setVisibility(View.VISIBLE);
                blank.setVisibility(View.GONE);
                adapter = new AdapterRecentSearches(recentSearches,
                        this);
                listRecentSearches.setAdapter(adapter);
            } else {
                llListView.setVisibility(View.GONE);
                blank.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        listRecentSearches
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                    @Override
                    public boolean onItemLongClick(AdapterView<?> av, View v, int index,
                                                   long id) {
                        removeRecentSearchDialogBox(index);
                        return false;
                    }
                });

        btnDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Walks from the end so that removing index i never shifts the indices still to
                // visit. With 3 entries it removes 2, then 1, then 0.
                for (int i = recentSearches.size() - 1; i >= 0; i--) {
                    removeFromDb(i);
                }
            }
        });

        listRecentSearches.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                String link;
                // A stored "+-+" marker is turned back into an apostrophe before the link is
                // returned. For example, "a+-+b" becomes "a'b".
                if (recentSearches.get(position).getUrl().contains("+-+")) {

                    link = recentSearches.get(position)
                            .getUrl().replace("+-+", "\'");
                } else {

                    link = recentSearches.get(position)
                            .getUrl();
                }
                // The starting activity receives RESULT_OK with the link under the "SearchUrl"
                // extra.
                setResult(RESULT_OK, new Intent().putExtra("SearchUrl", link));
                finish();
            }
        });

    }

    /**
     * Deletes the entry's URL from the database, drops it from recentSearches, and switches to the
     * blank view once the list is empty.
     */
    public void removeFromDb(int position) {
        databaseHandler.deleteSearchHistory(recentSearches
                .get(position).getUrl());
        recentSearches.remove(position);
        if (recentSearches.size() == 0) {
            llListView.setVisibility(View.GONE);
            blank.setVisibility(View.VISIBLE);
        } else {
            llListView.setVisibility(View.VISIBLE);
            blank.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog cannot be dismissed with the back key or an outside tap, so only the two buttons
     * close it.
     */
    public void removeRecentSearchDialogBox(final int position) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_delete_dialog_recent_searches);
        dialog.setCancelable(false);

        Button btnNo = dialog.findViewById(R.id.btnRemoveFavNo);
        Button btnYes = dialog.findViewById(R.id.btnRemoveFavYes);

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                databaseHandler.deleteSearchHistory(recentSearches
                        .get(position).getUrl());
                dialog.dismiss();
                // Instead of removing the entry in place, this reloads the whole list from the
                // database and builds a new adapter, so the view matches the stored rows.
                recentSearches = databaseHandler
                        .getAllSearchURL();
                adapter = new AdapterRecentSearches(
                        recentSearches, ActivityRecentSearched.this);
                listRecentSearches.setAdapter(adapter);
                llListView.setVisibility(recentSearches.isEmpty() ? View.GONE : View.VISIBLE);
                blank.setVisibility(recentSearches.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
