/*
 * Builds the group-suite entry form. onCreateView inflates the layout, stores its inputs in public
 * fields and wires the listeners. SuiteAddClickListener then reads those fields, checks them and
 * submits, and showValidationError is the shared path for rejected input. onResume installs a
 * BackKeyListener in mode 4, whose default branch sets submitted to true before going back.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.persian.ThousandsTextWatcher;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.google.android.material.snackbar.Snackbar;

public class    AddSuiteFragment extends Fragment {

    public View rootView;
/**
 * Text captured from the inputs on each add click. defaultMalekText starts at "0", and the add
 * click only resets it to "0" if it has become empty.
 */
public String towerIdText,blockText,areaText,suiteCountText,personCountText,parkingText,defaultMalekText="0",defaultSakenCharge,defaultMalekCharge,suiteCharge;
    public EditText suiteCountInput, areaInput, personCountInput, parkingInput, blockInput, sakenChargeInput, malekChargeInput;
    public Button addButton, closeButton;
    public int sequence;
    public CheckBox isEmptyCheckBox;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_add_group_suite, container, false);
        TextView towerNameView = rootView.findViewById(R.id.add_suite_tv_tower_name);
        isEmptyCheckBox = rootView.findViewById(R.id.add_suite_chkbox_isempty);
        suiteCountInput = rootView.findViewById(R.id.add_suite_edt_count_suite);
        areaInput = rootView.findViewById(R.id.add_suite_edt_metraj);
        personCountInput = rootView.findViewById(R.id.add_suite_edt_count_persion);
        parkingInput = rootView.findViewById(R.id.add_suite_edt_parking);
        addButton = rootView.findViewById(R.id.add_suite_btn_add);
        closeButton = rootView.findViewById(R.id.add_suite_btn_close);
        ScrollView bodyScroll = rootView.findViewById(R.id.add_suite_scroll_body);
        final ScrollView bodyScroll2 = rootView.findViewById(R.id.add_suite_scroll_body);
        blockInput = rootView.findViewById(R.id.add_suite_edt_block);
        sakenChargeInput = rootView.findViewById(R.id.add_suite_edt_default_saken_charge);
        malekChargeInput = rootView.findViewById(R.id.add_suite_edt_default_malek_charge);
        // Both charge inputs get a ThousandsTextWatcher, which is why the submit path strips both
        // "," and "٬" before sending.
        sakenChargeInput.addTextChangedListener(new ThousandsTextWatcher(sakenChargeInput));
        malekChargeInput.addTextChangedListener(new ThousandsTextWatcher(malekChargeInput));
        // Mode 0 makes this button submit the form; any other mode, here 1, makes the close button
        // go back.
        addButton.setOnClickListener(new SuiteAddClickListener(this, 0));
        closeButton.setOnClickListener(new SuiteAddClickListener(this, 1));
        isEmptyCheckBox.setOnCheckedChangeListener(new CheckChangeListener(1, this));
        return rootView;
    }
    /**
     * Shows message in a long snackbar on the dashboard's shared content view, then moves focus to
     * focusField. A null focusField, as for an empty tower id, only shows the message.
     */
    public static void showValidationError(AddSuiteFragment fragment, String message, EditText focusField) {
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        HelperView.showSnackbar(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG, "هشدار", null);
        if (focusField != null) {
            focusField.requestFocus();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // the back key event that BackKeyListener handles.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        // Mode 4 is not one of BackKeyListener's numbered cases, so it takes the default branch,
        // which casts to AddSuiteFragment.
        getView().setOnKeyListener(new BackKeyListener(4, this));
        // Clears the flag that the back key set, so each resume starts with submitted false.
        if (submitted) {
            submitted = false;
        }
    }


    /**
     * Set to true by the back-key handler just before onBackPressed, and cleared by onResume.
     */
    public boolean submitted = false;

}
