// Stand-in for Glide's poolable key of its grouped linked map (a library internal not served under this name): offer() hands the key back to its pool.
package linkedmap;

public interface Key {
    void offer();
}
