// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the upload controller settings.
package app.callback;

public class q3_2 {
    public final e1_2 v = new e1_2();

    public q3_2(m4_2 controller) {
    }

    public void q() {
    }
}
