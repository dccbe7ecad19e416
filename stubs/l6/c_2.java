// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a part of the upload controller.
package l6;

public class c_2 {
    public c_2(app.callback.m4_2 controller) {
    }

    public void q() {
    }
}
