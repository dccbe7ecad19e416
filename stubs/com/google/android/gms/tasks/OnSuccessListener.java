// Stand-in for Google Play services Tasks (not served here): handed the result of a successful Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
