package listeners;

import android.os.Bundle;

/**
 * Told of an analytics event to log: its name, id and parameters.
 */
public interface LogListener {
    void logEvent(String eventName, String eventId, Bundle params);
}
