// Stand-in for androidx core's font provider query wrapper (internal, not public in the served core): queries a content provider and closes it.
package callback;

import android.database.Cursor;
import android.net.Uri;

public interface ResultCallback {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
