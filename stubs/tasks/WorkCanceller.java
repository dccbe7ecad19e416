// Part of the AndroidX WorkManager stand-in (not served here): cancels one work by its id.
package tasks;

import workrt.WorkRuntime;

public final class WorkCanceller {
    private WorkCanceller() {
    }

    public static void cancelWork(WorkRuntime runtime, String id) {
        runtime.database.cancelled.add(id);
    }
}
