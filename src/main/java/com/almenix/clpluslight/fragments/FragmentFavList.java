/*
 * Lists saved favorites from DatabaseHandler, showing the list when there are any and a blank view
 * otherwise. The loaded list is kept in urls, and each list position indexes into it. The adapter
 * calls itemClicked to post an OpenFavUrl event with that URL, and a long press opens a
 * confirmation dialog that deletes the row and reloads. Between onStart and onStop the fragment is
 * registered with EventBus, and a FavAdded event with status true reloads the list from the
 * database.
 */
package com.almenix.clpluslight.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.adapter.AdapterFavList;
import com.almenix.clpluslight.baseClasses.BaseFragment;
import com.almenix.clpluslight.databasehandlers.DatabaseHandler;
import com.almenix.clpluslight.models.UrlModel;
import com.almenix.clpluslight.utils.Constants;
import com.almenix.clpluslight.utils.MessageEvent;
import com.almenix.clpluslight.utils.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFavList extends BaseFragment {

    /**
     * Set only by newInstance. getInstance returns null before the first newInstance call.
     */
    public static FragmentFavList instance;
    /**
     * Positions from the list view and adapter index into this list; every reload replaces it with
     * a new list from getAllFavURL.
     */
    List<UrlModel> urls;
    private View view;
    private DatabaseHandler db;
    private ListView favoriteList;
    /**
     * Stays null until a load finds at least one favorite.
     */
    private AdapterFavList adapter;
    private LinearLayout blank, llToolbar;
    private LocalBroadcastManager lbm;

    public static FragmentFavList getInstance() {
        return instance;
    }

    /**
     * Each call replaces the static instance that getInstance returns.
     */
    public static FragmentFavList newInstance() {
        instance = new FragmentFavList();
        return instance;
    }

    /**
     * Requires adapter to exist, which holds only after some load found at least one favorite.
     */
    public void dataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void itemClicked(int position) {
        try {
            Log.e("item", " clicked");
            // Any exception, such as a position outside urls, is printed and swallowed, so no
            // event is sent.
            Util.sendEvent(Constants.OpenFavUrl, true, urls.get(position).getUrl());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_favorite_list, container, false);
        // Favorites are read from this handler here and again on each reload or delete.
        db = new DatabaseHandler(getActivity());
        favoriteList = view.findViewById(R.id.listFavorite);
        blank = view.findViewById(R.id.blank);
        urls = db.getAllFavURL();

        if (urls.size() != 0) {
            favoriteList.setVisibility(View.VISIBLE);
            blank.setVisibility(View.GONE);
            // The adapter receives this fragment so item callbacks such as itemClicked can reach
            // back into it.
            adapter = new AdapterFavList(urls, getActivity(), this);
            favoriteList.setAdapter(adapter);

        } else {
            favoriteList.setVisibility(View.GONE);
            blank.setVisibility(View.VISIBLE);
        }

        favoriteList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                removeFavDialogBox(position);
                return false;
            }
        });

        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Events with other keys, or with status false, are ignored; getKey must not return null
        // here.
        if (event.getKey().equals(Constants.FavAdded)) {
            if (event.isStatusChanged()) {
                Log.e("fav", " Fav Recieved");
                // clear empties the list the current adapter still holds, before a fresh list
                // replaces it and a new adapter is set.
                urls.clear();
                urls = db.getAllFavURL();
                if (urls.size() != 0) {
                    favoriteList.setVisibility(View.VISIBLE);
                    blank.setVisibility(View.GONE);

                    adapter = new AdapterFavList(urls, getActivity(), this);
                    favoriteList.setAdapter(adapter);
                } else {
                    favoriteList.setVisibility(View.GONE);
                    blank.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so FavAdded events posted while
        // it is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    public void removeFavDialogBox(final int position) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_delete_dialog);
        // Not cancelable, so the dialog closes only through its Yes or No button.
        dialog.setCancelable(false);

        Button no = dialog.findViewById(R.id.btnRemoveFavNo);

        Button yes = dialog.findViewById(R.id.btnRemoveFavYes);

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Deletes the favorite with this title and URL. The list is then reloaded from the
                // database rather than edited in place.
                db.deleteFavHistory(urls.get(position).getTitle(), urls.get(position).getUrl());
                dialog.dismiss();
                urls = db.getAllFavURL();
                adapter = new AdapterFavList(urls, getActivity(), FragmentFavList.this);
                favoriteList.setAdapter(adapter);
                // Visibility follows the reloaded list, so deleting the last favorite shows the
                // blank view.
                favoriteList.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
                blank.setVisibility(urls.isEmpty() ? View.VISIBLE : View.GONE);

            }
        });

        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Deletes the entry by title and URL in the database and removes it locally. The adapter is not
     * notified here.
     */
    public void removeFromDb(int position) {
        // position must be a valid index into urls; the row leaves the database before it leaves
        // the local list.
        db.deleteFavHistory(urls.get(position).getTitle(), urls.get(position).getUrl());
        urls.remove(position);
        if (urls.size() != 0) {
            favoriteList.setVisibility(View.VISIBLE);
            blank.setVisibility(View.GONE);
        } else {
            favoriteList.setVisibility(View.GONE);
            blank.setVisibility(View.VISIBLE);
        }
    }


}
