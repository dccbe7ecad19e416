/*
 * Shows a confirmation dialog that asks the user to accept role code 1, 2 or 3 for a suite in a
 * building, then sends that choice to the server. newInstance packs the values into arguments, and
 * onCreate restores them when the fields are empty. onViewCreated builds the description from
 * role, suiteTitle, userName and towerName. Accepting dismisses the dialog and calls setRole. On
 * success its callback finishes the calling activity and opens ActDashboard with the suite
 * details; otherwise it reports on ActUserSuiteList.rootView.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentAcceptSelectRole extends DialogFragment {


    /**
     * These values are both stored in fields and packed into arguments, so a fragment created
     * without newInstance's fields can still read them. roleTitlt is derived from role in
     * onViewCreated.
     */
    private String role, suiteId, mobileNumber, suiteTitle, userName, towerName,roleTitlt;
    private String mobileMessage,towerId;
    private int mobileStatus;
    private Context context;
    /**
     * activity is finished once the role is accepted. When newInstance did not set it, onCreate
     * falls back to the host activity.
     */
    private Activity activity;
    private Dialog dialog_loading;


    public DialogFragmentAcceptSelectRole newInstance(String role, String mobileNumber, String id, String suiteTitle
            , Context context, String towerId, String userName,String towerName,Activity activity) {

        DialogFragmentAcceptSelectRole f = new DialogFragmentAcceptSelectRole();
        Bundle args = new Bundle();
        args.putString("role", role);
        args.putString("suiteId", id);
        args.putString("mobileNumber", mobileNumber);
        args.putString("suiteTitle", suiteTitle);
        args.putString("towerId", towerId);
        args.putString("userName", userName);
        args.putString("towerName", towerName);
        this.role = role;
        this.suiteId = id;
        this.mobileNumber = mobileNumber;
        this.suiteTitle = suiteTitle;
        this.context = context;
        this.towerId = towerId;
        this.userName = userName;
        this.towerName = towerName;
        this.activity = activity;

        setArguments(args);
        // The same Bundle is set on this instance and a copy on the returned one, so the returned
        // fragment can read every value back in onCreate.
        f.setArguments(new Bundle(args));

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Values are read from arguments only while role is still null, so fields already set
        // directly are kept as they are.
        if (args != null && role == null) {
            role = args.getString("role");
            suiteId = args.getString("suiteId");
            mobileNumber = args.getString("mobileNumber");
            suiteTitle = args.getString("suiteTitle");
            towerId = args.getString("towerId");
            userName = args.getString("userName");
            towerName = args.getString("towerName");
        }
        // Without a stored activity, the host activity serves as both activity and context for
        // finishing, snackbars and starting the dashboard.
        if (activity == null) {
            activity = getActivity();
            context = activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The loading dialog is a separate Dialog on the host activity, so setRole can still show
        // and dismiss it after this dialog has been dismissed in the accept handler.
        showDialogLoading();
        View v = inflater.inflate(R.layout.dialog_accept_select_role, container);

        return v;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button btn_ok = (Button) view.findViewById(R.id.dialog_accept_select_role_btn_accept);
        Button btn_close = (Button) view.findViewById(R.id.dialog_accept_select_role_btn_close);
        TextView tv_description = (TextView) view.findViewById(R.id.dialog_accept_select_role_tv_description);
        TextView tv_name = (TextView) view.findViewById(R.id.dialog_accept_select_role_tv_name);
        String description = "";
        // Codes 1, 2 and 3 each pick a label and a role title. Any other code leaves the
        // description empty apart from the building part added below.
        switch (role) {
            case "1":
                // The word واحد is removed from suiteTitle before being appended after the same
                // word, so it is not doubled: a title "واحد 12" gives "  واحد 12".
                description = getResources().getString(R.string.expense_array_role_list_saken) + "  واحد" + suiteTitle.replace("واحد", "");
                roleTitlt = view.getResources().getString(R.string.tv_saken_roll);
                break;
            case "2":
                description = getResources().getString(R.string.expense_array_role_list_malek) + "  واحد" + suiteTitle.replace("واحد", "");
                roleTitlt = view.getResources().getString(R.string.tv_malek_roll);
                break;
            case "3":
                description = getResources().getString(R.string.tv_saken_malek_roll) + " واحد " + suiteTitle.replace("واحد", "");
                roleTitlt = view.getResources().getString(R.string.tv_saken_malek_roll);
                break;
        }
        tv_name.setText("من " + userName);
        description = description + " در ساختمان " + towerName;
        tv_description.setText(description);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog is dismissed before the request is sent. The callbacks report
                // through ActUserSuiteList.rootView and the stored activity and context rather
                // than through this dialog's view.
                dismiss();
                setRole();

            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }



    /**
     * Sends mobileNumber, role and suiteId to the server. The loading dialog covers the request,
     * and each outcome below dismisses it.
     */
    private void setRole(){
        dialog_loading.show();
        Global.panelRetrofit.create(RetroBaseApi.class).setUserRole(mobileNumber, role, suiteId).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber mobileNumber = response.body();
                    if (mobileNumber != null) {
                        mobileStatus = mobileNumber.getStatus();
                        mobileMessage = mobileNumber.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        if (mobileStatus == 1) {
                            dialog_loading.dismiss();
                            // On success the calling activity is finished and
                            // Global.isInitialized is set before the dashboard starts.
                            activity.finish();
                            Global.isInitialized = true;
                            dismiss();
                            // The dashboard receives towerId, suiteId, suiteName, towerName and
                            // suiteRole as extras, so it opens on the accepted suite.
                            Intent intent = new Intent(context, ActDashboard.class);
                            intent.putExtra("towerId", towerId);
                            intent.putExtra("suiteId", suiteId);
                            intent.putExtra("suiteName", suiteTitle);
                            intent.putExtra("towerName", towerName);
                            intent.putExtra("suiteRole", role);
                            context.startActivity(intent);

                        } else if (mobileStatus == 200) {
                            dialog_loading.dismiss();
                            // Status 200 asks Global for a new auth token. The role request is not
                            // resent, and the user has to accept again.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            dialog_loading.dismiss();
                            // Any other status shows the server's message on
                            // ActUserSuiteList.rootView, because this dialog's own view is already
                            // dismissed.
                            Snackbar.make(ActUserSuiteList.rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        dialog_loading.dismiss();
                        // A successful HTTP reply with an empty body is reported with the generic
                        // server error string.
                        Snackbar.make(ActUserSuiteList.rootView, context.getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }

                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    dialog_loading.dismiss();
                    Snackbar.make(ActUserSuiteList.rootView, context.getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }

            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                Snackbar.make(ActUserSuiteList.rootView, context.getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            }


        });
    }

    /**
     * Being non-cancelable, the loading dialog cannot be closed with back while the request runs.
     * Only the callbacks in setRole dismiss it.
     */
    private void showDialogLoading() {
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }
}
