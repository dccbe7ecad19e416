// Stand-in for Firebase Crashlytics (not served here): the step that records an uncaught exception; nothing is sent from this machine.
package s8;

import java.util.concurrent.Callable;

public final class o_2 implements Callable {
    public final q_2 controller;
    public final long time;
    public final Throwable throwable;
    public final Thread thread;
    public final a9.f_2 settings;

    public o_2(q_2 controller, long time, Throwable throwable, Thread thread, a9.f_2 settings) {
        this.controller = controller;
        this.time = time;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        return null;
    }
}
