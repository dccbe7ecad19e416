// Stand-in for the library's thread factory handed to factory.ExecutorFactory (not served under this name): names its threads after the kind and makes them daemons.
package app.callback;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ColorHolder implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public ColorHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "pool-" + kind + "-thread-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
