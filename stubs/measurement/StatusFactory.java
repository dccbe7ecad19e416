// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): reads a consent status from its one-character form ('1' granted, '0' denied).
package measurement;

public final class StatusFactory {
    private StatusFactory() {
    }

    public static Status fromChar(char c) {
        if (c == '1') {
            return Status.GRANTED;
        }
        if (c == '0') {
            return Status.DENIED;
        }
        return Status.UNINITIALIZED;
    }
}
