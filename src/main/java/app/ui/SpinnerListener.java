/*
 * Selection listener for AddTransferFragment's spinners, told apart by mode. Mode 1 toggles the
 * invoice section and the fragment's counter flag. Mode 0 copies the chosen ExpenseItem into
 * receiverId, payerId and currencyCode. Any other mode copies a SpinnerItem's suiteId and role
 * into categoryId and subCategoryId. counter links the modes: the category branch reloads transfer
 * details only while counter is 1.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import models.SpinnerItem;

public final class SpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final AddTransferFragment fragment;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }

    public SpinnerListener(AddTransferFragment addTransferFragment, int i) {
        this.mode = i;
        this.fragment = addTransferFragment;
    }

    private final void refreshItem(AdapterView adapterView) {
    }

    private final void clearItem(AdapterView adapterView) {
    }

    private final void resetItem(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.mode;
        if (i2 != 0) {
            if (i2 == 1) {
                // Only position 2 turns the invoice section on: counter becomes 1, invoicesLayout
                // is shown, and details load for the current category. Any other position hides
                // the section and sets counter to 0.
                if (i == 2) {
                    this.fragment.counter = 1;
                    this.fragment.invoicesLayout.setVisibility(View.VISIBLE);
                    AddTransferFragment.loadTransferDetails(this.fragment, this.fragment.categoryId, this.fragment.subCategoryId, "0", null);
                } else {
                    this.fragment.invoicesLayout.setVisibility(View.GONE);
                    this.fragment.counter = 0;
                }
                // balanceEdit and balanceLayout move together: both are shown when counter is 0
                // and both are hidden when it is 1.
                this.fragment.balanceEdit.setVisibility(this.fragment.counter == 1 ? View.GONE : View.VISIBLE);
                this.fragment.balanceLayout.setVisibility(this.fragment.counter != 1 ? View.VISIBLE : View.GONE);
                return;
            }
            SpinnerItem spinnerItem = (SpinnerItem) adapterView.getSelectedItem();
            this.fragment.categoryId = spinnerItem.suiteId;
            this.fragment.subCategoryId = spinnerItem.role;
            this.fragment.setFieldsEnabled(true);
            if (this.fragment.counter == 1) {
                AddTransferFragment.loadTransferDetails(this.fragment, this.fragment.categoryId, this.fragment.subCategoryId, "0", null);
            }
            return;
        }
        // Reads the item by position from the adapter, whereas the category branch uses
        // getSelectedItem().
        ExpenseItem expenseItem = (ExpenseItem) adapterView.getItemAtPosition(i);
        this.fragment.receiverId = expenseItem.id;
        this.fragment.payerId = expenseItem.amount;
        // penalty is stored as its decimal string.
        this.fragment.currencyCode = String.valueOf(expenseItem.penalty);
    }
}
