// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement worker; runs a task at once.
package app.callback;

public class p1_2 {
    public void x(Runnable task) {
        task.run();
    }
}
