// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the trigger/event handler of the measurement service.
package app.callback;

public class t2_2 {
    public Object o;
    public l6.o_2 z;

    public void n() {
    }

    public void p() {
    }
}
