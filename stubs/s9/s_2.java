// Stand-in for AndroidX WorkManager (not served here): the task executor: p is the serial executor of background work.
package s9;

public final class s_2 {
    public Object p = new w1.t_2();
}
