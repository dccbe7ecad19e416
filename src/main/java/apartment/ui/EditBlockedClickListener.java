/*
 * Click handler that answers an edit or delete tap on a TurnoverAdapter row with a long toast and
 * does nothing else.
 */
package apartment.ui;

import android.view.View;
import android.widget.Toast;

/**
 * Shows one of two fixed long toasts: kind 0 shows the first message, any
 * other kind the second.
 */
public final class EditBlockedClickListener implements View.OnClickListener {
    public final int kind;
    public final TurnoverAdapter host;

    public EditBlockedClickListener(TurnoverAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // The toast uses the host's activity as its context, so that field must be set before any
        // click.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.host.activity, "امکان ویرایش این دریافت وجود ندارد. از این پیش دریافت قبلا تسویه انجام شده است", Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.host.activity, "امکان حذف این دریافت وجود ندارد. از این پیش دریافت قبلا تسویه انجام شده است", Toast.LENGTH_LONG).show();
                return;
        }
    }
}
