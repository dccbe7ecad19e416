// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a stored long setting.
package app.callback;

public class e1_2 {
    public long value;

    public long a() {
        return value;
    }

    public void b(long value) {
        this.value = value;
    }
}
