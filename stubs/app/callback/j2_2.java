// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the task that registers the trigger.
package app.callback;

public class j2_2 implements Runnable {
    public final t2_2 handler;
    public final int kind;

    public j2_2(t2_2 handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
