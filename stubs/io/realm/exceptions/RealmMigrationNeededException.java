// Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (Realm's native library does not load here).
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
