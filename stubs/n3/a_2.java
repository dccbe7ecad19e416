// Stand-in for a Glide internal (the served ActiveResources keeps it private): a weak reference to an active resource.
package n3;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class a_2 extends WeakReference<Object> {
    public a_2(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
