// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the first client of a service pair.
package primary;

public class ClientA {
}
