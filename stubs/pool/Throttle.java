// Stand-in for okhttp 4's connection pool (kotlin okhttp, not served here): keeps the idle limits it is built with.
package pool;

import id.Durations;

public class Throttle {
    public final int maxIdleConnections;
    public final long keepAliveMillis;

    public Throttle(Durations durations) {
        this.maxIdleConnections = durations.maxIdleConnections;
        this.keepAliveMillis = durations.keepAliveMillis;
    }
}
