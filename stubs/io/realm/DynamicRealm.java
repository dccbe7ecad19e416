// Stand-in for Realm's io.realm.DynamicRealm (Realm's native library does not load here): what a migration is handed.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    public DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
