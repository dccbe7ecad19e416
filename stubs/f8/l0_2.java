// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a task holding its service connection.
package f8;

public class l0_2 {
    public Object q;
}
