package app.charge;

import android.content.Intent;
import android.view.View;

/**
 * One listener type serves every charge-type view and the settings button. The option value picks the
 * action, and any value outside 0 to 5 falls through to the default branch.
 */
public final class ChargeOptionListener implements View.OnClickListener {
    public final int option;
    public final ChargeFragment2 fragment;

    public ChargeOptionListener(ChargeFragment2 fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Rows 0, 1 and 2 and radios 4, 3 and 5 map to the same charge types (1 monthly, 2 prepay,
        // 3 expense), so tapping a row or its radio has the same effect.
        switch (this.option) {
            case 0:
                ChargeFragment2.selectOption(fragment, 1);
                return;
            case 1:
                ChargeFragment2.selectOption(fragment, 2);
                return;
            case 2:
                ChargeFragment2.selectOption(fragment, 3);
                return;
            case 3:
                ChargeFragment2.selectOption(fragment, 2);
                return;
            case 4:
                ChargeFragment2.selectOption(fragment, 1);
                return;
            case 5:
                ChargeFragment2.selectOption(fragment, 3);
                return;
            default:
                // Used by the no-network dialog: opens the Wi-Fi settings screen
                fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
        }
    }
}
