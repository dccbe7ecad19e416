// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a measurement feature flag with its default.
package measurement;

public final class Flags {
    public static final Flags ELAPSED_TIME = new Flags("elapsed_time", true);
    public final String name;
    public final boolean defaultValue;

    public Flags(String name, boolean defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
