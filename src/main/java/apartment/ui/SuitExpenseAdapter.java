/*
 * Fills a RecyclerView of SuitItem rows for the expense form, showing each row's title, a price
 * chosen by the form's charge type, and a check icon. The mode field decides selection. Modes 1 to
 * 3 select every row, rows with status "1" or rows with status "0", lock the icon, and for charge
 * types 1 and 2 record entries in selectedSuites during binding. Mode 4 leaves the icon enabled
 * and shows the item's own selected flag. Each bind attaches an ItemCheckClickListener with the
 * row's position, holder and item.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.charge.ChargeFragment3;
import model.ExpenseEntry;
import model.SuitItem;
import util.AppUtils;
import views.LayoutInflater2;

/**
 * Binds SuitItem rows for the expense form. In modes 1 to 3 it also appends an ExpenseEntry to the
 * form's selectedSuites as each selected row is bound. The form field must be set before the first bind.
 */
public final class SuitExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selection mode read on each bind: 1 selects every row, 2 rows with status "1", 3 rows with
     * status "0", and 4 leaves selection to the user. Any other value skips selection handling, so
     * the check icon keeps whatever image and enabled state the recycled holder had.
     */
    public int mode;
    public ChargeFragment3.AddExpenseFragment form;
    /**
     * SuitItem rows read by position. It must be non-null because getItemCount returns its size.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChoiceViewHolder viewHolder = (ChoiceViewHolder) holder;
        TextView labelTv = viewHolder.detailText;
        TextView nameTv = viewHolder.nameText;
        ImageView check = viewHolder.checkIcon;
        SuitItem suit = (SuitItem) this.items.get(position);
        this.items.size();

        ChargeFragment3.AddExpenseFragment frag = this.form;
        // chargeType and selectedSuites are read from the form on every bind, so a change in the
        // form applies to rows bound afterwards.
        int expenseType = frag.chargeType;
        ArrayList selectedSuites = frag.selectedSuites;

        // With chargeType 1, every row shows the same suiteAmount. With chargeType 2, a row shows
        // firstLabel when expenseValue parses to 1 and secondLabel otherwise. Any other type
        // removes the price view with GONE.
        if (expenseType == 1) {
            nameTv.setVisibility(View.VISIBLE);
            nameTv.setText("" + frag.suiteAmount);
        } else if (expenseType == 2) {
            // A null expenseValue is treated as the empty string before AppUtils.parseAmount. Only
            // a parsed value of exactly 1 picks firstLabel.
            String expenseValue = frag.expenseValue;
            if (expenseValue == null) {
                expenseValue = "";
            }
            int numericValue = AppUtils.parseAmount(expenseValue);
            nameTv.setVisibility(View.VISIBLE);
            nameTv.setText(numericValue == 1 ? suit.firstLabel : suit.secondLabel);
        } else {
            nameTv.setVisibility(View.GONE);
        }

        // Modes 1 to 3 append on every bind of a selected row, so a row that is bound again, for example after
        // scrolling back, adds another entry with the same id.
        int mode = this.mode;
        switch (mode) {
            case 1:
                // With chargeType 1, the entry label is the text just shown in nameTv, which is
                // the suiteAmount. With chargeType 2, the same label choice is recomputed from the
                // item. Any other charge type adds no entry but still selects the row.
                int expenseTypeVal = frag.chargeType;
                if (expenseTypeVal == 1) {
                    selectedSuites.add(new ExpenseEntry(((SuitItem) this.items.get(position)).suiteId, nameTv.getText().toString()));
                } else if (expenseTypeVal == 2) {
                    String expenseValue = frag.expenseValue;
                    if (expenseValue == null) {
                        expenseValue = "";
                    }
                    int valueType = AppUtils.parseAmount(expenseValue);
                    ExpenseEntry entry = new ExpenseEntry(
                            ((SuitItem) this.items.get(position)).suiteId,
                            valueType == 1 ? ((SuitItem) this.items.get(position)).firstLabel : ((SuitItem) this.items.get(position)).secondLabel);
                    selectedSuites.add(entry);
                }
                // selected is set just before the check, so mode 1 always shows the checked image.
                // The icon is disabled so the user cannot clear it.
                suit.selected = true;
                check.setEnabled(false);
                if (suit.selected) {
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, check);
                } else {
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, check);
                }
                break;
            case 2:
                int expenseTypeVal2 = frag.chargeType;
                // suit.status is compared as a string, so it must be non-null; mode 3 does the
                // same with "0".
                if (suit.status.equals("1") && expenseTypeVal2 == 1) {
                    selectedSuites.add(new ExpenseEntry(((SuitItem) this.items.get(position)).suiteId, nameTv.getText().toString()));
                } else if (suit.status.equals("1") && expenseTypeVal2 == 2) {
                    String expenseValue = frag.expenseValue;
                    if (expenseValue == null) {
                        expenseValue = "";
                    }
                    int valueType = AppUtils.parseAmount(expenseValue);
                    ExpenseEntry entry = new ExpenseEntry(
                            ((SuitItem) this.items.get(position)).suiteId,
                            valueType == 1 ? ((SuitItem) this.items.get(position)).firstLabel : ((SuitItem) this.items.get(position)).secondLabel);
                    selectedSuites.add(entry);
                }
                // An entry has already been added here only when the status selects the row.
                if (suit.status.equals("1")) {
                    suit.selected = true;
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, check);
                } else {
                    suit.selected = false;
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, check);
                }
                // The icon is disabled in modes 2 and 3 whatever the status, so selection there
                // comes only from the data.
                check.setEnabled(false);
                break;
            case 3:
                int expenseTypeVal3 = frag.chargeType;
                if (suit.status.equals("0") && expenseTypeVal3 == 1) {
                    selectedSuites.add(new ExpenseEntry(((SuitItem) this.items.get(position)).suiteId, nameTv.getText().toString()));
                } else if (suit.status.equals("0") && expenseTypeVal3 == 2) {
                    String expenseValue = frag.expenseValue;
                    if (expenseValue == null) {
                        expenseValue = "";
                    }
                    int valueType = AppUtils.parseAmount(expenseValue);
                    ExpenseEntry entry = new ExpenseEntry(
                            ((SuitItem) this.items.get(position)).suiteId,
                            valueType == 1 ? ((SuitItem) this.items.get(position)).firstLabel : ((SuitItem) this.items.get(position)).secondLabel);
                    selectedSuites.add(entry);
                }
                if (suit.status.equals("0")) {
                    suit.selected = true;
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, check);
                } else {
                    suit.selected = false;
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, check);
                }
                check.setEnabled(false);
                break;
            case 4:
                int expenseTypeVal4 = frag.chargeType;
                // Mode 4 adds no entry during binding. With a charge type other than 1 or 2, it
                // also clears the row's selected flag, so such rows always show unchecked.
                if (expenseTypeVal4 != 1 && expenseTypeVal4 != 2) {
                    suit.selected = false;
                }
                if (suit.selected) {
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, check);
                } else {
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, check);
                }
                // Only mode 4 enables the icon, so taps reach the listener set below. In modes 1
                // to 3 the disabled icon does not fire clicks.
                check.setEnabled(true);
                break;
        }
        // An empty title shows noName through HelperView.setText; a null title would throw here.
        if (suit.title.equals("")) {
            HelperView.setText(Global.appContext, R.string.noName, labelTv);
        } else {
            labelTv.setText(suit.title);
        }
        // The listener keeps the position from this bind together with the holder and the item.
        ItemCheckClickListener clickListener = new ItemCheckClickListener(this, position, viewHolder, suit);
        check.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout, inflated unattached because RecyclerView adds item views to
        // parent itself, and viewType is ignored.
        View view = LayoutInflater2.inflate(parent, R.layout.view_suit_expense, parent, false);
        ChoiceViewHolder suitExpenseViewHolder = new ChoiceViewHolder(view);
        suitExpenseViewHolder.detailText = (TextView) view.findViewById(R.id.view_suite_expense_tv_title);
        suitExpenseViewHolder.nameText = (TextView) view.findViewById(R.id.view_suite_expense_tv_price);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.view_suite_expense_rel_main);
        suitExpenseViewHolder.checkIcon = (ImageView) view.findViewById(R.id.view_suite_expense_img);

        return suitExpenseViewHolder;
    }
}
