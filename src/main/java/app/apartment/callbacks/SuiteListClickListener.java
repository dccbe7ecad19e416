/*
 * Click handler for the suite list screen: action 0 acts as a back press, and any other value is
 * the no-connection retry, which closes that dialog and calls loadSuites again.
 */
package app.apartment.callbacks;

import android.view.View;

import com.cyviza.apartment.activity.ActSuiteList;

public final class SuiteListClickListener implements View.OnClickListener {
    public final int action;
    public final ActSuiteList list;

    public SuiteListClickListener(ActSuiteList list, int i) {
        this.action = i;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ActSuiteList suiteList = list;
                suiteList.onBackPressed();
                break;
            }
            default:
                ActSuiteList context = list;
                context.noConnectionDialog.dismiss();
                context.loadSuites();
        }
}
}
