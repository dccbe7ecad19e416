/*
 * Handles clicks on the mobile login screen, with the kind fixed at construction choosing the
 * action. Kind 0 passes the click to MobileLoginFragment.submitMobile. Other kinds check the typed
 * mobile number and show a warning snackbar when it is empty or malformed. A valid number is
 * stored on the fragment and as ActMain.searchText, the phone dialer is opened with a fixed dial
 * string, and the activity's fragmentClient is shown.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActMain;

import com.google.android.material.snackbar.Snackbar;

public final class DialClickListener implements View.OnClickListener {
    public final int kind;
    public final MobileLoginFragment fragment;

    public DialClickListener(MobileLoginFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Snackbar messageBar;
        MobileLoginFragment mobileLoginFragment = this.fragment;
        switch (this.kind) {
            case 0:
                MobileLoginFragment.submitMobile(mobileLoginFragment);
                return;

            default:
                if (mobileLoginFragment.mobileInput.getText().toString().equals("")) {
                    messageBar = Snackbar.make(mobileLoginFragment.rootView, mobileLoginFragment.getContext().getString(R.string.error_no_mobile), Snackbar.LENGTH_LONG);
                    messageBar.setAction("هشدار", null);
                    messageBar.show();

                } else if (!mobileLoginFragment.mobileInput.getText().toString().matches("(\\+98|0)?9\\d{9}")) {
                    messageBar = Snackbar.make(mobileLoginFragment.rootView, mobileLoginFragment.getContext().getString(R.string.error_low_num), Snackbar.LENGTH_LONG);
                    messageBar.setAction("هشدار", null);
                    messageBar.show();

                } else {
                    mobileLoginFragment.mobileNumber = mobileLoginFragment.mobileInput.getText().toString();
                    ((ActMain) mobileLoginFragment.getActivity()).searchText = mobileLoginFragment.mobileNumber;


                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    // "%23" is the percent-encoded "#", so Uri.parse keeps it as part of the
                    // number instead of reading it as a fragment.
                    intent.setData(Uri.parse("tel:*6655*64056*300%23"));
                    mobileLoginFragment.startActivity(intent);

                    mobileLoginFragment.showFragment(((ActMain) mobileLoginFragment.getActivity()).fragmentClient);

                    return;
                }
        }
    }
}
