// Stand-in for the per-key entry of Glide's disk cache write locker (a library internal not served under this name): the lock and how many threads hold or wait for it.
package diskcache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class LockEntry {
    public final Lock lock = new ReentrantLock();
    public int holders;
}
