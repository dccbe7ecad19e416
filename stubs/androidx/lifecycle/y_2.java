// Stand-in for AndroidX LiveData internals (the served LiveData keeps them private): the value posted to the main thread.
package androidx.lifecycle;

public class y_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public Object f = k;
    public Object value;

    public void f(Object value) {
        this.value = value;
    }
}
