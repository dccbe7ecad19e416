/*
 * Backs a list widget of chat users with a case-insensitive name filter. listData keeps the full
 * list, while filterData is a separate copy holding what is shown. Count, item and view lookups
 * all read filterData, and filter rebuilds it and then notifies the widget.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.Api.RetroGetFilteredUsersChat;
import com.cyviza.apartment.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterUserFiltered extends BaseAdapter {
    private Context context;
    private List<RetroGetFilteredUsersChat> listData;
    private List<RetroGetFilteredUsersChat> filterData;

    public AdapterUserFiltered(Context context , List<RetroGetFilteredUsersChat> listData){
        this.context = context;
        this.listData = listData;
        // A separate list, so clearing it in filter leaves listData intact.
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
        // Ids are positions within the current filtered list, so they change whenever the filter
        // does.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        View view = convertView;

        // Recycled rows reuse the holder stored in the view's tag, skipping the findViewById
        // lookups.
        if (view == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.chat_filter_item,null);
            holder.imageView  = (ImageView)(view.findViewById(R.id.userProfileImage));
            holder.txtTitle = (TextView)view.findViewById(R.id.displayNameText);

            view.setTag(holder);

        }else {
            holder = (ViewHolder)view.getTag();
        }

        holder.txtTitle.setText(filterData.get(position).getAccountName());
        // Glide loads the avatar asynchronously into the recycled image view.
        Glide.with(context).load(filterData.get(position).getAvatar()).into(holder.imageView);

        return view;
    }

    class  ViewHolder {
        TextView txtTitle;
        ImageView imageView;
    }

    /**
     * An empty query restores every user. Otherwise it keeps users whose account name contains the
     * query regardless of case, e.g. "ab" matches "ZABC". charText must not be null.
     */
    public void filter(String charText) {

        filterData.clear();
        if (charText.length() == 0) {
            filterData.addAll(listData);
        } else
        {
            for (RetroGetFilteredUsersChat chatList: listData)
            {
                if (chatList.getAccountName().toLowerCase().contains(charText.toString().toLowerCase())) {
                    filterData.add(chatList);
                }
            }
        }
        notifyDataSetChanged();
    }
}
