// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): a stored boolean setting.
package app.callback;

public class FlagSetting {
    public boolean value;

    public void b(boolean value) {
        this.value = value;
    }
}
