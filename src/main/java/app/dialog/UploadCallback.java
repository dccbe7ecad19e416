/*
 * Serves AddMessageDialog in two roles. As the progress listener of an upload body, it mirrors
 * percentages into the progress bar and label. As the Retrofit callback of createMessage, it turns
 * the server's status code into UI actions. Every reply and failure path dismisses the
 * ActDashboard loading dialog, so the host must be that activity.
 */
package app.dialog;

import com.cyviza.apartment.helper.HelperView;
import android.util.Log;

import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import upload.ProgressListener;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public final class UploadCallback implements ProgressListener, Callback {
    public final AddMessageDialog owner;

    public UploadCallback(AddMessageDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void updateProgress(int progress) {
        owner.uploadProgress.setProgress(progress);
        // Progress is shown as a whole percentage, so 42 becomes "42%" against the bar's maximum
        // of 100.
        owner.progressText.setText(progress + "%");
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        HelperView.logError("onFailure ||| ", th);
        HelperView.showSnackbar(owner.rootView, owner.getString(R.string.error_server),
                Snackbar.LENGTH_LONG, "هشدار", null);
        ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            // The body must be a TowerInfoResponse, or this cast throws.
            TowerInfoResponse body = (TowerInfoResponse) response.body();
            if (body != null) {
                // Status 1 is success. Any value from 2 up except 200, such as 3, opens the update
                // dialog with the server message. Exactly 200 requests a new token, and 0 or below
                // falls to the last branch. On success, the snackbar goes on the dashboard view
                // because the dialog is closing, the badge flag is raised and the uploader is
                // refreshed through onResume.
                if (body.getStatus() == 1) {
                    ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();
                    Snackbar bar = Snackbar.make(ActDashboard.contentDashboardView, body.getMessage(), Snackbar.LENGTH_LONG);
                    bar.setAction("تشکر", null);
                    bar.show();
                    AppUtils.log(body.getMessage());
                    ActDashboard.isMessageBadgeShown = true;
                    owner.uploader.onResume();
                    owner.dismiss();
                } else if (body.getStatus() >= 2 && body.getStatus() != 200) {
                    ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();
                    ((ActDashboard) owner.getActivity()).showUpdateDialog(1, body.getMessage());
                } else if (body.getStatus() == 200) {
                    ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();
                    // Requests a new auth token for the stored user info, and the dialog is then
                    // dismissed below.
                    Global.requestAuthToken(Global.getUserInfo());
                } else {
                    ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();

                    // For status 0 or below, this shows the server message and returns, so the
                    // message dialog stays open.
                    Snackbar bar = Snackbar.make(owner.rootView, body.getMessage(), Snackbar.LENGTH_LONG);
                    bar.setAction("هشدار", null);
                    bar.show();
                    return;
                }
            } else {
                Log.e("Contoso", "ProblemAtEndPoint");
                Snackbar bar = Snackbar.make(owner.rootView, owner.getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();
                AppUtils.log("ProblemAtEndPoint");
                return;
            }
            // Runs for the remaining successful HTTP replies, so status 1 reaches dismiss() a
            // second time here.
            owner.dismiss();
            return;
        }
        // An unsuccessful HTTP status only logs and hides the loading dialog. The message dialog
        // stays open and no snackbar is shown.
        AppUtils.log("failedToGetAPI ||| ");
        ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();

    }
}
