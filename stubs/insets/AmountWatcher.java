// Stand-in for androidx core's WindowInsetsCompat as the coordinator layout reads it (its impl field is private in the served core): the system window top inset.
package insets;

public class AmountWatcher extends androidx.core.view.WindowInsetsCompat {
    public final InsetsImpl impl = new InsetsImpl();
    public int systemWindowInsetTop;

    public AmountWatcher() {
        super((androidx.core.view.WindowInsetsCompat) null);
    }

    @Override
    public int getSystemWindowInsetTop() {
        return systemWindowInsetTop;
    }

    @Override
    public boolean isConsumed() {
        return impl.isConsumed();
    }
}
