/*
 * Handles the two buttons of a notification dialog activity. Kind 0 opens the activity's url with
 * an ACTION_VIEW intent and then closes the dialog activity, and any other kind only closes it.
 */
package app.apartment.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyviza.apartment.activity.FcmDialogNotificationActivity;

public final class FcmDialogClickListener implements View.OnClickListener {
    public final FcmDialogNotificationActivity activity;
    public final int kind;

    public FcmDialogClickListener(FcmDialogNotificationActivity fcmDialogNotificationActivity, int kind) {
        this.kind = kind;
        this.activity = fcmDialogNotificationActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW");
                // The activity's url must be set before the click, since Uri.parse reads it here.
                intent.setData(Uri.parse(this.activity.url));
                this.activity.startActivity(intent);
                // finish runs after startActivity, so the dialog closes while the viewer opens.
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
