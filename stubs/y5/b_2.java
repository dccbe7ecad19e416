// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the clock.
package y5;

public class b_2 {
}
