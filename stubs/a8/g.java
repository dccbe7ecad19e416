// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a holder of the lifecycle tracker.
package a8;

public class g {
    public Object q;
}
