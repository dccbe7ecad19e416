// Stand-in for a dependency-injection provider of Firebase internals (not served here): a value built from a factory.
package w9;

public class l_2 {
    public final m9.b_2 factory;

    public l_2(m9.b_2 factory) {
        this.factory = factory;
    }
}
