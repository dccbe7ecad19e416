/*
 * Drives the verification-code screen hosted by ActMain. onCreateView inflates the layout, shows
 * the mobile number from the host's searchText, and starts a 59-second OtpCountDownTimer that
 * writes mm:ss into titleText. It also wires the code field and three buttons to listener classes
 * chosen by mode numbers. sendRequest issues one of three panelRetrofit calls selected by a state
 * string, and submitVerification validates the typed code before the token check. onResume clears
 * the code and toggles the start and countdown layouts from the host's isFirstLaunch flag, which
 * the timer sets to false when it finishes.
 */
package app.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.persian.AppFontHelper;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class CounterFragment extends Fragment implements View.OnKeyListener {

    //region views
    public View rootView;

    public TextView titleText;
    public TextView mobileLabel;

    public Button verifyButton;
    public Button resendButton;
    public Button otpButton;

    public EditText codeInput;

    public LinearLayout countDownLayout;
    public LinearLayout startLayout;
    //endregion

    //region model
    public CountDownTimer timer;

    public String mobile;
    public String verifyToken;
    public String code;

    /**
     * The host must be an ActMain; every getActivity() cast in this class assumes it.
     */
    public int sendCount;
    public int resendCount;
    /** Set by the resend buttons just before updateView(). */
    public boolean requesting;
    //endregion

    public CounterFragment() {
        new ArrayList<>();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        //handle device back button
        codeInput.setText("");
        // The root view must be focusable and focused to receive key events, otherwise onKey never
        // sees the back button.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(this);

        // When isFirstLaunch is true the start layout is shown; when it is false the countdown
        // layout is shown, the same state OtpCountDownTimer.onFinish leaves behind.
        if (((ActMain)getActivity()).isFirstLaunch) {
            startLayout.setVisibility(View.VISIBLE);
            countDownLayout.setVisibility(View.GONE);
        } else {
            startLayout.setVisibility(View.GONE);
            countDownLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        getActivity().setTheme(R.style.AppTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_counter, container, false);

        //set keyboard state on activity type
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        //region instance views
        countDownLayout = rootView.findViewById(R.id.fragment_counter_count_down);
        startLayout = rootView.findViewById(R.id.fragment_counter_count_start);
        titleText = rootView.findViewById(R.id.choose_role_client_titlesa);
        mobileLabel = rootView.findViewById(R.id.fragment_counter_mobileNo_label);

        verifyButton = rootView.findViewById(R.id.fragment_counter_vertify);
        resendButton = rootView.findViewById(R.id.fragment_counter_resent);
        otpButton = rootView.findViewById(R.id.fragment_counter_otp);

        codeInput = rootView.findViewById(R.id.fragment_counter_vertify_code);
        //endregion

        //region set input value
        mobileLabel.setText(((ActMain) getActivity()).searchText);
        // 59000 ms makes the first tick show "00:59", counting down to "00:00".
        startCountDown(59000);
        //endregion

        //region listeners

        codeInput.setOnEditorActionListener(new EditorActionListener(1, this));
        codeInput.addTextChangedListener(new SearchTextWatcher(0, this));

        // The mode number selects the action inside ActMainClickListener; mode 0 is used by the
        // back-key snackbar in onKey.
        verifyButton.setOnClickListener(new ActMainClickListener(this, 1));
        resendButton.setOnClickListener(new ActMainClickListener(this, 2));
        otpButton.setOnClickListener(new ActMainClickListener(this, 3));

        //endregion

        mobile = ((ActMain) getActivity()).searchText;

        ((ActMain) getActivity()).showLoadingDialog();


        //region set font
        AppFontHelper.applyAppFont(rootView);
        //endregion

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so it no longer writes into titleText after the view is destroyed; timer
        // is null only if startCountDown never ran.
        if (timer != null) timer.cancel();
    }

    /** Shows the layouts for the current isFirstLaunch state and clears the code, as onResume does. */
    public void updateView() {
        onResume();
    }

    public void startCountDown(long millisInFuture) {
        // The new timer replaces the one held in the timer field, which is the one onDestroyView
        // cancels.
        timer = new OtpCountDownTimer(this, millisInFuture);
        timer.start();
    }

    //region CRUD Action
    public void sendRequest(String state) {
        // With no connection the role dialog is shown and no request is sent.
        if (!AppUtils.isConnected()) {
            ((ActMain) getActivity()).showRoleDialog();
            return;
        }

        // States are matched exactly, so any string other than the three handled here does
        // nothing.
        if (state.equals("token")) {
            ((ActMain) getActivity()).loadingDialog.show();
            final ApartmentApi apartmentApi = Global.panelRetrofit.create(ApartmentApi.class);
            // backCount is sent as decimal text, so 2 becomes "2"; the response goes to
            // ApiResponseHandler2 mode 3.
            apartmentApi.checkToken(mobile, code, ((ActMain)getActivity()).backCount + "").enqueue(new ApiResponseHandler2(3, this));
        } else if (state.equals("sendMobileNummber")) {
            ((ActMain) getActivity()).loadingDialog.show();
            // A backCount of 1 sends "3" as the second argument and any other value sends "4"; the
            // response goes to VerificationCallback mode 1.
            Global.panelRetrofit.create(ApartmentApi.class).getEntry(mobile, ((ActMain) getActivity()).backCount == 1 ? "3" : "4", Global.getWebsiteName()).enqueue(new VerificationCallback(this, 1));
        } else if (state.equals("sendOtp")) {
            ((ActMain) getActivity()).loadingDialog.show();
            // Uses the same mobile field as the other requests; the response goes to
            // VerificationCallback mode 0.
            Global.panelRetrofit.create(ApartmentApi.class).sendOtp(mobile).enqueue(new VerificationCallback(this, 0));
        }
    }

    /**
     * Validation checks an empty code first, then codes shorter than 5 characters: "1234" shows
     * error_low_vertify and "12345" is sent.
     */
    public static void submitVerification(CounterFragment fragment) {
        if (fragment.codeInput.getText().toString().equals("")) {
            Snackbar bar = Snackbar.make(fragment.rootView, fragment.getContext().getString(R.string.error_no_vertify), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
        } else if (fragment.codeInput.getText().toString().length() < 5) {
            Snackbar bar = Snackbar.make(fragment.rootView, fragment.getContext().getString(R.string.error_low_vertify), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
        } else {
            // mobile and code are refreshed just before the call because sendRequest("token")
            // reads both fields.
            fragment.mobile = ((ActMain) fragment.getActivity()).searchText;
            fragment.code = fragment.codeInput.getText().toString();

            fragment.sendRequest("token");
        }
    }
    //endregion

    //region on key for back button
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the ACTION_UP of the back key is consumed, so the snackbar appears once per press;
        // every other key returns false and keeps its default handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            Snackbar bar = Snackbar.make(rootView, getString(R.string.counter_change_Number_message), Snackbar.LENGTH_SHORT);
            bar.setAction(getString(R.string.counter_change_Number), new ActMainClickListener(this, 0));
            bar.show();
            return true;
        }

        return false;
    }
    //endregion
}
