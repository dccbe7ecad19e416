/*
 * Runs the confirm step of a dialog owned by one of four list adapters. Kind 0 reads which of two
 * radio buttons is checked and opens the invoice payment fragment in that mode. The other kinds
 * dismiss the dialog, show the host activity's loading dialog and send a deleteExpenseIncome
 * request, whose reply goes to a callback bound to the adapter. Fields are loosely typed because
 * each kind stores different objects in them.
 */
package apartment.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import app.callback.MultiCallback;
import app.apartment.callbacks.CallbackDispatcher;
import model.InvoiceItem2;

/**
 * The kind decides the adapter and payload types: 0 is InvoiceAdapter with two radio buttons, 1 is
 * ExpenseAdapter, 2 is ExpenseAdapter2, any other value is BillingAdapter. Kinds 1 and up delete an
 * entry.
 */
public final class DialogOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    /**
     * Holds the Dialog for kinds 1 and up and the first RadioButton for kind 0; both Dialog and
     * View implement KeyEvent.Callback.
     */
    public final KeyEvent.Callback dialog;
    public final String value;
    /**
     * For kind 0, secondary is the second RadioButton and payload is the InvoiceItem2. For the
     * other kinds, both are Strings sent with value to the delete request.
     */
    public final Object secondary;
    public final Object payload;

    /**
     * This constructor stores Strings in secondary and payload, so it fits only kinds 1 and up;
     * kind 0 given here would fail its casts with ClassCastException.
     */
    public DialogOptionClickListener(final androidx.recyclerview.widget.RecyclerView.Adapter adapter, final Dialog dialog,
                                     final String value, final String secondary, final String payload, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.dialog = dialog;
        this.value = value;
        this.secondary = secondary;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                final InvoiceItem2 payload = (InvoiceItem2) this.payload;
                final InvoiceAdapter adapter = (InvoiceAdapter) this.adapter;
                final androidx.appcompat.app.AppCompatActivity activity = adapter.activity;
                // The first checked button picks mode "1", and otherwise the second picks "2". If
                // neither is checked, nothing happens and the dialog stays open.
                if (((RadioButton) dialog).isChecked()) {
                    value.equals("1");
                    // This dismisses the adapter's own dialog, because in this kind the dialog
                    // field holds a radio button.
                    adapter.dialog.dismiss();
                    InvoiceAdapter.openPaymentFragment(adapter, "1", payload, ((ActDashboard) activity).towerId);
                } else if (((RadioButton) secondary).isChecked()) {
                    value.equals("2");
                    adapter.dialog.dismiss();
                    InvoiceAdapter.openPaymentFragment(adapter, "2", payload, ((ActDashboard) activity).towerId);
                }
                break;
            }
            case 1: {
                ((Dialog) dialog).dismiss();
                final ExpenseAdapter handler = (ExpenseAdapter) adapter;
                final String secondValue = (String) secondary;
                final String thirdValue = (String) this.payload;
                handler.activity.loadingDialog.show();
                // value, secondary and payload go to deleteExpenseIncome in that order, and the
                // reply is handled by dispatcher kind 4 with this adapter.
                Global.tokenRetrofit.create(ApartmentApi.class).deleteExpenseIncome(value, secondValue, thirdValue).enqueue(new CallbackDispatcher(4, handler));
                break;
            }
            case 2: {
                ((Dialog) dialog).dismiss();
                final ExpenseAdapter2 owner = (ExpenseAdapter2) adapter;
                final String secondValue = (String) secondary;
                final String thirdValue = (String) payload;
                ((ActDashboard) owner.activity).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class).deleteExpenseIncome(value, secondValue, thirdValue).enqueue(new MultiCallback(10, owner));
                break;
            }
            default: {
                ((Dialog) dialog).dismiss();
                final BillingAdapter charge = (BillingAdapter) adapter;
                final String secondValue = (String) secondary;
                final String thirdValue = (String) payload;
                ((ActExpensesTab) (Object) (ActCharge) charge.context).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class).deleteExpenseIncome(value, secondValue, thirdValue).enqueue(new MultiCallback(11, charge));
                break;
            }
        }
    }

    /**
     * Builds kind 0 directly: the first radio button goes in the dialog field and the second goes
     * in secondary.
     */
    public DialogOptionClickListener(final InvoiceAdapter adapter, final RadioButton firstOption,
                                     final String value, final InvoiceItem2 payload, final RadioButton secondOption) {
        this.kind = 0;
        this.adapter = adapter;
        this.dialog = firstOption;
        this.value = value;
        this.payload = payload;
        this.secondary = secondOption;
    }
}
