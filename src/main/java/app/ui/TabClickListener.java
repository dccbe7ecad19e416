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
        // Action 0 loads transfers with code "5" and any other action with "4". Both show the
        // loading view first.
        switch (action) {
            case 0:
                host.loadingView.setLoading(true);
                host.loadTransfers("5", true);
                return;
            default:
                host.loadingView.setLoading(true);
                host.loadTransfers("4", true);
                return;
        }
    }
}
