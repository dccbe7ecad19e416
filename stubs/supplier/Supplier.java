// Stand-in for the Google datatransport value provider (not served here).
package supplier;

public interface Supplier {
    Object get();
}
