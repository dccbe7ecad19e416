// Stand-in for Realm's io.realm.RealmObject (Realm's native library does not load here): the base of the app's models, kept by the in-memory Realm.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null;
    }
}
