// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a part of the upload controller.
package app.callback;

public class h1_2 {
    public h1_2(m4_2 controller) {
    }
}
