/*
 * Inflates the tower-information page, keeps the soft keyboard hidden when the page appears, and
 * fills the terms field from the terms string of the hosting ActAddApartmentTab. getActivity() is
 * cast to that class, so the fragment works only inside it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;

public class AddTowerInformationFragment extends Fragment {
    public View rootView;
    public EditText termsEditText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_tower_information, container, false);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        termsEditText = rootView.findViewById(R.id.edt_terms);
        termsEditText.setText(((ActAddApartmentTab) getActivity()).terms);
        return rootView;
    }

}
