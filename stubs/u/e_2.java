// Stand-in for the Kotlin standard library checks (not on the class path here): a builder that starts with a text.
package u;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
