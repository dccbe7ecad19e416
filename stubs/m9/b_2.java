// Stand-in for a dependency-injection provider of Firebase internals (not served here): a factory.
package m9;

public class b_2 {
}
