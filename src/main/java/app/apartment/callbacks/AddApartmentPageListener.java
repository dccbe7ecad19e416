/*
 * Reacts to page changes in one of two pager screens, and the mode given at construction picks
 * which one. With mode 0 the host is the add-tower activity: selecting position 2 hides the shared
 * footer and divider and shows the info fragment's own close and send buttons, and any other page
 * reverses that. Any other mode treats the host as the expenses activity. That branch records the
 * selected tab, fills the page's fragment with slot or list data and builds a toolbar title from
 * the expense or income count. The scroll callbacks and the private helpers have empty bodies.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActExpensesTab;

import app.ui.ExpenseIncomeFragment;
import app.ui.InsertTowerDialog;

import app.persian.PersianEditText;

public final class AddApartmentPageListener implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final AppCompatActivity host;
    public AddApartmentPageListener (AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    private final void scrollStateChangedOnAddTab(int state) {}

    private final void scrollStateChangedOnExpensesTab(int state) {}

    private final void scrolledOnAddTab(int position, float offset) {}

    private final void scrolledOnExpensesTab(int position, float offset) {}

    @Override
    public final void onPageScrollStateChanged(int arg0) {}
    @Override
    public final void onPageSelected(int arg0) {
        switch (mode) {
            case 0:
                // This cast ties mode 0 to ActAddApartmentTab, so any other host class throws
                // ClassCastException here.
                ActAddApartmentTab tab = (ActAddApartmentTab)host;
                tab.infoFragment = (InsertTowerDialog) tab.pagerAdapter.getItem(2);
                if (arg0 == 2) {
                    tab.footerLayout.setVisibility(View.GONE);
                    tab.lineLayout.setVisibility(View.GONE);
                    // Both buttons are checked for null, so a page change before the fragment has
                    // assigned them does not fail. In that case only the footer and divider
                    // change.
                    if (tab.infoFragment.closeButton != null && tab.infoFragment.sendButton != null) {
                        tab.infoFragment.closeButton.setVisibility(View.VISIBLE);
                        tab.infoFragment.sendButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    tab.footerLayout.setVisibility(View.VISIBLE);
                    tab.lineLayout.setVisibility(View.VISIBLE);
                    if (tab.infoFragment.closeButton != null && tab.infoFragment.sendButton != null) {
                        tab.infoFragment.closeButton.setVisibility(View.GONE);
                        tab.infoFragment.sendButton.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                ActExpensesTab expenseTab = (ActExpensesTab)host;
                // The selected position is stored on the activity before the fragment is filled,
                // so other code there can read which tab is active.
                expenseTab.currentTabPosition = arg0;
                ExpenseIncomeFragment currentFragment = (ExpenseIncomeFragment)expenseTab.pagerAdapter.getItem(arg0);
                // Position 0 shows fragmentSlots and any other position shows fragmentList. Both
                // lists are taken from the fragment's activity, which is cast to ActExpensesTab
                // again.
                currentFragment.showItems(arg0 == 0 ? ((ActExpensesTab) currentFragment.getActivity()).fragmentSlots : ((ActExpensesTab) currentFragment.getActivity()).fragmentList);
                StringBuilder title = new StringBuilder();
                title.append(currentFragment.getContext().getString(R.string.expense_title_toolbar) + " ");
                // The count follows the tab: position 0 uses expenseCount and any other position
                // uses incomeCount. For example, 1200 expenses append formatThousands("1200")
                // followed by a space after the toolbar title string.
                title.append(PersianEditText.formatThousands(String.valueOf(arg0 == 0 ? currentFragment.expenseCount : currentFragment.incomeCount)) + " ");
                // The assembled builder is handed to HelperView.showAppended together with the
                // fragment's currency name and date title.
                HelperView.showAppended(title, currentFragment.currencyName, currentFragment.dateTitle);
                break;
        }
    }
    @Override
    public final void onPageScrolled(int arg0, float arg1, int offsetPixels) {}
}
