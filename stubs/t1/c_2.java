// Stand-in for AndroidX ProfileInstaller (not served here): told of diagnostics (e) and of the install result (f).
package t1;

public interface c_2 {
    void e();

    void f(int code, Object data);
}
