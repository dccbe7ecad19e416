/*
 * Routes clicks from a CounterFragment's views to one of four behaviours, chosen by the action
 * code fixed at construction. The hosting ActMain supplies the navigation flags and the searched
 * number, so the fragment must be attached to an ActMain. Codes 0 to 2 are matched explicitly, and
 * any other value, such as 3, takes the default branch, which sends "sendOtp".
 */
package app.ui;

import android.view.View;

import com.cyviza.apartment.activity.ActMain;

public final class ActMainClickListener implements View.OnClickListener {
    public final int action;
    public final CounterFragment fragment;

    public ActMainClickListener(CounterFragment counterFragment, int i) {
        this.action = i;
        this.fragment = counterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                CounterFragment counterFragment = this.fragment;
                // Stops the fragment's timer before leaving it. ActMain's isPendingBack and
                // isInFragment flags are then set before showFragment displays the home fragment.
                counterFragment.timer.cancel();
                ((ActMain) counterFragment.getActivity()).isPendingBack = false;
                ((ActMain) counterFragment.getActivity()).isInFragment = true;
                ((ActMain) counterFragment.getActivity()).showFragment(((ActMain) counterFragment.getActivity()).fragmentHome);
                return;
            case 1:
                CounterFragment.submitVerification(this.fragment);
                return;
            case 2:
                CounterFragment counterFragment2 = this.fragment;
                ((ActMain) counterFragment2.getActivity()).isFirstLaunch = true;
                // Both request branches copy the activity's searchText into mobile, set requesting
                // and refresh the view before sending. They differ only in the request name passed
                // to sendRequest.
                counterFragment2.mobile = ((ActMain) counterFragment2.getActivity()).searchText;
                counterFragment2.requesting = true;
                counterFragment2.updateView();
                counterFragment2.sendRequest("sendMobileNummber");
                return;
            default:
                CounterFragment counterFragment3 = this.fragment;
                ((ActMain) counterFragment3.getActivity()).isFirstLaunch = true;
                counterFragment3.mobile = ((ActMain) counterFragment3.getActivity()).searchText;
                counterFragment3.requesting = true;
                counterFragment3.updateView();
                counterFragment3.sendRequest("sendOtp");
                return;
        }
    }
}
