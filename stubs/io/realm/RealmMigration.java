// Stand-in for Realm's io.realm.RealmMigration (Realm's native library does not load here). The in-memory store starts empty in each process, so no stored schema is ever older than the configured one.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
