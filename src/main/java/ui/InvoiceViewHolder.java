package ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The button handler of AlertParams' dialog: messages -3 to -1 are the buttons and call the click
 * listener they carry with the dialog; message 1 dismisses the dialog it carries.
 */
public final class InvoiceViewHolder extends Handler {
    public WeakReference dialogRef;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DialogInterface.BUTTON_NEUTRAL:
            case DialogInterface.BUTTON_NEGATIVE:
            case DialogInterface.BUTTON_POSITIVE:
                ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) dialogRef.get(), msg.what);
                return;
            case 1:
                ((DialogInterface) msg.obj).dismiss();
                return;
        }
    }
}
