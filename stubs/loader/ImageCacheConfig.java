// Stand-in for Glide's disk cache strategy check (a library internal not served under this name): whether data from a source is kept in the data cache.
package loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageCacheConfig {
    public final DiskCacheStrategy strategy;

    public ImageCacheConfig(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    public boolean shouldCache(DataSource source) {
        return strategy.isDataCacheable(source);
    }
}
