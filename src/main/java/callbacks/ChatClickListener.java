package callbacks;

import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;

/**
 * The drawer's chat entry: kind 0 opens the chat list, as the chat notification does.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final int kind;

    public ChatClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((ActDashboard) view.getContext()).chatNotificationLayout.callOnClick();
        }
    }
}
