/*
 * Screen where the user types a mobile number to start sign-in. onCreateView inflates the layout,
 * picks the admin or client title and logo from the activity's backCount, and wires the editor
 * action, the start button and the USSD text to listeners. submitMobile checks the number, records
 * it on the activity and, when the network is up, sends it to getEntry with a reply handler.
 * showFragment later swaps this screen for a CounterFragment. The host must be an ActMain, since
 * every step casts getActivity() to it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;

import app.persian.AppFontHelper;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class MobileLoginFragment extends Fragment {
    public Button startButton;
    public EditText mobileInput;
    public ImageView logoView;
    public TextView titleView;
    public TextView ussdView;
    /**
     * Set by submitMobile to the text that passed both checks; it is the value sent to getEntry.
     */
    public String mobileNumber;
    public String pendingNumber;
    public int attemptCount;
    public View rootView;

    @Override
    public final void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // The number field is emptied on every resume, so coming back to this screen always starts
        // with a blank entry.
        this.mobileInput.setText("");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_submit_login_admin, viewGroup, false);
        // The keyboard starts hidden and
        // the window pans instead of resizing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.startButton = (Button) this.rootView.findViewById(R.id.choose_role_admin_start);
        this.mobileInput = (EditText) this.rootView.findViewById(R.id.edt_mobile_num);
        this.logoView = (ImageView) this.rootView.findViewById(R.id.choose_role_admin_logo);
        this.titleView = (TextView) this.rootView.findViewById(R.id.choose_role_admin_title);
        this.ussdView = (TextView) this.rootView.findViewById(R.id.ussdCode);
        // A backCount of 1 selects the admin title and logo, and any other value selects the
        // client ones; submitMobile uses the same test to choose the code it sends.
        if (((ActMain) getActivity()).backCount == 1) {
            this.titleView.setText(getActivity().getResources().getString(R.string.choose_role_tv_admin));
            this.logoView.setImageResource(R.drawable.ic_admin_logo);
        } else {
            this.titleView.setText(getActivity().getResources().getString(R.string.choose_role_tv_client));
            this.logoView.setImageResource(R.drawable.ic_client_logo);
        }
        this.mobileInput.setOnEditorActionListener(new EditorActionListener(0, this));
        // The start button and the USSD text share one listener class and are told apart by mode 0
        // and 1.
        this.startButton.setOnClickListener(new DialClickListener(this, 0));
        this.ussdView.setOnClickListener(new DialClickListener(this, 1));
        ((ActMain) getActivity()).showLoadingDialog();
        AppFontHelper.applyAppFont(this.rootView);
        return this.rootView;
    }

    /**
     * Static entry point that validates and submits the number. Empty input and input that fails
     * the pattern each show a Snackbar and return before any field or activity state changes.
     */
    public static void submitMobile(MobileLoginFragment mobileLoginFragment) {
        if (mobileLoginFragment.mobileInput.getText().toString().equals("")) {
            Snackbar make = Snackbar.make(mobileLoginFragment.rootView, mobileLoginFragment.getContext().getString(R.string.error_no_mobile), Snackbar.LENGTH_LONG);
            make.setAction("هشدار", null);
            make.show();
            return;
        }
        // The pattern allows an optional +98 or 0 prefix, then 9 and exactly nine more digits.
        // matches() needs the whole text to fit, so 0, then 9, then nine digits (eleven
        // characters) passes, while the same with only eight digits after the 9 fails.
        if (!mobileLoginFragment.mobileInput.getText().toString().matches("(\\+98|0)?9\\d{9}")) {
            Snackbar make2 = Snackbar.make(mobileLoginFragment.rootView, mobileLoginFragment.getContext().getString(R.string.error_low_num), Snackbar.LENGTH_LONG);
            make2.setAction("هشدار", null);
            make2.show();
            return;
        }
        // The number is stored on the fragment and in the activity's searchText before the network
        // check, so it is kept even when no request is sent.
        mobileLoginFragment.mobileNumber = mobileLoginFragment.mobileInput.getText().toString();
        ((ActMain) mobileLoginFragment.getActivity()).searchText = mobileLoginFragment.mobileNumber;
        // Offline, the role dialog is shown in place of the request, and the loading dialog is not
        // shown.
        if (!AppUtils.isNetworkConnected()) {
            ((ActMain) mobileLoginFragment.getActivity()).showRoleDialog();
            return;
        }
        ((ActMain) mobileLoginFragment.getActivity()).loadingDialog.show();
        // The second argument is "3" when backCount is 1 and "4" otherwise. The reply goes to
        // ApiResponseHandler2 in mode 2, which holds this fragment.
        Global.tokenRetrofit.create(ApartmentApi.class).getEntry(mobileLoginFragment.mobileNumber, ((ActMain) mobileLoginFragment.getActivity()).backCount == 1 ? "3" : "4", Global.getWebsiteName()).enqueue(new ApiResponseHandler2(2, mobileLoginFragment));
    }

    /**
     * Replaces this screen and the activity's fragmentAdmin with counterFragment in
     * content_act_body, in one transaction added to the back stack so Back returns here. The
     * activity flags isPendingBack and isInFragment are set first. Any exception while building or
     * committing shows the try-again Snackbar instead.
     */
    public final void showFragment(CounterFragment counterFragment) {
        try {
            ((ActMain) getActivity()).isPendingBack = true;
            ((ActMain) getActivity()).isInFragment = false;
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(counterFragment);
            transaction.remove(this);
            transaction.remove(((ActMain) getActivity()).fragmentAdmin);
            transaction.add(R.id.content_act_body, counterFragment, null);
            transaction.addToBackStack(null);
            transaction.commit();
        } catch (Exception e) {
            Snackbar make = Snackbar.make(this.rootView, getString(R.string.ex_try_again), Snackbar.LENGTH_LONG);
            make.show();
        }
    }
}
