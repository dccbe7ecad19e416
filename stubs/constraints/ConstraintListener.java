// Part of the AndroidX WorkManager stand-in (not served here): a listener of a constraint state.
package constraints;

public interface ConstraintListener {
    void onConstraintChanged(Object state);
}
