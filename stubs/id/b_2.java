// Part of the stand-in for OkHttp 4 task runner internals (okhttp 3 is served, which has none): the backend holding the executor.
package id;

public class b_2 {
    public Object p;

    public b_2(Object executor) {
        this.p = executor;
    }
}
