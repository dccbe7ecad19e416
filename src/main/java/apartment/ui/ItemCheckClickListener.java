/*
 * Toggles one suite row on a charge form and keeps the form's selection lists in step. The
 * selected flag of the entry at the stored position in adapter.items sets the direction of the
 * toggle, and the row's radio icon changes to match. Charge types 1 and 2 track ExpenseEntry
 * objects in selectedSuites; every other type tracks suite ids in selectedItems.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;
import android.widget.ImageView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.charge.ChargeFragment3;

public final class ItemCheckClickListener implements View.OnClickListener {
    public final SuitExpenseAdapter adapter;
    public final int position;
    public final ChoiceViewHolder holder;
    public final model.SuitItem item;

    public ItemCheckClickListener(SuitExpenseAdapter adapter, int position,
                                  ChoiceViewHolder holder, model.SuitItem item) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ChoiceViewHolder vh = holder;
        ImageView checkIcon = vh.checkIcon;
        ChargeFragment3.AddExpenseFragment parent = adapter.form;
        ArrayList list = adapter.items;
        int pos = position;

        if (((model.SuitItem) list.get(pos)).selected) {
            ((model.SuitItem) list.get(pos)).selected = false;
            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, checkIcon);
            if (parent.chargeType == 1 || parent.chargeType == 2) {
                for (int index = 0; index < parent.selectedSuites.size(); index++) {
                    // Deselecting blanks every matching entry instead of removing it, so sizes and
                    // indexes stay put. With [A, B], deselecting A leaves an entry with an empty
                    // id and amount, followed by B.
                    if (parent.selectedSuites.get(index).suiteId.equals(item.suiteId)) {
                        parent.selectedSuites.get(index).amount = "";
                        parent.selectedSuites.get(index).suiteId = "";
                    }
                }
            } else {
                for (int index = 0; index < parent.selectedItems.size(); index++) {
                    if (parent.selectedItems.get(index).equals(item.suiteId)) {
                        parent.selectedItems.set(index, "");
                    }
                }
            }
        } else {
            ((model.SuitItem) list.get(pos)).selected = true;
            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, checkIcon);
            if (parent.chargeType == 1 || parent.chargeType == 2) {
                // The new entry takes its suite id from the list entry and its name from the row's
                // current nameText.
                model.ExpenseEntry entry = new model.ExpenseEntry(((model.SuitItem) list.get(pos)).suiteId, vh.nameText.getText().toString());
                parent.selectedSuites.add(entry);
            } else {
                // The id is added without reusing a blanked slot, so deselecting and then
                // reselecting leaves an empty string followed by the id.
                parent.selectedItems.add(item.suiteId);
            }
        }
    }
}
