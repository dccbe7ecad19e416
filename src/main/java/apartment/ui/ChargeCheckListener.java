/*
 * Toggles whether one expense row in a charge list is selected when its check image is tapped. It
 * flips the item's selected flag, adds or removes the item's id in the hosting ActCharge's
 * collections, and swaps the radio icon to match. Each row gets its own listener, built with the
 * adapter, the row position, the holder and an action code. The action code decides whether one id
 * collection or two are kept in step with the flag.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;
import android.widget.ImageView;

import model.ExpenseItem;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

import java.util.List;

public final class ChargeCheckListener implements View.OnClickListener {
    public final int action;
    public final BillingAdapter adapter;
    /**
     * Index into adapter.items, fixed when the listener is built; each tap reads whatever item
     * sits at this index at that moment.
     */
    public final int position;
    public final ChargeViewHolder holder;

    public ChargeCheckListener(BillingAdapter adapter, int position, ChargeViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 keeps both listItems and pendingItems in step; any other value updates only
        // pendingItems and leaves listItems as it is.
        switch (action) {
            case 0:
                ImageView img = holder.photoView;
                // The adapter's context must be an ActCharge or this cast throws
                // ClassCastException.
                ActCharge activity = (ActCharge) adapter.context;
                List items = adapter.items;
                int position = this.position;
                // The current flag decides the direction: a selected item is cleared and its id
                // removed, an unselected one is set and its id added, so two taps return to the
                // starting state.
                if (((ExpenseItem) items.get(position)).selected) {
                    ((ExpenseItem) items.get(position)).selected = false;
                    activity.pendingItems.remove(((ExpenseItem) items.get(position)).id);
                    activity.listItems.remove(((ExpenseItem) items.get(position)).id);
                    // The icon always mirrors the flag just written, so the row and the
                    // collections stay consistent.
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, img);
                } else {
                    ((ExpenseItem) items.get(position)).selected = true;
                    activity.listItems.add(((ExpenseItem) items.get(position)).id);
                    activity.pendingItems.add(((ExpenseItem) items.get(position)).id);
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, img);
                }
                break;
            default:
                ImageView img2 = holder.photoView;
                ActCharge activity2 = (ActCharge) adapter.context;
                List items2 = adapter.items;
                int position2 = this.position;
                if (((ExpenseItem) items2.get(position2)).selected) {
                    ((ExpenseItem) items2.get(position2)).selected = false;
                    activity2.pendingItems.remove(((ExpenseItem) items2.get(position2)).id);
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, img2);
                } else {
                    ((ExpenseItem) items2.get(position2)).selected = true;
                    activity2.pendingItems.add(((ExpenseItem) items2.get(position2)).id);
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, img2);
                }
                break;
        }
    }

}
