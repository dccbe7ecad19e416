// Stand-in for a dependency-injection provider of Firebase internals (not served here): supplies a value.
package y9;

public interface b_2 {
    Object get();
}
