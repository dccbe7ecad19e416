package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import io.realm.internal.k_2;

/**
 * Selects the first expense-type tab. It restyles all four tabs, sets sectionStep to 1, resets the
 * suite label and itemsJson, then rebuilds the suite grid.
 */
public final class ExpenseTypeClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public ExpenseTypeClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        // Highlight the first tab, grey out the others
        k_2.r(Global.appContext, R.drawable.frame_buttom, holder.typeTab1);
        k_2.q(holder, R.color.white, holder.typeTab1);
        // setPadding takes raw pixels, so 8 is not density-scaled. The padding is reapplied right
        // after each background change.
        holder.typeTab1.setPadding(8, 8, 8, 8);

        k_2.r(Global.appContext, R.drawable.frame_buttom_border_gray, holder.typeTab3);
        k_2.q(holder, R.color.colorAddExpenseImageTitleGray, holder.typeTab3);
        holder.typeTab3.setPadding(8, 8, 8, 8);

        k_2.r(Global.appContext, R.drawable.frame_buttom_border_gray, holder.typeTab2);
        k_2.q(holder, R.color.colorAddExpenseImageTitleGray, holder.typeTab2);
        holder.typeTab2.setPadding(8, 8, 8, 8);

        k_2.r(Global.appContext, R.drawable.frame_buttom_border_gray, holder.typeTab4);
        k_2.q(holder, R.color.colorAddExpenseImageTitleGray, holder.typeTab4);
        holder.typeTab4.setPadding(8, 8, 8, 8);

        holder.sectionStep = 1;

        // Charge types 1 and 2 start with an empty itemsJson, and every other type starts with
        // "[-1]". The label text is the same either way.
        if (holder.chargeType == 1 || holder.chargeType == 2) {
            k_2.o(new StringBuilder().append(holder.l().getString(R.string.expense_tv_choos_suite)).append("[ ").append(holder.l().getString(R.string.expense_array_list_who_mashmol)), " ]", holder.suiteLabel);
            holder.itemsJson = "";
        } else {
            holder.itemsJson = "[-1]";
            k_2.o(new StringBuilder().append(holder.l().getString(R.string.expense_tv_choos_suite)).append("[ ").append(holder.l().getString(R.string.expense_array_list_who_mashmol)), " ]", holder.suiteLabel);
        }

        // Runs last so the grid is rebuilt only after sectionStep and itemsJson hold their new
        // values.
        holder.setupSuiteGrid(holder.filterSuiteItems(holder.suiteItemsSelected));
    }
}
