// Stand-in for Google Play services (not served here): the extras of an API client.
package s5;

public final class d {
}
