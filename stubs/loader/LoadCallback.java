// Stand-in for Glide's fetcher-ready callback of a source load (a library internal not served under this name).
package loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface LoadCallback {
    void onDataFetcherReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource source, Key originalKey);

    void onLoadFailed(Key key, Exception exception, DataFetcher fetcher, DataSource source);

    void setStage(int stage);
}
