/*
 * Form for adding or editing a suite's details: owner and tenant names, phones, balances and
 * default charges, plus floor, area, parking and block fields. onCreateView binds every view,
 * fills both status spinners from one shared adapter, attaches listeners and then calls fillForm.
 * fillForm either copies an existing SuitItem in edit mode or blanks the form for a new suite.
 * onActivityResult reads a picked phone contact, normalises its number and writes it into the
 * tenant or owner fields by request code. It also remembers the contact in the FromContact fields,
 * which fillForm prefers over stored data; the listener classes act on this fragment through its
 * public fields.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import model.SuitItem;
import ui.DropDownAdapter;
import util.AppUtils;

import java.util.ArrayList;

public class AddSuiteFragment2 extends androidx.fragment.app.Fragment {


    public String ownerBalanceText;
    public String tenantBalanceText;
    public String tenantPhoneText;
    public String ownerPhoneText;
    public String tenantNameText;
    public String ownerNameText;
    public String tenantStatusText;

    public String tenantNameHint;
    public String ownerNameHint;
    public String tenantPhoneHint;
    public String ownerPhoneHint;
    public String tenantBalanceHint;
    public String ownerBalanceHint;

    /**
     * Holds "1" or "0" as text; CheckChangeListener kind 0 sets it from the empty checkbox.
     */
    public String ownerHasDebt = "0";
    /**
     * These four FromContact values stay null until onActivityResult first runs and are at least
     * "" afterwards.
     */
    public String tenantPhoneFromContact;
    public String ownerNameFromContact;
    public String tenantNameFromContact;
    public String ownerPhoneFromContact;

    public SuitItem suiteData;
    public EditText nameField;
    public EditText blockField;
    public EditText personCount;
    public EditText floorField;
    public EditText areaField;
    public EditText tenantName;
    public EditText ownerName;
    public EditText tenantPhone;
    public EditText ownerPhone;
    public EditText tenantBalance;
    public EditText ownerBalance;
    public EditText tenantDefaultCharge;
    public EditText ownerDefaultCharge;
    public EditText parkingCount;
    public EditText parkingNumber;
    public EditText warehouseNumber;
    public EditText phoneNumber;
    public Spinner ownerStatusSpinner;
    public Spinner tenantStatusSpinner;
    public Button addButton;
    public Button closeButton;
    public CheckBox emptyCheckBox;
    public View rootView;
    public TextInputLayout ownerInputLayout;
    public TextInputLayout tenantInputLayout;
    public TextInputLayout tenantDefaultInputLayout;
    public TextInputLayout ownerDefaultInputLayout;
    public ScrollView bodyScroll;
    /**
     * Labels for both status spinners; in fillForm a negative balance selects index 1 and any
     * other balance selects index 0.
     */
    public final ArrayList statusItems = new ArrayList<>();
    public TextView towerNameText;
    public String tenantDefaultChargeValue, ownerDefaultChargeValue, blockValue;
    public Button tenantContactButton;
    public Button ownerContactButton;
    public boolean showTenant = true;
    public boolean showOwner = true;
    /**
     * Picks the fillForm branch; when true, suiteData must already be set.
     */
    public boolean isEditMode = false;
    public int suiteIndex;
    public String tenantBalanceValue = "";
    public String ownerBalanceValue = "";
    public String tenantPhoneValue = "";
    public SharedPreferences prefs;

    /**
     * Shows the message in a long snackbar on the dashboard's static content view, then focuses
     * the given field when one is passed so the user lands on the value to correct.
     */
    public static void showWarning(AddSuiteFragment2 fragment, String message, EditText field) {
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        HelperView.showSnackbar(
                ActDashboard.contentDashboardView,
                message,
                Snackbar.LENGTH_LONG,
                "هشدار",
                null
        );
        if (field != null) {
            field.requestFocus();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus to receive key events,
        // which lets BackKeyListener kind 2 see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(2, this));
        // The contact picker buttons get their listeners (kinds 2 and 3) on every resume, not when
        // the view is made.
        tenantContactButton.setOnClickListener(new SuiteFormClickListener(this, 2));
        ownerContactButton.setOnClickListener(new SuiteFormClickListener(this, 3));
    }

    /**
     * Fills the form once, when its view is made, so a resume keeps what was typed.
     */
    private void fillForm() {
        if (isEditMode) {

            // Only the exact string "1" ticks the checkbox; any other value clears it, and isEmpty
            // must not be null.
            if (suiteData.isEmpty.equals("1")) {
                emptyCheckBox.setChecked(true);
            } else
                emptyCheckBox.setChecked(false);
            nameField.setText(suiteData.name);

            // Once onActivityResult has run, the FromContact fields are non-null, so a contact
            // value (even "") is shown instead of the stored one.
            if (tenantPhoneFromContact == null)
                tenantPhone.setText(suiteData.tenantPhone);
            else
                tenantPhone.setText(tenantPhoneFromContact);
            if (ownerPhoneFromContact == null)
                ownerPhone.setText(suiteData.ownerPhone);
            else
                ownerPhone.setText(ownerPhoneFromContact);


            if (tenantNameFromContact == null)
                tenantName.setText(suiteData.tenantName);
            else tenantName.setText(tenantNameFromContact);
            if (ownerNameFromContact == null)
                ownerName.setText(suiteData.ownerName);
            else ownerName.setText(ownerNameFromContact);

            floorField.setText(suiteData.floor);
            areaField.setText(suiteData.area);
            personCount.setText(suiteData.personCount);
            parkingCount.setText(suiteData.parkingCount);
            // The field shows the balance without its sign and a null balance shows as "0":
            // "-2500" parses below zero and shows the negated amount 2500, while "300" is shown
            // unchanged.
            ownerBalance.setText(AppUtils.parseAmount(suiteData.ownerBalance == null ? "0" : suiteData.ownerBalance) < 0 ? AppUtils.parseAmount(suiteData.ownerBalance == null ? "0" : suiteData.ownerBalance) * -1 + "" : suiteData.ownerBalance == null ? "0" : suiteData.ownerBalance);
            tenantBalance.setText(AppUtils.parseAmount(suiteData.tenantBalance) < 0 ? AppUtils.parseAmount(suiteData.tenantBalance) * -1 + "" : suiteData.tenantBalance);
            tenantDefaultCharge.setText(suiteData.tenantDefaultCharge);
            ownerDefaultCharge.setText(suiteData.ownerDefaultCharge);
            warehouseNumber.setText(suiteData.warehouseNumber);
            parkingNumber.setText(suiteData.parkingNumber);
            phoneNumber.setText(suiteData.phoneNumber);
            blockField.setText(suiteData.block);
            addButton.setText(getString(R.string.edit_suit));
            towerNameText.setText(getString(R.string.edit_suit));
            // The sign dropped from the balance text is carried by the spinner, where index 1
            // marks a negative balance.
            if (AppUtils.parseAmount(suiteData.tenantBalance) < 0)
                tenantStatusSpinner.setSelection(1);
            else
                tenantStatusSpinner.setSelection(0);

            if (AppUtils.parseAmount(suiteData.ownerBalance == null ? "0" : suiteData.ownerBalance) < 0)
                ownerStatusSpinner.setSelection(1);
            else
                ownerStatusSpinner.setSelection(0);

            // A balance stays editable only while its locked value parses to zero or less; any
            // positive lock disables the field.
            ownerBalance.setEnabled(AppUtils.parseAmount(suiteData.ownerBalanceLocked) <= 0);
            tenantBalance.setEnabled(AppUtils.parseAmount(suiteData.tenantBalanceLocked) <= 0);

        } else {
            // In add mode only the contact-derived names and phones carry over, and
            // tenantStatusText receives the tenant phone; every other field is blanked.
            tenantStatusText = tenantPhoneFromContact;
            ownerPhoneText = ownerPhoneFromContact;
            tenantNameText = tenantNameFromContact;
            ownerNameText = ownerNameFromContact;


            nameField.setText("");
            areaField.setText("");
            ownerPhone.setText(ownerPhoneText);
            tenantPhone.setText(tenantStatusText);
            personCount.setText("");
            floorField.setText("");
            ownerName.setText(ownerNameText);
            parkingCount.setText("");
            tenantName.setText(tenantNameText);
            ownerBalance.setText("");
            tenantBalance.setText("");
            // The button and the heading both show the add text here, matching how edit mode
            // labels both with the edit text.
            addButton.setText(getString(R.string.add_suite_btn_add));
            towerNameText.setText(getString(R.string.add_suite_btn_add));
            tenantDefaultCharge.setText("");
            ownerDefaultCharge.setText("");
            blockField.setText("");

        }


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From here on these are never null, even when the picker was cancelled.
        if (tenantPhoneFromContact == null)
            tenantPhoneFromContact = "";
        if (ownerPhoneFromContact == null)
            ownerPhoneFromContact = "";
        if (tenantNameFromContact == null)
            tenantNameFromContact = "";
        if (ownerNameFromContact == null)
            ownerNameFromContact = "";

        // a cancelled contact picker delivers no intent
        if (data == null)
            return;
        // The picked contact's URI is queried with every column, and the code expects a non-null
        // cursor.
        Uri uriContact = data.getData();
        Cursor cursor = getActivity().getContentResolver().query(uriContact, null, null, null, null);
        if (cursor.moveToFirst()) {
            // Retrieve the phone number from the NUMBER column
            int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                // The phone number and display name are read from the same row, by their column
                // indexes.
                int name = cursor.getColumnIndex(android.provider.ContactsContract.PhoneLookup.DISPLAY_NAME);
            String number = cursor.getString(column);
            String cName = cursor.getString(name);
            // A "+98" prefix becomes a leading "0", so "+98912..." is stored as "0912...".
            if (number.startsWith("+98"))
                number = number.replace("+98", "0");
            // Request code 450 fills the tenant fields and 550 the owner fields; any other code
            // only reads the row.
            if (requestCode == 450) {
                tenantPhoneFromContact = number;
                tenantNameFromContact = cName;
                tenantPhone.setText(number);
                tenantName.setText(cName);
            }if (requestCode == 550) {
                ownerPhoneFromContact = number;
                ownerNameFromContact = cName;
                ownerPhone.setText(number);
                ownerName.setText(cName);
            }
        }
        // The cursor is closed whether or not it had a row.
        cursor.close();
        // Posting SuiteFormRestorer kind 1 runs it after this callback returns, on the looper of
        // the calling thread.
        new Handler().post(new SuiteFormRestorer(this, 1));

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, which the fragment framework
        // does itself.
        View view = inflater.inflate(R.layout.fragment_add_suite, container, false);
        rootView = view;
        towerNameText = (TextView) view.findViewById(R.id.add_suite_tv_tower_name);
        // reference for views
        emptyCheckBox = (CheckBox) view.findViewById(R.id.add_suite_chkbox_isempty);
        tenantName = (EditText) view.findViewById(R.id.add_suite_edt_saken_name);
        ownerName = (EditText) view.findViewById(R.id.add_suite_edt_malek_name);
        nameField = (EditText) view.findViewById(R.id.add_suite_edt_name);
        ownerPhone = (EditText) view.findViewById(R.id.add_suite_edt_malek_tel);
        tenantPhone = (EditText) view.findViewById(R.id.add_suite_edt_saken_tel);
        tenantContactButton = (Button) view.findViewById(R.id.add_suite_img_choose_from_contacts_saken);
        ownerContactButton = (Button) view.findViewById(R.id.add_suite_img_choose_from_contacts_malek);
        tenantBalance = (EditText) view.findViewById(R.id.add_suite_edt_saken_balance);
        ownerBalance = (EditText) view.findViewById(R.id.add_suite_edt_malek_balance);
        floorField = (EditText) view.findViewById(R.id.add_suite_edt_floor);
        blockField = (EditText) view.findViewById(R.id.add_suite_edt_block);
        areaField = (EditText) view.findViewById(R.id.add_suite_edt_metraj);
        tenantDefaultCharge = (EditText) view.findViewById(R.id.add_suite_edt_default_charge_saken);
        ownerDefaultCharge = (EditText) view.findViewById(R.id.add_suite_edt_default_charge_malek);
        personCount = (EditText) view.findViewById(R.id.add_suite_edt_count_persion);
        parkingNumber = (EditText) view.findViewById(R.id.add_suite_edt_parking_number);
        warehouseNumber = (EditText) view.findViewById(R.id.add_suite_edt_warehouse_number);
        phoneNumber = (EditText) view.findViewById(R.id.add_suite_edt_tell_number);
        tenantInputLayout = (TextInputLayout) view.findViewById(R.id.txt_input_saken);
        ownerInputLayout = (TextInputLayout) view.findViewById(R.id.txt_input_malek);
        tenantDefaultInputLayout = (TextInputLayout) view.findViewById(R.id.txt_default_input_saken);
        ownerDefaultInputLayout = (TextInputLayout) view.findViewById(R.id.txt_default_input_malek);
        parkingCount = (EditText) view.findViewById(R.id.add_suite_edt_parking);
        addButton = (Button) view.findViewById(R.id.add_suite_btn_add);
        closeButton = (Button) view.findViewById(R.id.add_suite_btn_close);
        bodyScroll = (ScrollView) view.findViewById(R.id.add_suite_scroll_body);
        ownerStatusSpinner = (Spinner) view.findViewById(R.id.malek_stats_spinner);
        tenantStatusSpinner = (Spinner) view.findViewById(R.id.saken_stats_spinner);
        // The list is cleared first so that recreating the view does not add the labels again;
        // after the adds it holds three entries, with the first and third the same.
        statusItems.clear();
          statusItems.add("بستانکار");
           statusItems.add("بدهکار");
          statusItems.add("بستانکار");

        if (!statusItems.isEmpty()) {
            // One adapter, built with kind 2, backs both spinners, so they list the same labels.
            DropDownAdapter statusAdapter = new DropDownAdapter(getActivity(), R.layout.view_spinner, statusItems, 2);
            tenantStatusSpinner.setAdapter(statusAdapter);
            ownerStatusSpinner.setAdapter(statusAdapter);
            // Both spinners start at index 0; in edit mode fillForm later picks the index from the
            // sign of each balance.
            tenantStatusSpinner.setSelection(0);
            ownerStatusSpinner.setSelection(0);
            // Kind 0 listens to the tenant spinner and kind 1 to the owner spinner.
            tenantStatusSpinner.setOnItemSelectedListener(new BalanceSpinnerListener(this, 0));
           ownerStatusSpinner.setOnItemSelectedListener(new BalanceSpinnerListener(this, 1));
        }

        // The tenant phone and tenant name both get SakenNameWatcher, with kinds 0 and 1.
        tenantPhone.addTextChangedListener(new SakenNameWatcher(this, 0));
        tenantName.addTextChangedListener(new SakenNameWatcher(this, 1));
        // Kind 0 handles the add or edit button and kind 1 the close button.
        addButton.setOnClickListener(new SuiteFormClickListener(this, 0));
        closeButton.setOnClickListener(new SuiteFormClickListener(this, 1));
        emptyCheckBox.setOnCheckedChangeListener(new CheckChangeListener(0, this));

        // The currency comes from the "ShPCurrency" preference, falling back to a string resource,
        // and is formatted into the four balance and charge hints, so each hint string must carry
        // a format placeholder.
        String currency = Global.preferences.getString("ShPCurrency", this.getContext().getString(R.string.CToman));
        tenantInputLayout.setHint(String.format(getString(R.string.add_suite_edt_saken_balance_bes), currency));
        tenantDefaultInputLayout.setHint(String.format(getString(R.string.add_suite_edt_default_charge_saken), currency));
        ownerInputLayout.setHint(String.format(getString(R.string.add_suite_edt_malek_balance_bes), currency));
        ownerDefaultInputLayout.setHint(String.format(getString(R.string.add_suite_edt_default_charge_malek), currency));
        // fillForm runs after the watchers and listeners are attached, so the text and selections
        // it sets already reach them.
        fillForm();

        return rootView;

    }


}
