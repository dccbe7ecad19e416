// Stand-in for Realm's io.realm.RealmObjectSchema (Realm's native library does not load here): one class's field names and types.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps a class's field names in order, each with the type it was given; only a repeated or
 * missing name is refused, while Realm's addField also rejects a type it cannot store.
 */
public class RealmObjectSchema {

    private final String className;
    private final Map<String, Object> fields = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        return this;
    }

    /** A field as a generated proxy declares it; the flags are not kept. */
    RealmObjectSchema add(String fieldName, RealmFieldType fieldType, boolean primary, boolean indexed, boolean required) {
        checkNew(fieldName);
        fields.put(fieldName, fieldType);
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (!hasField(currentFieldName)) {
            throw new IllegalStateException(className + " does not contain field " + currentFieldName);
        }
        checkNew(newFieldName);
        Map<String, Object> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            renamed.put(field.getKey().equals(currentFieldName) ? newFieldName : field.getKey(), field.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        return this;
    }

    private void checkNew(String fieldName) {
        if (hasField(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }
}
