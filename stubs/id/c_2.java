// Part of the stand-in for OkHttp 4 task runner internals (okhttp 3 is served, which has none): a task queue key.
package id;

public class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
