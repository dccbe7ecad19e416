package app.callback;

import upload.UploadRequest;
import util.AppUtils;

/**
 * Told the result of the second attachment upload of a new expense (CallbackHandler kind 9). The
 * add-expense form is closed by ExpenseUploadCallback's delayed follow-up, so the result is only
 * logged.
 */
public final class ModeCallback implements UploadRequest {
    public final int mode;

    public ModeCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResultReady(boolean success) {
        AppUtils.log("upload " + mode + " done ||| " + success);
    }
}
