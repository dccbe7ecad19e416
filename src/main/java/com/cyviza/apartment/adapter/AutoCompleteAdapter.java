/*
 * An autocomplete adapter that shows chat users with their account name and avatar and narrows
 * them by a typed text. The constructor keeps the full list in listData and a working copy in
 * filterData. Each row is bound from filterData. Filtering runs in ArrayFilter: performFiltering
 * builds a result from listData, and publishResults swaps that result in as the new filterData and
 * refreshes the list.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.Api.RetroGetFilteredUsersChat;
import com.cyviza.apartment.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends BaseAdapter implements Filterable {

    private List<RetroGetFilteredUsersChat> listData;
    /**
     * Rows are always read from this list; it begins as a copy of every item and is later replaced
     * wholesale by publishResults.
     */
    private List<RetroGetFilteredUsersChat> filterData;
    private Context context;
    private ArrayFilter mFilter;

    public AutoCompleteAdapter(Context context, List<RetroGetFilteredUsersChat> listData) {
        this.context = context;
        this.listData = listData;
        // Copying here makes getCount report every user before any text has been typed.
        filterData = new ArrayList<>();
        filterData.addAll(listData);
    }

    @Override
    public int getCount() {
        return filterData.size();
    }

    @Override
    public Object getItem(int position) {
        return filterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        View row = convertView;

        // An inflated row keeps its ViewHolder in its tag, so a recycled row skips the
        // findViewById lookups and only rebinds text and avatar.
        if (row == null) {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.chat_filter_item, null);

            viewHolder.imageView = row.findViewById(R.id.userProfileImage);
            viewHolder.txtTitle = row.findViewById(R.id.displayNameText);
            row.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)row.getTag();
        }
        viewHolder.txtTitle.setText(filterData.get(position).getAccountName());
        Glide.with(context).load(filterData.get(position).getAvatar()).into(viewHolder.imageView);
        return row;
    }

    @Override
    public Filter getFilter() {

        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }

        return mFilter;
    }

    class ViewHolder {
        ImageView imageView;
        TextView txtTitle;

    }

    private class ArrayFilter extends Filter {
        private Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {

            FilterResults results = new FilterResults();
            List<RetroGetFilteredUsersChat> matches = new ArrayList<>();

            // With no text the result is listData itself rather than a copy, so afterwards
            // filterData and listData are the same list.
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    results.values = listData;
                    results.count = listData.size();
                }
            } else {
                // Matching is a case-insensitive substring test, not a prefix test: typing "ADM"
                // becomes "adm", which matches the account name "Unit Admin" because "unit admin"
                // contains "adm".
                String prefixString = prefix.toString().toLowerCase();

                for (RetroGetFilteredUsersChat value : listData) {
                    if (value.getAccountName().toLowerCase().contains(prefixString)) {
                        matches.add(value);
                    }
                }

                // Set value and count of FilterResults object
                results.values = matches;
                results.count = matches.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            filterData = (List<RetroGetFilteredUsersChat>) results.values;
            // A result with zero matches still replaces filterData, and the list is then marked
            // invalid rather than changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
