package app.ui;

import android.view.View;

public final class TabClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final TransferListFragment host;

    public TabClickListener(TransferListFragment fragment, int i) {
        this.action = i;
        host = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 opens a new transfer of type "4" and any other action one of type "5". Both close the
        // menu first.
        switch (action) {
            case 0:
                host.transfersMenu.close(true);
                host.openDetailFragment("4", true);
                return;
            default:
                host.transfersMenu.close(true);
                host.openDetailFragment("5", true);
                return;
        }
    }
}
