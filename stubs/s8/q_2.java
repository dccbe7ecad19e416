// Stand-in for Firebase Crashlytics (not served here): the report controller: its report files (g_2), their store (m.c), the executor (e.a), the settings (b) and the send decision (q).
package s8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import java.util.concurrent.Executor;

public final class q_2 {
    public static final g r = new g();
    public y8.d g_2;
    public Holder m = new Holder();
    public Exec e = new Exec();
    public y_2 b = new y_2();
    public TaskCompletionSource q = new TaskCompletionSource();

    public static final class Holder {
        public Object c;

        // Hands the report list on; nothing is sent from this machine.
        public void p(Object reports, Executor executor) {
        }
    }

    public static final class Exec {
        public final Worker a = new Worker();
    }

    /** Runs background steps in turn on the calling thread. */
    public static final class Worker implements Executor {
        @Override
        public void execute(Runnable step) {
            step.run();
        }

        public Task b(Callable step) {
            try {
                return Task.forResult(step.call());
            } catch (Exception e) {
                return Task.forException(e);
            }
        }
    }

    // Marks the cached reports as handled.
    public static void a(q_2 controller) {
    }
}
