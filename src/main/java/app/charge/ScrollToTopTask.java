/*
 * Scrolls the owner fragment's scrollView back to its top-left position (0, 0) each time it runs.
 */
package app.charge;

public final class ScrollToTopTask implements Runnable {
    public final ChargeFragment3.AddExpenseFragment owner;

    public ScrollToTopTask(ChargeFragment3.AddExpenseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.scrollView.scrollTo(0, 0);
    }
}
