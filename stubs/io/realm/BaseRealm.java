// Stand-in for Realm's io.realm.BaseRealm (Realm's native library does not load here): the transaction side of the in-memory Realm.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRealm {

    static Context applicationContext;

    /** Objects stored per configuration file name; every instance opened on one name shares them. */
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();

    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);

    final long threadId = Thread.currentThread().getId();
    final RealmSchema schema = new RealmSchema();
    final RealmConfiguration configuration;
    final Map<Class<?>, List<Object>> tables;
    private Map<Class<?>, List<Object>> undoTables;
    private Map<Object, Object> undoValues;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        synchronized (STORES) {
            Map<Class<?>, List<Object>> store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new HashMap<>();
                STORES.put(configuration.getRealmFileName(), store);
            }
            this.tables = store;
        }
    }

    /** Each getInstance() counts one opening and each close() one closing, as in Realm. */
    int openCount;

    public void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    /** Closes the instance once every getInstance() that returned it has been matched by a close(). */
    public void close() {
        if (openCount > 0 && --openCount == 0) {
            Realm.INSTANCES.get().remove(configuration.getRealmFileName());
        }
    }

    public String getPath() {
        return configuration.getPath();
    }

    public boolean isInTransaction() {
        return undoTables != null;
    }

    public void beginTransaction() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        undoTables = new HashMap<>();
        undoValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> table : tables.entrySet()) {
            undoTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (Object object : table.getValue()) {
                undoValues.put(object, Realm.copyOf(object));
            }
        }
    }

    public void commitTransaction() {
        checkIfInTransaction();
        undoTables = null;
        undoValues = null;
    }

    /** Puts back every object and every field as they stood when the transaction began. */
    public void cancelTransaction() {
        checkIfInTransaction();
        tables.clear();
        tables.putAll(undoTables);
        for (Map.Entry<Object, Object> value : undoValues.entrySet()) {
            Realm.copyFields(value.getValue(), value.getKey());
        }
        undoTables = null;
        undoValues = null;
    }

    void checkIfInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** What a generated proxy reads while it is constructed; the in-memory Realm constructs none. */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private java.util.List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, java.util.List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        Row getRow() {
            return row;
        }

        ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        java.util.List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }
    }
}
