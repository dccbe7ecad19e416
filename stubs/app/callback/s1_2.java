// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement service and its parts.
package app.callback;

import android.content.Context;

public class s1_2 {
    public Context o;
    public w0 t = new w0();
    public p1_2 u = new p1_2();
    public f1_2 s = new f1_2();
    public l6.g r = new l6.g();
    public t2_2 A = new t2_2();
    public t4_2 w = new t4_2();
    public UploadScheduler I = new UploadScheduler();
    public Object y = new Object();
    public o3_2 helper = new o3_2();

    public o3_2 o() {
        return helper;
    }

    // Checks that a part is set.
    public static void i(Object part) {
        u5.y_2.g(part);
    }

    public static void j(Object part) {
        u5.y_2.g(part);
    }

    public static void k(Object part) {
        u5.y_2.g(part);
    }

    public static void l(Object part) {
        u5.y_2.g(part);
    }
}
