// Stand-in for appcompat's AppCompatDialog as the decompiled appcompat copy KeyEventListener uses it (its superDispatchKeyEvent is not public there): a dialog whose key events go through the dialog's own handling.
package ui;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;

public class LogoutConfirmListener extends AppCompatDialog {
    public LogoutConfirmListener(Context context) {
        super(context);
    }

    public boolean superDispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
