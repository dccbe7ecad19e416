/*
 * Click handler for the suiteEmptyText option of the add-expense fragment's suite picker. It gives
 * suiteEmptyText the filled frame_buttom background with white text and resets suiteAllText,
 * suiteFullText and suiteParticularText to the gray-bordered look. It then records the choice as
 * sectionStep 2 and an itemsJson that depends on chargeType. The suite title shows the
 * expense_array_list_who_mashmol_khali label inside brackets, and the suite grid is rebuilt from
 * filterSuites(suiteItemsSelected).
 */
package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;

public final class SelectionAClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment fragment;

    public SelectionAClickListener(ChargeFragment3.AddExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, fragment.suiteEmptyText);
        HelperView.setTextColor(fragment, R.color.white, fragment.suiteEmptyText);
        // setPadding takes pixels, so each option gets 8 px on every side, not scaled for screen
        // density.
        fragment.suiteEmptyText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.suiteAllText);
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteAllText);
        fragment.suiteAllText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.suiteFullText);
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteFullText);
        fragment.suiteFullText.setPadding(8, 8, 8, 8);


        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.suiteParticularText);
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteParticularText);
        fragment.suiteParticularText.setPadding(8, 8, 8, 8);

        // For chargeType 1 or 2 itemsJson is set to an empty string, and any other type stores the
        // literal "[0]"; the title text is the same in both branches.
        fragment.sectionStep = 2;
        if (fragment.chargeType == 1 || fragment.chargeType == 2) {
            HelperView.showAppended(
                    new StringBuilder()
                            .append(fragment.getContext().getString(R.string.expense_tv_choos_suite))
                            .append("[ ")
                            .append(fragment.getContext().getString(R.string.expense_array_list_who_mashmol_khali)),
                    " ]", fragment.suiteTitleText);
            fragment.itemsJson = "";
        } else {
            fragment.itemsJson = "[0]";
            HelperView.showAppended(
                    new StringBuilder()
                            .append(fragment.getContext().getString(R.string.expense_tv_choos_suite))
                            .append("[ ")
                            .append(fragment.getContext().getString(R.string.expense_array_list_who_mashmol_khali)),
                    " ]", fragment.suiteTitleText);
        }

        // Runs after sectionStep and itemsJson are updated, rebuilding the grid from the
        // fragment's current suiteItemsSelected.
        fragment.setupSuiteGrid(fragment.filterSuites(fragment.suiteItemsSelected));
    }
}
