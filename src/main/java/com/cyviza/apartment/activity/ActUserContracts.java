/*
 * Shows a tower's contract screen. onCreate reads the tower and contract details from the
 * launching intent's extras into fields, hides every toolbar control except the back arrow, and
 * fills in the toolbar title and code. It then links a two-page pager to a tab bar. The extras
 * must be read before the pager is built, because the first page's title depends on ContractType
 * and contractExtended. The fields are public so code holding this activity can read them or use
 * the loading dialog.
 */
package com.cyviza.apartment.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.fragment.contact.FragmentAddContract;
import com.cyviza.apartment.fragment.contact.FragmentGetContracts;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class ActUserContracts extends AppCompatActivity {
    /**
     * Intent values kept for the activity's lifetime; within this class each is set only once, in
     * onCreate.
     */
    public String UserMobile;
    private ImageView dashboard_imageViewDrawer_arrow;
    public TextView dashboard_tv_toolbar_refresh;
    public TextView dashboard_tv_toolbar_suite;
    private TextView dashboard_tv_toolbar_title;
    private TextView dashboard_tv_toolbar_tower_code;
    /**
     * Built but not shown by showDialogLoading; public so other code can show and dismiss it.
     */
    public Dialog dialog_loading;
    private ImageView imageViewBack;
    private ImageView imageViewDrawer;
    private ImageView imageViewRefresh;
    public int suiteCnt;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    public String towerExpireDate;
    public String towerID;
    private String towerName;
    public String towerStartDate;
    private ViewPager viewPager;
    /**
     * These are defaults only: onCreate overwrites all four from the extras, and a missing key
     * gives 0 or false.
     */
    public int contractExtended = 0;
    public int ContractType = 0;
    public int discountAmount = 0;
    public boolean extended = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the process-wide default font, which CalligraphyContextWrapper (installed in
        // attachBaseContext) applies to text views inflated afterwards.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build());
        setContentView(R.layout.dialog_tabbar_contract);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        this.imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
        this.imageViewDrawer = (ImageView) findViewById(R.id.imageViewDrawer);
        this.imageViewRefresh = (ImageView) findViewById(R.id.imageViewRefresh);
        this.dashboard_imageViewDrawer_arrow = (ImageView) findViewById(R.id.dashboard_imageViewDrawer_arrow);
        this.dashboard_tv_toolbar_refresh = (TextView) findViewById(R.id.dashboard_tv_toolbar_refresh);
        this.dashboard_tv_toolbar_suite = (TextView) findViewById(R.id.dashboard_tv_toolbar_suite);
        this.dashboard_tv_toolbar_tower_code = (TextView) findViewById(R.id.dashboard_tv_toolbar_tower_code);
        this.dashboard_tv_toolbar_title = (TextView) findViewById(R.id.dashboard_tv_toolbar_title);
        // Only the back arrow stays on the toolbar.
        this.imageViewBack.setVisibility(View.VISIBLE);
        this.imageViewDrawer.setVisibility(View.GONE);
        this.imageViewRefresh.setVisibility(View.GONE);
        this.dashboard_tv_toolbar_refresh.setVisibility(View.GONE);
        this.dashboard_imageViewDrawer_arrow.setVisibility(View.GONE);
        this.dashboard_tv_toolbar_suite.setVisibility(View.GONE);
        // getExtras() returns null when the intent carries no extras, so the launcher must attach
        // a bundle. An absent string key gives null, an absent int gives 0 and an absent boolean
        // gives false.
        this.towerID = getIntent().getExtras().getString("towerID");
        this.towerName = getIntent().getExtras().getString("towerName");
        this.ContractType = getIntent().getExtras().getInt("contractType");
        this.UserMobile = getIntent().getExtras().getString("UserMobile");
        this.suiteCnt = getIntent().getExtras().getInt("suitecnt");
        this.contractExtended = getIntent().getExtras().getInt("contractExtended");
        this.towerStartDate = getIntent().getExtras().getString("contractStartDate");
        this.towerExpireDate = getIntent().getExtras().getString("contractExDate");
        this.discountAmount = getIntent().getExtras().getInt("discountAmount");
        // extended takes the value stored under the "notExtended" key.
        this.extended = getIntent().getExtras().getBoolean("notExtended");
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Must run after the extras are read, since the first page's title uses ContractType and
        // contractExtended.
        setupViewPager(this.viewPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page; the getTabAt calls below return null until this has
        // run.
        this.tabLayout.setupWithViewPager(this.viewPager);
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, (ViewGroup) null);
        // Picks the suite text only when ContractType is 1 and contractExtended is below 1.
        // ContractType 1 with contractExtended 0 picks the suite string, while contractExtended 1
        // or ContractType 2 picks the plain one.
        tabOne.setText(this.ContractType == 1 && this.contractExtended < 1 ? R.string.contract_Trial_Tab_Add_Card_suite : R.string.contract_Trial_Tab_Add_Card);
        // A custom view replaces the tab's own title display, so the typeface is set on each view
        // by hand.
        tabOne.setTypeface(Global.appTypeface);
        this.tabLayout.getTabAt(1).setCustomView(tabOne);
        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, (ViewGroup) null);
        tabTwo.setText(R.string.contract_Trial_Tab_subscribe);
        tabTwo.setTypeface(Global.appTypeface);
        this.tabLayout.getTabAt(0).setCustomView(tabTwo);
        this.dashboard_tv_toolbar_title.setText(getString(R.string.tower_tv_title) + " " + this.towerName);
        // Unlike the title, the label and the tower ID are joined with no space between them.
        this.dashboard_tv_toolbar_tower_code.setText(getString(R.string.adapter_tower_code_title) + this.towerID);
        this.imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActUserContracts.this.finish();
            }
        });
        // Only builds the loading dialog; nothing in this class shows it.
        showDialogLoading();
        // Opens on the second page, index 1, which holds FragmentAddContract.
        this.tabLayout.getTabAt(1).select();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy substitute the configured fonts when views
        // are inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Builds a title-less dialog sized to its content. Because it is not cancelable, back presses
     * cannot close it, so whoever shows it must dismiss it.
     */
    private void showDialogLoading() {
        this.dialog_loading = new Dialog(this);
        // It must be requested before setContentView.
        this.dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog_loading.setCancelable(false);
        this.dialog_loading.setContentView(R.layout.dialog_loading);
        this.dialog_loading.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }

    /**
     * The order of the add calls fixes the pages: index 0 is FragmentGetContracts and index 1 is
     * FragmentAddContract.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new FragmentGetContracts(), this.ContractType == 1 && this.contractExtended < 1 ? getString(R.string.contract_Trial_Tab_Add_Card_suite) : getString(R.string.contract_Trial_Tab_Add_Card));
        adapter.addFragment(new FragmentAddContract(), getString(R.string.contract_Trial_Tab_subscribe));
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment grows together, so one
     * position indexes both. All pages must be added before setAdapter, since the count is not
     * re-announced. FragmentPagerAdapter calls getItem only when its manager holds no fragment for
     * that position.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList();
        private final List<String> mFragmentTitleList = new ArrayList();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return this.mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return this.mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            this.mFragmentList.add(fragment);
            this.mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.mFragmentTitleList.get(position);
        }
    }
}
