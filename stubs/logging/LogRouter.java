// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): routes log lines to the measurement service in callback.
package logging;

public class LogRouter {
    public Object callback;
}
