/*
 * Tab page holding the terms text field, prefilled from the terms field of the hosting
 * ActAddApartmentTab when its view is created. The field is public, so code outside can read the
 * edited text after onCreateView.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;

public class Fragment_add_tower_information extends Fragment {
    private View rootview;
    public EditText edt_terms;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate( R.layout.fragment_add_tower_information, container, false );
        // Keeps the soft keyboard hidden when the page first opens.
        getActivity().getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN );
        init();
        return rootview;
    }

    private void init() {

        edt_terms = rootview.findViewById( R.id.edt_terms );
        edt_terms.setText(((ActAddApartmentTab)getActivity()).terms  );

    }


}
