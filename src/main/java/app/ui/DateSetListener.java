/*
 * Receives a picked date for BalanceReportFragment and writes it, formatted, into the from-date or
 * the to-date field, chosen by index.
 */
package app.ui;

import datepicker.OnDateSetListener;

public final class DateSetListener implements OnDateSetListener {
    public final int index;
    public final BalanceReportFragment host;

    public DateSetListener(BalanceReportFragment host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onDateSet(int year, int month, int day) {
        // Index 0 fills the from-date and any other index fills the to-date. Each branch replaces
        // the host's adapterHelper with a new DateFormatter, so that field keeps the last date
        // formatted. The text is both stored on the host and shown in its edit field.
        switch(this.index) {
            case 0:
                this.host.adapterHelper = new DateFormatter(2);
                this.host.adapterHelper.setDate(year, month, day);
                this.host.fromDate = this.host.adapterHelper.formatDate();
                this.host.fromDateEdit.setText(this.host.fromDate);
                return;
            default:
                this.host.adapterHelper = new DateFormatter(2);
                this.host.adapterHelper.setDate(year, month, day);
                this.host.toDate = this.host.adapterHelper.formatDate();
                this.host.toDateEdit.setText(this.host.toDate);
                return;
        }
    }
}
