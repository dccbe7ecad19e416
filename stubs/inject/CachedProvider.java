// Stand-in for a dependency-injection provider that builds its value once (library internals, not served).
package inject;

public abstract class CachedProvider implements ValueProvider {
    private Object value;
    private boolean built;

    protected abstract Object create();

    @Override
    public synchronized Object get() {
        if (!built) {
            value = create();
            built = true;
        }
        return value;
    }
}
