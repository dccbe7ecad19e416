/*
 * Handles keyboard actions on three screens, acting only on action id 6, which is
 * EditorInfo.IME_ACTION_DONE. Kind 0 submits the mobile login, kind 1 submits the counter
 * verification and any other kind validates and submits the unit form. Returning true consumes the
 * Done action; false lets any other action go to default handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final androidx.fragment.app.Fragment target;

    public EditorActionListener(int i, androidx.fragment.app.Fragment obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                if (i != 6) {
                    return false;
                }
                MobileLoginFragment.submitMobile((MobileLoginFragment) this.target);
                return true;
            case 1:
                if (i != 6) {
                    return false;
                }
                CounterFragment.submitVerification((CounterFragment) this.target);
                return true;
            default:
                if (i != 6) {
                    return false;
                }
                VerifyUnitFragment.validateAndSubmit((VerifyUnitFragment) this.target);
                return true;
        }
    }
}
