// Stand-in for a dependency-injection provider of Firebase internals (not served here): a provider of a value.
package y9;

public interface c_2 {
    Object get();
}
