// Stand-in for Google Play services Tasks (not served here): turns the result of a successful Task into the next Task.
package com.google.android.gms.tasks;

public interface SuccessContinuation<T, R> {
    Task<R> then(T result);
}
