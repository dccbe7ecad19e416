// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the task that hands a batch to the service.
package app.callback;

public class j3_2 implements Runnable {
    public final o3_2 service;
    public final v4_2 batch;
    public final int kind;

    public j3_2(o3_2 service, v4_2 batch, int kind) {
        this.service = service;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
