// Part of the AndroidX WorkManager stand-in (not served here): the work database: the ids of the work it keeps and its cancelled ones, changed in transactions.
package storage;

import java.util.LinkedHashSet;
import java.util.Set;

public class WorkStore {
    public final Set<String> work = new LinkedHashSet<>();
    public final Set<String> cancelled = new LinkedHashSet<>();
    public int depth;
    public boolean successful;

    public void beginTransaction() {
        depth++;
        successful = false;
    }

    public void setTransactionSuccessful() {
        successful = true;
    }

    public void endTransaction() {
        depth--;
    }
}
