// Stand-in for the Kotlin runtime's null checks (kotlin.jvm.internal.Intrinsics) as the decompiled kotlinx-serialization copies in callbacks/ call them: a null where a value is required throws.
package runtime;

public final class Checks {
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValue(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
