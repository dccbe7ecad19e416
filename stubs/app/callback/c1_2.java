// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the upload runner of the upload controller.
package app.callback;

public class c1_2 {
    public final m4_2 a;

    public c1_2(m4_2 controller) {
        this.a = controller;
    }
}
