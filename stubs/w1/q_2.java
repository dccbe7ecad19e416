// Stand-in for AndroidX Room (not served here): the journal modes.
package w1;

public enum q_2 {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING
}
