/*
 * Lets the user pick a period or a charge and returns the choice to the calling activity as an
 * intent result. onCreate reads the dialog type, picker type and tower from the extras. For
 * "DatePicker" it shows the configured DatePickerFragment in invoice_body_fragment, first dropping
 * any picker restored after a rotation. The choice is held in hasSelection, suite and chargeInfo;
 * PassData fills these from isRESULT, ChargeID and modelAdminChargesList. finishWithResult then
 * packs the extras that datePickerType selects, or cancels when nothing was chosen.
 */
package com.cyviza.apartment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import io.github.inflationx.viewpump.Interceptor;

import com.cyviza.apartment.Api.ChargeDetail;
import com.cyviza.apartment.R;

import io.github.inflationx.viewpump.ViewPump;

import app.billing.ui.ChargeChooserFragment;
import app.billing.ui.DatePickerFragment;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import model.FilterState;

import com.cyviza.apartment.model.ModelAdminChargesList;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceData;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpenses;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpensesDetailes;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpensesPictures;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataInvoices;
import com.cyviza.apartment.Api.RetroGetSuitInvoiceCharges;
import com.cyviza.apartment.fragment.invoiceDialogFragments.FragmentChooseCharge;
import com.cyviza.apartment.fragment.invoiceDialogFragments.FragmentDatePicker;
import com.cyviza.apartment.realm.RealmAdminChargesList;
import com.cyviza.apartment.realm.RealmAdminExpenses;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmAdminSuiteInvoice;

import ui.HostActivity;

import util.AppUtils;

public class ActInvoiceChooser extends HostActivity {

    public Dialog loadingDialog;
    public final DatePickerFragment datePickerFragment = new DatePickerFragment();
    public final ChargeChooserFragment invoiceFragment = new ChargeChooserFragment();
    public RelativeLayout rootView;

    public ArrayList invoiceList = new ArrayList();
    public ArrayList list2 = new ArrayList();
    public ArrayList list3 = new ArrayList();
    public ArrayList list4 = new ArrayList();
    public ArrayList currentImages = new ArrayList();
    /**
     * Each of these four lists is also reachable under a realm-typed name further down, which
     * refers to the same list object.
     */
    public final ArrayList chargeRecords = new ArrayList();
    public final ArrayList invoiceRecords = new ArrayList();
    public final ArrayList expenseRecords = new ArrayList();
    public final ArrayList expenseDetailRecords = new ArrayList();

    public String towerId;

    public ChargeDetail currentExpense;
    /**
     * The period from the extras, kept as strings. finishWithResult returns these unchanged for
     * picker types 2 and 3.
     */
    public String year = "";
    public String month = "";
    /**
     * Starts as "DatePicker" and is overwritten from the extras. onBackPressed cancels the whole
     * activity only while the value equals "DatePicker".
     */
    public String dialogType = "DatePicker";
    /**
     * The chosen charge id. "0" means no charge, and for type 2 that makes finishWithResult return
     * the period alone.
     */
    public String suite = "0";
    public String suiteRole = "0";
    public String suiteFilter = "0";
    /**
     * The charge fields returned for type 1, and for type 2 when a charge is set. PassData fills
     * every field except fullDate and expireDate.
     */
    public FilterState chargeInfo = new FilterState();
    public int datePickerType = 1;
    /**
     * finishWithResult returns RESULT_OK only when this is true; otherwise the caller gets
     * RESULT_CANCELED.
     */
    public boolean hasSelection = false;
    public boolean singleInvoice = false;
    public String selectedPosition = "0";
    // The selection of the first chooser adapters, which fill these and then call PassData.
    public boolean isRESULT;
    public String ChargeID = "0";
    public ModelAdminChargesList modelAdminChargesList = new ModelAdminChargesList();
    // The first chooser fragments (fragment/invoiceDialogFragments): their pages, the server's
    // invoice lists and the cache records (the same lists the app's DatePickerFragment fills).
    public final FragmentDatePicker fragmentDatePicker = new FragmentDatePicker();
    public final FragmentChooseCharge fragmentChooseCharge = new FragmentChooseCharge();
    public RetroGetAdminInvoiceData retroGetAdminInvoiceDatas;
    public ArrayList<RetroGetAdminInvoiceDataInvoices> retroGetAdminInvoiceDataInvoices = new ArrayList<>();
    public ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses = new ArrayList<>();
    public ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges = new ArrayList<>();
    public RetroGetAdminInvoiceDataExpensesDetailes retroGetAdminInvoiceDataExpensesDetailes;
    public ArrayList<RetroGetAdminInvoiceDataExpensesPictures> retroGetAdminInvoiceDataExpensesPictures = new ArrayList<>();
    public ArrayList<RetroGetSuitInvoiceCharges> retroGetSuitInvoiceCharges = new ArrayList<>();
    public final ArrayList<RealmAdminChargesList> realmAdminChargesLists = chargeRecords;
    public final ArrayList<RealmAdminSuiteInvoice> realmAdminSuiteInvoices = invoiceRecords;
    public final ArrayList<RealmAdminExpenses> realmAdminExpenses = expenseRecords;
    public final ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = expenseDetailRecords;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        if (dialogType.equals("DatePicker")) {
            // Back from the date picker ends the activity instead of popping the back stack. The
            // caller still receives the ChargeID extra, taken from suite, along with
            // RESULT_CANCELED.
            Intent intent = new Intent();
            intent.putExtra("ChargeID", suite);
            setResult(RESULT_CANCELED, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List interceptors = new ArrayList();
        // The font interceptor is installed before setContentView so that this layout is inflated
        // with it.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());
        setContentView(R.layout.act_invoice_chooser);

        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        rootView = findViewById(R.id.invoice_body_main);

        try {
            // If any read in this block throws, for example because there is no extras bundle or
            // dialogType is missing, the remaining setup is skipped and the catch below logs the
            // exception.
            dialogType = getIntent().getExtras().getString("dialogType");
            datePickerType = getIntent().getExtras().getInt("datePickerType");
            towerId = getIntent().getExtras().getString("towerId");

            if (dialogType.equals("DatePicker")) {
                year = getIntent().getExtras().getString("year");
                month = getIntent().getExtras().getString("month");
                // The "suite" extra goes into suiteRole and the "suiteRole" extra into
                // suiteFilter. The suite field itself keeps "0" until PassData sets it.
                suiteRole = getIntent().getExtras().getString("suite");
                suiteFilter = getIntent().getExtras().getString("suiteRole");
                // Created and discarded; the shown fragment is configured below
                new DatePickerFragment();
                // The year and month strings are parsed to numbers, and datePickerType is handed
                // over as selectedDay.
                datePickerFragment.year = AppUtils.parseNumber(year);
                datePickerFragment.month = AppUtils.parseNumber(month);
                datePickerFragment.selectedDay = datePickerType;
                // After a rotation the restored picker has lost its year, month and type, so the
                // one configured here takes its place.
                Fragment restored = getSupportFragmentManager().findFragmentById(R.id.invoice_body_fragment);
                if (restored != null) {
                    getSupportFragmentManager().beginTransaction().remove(restored).commit();
                }
                showFragment(datePickerFragment);
            }
        } catch (Exception exc) {
            Log.i("ApartmentApp", exc.getMessage());
        }
    }


    /**
     * Both field fragments are removed before the given one is added, so neither stays next to it
     * in the container. The addition goes on the back stack, but while dialogType is "DatePicker"
     * back finishes the activity rather than popping it.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.setReorderingAllowed(true);
        transaction.remove(datePickerFragment);
        transaction.remove(invoiceFragment);
        transaction.add(R.id.invoice_body_fragment, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // The first chooser fragments' page switch: the given page replaces the one shown.
    public final void FragmentManager(Fragment fragment) {
        // replace clears every fragment in invoice_body_fragment, not only the two held in fields,
        // before adding the page.
        getSupportFragmentManager().beginTransaction().replace(R.id.invoice_body_fragment, fragment).addToBackStack(null).commit();
    }

    public final void finishWithResult() {
        // Example: type 2 with suite "0" and month "7" returns only month and year. With suite set
        // to a charge id it also returns that id plus fullDate, expireDate and title from
        // chargeInfo, while month and year still come from the activity's own fields.
        if (hasSelection) {
            Intent intent = new Intent();
            // A datePickerType other than 1, 2 or 3 matches no case, so no result is set and the
            // activity stays open.
            switch (datePickerType) {
                case 1:
                    // Type 1 is the only case that takes month and year from chargeInfo rather
                    // than from the extras.
                    intent.putExtra("ChargeID", suite);
                    intent.putExtra("fullDate", chargeInfo.fullDate);
                    intent.putExtra("expireDate", chargeInfo.expireDate);
                    intent.putExtra("month", chargeInfo.month);
                    intent.putExtra("year", chargeInfo.year);
                    intent.putExtra("title", chargeInfo.title);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case 2:
                    if (suite.equals("0")) {
                        intent.putExtra("month", month);
                        intent.putExtra("year", year);
                    } else {
                        intent.putExtra("ChargeID", suite);
                        intent.putExtra("fullDate", chargeInfo.fullDate);
                        intent.putExtra("expireDate", chargeInfo.expireDate);
                        intent.putExtra("title", chargeInfo.title);
                        intent.putExtra("month", month);
                        intent.putExtra("year", year);
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case 3:
                    intent.putExtra("month", month);
                    intent.putExtra("year", year);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
            }
        } else {
            // The caller receives an empty intent.
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
    }

    public final String getMonthName(String month) {
        // null and "" both give the noName string, and "1" to "12" map to the month strings. Any
        // other text, such as "01" or "13", is returned unchanged.
        if (month != null && !month.equals("")) {
            switch (month) {
                case "1":
                    return getResources().getString(R.string.month_fa_one);
                case "2":
                    return getResources().getString(R.string.month_fa_two);
                case "3":
                    return getResources().getString(R.string.month_fa_three);
                case "4":
                    return getResources().getString(R.string.month_fa_four);
                case "5":
                    return getResources().getString(R.string.month_fa_five);
                case "6":
                    return getResources().getString(R.string.month_fa_six);
                case "7":
                    return getResources().getString(R.string.month_fa_seven);
                case "8":
                    return getResources().getString(R.string.month_fa_eight);
                case "9":
                    return getResources().getString(R.string.month_fa_nine);
                case "10":
                    return getResources().getString(R.string.month_fa_ten);
                case "11":
                    return getResources().getString(R.string.month_fa_eleven);
                case "12":
                    return getResources().getString(R.string.month_fa_twelve);
            }


            return month;
        }
        return getResources().getString(R.string.noName);
    }

    public final String findMonth(String month) {
        return getMonthName(month);
    }

    /**
     * Hands the selection of the first chooser adapters back: their flag, charge id and charge
     * go where finishWithResult reads them.
     */
    public final void PassData() {
        // fullDate and expireDate are not set here, so a type 1 result carries whatever chargeInfo
        // already held in those fields.
        hasSelection = isRESULT;
        // Copying ChargeID into suite decides, for type 2, whether charge fields are returned. If
        // ChargeID was never changed it stays "0" and only the period goes back.
        suite = ChargeID;
        chargeInfo.chargeId = modelAdminChargesList.getChargeID();
        chargeInfo.title = modelAdminChargesList.getTitle();
        chargeInfo.deadTime = modelAdminChargesList.getDeadTime();
        chargeInfo.date = modelAdminChargesList.getShowDate();
        chargeInfo.month = modelAdminChargesList.getMonth();
        chargeInfo.year = modelAdminChargesList.getYear();
        finishWithResult();
    }
}
