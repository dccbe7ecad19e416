/*
 * Holds one expense row and renders it as list text, using the owning AddTransferFragment's
 * balanceLabelText as the unit label.
 */
package app.ui;

import app.persian.PersianEditText;

public final class ExpenseItem {
    public String id;
    public String amount;
    public String title;
    public int penalty;
    public final AddTransferFragment owner;

    public ExpenseItem(AddTransferFragment owner) {
        this.owner = owner;
    }

    @Override
    public final String toString() {
        // The penalty part is appended only when penalty > 0, so zero or a negative penalty gives
        // just the title and the bracketed amount with its label.
        return new StringBuilder().append(title).append(" [").append(PersianEditText.formatThousands(amount)).append(" ").append(owner.balanceLabelText).append("]")
                .append(penalty > 0 ? " + " + PersianEditText.formatThousands(String.valueOf(penalty)) + " \u062c\u0631\u06cc\u0645\u0647 " : "")
                .toString();
    }
}
