// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a monitor that can be cancelled.
package l6;

public class o_2 {
    public boolean cancelled;

    public void c() {
        cancelled = true;
    }
}
