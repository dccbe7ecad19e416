// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the measurement log, one LogLevel per level.
package app.callback;

public class w0 {
    public final LogLevel t = new LogLevel();
    public final LogLevel w = new LogLevel();
    public final LogLevel z = new LogLevel();
    public final LogLevel A = new LogLevel();
    public final LogLevel B = new LogLevel();
}
