// Stand-in for a dependency-injection provider of Firebase internals (not served here): a wrapper of a provided value.
package w9;

public class h0_2 {
    public final r0_2 value;

    public h0_2(r0_2 value) {
        this.value = value;
    }
}
