/*
 * Routes a click on a ChargeFragment6 view to one of three actions on the host, chosen by the
 * integer given at construction.
 */
package app.charge;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int action;
    public final ChargeFragment6 host;

    public NavigationClickListener(ChargeFragment6 chargeFragment, int action) {
        this.action = action;
        this.host = chargeFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 finishes the host activity, 1 opens the system Wi-Fi settings screen, and any other
        // value, negative ones included, acts as a back press.
        switch (this.action) {
            case 0:
                this.host.getActivity().finish();
                return;
            case 1:
                this.host.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            default:
                this.host.getActivity().onBackPressed();
                return;
        }
    }
}
