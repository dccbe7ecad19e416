/*
 * Handles a call answered with an ImageResponse for an AddExpenseFragment. On status 1 it stores
 * the returned image id in the fragment's first free slot. Its source flags then pick which
 * setUploadState call reports the result. The slots are suiteCode and howtoCode, with "0" meaning
 * free. pickedImage/cameraShot and pickedImage2/cameraShot2 decide the middle argument of
 * setUploadState. Every outcome shows a long snackbar on dialogRoot.
 */
package app.charge;

import android.util.Log;

import app.charge.ChargeFragment3.AddExpenseFragment;
import util.AppUtils;
import com.cyviza.apartment.Api.ImageResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

public final class InvoiceRequestCallback implements Callback {
    public final AddExpenseFragment fragment;

    public InvoiceRequestCallback(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        // An HTTP success is handled below. Any other response is logged and marks the upload as
        // failed.
        if (apiResponse.raw().isSuccessful()) {
            ImageResponse imageResponse = (ImageResponse) apiResponse.body();
            AddExpenseFragment addExpenseFragment;
            if (imageResponse != null) {
                addExpenseFragment = this.fragment;
                // Status and message are copied into selectedIndex and roleText before branching,
                // so the fragment keeps them on failure too.
                addExpenseFragment.selectedIndex = imageResponse.getStatus();
                addExpenseFragment.roleText = imageResponse.getMessage();
                if (addExpenseFragment.selectedIndex == 1) {
                    // Store the uploaded image id in the first free slot
                    if (addExpenseFragment.suiteCode.equals("0") && addExpenseFragment.howtoCode.equals("0")) {
                        addExpenseFragment.suiteCode = imageResponse.getImgId();
                    } else if (!addExpenseFragment.suiteCode.equals("0") && addExpenseFragment.howtoCode.equals("0")) {
                        addExpenseFragment.howtoCode = imageResponse.getImgId();
                    } else if (addExpenseFragment.suiteCode.equals("0") && !addExpenseFragment.howtoCode.equals("0")) {
                        addExpenseFragment.suiteCode = imageResponse.getImgId();
                    } else if (!(addExpenseFragment.suiteCode.equals("0") || addExpenseFragment.howtoCode.equals("0"))) {
                        HelperView.showSnackbar(addExpenseFragment.dialogRoot, "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                    }

                    // If only the first pair is flagged, setUploadState(false, true, ok) is
                    // called; if the second pair is flagged, setUploadState(false, false, ok) is
                    // called. Here ok is true only on status 1. With no flag set, the upload state
                    // is left as it is.
                    if ((addExpenseFragment.pickedImage || addExpenseFragment.cameraShot) && !addExpenseFragment.pickedImage2 && !addExpenseFragment.cameraShot2) {
                        addExpenseFragment.setUploadState(false, true, true);
                    } else if (addExpenseFragment.pickedImage2 || addExpenseFragment.cameraShot2) {
                        addExpenseFragment.setUploadState(false, false, true);
                    }

                    HelperView.showSnackbar(addExpenseFragment.dialogRoot, addExpenseFragment.roleText, Snackbar.LENGTH_LONG, "\u062a\u0634\u06a9\u0631", null);

                    AppUtils.log(imageResponse.getMessage());
                    return;
                }

                // A status other than 1 leaves both id slots unchanged and passes false as the
                // last argument, with the same first-or-second choice.
                if ((addExpenseFragment.pickedImage || addExpenseFragment.cameraShot) && !addExpenseFragment.pickedImage2 && !addExpenseFragment.cameraShot2) {
                    addExpenseFragment.setUploadState(false, true, false);
                } else if (addExpenseFragment.pickedImage2 || addExpenseFragment.cameraShot2) {
                    addExpenseFragment.setUploadState(false, false, false);
                }

                Log.e("Acme", "ProblemAtEndPoint");
                HelperView.showSnackbar(addExpenseFragment.dialogRoot, addExpenseFragment.roleText, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                return;
            }

            // A null body takes the same failure update as a bad status but shows a fixed text
            // instead of the server message.
            addExpenseFragment = this.fragment;
            if ((addExpenseFragment.pickedImage || addExpenseFragment.cameraShot) && !addExpenseFragment.pickedImage2 && !addExpenseFragment.cameraShot2) {
                addExpenseFragment.setUploadState(false, true, false);
            } else if (addExpenseFragment.pickedImage2 || addExpenseFragment.cameraShot2) {
                addExpenseFragment.setUploadState(false, false, false);
            }

            HelperView.showSnackbar(addExpenseFragment.dialogRoot, "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
            return;
        }

        // Non-success HTTP codes take the same failure update and fixed text as a null body.
        AppUtils.log("failedToGetAPI ||| ");
        AddExpenseFragment failedFragment = this.fragment;
        if ((failedFragment.pickedImage || failedFragment.cameraShot) && !failedFragment.pickedImage2 && !failedFragment.cameraShot2) {
            failedFragment.setUploadState(false, true, false);
        } else if (failedFragment.pickedImage2 || failedFragment.cameraShot2) {
            failedFragment.setUploadState(false, false, false);
        }

        HelperView.showSnackbar(failedFragment.dialogRoot, "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // Unlike the other failure paths, the throwable's text is appended to the message and the
        // snackbar is built directly rather than through HelperView.
        HelperView.logError("onFailure ||| ", th);
        AddExpenseFragment addExpenseFragment = this.fragment;
        if ((addExpenseFragment.pickedImage || addExpenseFragment.cameraShot) && !addExpenseFragment.pickedImage2 && !addExpenseFragment.cameraShot2) {
            addExpenseFragment.setUploadState(false, true, false);
        } else if (addExpenseFragment.pickedImage2 || addExpenseFragment.cameraShot2) {
            addExpenseFragment.setUploadState(false, false, false);
        }

        Snackbar bar = Snackbar.make(addExpenseFragment.dialogRoot, "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a : " + th, Snackbar.LENGTH_LONG);
        bar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
        bar.show();
    }
}
