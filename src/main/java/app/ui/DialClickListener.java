package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActMain;

import widget.MessageBar;

/**
 * kind 0 submits the mobile number. Any other kind validates it and opens the dialer.
 */
public final class DialClickListener implements View.OnClickListener {
    public final int kind;
    public final MobileLoginFragment fragment;

    public DialClickListener(MobileLoginFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageBar messageBar;
        MobileLoginFragment mobileLoginFragment = this.fragment;
        switch (this.kind) {
            case 0:
                MobileLoginFragment.submitMobile(mobileLoginFragment);
                return;

            default:
                if (mobileLoginFragment.mobileInput.getText().toString().equals("")) {
                    messageBar = MessageBar.f(mobileLoginFragment.rootView, mobileLoginFragment.l().getString(R.string.error_no_mobile), 0);
                    messageBar.g("هشدار", null);
                    messageBar.h();

                } else if (!mobileLoginFragment.mobileInput.getText().toString().matches("(\\+98|0)?9\\d{9}")) {
                    messageBar = MessageBar.f(mobileLoginFragment.rootView, mobileLoginFragment.l().getString(R.string.error_low_num), 0);
                    messageBar.g("هشدار", null);
                    messageBar.h();

                } else {
                    // The number is also stored on ActMain before this screen is left.
                    mobileLoginFragment.mobileNumber = mobileLoginFragment.mobileInput.getText().toString();
                    ((ActMain) mobileLoginFragment.g()).searchText = mobileLoginFragment.mobileNumber;


                    // ACTION_DIAL only fills in the dialer, and the user places the call.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:*6655*64056*300%23"));
                    mobileLoginFragment.U(intent);

                    mobileLoginFragment.showFragment(((ActMain) mobileLoginFragment.g()).fragmentClient);

                    return;
                }
        }
    }
}
