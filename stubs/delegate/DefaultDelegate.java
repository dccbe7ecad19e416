// Stand-in for a library's default delegate (library internals merged into app.dispatch.CallbackDispatcher, not served here).
package delegate;

public class DefaultDelegate implements Delegate {
}
