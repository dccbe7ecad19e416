// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the lifecycle tracker of the measurement service.
package app.callback;

public class v3 {
    public Object o;
    public boolean r;
    public u3_2 t = new u3_2();

    public void n() {
    }
}
