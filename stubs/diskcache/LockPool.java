// Stand-in for the pool of Glide's disk cache write locker entries (a library internal not served under this name): keeps up to 10 released entries for reuse.
package diskcache;

import java.util.ArrayDeque;

public class LockPool {
    private static final int MAX_POOL_SIZE = 10;
    private final ArrayDeque<LockEntry> pool = new ArrayDeque<>();

    public LockPool(int unused) {
    }

    public LockEntry obtain() {
        LockEntry entry;
        synchronized (pool) {
            entry = pool.poll();
        }
        return entry != null ? entry : new LockEntry();
    }

    public void recycle(LockEntry entry) {
        synchronized (pool) {
            if (pool.size() < MAX_POOL_SIZE) {
                pool.offer(entry);
            }
        }
    }
}
