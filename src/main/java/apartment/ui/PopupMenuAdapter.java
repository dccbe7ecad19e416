/*
 * Fills a popup menu with text rows and gives the edit and delete entries their icons. The labels
 * come from the ArrayList handed to ArrayAdapter, and the layout inflater and strings come from
 * the owning MultiTypeAdapter's activity.
 */
package apartment.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cyviza.apartment.R;

import java.util.ArrayList;

public final class PopupMenuAdapter extends ArrayAdapter<String> {
    public final MultiTypeAdapter adapter;

    /**
     * The same layout id is given to ArrayAdapter, although getView below inflates rows itself.
     */
    public PopupMenuAdapter(MultiTypeAdapter adapter, Activity activity1, ArrayList<String> arrayList) {
        super(activity1, R.layout.item_custom_popup, arrayList);
        this.adapter = adapter;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        String message = getItem(position);
        PopupRowHolder holder;
        // A new row builds a PopupRowHolder over itself and stores it in the tag; a recycled row
        // reuses that tag, so the view lookups happen once per row view.
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) adapter.activity).getLayoutInflater();
            convertView = inflater.inflate(R.layout.item_custom_popup, null);
            holder = new PopupRowHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (PopupRowHolder) convertView.getTag();
        }
        ImageView img = holder.imageView;
        holder.labelView.setText(message);
        // Reached through the holder, this is the same MultiTypeAdapter passed to the constructor,
        // and its activity supplies the strings compared below.
        MultiTypeAdapter adapter = holder.adapter.adapter;
        // An icon is chosen by comparing the label with the localized edit and delete strings, so
        // it changes only when the label equals one of them exactly.
        if (message.equals(((Activity) adapter.activity).getString(R.string.sm_edit))) {
            img.setImageResource(R.drawable.ic_edit_dark);
        }
        if (message.equals(((Activity) adapter.activity).getString(R.string.sm_delete))) {
            img.setImageResource(R.drawable.ic_delete_dark);
        }
        return convertView;
    }
}
