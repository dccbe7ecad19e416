// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a consent status.
package measurement;

public enum Status {
    UNINITIALIZED, DENIED, GRANTED
}
