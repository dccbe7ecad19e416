// Stand-in for a library's delegate type (library internals merged into app.dispatch.CallbackDispatcher, not served here).
package delegate;

public interface Delegate {
}
