// Stand-in for a string-building helper that the code shrinker generated for the decompiled library copies: joins texts.
package a2;

public final class a_2 {
    private a_2() {
    }

    public static String p(String first, String second, String third) {
        return first + second + third;
    }

    public static String q(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
