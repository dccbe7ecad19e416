// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the upload session timer.
package app.callback;

public class u3_2 {
    public l6.o_2 c = new l6.o_2();

    public void a(boolean first, boolean second, long elapsed) {
    }
}
