/*
 * ArrayAdapter whose drop-down behaviour depends on mode. Modes 1 to 3 behave the same: position 0
 * is shown as a zero-height TextView with visibility GONE and reported as disabled, so it is a
 * placeholder the user cannot pick. Mode 0, set by the array constructor, reports positions as
 * stable ids.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public final class DropDownAdapter extends ArrayAdapter {
    /**
     * Set to 0 by the array constructor; the list constructor takes any value, and values outside
     * 0 to 3 fall back to plain ArrayAdapter behaviour everywhere.
     */
    public final int mode;

    public DropDownAdapter(Context context, int transactionResourceId, int textViewResourceId, Object[] objects) {
        super(context, transactionResourceId, textViewResourceId, objects);
        this.mode = 0;
    }

    public final View getDropDownView(int i, View convertView, ViewGroup parent) {
        TextView view;
        switch (this.mode) {
            case 1:
                // The first item acts as a hidden placeholder
                if (i == 0) {
                    view = new TextView(this.getContext());
                    view.setHeight(0);
                    view.setVisibility(View.GONE);
                    return view;
                }
                // convertView is passed as null so a recycled placeholder TextView is never reused
                // for a real row, which then gets a new view each time.
                return super.getDropDownView(i, null, parent);
            case 2:
                if (i == 0) {
                    view = new TextView(this.getContext());
                    view.setHeight(0);
                    view.setVisibility(View.GONE);
                    return view;
                }
                return super.getDropDownView(i, null, parent);
            case 3:
                if (i == 0) {
                    view = new TextView(this.getContext());
                    view.setHeight(0);
                    view.setVisibility(View.GONE);
                    return view;
                }
                return super.getDropDownView(i, null, parent);
            default:
                return super.getDropDownView(i, convertView, parent);
        }
    }

    public final long getItemId(int i) {
        switch (this.mode) {
            case 0:
                // The position doubles as the id, matching the stable ids reported by hasStableIds
                // in this mode.
                return (long) i;
            default:
                return super.getItemId(i);
        }
    }

    public final boolean hasStableIds() {
        switch (this.mode) {
            case 0:
                return true;
            default:
                return super.hasStableIds();
        }
    }

    public final boolean isEnabled(int i) {
        switch (this.mode) {
            case 1:
                // Example: in mode 2, position 0 is disabled and position 1 is enabled.
                return i != 0;
            case 2:
                return i != 0;
            case 3:
                return i != 0;
            default:
                return super.isEnabled(i);
        }
    }

    /**
     * Uses the three-argument ArrayAdapter form, where the resource layout itself must be a
     * TextView.
     */
    public DropDownAdapter(Context context, int transactionResourceId, List objects, int i) {
        super(context, transactionResourceId, objects);
        this.mode = i;
    }
}
