/*
 * Runs the add or edit tower screen: a three-page ViewPager with tabs, a send and a close button,
 * and a loading dialog built up front. onCreate copies the tower's details from the launching
 * intent into public fields. AddApartmentClickListener, AddApartmentPageListener and the pager
 * fragments share those fields with this activity. The click listeners are told apart by a code: 0
 * back, 1 send, 2 close and 3 the confirm dialog's action. sendOrGetDataFromServer("createTower")
 * then shows the loading dialog and sends those fields to ApartmentApi.createTower, and
 * CallbackDispatcher kind 26 handles the reply.
 */
package com.cyviza.apartment.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;

import ui.HostActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.HashMap;

import app.apartment.callbacks.AddApartmentClickListener;
import app.apartment.callbacks.AddApartmentPageListener;
import app.apartment.callbacks.AddApartmentPagerAdapter;

import app.ui.AddTowerInformationFragment;
import app.ui.AddTowerSettingFragment;
import app.ui.InsertTowerDialog;

import app.gms.holder.MultiTypeHolder;

import app.dialog.NoNetDialog;

import io.github.inflationx.viewpump.Interceptor;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPump;

public class ActAddApartmentTab extends HostActivity {
    public String userMobile;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String title;
    /**
     * These initial values only last until onCreate. getStringExtra returns null for an absent
     * key, so a launch without towerId, address or type leaves the field null, not "" or "0".
     */
    public String towerId = "";
    public String address = "";
    public String type = "0";
    public String cityName;
    public String shabaNumber;
    public String ownerName;
    public String ownerFamily;
    public String terms = "";
    public String cashAmount = "";
    public String cashDate = "";
    public String balanceKey;
    public String extraText = "";
    public String cashDateValue = "";

    /**
     * lock, showCashDesk and showDebts come from the intent. The *Value ints next to them are what
     * createTower sends, and nothing in this class copies one into the other.
     */
    public int lock = 0, showCashDesk = 0, showDebts = 0;
    public int lockValue = 0, cashdeskValue = 0, debtsValue = 0;
    public int responseStatus;
    public int update = 0;

    public LinearLayout lineLayout, footerLayout;
    public Dialog loadingDialog;
    public AppCompatButton sendButton;
    public Button closeButton;

    public InsertTowerDialog infoFragment = new InsertTowerDialog();
    public AddTowerSettingFragment settingFragment = new AddTowerSettingFragment();
    public AddTowerInformationFragment informationFragment = new AddTowerInformationFragment();

    public HashMap map;
    public NoNetDialog confirmDialog;
    public AddApartmentPagerAdapter pagerAdapter;
    /**
     * sendOrGetDataFromServer looks cityName up here to turn it into the id sent to the server.
     */
    public final MultiTypeHolder buffer = new MultiTypeHolder(19);

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wrapping before super makes this activity's resources and layouts resolve through
        // ViewPumpContextWrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The calligraphy interceptor gives views inflated through the ViewPump-wrapped context a
        // default font. ViewPump.init sets a process-wide instance, so it must run before
        // setContentView for this layout to pick it up.
        ArrayList interceptors = new ArrayList<>();
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());

        setContentView(R.layout.act_apartment_tab);

        setSupportActionBar(findViewById(R.id.toolbar));
        viewPager = findViewById(R.id.viewpager);
        map = new HashMap();

        // Three tabs: information, settings and info
        pagerAdapter = new AddApartmentPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.fragments.add(new AddTowerInformationFragment());
        pagerAdapter.titles.add(getString(R.string.add_apartment_tab_information));
        pagerAdapter.fragments.add(new AddTowerSettingFragment());
        pagerAdapter.titles.add(getString(R.string.add_apartment_tab_setting));
        pagerAdapter.fragments.add(new InsertTowerDialog());
        pagerAdapter.titles.add(getString(R.string.add_apartment_tab_info));
        viewPager.setAdapter(pagerAdapter);


        sendButton = findViewById(R.id.dialog_insert_tower_btn_send);
        closeButton = findViewById(R.id.dialog_insert_tower_btn_close);
        footerLayout = findViewById(R.id.dialog_insert_tower_lin_footer);
        lineLayout = findViewById(R.id.dialog_insert_tower_lin_line);

        // Setup TabLayout
        tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager makes one tab per adapter page. getTabAt(0..2) below only returns
        // tabs because three pages were added above, so adding or removing a page means changing
        // these blocks too.
        tabLayout.setupWithViewPager(viewPager);
        // Inflated with a null parent and used as the tab's custom view in place of the default
        // label.
        TextView firstTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        firstTab.setText(getString(R.string.add_apartment_tab_information));
        firstTab.setTypeface(Global.appTypeface);
        tabLayout.getTabAt(0).setCustomView(firstTab);

        TextView secondTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        secondTab.setText(R.string.add_apartment_tab_setting);
        secondTab.setTypeface(Global.appTypeface);
        tabLayout.getTabAt(1).setCustomView(secondTab);

        TextView thirdTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        thirdTab.setText(R.string.add_apartment_tab_info);
        thirdTab.setTypeface(Global.appTypeface);
        tabLayout.getTabAt(2).setCustomView(thirdTab);
        ImageView backImage = findViewById(R.id.imageViewBack);
        // The screen opens on the third page, index 2, rather than the first.
        tabLayout.getTabAt(2).select();
        backImage.setOnClickListener(new AddApartmentClickListener(this, 0));

        loadingDialog = new Dialog(this);
        // It must be requested before setContentView.
        // The dialog is only built here, not shown.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        // Extras overwrite the field defaults. For the int extras the fallback applies when the
        // key is absent: update 0, showCashdesk 1, showDebts 1, lock 0. The keys sahebName and
        // sahebFamily fill ownerName and ownerFamily.
        userMobile = getIntent().getStringExtra("userMobile");
        title = getIntent().getStringExtra("title");
        towerId = getIntent().getStringExtra("towerId");
        address = getIntent().getStringExtra("address");
        type = getIntent().getStringExtra("type");
        cityName = getIntent().getStringExtra("cityName");
        shabaNumber = getIntent().getStringExtra("shabaNumber");
        ownerName = getIntent().getStringExtra("sahebName");
        ownerFamily = getIntent().getStringExtra("sahebFamily");
        terms = getIntent().getStringExtra("terms");
        cashAmount = getIntent().getStringExtra("cashAmount");
        cashDate = getIntent().getStringExtra("cashDate");
        update = getIntent().getIntExtra("update", 0);
        showCashDesk = getIntent().getIntExtra("showCashdesk", 1);
        showDebts = getIntent().getIntExtra("showDebts", 1);
        lock = getIntent().getIntExtra("lock", 0);
        getApplicationContext();
        sendButton.setOnClickListener(new AddApartmentClickListener(this, 1));
        closeButton.setOnClickListener(new AddApartmentClickListener(this, 2));


        // Registered after every field has been filled from the intent.
        viewPager.addOnPageChangeListener(new AddApartmentPageListener(this, 0));
    }

    // The first tower form's request once its verify message is confirmed: "createTower" sends
    // the create request that MultiCallback kind 18 sends, with the city's id as the balance key.
    public final void sendOrGetDataFromServer(String request) {
        // Any other request string does nothing, and a null request throws NullPointerException.
        if (request.equals("createTower")) {
            loadingDialog.show();
            // The city id comes from buffer.getAccountIdByName(cityName) as a string, and
            // extraText fills two argument slots. The loading dialog shown above is not dismissed
            // in this method.
            Global.tokenRetrofit.create(ApartmentApi.class).createTower(userMobile, title, type, address, String.valueOf(buffer.getAccountIdByName(cityName)),
                    shabaNumber, extraText, ownerName, ownerFamily, extraText, cashDateValue, cashdeskValue, debtsValue, lockValue, terms)
                    .enqueue(new app.dispatch.CallbackDispatcher(26, this));
        }
    }

    /**
     * Each call creates a new NoNetDialog and replaces the field; its action is
     * AddApartmentClickListener code 3.
     */
    public final void showConfirmDialog() {
        confirmDialog = new NoNetDialog(this, new AddApartmentClickListener(this, 3));
        confirmDialog.show();
    }

    /**
     * Static helper that takes the activity. The Snackbar is anchored on its viewPager for a long
     * duration, and a null focusEditText shows the message without moving focus.
     */
    public static void showSnackbarAndFocus(ActAddApartmentTab activity, String message, EditText focusEditText) {
        Snackbar messageBar = Snackbar.make(activity.viewPager, message, Snackbar.LENGTH_LONG);
        messageBar.setAction("هشدار", null);
        messageBar.show();
        
        if (focusEditText != null) {
            focusEditText.requestFocus();
        }
    }
}
