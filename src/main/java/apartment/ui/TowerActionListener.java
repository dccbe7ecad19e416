/*
 * Handles taps on a tower row in the suite list. Mode 0 opens the apartment tab screen, copying
 * the tower's fields from the adapter's data list into intent extras along with the user's mobile
 * taken from the adapter's presenter. Every other mode shows a yes/no dialog that cannot be
 * cancelled. Its confirm button hands the adapter, dialog and tower id to MultiActionClickListener
 * with mode 4, and its cancel button goes to DialogDismissListener. The row position is fixed at
 * construction and looked up in the list only at click time.
 */
package apartment.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.apartment.callbacks.MultiActionClickListener;
import listeners.DialogDismissListener;
import model.TowerItem;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActUserSuiteList;

import java.util.ArrayList;

public final class TowerActionListener implements View.OnClickListener {
    public final TowerListAdapter owner;
    /**
     * Index into owner.data captured when the listener is made; if the list changes before the
     * tap, it reads whichever tower sits there then.
     */
    public final int position;
    public final int actionMode;

    public TowerActionListener(TowerListAdapter owner, int position, int actionMode) {
        this.actionMode = actionMode;
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int index = this.position;
        switch (this.actionMode) {
            case 0:
                TowerListAdapter owner_ = this.owner;
                ArrayList list = owner_.data;
                String tower_id = ((TowerItem) list.get(index)).towerId;
                // The adapter's presenter object must be a String; it is sent as the userMobile
                // extra.
                String userMobile_ = (String) owner_.presenter;

                String tower_name = ((TowerItem) list.get(index)).towerName;
                String address_ = ((TowerItem) list.get(index)).address;
                String type_ = ((TowerItem) list.get(index)).type;
                String city_ = ((TowerItem) list.get(index)).city;
                String cityName_ = ((TowerItem) list.get(index)).cityName;
                String shaba_number_ = ((TowerItem) list.get(index)).shabaNumber;
                String extra_ = ((TowerItem) list.get(index)).extraInfo;
                String saheb_name_ = ((TowerItem) list.get(index)).sahebName;
                String saheb_family_ = ((TowerItem) list.get(index)).sahebFamily;
                int cash_desk_ = ((TowerItem) list.get(index)).showCashdesk;
                int debts_ = ((TowerItem) list.get(index)).showDebts;
                String terms_ = ((TowerItem) list.get(index)).terms;
                int lockStatus_ = ((TowerItem) list.get(index)).lock;
                String cashDate_ = ((TowerItem) list.get(index)).cashDate;
                String cashAmount_ = ((TowerItem) list.get(index)).cashAmount;
                // The adapter's activity must be an ActUserSuiteList, or this cast fails.
                Context context_ = (ActUserSuiteList) owner_.activity;
                Intent intent_ = new Intent(context_, ActAddApartmentTab.class);
                intent_.putExtra("title", tower_name);
                intent_.putExtra("towerId", tower_id);
                intent_.putExtra("userMobile", userMobile_);
                intent_.putExtra("address", address_);
                intent_.putExtra("type", type_);
                intent_.putExtra("city", city_);
                intent_.putExtra("cityName", cityName_);
                intent_.putExtra("shabaNumber", shaba_number_);
                intent_.putExtra("sahebName", saheb_name_);
                intent_.putExtra("sahebFamily", saheb_family_);
                intent_.putExtra("showCashdesk", cash_desk_);
                intent_.putExtra("showDebts", debts_);
                intent_.putExtra("terms", terms_);
                intent_.putExtra("cashAmount", cashAmount_);
                intent_.putExtra("cashDate", cashDate_);
                // The update extra is set to 1 next to the tower's current values, and lock
                // carries the tower's lock status.
                intent_.putExtra("update", 1);
                intent_.putExtra("lock", lockStatus_);
                context_.startActivity(intent_);
                return;
            default:
                // Any mode other than 0 builds a confirmation dialog from the logout layout, with
                // yes/no texts and a title from tower_delete_yes_no.
                TowerListAdapter activity_ = this.owner;

                String tower_id_ = ((TowerItem) activity_.data.get(index)).towerId;
                ActUserSuiteList host_ = (ActUserSuiteList) activity_.activity;
                Dialog dialog = new Dialog(host_);
                // It must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and outside taps leave the dialog open, so the choice goes through
                // the two buttons.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                // The window wraps its content in both directions and uses DialogTheme for its
                // window animations.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                Button confirmBtn = dialog.findViewById(R.id.dialog_btn_logout);
                Button cancelBtn = dialog.findViewById(R.id.dialog_logout_btn_cancel);
                TextView titleView = dialog.findViewById(R.id.dialog_logout_tv_title);
                confirmBtn.setText(host_.getResources().getString(R.string.userSuit_yes));
                cancelBtn.setText(host_.getResources().getString(R.string.userSuit_no));
                titleView.setText(host_.getResources().getString(R.string.tower_delete_yes_no));
                // The confirm listener gets the adapter, the dialog and the tower id, and mode 4
                // picks its action.
                confirmBtn.setOnClickListener(new MultiActionClickListener(activity_, dialog, tower_id_, 4));
                cancelBtn.setOnClickListener(new DialogDismissListener(dialog, 12));
                dialog.show();
                return;
        }
    }
}
