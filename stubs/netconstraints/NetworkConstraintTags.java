// Part of the AndroidX WorkManager stand-in (not served here): the log tag of the network constraints.
package netconstraints;

public final class NetworkConstraintTags {
    public static final String TAG = "NetworkRequestConstraintController";
}
