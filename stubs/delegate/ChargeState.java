// Stand-in for a library's delegate provider (library internals merged into app.dispatch.CallbackDispatcher, not served here): hands out the delegate for a type.
package delegate;

public interface ChargeState {
    Delegate getDelegate(int type);
}
