// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): writes a log line of the measurement service to the platform log.
package measurement;

import android.util.Log;

import java.util.Map;

public class EventLogger implements EventListener {
    @Override
    public void logEvent(String pluginId, int level, Throwable throwable, byte[] bytes, Map map) {
        Log.println(level, "FA", pluginId + (map == null ? "" : " " + map) + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
    }
}
