// Stand-in for Google Play services Tasks (not served here): a task that is already complete, which hands its result to the listeners added to it.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    private Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (isSuccessful()) {
            listener.onSuccess(result);
        }
        return this;
    }

    // The next task from the result; a failed task is handed on as it is.
    public <R> Task<R> onSuccessTask(java.util.concurrent.Executor executor, SuccessContinuation<T, R> continuation) {
        if (!isSuccessful()) {
            return forException(exception);
        }
        return continuation.then(result);
    }

    // The next task, made from this finished one by the continuation (at once: this stand-in's tasks are finished when made)
    public <R> Task<R> continueWithTask(java.util.concurrent.Executor executor, Continuation<T, Task<R>> continuation) {
        return continuation.then(this);
    }
}
