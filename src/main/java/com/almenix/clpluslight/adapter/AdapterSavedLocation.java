/*
 * Binds a list of CustomModel entries to a RecyclerView. onCreateViewHolder inflates a row, and
 * its ViewHolder looks up the three text views once; onBindViewHolder then copies the entry's
 * country, state and city into them for each position. The adapter reads the caller's list
 * directly rather than a copy.
 */
package com.almenix.clpluslight.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.utils.CustomModel;

import java.util.List;

/**
 * Rows of the saved locations: country, state and city.
 */
public class AdapterSavedLocation extends RecyclerView.Adapter<AdapterSavedLocation.ViewHolder> {

    private List<CustomModel> list;
    private Context context;

    public AdapterSavedLocation(Context context, List<CustomModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets fitting layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.saved_location_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind overwrites all three texts, so a reused row shows nothing from the entry it
        // held before.
        holder.tvCountry.setText(list.get(position).getCountry());
        holder.tvState.setText(list.get(position).getState());
        holder.tvCity.setText(list.get(position).getCity());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's text views, found once when the row is created so binding does not search
     * the view tree on every scroll.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCountry, tvState, tvCity;

        public ViewHolder(View view) {
            super(view);
            tvCountry = view.findViewById(R.id.tvCountry);
            tvState = view.findViewById(R.id.tvState);
            tvCity = view.findViewById(R.id.tvCity);
        }
    }
}
