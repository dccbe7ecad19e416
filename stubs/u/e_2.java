// Stand-in for a string-building helper that the code shrinker generated for the decompiled library copies: a builder that starts with a text.
package u;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
