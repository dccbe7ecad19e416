// Stand-in for Realm's io.realm.internal.SharedRealm (Realm's native library does not load here): a Realm file's tables by name.
// The in-memory Realm stores objects itself and never runs the generated *RealmProxy classes; this holds the members those proxies call, in their plainest form.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class SharedRealm {

    private final String path;
    private final Map<String, Table> tables = new HashMap<>();

    public SharedRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(name);
            tables.put(name, table);
        }
        return table;
    }
}
