/*
 * Handles taps on an InvoiceAdapter invoice row in one of two ways, chosen by kind. Kind 0 picks a
 * settlement mode from the item's two amounts and balances, stores it in the host's sakenText and
 * opens the settlement dialog. Any other kind builds an InvoiceFragment2 from the item and from
 * strings kept on the host adapter. It then swaps that fragment into the dashboard body through a
 * back-stacked transaction. Both paths cast the host's activity to ActDashboard.
 */
package apartment.ui;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import app.ui.InvoiceFragment2;
import model.InvoiceItem2;
import util.AppUtils;

public final class DashboardActionClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 opens the settlement dialog, and every other value opens the invoice
     * detail fragment.
     */
    public final int kind;
    public final InvoiceAdapter host;
    public final InvoiceItem2 item;

    public DashboardActionClickListener(InvoiceAdapter host, InvoiceItem2 item, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Mode 1 needs a positive primary amount, a zero secondary amount and a primary
                // balance of 0 or -1. For example, primary 500, secondary 0 and primary balance
                // 200 match no branch, so the tap does nothing.
                if (AppUtils.toInt(this.item.primaryAmount) > 0 && AppUtils.toInt(this.item.secondaryAmount) == 0 && (AppUtils.toInt(this.item.getPrimaryBalance()) == 0 || AppUtils.toInt(this.item.getPrimaryBalance()) == -1)) {
                    this.host.sakenText = "1";
                    // The mode is written to host.sakenText and also passed in, so the host keeps
                    // the last chosen mode. Integer.valueOf throws NumberFormatException if either
                    // balance string is not a plain integer.
                    InvoiceAdapter.showSettlementDialog(this.host, Integer.valueOf(this.item.getSecondaryBalance()), Integer.valueOf(this.item.getPrimaryBalance()), this.item.secondaryAmount, this.item.primaryAmount, this.host.sakenText, this.item);
                    return;
                } else if (AppUtils.toInt(this.item.primaryAmount) == 0 && AppUtils.toInt(this.item.secondaryAmount) > 0 && (AppUtils.toInt(this.item.getSecondaryBalance()) == -1 || AppUtils.toInt(this.item.getSecondaryBalance()) == 0)) {
                    this.host.sakenText = "2";
                    InvoiceAdapter.showSettlementDialog(this.host, Integer.valueOf(this.item.getSecondaryBalance()), Integer.valueOf(this.item.getPrimaryBalance()), this.item.secondaryAmount, this.item.primaryAmount, this.host.sakenText, this.item);
                    return;
                } else if (AppUtils.toInt(this.item.primaryAmount) > 0 && AppUtils.toInt(this.item.secondaryAmount) > 0) {
                    this.host.sakenText = "3";
                    InvoiceAdapter.showSettlementDialog(this.host, Integer.valueOf(this.item.getSecondaryBalance()), Integer.valueOf(this.item.getPrimaryBalance()), this.item.secondaryAmount, this.item.primaryAmount, this.host.sakenText, this.item);
                    return;
                } else {
                    return;
                }
            default:
                InvoiceFragment2 invoiceFragment = new InvoiceFragment2();
                InvoiceAdapter invoiceAdapter = this.host;
                // This activity is cast to ActDashboard below, so the listener throws
                // ClassCastException if the host adapter runs in any other activity.
                androidx.appcompat.app.AppCompatActivity activity = invoiceAdapter.activity;
                ((ActDashboard) activity).isHomeShown = false;
                androidx.fragment.app.FragmentManager fragmentManager = ((ActDashboard) activity).getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The host's own fragment is removed in the same transaction that later replaces
                // the body, so both changes commit together.
                transaction.remove(invoiceFragment);
                transaction.remove(invoiceAdapter.fragment);
                // Strings kept on the host adapter (dateText, malekText, duplicateText, sumText,
                // ownerText, roleText) are copied along with the item's fields. The new fragment
                // receives whatever they hold at tap time.
                String tenantName = invoiceAdapter.dateText;
                String logoCode = this.item.logoCode;
                String floorNumber = this.item.floorNumber;
                String ownerShare = this.item.ownerShare;
                String residentAmount = this.item.residentAmount;
                String areaSize = this.item.areaSize;
                String personCount = this.item.personCount;
                String parkingCount = this.item.parkingCount;
                String chargeId = this.item.chargeId;
                String suiteId = this.item.suiteId;
                String subjectId = this.item.subjectId;
                String primaryBalance = this.item.getPrimaryBalance();
                String secondaryBalance = this.item.getSecondaryBalance();
                String showDate = this.host.malekText;
                String expireDate = this.host.duplicateText;
                String invoiceNumber = this.host.sumText;
                String formattedDate = this.host.ownerText;
                String invoiceCode = this.host.roleText;
                // The two invoice ids reuse the item's ownerShare and residentAmount, so they
                // always equal the fragment's ownerShare and residentAmount fields.
                String primaryInvoiceId = this.item.ownerShare;
                String secondaryInvoiceId = this.item.residentAmount;
                String primaryNote = this.item.primaryNote;
                String secondaryNote = this.item.secondaryNote;
                invoiceFragment.tenantName = tenantName;
                invoiceFragment.logoCode = logoCode;
                invoiceFragment.floorNumber = floorNumber;
                invoiceFragment.ownerShare = ownerShare;
                invoiceFragment.residentAmount = residentAmount;
                invoiceFragment.areaSize = areaSize;
                invoiceFragment.personCount = personCount;
                invoiceFragment.parkingCount = parkingCount;
                invoiceFragment.chargeId = chargeId;
                invoiceFragment.subjectId = subjectId;
                invoiceFragment.primaryBalance = primaryBalance;
                invoiceFragment.secondaryBalance = secondaryBalance;
                invoiceFragment.showDate = showDate;
                invoiceFragment.expireDate = expireDate;
                invoiceFragment.invoiceNumber = invoiceNumber;
                invoiceFragment.formattedDate = formattedDate;
                invoiceFragment.invoiceCode = invoiceCode;
                invoiceFragment.primaryInvoiceId = primaryInvoiceId;
                invoiceFragment.secondaryInvoiceId = secondaryInvoiceId;
                invoiceFragment.suiteId = suiteId;
                invoiceFragment.primaryNote = primaryNote;
                invoiceFragment.secondaryNote = secondaryNote;
                // Both parses keep no result. They throw NumberFormatException before the
                // transaction commits if either value is not a plain integer.
                Integer.valueOf(invoiceFragment.ownerShare);
                Integer.valueOf(invoiceFragment.residentAmount);
                invoiceFragment.invoiceFilter = this.item;
                ((ActDashboard) activity).isDetailShown = true;
                // The replacement goes into dashboard_body_fragment and is added to the back
                // stack, so Back pops this transaction and restores the previous body.
                transaction.replace(R.id.dashboard_body_fragment, invoiceFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
        }
    }
}
