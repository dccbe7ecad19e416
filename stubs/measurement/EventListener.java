// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): receives a log line of the measurement service.
package measurement;

import java.util.Map;

public interface EventListener {
    void logEvent(String pluginId, int level, Throwable throwable, byte[] bytes, Map map);
}
