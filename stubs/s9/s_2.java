// Stand-in for AndroidX WorkManager (not served here): the task executor: p is the serial executor of background work.
package s9;

public final class s_2 {
    public Object p = new w1.t_2();
    // Also the reference watcher of a Glide-like resource cache (j_2 case 23): r is its queue, f(ref) clears a collected reference.
    public Object r = new java.lang.ref.ReferenceQueue<Object>();

    public void f(n3.a_2 reference) {
        reference.clear();
    }
}
