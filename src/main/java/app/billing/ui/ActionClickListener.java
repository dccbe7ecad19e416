/*
 * Click handler with two modes set by the constructor. Mode 0 opens the date picker fragment of
 * the ActInvoiceChooser that hosts a ChargeChooserFragment. Mode 1 starts ActPayment from the
 * ContractListFragment held in an ApiResponseHandler2's target, using tower and mobile data taken
 * from ActContracts.
 */
package app.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.contracts.ContractListFragment;
import app.ui.ApiResponseHandler2;

import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;

public final class ActionClickListener implements android.view.View.OnClickListener {
    /**
     * 0 for the charge chooser and 1 for the payment launch; onClick casts target unchecked, so
     * its runtime type must match the mode.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(ApiResponseHandler2 handler2, String s) {
        this.mode = 1;
        this.target = handler2;
    }

    public ActionClickListener(ChargeChooserFragment fragment) {
        this.mode = 0;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ChargeChooserFragment fragment = (ChargeChooserFragment) this.target;
                ((ActInvoiceChooser) fragment.getActivity()).showFragment(((ActInvoiceChooser) fragment.getActivity()).datePickerFragment);
                return;
            default:
                // Any mode other than 0 lands here; the handler's own target must be a
                // ContractListFragment hosted by ActContracts, or these casts throw
                // ClassCastException.
                ContractListFragment contractListFragment = (ContractListFragment) ((ApiResponseHandler2) this.target).target;
                Context context = Global.appContext;
                Intent intent = new Intent(contractListFragment.getActivity(), ActPayment.class);
                intent.putExtra("payType", 3);
                intent.putExtra("TowerID", ((ActContracts) contractListFragment.getActivity()).towerId);
                intent.putExtra("UserMobile", ((ActContracts) contractListFragment.getActivity()).userMobile);
                // The tower name goes to shared preferences, not the intent; apply() writes to
                // disk later but updates the in-memory value before startActivity runs.
                Global.preferences.edit().putString("towerName", ((ActContracts) contractListFragment.getActivity()).towerName).apply();
                contractListFragment.startActivity(intent);
                return;
        }
    }
}
