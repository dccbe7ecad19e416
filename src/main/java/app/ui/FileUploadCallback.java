/*
 * Receives a string result for a DashboardClickListener. When the listener's fragment holds both
 * an attachment file and an image URI, it uploads the attachment with that string through
 * AddTransferFragment.uploadAttachment. Mode selects the follow-up: modes 0 and 1 pass
 * MultiCallback 28 or 29, and other modes pass ApiResponseHandler2 mode 0. Without an attachment,
 * mode 0 posts a TaskRunnable after 2000 ms, and the other modes close the fragment with
 * closeAfterSave.
 */
package app.ui;

import android.net.Uri;
import android.os.Handler;

import java.io.File;

import app.callback.MultiCallback;
import callbacks.StringCallback;

public final class FileUploadCallback implements StringCallback {

    public final int mode;

    public FileUploadCallback(DashboardClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    public final DashboardClickListener owner;

    @Override
    public void onResult(String s) {
        switch (this.mode) {
            case 0:
                // Both values must be non-null; a file without a URI, or a URI without a file, is
                // treated as no attachment.
                if (owner.fragment.attachmentFile != null && owner.fragment.imageUri != null)
                    AddTransferFragment.uploadAttachment(owner.fragment, owner.fragment.attachmentFile, owner.fragment.imageUri, s, new MultiCallback(28, this));
                else
                    new Handler().postDelayed(new androidx.activity.TaskRunnable(28, owner.fragment), 2000);
                break;
            case 1:
                if (owner.fragment.attachmentFile != null && owner.fragment.imageUri != null)
                    AddTransferFragment.uploadAttachment(owner.fragment, owner.fragment.attachmentFile, owner.fragment.imageUri, s, new MultiCallback(29, this));
                else
                    AddTransferFragment.closeAfterSave(owner.fragment);
                break;
            default:
                if (owner.fragment.attachmentFile != null && owner.fragment.imageUri != null)
                    AddTransferFragment.uploadAttachment(owner.fragment, owner.fragment.attachmentFile, owner.fragment.imageUri, s, new ApiResponseHandler2(0, this));
                else
                    AddTransferFragment.closeAfterSave(owner.fragment);
                break;
        }
    }
}
