// Stand-in for Realm's io.realm.RealmQuery (Realm's native library does not load here): filters the in-memory
// Realm's objects of one class by their fields. Conditions are joined by AND; or() starts another group of them.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Each condition is a predicate on a field read by reflection, added to the last AND group; an
 * object matches when every condition of any one group holds, and a query with no condition
 * matches all. findAll scans the stored list once, so its results are a snapshot, unlike Realm's
 * live results.
 */
public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<?> source;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(Class<E> clazz, List<?> source) {
        this.clazz = clazz;
        this.source = source;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Field field = Realm.field(clazz, fieldName);
        checkType(field, value);
        return add(object -> same(Realm.get(object, field), value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        if (field.getType().isPrimitive()) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not nullable.");
        }
        return add(object -> Realm.get(object, field) == null);
    }

    public RealmQuery<E> or() {
        if (groups.get(groups.size() - 1).isEmpty()) {
            throw new UnsupportedOperationException("Missing left-hand side of OR");
        }
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        if (groups.get(groups.size() - 1).isEmpty() && groups.size() > 1) {
            throw new UnsupportedOperationException("Missing right-hand side of OR");
        }
        List<E> found = new ArrayList<>();
        for (Object object : source) {
            if (matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        return new RealmResults<>(clazz, found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The largest value of a numeric field among the matches: a Long, or a Double for a decimal field; null when none has one. */
    public Number max(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean decimal = type == double.class || type == Double.class || type == float.class || type == Float.class;
        boolean integer = type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class;
        if (!decimal && !integer) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch - int, float or double expected.");
        }
        Number max = null;
        for (E object : findAll()) {
            Number value = (Number) Realm.get(object, field);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = decimal ? (Number) value.doubleValue() : (Number) value.longValue();
            }
        }
        return max;
    }

    /** The latest value of a Date field among the matches, or null when none has one. */
    public Date maximumDate(String fieldName) {
        Field field = Realm.field(clazz, fieldName);
        if (field.getType() != Date.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch - Date expected.");
        }
        Date max = null;
        for (E object : findAll()) {
            Date value = (Date) Realm.get(object, field);
            if (value != null && (max == null || value.after(max))) {
                max = value;
            }
        }
        return max;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    private boolean matches(Object object) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                if (!condition.test(object)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(stored, value);
    }

    private static void checkType(Field field, Object value) {
        if (value == null) {
            if (field.getType().isPrimitive()) {
                throw new IllegalArgumentException("Field '" + field.getName() + "' is not nullable.");
            }
            return;
        }
        Class<?> type = field.getType();
        boolean fits;
        if (type == String.class || type == Date.class) {
            fits = type.isInstance(value);
        } else if (type == boolean.class || type == Boolean.class) {
            fits = value instanceof Boolean;
        } else {
            fits = value instanceof Number && (type.isPrimitive() || Number.class.isAssignableFrom(type));
        }
        if (!fits) {
            throw new IllegalArgumentException("Field '" + field.getName() + "': type mismatch. Was "
                    + value.getClass().getSimpleName() + ", expected " + type.getSimpleName() + ".");
        }
    }
}
