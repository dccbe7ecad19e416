// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement eligibility settings.
package app.callback;

public class t4_2 {
    public int eligibility;
    public int version;

    public void n() {
    }

    public int M() {
        return eligibility;
    }

    public int a0() {
        return version;
    }

    public boolean U(String packageName, String value) {
        return false;
    }
}
