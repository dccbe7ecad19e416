// Part of the AndroidX WorkManager stand-in (not served here): a tracker of a device state with its listeners; tracking stops when the last listener goes.
package trackers;

import constraints.ConstraintListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class StateTracker {
    public final Object lock = new Object();
    public final Set<ConstraintListener> listeners = new LinkedHashSet<>();
    public boolean tracking;

    public void stopTracking() {
        tracking = false;
    }
}
