// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a part of the upload controller.
package app.callback;

public class a1_2 {
    public a1_2(m4_2 controller, int kind) {
    }

    public void q() {
    }
}
