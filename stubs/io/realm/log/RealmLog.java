// Stand-in for Realm's io.realm.log.RealmLog (Realm's native library does not load here).
package io.realm.log;

import android.util.Log;

public final class RealmLog {

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d("REALM_JAVA", String.format(message, args));
    }
}
