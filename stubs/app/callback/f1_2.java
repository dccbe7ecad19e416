// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement settings store.
package app.callback;

public class f1_2 {
    public final FlagSetting G = new FlagSetting();
}
