/*
 * Shows a dialog for choosing a tower by name and entering a mobile number, then sends both
 * through TransferClickListener. onViewCreated copies the names out of towers into an autocomplete
 * adapter and attaches focus, touch, selection and click listeners to the tower field. The send
 * listener reads the public fields userId, towerId and mobileNo, so userId and towerId must be
 * assigned by the time send is pressed.
 */
package app.dialog;

import com.cyviza.apartment.helper.HelperView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import listener.ItemClickListener;
import listeners.SpinnerSelectListener;
import listener.TouchListener;
import model.TowerItem;

public class TransferTowerDialog extends DialogFragment {

    public View rootView;
    public Button sendButton;
    public Button closeButton;
    public EditText mobileEdit;
    public String mobileNo;
    public String userId;
    /**
     * Starts empty, and the send check rejects that value until it is assigned.
     */
    public String towerId = "";
    public AppCompatAutoCompleteTextView towerInput;
    /**
     * Must be filled before onViewCreated, because the names are copied from it only once, there.
     */
    public ArrayList<TowerItem> towers = new ArrayList<>();
    public ArrayList<String> towerNames;
    public String towerCode;
    public int selectedIndex;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        return layoutInflater.inflate(R.layout.dialog_transfer_tower, viewGroup);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        sendButton = view.findViewById(R.id.dialog_transfer_tower_btn_send);
        closeButton = view.findViewById(R.id.dialog_transfer_tower_btn_close);
        mobileEdit = view.findViewById(R.id.dialog_transfer_tower_edt_mobile_no);
        towerInput = view.findViewById(R.id.dialog_transfer_towers_complete_text_view);
        // Focus is requested before the focus listener is attached, so this first focus does not
        // open the drop-down.
        towerInput.requestFocus();
        towerInput.setOnFocusChangeListener(new TowerFocusListener(this));
        towerInput.setOnTouchListener(new TouchListener(3, this));
        towerInput.setOnItemSelectedListener(new SpinnerSelectListener(7, this));
        towerInput.setOnItemClickListener(new ItemClickListener(3, this));
        sendButton.setOnClickListener(new TransferClickListener(this, 0));
        closeButton.setOnClickListener(new TransferClickListener(this, 1));
        towerNames = new ArrayList<>();
        for (TowerItem tower : towers) {
            towerNames.add(tower.name);
        }
        // With no towers, the field gets no adapter and offers no suggestions.
        if (!towerNames.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, towerNames);
            towerInput.setAdapter(adapter);
        }
    }

    /**
     * Shows the message as a long snackbar on rootView and, when a field is given, moves focus to
     * it. Passing null leaves focus where it is.
     */
    public static void showError(TransferTowerDialog dialog, String str, EditText editText) {
        HelperView.showSnackbar(dialog.rootView, str, Snackbar.LENGTH_LONG, "هشدار", null);
        if (editText != null) {
            editText.requestFocus();
        }
    }
}
