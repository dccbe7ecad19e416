/*
 * Lists chat accounts with a name and an avatar per row, and narrows that list through a Filter.
 * The adapter keeps the full list in items and the shown list in filteredItems. Count, item lookup
 * and row binding read only filteredItems, and the lazily built ListFilter receives this adapter
 * so it can work on both lists.
 */
package apartment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.Api.ChatAccount;
import com.cyviza.apartment.R;

import java.util.ArrayList;

public final class FilterableUserAdapter extends BaseAdapter implements Filterable {
    /**
     * context, items and filteredItems are set from outside, and filteredItems must be non-null
     * before the list asks for a count.
     */
    public Context context; public ArrayList<ChatAccount> items, filteredItems;
    @Override
    public final int getCount() {
        return this.filteredItems.size();
    }
    @Override
    public final Object getItem(int position) {
        return this.filteredItems.get(position);
    }
    @Override
    public final long getItemId(int position) {
        // The id is simply the position in the filtered list, so it changes whenever filtering
        // changes.
        return position;
    }
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ImageLabelHolder holder;
        // A recycled row already carries its holder in its tag, so the views are looked up only
        // once, when the row is first inflated.
        if (view == null) {
            holder = new ImageLabelHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.chat_filter_item, null);
            holder.image = view.findViewById(R.id.userProfileImage);
            holder.label = view.findViewById(R.id.displayNameText);
            view.setTag(holder);
        } else {
            holder = (ImageLabelHolder) view.getTag();
        }
        // The label and the image read what the filter left, at the same position.
        holder.label.setText(this.filteredItems.get(position).getName());
        Glide.with(this.context).load(this.filteredItems.get(position).getAvatar()).into(holder.image);
        return view;
    }

    public ListFilter filter;

    @Override
    public final Filter getFilter() {
        // Built on first request and then reused, so every caller shares the same ListFilter.
        if (filter == null)
            filter = new ListFilter(this);
        return filter;
    }
}
