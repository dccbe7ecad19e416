// Stand-in for the library's argument check (not served under this name; Glide's takes its arguments the other way round).
package util;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
