// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement configuration.
package l6;

public class g {
    public String q;
    public Object r;

    public boolean D() {
        return false;
    }

    public boolean z(String packageName, app.callback.f0_2 flag) {
        return Boolean.TRUE.equals(flag.a(null));
    }

    public long w(String packageName, app.callback.f0_2 flag) {
        return (Long) flag.a(null);
    }
}
