// Part of the AndroidX WorkManager stand-in (not served here): a constraint controller over one state tracker.
package constraints;

import trackers.StateTracker;

public class ConstraintWatcher {
    public final StateTracker tracker;

    public ConstraintWatcher(StateTracker tracker) {
        this.tracker = tracker;
    }
}
