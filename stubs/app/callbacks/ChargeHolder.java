// Stand-in for RecyclerView's package-private child-access callback (not public in the served recyclerview): the children a bounds check walks.
package app.callbacks;

import android.view.View;

public interface ChargeHolder {
    View getChildAt(int index);

    int getChildCount();
}
