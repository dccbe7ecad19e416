// Stand-in for Realm (io.realm.Realm): the served library's native core does not load here, so this keeps each
// configuration's objects in memory, with the members the app calls. Stored objects are copies of what is handed
// in; what queries return are the stored objects themselves, so a setter called inside a transaction changes them.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class Realm extends BaseRealm {

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // As in Realm, one instance per configuration and thread: a transaction begun on one
        // getInstance() result is committed on another.
        Realm realm = INSTANCES.get().computeIfAbsent(configuration.getRealmFileName(), name -> new Realm(configuration));
        realm.openCount++;
        return realm;
    }

    static final ThreadLocal<java.util.Map<String, Realm>> INSTANCES =
            ThreadLocal.withInitial(java.util.HashMap::new);

    public <E> RealmQuery<E> where(Class<E> clazz) {
        // Only a closed instance is refused here, whereas Realm's own check also throws when an
        // instance is used from a thread other than the one that opened it.
        checkIfValid();
        return new RealmQuery<>(clazz, table(clazz));
    }

    public void delete(Class<?> clazz) {
        checkIfInTransaction();
        table(clazz).clear();
    }

    public <E> E copyToRealmOrUpdate(E object) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store(object);
    }

    public <E> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** Adds a copy; an object whose primary key is already stored is refused. */
    public <E> E copyToRealm(E object) {
        checkIfInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKey(object.getClass());
        if (key != null) {
            for (Object stored : table(object.getClass())) {
                if (Objects.equals(get(stored, key), get(object, key))) {
                    Table.throwDuplicatePrimaryKeyException(get(object, key));
                }
            }
        }
        return store(object);
    }

    /** The in-memory Realm keeps objects, not tables: the generated proxies' way in is refused. */
    Table getTable(Class<?> clazz) {
        throw new UnsupportedOperationException("The in-memory Realm has no table for " + clazz.getSimpleName());
    }

    <E> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException("The in-memory Realm makes no proxy for " + clazz.getSimpleName());
    }

    /** Updates the stored object with the same primary key; an object of a class without one is added. */
    public void insertOrUpdate(Collection<?> objects) {
        checkIfInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        for (Object object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
            }
            store(object);
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E store(E object) {
        List<Object> table = table(object.getClass());
        for (Object stored : table) {
            if (stored == object) {
                return object;
            }
        }
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object keyValue = get(object, key);
            for (Object stored : table) {
                if (Objects.equals(get(stored, key), keyValue)) {
                    copyFields(object, stored);
                    return (E) stored;
                }
            }
        }
        E copy = copyOf(object);
        table.add(copy);
        return copy;
    }

    List<Object> table(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The instance fields of a model, its superclasses' included, up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fields are copied by reference, so a list or linked object stays shared between the caller's
     * object and the stored one, whereas Realm copies the whole object graph into its file.
     */
    static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(to, field.get(from));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model class needs a constructor without arguments: " + object.getClass(), e);
        }
    }
}
