package app.charge;

import p2.f_2;

/**
 * Keeps the expense list in step with the visible tab.
 */
public final class TabPageChangeListener implements f_2 {
    public final ChargeFragment3.ExpensesListFragment pagerFragment;

    public TabPageChangeListener(ChargeFragment3.ExpensesListFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }


    @Override
    public final void a(int state) {
    }

    @Override
    public final void b(int pos) {
        pagerFragment.tabPosition = pos;
        // The cast assumes every adapter page is an ExpenseTabFragment. Position 0 shows allItems,
        // and any other position shows notPaidItems.
        ChargeFragment3.ExpenseTabFragment tabFragment = (ChargeFragment3.ExpenseTabFragment) pagerFragment.pagerAdapter.m(pos);
        tabFragment.setupList(pagerFragment.tabPosition == 0 ? tabFragment.allItems : tabFragment.notPaidItems);
    }

    @Override
    public final void c(int position, float positionOffset) {
    }
}
