// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a part of the upload controller.
package app.callback;

public class b4_2 {
    public b4_2(m4_2 controller) {
    }

    public void q() {
    }
}
