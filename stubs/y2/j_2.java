// Stand-in for AndroidX WorkManager (not served here): the id of a piece of work.
package y2;

public final class j_2 {
}
