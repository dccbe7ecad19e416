// Stand-in for the Kotlin standard library checks (not on the class path here): null checks of arguments and values.
package fc;

public final class h_2 {
    private h_2() {
    }

    public static void e(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void b(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
