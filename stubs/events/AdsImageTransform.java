// Stand-in for the Google datatransport event store's schema holder (not served here): the store's database name and schema version for a context.
package events;

import android.content.Context;

public class AdsImageTransform {
    public static final int VERSION = 1;
    public final int version;
    public final Context context;
    public final String databaseName;

    public AdsImageTransform(int version, Context context, String databaseName) {
        this.version = version;
        this.context = context;
        this.databaseName = databaseName;
    }
}
