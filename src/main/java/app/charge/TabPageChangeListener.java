/*
 * When a page is selected, the index is recorded in tabPosition and that page's tab fragment is
 * told to show allItems for page 0 and notPaidItems for any other page. Scroll callbacks are
 * ignored.
 */
package app.charge;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ChargeFragment3.ExpensesListFragment pagerFragment;

    public TabPageChangeListener(ChargeFragment3.ExpensesListFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }


    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int pos) {
        pagerFragment.tabPosition = pos;
        // The cast requires every page in pagerAdapter to be an ExpensesTabFragment.
        ChargeFragment3.ExpensesTabFragment tabFragment = (ChargeFragment3.ExpensesTabFragment) pagerFragment.pagerAdapter.getItem(pos);
        tabFragment.setupList(pagerFragment.tabPosition == 0 ? tabFragment.allItems : tabFragment.notPaidItems);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
