/*
 * Shows the balance report for one tower. onCreate reads the tower id and name from the intent and
 * shows them in the toolbar labels. It then places a BalanceReportFragment in bilan_container,
 * shows a loading dialog and requests getBilan for the tower, with MultiCallback kind 4 handling
 * the reply. showNoNetworkDialog swaps the loading dialog for a NoNetDialog, and onDestroy
 * dismisses whichever of the two is still showing.
 */
package com.cyviza.apartment.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;

import ui.HostActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;

import app.callback.MultiCallback;

import app.apartment.callbacks.BilanReportClickListener;

import app.ui.ReportView;
import app.ui.BalanceReportFragment;

import app.dialog.NoNetDialog;

import io.github.inflationx.viewpump.Interceptor;

import util.AppUtils;

import io.github.inflationx.viewpump.ViewPump;

public class ActBilanReport extends HostActivity implements ReportView {
    public String towerId = "";
    public BalanceReportFragment report;
    public Dialog loadingDialog;
    public NoNetDialog noNetworkDialog;
    public static final int INITIAL_STATE = 0;

    public TextView Act_bilan_TowerName,Act_bilan_TowerID;
    public ImageView ic_toolbar_back;


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same default-font setup as the other activities; it must run before setContentView.
        ArrayList interceptors = new ArrayList<>();
        interceptors.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                .setFontAttrId(R.attr.fontPath).build()));
        ViewPump.Builder viewPump = ViewPump.builder();
        for (Object interceptor : interceptors) viewPump.addInterceptor((Interceptor) interceptor);
        ViewPump.init(viewPump.build());

        setContentView(R.layout.act_bilan_report2);

        ic_toolbar_back=findViewById(R.id.ic_toolbar_back);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getApplicationContext();
        Act_bilan_TowerName=findViewById(R.id.Act_bilan_TowerName);
        Act_bilan_TowerID=findViewById(R.id.Act_bilan_TowerID);

        getIntent().getStringExtra("userMobile");
        towerId = getIntent().getStringExtra("towerId");
        String towerName = getIntent().getStringExtra("towerName");
        // findViewById returns null when the layout has no such id, so each label is only filled
        // if present. Both values pass through Global.addTowerTitle first.
        if (Act_bilan_TowerName != null) {
            Act_bilan_TowerName.setText(Global.addTowerTitle(towerName));
        }
        if (Act_bilan_TowerID != null) {
            Act_bilan_TowerID.setText(Global.addTowerTitle(towerId));
        }

        // The back button's action is BilanReportClickListener code 0; code 1 is the no-network
        // dialog's action below.
        ic_toolbar_back.setOnClickListener(new BilanReportClickListener(this, 0));

        // Initialize the fragment instance
        report = new BalanceReportFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in bilan_container. commit only schedules
        // the change, which runs after onCreate returns.
        fragmentTransaction.replace(R.id.bilan_container, report);

        fragmentTransaction.commit();

        // The dialog is shown before the request goes out. In this class it is only dismissed by
        // showNoNetworkDialog or onDestroy.
        showLoadingDialog();

        // Only the tower id is given; the other three arguments go as null.
        Global.tokenRetrofit.create(ApartmentApi.class).getBilan(towerId, null, null, null)
                .enqueue(new MultiCallback(4, this));


    }

    @Override
    public final void onDestroy() {

        // Dismissing before super.onDestroy stops a dialog outliving its activity window. Any
        // exception is swallowed, so destruction always reaches super.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
                noNetworkDialog.dismiss();
            }
        } catch (Exception ignored) {
            // Ignore exceptions during cleanup
        }
        super.onDestroy();
    }

    public final void showLoadingDialog() {
        // Builds a new dialog on each call and stores it in loadingDialog, the field that
        // onDestroy and showNoNetworkDialog check. A failure to show is logged, not thrown.
        try {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(R.layout.dialog_loading);
            loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            loadingDialog.show();
        } catch (Exception e) {
            AppUtils.log("Error showing loading dialog: " + e.getMessage());
        }
    }

    public static void showNoNetworkDialog(ActBilanReport activity) {
        // Static and given the activity explicitly. The loading dialog is dismissed first so only
        // the NoNetDialog stays on screen. Any exception, such as one from showing on a finishing
        // activity, is logged.
        try {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            activity.noNetworkDialog = new NoNetDialog(activity, new BilanReportClickListener(activity, 1));
            activity.noNetworkDialog.show();
        } catch (Exception e) {
            AppUtils.log("Error showing no network dialog: " + e.getMessage());
        }
    }
}
