/*
 * Builds the dialog shown when there is no network, applies the app font to its layout and wires
 * its four controls. The close image and the data and settings buttons go to NoNetClickListener
 * with indexes 0, 1 and 2. The retry button runs the listener the caller passes in.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.cyviza.apartment.R;

import app.persian.AppFontHelper;

public final class NoNetDialog extends Dialog {
    public final Context context;
    /**
     * Points at this instance so NoNetClickListener can dismiss it.
     */
    public final NoNetDialog dialog;

    public NoNetDialog(Context context, View.OnClickListener onRetry) {
        super(context);
        this.context = context;
        this.dialog = this;
        // Requested before setContentView, because Dialog needs window features set before content
        // is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so the back button or a touch outside also closes it.
        this.setCancelable(true);

        this.setContentView(R.layout.dialog_no_net);
        this.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        AppFontHelper.applyAppFont(this.findViewById(R.id.dialog_rel_main));
        Button settingButton = (Button) this.findViewById(R.id.dialog_btn_setting);
        Button dataButton = (Button) this.findViewById(R.id.dialog_btn_data);
        Button retryButton = (Button) this.findViewById(R.id.dialog_btn_retry);
        settingButton.setOnClickListener(new NoNetClickListener(this, 2));
        retryButton.setOnClickListener(onRetry);
        ((ImageView) this.findViewById(R.id.dialog_img_close))
                .setOnClickListener(new NoNetClickListener(this, 0));

        dataButton.setOnClickListener(new NoNetClickListener(this, 1));
    }
}
