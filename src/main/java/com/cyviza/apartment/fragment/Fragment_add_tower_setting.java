/*
 * Tab page with three switches for lock, cash desk display and debts display, each set from an int
 * flag on the hosting ActAddApartmentTab when the view is created. The switches are public fields,
 * so code outside can read their state, but they stay null until onCreateView has run.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;

public class Fragment_add_tower_setting extends Fragment {
    private View rootview;
    public SwitchCompat sw_lock, sw_show_cashdesk, sw_show_debts;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate( R.layout.fragment_add_tower_setting, container, false );
        // Keeps the soft keyboard hidden when the page first opens.
        getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
        init();
        return rootview;
    }

    private void init() {
        sw_lock = rootview.findViewById( R.id.sw_lock );
        sw_show_cashdesk = rootview.findViewById( R.id.sw_show_cashdesk );
        sw_show_debts = rootview.findViewById( R.id.sw_show_debts );

        // Only a flag of exactly 1 checks its switch; 0 or any other value, such as 2, leaves it
        // unchecked.
        sw_lock.setChecked( ((ActAddApartmentTab) getActivity()).lock == 1 );
        sw_show_cashdesk.setChecked(((ActAddApartmentTab) getActivity()).showCashDesk == 1 );
        sw_show_debts.setChecked( ((ActAddApartmentTab) getActivity()).showDebts == 1 );

    }


}
