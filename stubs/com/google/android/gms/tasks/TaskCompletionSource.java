// Stand-in for Google Play services Tasks (not served here): completes its Task once, with a result or an exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private Task<T> task;

    public Task<T> getTask() {
        return task;
    }

    public boolean trySetResult(T result) {
        if (task != null) {
            return false;
        }
        task = Task.forResult(result);
        return true;
    }

    // Like trySetResult, but a second completion is an error.
    public void setResult(T result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetException(Exception exception) {
        if (task != null) {
            return false;
        }
        task = Task.forException(exception);
        return true;
    }
}
