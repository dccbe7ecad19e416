// Stand-in for an AndroidX Core internal (the served library keeps it private): the views that have a running property animator.
package o0;

import java.util.WeakHashMap;

public final class o0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private o0_2() {
    }
}
