/*
 * Turns the result of a Retrofit call made from the dashboard into dialogs and snackbars, with
 * kind choosing how the body is read. Kind 0 treats the body as an app-version answer and may open
 * an update dialog whose buttons use MultiActionClickListener and DialogDismissListener. Any other
 * kind treats the body as a status plus a server-written message. Every path through onResponse
 * and onFailure dismisses activity.loadingDialog, so a caller is expected to show that dialog
 * before enqueueing the call. All snackbars are anchored to the dashboard's static
 * contentDashboardView.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import listeners.DialogDismissListener;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import util.AppUtils;

import com.cyviza.apartment.Api.AppVersionInfo;
import com.cyviza.apartment.Api.AppVersionResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.google.android.material.snackbar.Snackbar;

public final class ApiCallback implements Callback {
    /**
     * Selects the body type: 0 means AppVersionResponse and every other value means
     * ResultResponse, so a body of the other type makes the cast throw ClassCastException;
     * DashboardClickListener3 passes 1, which lands in the default branch.
     */
    public final int kind;
    public final ActDashboard activity;

    public ApiCallback(ActDashboard dashboard, int i) {
        kind = i;
        activity = dashboard;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                // isSuccessful is false for HTTP codes outside 200 to 299; such replies skip body
                // parsing and fall through to the server-problem snackbar at the end of this case.
                if (response.isSuccessful()) {
                    AppVersionResponse appVersionResponse = (AppVersionResponse) response.body();
                    AppUtils.log("apiResponse setName ||| " + appVersionResponse);

                    if (appVersionResponse != null) {
                        int status = appVersionResponse.getStatus();
                        AppVersionInfo appVersionInfo = appVersionResponse.getData();
                        // Dismissed before the status check, so all three status outcomes below
                        // leave the loading dialog closed.
                        activity.loadingDialog.dismiss();
                        if (status == 1) {

                            // Status 1 reads the version data from the response; siteVersion is
                            // compared with the installed versionCode below.
                            int siteVersion = appVersionInfo.getSiteVersion();
                            String siteUrl = appVersionInfo.getSiteLink();
                            int forceUpdate = appVersionInfo.getForceUpdate();
                            Context context = activity;
                            int mVersion;
                            // Reads the installed versionCode from the package manager; if this
                            // package cannot be found the version falls back to 1, so any site
                            // version above 1 then asks for an update.
                            try {
                                mVersion = context.getPackageManager()
                                        .getPackageInfo(context.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                                mVersion = 1;
                            }
                            // Only a strictly newer site version opens the dialog: site 12 against
                            // installed 11 prompts, while equal values do nothing.
                            if (siteVersion > mVersion) {
                                Dialog dialog = new Dialog(activity);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // With cancelable set to false, back presses and outside taps
                                // cannot close the dialog; it closes only through code such as its
                                // button listeners.
                                dialog.setCancelable(false);

                                dialog.setContentView(R.layout.dialog_update_message);
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

                                final Button btnDialogUpdate;
                                final TextView dialogTextViewTitle;
                                btnDialogUpdate = (Button) dialog.findViewById(R.id.dialog_btn_update);
                                dialogTextViewTitle = (TextView) dialog.findViewById(R.id.dialog_update_tv_title);
                                final Button dialogButtonCancel = (Button) dialog.findViewById(R.id.dialog_update_btn_cancel);

                                // A forced update hides the cancel button and swaps the title and
                                // button text, which together with setCancelable(false) leaves the
                                // update button as the only way out.
                                if (forceUpdate == 1) {
                                    dialogButtonCancel.setVisibility(View.GONE);
                                    dialogTextViewTitle.setText(R.string.dialog_update_mess_force);
                                    btnDialogUpdate.setText("بروزرسانی");
                                }

                                // The update button uses MultiActionClickListener action 0, which
                                // opens siteUrl with an ACTION_VIEW intent and then dismisses this
                                // dialog.
                                btnDialogUpdate.setOnClickListener(new MultiActionClickListener(activity,siteUrl,dialog,0));
                                dialogButtonCancel.setOnClickListener(new DialogDismissListener(dialog,2));

                                dialog.show();
                            }
                        } else if (status == 200) {
                            // Status 200 passes the stored user info to Global.requestAuthToken
                            // instead of showing any message.
                            activity.loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            // Any other status shows the activity's chargeTitle text as a warning.
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, activity.chargeTitle, Snackbar.LENGTH_LONG, "هشدار",
                                    null);
                        }
                    } else {
                        // A successful HTTP reply whose body did not parse to an object counts as
                        // a server-side problem.
                        activity.loadingDialog.dismiss();
                        Log.e("Acme", "ProblemAtEndPoint");
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, activity.getString(R.string.problem_in_server),
                                Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    activity.loadingDialog.dismiss();
                    HelperView.showSnackbar(ActDashboard.contentDashboardView, activity.getString(R.string.problem_in_server),
                            Snackbar.LENGTH_LONG, "هشدار", null);
                }

                break;
            }
            default: {
                // Default kinds expect a ResultResponse whose server-written message is shown to
                // the user whatever its status is.
                if (response.isSuccessful()) {
                    ResultResponse dataResponse = (ResultResponse) response.body();

                    if (dataResponse != null) {
                        int dataStatus = dataResponse.getStatus();
                        String message = dataResponse.getMessage();
                        AppUtils.log("dataStatus ||| " + dataStatus + "||| message data" + message);

                        // Status 1 is success: the message is shown with a different action label
                        // and Global.isInitialized is set to true; every other status shows the
                        // same message as a warning and leaves that flag as it was.
                        if (dataStatus == 1) {
                            activity.loadingDialog.dismiss();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG, "تشکر",
                                    null);

                            Global.isInitialized = true;
                        } else {
                            activity.loadingDialog.dismiss();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG, "هشدار",
                                    null);
                        }
                    } else {
                        activity.loadingDialog.dismiss();
                        Log.e("Acme", "ProblemAtEndPoint");
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, activity.getString(R.string.problem_in_server),
                                Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {

                    AppUtils.log("failedToGetAPI ||| ");
                    activity.loadingDialog.dismiss();
                    HelperView.showSnackbar(ActDashboard.contentDashboardView, activity.getString(R.string.problem_in_server),
                            Snackbar.LENGTH_LONG, "هشدار",
                            null);
                }

            }
        }
    }

    /**
     * onFailure runs when no usable HTTP response arrives; kind 0 shows a fixed inline text, while
     * other kinds show a string resource and also log the cause.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 0:
                activity.loadingDialog.dismiss();
                HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG,
                        "هشدار", null);
                break;
            default:
                activity.loadingDialog.dismiss();
                HelperView.showSnackbar(ActDashboard.contentDashboardView, activity.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG,
                        "هشدار", null);

                // String.valueOf turns a null exception message into the text null before it is
                // logged.
                Log.e("onFailure", String.valueOf(t.getMessage()));
        }
    }
}
