// Stand-in for a Firebase internal (not served here): the continuation of TaskRace (kind 5). The first task to succeed sets the shared result; a failure sets it only when the other task has already finished.
package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskResultCallback implements Continuation {
    public final TaskCompletionSource result;
    public final AtomicBoolean finished;
    public final Object tokenSource;
    public final int kind;

    public TaskResultCallback(TaskCompletionSource result, AtomicBoolean finished, Object tokenSource, int kind) {
        this.result = result;
        this.finished = finished;
        this.tokenSource = tokenSource;
        this.kind = kind;
    }

    @Override
    public Task then(Task task) {
        if (task.isSuccessful()) {
            result.trySetResult(task.getResult());
        } else if (finished.getAndSet(true)) {
            result.trySetException(task.getException());
        }
        return Task.forResult(null);
    }
}
