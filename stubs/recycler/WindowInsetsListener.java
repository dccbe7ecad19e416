// Stand-in for RecyclerView's package-private ViewBoundsCheck callback (not public in the served recyclerview): the parent's end and a child's start and end.
package recycler;

import android.view.View;

public interface WindowInsetsListener {
    int getScrollRange();

    int getViewStart(View view);

    int getViewEnd(View view);
}
