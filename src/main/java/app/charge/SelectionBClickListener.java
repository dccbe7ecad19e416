/*
 * Click handler for the suiteFullText option of the add-expense fragment's suite picker. It
 * highlights suiteFullText with the filled frame_buttom background and white text, and returns the
 * other three options to the gray-bordered style. It then sets sectionStep to 3, chooses itemsJson
 * by chargeType, and shows the expense_array_list_who_mashmol_por label in brackets as the suite
 * title. The last step rebuilds the suite grid from filterSuites(suiteItemsSelected).
 */
package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;

public final class SelectionBClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment fragment;

    public SelectionBClickListener(ChargeFragment3.AddExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, fragment.suiteFullText);
        HelperView.setTextColor(fragment, R.color.white, fragment.suiteFullText);
        fragment.suiteFullText.setPadding(8, 8, 8, 8);

        // These two resets set the drawable through setBackgroundDrawable directly, while the
        // other gray reset uses HelperView.setBackground with the same drawable.
        fragment.suiteAllText.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteAllText);
        fragment.suiteAllText.setPadding(8, 8, 8, 8);

        fragment.suiteEmptyText.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteEmptyText);
        fragment.suiteEmptyText.setPadding(8, 8, 8, 8);

        HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.suiteParticularText);
        HelperView.setTextColor(fragment, R.color.colorAddExpenseImageTitleGray, fragment.suiteParticularText);
        fragment.suiteParticularText.setPadding(8, 8, 8, 8);

        // chargeType 1 or 2 sets itemsJson to an empty string; every other type stores the literal
        // "[-2]", and both branches write the same title.
        fragment.sectionStep = 3;
        if (fragment.chargeType == 1 || fragment.chargeType == 2) {
            HelperView.showAppended(
                    new StringBuilder()
                            .append(fragment.getContext().getString(R.string.expense_tv_choos_suite))
                            .append("[ ")
                            .append(fragment.getContext().getString(R.string.expense_array_list_who_mashmol_por)),
                    " ]", fragment.suiteTitleText);
            fragment.itemsJson = "";
        } else {
            fragment.itemsJson = "[-2]";
            HelperView.showAppended(
                    new StringBuilder()
                            .append(fragment.getContext().getString(R.string.expense_tv_choos_suite))
                            .append("[ ")
                            .append(fragment.getContext().getString(R.string.expense_array_list_who_mashmol_por)),
                    " ]", fragment.suiteTitleText);
        }

        // Rebuilt only after sectionStep and itemsJson are set, from the fragment's current
        // suiteItemsSelected.
        fragment.setupSuiteGrid(fragment.filterSuites(fragment.suiteItemsSelected));
    }
}
