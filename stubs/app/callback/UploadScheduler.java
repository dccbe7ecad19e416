// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): schedules the next upload after a delay.
package app.callback;

public class UploadScheduler {
    public long delay = -1L;

    public void s(long delay) {
        this.delay = delay;
    }
}
