/*
 * Serves two roles, chosen by kind. Kinds 0 to 2 make a three-way choice: the clicked option's
 * radio button is checked and its layout painted colorPrimary, while the other two are unchecked
 * and painted grayListLine. Every other kind is the confirm button of a TurnoverAdapter delete
 * dialog. It closes the dialog, shows the dashboard's loading dialog and sends one of two delete
 * requests, picked by a type string. The Object-typed fields hold views in the first role and
 * Strings in the second.
 */
package apartment.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.CallbackDispatcher;
import app.callback.MultiCallback;

public final class RadioGroupClickListener implements View.OnClickListener {
    /**
     * Holds a RadioButton for kinds 0 to 2 and the delete Dialog for other kinds; both types
     * implement KeyEvent.Callback.
     */
    public final KeyEvent.Callback firstOption;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    /**
     * In the delete role, secondOption is the type string and thirdOption is the row code.
     */
    public final Object secondOption;
    public final Object thirdOption;
    /**
     * In the delete role, the three layout fields carry the Strings sent to deleteTurnover after
     * the code.
     */
    public final Object firstLayout;
    public final Object secondLayout;
    public final Object thirdLayout;
    public final int kind;

    public RadioGroupClickListener(final androidx.recyclerview.widget.RecyclerView.Adapter owner, final KeyEvent.Callback firstOption, final Object secondOption, final Object thirdOption, final Object firstLayout, final Object secondLayout, final Object thirdLayout, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            // Each case sets all three buttons and all three backgrounds, so the result does not
            // depend on the previous selection. For example, kind 1 leaves only the second option
            // checked and colored colorPrimary.
            case 0:
                ((RadioButton) firstOption).setChecked(true);
                ((RadioButton) this.secondOption).setChecked(false);
                ((RadioButton) this.thirdOption).setChecked(false);
                ((LinearLayout) this.firstLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                ((LinearLayout) this.secondLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                ((LinearLayout) this.thirdLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                break;
            case 1:
                ((RadioButton) firstOption).setChecked(false);
                ((RadioButton) this.secondOption).setChecked(true);
                ((RadioButton) this.thirdOption).setChecked(false);
                ((LinearLayout) this.firstLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                ((LinearLayout) this.secondLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                ((LinearLayout) this.thirdLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                break;
            case 2:
                ((RadioButton) firstOption).setChecked(false);
                ((RadioButton) this.secondOption).setChecked(false);
                ((RadioButton) this.thirdOption).setChecked(true);
                ((LinearLayout) this.firstLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                ((LinearLayout) this.secondLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                ((LinearLayout) this.thirdLayout).setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                break;
            default:
                // The owner must be a TurnoverAdapter whose activity is an ActDashboard, or the
                // casts here throw ClassCastException.
                final TurnoverAdapter adapter = (TurnoverAdapter) this.owner;
                final androidx.appcompat.app.AppCompatActivity activity = adapter.activity;
                ((Dialog) firstOption).dismiss();
                // Type "2" takes the deleteExpTurnover route, which sends only the code with the
                // user's mobile and tower id. Any other type, including an empty one, goes to
                // deleteTurnover below.
                if (((String) secondOption).equals("2")) {
                    final String code = (String) this.thirdOption;
                    final ActDashboard dashboard = (ActDashboard) activity;
                    dashboard.loadingDialog.show();
                    final String userMobile = dashboard.userMobile;
                    final String towerId = dashboard.towerId;
                    // Replies are handled by dispatcher kind 7 on the adapter.
                    Global.tokenRetrofit.create(ApartmentApi.class).deleteExpTurnover(code, userMobile, towerId).enqueue(new CallbackDispatcher(7, adapter));
                    break;
                } else {
                    final String code = (String) this.thirdOption;
                    final String firstValue = (String) this.firstLayout;
                    final String secondValue = (String) this.secondLayout;
                    final String thirdValue = (String) this.thirdLayout;
                    final String type = (String) this.secondOption;
                    final ActDashboard dashboard = (ActDashboard) activity;
                    dashboard.loadingDialog.show();
                    final String userMobile = dashboard.userMobile;
                    // The type string is sent as the fifth argument, and the reply goes to
                    // MultiCallback kind 13 on the adapter.
                    Global.tokenRetrofit.create(ApartmentApi.class).deleteTurnover(code, firstValue, secondValue, thirdValue, type, userMobile).enqueue(new MultiCallback(13, adapter));
                    break;
                }
        }
    }
}
