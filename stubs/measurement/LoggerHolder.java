// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement service's logger, writing to the platform log.
package measurement;

import android.util.Log;

public class LoggerHolder {
    public final Logger logger = new Logger();

    public static class Logger {
        public void info(String text) {
            Log.i("FA", text);
        }

        public void infoWithValue(String text, Object value) {
            Log.i("FA", text + ": " + value);
        }
    }
}
