/*
 * Handles clicks on the settlement form of a GradualSettlementFragment, and the action code fixed
 * at construction picks the behavior. Code 0 opens a date picker, 1 saves, and 2 closes through
 * the host activity. Codes 3 and 6 switch to tadRadio with an editable entry, and 4 and 5 switch
 * to kamRadio with the entry locked to the total. Any other code dismisses the fragment's
 * dateHelper and saves. The fragment's dialogMode picks the host activity type and the request
 * name: 1 for expenses, 2 for income, anything else for invoice settlement.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;

import java.util.Calendar;

import datepicker.CalendarDate;
import datepicker.DatePickerController;
import app.callbacks.TaggedCallback;
import datepicker.DatePickerBuilder;
import util.AppUtils;

public final class InvoiceFormClickListener implements View.OnClickListener
{

    /**
     * Chosen once at construction, so each distinct behavior needs its own listener instance.
     */
    public final int action;
    public final GradualSettlementFragment fragment;

    public InvoiceFormClickListener(GradualSettlementFragment fragment, int nAction)
    {
        action = nAction;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 0: /*                                      Open Datepicker          */
            {
                // Today is passed as the initial date. The date held in fragment.loadingHelper is
                // then passed to setDate before the picker is created.
                Calendar cal = Calendar.getInstance();
                CalendarDate today = new CalendarDate(
                        cal.get(Calendar.YEAR),
                        cal.get(Calendar.MONTH),
                        cal.get(Calendar.DAY_OF_MONTH));

                DatePickerBuilder dpb = new DatePickerBuilder();
                ((DatePickerController) dpb.controller).setInitialDate(today);
                dpb.themeResId = R.style.DialogThemeDate;
                dpb.darkTheme = true;

                // The callback is stored on the fragment as well as handed to the picker, tagged
                // 12 with this listener.
                fragment.apiCallback = new TaggedCallback(12, this);

                androidx.appcompat.app.AppCompatActivity hn;
                // Mode 1 forms live in ActExpensesTab and all other modes in ActDashboard, and a
                // different host would fail the cast.
                if (fragment.dialogMode == 1)
                    hn = (ActExpensesTab) fragment.getActivity();
                else
                    hn = (ActDashboard) fragment.getActivity();

                ((DatePickerController) dpb.controller).setDate(fragment.loadingHelper.year, fragment.loadingHelper.month, fragment.loadingHelper.day);
                dpb.create(fragment.apiCallback).show(hn.getSupportFragmentManager(), "");
                break;
            }
            case 1: /*                                                                  Save                                                */
            {

                boolean network = AppUtils.isNetworkAvailable();

                // Offline, a NoNetDialog is shown with action 7. That action falls to default,
                // which dismisses the dialog and then sends the same request as an online save.
                if (!network)
                {
                    fragment.dateHelper = new NoNetDialog(fragment.getActivity(), new InvoiceFormClickListener(fragment, 7));
                    fragment.dateHelper.show();
                }
                else
                {
                    // Mode 2 posts setIncome, mode 1 posts setExpense, and any other mode posts
                    // setInvoiceSettlement; the default case repeats this choice for the offline
                    // retry.
                    if (fragment.dialogMode == 2)
                        GradualSettlementFragment.sendOrGetDataFromServer(fragment, "setIncome");
                    else if (fragment.dialogMode == 1)
                        GradualSettlementFragment.sendOrGetDataFromServer(fragment, "setExpense");
                    else
                        GradualSettlementFragment.sendOrGetDataFromServer(fragment, "setInvoiceSettlement");

                }

                break;
            }
            case 2: /*                                                                  Close                                              */
            {
                // The close flag is set on ActDashboard before onBackPressed, so it is already in
                // place when back handling runs. Modes other than 2 and 3 go to ActExpensesTab
                // with no flag.
                if (fragment.dialogMode == 2)
                {
                    ((ActDashboard) (fragment.getActivity())).closedFromIncome = true;
                    ((ActDashboard) (fragment.getActivity())).onBackPressed();
                }
                else if (fragment.dialogMode == 3)
                {
                    ((ActDashboard) (fragment.getActivity())).closedFromSettlement = true;
                    ((ActDashboard) (fragment.getActivity())).onBackPressed();
                }
                else
                    ((ActExpensesTab) (fragment.getActivity())).onBackPressed();
                break;
            }
            case 3: /*                                                  TAD radio                                       */
            {
                // Cases 3 and 6 are identical: both radios are set by hand so only tadRadio is
                // checked, the entry resets to 0 and stays editable, and remaining shows the full
                // total.
                fragment.tadRadio.setChecked(true);
                fragment.kamRadio.setChecked(false);
                fragment.enterPriceInput.setText("0");
                fragment.remainPriceInput.setText("" + fragment.totalPrice);
                fragment.enterPriceInput.setEnabled(true);
                break;
            }
            case 4: /*                                                  KAM radio                                       */
            {
                // Cases 4 and 5 are identical: only kamRadio is checked, the entry is set to the
                // full total and disabled, and remaining also shows the total.
                fragment.kamRadio.setChecked(true);
                fragment.tadRadio.setChecked(false);
                fragment.enterPriceInput.setText("" + fragment.totalPrice);
                fragment.remainPriceInput.setText("" + fragment.totalPrice);
                fragment.enterPriceInput.setEnabled(false);
                break;
            }
            case 6:
            {
                fragment.tadRadio.setChecked(true);
                fragment.kamRadio.setChecked(false);
                fragment.enterPriceInput.setText("0");
                fragment.remainPriceInput.setText("" + fragment.totalPrice);
                fragment.enterPriceInput.setEnabled(true);
                break;
            }
            case 5:
            {
                fragment.kamRadio.setChecked(true);
                fragment.tadRadio.setChecked(false);
                fragment.enterPriceInput.setText("" + fragment.totalPrice);
                fragment.remainPriceInput.setText("" + fragment.totalPrice);
                fragment.enterPriceInput.setEnabled(false);
                break;
            }

            default:
            {
                // Expects dateHelper to be set, which the offline branch of case 1 does before its
                // action 7 button can be clicked.
                fragment.dateHelper.dismiss();
                if (fragment.dialogMode == 2)
                    GradualSettlementFragment.sendOrGetDataFromServer(fragment, "setIncome");
                else if (fragment.dialogMode == 1)
                    GradualSettlementFragment.sendOrGetDataFromServer(fragment, "setExpense");
                else
                    GradualSettlementFragment.sendOrGetDataFromServer(fragment, "setInvoiceSettlement");
            }
            break;

        }
    }
}
