// Part of the Firebase Analytics stand-in (Google measurement internals, not served here): the second client of a service pair.
package secondary;

public class ClientB {
}
