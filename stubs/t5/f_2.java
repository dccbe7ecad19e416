// Stand-in for Google Play services API options (not served here): the options of an API client; none are read.
package t5;

public final class f_2 {
}
