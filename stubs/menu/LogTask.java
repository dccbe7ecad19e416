// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): one analytics event waiting to be logged; the events go nowhere from this machine, so running it only writes the event to the platform log.
package menu;

import android.os.Bundle;
import android.util.Log;

public final class LogTask implements Runnable {
    public final Object origin;
    public final String eventName;
    public final String eventId;
    public final Bundle params;
    public final int kind;

    public LogTask(Object origin, String eventName, String eventId, Bundle params, int kind) {
        this.origin = origin;
        this.eventName = eventName;
        this.eventId = eventId;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("FA", "Logging event " + eventName + " " + eventId + " " + params);
    }
}
