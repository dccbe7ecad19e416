// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): writes log lines of one level to the platform log, with up to three arguments.
package logs;

import android.util.Log;

public class LogWriter {
    public final int level;

    public LogWriter(int level) {
        this.level = level;
    }

    public void write(String template) {
        Log.println(level, "FA", template);
    }

    public void writeOne(String template, Object first) {
        Log.println(level, "FA", template + " " + first);
    }

    public void writeTwo(String template, Object first, Object second) {
        Log.println(level, "FA", template + " " + first + " " + second);
    }

    public void writeThree(String template, Object first, Object second, Object third) {
        Log.println(level, "FA", template + " " + first + " " + second + " " + third);
    }
}
