// Stand-in for AndroidX WorkManager (not served here): the serial executor: runs each task in turn.
package w1;

import java.util.concurrent.Executor;

public final class t_2 implements Executor {
    @Override
    public synchronized void execute(Runnable task) {
        task.run();
    }
}
