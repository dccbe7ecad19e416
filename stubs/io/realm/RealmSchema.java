// Stand-in for Realm's io.realm.RealmSchema (Realm's native library does not load here): the class schemas by name.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema schema = new RealmObjectSchema(className);
        classes.put(className, schema);
        return schema;
    }

    /** The in-memory Realm keeps objects, not tables, so no model has column indices. */
    ColumnInfo getColumnInfo(Class<?> clazz) {
        throw new UnsupportedOperationException("The in-memory Realm has no column info for " + clazz.getSimpleName());
    }
}
