// Stand-in for AndroidX RecyclerView internals (the served library keeps them package-private): what a bounds check reads from its parent: n() start and b() end of the parent, m(i) a child, c(v) start and p(v) end of a child.
package v1;

import android.view.View;

public interface f1_2 {
    int n();

    int b();

    View m(int index);

    int c(View view);

    int p(View view);
}
