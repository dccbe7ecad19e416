// Stand-in for an encoder's index consumer (library internals, not served): takes the indices one by one.
package encoding;

public interface IndexConsumer {
    void appendItem(IndexSource source, int value);
}
