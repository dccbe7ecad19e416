// Stand-in for the options of a Glide source load (a library internal not served under this name): its cache policy.
package loader;

public class LoadOptions {
    public final ImageCacheConfig cachePolicy;

    public LoadOptions(ImageCacheConfig cachePolicy) {
        this.cachePolicy = cachePolicy;
    }
}
