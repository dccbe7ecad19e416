// Stand-in for Glide's cache key (its updateDiskCacheKey, not reachable under this name): a key that feeds its identity into a digest.
package cache;

import java.security.MessageDigest;

public interface CacheKey {
    void update(MessageDigest digest);
}
