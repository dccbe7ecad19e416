// Part of the stand-in for OkHttp 4 task runner internals (okhttp 3 is served, which has none): task log lines.
package q2;

public final class d0_2 {
    private d0_2() {
    }

    public static void a(id.a_2 task, id.c_2 queue, String message) {
        id.d.i.fine(queue + " " + message);
    }

    public static String o(long nanos) {
        return (nanos / 1000000L) + " ms";
    }
}
