package ui;

import android.content.DialogInterface;

/**
 * A list dialog's item settings: the listener a picked item goes to, and whether the dialog stays
 * open after a pick.
 */
public final class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpenOnClick;
}
