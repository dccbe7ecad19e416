// Stand-in for Glide's source generator state (a library internal not served under this name): the fetcher it waits on, its callback, key, options and the data parked for the cache.
package loader;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.model.ModelLoader.LoadData;

public class LoadRequest {
    public final LoadCallback callback;
    public final LoadOptions options;
    public Key cacheKey;
    public LoadData currentFetcher;
    public Object result;

    public LoadRequest(LoadCallback callback, LoadOptions options) {
        this.callback = callback;
        this.options = options;
    }
}
