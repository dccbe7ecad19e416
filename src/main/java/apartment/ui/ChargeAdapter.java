/*
 * Binds two kinds of RecyclerView rows, and the constructor's kind picks which one. Kind 0 shows
 * one invoice card per InvoiceItem2 with its floor, share, residents, parking, area, persons and a
 * summed total. Any other kind shows one editable amount row per SuitItem for an expense form
 * hosted by AddExpenseFragment. onCreateViewHolder inflates the layout and fills the holder fields
 * that onBindViewHolder then reads, so the two switch blocks must stay in step. The public fields
 * host, items, subtotal and total are shared state: kind 0 binds write subtotal and total, while
 * the other kind reads subtotal as the selection mode and total as a flag.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.SharedPreferences;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.persian.PersianEditText;
import app.ui.AddExpenseFragment;
import model.ExpenseEntry;
import model.InvoiceItem2;
import model.SuitItem;
import util.AppUtils;
import views.LayoutInflater2;

public final class ChargeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Either an AppCompatActivity for kind 0 or an AddExpenseFragment for other kinds.
     * onBindViewHolder casts it without checking, so a host of the wrong type throws
     * ClassCastException on the first bind.
     */
    public Object host;
    /**
     * Row models are InvoiceItem2 for kind 0 and SuitItem otherwise. The list must be set before
     * the adapter is asked for its count, since getItemCount dereferences it.
     */
    public ArrayList items;
    /**
     * For kind 0, holds the share value of the last bound row that had one. For other kinds it is
     * read as the selection mode 1 to 4, which decides how each row's radio icon and selectedItems
     * are handled.
     */
    public int subtotal;
    /**
     * For kind 0, holds the sum shown on the last bound card. For other kinds, a value of 5 makes
     * every bound row show its custom price input and amount row.
     */
    public int total;
    /**
     * Fixed at construction: 0 selects the invoice-card branch in each method, and every other
     * value selects the expense-row branch.
     */
    public final int kind;

    public ChargeAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the size of items, so the count is the same whatever the kind.
        switch (this.kind) {
            case 0:
                return items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0:
                {
                    // The holder is the ChargeHolder made by onCreateViewHolder for kind 0, and
                    // its text views are read into locals once.
                    ChargeHolder holder = (ChargeHolder) viewHolder;
                    TextView textView6 = holder.sumView;
                    TextView textView5 = holder.personView;
                    TextView textView4 = holder.areaView;
                    TextView textView3 = holder.parkingView;
                    TextView textView2 = holder.residentView;
                    TextView textView = holder.shareView;
                    TextView textView7 = holder.floorView;
                    TextView textView8 = holder.logoView;
                    androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) this.host;
                    InvoiceItem2 invoiceItem2 = (InvoiceItem2) this.items.get(position);
                    SharedPreferences sharedPreferences = Global.preferences;
                    // The currency suffix appended to amounts comes from the ShPCurrency
                    // preference, with R.string.CToman passed to HelperView.storedString as the
                    // fallback resource.
                    String str = HelperView.storedString(Global.appContext, R.string.CToman, sharedPreferences, "ShPCurrency");
                    // Most fields below follow one pattern: an empty value shows R.string.noName,
                    // and anything else shows the value plus a unit label or currency suffix.
                    if (invoiceItem2.name.equals("")) {
                        HelperView.setText(hostActivity, R.string.noName, textView8);
                    } else {
                        textView8.setText(invoiceItem2.name);
                    }
                    // A floor stored as the literal text null is treated like an empty one and
                    // gets the fixed placeholder text instead of a floor label.
                    if (invoiceItem2.floor.equals("") || invoiceItem2.floor.equals("null")) {
                        textView7.setText("نامشخص");
                    } else {
                        textView7.setText(Global.appContext.getResources().getString(R.string.fragment_invoice_floor) + " " + ((invoiceItem2.floor == null || invoiceItem2.floor.equals("")) ? "نامشخص" : invoiceItem2.floor));
                    }
                    if (invoiceItem2.shareValue.equals("")) {
                        HelperView.setText(hostActivity, R.string.noName, textView);
                    } else {
                        // Share and residents amounts go through PersianEditText.formatThousands
                        // and are followed by the currency suffix with no space, unlike the total.
                        textView.setText(PersianEditText.formatThousands(String.valueOf(invoiceItem2.shareValue)) + str);
                    }
                    if (invoiceItem2.residentsValue.equals("")) {
                        HelperView.setText(hostActivity, R.string.noName, textView2);
                    } else {
                        textView2.setText(PersianEditText.formatThousands(String.valueOf(invoiceItem2.residentsValue)) + str);
                    }
                    if (invoiceItem2.parking.equals("")) {
                        HelperView.setText(hostActivity, R.string.noName, textView3);
                    } else {
                        // Parking, area and persons show the raw value, a space and a localized
                        // unit label, with no number formatting.
                        textView3.setText(invoiceItem2.parking + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_parking));
                    }
                    if (invoiceItem2.area.equals("")) {
                        HelperView.setText(hostActivity, R.string.noName, textView4);
                    } else {
                        textView4.setText(invoiceItem2.area + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_metraj));
                    }
                    if (invoiceItem2.persons.equals("")) {
                        HelperView.setText(hostActivity, R.string.noName, textView5);
                    } else {
                        textView5.setText(invoiceItem2.persons + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_persion));
                    }
                    // The total comes from whichever of shareValue and residentsValue are present.
                    // Example: share 1500 and residents 500 give subtotal 1500 and total 2000.
                    // Share 1500 alone gives 1500 for both. Residents 500 alone gives total 500
                    // and leaves subtotal at whatever an earlier bind stored.
                    if (invoiceItem2.shareValue == null || invoiceItem2.shareValue.equals("") || invoiceItem2.residentsValue == null || invoiceItem2.residentsValue.equals("")) {
                        if ((invoiceItem2.shareValue == null || invoiceItem2.shareValue.equals("")) && invoiceItem2.residentsValue != null && !invoiceItem2.residentsValue.equals("")) {
                            total = AppUtils.toInt(invoiceItem2.residentsValue);
                        } else if ((invoiceItem2.residentsValue == null || invoiceItem2.residentsValue.equals("")) && invoiceItem2.shareValue != null && !invoiceItem2.shareValue.equals("")) {
                            int F = AppUtils.toInt(invoiceItem2.shareValue);
                            subtotal = F;
                            total = F;
                        } else {
                            // With neither value present the total is 0 and subtotal is left
                            // untouched.
                            total = 0;
                        }
                    } else {
                        int F2 = AppUtils.toInt(invoiceItem2.shareValue);
                        subtotal = F2;
                        total = F2 + AppUtils.toInt(invoiceItem2.residentsValue);
                    }
                    // A zero total, including the no-values case, shows R.string.no_rial rather
                    // than a formatted 0.
                    if (total == 0) {
                        HelperView.setText(hostActivity, R.string.no_rial, textView6);
                    } else {
                        textView6.setText(PersianEditText.formatThousands(String.valueOf(total)) + " " + str);
                    }
                    // The manual settlement layout and update icon are always
                    // hidden on these cards.
                    holder.manualSettlementLayout.setVisibility(View.GONE);
                    holder.updateImage.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    // Every other kind binds a SuitItem to an InputViewHolder whose fields come
                    // from the default branch of onCreateViewHolder.
                    InputViewHolder inputViewHolder = (InputViewHolder) viewHolder;
                    AppCompatEditText appCompatEditText = inputViewHolder.inputField;
                    // subtotal is read here as the selection mode, not as an amount. Mode 4 lets
                    // the user toggle rows, while modes 1 to 3 fix the selection from the data.
                    int expenseKind = this.subtotal;
                    ArrayList list = this.items;
                    SuitItem suitItem = (SuitItem) list.get(position);
                    list.size();
                    AddExpenseFragment addExpenseFragment2 = (AddExpenseFragment) this.host;
                    ArrayList suiteItems = addExpenseFragment2.suiteItems;
                    ArrayList selectedItems = addExpenseFragment2.selectedItems;
                    // A recycled holder still carries the InputWatcher from its previous position
                    // under this tag. Removing it before setText keeps that old watcher from
                    // firing for the wrong row and stops watchers piling up on one field.
                    Object previousWatcher = appCompatEditText.getTag(R.id.view_suit_edt_price);
                    if (previousWatcher instanceof TextWatcher) {
                        appCompatEditText.removeTextChangedListener((TextWatcher) previousWatcher);
                    }
                    // Once the fragment's suiteItems list has entries, it is read at the same
                    // position as items, so it must be at least as long. An empty list leaves the
                    // field's current text.
                    if (suiteItems.size() > 0) {
                        appCompatEditText.setText(((ExpenseEntry) addExpenseFragment2.suiteItems.get(position)).amount);
                    }
                    // Mode 4 makes the typed amount read-only.
                    if (expenseKind == 4) {
                        appCompatEditText.setEnabled(false);
                    }
                    TextView txtHint = inputViewHolder.hintText;
                    View llAmount = inputViewHolder.containerLayout;
                    TextView txtTitle = inputViewHolder.titleText;
                    ImageView imgIcon = inputViewHolder.iconImage;
                    // The new watcher is added only after setText, so restoring the stored amount
                    // does not trigger it. It is tagged so the next bind of this view can remove
                    // it.
                    InputWatcher inputWatcher = new InputWatcher(this, position, suitItem);
                    appCompatEditText.addTextChangedListener(inputWatcher);
                    appCompatEditText.setTag(R.id.view_suit_edt_price, inputWatcher);
                    // divisionType is the fragment's own expenseKind field, separate from this
                    // adapter's mode held in subtotal and the local named expenseKind.
                    int divisionType = addExpenseFragment2.expenseKind;
                    // divisionType 1 shows the same share value on every row. Type 2 shows the
                    // suite's primary amount when howtoType parses to 1 and the secondary amount
                    // otherwise. Any other type hides the amount row.
                    if (divisionType == 1) {
                        llAmount.setVisibility(View.VISIBLE);
                        txtTitle.setText(PersianEditText.formatThousands("" + addExpenseFragment2.sahmValue));
                    } else if (divisionType == 2) {
                        llAmount.setVisibility(View.VISIBLE);
                        String howtoType = addExpenseFragment2.howtoType;
                        txtTitle.setText(AppUtils.toInt(howtoType == null ? "" : howtoType) == 1 ? suitItem.primaryAmount : suitItem.secondaryAmount);
                    } else {
                        llAmount.setVisibility(View.GONE);
                    }
                    // Modes 1 to 3 each append one ExpenseEntry for this suite on every bind. With
                    // divisionType 1 its amount is the share text just written to txtTitle, with 2
                    // it is the primary or secondary amount picked by howtoType, and with other
                    // types nothing is added.
                    if (expenseKind == 1) {
                        int type = addExpenseFragment2.expenseKind;
                        if (type == 1) {
                            // txtTitle is read back here, so its text must be set above before
                            // this line runs.
                            selectedItems.add(new ExpenseEntry(((SuitItem) list.get(position)).suiteId, txtTitle.getText().toString()));
                        } else if (type == 2) {
                            String howtoType = addExpenseFragment2.howtoType;
                            int howto = AppUtils.toInt(howtoType == null ? "" : howtoType);
                            selectedItems.add(new ExpenseEntry(((SuitItem) list.get(position)).suiteId,
                                    howto == 1 ? ((SuitItem) list.get(position)).primaryAmount : ((SuitItem) list.get(position)).secondaryAmount));
                        }
                        // Mode 1 marks every row selected and disables the icon, so rows cannot be
                        // unpicked.
                        suitItem.selected = true;
                        imgIcon.setEnabled(false);
                        if (suitItem.selected) {
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imgIcon);
                        } else {
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imgIcon);
                        }
                    } else if (expenseKind == 2) {
                        int type = addExpenseFragment2.expenseKind;
                        if (type == 1) {
                            selectedItems.add(new ExpenseEntry(((SuitItem) list.get(position)).suiteId, txtTitle.getText().toString()));
                        } else if (type == 2) {
                            String howtoType = addExpenseFragment2.howtoType;
                            int howto = AppUtils.toInt(howtoType == null ? "" : howtoType);
                            selectedItems.add(new ExpenseEntry(((SuitItem) list.get(position)).suiteId,
                                    howto == 1 ? ((SuitItem) list.get(position)).primaryAmount : ((SuitItem) list.get(position)).secondaryAmount));
                        }
                        // Mode 2 selects exactly the rows whose status is the string 1 and locks
                        // the icon.
                        if (suitItem.status.equals("1")) {
                            suitItem.selected = true;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imgIcon);
                        } else {
                            suitItem.selected = false;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imgIcon);
                        }
                        imgIcon.setEnabled(false);
                    } else if (expenseKind == 3) {
                        int type = addExpenseFragment2.expenseKind;
                        if (type == 1) {
                            selectedItems.add(new ExpenseEntry(((SuitItem) list.get(position)).suiteId, txtTitle.getText().toString()));
                        } else if (type == 2) {
                            String howtoType = addExpenseFragment2.howtoType;
                            int howto = AppUtils.toInt(howtoType == null ? "" : howtoType);
                            selectedItems.add(new ExpenseEntry(((SuitItem) list.get(position)).suiteId,
                                    howto == 1 ? ((SuitItem) list.get(position)).primaryAmount : ((SuitItem) list.get(position)).secondaryAmount));
                        }
                        // Mode 3 is the inverse, selecting the rows whose status is the string 0.
                        if (suitItem.status.equals("0")) {
                            suitItem.selected = true;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imgIcon);
                        } else {
                            suitItem.selected = false;
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imgIcon);
                        }
                        imgIcon.setEnabled(false);
                    } else if (expenseKind == 4) {
                        // Mode 4 is the only one that leaves the icon enabled, so
                        // OptionClickListener can toggle the row.
                        int type = addExpenseFragment2.expenseKind;
                        // When divisionType is neither 1 nor 2, a row is selected while its suite id
                        // is among the picked ids; otherwise the row keeps its earlier flag.
                        if (type != 1 && type != 2) {
                            suitItem.selected = addExpenseFragment2.selectedSuideItems.contains(suitItem.suiteId);
                        }
                        // When editing, rows whose suiteId is in selectedSuites become selected
                        // and are added, to selectedItems for divisionType 1 and 2 and to the
                        // picked ids for the others, which unpicking blanks. When not editing, a
                        // bind drops only this suite's entries from selectedItems, and only while
                        // the row is not selected.
                        if (addExpenseFragment2.isEdit) {
                            ArrayList selectedSuites = addExpenseFragment2.selectedSuites;
                            if (selectedSuites != null && selectedSuites.size() > 0) {
                                for (int index3 = 0; index3 < addExpenseFragment2.selectedSuites.size(); index3++) {
                                    if (suitItem.suiteId.equals(addExpenseFragment2.selectedSuites.get(index3))) {
                                        suitItem.selected = true;
                                        if (type != 1 && type != 2) {
                                            if (!addExpenseFragment2.selectedSuideItems.contains(suitItem.suiteId)) {
                                                addExpenseFragment2.selectedSuideItems.add(suitItem.suiteId);
                                            }
                                        } else {
                                            selectedItems.add(new ExpenseEntry(((SuitItem) list.get(position)).suiteId, txtTitle.getText().toString()));
                                        }
                                    }
                                }
                            }
                        } else if (!suitItem.selected) {
                            // Walking from the end lets an entry be removed without shifting the
                            // indexes still to be checked. For example, entries for suites A, B, A
                            // lose index 2 and then index 0.
                            for (int index3 = selectedItems.size() - 1; index3 >= 0; index3--) {
                                if (((ExpenseEntry) selectedItems.get(index3)).suiteId.equals(suitItem.suiteId)) {
                                    selectedItems.remove(index3);
                                }
                            }
                        }
                        if (suitItem.selected) {
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imgIcon);
                        } else {
                            HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imgIcon);
                        }
                        imgIcon.setEnabled(true);
                    }
                    // An empty title shows R.string.noName as the hint text.
                    if (suitItem.title.equals("")) {
                        HelperView.setText(Global.appContext, R.string.noName, txtHint);
                    } else {
                        txtHint.setText(suitItem.title);
                    }
                    // A new listener is attached on each bind, carrying this bind's position,
                    // holder and item.
                    imgIcon.setOnClickListener(new OptionClickListener(this, position, inputViewHolder, suitItem));
                    // This runs after the division-type handling, so a total of 5 shows the amount
                    // row even when divisionType would have hidden it.
                    if (total == 5) {
                        inputViewHolder.inputLayout.setVisibility(View.VISIBLE);
                        llAmount.setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kind 0 inflates view_malek_invoic into a ChargeHolder, and any other kind inflates
        // view_suit_expense into an InputViewHolder.
        switch (this.kind) {
            case 0:
                {
                    // The fields set here are the ones onBindViewHolder reads for kind 0, so both methods must
                    // change together.
                    View inflate = LayoutInflater2.inflate(parent, R.layout.view_malek_invoic, parent, false);
                    ChargeHolder viewHolder = new ChargeHolder(inflate);
                    viewHolder.logoView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_logo);
                    viewHolder.floorView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_floor);
                    viewHolder.shareView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_saken_sahm_value);
                    viewHolder.residentView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_sakenin);
                    viewHolder.sumView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_sum);
                    viewHolder.areaView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_metraj);
                    viewHolder.personView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_persion);
                    viewHolder.parkingView = (TextView) inflate.findViewById(R.id.malek_invoice_tv_parking);
                    viewHolder.updateImage = (ImageView) inflate.findViewById(R.id.malek_invoice_img_update);
                    CardView cardView = (CardView) inflate.findViewById(R.id.malek_invoice_cardview);
                    viewHolder.manualSettlementLayout = (RelativeLayout) inflate.findViewById(R.id.malek_invoice_rel_tasvie_dasti);
                    LinearLayout lineLayout = (LinearLayout) inflate.findViewById(R.id.malek_invoice_lin_line2);
                    RelativeLayout settlementLayout = (RelativeLayout) inflate.findViewById(R.id.malek_invoice_rel_tasvie);
                    return viewHolder;
                }
            default:
                {
                    // onBindViewHolder expects every holder field set here, including inputField and
                    // inputLayout.
                    View itemView = LayoutInflater2.inflate(parent, R.layout.view_suit_expense, parent, false);
                    InputViewHolder viewHolder17 = new InputViewHolder(itemView);
                    viewHolder17.hintText = (TextView) itemView.findViewById(R.id.view_suite_expense_tv_title);
                    viewHolder17.titleText = (TextView) itemView.findViewById(R.id.view_suite_expense_tv_price);
                    TextView priceLabel = (TextView) itemView.findViewById(R.id.view_suite_expense_tv_p);
                    RelativeLayout mainLayout = (RelativeLayout) itemView.findViewById(R.id.view_suite_expense_rel_main);
                    viewHolder17.containerLayout = (LinearLayout) itemView.findViewById(R.id.view_suit_expense_ll_amount);
                    viewHolder17.iconImage = (ImageView) itemView.findViewById(R.id.view_suite_expense_img);
                    viewHolder17.inputLayout = (TextInputLayout) itemView.findViewById(R.id.input_layout_custom_price);
                    viewHolder17.inputField = (AppCompatEditText) itemView.findViewById(R.id.view_suit_edt_price);
                    return viewHolder17;
                }
        }
    }
}
