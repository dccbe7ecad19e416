/*
 * Handles a click inside one of several list adapters; the int kind decides which adapter type the
 * owner is cast to and what the click does. Kind 0 and the default branch record the chosen charge
 * on the invoice chooser activity and finish it. Kind 1 stores a month and, depending on the date
 * picker's mode, starts a request or finishes the chooser. Kind 2 switches the dashboard to debtor
 * details, kind 5 opens invoice details for a charge, and kinds 3, 4 and 6 show a yes/no dialog
 * whose yes button hands the delete to DialogOptionClickListener. The index is only used at click
 * time, against the owner's current list.
 */
package apartment.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.Api.ChargeItem2;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.InvoiceCharge;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.billing.ui.DatePickerFragment;
import app.callbacks.TaggedCallback;
import app.dialog.MultiTaskCallback;
import app.ui.DebtorsFragment;
import app.ui.InvoiceFragment;
import listeners.DialogDismissListener;
import model.DebtorItem;
import model.ExpenseItem;
import model.FilterState;
import androidx.appcompat.app.AppCompatActivity;
import util.AppUtils;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class DialogButtonListener
    implements View.OnClickListener
{

    /**
     * Picks the switch branch in onClick, and so also the concrete adapter type that owner must
     * be; a mismatched pair throws ClassCastException on the first click.
     */
    public final int kind;
    /**
     * The adapter that created this listener. It is cast to InvoiceChooserAdapter,
     * MultiTypeAdapter, DebtAdapter, ExpenseAdapter, ExpenseAdapter2, MultiTypeAdapter2 or
     * BillingAdapter according to kind.
     */
    public final Adapter owner;
    /**
     * Position in the owner's list for most kinds; for kind 1 it is a zero-based month position
     * instead.
     */
    public final int index;

    /**
     * Parameters arrive as (owner, index, kind), a different order from the field declarations, so
     * callers must pass the kind last.
     */
    public DialogButtonListener(Adapter owner, int index, int kind) {
        this.kind = kind; this.owner = owner; this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                InvoiceChooserAdapter dialogState = (InvoiceChooserAdapter) owner;
                int i = index;
                dialogState.activity.hasSelection = true;
                // The same charge ID is written both to the activity's suite field and to
                // chargeInfo.chargeId.
                dialogState.activity.suite = ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getChargeID();
                dialogState.activity.chargeInfo.chargeId = ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getChargeID();
                dialogState.activity.chargeInfo.title = ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getTitle();
                dialogState.activity.chargeInfo.deadTime = ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getDeadTime();
                dialogState.activity.chargeInfo.month = ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getMonth();
                // Used to parse the item's show date. If parsing throws ParseException, the
                // exception is caught and dta keeps the new Date() from the next line, the moment
                // of the click.
                DateFormat data = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date dta = new Date();
                try {
                    // The null check keeps getShowDate() from being dereferenced when the item has
                    // no show date; that case drops to the else branch.
                    if (((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getShowDate() != null &&
                            ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getShowDate().length() >= 0) {
                        dta = data.parse(((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getShowDate());
                    } else dta = data.parse("");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Local alias of the same FilterState object the lines above filled in, so date
                // and year end up on it too.
                FilterState chargeInfo = dialogState.activity.chargeInfo;
                chargeInfo.date = dta;
                chargeInfo.year = ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getYear();
                ((RetroGetAdminInvoiceDataCharge) dialogState.items.get(i)).getTotalPriceExp();
                // Called only after hasSelection, suite and every chargeInfo field have been
                // assigned, so anything it reads from the activity already holds this item's
                // values.
                dialogState.activity.finishWithResult();
                break;
            }
            case 1: {
                MultiTypeAdapter s = (MultiTypeAdapter) owner;
                int position = index;
                // On this adapter, extra holds the date picker fragment and host holds the chooser
                // activity, so both casts assume this layout.
                DatePickerFragment picker = (DatePickerFragment) s.extra;
                ActInvoiceChooser chooser = (ActInvoiceChooser) s.host;
                // position + 1 is evaluated as an int before the concatenation, so position 0 asks
                // for month "1" and position 11 for month "12".
                String monthName = chooser.getMonthName(position + 1 + "");
                s.activity = monthName;

                // Offline, no request is made and nothing is selected, but s.notifyDataSetChanged() below still runs.
                if (AppUtils.isConnected()) {
                    // The picker's selectedDay chooses the mode. 1 reloads admin invoices, 2
                    // stores the year and month and loads suite invoices, and 3 stores them and
                    // finishes right away. Any other value starts no request.
                    switch (picker.selectedDay) {
                        case 1: {
                            String towerId = chooser.towerId;
                            // The progress indicator is shown before the async call.
                            // MultiTaskCallback receives the picker with tag 14 and so has access
                            // to it when the response arrives.
                            picker.setProgressVisible(true);
                            Global.tokenRetrofit.create(RetroBaseApi.class).getAdminInvoice(towerId)
                                    .enqueue(new MultiTaskCallback(14, picker));
                            break;
                        }
                        // Month is stored 1-based, matching the value given to getMonthName above;
                        // for example, position 4 stores "5".
                        case 2:
                            ((ActInvoiceChooser) picker.getActivity()).year = String.valueOf(picker.year);
                            ((ActInvoiceChooser) picker.getActivity()).month = String.valueOf(position + 1);
                            String towerId = chooser.towerId;
                            String suiteRole = chooser.suiteRole;
                            String suiteFilter = chooser.suiteFilter;
                            String year = String.valueOf(picker.year);
                            picker.setProgressVisible(true);
                            Global.tokenRetrofit.create(ApartmentApi.class).getSuiteInvoiceV4(towerId, suiteRole, suiteFilter)
                                    .enqueue(new TaggedCallback(17, picker));
                            break;
                        case 3:
                            ((ActInvoiceChooser) picker.getActivity()).year = String.valueOf(picker.year);
                            ((ActInvoiceChooser) picker.getActivity()).month = String.valueOf(position + 1);
                            ((ActInvoiceChooser) picker.getActivity()).hasSelection = true;
                            ((ActInvoiceChooser) picker.getActivity()).finishWithResult();
                            break;
                    }
                }
                // Redraws every row of the month list once the chosen month has been stored in
                // s.activity.
                s.notifyDataSetChanged();
                break;
            }
            case 2: {
                DebtAdapter dashboardState = (DebtAdapter) owner;
                ActDashboard dashboard = dashboardState.activity;
                DebtorsFragment debtorsFragment = dashboard.bedsFragment;
                // The raw ArrayList is taken from the clicked DebtorItem and handed on without a
                // copy, so the fragment shares the adapter's list object.
                ArrayList debtorDetails = ((DebtorItem) dashboardState.items.get(index)).debtorDetails;
                new DebtorsFragment();
                // The flag and list are set on the dashboard's details fragment (not the debtors
                // list, which is the one on screen) before it is shown, so it displays these details.
                debtorsFragment.showDetail = true;
                debtorsFragment.debtorDetailList = debtorDetails;
                // Exactly one page flag, debtors, is left true so the dashboard's page state
                // matches the fragment about to be shown.
                dashboard.isHomePage = false;
                dashboard.isChargePage = false;
                dashboard.isDebtorsPage = true;
                // Mode 7 is the layout value this branch uses for the debtors page.
                dashboard.setLayoutForMode(7);
                // Hide the other dashboard pages and show the debtors list in the body
                FragmentManager fragmentManager = dashboard.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // All five removals and the replace go into one transaction, so they are applied
                // together on commit.
                transaction.remove(dashboard.suiteListFragment);
                transaction.remove(dashboard.chargeDetailFragment);
                transaction.remove(dashboard.expenseFragment);
                transaction.remove(dashboard.incomeFragment);
                transaction.remove(dashboard.reportFragment);
                // replace swaps whatever fragment sits in the body container for debtorsFragment.
                transaction.replace(R.id.dashboard_body_fragment, debtorsFragment);
                // commit schedules the transaction on the main thread rather than running it
                // immediately.
                transaction.commit();
                break;
            }
            case 3: {
                ExpenseAdapter managerState = (ExpenseAdapter) owner;
                // The ExpenseItem's id field is used here, while kinds 4 and 6 read itemId.
                String itemId = ((ExpenseItem) managerState.expenses.get(index)).id;
                ActExpensesTab activity = managerState.activity;
                String towerId = activity.towerId;
                String userMobile = activity.userMobile;
                // Ask for confirmation before deleting the expense
                Dialog dialog = new Dialog(activity);
                // The window feature must be requested before setContentView, or Android throws
                // when content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With setCancelable(false), back presses and outside touches do not close the
                // dialog, so it closes only through one of its two buttons.
                dialog.setCancelable(false);
                // The logout dialog layout is reused; the buttons and title are relabelled below
                // for the delete question.
                dialog.setContentView(R.layout.dialog_logout);
                // Sizing is applied after the content is set, so the window wraps the inflated
                // layout.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                Button yesButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                Button noButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                TextView titleView = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                yesButton.setText(activity.getResources().getString(R.string.userSuit_yes));
                noButton.setText(activity.getResources().getString(R.string.userSuit_no));
                titleView.setText(activity.getResources().getString(R.string.expense_delete_yes_no));
                // Mode 1 tells DialogOptionClickListener which delete to perform; the adapter,
                // dialog, item id, tower and mobile are everything it receives for that.
                yesButton.setOnClickListener(new DialogOptionClickListener(managerState, dialog, itemId, towerId, userMobile, 1));
                // Tag 8 is the dismiss variant for this dialog; kinds 4 and 6 use 9 and 11.
                noButton.setOnClickListener(new DialogDismissListener(dialog, 8));
                dialog.show();
                break;
            }
            case 4: {
                ExpenseAdapter2 removeExpenseState = (ExpenseAdapter2) owner;
                String itemId = ((ExpenseItem) removeExpenseState.items.get(index)).itemId;
                // Here the adapter's activity is cast to ActDashboard, so this kind expects
                // ExpenseAdapter2 to be hosted by the dashboard.
                ActDashboard dashboard = (ActDashboard) removeExpenseState.activity;
                String towerId = dashboard.towerId;
                String userMobile = dashboard.userMobile;
                // Ask for confirmation before deleting the income
                Dialog dialog = new Dialog(dashboard);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                Button yesButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                Button noButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                TextView titleView = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                yesButton.setText(dashboard.getResources().getString(R.string.userSuit_yes));
                noButton.setText(dashboard.getResources().getString(R.string.userSuit_no));
                titleView.setText(dashboard.getResources().getString(R.string.income_delete_yes_no));
                // Mode 2 selects the income delete path in DialogOptionClickListener.
                yesButton.setOnClickListener(new DialogOptionClickListener(removeExpenseState, dialog, itemId, towerId, userMobile, 2));
                noButton.setOnClickListener(new DialogDismissListener(dialog, 9));
                dialog.show();
                break;
            }
            case 5: {
                MultiTypeAdapter2 dashboardListState = (MultiTypeAdapter2) owner;
                ActDashboard dashboard = (ActDashboard) dashboardListState.context;
                // A fresh InvoiceFragment replaces any earlier one stored on the dashboard and is
                // shown below.
                dashboard.chargeDetailFragment = new InvoiceFragment();
                dashboard.isFromResult = true;
                InvoiceFragment fragment = dashboard.chargeDetailFragment;
                // The items are cast to ArrayList and the element to ChargeItem2; the charge ID is
                // stored on the dashboard before showFragment runs.
                dashboard.chargeId = ((ChargeItem2) ((ArrayList) dashboardListState.items).get(index)).getChargeId();
                // isFromResult, chargeId and showInvoiceDetail are all set before showFragment, so
                // the dashboard state is complete by the time the fragment is attached.
                dashboard.showInvoiceDetail = true;
                dashboard.showFragment(fragment);
                break;
            }
            case 6: {
                BillingAdapter chargeState = (BillingAdapter) owner;
                String itemId = ((ExpenseItem) chargeState.items.get(index)).itemId;
                // The adapter's context must be an ActCharge for this cast and also an
                // ActExpensesTab for the next one; otherwise ClassCastException is thrown.
                AppCompatActivity activity = (ActCharge) chargeState.context;
                ActExpensesTab tab = (ActExpensesTab) activity;
                String towerId = tab.towerId;
                String userMobile = tab.userMobile;
                // Ask for confirmation before deleting the charge expense
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                Button yesButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                Button noButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                TextView titleView = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                yesButton.setText(activity.getResources().getString(R.string.userSuit_yes));
                noButton.setText(activity.getResources().getString(R.string.userSuit_no));
                titleView.setText(activity.getResources().getString(R.string.expense_delete_yes_no));
                // Mode 3 selects the charge expense delete path in DialogOptionClickListener.
                yesButton.setOnClickListener(new DialogOptionClickListener(chargeState, dialog, itemId, towerId, userMobile, 3));
                noButton.setOnClickListener(new DialogDismissListener(dialog, 11));
                dialog.show();
                break;
            }
            // Every kind not listed above lands here and is treated as a suite charge pick on an
            // InvoiceChooserAdapter. Unlike kind 0, it sets no month or year.
            default: {
                InvoiceChooserAdapter invoiceChooserState = (InvoiceChooserAdapter) owner;
                int positi = index;
                invoiceChooserState.activity.hasSelection = true;
                invoiceChooserState.activity.suite = ((InvoiceCharge) invoiceChooserState.items.get(positi)).getChargeId();
                invoiceChooserState.activity.chargeInfo.chargeId = ((InvoiceCharge) invoiceChooserState.items.get(positi)).getChargeId();
                // Items here are InvoiceCharge, so the title comes from getChargeTitle rather than
                // getTitle as in kind 0.
                invoiceChooserState.activity.chargeInfo.title = ((InvoiceCharge) invoiceChooserState.items.get(positi)).getChargeTitle();
                invoiceChooserState.activity.chargeInfo.deadTime = ((InvoiceCharge) invoiceChooserState.items.get(positi)).getDeadTime();
                // Same parsing as kind 0: if a ParseException is caught, sta keeps the click time.
                DateFormat data1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date sta = new Date();
                try {
                    if (((InvoiceCharge) invoiceChooserState.items.get(positi)).getShowDate() != null &&
                            ((InvoiceCharge) invoiceChooserState.items.get(positi)).getShowDate().length() >= 0) {
                        sta = data1.parse(((InvoiceCharge) invoiceChooserState.items.get(positi)).getShowDate());
                    } else sta = data1.parse("");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only the date is stored here; month and year keep whatever values chargeInfo
                // already had.
                invoiceChooserState.activity.chargeInfo.date = sta;
                String.valueOf(((InvoiceCharge) invoiceChooserState.items.get(positi)).getTotalExpPriceSuite());
                // Runs after the charge fields and date are set, as in kind 0.
                invoiceChooserState.activity.finishWithResult();

                break;
            }
        }
    }
}
