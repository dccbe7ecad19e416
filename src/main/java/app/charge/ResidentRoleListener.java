/*
 * Selects the saken role on AddExpenseFragment. It checks the saken radio image and unchecks
 * malek, and sets the role label to the role heading with the saken text in brackets. It then
 * stores "1" in expenseValue and calls requestData("getSuite").
 */
package app.charge;

import android.view.View;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;

public final class ResidentRoleListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public ResidentRoleListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, holder.roleSakenRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.roleMalekRadio);

        TextView textView = holder.roleView;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek));
        stringBuilder.append(" [");
        HelperView.showAppended(holder.getContext(), R.string.add_subject_role_saken, stringBuilder, " ]", textView);

        // Stored before requestData starts, so the request sees "1"; the owner listener sets "2"
        // in the same field.
        holder.expenseValue = "1";
        holder.requestData("getSuite");
    }
}
