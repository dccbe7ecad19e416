// Stand-in for an encoder's index source (library internals, not served): what hands out the indices.
package encoding;

public interface IndexSource {
}
