package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import io.realm.internal.k_2;

/**
 * Marks the fourth option as selected and moves the add-expense form to step 4.
 */
public final class SelectionCClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment fragment;

    public SelectionCClickListener(ChargeFragment3.AddExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        k_2.r(Global.appContext, R.drawable.frame_buttom, fragment.optionFourthText);
        k_2.q(fragment, R.color.white, fragment.optionFourthText);
        fragment.optionFourthText.setPadding(8, 8, 8, 8);

        k_2.r(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.optionFirstText);
        k_2.q(fragment, R.color.colorAddExpenseImageTitleGray, fragment.optionFirstText);
        fragment.optionFirstText.setPadding(8, 8, 8, 8);

        k_2.r(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.optionSecondText);
        k_2.q(fragment, R.color.colorAddExpenseImageTitleGray, fragment.optionSecondText);
        fragment.optionSecondText.setPadding(8, 8, 8, 8);

        k_2.r(Global.appContext, R.drawable.frame_buttom_border_gray, fragment.optionThirdText);
        k_2.q(fragment, R.color.colorAddExpenseImageTitleGray, fragment.optionThirdText);
        fragment.optionThirdText.setPadding(8, 8, 8, 8);

        // Unlike the other option handlers, this one does not check chargeType, so itemsJson is
        // always cleared.
        k_2.o(
                new StringBuilder()
                        .append(fragment.l().getString(R.string.expense_tv_choos_suite))
                        .append("[ ")
                        .append(fragment.l().getString(R.string.expense_array_list_who_special)),
                " ]", fragment.suiteLabel);
        fragment.itemsJson = "";

        // The grid below reads the same suiteItemsSelected as the other steps.
        fragment.sectionStep = 4;
        fragment.setupSuiteGrid(fragment.buildSuiteItems(fragment.suiteItemsSelected));
    }
}
