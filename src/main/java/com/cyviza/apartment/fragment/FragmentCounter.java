/*
 * Runs the one-time-code step of sign-in: it shows the phone number picked earlier, counts down
 * until a new code may be requested, and submits the typed code to the server. Code entry from the
 * keyboard's done action, the verify button or reaching five characters all go through checkToken,
 * then sendOrGetDataFromServer, which checks the network and picks getToken, sendMobileNummber or
 * sendOtp by a string key. The Retrofit callbacks share the tokenStatus and tokenMessage fields
 * and use the host ActMain's loading dialog, flags and fragment instances. A good code leads
 * either to the verified fragment or to a saved account and ActMain.nextActivity, and the timer
 * together with ActMain.isResend decides which of two layouts is visible.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroToken;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.SmsEvent;
import com.cyviza.apartment.model.ModelAccount;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCounter extends Fragment implements View.OnKeyListener {

    private Button fragment_counter_otp, fragment_counter_vertify, fragment_counter_resent;
    private LinearLayout fragment_counter_count_down, fragment_counter_count_start;
    private EditText fragment_counter_vertify_code;
    private TextView choose_role_client_titlesa, fragment_counter_mobileNo_label;
    /**
     * Replaced by each countdownTmer call; the success paths of the resend requests cancel the old
     * instance first so two timers never write the same label.
     */
    public CountDownTimer countDownTimer;
    private View rootview;
    /**
     * mobileNummber is re-read from ActMain.searchText before every request, and token holds the
     * code typed by the user.
     */
    private String mobileNummber, tokenMessage, token;
    /**
     * In every callback a tokenStatus of 1 means success; isFirst comes only from the token reply.
     */
    private int tokenStatus, isFirst;
    /**
     * The first tick of the 59000 ms timer gives 59000/1000 = 59 seconds and 0 minutes, so the
     * label starts at "00:59".
     */
    private static final int ENUM_TIMER = 59000;
    /**
     * For 120000 ms the first tick gives 120 % 60 = 0 seconds and 2 minutes, so the label starts
     * at "02:00".
     */
    private static final int ENUM_TEL_TIMER = 120000;
    private ArrayList<SmsEvent> smsEvents = new ArrayList<>();


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reapplies the app theme on the host activity each time this fragment's view is created.
        getActivity().setTheme(R.style.AppTheme);
    }

    /**
     * Reached only because onResume makes the root view focusable, focuses it and registers this
     * listener.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of back is consumed; the key-down and every other key return false and
        // pass through.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Back does not leave the screen by itself: it shows a snackbar whose action
                    // lets the user go back and change the number.
                    Snackbar.make(rootview, getString(R.string.counter_change_Number_message),
                            Snackbar.LENGTH_SHORT).setAction(getString(R.string.counter_change_Number), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The timer is stopped first so its onFinish cannot later change this
                            // fragment's layouts once the choose-role fragment is showing.
                            countDownTimer.cancel();
                            ((ActMain) getActivity()).isCounter = false;
                            ((ActMain) getActivity()).isChooseRole = true;
                            ((ActMain) getActivity()).addFragment(((ActMain) getActivity()).fragmentChooseRoleAdmin);
                        }
                    }).show();

                    return true;
                default:
                    break;
            }
        }
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_counter, container, false);
        // Keeps the keyboard hidden when the screen opens and pans the window instead of resizing
        // it when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // init must run after rootview is set, since every view lookup in it goes through
        // rootview.
        init();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the field on each resume means an old code is never shown again; the text
        // watcher then sees length 0, which does not trigger a check.
        fragment_counter_vertify_code.setText("");
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this);

        // While a resend is pending, count_start is shown; once the timer has finished and reset
        // the flag, count_down is shown.
        if (((ActMain) getActivity()).isResend) {
            fragment_counter_count_start.setVisibility(View.VISIBLE);
            fragment_counter_count_down.setVisibility(View.GONE);
        } else {
            fragment_counter_count_start.setVisibility(View.GONE);
            fragment_counter_count_down.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Binds the views, starts the first 59 second countdown, wires the three submit paths and both
     * resend buttons, and ends by showing the ActMain loading dialog.
     */
    public void init() {


        fragment_counter_count_down = (LinearLayout) rootview.findViewById(R.id.fragment_counter_count_down);
        fragment_counter_count_start = (LinearLayout) rootview.findViewById(R.id.fragment_counter_count_start);
        choose_role_client_titlesa = (TextView) rootview.findViewById(R.id.choose_role_client_titlesa);
        fragment_counter_mobileNo_label = (TextView) rootview.findViewById(R.id.fragment_counter_mobileNo_label);
        fragment_counter_vertify = (Button) rootview.findViewById(R.id.fragment_counter_vertify);
        fragment_counter_resent = (Button) rootview.findViewById(R.id.fragment_counter_resent);
        fragment_counter_otp = (Button) rootview.findViewById(R.id.fragment_counter_otp);
        fragment_counter_vertify_code = (EditText) rootview.findViewById(R.id.fragment_counter_vertify_code);

        fragment_counter_mobileNo_label.setText(((ActMain) getActivity()).searchText);

        // The timer starts as soon as the view is built, before the user does anything.
        countdownTmer(ENUM_TIMER);
        fragment_counter_vertify_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits; returning true consumes it so the keyboard does
                // not handle it again.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkToken();
                    return true;
                } else {
                    return false;
                }

            }
        });

        // Verify automatically once the full 5-digit code has been entered
        fragment_counter_vertify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, final int count) {
                // Fires when the text reaches exactly five characters, e.g. typing the fifth digit
                // of "12345"; because checkToken accepts length 5, the code is sent without a
                // button press.
                if (s.toString().length() == 5) {
                    checkToken();
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });
        // Same check as the keyboard and the auto-submit, so a short or empty code only shows an
        // error.
        fragment_counter_vertify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkToken();
            }
        });
        // Flags a pending resend, refreshes the number and calls onPause and onResume so the field
        // is cleared and count_start is shown before the request goes out.
        fragment_counter_resent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActMain) getActivity()).isResend = true;
                mobileNummber = ((ActMain) getActivity()).searchText;
                onPause();
                onResume();
                // Asks the server to send a new code; on success the 59 second timer restarts.
                sendOrGetDataFromServer("sendMobileNummber");
            }
        });
        // Same preparation as the resend button, but it requests the code through the OTP endpoint
        // and restarts with the 120 second timer.
        fragment_counter_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActMain) getActivity()).isResend = true;
                mobileNummber = ((ActMain) getActivity()).searchText;
                onPause();
                onResume();
                sendOrGetDataFromServer("sendOtp");
            }
        });

        // Also set here so a number is in place even before any submit or resend handler runs.
        mobileNummber = ((ActMain) getActivity()).searchText;
        ((ActMain) getActivity()).showLoadingDialog();


    }

    /**
     * Validates the field before any request: empty text shows error_no_vertify, "123" shows
     * error_low_vertify, and "12345" is stored in token and sent.
     */
    private void checkToken() {
        if (fragment_counter_vertify_code.getText().toString().equals("")) {
            Snackbar.make(rootview, getResources().getString(R.string.error_no_vertify), Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
        } else {
            if (fragment_counter_vertify_code.getText().toString().length() < 5) {
                Snackbar.make(rootview, getResources().getString(R.string.error_low_vertify), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

            } else {
                // Reads the number again from ActMain right before sending so the request uses its
                // current value.
                mobileNummber = ((ActMain) getActivity()).searchText;
                token = fragment_counter_vertify_code.getText().toString();
                sendOrGetDataFromServer("token");
            }
        }

    }

    private boolean ifVertify = false;

    /**
     * Ticks every 1 ms, so the label is refreshed as often as ticks are delivered; e.g. 83000 ms
     * left gives 83 % 60 = 23 seconds and 1 minute, shown as "01:23".
     */
    private void countdownTmer(long Time) {
        // Set on every start; gotoChooseRole is the only place that clears it.
        ifVertify = true;
        countDownTimer = new CountDownTimer(Time, 1) {

            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000) % 60;
                int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                choose_role_client_titlesa.setText(
                        String.format("%02d", (minutes))
                                + ":" + String.format("%02d", (seconds))
                );
            }

            // When the countdown ends, the resend flag is cleared and count_down is shown,
            // matching what onResume shows when isResend is false.
            public void onFinish() {
                ((ActMain) getActivity()).isResend = false;
                fragment_counter_count_start.setVisibility(View.GONE);
                fragment_counter_count_down.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * With no network, ActMain.showRoleDialog is shown and no request is made; a key other than
     * the three handled ones does nothing.
     */
    private void sendOrGetDataFromServer(String dataButtonType) {

        boolean getNetWork = Utiles.isNetworkConnected();
        if (!getNetWork) {
            ((ActMain) getActivity()).showRoleDialog();
        } else {
            if (dataButtonType.equals("token")) {
                getToken();
            } else if (dataButtonType.equals("sendMobileNummber")) {
                sendMobileNummber();
            } else if (dataButtonType.equals("sendOtp")) {
                sendOtp();
            }

        }
    }

    /**
     * Sends the number, the typed code and ActMain.backCount as text; the loading dialog shown
     * first is dismissed on every branch of both callbacks.
     */
    private void getToken() {

        ((ActMain) getActivity()).loadingDialog.show();
        Global.tokenRetrofit.create(RetroBaseApi.class).getToken(mobileNummber, token, ((ActMain) getActivity()).backCount + "").enqueue(new Callback<RetroToken>() {
            @Override
            public void onResponse(Call<RetroToken> call, Response<RetroToken> response) {
                if (response.isSuccessful()) {

                    RetroToken apiResponse = response.body();
                    Utiles.Log("apiResponse token ||| " + apiResponse);
                    // A successful HTTP status can still carry an empty body, which is handled
                    // like a server error below.
                    if (apiResponse != null) {
                        tokenStatus = apiResponse.getStatus();
                        tokenMessage = apiResponse.getMessage();
                        isFirst = apiResponse.getIsFirst();
                        Utiles.Log("status ||| " + tokenStatus + "||| messagetoken" + tokenMessage);
                        ((ActMain) getActivity()).loadingDialog.dismiss();
                        // Status 1 means the code was accepted; any other status shows the
                        // server's own message.
                        if (tokenStatus == 1) {

                            // "mobile:code" is the user's credential: it is kept and the access token is fetched with it.
                            Global.preferencesEditor.putString("SP_UserInfo_Encoded", Global.encodeBase64(mobileNummber + ":" + token)).commit();
                            // commit() writes synchronously, so the stored value is already saved
                            // when Global.requestAuthToken runs on this line.
                            Global.requestAuthToken(Global.getUserInfo());

                            // An isFirst value of 1 sends the user to the verified fragment
                            // instead of logging them in directly.
                            if (isFirst == 1) {

                                addFragment(((ActMain) getActivity()).fragmentVertified);

                            } else {
                                // Builds the local account record: the number, the role from
                                // ActMain.backCount, the login time in epoch milliseconds and a
                                // not-logged-out flag.
                                Calendar cal = Calendar.getInstance();
                                HelperCache helperCache = new HelperCache();
                                ModelAccount modelAccount = new ModelAccount();
                                modelAccount.setMobile(mobileNummber);
                                modelAccount.setRole(((ActMain) getActivity()).backCount);
                                modelAccount.setDateLogin(cal.getTime().getTime());
                                modelAccount.setIsLogout(false);
                                // Only if HelperCache saves or updates the account is the login
                                // preference set to 1 and the next activity opened; otherwise an
                                // error_dont_save snackbar is shown.
                                if (helperCache.copyToAccountOrUpdate(modelAccount)) {
                                    Global.preferencesEditor.putInt("login", 1);
                                    Global.preferencesEditor.commit();
                                    ((ActMain) getActivity()).nextActivity();

                                } else {
                                    Snackbar.make(rootview, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG)
                                            .setAction("هشدار", null).show();
                                }
                            }
                        } else {
                            // tokenMessage is the text the server returned with the non-1 status.
                            Snackbar.make(rootview, tokenMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }

                    } else {
                        //Handle problem at endPoint
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                        ((ActMain) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    // A non-2xx HTTP reply shows the generic server error and hides the loading
                    // dialog.
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActMain) getActivity()).loadingDialog.dismiss();
                }
            }

            // Called for network or conversion failures; it shows the same generic error as a bad
            // HTTP status.
            @Override
            public void onFailure(Call<RetroToken> call, Throwable t) {

                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                ((ActMain) getActivity()).loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is created in init, which runs from onCreateView, so it can still be null if
        // the fragment is destroyed before its view is built.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Sends the number, a role code and the website name; a backCount of 1 sends "3", and any
     * other value sends "4".
     */
    private void sendMobileNummber() {

        ((ActMain) getActivity()).loadingDialog.show();
        Global.tokenRetrofit.create(RetroBaseApi.class).sendMobileNumber(mobileNummber, ((ActMain) getActivity()).backCount == 1 ? "3" : "4", Global.getWebsiteName()).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {

                    RetroMobileNummber apiResponse = response.body();
                    if (apiResponse != null) {

                        tokenStatus = apiResponse.getStatus();
                        tokenMessage = apiResponse.getMessage();
                        ((ActMain) getActivity()).userName = apiResponse.getName();
                        ((ActMain) getActivity()).title = apiResponse.getCity();

                        Utiles.Log("dataStatus ||| " + tokenStatus + "||| message data" + tokenMessage);
                        ((ActMain) getActivity()).loadingDialog.dismiss();
                        // On success the name and city are already stored on ActMain, and the
                        // timer is restarted from 59 seconds.
                        if (tokenStatus == 1) {

                            // Cancelling before restarting stops the old timer from ticking on the
                            // same label or firing its onFinish early.
                            countDownTimer.cancel();
                            countdownTmer(ENUM_TIMER);
                            Snackbar.make(rootview, tokenMessage, Snackbar.LENGTH_LONG)
                                    .setAction("توجه", null).show();

                        } else {
                            Snackbar.make(rootview, tokenMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();

                        }

                    } else {
                        //Handle problem at endPoint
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
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                ((ActMain) getActivity()).loadingDialog.dismiss();
            }
        });
    }

    /**
     * Works like sendMobileNummber but sends only the number, stores only the name, and restarts
     * with the longer 120 second timer.
     */
    private void sendOtp() {

        ((ActMain) getActivity()).loadingDialog.show();
        Global.tokenRetrofit.create(RetroBaseApi.class).sendOtp(mobileNummber).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {

                    RetroMobileNummber apiResponse = response.body();
                    if (apiResponse != null) {

                        tokenStatus = apiResponse.getStatus();
                        tokenMessage = apiResponse.getMessage();
                        ((ActMain) getActivity()).userName = apiResponse.getName();

                        Utiles.Log("dataStatus ||| " + tokenStatus + "||| message data" + tokenMessage);
                        ((ActMain) getActivity()).loadingDialog.dismiss();
                        if (tokenStatus == 1) {

                            countDownTimer.cancel();
                            // The OTP path gives the user two minutes before the resend flag is
                            // cleared by onFinish.
                            countdownTmer(ENUM_TEL_TIMER);
                            Snackbar.make(rootview, tokenMessage, Snackbar.LENGTH_LONG)
                                    .setAction("توجه", null).show();

                        } else {
                            Snackbar.make(rootview, tokenMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }

                    } else {
                        //Handle problem at endPoint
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
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                ((ActMain) getActivity()).loadingDialog.dismiss();
            }
        });
    }


    /**
     * Handles only ActMain's verified and choose-role fragments; any other fragment is ignored and
     * nothing changes.
     */
    private void addFragment(Fragment fragment) {

        // Before the switch, ActMain is marked as being on the verified step and no longer on the
        // counter step.
        if (fragment == ((ActMain) getActivity()).fragmentVertified) {

            ((ActMain) getActivity()).isVertify = true;
            ((ActMain) getActivity()).isCounter = false;
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            // Removing the target before adding it in the same transaction keeps it from being
            // added twice, and this fragment and the other screen are removed with it.
            ft.remove(fragment);
            ft.remove(this);
            ft.remove(((ActMain) getActivity()).fragmentChooseRoleAdmin);
            ft.add(R.id.content_act_body, fragment);
            // The transaction is put on the back stack, so back can undo the swap.
            ft.addToBackStack(null);
            ft.commit();

        } else if (fragment == ((ActMain) getActivity()).fragmentChooseRoleAdmin) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.remove(this);
            ft.remove(((ActMain) getActivity()).fragmentVertified);
            ft.add(R.id.content_act_body, fragment);
            ft.addToBackStack(null);
            ft.commit();

        }

    }

    /**
     * Clears the ifVertify flag, then switches to ActMain's choose-role fragment through
     * addFragment.
     */
    private void gotoChooseRole() {
        ifVertify = false;
        addFragment(((ActMain) getActivity()).fragmentChooseRoleAdmin);
    }


}
