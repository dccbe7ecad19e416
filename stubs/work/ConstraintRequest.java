// Part of the AndroidX WorkManager stand-in (not served here): a request for a network state.
package work;

public class ConstraintRequest {
}
