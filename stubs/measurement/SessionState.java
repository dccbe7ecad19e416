// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the stored session state; a session expires after 30 minutes without activity.
package measurement;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionState {
    public static final long TIMEOUT = TimeUnit.MINUTES.toMillis(30);
    public final AtomicBoolean sessionStarted = new AtomicBoolean();
    public final AtomicLong lastActivity = new AtomicLong();
    public final AtomicLong sessionId = new AtomicLong();
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();

    public boolean isExpired(long timeNow) {
        return timeNow - lastActivity.get() > TIMEOUT;
    }
}
