/*
 * Feeds a list of SearchModel entries into a list view, one row per entry. It inflates the row
 * layout only when no recycled row is passed in, then fills the title and URL text views from the
 * entry at that position.
 */
package com.almenix.clpluslight.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.models.SearchModel;

import java.util.List;

/**
 * Rows of the stored searches: the title ("+-+" shown as an apostrophe) and the URL.
 */
public class AdapterRecentSearches extends BaseAdapter {

    private List<SearchModel> list;
    private Activity activity;

    public AdapterRecentSearches(List<SearchModel> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int index) {
        return list.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The id is just the position, so the entry at index 3 has id 3.
        return index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both text views are overwritten next, so no text from
        // the row's earlier entry stays visible.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.recent_search_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.searchTitle)).setText(list.get(position).getTitle().replace("+-+", "'"));
        ((TextView) convertView.findViewById(R.id.searchUrl)).setText(list.get(position).getUrl());
        return convertView;
    }
}
