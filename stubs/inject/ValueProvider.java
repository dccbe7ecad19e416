// Stand-in for a dependency-injection provider (library internals, not served): hands out a value.
package inject;

public interface ValueProvider {
    Object get();
}
