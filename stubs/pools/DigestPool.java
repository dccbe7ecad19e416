// Stand-in for Glide's pool of digests (a library internal not served under this name): hands out PooledDigest holders, reset on release.
package pools;

import diskcache.PooledDigest;

import java.util.ArrayDeque;

public class DigestPool {
    private final ArrayDeque<PooledDigest> pool = new ArrayDeque<>();

    public synchronized Object acquire() {
        PooledDigest digest = pool.poll();
        return digest != null ? digest : new PooledDigest();
    }

    public synchronized void release(Object digest) {
        ((PooledDigest) digest).digest.reset();
        pool.offer((PooledDigest) digest);
    }
}
