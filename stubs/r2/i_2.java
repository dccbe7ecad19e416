// Stand-in for AndroidX WorkManager (not served here): the token of one started piece of work.
package r2;

public final class i_2 {
}
