/*
 * Binds saved locations, each a CustomModel, into rows that show the country and the state beside
 * a delete control. A tap on delete first removes the location from HelperCountryTable by its URL,
 * then drops the row through removeAt, which edits the list and notifies the RecyclerView. The
 * adapter keeps the caller's list by reference and edits it in place, so the caller sees each
 * deletion.
 */
package com.almenix.clpluslight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.database.HelperCountryTable;
import com.almenix.clpluslight.utils.CustomModel;

import java.util.List;

public class AdapterAddCitiesToolbar extends RecyclerView.Adapter<AdapterAddCitiesToolbar.ViewHolder>{

    private List<CustomModel> feedItemList;
    private Context mContext;
    /**
     * One table helper is built per adapter, from the context given to the constructor.
     */
    private HelperCountryTable db;
    public AdapterAddCitiesToolbar(Context context, List<CustomModel> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
        db=new HelperCountryTable(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return (null != feedItemList ? feedItemList.size() : 0);

    }

    @Override
    public void onBindViewHolder(final ViewHolder customViewHolder, final int i) {
        try {
            // Html.fromHtml turns the markup into styled text. Joining it to a String keeps only
            // its characters, so entities are decoded and any styling is dropped.
            customViewHolder.tvCountry.setText("Country: "+Html.fromHtml(feedItemList.get(i).getCountry()));
            customViewHolder.tvState.setText("State: "+Html.fromHtml(feedItemList.get(i).getState()));

            // Deletes the saved location and removes its row
            customViewHolder.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The database entry is deleted by the row's URL before the row itself leaves
                    // the list. The row's current position is used; a row already removed has none.
                    int position = customViewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    db.deleteLocation(feedItemList.get(position).getUrl());
                    removeAt(position);
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated against the parent so its layout params resolve, but it is not
        // attached; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.saved_cities_row, viewGroup, false);

        return new ViewHolder(view);
    }
    /**
     * Removes first so the notify calls see the new size; the range change rebinds later rows with
     * their shifted positions.
     */
    public void removeAt(int position) {
        feedItemList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, feedItemList.size());
    }
    /**
     * Static, so a holder keeps no reference to the adapter. Its views are looked up once for each
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCountry;
        LinearLayout llDelete;
        public TextView tvState;
        public TextView tvUrl;
        public TextView tvCity;
        public ImageView ivAds;

        public ViewHolder(View view) {
            super(view);
            tvCountry = view.findViewById(R.id.tvCountry);
            llDelete=view.findViewById(R.id.llDelete);
            tvState = view.findViewById(R.id.tvState);
            ivAds = view.findViewById(R.id.ivPicture);
        }
    }
}
