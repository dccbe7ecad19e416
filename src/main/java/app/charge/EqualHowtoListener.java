/*
 * Handles a tap on the equal how-to option of an AddExpenseFragment. It stores code "1" in the
 * fragment's typeCode and sets the how-to label to the expense_tv_howto heading with the equal
 * text in brackets. It marks the equal radio image as the only checked one.
 */
package app.charge;

import android.view.View;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;

public final class EqualHowtoListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public EqualHowtoListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        String typeCode = "1";
        // The other how-to listeners write "2", "3" and "4" here, so the last option tapped
        // decides the stored code.
        holder.typeCode = typeCode;

        TextView howtoLabel = holder.howtoText;
        StringBuilder builder = new StringBuilder();
        builder.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
        // The closing bracket is passed to showAppended along with the option text, completing the
        // " : [" opened here.
        builder.append(" : [");
        HelperView.showAppended(holder.getContext(), R.string.add_subject_howto_equal, builder, "]", howtoLabel);

        // Setting all four images on every tap keeps exactly one checked, whatever the previous
        // choice was.
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, holder.howtoEqualRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoMetrajRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoPersonRadio);
        HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, holder.howtoParkingRadio);
    }
}
