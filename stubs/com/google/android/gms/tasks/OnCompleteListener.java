// Stand-in for Google Play services Tasks (not served here): told when a Task is complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
