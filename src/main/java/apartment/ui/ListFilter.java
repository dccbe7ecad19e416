package apartment.ui;

import android.widget.Filter;

import com.cyviza.apartment.Api.ChatAccount;

/**
 * Case-insensitive substring filter over account names. It writes into the adapter's filteredItems
 * instead of building a new list.
 */
public final class ListFilter extends Filter {

    public final FilterableUserAdapter data;

    public ListFilter(FilterableUserAdapter data) {
        this.data = data;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // Cleared first so matches from the previous constraint do not stay in the list.
        data.filteredItems.clear();

        // An empty constraint is rejected with an exception.
        if (constraint == null || constraint.length() == 0) {
            throw new NullPointerException();
        } else {
            // Both sides are lower-cased, so "TOWER" matches a name like "North tower".
            String specToLowerCase = constraint.toString().toLowerCase();
            for (Object entry : data.items) {
                ChatAccount complexAccountName = (ChatAccount) entry;
                String displayName =complexAccountName.getName().toLowerCase();
                if (displayName.contains(specToLowerCase)) {
                    data.filteredItems.add(complexAccountName);
                }
            }
            // results.values is the adapter's own filteredItems, not a separate list.
            filterResults.count = data.filteredItems.size();
            filterResults.values = data.filteredItems;


        }

        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {


        // Zero matches invalidates the list instead of refreshing it.
        if (results.count > 0) {
            data.notifyDataSetChanged();

        } else {
            data.notifyDataSetInvalidated();
        }

    }
}
