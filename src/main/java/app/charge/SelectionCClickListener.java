/*
 * Click handler for the suiteParticularText option of the add-expense fragment's suite picker. It
 * highlights suiteParticularText with the filled frame_buttom background and white text and
 * returns the other three options to the gray-bordered style. It shows the
 * expense_array_list_who_special label in brackets as the suite title, sets sectionStep to 4, and
 * rebuilds the suite grid from filterSuites(suiteItemsSelected).
 */
package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;

public final class SelectionCClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment fragment;

    public SelectionCClickListener(ChargeFragment3.AddExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, fragment.suiteParticularText);
        HelperView.setTextColor(fragment, R.color.white, fragment.suiteParticularText);
        fragment.suiteParticularText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.suiteAllText);
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteAllText);
        fragment.suiteAllText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.suiteFullText);
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteFullText);
        fragment.suiteFullText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.suiteEmptyText);
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteEmptyText);
        fragment.suiteEmptyText.setPadding(8, 8, 8, 8);

        HelperView.showAppended(
                new StringBuilder()
                        .append(fragment.getContext().getString(R.string.expense_tv_choos_suite))
                        .append("[ ")
                        .append(fragment.getContext().getString(R.string.expense_array_list_who_special)),
                " ]", fragment.suiteTitleText);
        // Unlike the other two options, itemsJson is set to an empty string for every chargeType.
        fragment.itemsJson = "";

        // Set before the grid is rebuilt on the next line.
        fragment.sectionStep = 4;
        fragment.setupSuiteGrid(fragment.filterSuites(fragment.suiteItemsSelected));
    }
}
