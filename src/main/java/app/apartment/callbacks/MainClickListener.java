/*
 * Click handler for the main screen, where action picks the outcome. Actions 0 and 1 store a
 * backCount of 1 or 2 and show the home fragment. Any other action closes the role dialog and,
 * when searchText is not empty, looks up an entry using a role code derived from the stored
 * backCount.
 */
package app.apartment.callbacks;

import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;

import app.callback.MultiCallback;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final ActMain activity;

    public MainClickListener(ActMain main, int i) {
        this.action = i;
        this.activity = main;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ActMain context = activity;
                int backCount = 1;
                context.backCount = backCount;
                context.showFragment(context.fragmentHome);
            break;
        }
            case 1:{
                ActMain context = activity;
                int backCount = 2;
                context.backCount = backCount;
                context.showFragment(context.fragmentHome);
                break;
            }
            default:
                ActMain context = activity;
                context.roleDialog.dismiss();
                // searchText must not be null, and an empty value only closes the dialog;
                // backCount 1 sends code 3 and any other value sends 4, so an earlier click on
                // action 0 makes this search use 3.
                if (!context.searchText.equals("")) {
                    context.loadingDialog.show();
                    Global.panelRetrofit.create(ApartmentApi.class).getEntry(context.searchText,  context.backCount==1? "3":"4", Global.getWebsiteName())
                            .enqueue(new MultiCallback(6,context));
                }
        }
}
}
