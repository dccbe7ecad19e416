/*
 * Handles a tap on the parking how-to option of an AddExpenseFragment. It writes code "3" into
 * typeCode and sets the how-to label to the expense_tv_howto heading plus the parking text in
 * brackets. It shows only the parking radio image as checked.
 */
package app.charge;

import android.view.View;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;

public final class ParkingHowtoListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public ParkingHowtoListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        String typeCode = "3";
        // Shares this field with the equal, person and metraj listeners, which write "1", "2" and
        // "4", so the last tap wins.
        holder.typeCode = typeCode;

        TextView howtoLabel = holder.howtoText;
        StringBuilder builder = new StringBuilder();
        builder.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
        // The matching "]" is supplied with the option text in the call below.
        builder.append(" : [");
        HelperView.showAppended(holder.getContext(), R.string.add_subject_howto_parking, builder, "]", howtoLabel);

        // All four images are reset on each tap so only one appears checked.
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, holder.howtoParkingRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoMetrajRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoPersonRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoEqualRadio);
    }
}
