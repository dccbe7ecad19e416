// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the upload controller.
package app.callback;

import java.util.concurrent.atomic.AtomicBoolean;

public class m4_2 {
    public h1_2 y;
    public l6.n_2 q;
    public l1_2 o = new l1_2();
    public q3_2 w;
    public l6.c_2 t;
    public a1_2 v;
    public b4_2 s;
    public c1_2 r;
    public int F;
    public int G;
    public final AtomicBoolean A = new AtomicBoolean();
    public final t2_2 worker = new t2_2();
    public final l6.g config = new l6.g();
    public final w0 log = new w0();

    public t2_2 d() {
        return worker;
    }

    public l6.g e0() {
        return config;
    }

    public w0 b() {
        return log;
    }

    public Object f() {
        return new y5.b_2();
    }

    public void N() {
    }

    public static void T(Object part) {
        u5.y_2.g(part);
    }
}
