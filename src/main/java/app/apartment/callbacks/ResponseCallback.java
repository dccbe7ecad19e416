/*
 * Handles the server's reply to saving an edited income and passes one string on to result: the
 * stored id when the server reports status 1, and "" on every other path. Each path, onFailure
 * included, calls result.onResult exactly once. Each path except the status 200 branch also
 * dismisses the dashboard's loading dialog, so the caller never has to close it.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import app.ui.AddIncomeFragment;
import callbacks.StringCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * The reply to an edited income (kind 6). The income's id goes on to the result callback, which
 * uploads the attachments under it; "" when nothing was saved.
 */
public final class ResponseCallback implements Callback {
    public final int kind;
    public final AddIncomeFragment fragment;
    public final StringCallback result;
    /**
     * Handed to result unchanged on status 1; no id is read from the reply body.
     */
    public final String id;

    public ResponseCallback(int kind, AddIncomeFragment fragment, StringCallback result, String id) {
        this.kind = kind;
        this.fragment = fragment;
        this.result = result;
        this.id = id;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // An HTTP failure is only logged; the user gets no message on this path.
        if (!response.isSuccessful()) {
            AppUtils.log("failedToGetAPI ||| ");
            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
            result.onResult("");
            return;
        }
        TowerInfoResponse body = (TowerInfoResponse) response.body();
        if (body == null) {
            Log.e("CyviZa", "ProblemAtEndPoint");
            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
            result.onResult("");
            return;
        }
        int status = body.getStatus();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        // The branches are tried in order, so 200 is caught before the ">= 2" test and never opens
        // the update dialog. Example: status 5 shows the update dialog with the server's message,
        // and status 0 or -1 falls to the last branch's snackbar.
        if (status == 1) {
            dashboard.loadingDialog.dismiss();
            HelperView.showSnackbar(fragment.rootView, body.getMessage(), Snackbar.LENGTH_LONG, "توجه", null);
            result.onResult(id);
        } else if (status == 200) {
            // This branch asks for a new token but does not dismiss the loading dialog.
            Global.requestAuthToken(Global.getUserInfo());
            result.onResult("");
        } else if (status >= 2) {
            dashboard.loadingDialog.dismiss();
            dashboard.showUpdateDialog(1, body.getMessage());
            result.onResult("");
        } else {
            dashboard.loadingDialog.dismiss();
            HelperView.showSnackbar(fragment.rootView, body.getMessage(), Snackbar.LENGTH_LONG, "هشدار", null);
            result.onResult("");
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        AppUtils.log("onFailure ||| " + t);
        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
        // There is no reply body here, so the text comes from the app's resources rather than from
        // the server.
        Snackbar bar = Snackbar.make(fragment.rootView, fragment.getString(R.string.error_dont_save), Snackbar.LENGTH_LONG);
        bar.setAction("هشدار", null);
        bar.show();
        result.onResult("");
    }
}
