// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): receives an error event to log.
package query;

import android.os.Bundle;

public interface ResultHandler {
    void logError(String namespace, String eventName, Bundle bundle);
}
