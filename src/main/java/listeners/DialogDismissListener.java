package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog when the view it is set on is clicked. kind tells the call sites apart; every
 * kind only dismisses.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
