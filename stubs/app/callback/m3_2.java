// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a task run on the measurement worker.
package app.callback;

public class m3_2 implements Runnable {
    public final o3_2 service;
    public final int kind;

    public m3_2(o3_2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
