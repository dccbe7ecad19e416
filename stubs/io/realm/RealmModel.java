// Stand-in for Realm's io.realm.RealmModel (Realm's native library does not load here): the marker of a model class.
package io.realm;

public interface RealmModel {
}
