/*
 * Handles a tap on the first suite tab (suiteAllText) of AddExpenseFragment. It gives that tab the
 * frame_buttom background and white text, greys the full, empty and particular tabs, and sets
 * sectionStep to 1. It then rewrites the suite title and itemsJson according to chargeType and
 * rebuilds the suite grid from filterSuites applied to suiteItemsSelected.
 */
package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;

public final class ExpenseTypeClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public ExpenseTypeClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        // Highlight the first tab, grey out the others
        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, holder.suiteAllText);
        HelperView.setTextColor(holder, R.color.white, holder.suiteAllText);
        // All four tabs get the same 8-pixel padding on every tap, whichever tab was active
        // before.
        holder.suiteAllText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, holder.suiteFullText);
        HelperView.setTextColor(holder, R.color.colorAddExpenseImageTitleGray, holder.suiteFullText);
        holder.suiteFullText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, holder.suiteEmptyText);
        HelperView.setTextColor(holder, R.color.colorAddExpenseImageTitleGray, holder.suiteEmptyText);
        holder.suiteEmptyText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, holder.suiteParticularText);
        HelperView.setTextColor(holder, R.color.colorAddExpenseImageTitleGray, holder.suiteParticularText);
        holder.suiteParticularText.setPadding(8, 8, 8, 8);

        // Marks the first tab as the current section step.
        holder.sectionStep = 1;

        // chargeType 1 or 2 clears itemsJson to an empty string, and any other value sets it to
        // "[-1]"; the title text is built the same way in both branches.
        if (holder.chargeType == 1 || holder.chargeType == 2) {
            HelperView.showAppended(new StringBuilder().append(holder.getContext().getString(R.string.expense_tv_choos_suite)).append("[ ").append(holder.getContext().getString(R.string.expense_array_list_who_mashmol)), " ]", holder.suiteTitleText);
            holder.itemsJson = "";
        } else {
            holder.itemsJson = "[-1]";
            HelperView.showAppended(new StringBuilder().append(holder.getContext().getString(R.string.expense_tv_choos_suite)).append("[ ").append(holder.getContext().getString(R.string.expense_array_list_who_mashmol)), " ]", holder.suiteTitleText);
        }

        // Called last, after sectionStep and itemsJson are updated, so the rebuilt grid follows
        // this tap's state.
        holder.setupSuiteGrid(holder.filterSuites(holder.suiteItemsSelected));
    }
}
