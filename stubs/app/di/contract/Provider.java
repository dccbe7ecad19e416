// Stand-in for Firebase's component Provider (com.google.firebase.inject.Provider, not served here) as the decompiled copies in app/di use it: hands out a value; one that has none gives null.
package app.di.contract;

public interface Provider {
    default Object get() {
        return null;
    }
}
