/*
 * Validates a mobile number and sends it so the host activity can move to its counter step. init
 * binds views, sets title and logo by role, and routes both the keyboard Done action and the start
 * button to sendMobile. sendMobile checks the text and stores it in ActMain.searchText, then
 * sendOrGetDataFromServer checks the network and calls sendMobileNummber. The code shares its
 * state through ActMain fields: backCount picks the role, the reply fills userName and title, and
 * a status of 1 sets isResend, isCounter and isChooseRole before addFragment swaps fragments.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for a mobile number, sends it with a role code taken from ActMain.backCount, and on success
 * replaces itself with the activity's counter fragment.
 */
public class FragmentChooseRoleAdmin extends Fragment {

    private View rootview;
    private Button choose_role_admin_start;
    private EditText edt_mobile_num;
    private TextView choose_role_admin_title;
    private ImageView choose_role_admin_logo;
    /**
     * Status and message of the last reply from the server, kept after the callback ends.
     */
    private int mobileStatus;
    private String mobileNummber, mobileMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_submit_login_admin, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the fragment's root focusable and focused on each resume, and the next line clears
        // any number typed before.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        edt_mobile_num.setText("");
    }

    public void init() {
        choose_role_admin_start = (Button) rootview.findViewById(R.id.choose_role_admin_start);
        edt_mobile_num = (EditText) rootview.findViewById(R.id.edt_mobile_num);
        choose_role_admin_logo = (ImageView) rootview.findViewById(R.id.choose_role_admin_logo);
        choose_role_admin_title = (TextView) rootview.findViewById(R.id.choose_role_admin_title);
        changeRole();
        edt_mobile_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action submits; returning false for other actions leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendMobile();
                    return true;
                }
                return false;
            }
        });

        choose_role_admin_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMobile();
            }
        });
        ((ActMain) getActivity()).showLoadingDialog();
    }

    private void sendMobile() {
        // The empty check comes first so a blank field gets its own message rather than the format
        // error.
        if (edt_mobile_num.getText().toString().equals("")) {
            Snackbar.make(rootview, getResources().getString(R.string.error_no_mobile), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
        } else if (!pregMatch("(\\+98|0)?9\\d{9}", edt_mobile_num.getText().toString())) {
            Snackbar.make(rootview, getResources().getString(R.string.error_low_num), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
        } else {

            mobileNummber = edt_mobile_num.getText().toString();
            ((ActMain) getActivity()).searchText = mobileNummber;
            sendOrGetDataFromServer("sendMobileNummber");

        }
    }

    /**
     * String.matches tests the whole string, so extra characters before or after a valid number
     * make it fail.
     */
    public static boolean pregMatch(String pattern, String content) {
        return content.matches(pattern);
    }

    /**
     * The status string names the action to run, and only "sendMobileNummber" is handled; when
     * offline, the host's role dialog is shown instead of sending.
     */
    private void sendOrGetDataFromServer(String status) {
        if (!Utiles.isNetworkConnected()) {
            ((ActMain) getActivity()).showRoleDialog();
        } else {
            if (status.equals("sendMobileNummber")) {
                sendMobileNummber();
            }
        }

    }

    private void sendMobileNummber() {
        ((ActMain) getActivity()).loadingDialog.show();
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        // role code sent to the server: "3" for admin, "4" for client
        Call<RetroMobileNummber> call = api.sendMobileNumber(mobileNummber, ((ActMain) getActivity()).backCount == 1 ? "3" : "4", Global.getWebsiteName());
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroMobileNummber body = response.body();
                    if (body != null) {

                        // Name and city are copied to the activity before the status is checked,
                        // so even an error reply overwrites them.
                        mobileStatus = body.getStatus();
                        mobileMessage = body.getMessage();
                        ((ActMain) getActivity()).userName = body.getName();
                        ((ActMain) getActivity()).title = body.getCity();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        ((ActMain) getActivity()).loadingDialog.dismiss();
                        // Status 1 goes on to the counter fragment, 200 renews the auth token
                        // without sending again, and any other status shows the server's message.
                        if (mobileStatus == 1) {
                            ((ActMain) getActivity()).searchText = mobileNummber;
                            ((ActMain) getActivity()).isResend = true;
                            addFragment(((ActMain) getActivity()).fragmentCounter);
                        } else if (mobileStatus == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else
                            Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                        ((ActMain) getActivity()).loadingDialog.dismiss();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                    ((ActMain) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // A reply after detaching is ignored, because the activity casts and rootview
                // would fail.
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActMain) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Sets the activity's step flags, removes the target, this fragment and fragmentVertified,
     * then adds the target to content_act_body on the back stack. Removing the target first keeps
     * it from being added twice if it is already attached. Any exception while building or
     * committing the transaction shows a try-again message instead.
     */
    private void addFragment(Fragment fragment) {
        try {
            ((ActMain) getActivity()).isCounter = true;
            ((ActMain) getActivity()).isChooseRole = false;

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.remove(this);
            fragmentTransaction.remove(((ActMain) getActivity()).fragmentVertified);
            fragmentTransaction.add(R.id.content_act_body, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            Snackbar.make(rootview, getString(R.string.ex_try_again), Snackbar.LENGTH_LONG).show();
        }

    }

    private void changeRole() {
        // backCount 1 means admin and any other value client. The same flag picks role code "3" or "4"
        // in sendMobileNummber.
        if (((ActMain) getActivity()).backCount == 1) {
            choose_role_admin_title.setText(getActivity().getResources().getString(R.string.choose_role_tv_admin));
            choose_role_admin_logo.setImageResource(R.drawable.ic_admin_logo);
        } else {
            choose_role_admin_title.setText(getActivity().getResources().getString(R.string.choose_role_tv_client));
            choose_role_admin_logo.setImageResource(R.drawable.ic_client_logo);
        }
    }
}
