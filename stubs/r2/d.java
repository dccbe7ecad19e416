// Stand-in for AndroidX WorkManager (not served here): the processor that runs the work it is handed.
package r2;

public final class d {
}
