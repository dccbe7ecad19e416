// Stand-in for Google Play services (not served here): argument checks.
package u5;

public final class y_2 {
    private y_2() {
    }

    public static <T> T g(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
