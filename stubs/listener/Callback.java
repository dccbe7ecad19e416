// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a measurement event listener of the given kind for its target.
package listener;

public class Callback {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
