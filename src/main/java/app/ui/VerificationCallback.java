/*
 * Retrofit callback for requests made by CounterFragment, with two modes that differ only in
 * detail. On a usable reply it stores the status in sendCount and the message in verifyToken, and
 * copies the name onto ActMain; any mode but 0 also copies the city into title. It then dismisses
 * the loading dialog and, on status 1, restarts the fragment's countdown. Every other outcome
 * shows error_server and dismisses the dialog. The fragment must still be attached when a reply
 * arrives, since every path casts getActivity() to ActMain.
 */
package app.ui;

import android.util.Log;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.activity.ActMain;

import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class VerificationCallback implements Callback {
    /**
     * 0 selects the first branch; any other value also stores the city and uses the shorter
     * countdown value.
     */
    public final int mode;
    public final CounterFragment fragment;

    public VerificationCallback(CounterFragment counterFragment, int i) {
        this.mode = i;
        this.fragment = counterFragment;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call apiCall, Response apiResponse) {
        switch (this.mode) {
            case 0:
                // When raw().isSuccessful() is false, the reply is shown as a server error.
                if (apiResponse.raw().isSuccessful()) {
                    TowerInfoResponse towerInfoResponse = (TowerInfoResponse) apiResponse.body();
                    if (towerInfoResponse != null) {
                        // The message stored here is what the Snackbar shows, on both the status 1
                        // path and the other path.
                        this.fragment.sendCount = towerInfoResponse.getStatus();
                        this.fragment.verifyToken = towerInfoResponse.getMessage();
                        ((ActMain) this.fragment.getActivity()).userName = towerInfoResponse.getName();
                        AppUtils.log("dataStatus ||| " + this.fragment.sendCount + "||| message data" + this.fragment.verifyToken);
                        ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                        // Status 1 cancels fragment.timer, which must already exist, and then
                        // restarts the countdown with 120000; the other mode uses 59000. The
                        // message is shown with a different action label from the non-1 path.
                        if (this.fragment.sendCount == 1) {
                            this.fragment.timer.cancel();
                            this.fragment.startCountDown(120000L);
                            HelperView.showSnackbar(this.fragment.rootView, this.fragment.verifyToken, Snackbar.LENGTH_LONG, "توجه", null);
                            return;
                        }
                        HelperView.showSnackbar(this.fragment.rootView, this.fragment.verifyToken, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    // A 2xx reply with a null body falls through to the generic server error.
                    Log.e("CyviZa", "ProblemAtEndPoint");
                    HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                    return;
                }
                // Any HTTP code outside 200 to 299 comes here without reading the body.
                AppUtils.log("failedToGetAPI ||| ");
                HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                return;
            default:
                if (apiResponse.raw().isSuccessful()) {
                    TowerInfoResponse towerInfoResponse2 = (TowerInfoResponse) apiResponse.body();
                    if (towerInfoResponse2 != null) {
                        this.fragment.sendCount = towerInfoResponse2.getStatus();
                        this.fragment.verifyToken = towerInfoResponse2.getMessage();
                        ((ActMain) this.fragment.getActivity()).userName = towerInfoResponse2.getName();
                        ((ActMain) this.fragment.getActivity()).title = towerInfoResponse2.getCity();
                        AppUtils.log("dataStatus ||| " + this.fragment.sendCount + "||| message data" + this.fragment.verifyToken);
                        ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                        if (this.fragment.sendCount == 1) {
                            this.fragment.timer.cancel();
                            this.fragment.startCountDown(59000L);
                            HelperView.showSnackbar(this.fragment.rootView, this.fragment.verifyToken, Snackbar.LENGTH_LONG, "توجه", null);
                            return;
                        }
                        HelperView.showSnackbar(this.fragment.rootView, this.fragment.verifyToken, Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
                    }
                    Log.e("CyviZa", "ProblemAtEndPoint");
                    HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                    return;
                }
                AppUtils.log("failedToGetAPI ||| ");
                HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                return;
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call apiCall, Throwable th) {
        // Both branches are identical: log through HelperView.logError, show error_server and
        // dismiss the dialog.
        switch (this.mode) {
            case 0:
                HelperView.logError("onFailure ||| ", th);
                HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                return;
            default:
                HelperView.logError("onFailure ||| ", th);
                HelperView.showSnackbar(this.fragment.rootView, this.fragment.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                ((ActMain) this.fragment.getActivity()).loadingDialog.dismiss();
                return;
        }
    }
}
