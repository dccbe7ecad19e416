// Stand-in for androidx core's window insets implementation (its field is private in the served core): whether the insets were consumed.
package insets;

public class InsetsImpl {
    public boolean consumed;

    public boolean isConsumed() {
        return consumed;
    }
}
