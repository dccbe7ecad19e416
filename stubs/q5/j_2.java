// Stand-in for Firebase Instance ID / Crashlytics wiring (not served here): the holder of the report controller (q).
package q5;

public class j_2 {
    public s8.q_2 q;
}
