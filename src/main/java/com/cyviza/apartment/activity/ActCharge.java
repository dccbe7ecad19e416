/*
 * Hosts the multi-step charge workflow for one tower in the charge_body_fragment container.
 * showScreen(n) swaps in one fragment per screen: 1 tower, 2 suite, 3 debt, 4 receipt, 5 settings,
 * and 31 a fresh ChargeFragment3 expense step. It records n in currentScreen, which onBackPressed
 * uses to decide between finishing and switching screens. onCreate shows screen 1, reads tower and
 * contract details from the intent into public fields, builds the loading dialog and fills the
 * toolbar. The fragments and adapters reach this activity's public fields and lists directly, some
 * under second names kept for the first charge steps.
 */
package com.cyviza.apartment.activity;

import app.ui.ScreenClickDispatcher;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import callbacks.SixValueHolder;
import com.cyviza.apartment.R;
import com.cyviza.apartment.helper.ChargeHolder;
import com.cyviza.apartment.fragment.chargeFragments.FragmentChargeStep31;

import ui.HostActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import com.cyviza.apartment.helper.HelperView;

import java.util.ArrayList;

import app.apartment.callbacks.ChargeClickListener;

import app.charge.InvoiceFragment;
import app.charge.ChargeFragment;
import app.charge.ChargeFragment2;
import app.charge.ChargeFragment3;
import app.charge.ChargeFragment4;
import app.charge.ChargeFragment5;
import app.charge.ChargeFragment6;

import io.github.inflationx.viewpump.Interceptor;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.github.inflationx.viewpump.ViewPump;

public class ActCharge extends HostActivity {
    public ImageView backButton, drawerButton, refreshButton, drawerArrow;

    public TextView towerCodeView, refreshView, suiteView, titleView;
    public String towerId;
    public String userMobile;
    public String towerName;
    public Dialog loadingDialog;
    /**
     * Replaced by new instances each time screen 31 opens.
     */
    public ChargeFragment3.AddExpenseFragment summaryFragment = new ChargeFragment3.AddExpenseFragment();
    public ChargeFragment3.ExpensesListFragment detailFragment = new ChargeFragment3.ExpensesListFragment();

    /**
     * Single instances reused for the whole activity. showScreen removes and re-adds them rather
     * than creating new ones, so their fields survive screen changes.
     */
    public final ChargeFragment towerFragment = new ChargeFragment();
    public final ChargeFragment2 suiteFragment = new ChargeFragment2();
    public final ChargeFragment4 debtFragment = new ChargeFragment4();
    public final ChargeFragment5 receiptFragment = new ChargeFragment5();
    public final InvoiceFragment invoiceFragment = new InvoiceFragment();
    public ChargeFragment3 mainFragment = new ChargeFragment3();
    public final ChargeFragment6 settingsFragment = new ChargeFragment6();

    /**
     * currentScreen holds the last value passed to showScreen (1 to 5 or 31); suiteCount comes
     * from the "suitecnt" extra.
     */
    public int currentScreen = 0, pendingScreen = 0, suiteCount;
    public ActCharge activity;
    public String contractStartDate = "";
    public String contractEndDate = "";
    public final ArrayList pendingItems = new ArrayList();
    public final ArrayList listItems = new ArrayList();
    public RelativeLayout chargeBodyContainer;
    public final ArrayList historyItems = new ArrayList();
    // The same lists under the names the first expense and suite adapters use: picked expense ids,
    // all expense ids by row, picked suite ids.
    public final ArrayList ExpIncArray = pendingItems;
    /**
     * Aliases, not copies: adding through AllExpIncArray or listItems changes the one list that
     * both names point to.
     */
    public final ArrayList AllExpIncArray = listItems;
    public final ArrayList SelectedSuites = historyItems;

    public SixValueHolder chargeData;
    // The first charge steps (fragment/chargeFragments) keep their charge, its type (1 monthly,
    // 2 default, 3 expense), the step number and the body view under these names.
    public ChargeHolder ChargeHolder;
    public int ChargeType = 0, stepNo;
    /**
     * The same object as activity. It is assigned at construction, but acts as a full Context only
     * once attachBaseContext has run.
     */
    public final Context context = this;
    public View rootview;
    /**
     * Step fragments for the first charge steps. Unlike summaryFragment and detailFragment,
     * showScreen never replaces or removes them.
     */
    public FragmentChargeStep31.FragmentAddExpense fragmentAddExpense = new FragmentChargeStep31.FragmentAddExpense();
    public FragmentChargeStep31.FragmentExpensesList fragmentExpense = new FragmentChargeStep31.FragmentExpensesList();

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        // Back follows currentScreen, not the fragment back stack, because super.onBackPressed is
        // never called. Screens 1, 4 and 5 finish the activity, 2 and 31 return to screen 1, 3
        // reopens screen 3, and any other value does nothing. For example, after showScreen(2),
        // back calls showScreen(1) and sets currentScreen to 1.
        switch (currentScreen) {
            case 1:
                finish();
                return;
            case 2:
                showScreen(1);
                return;
            case 3:
                showScreen(3);
                return;
            case 4:
                finish();
                return;
            case 5:
                finish();
                return;
            // There is no return here; it falls into the empty default, with the same result.
            case 31:
                showScreen(1);
            default:
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList interceptors = new ArrayList<>();
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                .setFontAttrId(R.attr.fontPath).build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());

        activity = this;
        setContentView(R.layout.activity_act_charge);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Called before the extras are read. commit only schedules the transaction, so the fields
        // below are set before the tower fragment's views are created.
        showScreen(1);

         // Every key must be present: getExtras() is null for an intent with no extras, and a
         // missing "suitecnt" unboxes null into the int and throws NullPointerException. The casts
         // also require the string extras to be Strings and suitecnt to be an Integer.
         towerId = (String) getIntent().getExtras().get("towerId");
         userMobile = (String) getIntent().getExtras().get("userMobile");
         towerName = (String) getIntent().getExtras().get("towerName");
         contractStartDate = (String) getIntent().getExtras().get("contractStartDate");
         contractEndDate = (String) getIntent().getExtras().get("contractExDate");
         suiteCount = (Integer) getIntent().getExtras().get("suitecnt");

        // Built once and reused; it is not shown here.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        // Initialize views
        chargeBodyContainer = findViewById(R.id.charge_body_fragment);
        // rootview is the same container, under the name the first charge steps use.
        rootview = chargeBodyContainer;
        backButton = findViewById(R.id.imageViewBack);
        drawerButton = findViewById(R.id.imageViewDrawer);
        refreshButton = findViewById(R.id.imageViewRefresh);
        drawerArrow = findViewById(R.id.dashboard_imageViewDrawer_arrow);
        refreshView = findViewById(R.id.dashboard_tv_toolbar_refresh);
        suiteView = findViewById(R.id.dashboard_tv_toolbar_suite);
        towerCodeView = findViewById(R.id.dashboard_tv_toolbar_tower_code);
        titleView = findViewById(R.id.dashboard_tv_toolbar_title);

        // Set initial visibility
        backButton.setVisibility(View.VISIBLE);
        drawerButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        refreshView.setVisibility(View.GONE);
        drawerArrow.setVisibility(View.GONE);
        suiteView.setVisibility(View.GONE);

        // Set text values
        HelperView.showAppended(new StringBuilder().append(getString(R.string.tower_tv_title)).append(" "),
                towerName, titleView);
        HelperView.showAppended(new StringBuilder().append(getString(R.string.adapter_tower_code_title)),
                towerId, towerCodeView);

        // ScreenClickDispatcher kind 6 handles the back button.
        backButton.setOnClickListener(new ScreenClickDispatcher(6, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the home button, finishes the activity before the default
        // handling runs.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        // The screen view is logged through the Global application object each time the activity
        // comes to the front, before super.onResume.
        Log.i("analytic", "Setting screen name: " + "ActCharge");
        ((Global) getApplication()).logScreenView(getApplicationContext());
        super.onResume();
    }

    public final void showUpdateDialog(String message) {
        // A new non-cancelable dialog is built per call, so only its two buttons close it. Both
        // ChargeClickListeners get the dialog: code 0 for the update button and 1 for cancel.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_update_message);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        
        Button updateBtn = (Button) dialog.findViewById(R.id.dialog_btn_update);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.dialog_update_tv_title);
        Button cancelBtn = (Button) dialog.findViewById(R.id.dialog_update_btn_cancel);
        
        titleTextView.setText(message);
        updateBtn.setOnClickListener(new ChargeClickListener(this, dialog, 0));
        updateBtn.setText("خرید اشتراک");
        cancelBtn.setText("انصراف");
        cancelBtn.setOnClickListener(new ChargeClickListener(this, dialog, 1));
        dialog.show();
    }

    // The first charge steps' name for showScreen.
    public final void stepManager(int step) {
        showScreen(step);
    }

    public final void showScreen(int type) {
        // Every branch follows the same pattern: set currentScreen, remove the other fragments of
        // this activity, add the target to charge_body_fragment, push the transaction on the back
        // stack and commit. A type outside 1 to 5 and 31 commits nothing and leaves currentScreen
        // unchanged.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (type == 1) {
            currentScreen = 1;
            // Reordering lets the FragmentManager merge the removes and the add of one transaction
            // instead of running them strictly in order.
            transaction.setReorderingAllowed(true);
            transaction.remove(debtFragment);
            transaction.remove(invoiceFragment);
            transaction.remove(summaryFragment);
            transaction.remove(detailFragment);
            // The target itself is on the remove list, so it is removed and added back in one
            // transaction.
            transaction.remove(towerFragment);
            transaction.remove(suiteFragment);
            transaction.remove(mainFragment);
            transaction.remove(receiptFragment);
            transaction.remove(settingsFragment);
            transaction.add(R.id.charge_body_fragment, towerFragment, null);
            // Each screen change is pushed to the back stack, though onBackPressed above does not
            // pop it.
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }

        if (type == 2) {
            currentScreen = 2;
            transaction.setReorderingAllowed(true);
            transaction.remove(debtFragment);
            transaction.remove(invoiceFragment);
            transaction.remove(towerFragment);
            transaction.remove(receiptFragment);
            transaction.remove(settingsFragment);
            transaction.remove(mainFragment);
            transaction.remove(summaryFragment);
            transaction.remove(detailFragment);
            transaction.add(R.id.charge_body_fragment, suiteFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }

        if (type == 3) {
            currentScreen = 3;
            transaction.setReorderingAllowed(true);
            transaction.remove(debtFragment);
            transaction.remove(receiptFragment);
            transaction.remove(settingsFragment);
            transaction.remove(towerFragment);
            transaction.remove(suiteFragment);
            transaction.remove(mainFragment);
            transaction.remove(invoiceFragment);
            transaction.remove(summaryFragment);
            transaction.remove(detailFragment);
            // Back on this screen calls showScreen(3) again, which runs this branch and re-adds
            // debtFragment.
            transaction.add(R.id.charge_body_fragment, debtFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }

        if (type == 4) {
            currentScreen = 4;
            transaction.setReorderingAllowed(true);
            transaction.remove(towerFragment);
            transaction.remove(suiteFragment);
            transaction.remove(debtFragment);
            transaction.remove(settingsFragment);
            transaction.remove(mainFragment);
            transaction.remove(invoiceFragment);
            transaction.remove(summaryFragment);
            transaction.remove(detailFragment);
            transaction.add(R.id.charge_body_fragment, receiptFragment);
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }

        if (type == 5) {
            currentScreen = 5;
            transaction.setReorderingAllowed(true);
            transaction.remove(debtFragment);
            transaction.remove(invoiceFragment);
            transaction.remove(towerFragment);
            transaction.remove(suiteFragment);
            transaction.remove(mainFragment);
            transaction.remove(receiptFragment);
            transaction.remove(settingsFragment);
            transaction.remove(summaryFragment);
            transaction.remove(detailFragment);
            transaction.add(R.id.charge_body_fragment, settingsFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }

        if (type == 31) {
            currentScreen = 31;
            transaction.setReorderingAllowed(true);
            transaction.remove(mainFragment);
            transaction.remove(towerFragment);
            transaction.remove(suiteFragment);
            transaction.remove(debtFragment);
            transaction.remove(receiptFragment);
            transaction.remove(settingsFragment);
            transaction.remove(summaryFragment);
            transaction.remove(detailFragment);
            // The remove operations above were queued against the old instances, so reassigning
            // the fields afterwards still removes the ones that were attached. Screen 31 therefore
            // always starts with fresh fragments.
            summaryFragment = new ChargeFragment3.AddExpenseFragment();
            detailFragment = new ChargeFragment3.ExpensesListFragment();
            mainFragment = new ChargeFragment3();

            // Only the new mainFragment is added here; the new summaryFragment and detailFragment
            // are just created.
            transaction.add(R.id.charge_body_fragment, mainFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
