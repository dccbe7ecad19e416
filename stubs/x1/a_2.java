// Stand-in for AndroidX Room (not served here): the lock taken while a database file is opened: a for the threads of this process, b (a lock file) for other processes when asked.
package x1;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import app.gms.holder.MultiTypeHolder;

public final class a_2 {
    private static final Map<String, ReentrantLock> LOCKS = new HashMap<>();
    public final ReentrantLock a;
    public final MultiTypeHolder b;

    public a_2(String fileName, boolean processLock) {
        synchronized (LOCKS) {
            ReentrantLock lock = LOCKS.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                LOCKS.put(fileName, lock);
            }
            a = lock;
        }
        b = processLock ? new MultiTypeHolder(fileName) : null;
    }
}
