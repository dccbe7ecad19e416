// Stand-in for okhttp 4's connection pool settings (kotlin okhttp, not served here): 5 idle connections kept 5 minutes.
package id;

import java.util.concurrent.TimeUnit;

public final class Durations {
    public static final Durations DEFAULT = new Durations(5, TimeUnit.MINUTES.toMillis(5));
    public final int maxIdleConnections;
    public final long keepAliveMillis;

    public Durations(int maxIdleConnections, long keepAliveMillis) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveMillis = keepAliveMillis;
    }
}
