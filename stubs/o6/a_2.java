// Stand-in for a Google Play services internal (the wake lock, not served here): a counted wake lock that can be force-released.
package o6;

public class a_2 {
    public final Object a = new Object();
    public int c;
    public String j = "WakeLock";
    public int count;

    public boolean b() {
        return count > 0;
    }

    public void e() {
        if (count > 0) {
            count--;
        }
    }

    public void f() {
        count = 0;
    }
}
