// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): one level of the measurement log; writes to android.util.Log.
package app.callback;

public class LogLevel {
    public void b(String message) {
        android.util.Log.d("Measurement", message);
    }

    public void c(String message, Object value) {
        android.util.Log.d("Measurement", message + ": " + value);
    }

    public void d(String message, Object first, Object second) {
        android.util.Log.d("Measurement", message + ": " + first + ", " + second);
    }
}
