// Stand-in for Realm's io.realm.exceptions.RealmException (Realm's native library does not load here).
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
