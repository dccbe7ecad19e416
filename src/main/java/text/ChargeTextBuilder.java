package text;

/**
 * The app's shared text helper: appends a number and a suffix to a builder and returns the text,
 * e.g. build(5, " واحد", new StringBuilder("تعداد ")) gives "تعداد 5 واحد".
 */
public final class ChargeTextBuilder {

    private ChargeTextBuilder() {
    }

    public static String build(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String build(String value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String withPrefix(String prefix, String value) {
        return prefix + value;
    }

    // the prefix followed by the value's text
    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
