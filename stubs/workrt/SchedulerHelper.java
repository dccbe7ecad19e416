// Part of the AndroidX WorkManager stand-in (not served here): hands the work that is left to the schedulers.
package workrt;

import storage.WorkStore;

import java.util.List;

public final class SchedulerHelper {
    private SchedulerHelper() {
    }

    public static int schedule(Object configuration, WorkStore database, List<Object> schedulers) {
        int pending = 0;
        for (String id : database.work) {
            if (!database.cancelled.contains(id)) {
                pending++;
            }
        }
        return schedulers.isEmpty() ? 0 : pending;
    }
}
