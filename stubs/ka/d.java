// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the app-backgrounded event.
package ka;

public class d {
    public Object r;
    public long q;
    public long p;
}
