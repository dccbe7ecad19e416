/*
 * Attaches one TaskResultCallback to both input tasks, sharing a completion source and a finished
 * flag. It returns the task of that source, which completes only when the callback sets it.
 */
package app.tasks;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.ChargeInfoListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.TaskResultCallback;

import executors.DirectExecutor;

/**
 * Feeds two tasks into one shared completion source and returns the task of that source.
 */
public abstract class TaskRace {
  public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor(1);

  public static Task race(Task first, Task second) {
    ChargeInfoListener tokenSource = new ChargeInfoListener(12);
    TaskCompletionSource backUp = new TaskCompletionSource();
    AtomicBoolean finished = new AtomicBoolean(false);
    TaskResultCallback callback = new TaskResultCallback(backUp, finished, tokenSource, 5);
    // Both continuations use the same callback, backUp and flag, so either input finishing first
    // can reach the shared source.
    first.continueWithTask(DIRECT_EXECUTOR, callback);
    second.continueWithTask(DIRECT_EXECUTOR, callback);
    return backUp.getTask();
  }
}
