// Stand-in for OkHttp 4 task runner internals (okhttp 3 is served, which has none): a runner taking queued tasks.
package id;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public class d {
    public static final Logger i = Logger.getLogger(d.class.getName());
    public final b_2 a;
    public final ArrayDeque<a_2> tasks = new ArrayDeque<>();

    public d(b_2 backend) {
        this.a = backend;
    }

    public a_2 c() {
        return tasks.poll();
    }

    public static void a(d runner, a_2 task) {
        task.body.run();
    }
}
