// Stand-in for the options of a Glide source load (a library internal not served under this name): its cache policy.
package loader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class LoadOptions {
    public final DiskCacheStrategy cachePolicy;

    public LoadOptions(DiskCacheStrategy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }
}
