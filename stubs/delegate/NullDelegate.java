// Stand-in for a library's empty delegate (library internals merged into app.dispatch.CallbackDispatcher, not served here): one shared instance.
package delegate;

public final class NullDelegate implements Delegate {
    public static final NullDelegate NONE = new NullDelegate();

    private NullDelegate() {
    }
}
