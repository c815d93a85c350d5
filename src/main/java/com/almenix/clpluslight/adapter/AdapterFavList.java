/*
 * Supplies rows for a ListView of saved favorites, each showing a UrlModel's title and URL. Rows
 * are recycled with a ViewHolder kept as the view's tag, so view lookups and the bold typeface
 * happen only when a row is first inflated. A tap on the title, URL or icon calls the fragment's
 * itemClicked with the row position. The delete icon shows a toast, then asks the fragment to
 * remove that position from the database and to refresh. getCount and getItem read the shared list
 * directly on every call.
 */
package com.almenix.clpluslight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.almenix.clpluslight.R;
import com.almenix.clpluslight.fragments.FragmentFavList;
import com.almenix.clpluslight.models.UrlModel;
import com.almenix.clpluslight.utils.Util;

import java.util.List;

/**
 * Adapter for the favorite list which holds image icon and text of URL
 */
public class AdapterFavList extends BaseAdapter {

    private List<UrlModel> list;
    private LayoutInflater inflater;
    private ListView listFavoriteList;
    private LinearLayout lLayoutfavoriteList;
    private Context context;
    private FragmentFavList fragment;

    /**
     * The list is held by reference and never edited here; deletes and clicks are passed to the
     * fragment by position.
     */
    public AdapterFavList(List<UrlModel> list, Context context, FragmentFavList fragment) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fragment = fragment;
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
        // The position serves as the id, so a row's id changes when rows above it are deleted.
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a newly inflated row needs its lookups and typeface; a recycled row already carries
        // its holder in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.favorite_list_row_layout, null);

            holder.tvTitle = convertView.findViewById(R.id.favoriteTitle);
            Util.setArialBoldTypeFace(context.getAssets(), holder.tvTitle);
            holder.ivDeleteFav = convertView.findViewById(R.id.ivDeleteFav);
            holder.ibImage = convertView.findViewById(R.id.ibImage);
            holder.tvUrl = convertView.findViewById(R.id.url);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each "+-+" in a title is shown as an apostrophe; for example "Joe+-+s Diner" is
        // displayed as "Joe's Diner".
        if (list.get(position).getTitle().contains("+-+")) {
            String value = list.get(position).getTitle().replace("+-+", "'");
            holder.tvTitle.setText(value);
        } else {
            holder.tvTitle.setText(list.get(position).getTitle());
        }

        holder.tvUrl.setText(list.get(position).getUrl());

        // Listeners are set again on every getView, so a recycled row acts on its current position
        // rather than on an earlier one.
        holder.ivDeleteFav.setOnClickListener(new View.OnClickListener() {// deletes the favorite object
            @Override
            public void onClick(View v) {
                try {
                    // The title is read for the toast before removeFromDb, while the item is still
                    // at this position.
                    Toast.makeText(context, list.get(position).getTitle() + " removed", Toast.LENGTH_SHORT).show();
                    fragment.removeFromDb(position);
                    // The fragment's dataSetChanged runs after the removal, so any refresh sees
                    // the list after the delete.
                    fragment.dataSetChanged();
                } catch (Exception e) {
                    // On any failure the trace is printed, and the tap does nothing more.
                    e.printStackTrace();
                }
            }
        });

        /*clicking the URL, title or icon passes the selected item to the fragment*/
        holder.tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    fragment.itemClicked(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    fragment.itemClicked(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        holder.ibImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    fragment.itemClicked(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. Its fields are set once for each
     * inflated row.
     */
    static class ViewHolder {
        private TextView tvTitle;
        private ImageView ivDeleteFav;
        private ImageView ibImage;
        private TextView tvUrl;
    }

}
