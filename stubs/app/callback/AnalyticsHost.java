// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the analytics host: its measurement service (apiCallback) and the scheduler that runs logging steps in turn.
package app.callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnalyticsHost {
    public ApiCallback2 apiCallback = new ApiCallback2();
    private final ExecutorService scheduler = Executors.newSingleThreadExecutor();

    public ExecutorService getScheduler() {
        return scheduler;
    }
}
