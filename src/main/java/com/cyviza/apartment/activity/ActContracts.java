/*
 * Shows a tower's contracts in two tabs, a list page and a web page, and starts market payments
 * for them. Fonts are applied by wrapping the base context with ViewPump and registering a
 * Calligraphy interceptor before the layout is inflated. onCreate reads the contract details from
 * the Intent extras, fills the pager, replaces each tab's title with a custom view and opens the
 * tab named by "ContractsTab". A purchase begun in launchMarketPayment returns as request 1001.
 * onActivityResult then keeps the result and asks the server for the market RSA key, with
 * ContractRequest handling the reply.
 */
package com.cyviza.apartment.activity;

import app.ui.ScreenClickDispatcher;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;

import ui.HostActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import com.cyviza.apartment.helper.HelperView;

import java.util.ArrayList;
import java.util.List;

import app.callback.CallbackHandler;

import app.apartment.callbacks.ContractsPagerAdapter;

import app.gms.holder.MultiTypeHolder;

import app.contracts.ContractWebFragment;
import app.contracts.ContractListFragment;

import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;

import contract.ContractRequest;
import com.cyviza.apartment.market.bazar.util.CheckInventory;

public class ActContracts extends HostActivity {
    public String towerId;
    public String towerName;
    public int contractType;
    public int contractExtended;
    public String userMobile;
    public int suiteCount;
    public int tabIndex = 1;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public ImageView backButton;
    public ImageView drawerButton;
    public ImageView refreshButton;
    public ImageView drawerArrow;
    public TextView refreshLabel;
    public TextView suiteView;
    public TextView towerCodeView;
    public TextView titleView;
    public TabLayout tabLayout;

    public ViewPager viewPager;

    public final ArrayList fragments = new ArrayList<>();
    public String selectedId = "0";
    public Dialog loadingDialog;
    // The last activity result (data, request code, result code), copied into the contract request.
    public Object requestData;
    public Object requestExtra;
    public Object requestState;

    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        // ViewPump.init sets a process-wide configuration. It must run before setContentView so
        // the layout inflates with the default font.
        List<CalligraphyInterceptor> list = new ArrayList<>();
        list.add(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build())
        );
        ViewPump.Builder viewPump = ViewPump.builder();
        // Each element is cast to Interceptor, which CalligraphyInterceptor implements.
        for (Object interceptor : list) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());

        setContentView(R.layout.dialog_tabbar_contract);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        if (Intent.ACTION_VIEW.equals(action)) {
            String status = data.getQueryParameter("status");
            String paymentAmount = data.getQueryParameter("counter");
        }

        backButton = findViewById(R.id.imageViewBack);
        drawerButton = findViewById(R.id.imageViewDrawer);
        refreshButton = findViewById(R.id.imageViewRefresh);
        drawerArrow = findViewById(R.id.dashboard_imageViewDrawer_arrow);
        refreshLabel = findViewById(R.id.dashboard_tv_toolbar_refresh);
        suiteView = findViewById(R.id.dashboard_tv_toolbar_suite);
        towerCodeView = findViewById(R.id.dashboard_tv_toolbar_tower_code);
        titleView = findViewById(R.id.dashboard_tv_toolbar_title);


        // The shared toolbar layout is reduced to a back button plus the title and tower code.
        backButton.setVisibility(View.VISIBLE);
        drawerButton.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        refreshLabel.setVisibility(View.GONE);
        drawerArrow.setVisibility(View.GONE);

        suiteView.setVisibility(View.GONE);


        towerId = getIntent().getExtras().getString("towerID");
        towerName = getIntent().getExtras().getString("towerName");
        contractType = getIntent().getExtras().getInt("contractType");
        userMobile = getIntent().getExtras().getString("UserMobile");
        suiteCount = getIntent().getExtras().getInt("suitecnt");
        contractExtended = getIntent().getExtras().getInt("contractExtended");
        String contractStartDate = getIntent().getExtras().getString("contractStartDate");
        String contractExDate = getIntent().getExtras().getString("contractExDate");
        int discountAmount = getIntent().getExtras().getInt("discountAmount");
        boolean notExtended = getIntent().getExtras().getBoolean("notExtended");

        // Defaults to 1, the web tab. Only 0 and 1 exist, and getTabAt returns null for any other
        // index.
        tabIndex = getIntent().getExtras().getInt("ContractsTab", 1);

        viewPager = findViewById(R.id.viewpager);
        ContractsPagerAdapter adapter = new ContractsPagerAdapter(this, getSupportFragmentManager());
        tabLayout = findViewById(R.id.tabs);

        ContractListFragment contractFragment = new ContractListFragment();

        int cardAdd = R.string.contract_Trial_Tab_Add_Card;
        // A trial contract (contractType 1) that has not been extended (contractExtended below 1)
        // gets the suite variant of the card label. For example, type 1 with extended 0 gets the
        // suite text, while extended 1 gets the plain text.
        String card_add_1 = (contractType == 1) && (contractExtended < 1) ? getString(R.string.contract_Trial_Tab_Add_Card_suite) : getString(R.string.contract_Trial_Tab_Add_Card);
        // Fragment order is fixed: index 0 is the list and index 1 the web page. onActivityResult
        // casts index 1 to ContractWebFragment.
        fragments.add(contractFragment);
        adapter.titles.add(card_add_1);


        ContractWebFragment fragment2 = new ContractWebFragment();
        String str = getString(R.string.contract_Trial_Tab_subscribe);
        fragments.add(fragment2);
        adapter.titles.add(str);

        // Both titles are added before the adapter is attached.
        viewPager.setAdapter(adapter);

        // Creates the tabs from the adapter. It must come after setAdapter, or getTabAt below
        // would find no tabs.
        tabLayout.setupWithViewPager(viewPager);


        // These custom views replace the text set by setupWithViewPager. Tab 0 gets the card label
        // and tab 1 the subscribe label, matching the titles order above.
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        // Repeats the same trial-and-not-extended rule used for card_add_1, so the custom view and
        // the page title agree.
        tabOne.setText((contractType == 1) && (contractExtended < 1) ? R.string.contract_Trial_Tab_Add_Card_suite : cardAdd);
        tabOne.setTypeface(Global.appTypeface);

        tabLayout.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText(R.string.contract_Trial_Tab_subscribe);
        tabTwo.setTypeface(Global.appTypeface);
        tabLayout.getTabAt(1).setCustomView(tabTwo);

        // Fixed mode plus a match-parent width shows both tabs at once across the toolbar.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tabLayout.setLayoutParams(layoutParams);

        HelperView.showAppended(new StringBuilder().append(getString(R.string.tower_tv_title)).append(" "), towerName, titleView);
        HelperView.showAppended(new StringBuilder().append(getString(R.string.adapter_tower_code_title)), towerId,
                towerCodeView);

        // Code 8 identifies this screen's back action to ScreenClickDispatcher.
        backButton.setOnClickListener(new ScreenClickDispatcher(8, this));

        loadingDialog = new Dialog(ActContracts.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;


        // Runs last, after the tabs have their custom views, so the requested tab opens first.
        tabLayout.getTabAt(tabIndex).select();
    }


    // The first contract pages' market payment for unitCount units: CheckInventory fetches the
    // market key, then starts the purchase, whose result comes back to onActivityResult as 1001.
    // The market sets the price by the unit count's SKU, so amount is not sent.
    public final void launchMarketPayment(String unitCount, int amount) {
        CheckInventory checkInventory = new CheckInventory(this);
        checkInventory.setTowerID(towerId);
        checkInventory.setUnitcnt(unitCount);
        checkInventory.setUsermobile(userMobile);
        // launchPurchase runs only after initInventory reports back, whatever status it passes.
        // The purchase result arrives in onActivityResult.
        checkInventory.initInventory(status -> checkInventory.launchPurchase());
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 1001 is acted on, and all other results are
        // ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                requestData = data;
                requestExtra = requestCode;
                requestState = resultCode;
                // The cast fails if index 1 of fragments ever holds something other than the web
                // fragment.
                ContractWebFragment contractWebFragment = (ContractWebFragment) fragments.get(1);
                ContractRequest activityCallback = new ContractRequest(this);
                CallbackHandler callbackHandler = new CallbackHandler(this, 1, activityCallback);
                String encryptedText = Global.getWebsiteName();
                // The website name from Global is sent to fetch the market RSA key.
                // MultiTypeHolder with code 26 passes the reply to ContractRequest and
                // CallbackHandler.
                Global.tokenRetrofit.create(ApartmentApi.class).getMarketRsa(encryptedText)
                        .enqueue(new MultiTypeHolder(activityCallback, callbackHandler, 26, false));

            }

        }
    }


}
