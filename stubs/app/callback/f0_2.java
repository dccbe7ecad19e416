// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a measurement flag with its default value.
package app.callback;

public class f0_2 {
    public final Object value;

    public f0_2(Object value) {
        this.value = value;
    }

    public Object a(Object override) {
        return override != null ? override : value;
    }
}
