// Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm's native library does not load here): what a generated proxy adds to its model.
// The in-memory Realm stores objects itself and never runs the generated *RealmProxy classes; this holds the members those proxies call, in their plainest form.
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {

    void realm$injectObjectContext();

    ProxyState<?> realmGet$proxyState();

    class CacheData<E> {
        public int minDepth;
        public final E object;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
        }
    }
}
