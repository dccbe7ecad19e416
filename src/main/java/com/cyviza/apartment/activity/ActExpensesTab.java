/*
 * Shows a tower's expenses in a two-page pager and lays add, edit and settlement forms over it in
 * addExpFrame. onCreate installs the font interceptor, builds the pager and its tabs, reads the
 * user and tower extras, and keeps the add button only when the first stored account's role is 1.
 * Each form is added to addExpFrame on the back stack while setAddExpenseVisible(true) hides the
 * pager, app bar and button. Back pops the form, and setAddExpenseVisible(false) brings those
 * views back. eventItem arrives separately, through an EventBus subscriber that runs on the main
 * thread.
 */
package com.cyviza.apartment.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.apartment.callbacks.AddApartmentPageListener;
import app.apartment.callbacks.ContractsPagerAdapter;
import app.apartment.callbacks.ExpensesTabClickListener;

import io.github.inflationx.viewpump.Interceptor;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.R;

import app.persian.ConfigHolder;

import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.fragment.FragmentExpense;
import com.cyviza.apartment.fragment.dialogFragment.FragmentGradualSettlement;
import com.cyviza.apartment.model.ModelExpenseIncomeData;

import org.greenrobot.eventbus.Subscribe;

import app.ui.AddExpenseFragment;
import app.ui.ExpenseIncomeFragment;

import app.gms.holder.MultiTypeHolder;

import io.github.inflationx.viewpump.ViewPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import model.AdvertItem;
import model.ExpenseItem;

import org.greenrobot.eventbus.ThreadMode;

import ui.HostActivity;

public class ActExpensesTab extends HostActivity {

    public TabLayout tabLayout;
    /**
     * Role taken from the first account in expenseList, or 0 when that list is empty. Only the
     * value 1 lets the add button appear, both in onCreate and in setAddExpenseVisible.
     */
    public int expenseCount;
    /**
     * showAddExpense replaces this with a new instance on every call, so it always refers to the
     * most recently opened form.
     */
    public AddExpenseFragment addExpenseFragment = new AddExpenseFragment();
    /**
     * showAddExpense sets this to the inverse of its argument and then copies it into editMode.
     */
    public boolean addExpenseShown = false;
    public String towerId = "";
    public ViewPager viewPager;
    public ContractsPagerAdapter pagerAdapter = null;
    public String towerName;
    public String userMobile;
    /**
     * The page index that refreshCurrentTab reloads. It starts at 1, the not-paid tab that
     * onCreate selects.
     */
    public int currentTabPosition = 1;
    public Dialog loadingDialog;
    /**
     * The fields modelExpenseIncomeDataArray and modelExpenseIncomeDataArrayNotPaid below refer to
     * these same two list objects, so either name changes the one shared list.
     */
    public final ArrayList fragmentSlots = new ArrayList<>();
    public final ArrayList fragmentList = new ArrayList<>();
    public final MultiTypeHolder expenseList = new MultiTypeHolder(19);
    public ArrayList expenseItems;
    public FloatingActionButton addExpenseButton;
    public Context appContext;
    public FrameLayout addExpFrame;
    public ImageView backButtonIcon;
    public TextView towerNameText;
    public TextView towerIdText;
    public AppBarLayout appBar;
    public ExpenseItem eventItem;
    // True while eventItem is being edited rather than a new entry added.
    public boolean editMode;
    // The two lists of the expense fragment: all expenses and the not-paid ones.
    public final ArrayList modelExpenseIncomeDataArray = fragmentSlots;
    public final ArrayList modelExpenseIncomeDataArrayNotPaid = fragmentList;
    // The expense the edit form opens with.
    public ModelExpenseIncomeData modelExpenseIncomeData;
    public boolean isTabRefresh;
    public boolean isDashboardRefresh;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setAddExpenseVisible(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List interceptors = new ArrayList();
        // ViewPump.init has to run before setContentView, so that the layout below is inflated
        // with the default font already applied.
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());
        setContentView(R.layout.act_expenses_tab);

        this.backButtonIcon = (ImageView) findViewById(R.id.ic_toolbar_back);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ContractsPagerAdapter(getSupportFragmentManager());
        // Fragments go into titles and tab names into source in the same order, so index 0 is all
        // expenses and index 1 is the not-paid list. The tab code below assumes exactly these two
        // pages.
        pagerAdapter.titles.add(new ExpenseIncomeFragment());
        ((ArrayList) pagerAdapter.source).add(getString(R.string.tab_fragment_all_exps));
        pagerAdapter.titles.add(new ExpenseIncomeFragment());
        ((ArrayList) pagerAdapter.source).add(getString(R.string.tab_fragment_not_paid_exps));

        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // return tabs only because the adapter holds two pages.
        tabLayout.setupWithViewPager(viewPager);
        // Each tab view is inflated with no parent. It replaces the tab's default label with the
        // same title, drawn in the app typeface.
        TextView tab1Title = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab1Title.setText(getString(R.string.tab_fragment_all_exps));
        tab1Title.setTypeface(Global.appTypeface);
        tabLayout.getTabAt(0).setCustomView(tab1Title);
        TextView tab2Title = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tab2Title.setText(R.string.tab_fragment_not_paid_exps);
        tab2Title.setTypeface(Global.appTypeface);
        tabLayout.getTabAt(1).setCustomView(tab2Title);

        // Fixed mode on a layout stretched to the parent's width divides the full width between
        // the two tabs instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tabLayout.setLayoutParams(layoutParams);


        addExpFrame = findViewById(R.id.addExpFrame);
        // The loading dialog is built once here. It has no title, the user cannot cancel it, and
        // it is sized to wrap its content.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        // The activity opens on the not-paid tab, which matches the starting value of
        // currentTabPosition.
        tabLayout.getTabAt(1).select();
        appContext = this.getApplicationContext();

        addExpenseButton = findViewById(R.id.fragment_expense_add);
        appBar = findViewById(R.id.appbar);

        userMobile = getIntent().getStringExtra("userMobile");
        towerId = getIntent().getStringExtra("towerId");
        // getStringExtra returns null for a missing key, so towerId loses its "" default when the
        // "towerId" extra is absent.
        towerName = (String) getIntent().getExtras().get("towerName");

        backButtonIcon.setOnClickListener(new ExpensesTabClickListener(ActExpensesTab.this, 0));

        towerNameText = findViewById(R.id.Act_charge_TowerName);
        towerIdText = findViewById(R.id.Act_charge_TowerID);

        towerNameText.setText(Global.addTowerTitle(towerName));
        towerIdText.setText(Global.addTowerTitle(towerId));

        expenseItems = expenseList.listAccounts();

        // Only the first account's role counts. A role of 1 keeps the button; a role of 2, or an
        // empty list (expenseCount stays 0), hides it below.
        if (!expenseItems.isEmpty()) {
            expenseCount = ((AdvertItem) expenseItems.get(0)).role;
        }

        // Only access level 1 may add expenses
        if (expenseCount != 1) {
            addExpenseButton.setVisibility(View.GONE);
        }

        addExpenseButton.setOnClickListener(new ExpensesTabClickListener(this, 1));
        viewPager.addOnPageChangeListener(new AddApartmentPageListener(this, 1));
    }

    /**
     * EventBus calls this on the main thread for each posted ConfigHolder while the activity is
     * registered. Each call overwrites eventItem with the latest value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfigHolder config) {
        eventItem = config.config;
    }


    public final void refreshCurrentTab() {
        // The cast assumes the page at currentTabPosition is an ExpenseIncomeFragment. That holds
        // for both pages onCreate adds.
        ExpenseIncomeFragment fragment = (ExpenseIncomeFragment) pagerAdapter.getItem(currentTabPosition);
        fragment.loadExpenses();
    }

    /**
     * Passing true shows the frame and hides the other three views. Passing false reverses all
     * four, except that the add button is shown only for access level 1.
     */
    public final void setAddExpenseVisible(boolean visible) {
        addExpFrame.setVisibility(visible ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(visible ? View.GONE : View.VISIBLE);
        // Example: with visible false and expenseCount 1 the button becomes VISIBLE; with
        // expenseCount 0 it stays GONE, matching the check in onCreate.
        addExpenseButton.setVisibility(visible || expenseCount != 1 ? View.GONE : View.VISIBLE);
        appBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final void showAddExpense(boolean show) {
        // Passing true clears addExpenseShown, and therefore editMode, so the form opens for a new
        // entry. Passing false sets both, so the form edits eventItem.
        if (show) {
            addExpenseShown = false;
        } else {
            addExpenseShown = true;
        }
        editMode = addExpenseShown;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The pager, app bar and button are hidden before the commit, leaving the form's frame as
        // the only visible content.
        setAddExpenseVisible(true);
        // A freshly created fragment has not been added yet, so the isAdded check passes and the
        // transaction always commits. The back-stack entry lets back remove the form, after which
        // onBackPressed restores the pager.
        addExpenseFragment = new AddExpenseFragment();
        if (!addExpenseFragment.isAdded()) {
            transaction.add(R.id.addExpFrame, addExpenseFragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public final void showFragmentAddExpense(boolean isNew) {
        // isNew true opens an empty form (editMode false); false opens the edit form for the
        // current item.
        showAddExpense(isNew);
    }

    public final void setVisibilityForms(boolean visible) {
        setAddExpenseVisible(visible);
    }

    /**
     * Opens the settlement form of an expense (type 1) over the pager, as the income list does on
     * the dashboard.
     */
    public final void showGradualSettlement(ModelExpenseIncomeData modelExpenseIncomeData, FragmentExpense fragmentExpense) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This uses the same frame and back-stack handling as showAddExpense, so back closes the
        // settlement form in the same way.
        setAddExpenseVisible(true);
        FragmentGradualSettlement fragmentGradualSettlement = new FragmentGradualSettlement();
        // The form receives the remaining amount, the expense id parsed to a number, the subtitle
        // and towerId through newInstance, called on the instance that is then added.
        fragmentGradualSettlement.newInstance(modelExpenseIncomeData.getRemain(), Utiles.parseNumber(modelExpenseIncomeData.getExpIncID()), modelExpenseIncomeData.getSubTitle(), towerId, 1);
        fragmentGradualSettlement.fragmentExpense = fragmentExpense;
        transaction.add(R.id.addExpFrame, fragmentGradualSettlement);
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
