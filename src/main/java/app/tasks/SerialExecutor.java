/*
 * Runs submitted work one item after another on a wrapped ExecutorService. It does this by
 * chaining each new task onto the tail Task, under lock. execute skips the chain and passes the
 * work straight to the executor, without any ordering.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;


/** Manages synchronized submission of tasks to preserve FIFO order. */
public final class SerialExecutor implements Executor {
  public final ExecutorService executor;

  public final Object lock = new Object();

  // Guarded by lock.
  public Task tail = Task.forResult(null);

  public SerialExecutor(ExecutorService executor) {
    this.executor = executor;
  }

  public final Task submit(final Runnable runnable) {
    synchronized (lock) {
      // Each step waits for the previous tail to finish before starting. The lock keeps two
      // submitters from chaining onto the same tail, which would let both steps run at once.
      tail = tail.continueWithTask(executor, new ChainStep(22, runnable));
      return tail;
    }
  }

  public final Task submitCallable(final Callable callable) {
    synchronized (lock) {
      tail = tail.continueWithTask(executor, new ChainStep(21, callable));
      return tail;
    }
  }

  @Override
  public final void execute(Runnable r) {
    executor.execute(r);
  }
}
