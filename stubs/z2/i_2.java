// Stand-in for AndroidX WorkManager (not served here): the step that starts one piece of work on the processor.
package z2;

public final class i_2 implements Runnable {
    public final r2.d processor;
    public final r2.i_2 token;
    public final boolean expedited;
    public final int reason;

    public i_2(r2.d processor, r2.i_2 token, boolean expedited, int reason) {
        this.processor = processor;
        this.token = token;
        this.expedited = expedited;
        this.reason = reason;
    }

    @Override
    public void run() {
    }
}
