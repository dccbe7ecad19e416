// Stand-in for Realm's io.realm.RealmFieldType (Realm's native library does not load here): the column types the generated proxies name.
package io.realm;

public enum RealmFieldType {
    INTEGER,
    STRING
}
