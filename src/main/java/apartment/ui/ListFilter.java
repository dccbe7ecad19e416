package apartment.ui;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import com.cyviza.apartment.Api.ChatAccount;

/**
 * Case-insensitive substring filter over account names. It builds a new list of matches and copies
 * it into the adapter's filteredItems when the results are published.
 */
public final class ListFilter extends Filter {

    public final FilterableUserAdapter data;

    public ListFilter(FilterableUserAdapter data) {
        this.data = data;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        // A fresh list, so matches from the previous constraint do not stay in the list.
        List<Object> matches = new ArrayList<>();

        // An empty constraint matches every account.
        if (constraint == null || constraint.length() == 0) {
            matches.addAll(data.items);
            filterResults.count = matches.size();
            filterResults.values = matches;
        } else {
            // Both sides are lower-cased, so "TOWER" matches a name like "North tower".
            String specToLowerCase = constraint.toString().toLowerCase();
            for (Object entry : data.items) {
                ChatAccount complexAccountName = (ChatAccount) entry;
                String displayName =complexAccountName.getName().toLowerCase();
                if (displayName.contains(specToLowerCase)) {
                    matches.add(complexAccountName);
                }
            }
            // results.values is a separate list, copied into filteredItems on publish.
            filterResults.count = matches.size();
            filterResults.values = matches;


        }

        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {


        data.filteredItems.clear();
        data.filteredItems.addAll((List) results.values);

        // Zero matches invalidates the list instead of refreshing it.
        if (results.count > 0) {
            data.notifyDataSetChanged();

        } else {
            data.notifyDataSetInvalidated();
        }

    }
}
