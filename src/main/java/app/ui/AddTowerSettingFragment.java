/*
 * Inflates the tower settings screen and sets its three switches from the integer flags held by
 * the hosting ActAddApartmentTab. A switch is on only when its flag equals 1. The switch fields
 * are public and stay null until onCreateView has run.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;

public class AddTowerSettingFragment extends Fragment {

    //region views
    public View rootView;

    public SwitchCompat lockSwitch;
    public SwitchCompat cashdeskSwitch;
    public SwitchCompat debtsSwitch;
    //endregion

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The host activity must be an ActAddApartmentTab, because the casts below throw
        // ClassCastException for any other host.
        rootView = inflater.inflate(R.layout.fragment_add_tower_setting, container, false);
        //set keyboard state on activity type
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //region instance views
        lockSwitch = rootView.findViewById(R.id.sw_lock);
        cashdeskSwitch = rootView.findViewById(R.id.sw_show_cashdesk);
        debtsSwitch = rootView.findViewById(R.id.sw_show_debts);
        //endregion

        //region set view value
        lockSwitch.setChecked(((ActAddApartmentTab)getActivity()).lock == 1);
        // Any flag value other than 1, such as 0 or 2, leaves the switch unchecked.
        cashdeskSwitch.setChecked(((ActAddApartmentTab)getActivity()).showCashDesk == 1);
        debtsSwitch.setChecked(((ActAddApartmentTab)getActivity()).showDebts == 1);
        //endregion

        return rootView;
    }

}
