/*
 * Lists the chats of one tower and the accounts the chat can be filtered by. onCreate reads the
 * tower ID, name and role from the Intent, hides the search section for role "4", fills the header
 * and builds the loading dialog. It then calls loadData twice: once for the user's chats and once
 * for the filtered accounts. Each request goes out with its own callback, or a no-connection
 * dialog appears instead.
 */
package com.cyviza.apartment.activity;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ScreenClickDispatcher;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;

import ui.HostActivity;

import java.util.ArrayList;

import app.apartment.callbacks.ChatListCallback;

import util.AppUtils;

import app.dispatch.CallbackDispatcher;

public class ActChatList extends HostActivity {


    public RecyclerView chatList;
    public String towerId;
    public String towerName;
    public AutoCompleteTextView searchInput;

    public LinearLayout searchSection;
    public TextView towerCodeView;
    public TextView towerNameView;
    public int userCount = 0;

    ArrayList suiteData = new ArrayList<>();
    public String userMobile = "";
    public String role = "3";
    public Dialog loadingDialog;
    public LinearLayout toolbarRight;


    @Override
    public final void onCreate(Bundle saved) {
        super.onCreate(saved);
        setContentView(R.layout.act_chat_list);

        // getExtras() holds these keys. The role comes from the same extras through
        // getStringExtra.
        towerId = getIntent().getExtras().getString("towerID");
        towerName = getIntent().getExtras().getString("towerName");
        role = getIntent().getStringExtra("role");

        chatList = findViewById(R.id.activity_chat_list_rec);
        toolbarRight = findViewById(R.id.rl_toolbar_right_segment);
        towerCodeView = findViewById(R.id.Act_charge_TowerID);
        towerNameView = findViewById(R.id.Act_charge_TowerName);
        searchInput = findViewById(R.id.searchAutoComplete);
        searchSection = findViewById(R.id.ll_search_section);
        // Code 7 identifies this screen's toolbar action to ScreenClickDispatcher.
        toolbarRight.setOnClickListener(new ScreenClickDispatcher(7, this));
        if (role.equals("4")) {
            searchSection.setVisibility(View.GONE);
        }

        HelperView.showAppended(new StringBuilder().append(getString(R.string.tower_tv_title)).append(" "), towerName,
                towerNameView);
        // Label and ID are joined with no separator, for example the label followed directly by
        // "12".
        towerCodeView.setText(getString(R.string.adapter_tower_code_title) + towerId);


        // Must be built before loadData, because the getUserChat branch shows it.
        loadingDialog = new Dialog(ActChatList.this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;


        // Both requests are enqueued at once, so their replies can arrive in either order.
        loadData("getUserChat");
        loadData("getFilteredUsers");


    }

    public final void loadData(String request) {
        // When offline, each call hides the list and shows the no-connection dialog. With the two
        // calls in onCreate, that happens twice.
        if (!AppUtils.isNetworkAvailable()) {
            chatList.setVisibility(View.GONE);
            AppUtils.showNoConnectionDialog(this, new ChatListCallback(this));
        } else if (request.equals("getUserChat")) {
            loadingDialog.show();
            // The mobile number is re-read from the Intent on each call, so the field always
            // mirrors the extra.
            userMobile = getIntent().getStringExtra("userMobile");
            // Role "3" sends an empty tower ID, and every other role sends towerId. The reply is
            // handled by CallbackDispatcher with code 28.
            Global.tokenRetrofit.create(ApartmentApi.class).getUserChats(userMobile, role, role.equals("3") ? "" : towerId)
                    .enqueue(new CallbackDispatcher(28,this));
        } else if (request.equals("getFilteredUsers")) {
            // The string tower ID is converted with AppUtils.parseInt, because chatFilterAccount
            // takes an int.
            int towerID = AppUtils.parseInt(towerId);
            Global.tokenRetrofit.create(ApartmentApi.class).chatFilterAccount(towerID)
                    .enqueue(new ChatListCallback(this));
        }
    }


}
