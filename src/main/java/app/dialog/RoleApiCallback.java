/*
 * Receives server replies for BillPaymentDialog's image requests and applies them to the dialog's
 * fields and views. Kind 0 reads an ImageResponse. On status 1 it sets the progress to 100%, swaps
 * the image buttons and stores the returned image id in paymentCode; otherwise it reports the
 * failure. Kind 1, and any other kind, reads a TowerInfoResponse from the delete request sent by
 * BillDialogClickListener, then either resets the image controls or shows the server's message.
 * Each callback first checks that the dialog is still added, because it uses the dialog's views
 * and activity throughout.
 */
package app.dialog;

import android.util.Log;
import android.view.View;

import com.cyviza.apartment.Api.ImageResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;
import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

public final class RoleApiCallback implements Callback {
    /**
     * 0 selects the ImageResponse handling; every other value takes the TowerInfoResponse
     * handling.
     */
    public final int kind;
    public final BillPaymentDialog fragment;

    public RoleApiCallback(final BillPaymentDialog fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(final Call obj, final Response apiResponse) {
        // Replies that arrive after the dialog is detached are dropped. getActivity would then
        // return null, and the ActDashboard casts below would fail.
        if (!this.fragment.isAdded()) return;
        switch (this.kind) {
            case 1:
            default: {
                // A reply that is not successful at the HTTP level closes the loading dialog and is
                // only logged; nothing is shown to the user.
                if (apiResponse.isSuccessful()) {
                    final TowerInfoResponse towerInfoResponse = (TowerInfoResponse)apiResponse.body();
                    if (towerInfoResponse != null) {
                        // The reply status is stored in imageWidth and its message in
                        // selectedPayType, and the branch below is chosen from that stored status.
                        this.fragment.imageWidth = towerInfoResponse.getStatus();
                        this.fragment.selectedPayType = towerInfoResponse.getMessage();
                        final int imageWidth = this.fragment.imageWidth;
                        // Status 1 clears both image flags, shows the file-name text and the
                        // add-image button again, and hides the file row.
                        if (imageWidth == 1) {
                            this.fragment.hasPickedImage = false;
                            this.fragment.hasCapturedImage = false;
                            this.fragment.fileNameText.setVisibility(View.VISIBLE);
                            this.fragment.fileLayout.setVisibility(View.GONE);
                            this.fragment.addImageButton.setVisibility(View.VISIBLE);
                            ((ActDashboard)this.fragment.getActivity()).loadingDialog.dismiss();
                        }
                        else if (imageWidth == 200) {
                            // Status 200 asks Global for a new auth token and leaves the loading
                            // dialog shown; no request is resent here.
                            Global.requestAuthToken(Global.getUserInfo());
                        }
                        else {
                            ((ActDashboard)this.fragment.getActivity()).loadingDialog.dismiss();
                            final BillPaymentDialog fragment = this.fragment;
                            // Any other status shows the server's message from selectedPayType as
                            // a warning.
                            HelperView.showSnackbar(fragment.rootView, fragment.selectedPayType, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    }
                    else {
                        ((ActDashboard)this.fragment.getActivity()).loadingDialog.dismiss();
                        // A successful reply with no body is only logged.
                        Log.e("Acme", "ProblemAtEndPoint");
                    }
                }
                else {
                    ((ActDashboard)this.fragment.getActivity()).loadingDialog.dismiss();
                    AppUtils.log("failedToGetAPI ||| ");
                }
                return;
            }
            case 0: {
                if (apiResponse.isSuccessful()) {
                    final ImageResponse imageResponse = (ImageResponse)apiResponse.body();
                    if (imageResponse != null) {
                        // The status goes into imageHeight and the message into selectedType;
                        // status 1 is the only value treated as success.
                        this.fragment.imageHeight = imageResponse.getStatus();
                        this.fragment.selectedType = imageResponse.getMessage();
                        if (this.fragment.imageHeight == 1) {
                            this.fragment.progressText.setText("100%");
                            this.fragment.progressBar.setProgress(100);
                            this.fragment.addImageButton.setVisibility(View.GONE);
                            this.fragment.deleteIncomeImage.setVisibility(View.GONE);
                            this.fragment.deleteImage.setVisibility(View.VISIBLE);
                            this.fragment.fileImage.setVisibility(View.VISIBLE);
                            this.fragment.addButton.setEnabled(true);
                            this.fragment.addButton.setAlpha(1.0f);
                            // BillDialogClickListener later sends this id as billFiles and also
                            // uses it to request the image's deletion.
                            this.fragment.paymentCode = imageResponse.getImgId();
                            // showUploadState is called only when an image was picked or captured.
                            // It gets true on this success path and false on each failure path
                            // below.
                            if (this.fragment.hasPickedImage || this.fragment.hasCapturedImage) {
                                this.fragment.showUploadState(false, true);
                            }
                            HelperView.showSnackbar(this.fragment.rootView, this.fragment.selectedType, Snackbar.LENGTH_LONG, "\u062a\u0634\u06a9\u0631", null);
                            AppUtils.log(imageResponse.getMessage());
                        }
                        else {
                            if (this.fragment.hasPickedImage || this.fragment.hasCapturedImage) {
                                this.fragment.showUploadState(false, false);
                            }
                            Log.e("Acme", "ProblemAtEndPoint");
                            HelperView.showSnackbar(this.fragment.rootView, this.fragment.selectedType, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    }
                    else {
                        if (this.fragment.hasPickedImage || this.fragment.hasCapturedImage) {
                            this.fragment.showUploadState(false, false);
                        }
                        // A null body shows a fixed warning instead of a server message.
                        HelperView.showSnackbar(this.fragment.rootView, "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                    }
                }
                else {
                    // An HTTP error only resets the upload state and logs; no snackbar is shown.
                    if (this.fragment.hasPickedImage || this.fragment.hasCapturedImage) {
                        this.fragment.showUploadState(false, false);
                    }
                    AppUtils.log("failedToGetAPI ||| ");
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(final Call obj, final Throwable t) {
        if (!this.fragment.isAdded()) return;
        switch (this.kind) {
            case 1:
            default: {
                final BillPaymentDialog fragment = this.fragment;
                ((ActDashboard)fragment.getActivity()).loadingDialog.dismiss();
                // A network failure on the delete request closes the loading dialog and warns the
                // user.
                AppUtils.log("onFailure ||| " + t);
                HelperView.showSnackbar(fragment.rootView, "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                return;
            }
            case 0: {
                // An image request failure is logged and the upload state is reset, with no
                // message to the user.
                HelperView.logError("onFailure ||| ", t);
                if (this.fragment.hasPickedImage || this.fragment.hasCapturedImage) {
                    this.fragment.showUploadState(false, false);
                }
                return;
            }
        }
    }
}
