/*
 * Handles a tap on the person how-to option of an AddExpenseFragment. It stores code "2" in
 * typeCode and sets the how-to label to the expense_tv_howto heading followed by the
 * add_subject_howto_persion text in brackets. It leaves only the person radio image checked.
 */
package app.charge;

import android.view.View;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;

public final class PersonHowtoListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public PersonHowtoListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        String typeCode = "2";
        // The equal, parking and metraj listeners write "1", "3" and "4" into the same field, so
        // only the latest choice is kept.
        holder.typeCode = typeCode;

        TextView howtoLabel = holder.howtoText;
        StringBuilder builder = new StringBuilder();
        builder.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
        // The bracket opened here is closed by the "]" handed to showAppended.
        builder.append(" : [");
        HelperView.showAppended(holder.getContext(), R.string.add_subject_howto_persion, builder, "]", howtoLabel);

        // Every tap sets all four radio images, so exactly one shows checked.
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, holder.howtoPersonRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoMetrajRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoParkingRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoEqualRadio);
    }
}
