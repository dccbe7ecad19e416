package com.cyviza.apartment.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;

import java.util.ArrayList;

import apartment.ui.SuitAdapter;
import app.apartment.callbacks.SuiteListClickListener;
import app.dialog.NoNetDialog;
import app.dispatch.CallbackDispatcher;
import ui.HostActivity;
import util.AppUtils;

/**
 * The suites of the tower whose id came as the "towerID" extra. A tap on a suite offers the roles
 * the user can take in it. The reply of getTowerSuit is read by app.dispatch.CallbackDispatcher
 * (its default kind), which fills the fields below and calls showSuites and updateEmptyState.
 */
public class ActSuiteList extends HostActivity {
    public TextView suit_list_tv_tower_code;
    public TextView suit_list_tv_tower_name;
    public LinearLayout suitList_nodata;
    public ImageView suitlist_back;
    public View rootview;
    public RecyclerView suitlist_recycler;

    public Binding binding;
    public Dialog loadingDialog;
    public NoNetDialog noConnectionDialog;
    public String towerId = "";
    public String towerName;
    public String towerCode;
    public int selectedSuiteIndex;
    public int isLockTower;
    public ArrayList rawSuites = new ArrayList();
    public final ArrayList suites = new ArrayList();

    /** The views the reply handler writes to. */
    public static final class Binding {
        public final View rootLayout;
        public final View towerNameText;
        public final View towerCodeText;

        public Binding(View rootLayout, View towerNameText, View towerCodeText) {
            this.rootLayout = rootLayout;
            this.towerNameText = towerNameText;
            this.towerCodeText = towerCodeText;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_suite_list);
        new ActSuiteList_ViewBinding(this);
        binding = new Binding(rootview, suit_list_tv_tower_name, suit_list_tv_tower_code);
        String extra = getIntent().getStringExtra("towerID");
        if (extra != null) {
            towerId = extra;
        }
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        suitlist_back.setOnClickListener(new SuiteListClickListener(this, 0));
        loadSuites();
    }

    /** Asks the server for the tower's suites, or shows the no-connection dialog when offline. */
    public final void loadSuites() {
        if (!AppUtils.isNetworkAvailable()) {
            noConnectionDialog = new NoNetDialog(this, new SuiteListClickListener(this, 1));
            noConnectionDialog.show();
            return;
        }
        loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class).getTowerSuit(towerId).enqueue(new CallbackDispatcher(0, this));
    }

    /** Lists the suites; the tower's name is shown on each row's role dialog. */
    public static void showSuites(ActSuiteList list, ArrayList items) {
        // The label is the user's number (as ActUserSuiteList keeps it), which the role dialog sends.
        String mobile = ((model.AdvertItem) new app.gms.holder.MultiTypeHolder(19).listAccounts().get(0)).mobile;
        SuitAdapter adapter = new SuitAdapter(items, list, mobile, list.towerCode, true, null, list);
        list.suitlist_recycler.setLayoutManager(new LinearLayoutManager(list));
        list.suitlist_recycler.setAdapter(adapter);
    }

    /** Shows the no-data layout when the tower has no suites. */
    public static void updateEmptyState(ActSuiteList list) {
        boolean empty = list.suites.isEmpty();
        list.suitList_nodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        list.suitlist_recycler.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
