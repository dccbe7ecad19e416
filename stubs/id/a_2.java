// Part of the stand-in for OkHttp 4 task runner internals (okhttp 3 is served, which has none): a task of a queue.
package id;

public class a_2 {
    public final c_2 c;
    public final Runnable body;

    public a_2(c_2 queue, Runnable body) {
        this.c = queue;
        this.body = body;
    }
}
