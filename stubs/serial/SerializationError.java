// Stand-in for kotlinx-serialization's SerializationException (library not in the build) as the decompiled copies in callbacks/ use it: a serialization failure with its message.
package serial;

public class SerializationError extends IllegalArgumentException {
    public SerializationError(String message) {
        super(message);
    }
}
