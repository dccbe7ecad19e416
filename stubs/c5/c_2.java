// Stand-in for a dependency-injection provider of Firebase internals (not served here): a component holder: p is its factory.
package c5;

public class c_2 {
    public Object p;
}
