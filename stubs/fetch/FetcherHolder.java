// Stand-in for Glide's model loader load data (a library internal not served under this name): the source key and its fetcher.
package fetch;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public class FetcherHolder {
    public final Key key;
    public final DataFetcher fetcher;

    public FetcherHolder(Key key, DataFetcher fetcher) {
        this.key = key;
        this.fetcher = fetcher;
    }
}
