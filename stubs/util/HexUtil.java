// Stand-in for Glide's hex helpers (library internals not served under this name): the digit table and the shared buffer for a SHA-256 digest, two chars a byte.
package util;

public final class HexUtil {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    public static final char[] BUFFER = new char[64];

    private HexUtil() {
    }
}
