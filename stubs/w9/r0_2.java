// Stand-in for a dependency-injection provider of Firebase internals (not served here): a provided value.
package w9;

public class r0_2 {
}
