// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): keeps the events and user properties set; they go nowhere from this machine.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class AnalyticsEventSender {
    public final ArrayList<String> events = new ArrayList<>();
    public final HashMap<String, Object> properties = new HashMap<>();

    public void logError(String origin, String name, Bundle bundle) {
        logEventWithParams(System.currentTimeMillis(), 0L, bundle, origin, name);
    }

    public void setSessionId(long timeNow, Object value, String origin, String name) {
        properties.put(name, value);
    }

    public void logEventWithParams(long timeNow, long elapsedRealtime, Bundle bundle, String origin, String name) {
        events.add(name);
        Log.i("FA", origin + " " + name + " " + bundle);
    }
}
