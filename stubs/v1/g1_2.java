// Stand-in for AndroidX RecyclerView internals (the served library keeps them package-private): the record of one view holder during a layout pass: a its flags, b and c the pre- and post-layout info; records come from and go back to the pool d.
package v1;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayDeque;

public class g1_2 {
    public static final Pool d = new Pool();
    public int a;
    public RecyclerView.ItemAnimator.ItemHolderInfo b;
    public RecyclerView.ItemAnimator.ItemHolderInfo c;

    public static g1_2 a() {
        g1_2 record = d.pool.poll();
        return record == null ? new g1_2() : record;
    }

    public static final class Pool {
        final ArrayDeque<g1_2> pool = new ArrayDeque<>();

        public void b(g1_2 record) {
            if (pool.size() < 20) {
                pool.push(record);
            }
        }
    }
}
