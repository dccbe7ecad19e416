// Stand-in for Google Play services Tasks (not served here): turns a finished Task into the next result.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task);
}
