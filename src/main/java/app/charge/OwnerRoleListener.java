/*
 * Selects the malek role on AddExpenseFragment. It checks the malek radio image and unchecks
 * saken, and sets the role label to the role heading with the malek text in brackets. It then
 * stores "2" in expenseValue and calls requestData("getSuite").
 */
package app.charge;

import android.view.View;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;

public final class OwnerRoleListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public OwnerRoleListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, holder.roleMalekRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.roleSakenRadio);

        TextView roleLabelView = holder.roleView;
        StringBuilder labelBuilder = new StringBuilder();
        labelBuilder.append(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek));
        labelBuilder.append(" [");
        HelperView.showAppended(holder.getContext(), R.string.add_subject_role_malek, labelBuilder, " ]", roleLabelView);

        // Set before requestData, so anything that request reads from expenseValue already sees
        // "2"; the resident listener uses "1".
        holder.expenseValue = "2";
        holder.requestData("getSuite");
    }
}
