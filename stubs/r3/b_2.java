// Stand-in for Glide model-loading internals named by the app's merged callback classes (the served Glide keeps these under other names): a holder tagged by kind; as a dialog callback (kind 7) both buttons only close the dialog.
package r3;

import android.app.Dialog;

import content.ClickCallback;

public class b_2 implements ClickCallback {
    public final int kind;
    public final Object target;

    public b_2(int kind) {
        this(kind, null);
    }

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPositive(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onNegative(Dialog dialog) {
        dialog.dismiss();
    }
}
