// Stand-in for androidx core's WindowInsetsCompat as the coordinator layout reads it (its impl field is private in the served core): the system window top inset.
package insets;

public class AmountWatcher {
    public final InsetsImpl impl = new InsetsImpl();
    public int systemWindowInsetTop;

    public int getSystemWindowInsetTop() {
        return systemWindowInsetTop;
    }
}
