// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): owns the measurement service.
package measurement;

import android.os.Looper;

public class MeasurementCore {
    public MeasurementImpl core;

    public void ensureInitialized() {
        if (core == null) {
            core = new MeasurementImpl();
        }
    }

    public void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
