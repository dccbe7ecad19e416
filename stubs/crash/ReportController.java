// Stand-in for Firebase Crashlytics' report controller (not served; crash reporting is not rebuilt here): no report is
// kept or sent, so each task it hands out is already complete.
package crash;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public class ReportController {
    public final Dispatcher dispatcher = new Dispatcher();
    public final Worker backgroundWorker = new Worker();

    public static Task sendPendingReports(ReportController controller) {
        return Task.forResult(null);
    }

    public static class Dispatcher {
        public Task dispatch(Object report, Executor executor) {
            return Task.forResult(null);
        }
    }

    public static class Worker {
        public final Executor executor = Runnable::run;
    }
}
