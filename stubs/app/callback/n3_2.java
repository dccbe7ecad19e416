// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the service connection holder.
package app.callback;

public class n3_2 {
    public o3_2 c;
}
