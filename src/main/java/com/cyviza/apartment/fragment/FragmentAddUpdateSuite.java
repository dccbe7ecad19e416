/*
 * Shows a form for adding a new suite or editing an existing one, and sends its fields through
 * Retrofit to createSuit_v4 or editSuit_v4 on Global.panelRetrofit. A caller sets the mode and
 * model with editSuite before the view is built. onCreateView then binds the views, puts the
 * currency into the hints, and fills the form from the model or clears it. The saken and malek
 * contact buttons save most form values to the "tempData" preferences and open the system contact
 * picker; onActivityResult writes the picked name and number into the form and restores the saved
 * values. On submit the fields are read and validated in order, each balance gets its sign from
 * its spinner, and the server status decides whether the screen closes.
 */
package com.cyviza.apartment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelSuite;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity is cast to ActDashboard for dialogs, back navigation, the tower id and the
 * snackbar root, so this fragment works only when attached to that activity.
 */
public class FragmentAddUpdateSuite extends Fragment {
    /**
     * Inflated layout root. onCreateView sets it, init uses it for every view lookup, and the
     * Retrofit callbacks use it as the snackbar anchor.
     */
    private View rootview;
    private TextView add_suite_tv_tower_name;
    private CheckBox add_suite_chkbox_isempty;
    private EditText add_suite_edt_saken_name;
    private EditText add_suite_edt_malek_name;
    private EditText add_suite_edt_name;
    private EditText add_suite_edt_malek_tel;
    private EditText add_suite_edt_saken_tel;
    private EditText add_suite_edt_metraj;
    private EditText add_suite_edt_floor;
    private EditText add_suite_edt_saken_balance;
    private EditText add_suite_edt_default_charge_saken;
    private EditText add_suite_edt_default_charge_malek;
    private EditText add_suite_edt_malek_balance;
    private EditText add_suite_edt_count_persion;
    private EditText add_suite_edt_parking;
    private EditText add_suite_edt_parking_number;
    private EditText add_suite_edt_warehouse_number;
    private EditText add_suite_edt_block;
    private EditText add_suite_edt_tell_number;
    private Button add_suite_img_choose_from_contacts_saken;
    private Button add_suite_img_choose_from_contacts_malek;
    private Button add_suite_btn_add;
    private Button add_suite_btn_close;
    private ScrollView add_suite_scroll_body;

    private String towerId;
    /**
     * Sent as the suite's empty flag. The checkbox listener keeps it at "1" or "0", clearData sets
     * it to "", and createSuit and editSuit turn "" back into "0" before sending.
     */
    private String isEmpty = "0";
    private String sakenName;
    private String malekName;
    private String sakenTel;
    private String malekTel;
    private String metraj;
    private String suiteTitle;
    /**
     * These three start as empty strings rather than null, so they hold a value even before
     * getTextFromEdittex first reads the form.
     */
    private String parkingNumber = "";
    private String warehouseNumber = "";
    private String tellNumber = "";
    private String floor;
    private String countPersion;
    private String countParking;
    private String sakenBalance;
    private String malekBalance;
    private String defaultChargeMalek;
    private String defaultChargeSaken;
    private String block;
    /**
     * Set from the server response body in the Retrofit callbacks; it is the text shown in the
     * result snackbar or dialog, and status below decides which one.
     */
    private String message;
    /**
     * Suite being edited. In edit mode initEditData reads the form values from it and editSuit
     * reads the suite id and both settle values from it. It stays null in add mode unless
     * editSuite passes a model.
     */
    private ModelSuite modelEditeSuite;
    /**
     * Selects edit or add in initEditData and on submit, and switches off the saken-to-malek
     * copying in the text watchers.
     */
    private boolean isEdit = false;
    private int subUnitNum = 0;
    private int SuiteCnt = 0;
    private int HasContract = 0;
    private int status;
    private Spinner malek_stats_spinner;
    private Spinner saken_stats_spinner;
    /**
     * Backing list for both balance spinners; setSpinnerType fills it with three entries.
     */
    private ArrayList<String> arrayListtype = new ArrayList();
    ArrayAdapter spinnerAdapter;
    /**
     * Handle to the "tempData" preferences. It is reassigned each time a picker button is pressed
     * and again when onActivityResult restores the form.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Name and number from the last picked contact; they stay null until the first picker result.
     * In edit mode initEditData prefers them over the model, and in add mode it copies them into
     * the form.
     */
    private String sakenNameFromContact;
    private String malekNameFromContact;
    private String sakenTelFromContact;
    private String malekTelFromContact;
    /**
     * While true, in add mode, a change to the saken field is copied into the matching malek
     * field. The malek picker button sets both flags to false, so the next saken change is not
     * copied; the watcher then sets its flag back to true.
     */
    private boolean saken_name_state = true;
    private boolean saken_tel_state = true;
    /**
     * Layout wrappers whose hints label the balance and default-charge fields. ChangeCurrency
     * writes the currency into them, and the spinner listeners switch the balance hints.
     */
    private TextInputLayout txt_input_saken;
    private TextInputLayout txt_default_input_saken;
    private TextInputLayout txt_input_malek;
    private TextInputLayout txt_default_input_malek;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. init must bind the views and register the listeners first, then
        // ChangeCurrency sets the hints, and initEditData fills the bound fields, which fires the
        // watchers and listeners that init added.
        rootview = inflater.inflate(R.layout.fragment_add_suite, container, false);
        init();
        ChangeCurrency();
        initEditData();
        return rootview;
    }

    private void ChangeCurrency() {
        // The currency name comes from the "ShPCurrency" preference in Global.preferences, falling
        // back to the CToman string resource, and is formatted into each of the four hint strings.
        String Cu = Global.preferences.getString("ShPCurrency", getResources().getString(R.string.CToman));
        txt_input_saken.setHint(String.format(getString(R.string.add_suite_edt_saken_balance_bes), Cu));
        txt_default_input_saken.setHint(String.format(getString(R.string.add_suite_edt_default_charge_saken), Cu));
        txt_input_malek.setHint(String.format(getString(R.string.add_suite_edt_malek_balance_bes), Cu));
        txt_default_input_malek.setHint(String.format(getString(R.string.add_suite_edt_default_charge_malek), Cu));
    }

    /**
     * Builder-style setter that returns this for chaining. It must be called before the fragment
     * is shown, because onCreateView reads isEdit and, in edit mode, dereferences the model.
     */
    public FragmentAddUpdateSuite editSuite(ModelSuite modelSuite, boolean isEdit) {
        this.modelEditeSuite = modelSuite;
        this.isEdit = isEdit;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view takes focus so that its key listener, rather than a child view, receives
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is handled, so one press runs clearData once. Returning
                // true consumes the key; other keys return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button
                    clearData();
                    getActivity().onBackPressed();
                    return true;

                }
                return false;
            }
        });
        // This runs on every resume, including the return from the contact picker.
        setPhoneFromContacts();
    }


    /**
     * Runs for any result delivered to this fragment, including a cancelled picker. The
     * FromContact defaults and the posted form restore therefore happen even when nothing was
     * picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the first picker return these four fields are never null again. From then on,
        // initEditData in edit mode shows any of them that is not empty instead of the model's
        // value.
        if (sakenTelFromContact == null) {
            sakenTelFromContact = "";
        }
        if (malekTelFromContact == null) {
            malekTelFromContact = "";
        }
        if (sakenNameFromContact == null) {
            sakenNameFromContact = "";
        }
        if (malekNameFromContact == null) {
            malekNameFromContact = "";
        }
        // The contact picker returns no data when it is cancelled
        final Uri uri = data != null ? data.getData() : null;
        // The returned URI is queried with no projection, so every column it offers is available
        // to the lookups below.
        final Cursor cursor = uri != null ? getActivity().getContentResolver().query(uri, null, null, null, null) : null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is read. The number is found by the Phone.NUMBER column and
                // the name by the Contacts.DISPLAY_NAME column, because the picker was started
                // with the phone content type.
                int phoneIdx = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int columnFullName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                String malekTel = cursor.getString(phoneIdx);
                String malekName = cursor.getString(columnFullName);
                // A number with the +98 prefix is turned into local form. String.replace swaps
                // each occurrence of +98 for 0, so +98 followed by ten digits becomes 0 followed
                // by the same ten digits.
                if (malekTel.startsWith("+98")) {
                    malekTel = malekTel.replace("+98", "0");
                }
                // Request code 450 comes from the saken button and 550 from the malek button. Both
                // the stored FromContact values and the visible fields are updated. Setting the
                // saken fields fires the saken watchers, which in add mode also copy the picked
                // values into the malek fields.
                if (requestCode == 450) sakenTelFromContact = malekTel;
                if (requestCode == 450) sakenNameFromContact = malekName;
                if (requestCode == 550) malekTelFromContact = malekTel;
                if (requestCode == 550) malekNameFromContact = malekName;
                if (requestCode == 550) add_suite_edt_malek_tel.setText(malekTel);
                if (requestCode == 550) add_suite_edt_malek_name.setText(malekName);
                if (requestCode == 450) add_suite_edt_saken_tel.setText(malekTel);
                if (requestCode == 450) add_suite_edt_saken_name.setText(malekName);
            }
            // The cursor is closed whether or not it had a row.
            cursor.close();
        }
        // The restore is posted so it runs after the picker result has been applied; it puts back
        // what was typed before the picker opened. The saved values are then cleared so they are
        // used only once.
        final Handler handler = new Handler();
        // The Handler belongs to the thread that created it, here the main thread, so the runnable
        // updates the views there. It sleeps 200 ms on that thread before reading the saved
        // values.
        final Runnable r = new Runnable() {
            public void run() {
                try {
                    Thread.sleep(200);
                    // Each field gets its saved text, or "" when the key is missing, so a result
                    // with nothing saved empties these twelve fields. The saken balance field is
                    // not among the saved keys and keeps its text.
                    sharedPreferences = requireActivity().getSharedPreferences("tempData", Context.MODE_PRIVATE);
                    Log.d("chiRikhte", sharedPreferences.getString("add_suite_edt_name", ""));
                    add_suite_edt_name.setText(sharedPreferences.getString("add_suite_edt_name", ""));
                    add_suite_edt_block.setText(sharedPreferences.getString("add_suite_edt_block", ""));
                    add_suite_edt_metraj.setText(sharedPreferences.getString("add_suite_edt_metraj", ""));
                    add_suite_edt_count_persion.setText(sharedPreferences.getString("add_suite_edt_count_persion", ""));
                    add_suite_edt_parking.setText(sharedPreferences.getString("add_suite_edt_parking", ""));
                    add_suite_edt_parking_number.setText(sharedPreferences.getString("add_suite_edt_parking_number", ""));
                    add_suite_edt_warehouse_number.setText(sharedPreferences.getString("add_suite_edt_warehouse_number", ""));
                    add_suite_edt_floor.setText(sharedPreferences.getString("add_suite_edt_floor", ""));
                    add_suite_edt_malek_balance.setText(sharedPreferences.getString("add_suite_edt_malek_balance", ""));
                    add_suite_edt_tell_number.setText(sharedPreferences.getString("add_suite_edt_tell_number", ""));
                    add_suite_edt_default_charge_saken.setText(sharedPreferences.getString("add_suite_edt_default_charge_saken", ""));
                    add_suite_edt_default_charge_malek.setText(sharedPreferences.getString("add_suite_edt_default_charge_malek", ""));
                    // clear removes every entry in the "tempData" file, not only the keys read
                    // above.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.apply();
                } catch (
                        InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        // post queues the runnable behind the work already waiting on the main looper, instead of
        // running it inside onActivityResult.
        handler.post(r);
    }

    /**
     * Binds the views from rootview and registers the listeners, so rootview must already be set.
     * It runs before initEditData, so the watchers react to the values that initEditData fills in.
     */
    public void init() {
        add_suite_tv_tower_name = rootview.findViewById(R.id.add_suite_tv_tower_name);
        add_suite_chkbox_isempty = rootview.findViewById(R.id.add_suite_chkbox_isempty);
        add_suite_edt_saken_name = rootview.findViewById(R.id.add_suite_edt_saken_name);
        add_suite_edt_malek_name = rootview.findViewById(R.id.add_suite_edt_malek_name);
        add_suite_edt_name = rootview.findViewById(R.id.add_suite_edt_name);
        add_suite_edt_malek_tel = rootview.findViewById(R.id.add_suite_edt_malek_tel);
        add_suite_edt_saken_tel = rootview.findViewById(R.id.add_suite_edt_saken_tel);
        add_suite_img_choose_from_contacts_saken = rootview.findViewById(R.id.add_suite_img_choose_from_contacts_saken);
        add_suite_img_choose_from_contacts_malek = rootview.findViewById(R.id.add_suite_img_choose_from_contacts_malek);
        add_suite_edt_saken_balance = rootview.findViewById(R.id.add_suite_edt_saken_balance);
        add_suite_edt_malek_balance = rootview.findViewById(R.id.add_suite_edt_malek_balance);
        add_suite_edt_floor = rootview.findViewById(R.id.add_suite_edt_floor);
        add_suite_edt_block = rootview.findViewById(R.id.add_suite_edt_block);
        add_suite_edt_metraj = rootview.findViewById(R.id.add_suite_edt_metraj);
        add_suite_edt_default_charge_saken = rootview.findViewById(R.id.add_suite_edt_default_charge_saken);
        add_suite_edt_default_charge_malek = rootview.findViewById(R.id.add_suite_edt_default_charge_malek);
        add_suite_edt_count_persion = rootview.findViewById(R.id.add_suite_edt_count_persion);
        add_suite_edt_parking_number = rootview.findViewById(R.id.add_suite_edt_parking_number);
        add_suite_edt_warehouse_number = rootview.findViewById(R.id.add_suite_edt_warehouse_number);
        add_suite_edt_tell_number = rootview.findViewById(R.id.add_suite_edt_tell_number);
        txt_input_saken = rootview.findViewById(R.id.txt_input_saken);
        txt_input_malek = rootview.findViewById(R.id.txt_input_malek);
        txt_default_input_saken = rootview.findViewById(R.id.txt_default_input_saken);
        txt_default_input_malek = rootview.findViewById(R.id.txt_default_input_malek);

        add_suite_edt_parking = rootview.findViewById(R.id.add_suite_edt_parking);
        add_suite_btn_add = rootview.findViewById(R.id.add_suite_btn_add);
        add_suite_btn_close = rootview.findViewById(R.id.add_suite_btn_close);
        add_suite_scroll_body = rootview.findViewById(R.id.add_suite_scroll_body);
        malek_stats_spinner = rootview.findViewById(R.id.malek_stats_spinner);
        saken_stats_spinner = rootview.findViewById(R.id.saken_stats_spinner);

        // Clearing first keeps the list at exactly three entries when the view is created again
        // for the same fragment.
        arrayListtype.clear();
        setSpinnerType();


        add_suite_edt_saken_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In add mode, while copying is on, each change to the saken number is written
                // into the malek number field, so the malek field follows the saken one. In edit
                // mode nothing is copied and the flag is left unchanged.
                if (!isEdit && saken_tel_state) {
                    Log.d("sakenName", malekNameFromContact + "1");
                    add_suite_edt_malek_tel.setText(s.toString());
                } else if (!isEdit && !saken_tel_state) {
                    Log.d("sakenName", malekNameFromContact + "2");
                    saken_tel_state = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        add_suite_edt_saken_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The name fields follow the same rule with their own flag, so the name link and
                // the number link reset independently.
                if (!isEdit && saken_name_state) {
                    Log.d("sakenName", malekNameFromContact + "3");
                    add_suite_edt_malek_name.setText(s.toString());
                } else if (!isEdit && !saken_name_state) {
                    Log.d("sakenName", malekNameFromContact + "4");
                    saken_name_state = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        add_suite_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the activity's dialog is shown, and nothing is read or sent.
                if (!Utiles.isNetworkConnected()) {
                    ((ActDashboard) getActivity()).showNoNetDialog();
                } else {

                    getTextFromEdittex();

                    // An empty balance or default charge becomes "0", so the sign logic and the
                    // request get a number; an empty block stays empty.
                    if (sakenBalance.equals("") || sakenBalance.equals(null))
                        sakenBalance = "0";
                    if (malekBalance.equals("") || malekBalance.equals(null))
                        malekBalance = "0";
                    if (defaultChargeSaken.equals("") || defaultChargeSaken.equals(null))
                        defaultChargeSaken = "0";
                    if (defaultChargeMalek.equals("") || defaultChargeMalek.equals(null))
                        defaultChargeMalek = "0";
                    if (block.equals("") || block.equals(null)) block = "";
                    // Checks run in this order and stop at the first failure: tower id, suite
                    // title, area, person count, parking count. Each failure shows a snackbar and
                    // focuses its field, except the tower id, which has no field. Floor, names and
                    // numbers are not checked.
                    if (towerId.equals("")) {
                        showSnackbar(getString(R.string.msg_towerid_not_valid), null);
                        return;
                    } else if (suiteTitle.equals("")) {
                        showSnackbar(getString(R.string.msg_suite_title_valid), add_suite_edt_name);
                        return;
                    } else if (metraj.equals("")) {
                        showSnackbar(getString(R.string.msg_area_not_valid), add_suite_edt_metraj);
                        return;
                    } else if (countPersion.equals("")) {
                        showSnackbar(getString(R.string.msg_count_person_valid), add_suite_edt_count_persion);
                        return;
                    } else if (countParking.equals("")) {
                        showSnackbar(getString(R.string.msg_count_parking_valid), add_suite_edt_parking);
                        return;
                    } else if (isEdit) {
                        editSuit();
                    } else {
                        createSuit();
                    }

                }
            }
        });

        // The close button goes back through the activity without calling clearData, unlike the
        // back-key handler in onResume.
        add_suite_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActDashboard) getActivity()).onBackPressed();

            }
        });

        add_suite_chkbox_isempty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isEmpty is "1" while the box is checked and "0" otherwise. initEditData sets the
                // box from the model in edit mode, which also fires this listener.
                if (isChecked) isEmpty = "1";
                else isEmpty = "0";
            }
        });
    }

    /**
     * Sets the click listeners of both contact buttons. onResume calls it on each resume, and each
     * call replaces the previous listener on a button rather than adding another.
     */
    private void setPhoneFromContacts() {
        add_suite_img_choose_from_contacts_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Form values are saved to "tempData" before leaving for the picker, so
                // onActivityResult can restore them when the picker returns. The saken name and
                // phone are not saved because the picker supplies them.
                sharedPreferences = requireActivity().getSharedPreferences("tempData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("add_suite_edt_name", "" + add_suite_edt_name.getText().toString());
                editor.putString("add_suite_edt_block", "" + add_suite_edt_block.getText().toString());
                editor.putString("add_suite_edt_metraj", "" + add_suite_edt_metraj.getText().toString());
                editor.putString("add_suite_edt_count_persion", "" + add_suite_edt_count_persion.getText().toString());
                editor.putString("add_suite_edt_parking", "" + add_suite_edt_parking.getText().toString());
                editor.putString("add_suite_edt_parking_number", "" + add_suite_edt_parking_number.getText().toString());
                editor.putString("add_suite_edt_warehouse_number", "" + add_suite_edt_warehouse_number.getText().toString());
                editor.putString("add_suite_edt_floor", "" + add_suite_edt_floor.getText().toString());
                editor.putString("add_suite_edt_malek_balance", "" + add_suite_edt_malek_balance.getText().toString());
                editor.putString("add_suite_edt_tell_number", "" + add_suite_edt_tell_number.getText().toString());
                editor.putString("add_suite_edt_default_charge_saken", "" + add_suite_edt_default_charge_saken.getText().toString());
                editor.putString("add_suite_edt_default_charge_malek", "" + add_suite_edt_default_charge_malek.getText().toString());
                editor.apply();
                // Copying stays on for the saken picker, so in add mode the picked saken name and
                // number are copied into the malek fields as well.
                saken_name_state = true;
                saken_tel_state = true;
                // ACTION_PICK with the phone content type lets the user choose a phone entry; the
                // result comes back to onActivityResult with request code 450.
                Intent phoneContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                phoneContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(phoneContactIntent, 450);
            }
        });
        add_suite_img_choose_from_contacts_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPreferences = requireActivity().getSharedPreferences("tempData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("add_suite_edt_name", "" + add_suite_edt_name.getText().toString());
                editor.putString("add_suite_edt_block", "" + add_suite_edt_block.getText().toString());
                editor.putString("add_suite_edt_metraj", "" + add_suite_edt_metraj.getText().toString());
                editor.putString("add_suite_edt_count_persion", "" + add_suite_edt_count_persion.getText().toString());
                editor.putString("add_suite_edt_parking", "" + add_suite_edt_parking.getText().toString());
                editor.putString("add_suite_edt_parking_number", "" + add_suite_edt_parking_number.getText().toString());
                editor.putString("add_suite_edt_warehouse_number", "" + add_suite_edt_warehouse_number.getText().toString());
                editor.putString("add_suite_edt_floor", "" + add_suite_edt_floor.getText().toString());
                editor.putString("add_suite_edt_malek_balance", "" + add_suite_edt_malek_balance.getText().toString());
                editor.putString("add_suite_edt_tell_number", "" + add_suite_edt_tell_number.getText().toString());
                editor.putString("add_suite_edt_default_charge_saken", "" + add_suite_edt_default_charge_saken.getText().toString());
                editor.putString("add_suite_edt_default_charge_malek", "" + add_suite_edt_default_charge_malek.getText().toString());
                editor.apply();
                // Turning mirroring off lets the contact picked for malek survive the next saken
                // change: the saken watchers skip their copy once and switch mirroring back on.
                saken_tel_state = false;
                saken_name_state = false;
                // Same picker, but with request code 550, so the result fills the malek fields.
                Intent phoneContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                phoneContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(phoneContactIntent, 550);
            }
        });
    }

    /**
     * Fills the list shared by both balance spinners and installs an adapter that hides the first
     * entry in the drop-down and makes it unselectable there; it still shows as the starting
     * selection set by setSelection(0). Position 1 is read as the negative side by createSuit,
     * editSuit and initEditData, while positions 0 and 2 both count as the non-negative side.
     */
    private void setSpinnerType() {
        arrayListtype.add("بستانکار");
        arrayListtype.add("بدهکار");
        arrayListtype.add("بستانکار");
        if (!arrayListtype.isEmpty()) {

            ArrayAdapter<String> SpinnerAdapter = new ArrayAdapter<String>(getActivity(), R.layout.view_spinner, arrayListtype) {
                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    // Position 0 is drawn as a zero-height TextView with visibility GONE, so the
                    // drop-down shows only positions 1 and 2. Other rows pass null as convertView,
                    // so a recycled view, including that placeholder, is never reused.
                    View view = null;
                    if (position == 0) {
                        TextView tv = new TextView(getContext());
                        tv.setHeight(0);
                        tv.setVisibility(View.GONE);
                        view = tv;
                    } else {
                        view = super.getDropDownView(position, null, parent);
                    }
                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    // Disabling position 0 stops the user from picking it from the drop-down, but
                    // code can still select it.
                    if (position == 0) {
                        return false;
                    } else {
                        return true;
                    }
                }
            };
            // One adapter serves both spinners, so they share the same list.
            saken_stats_spinner.setAdapter(SpinnerAdapter);
            malek_stats_spinner.setAdapter(SpinnerAdapter);
            saken_stats_spinner.setSelection(0);
            malek_stats_spinner.setSelection(0);
            saken_stats_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 1 switches the balance hint to the plain balance string; any other
                    // position uses the _bes string.
                    if (position == 1) {
                        txt_input_saken.setHint(getString(R.string.add_suite_edt_saken_balance));
                    } else {
                        txt_input_saken.setHint(getString(R.string.add_suite_edt_saken_balance_bes));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            malek_stats_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 1) {
                        txt_input_malek.setHint(getString(R.string.add_suite_edt_malek_balance));
                    } else {
                        txt_input_malek.setHint(getString(R.string.add_suite_edt_malek_balance_bes));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }


    /**
     * Shows a long warning snackbar on the activity's contentDashboardView, then focuses the given
     * field if there is one; with a null field it only shows the message.
     */
    private void showSnackbar(String txt, EditText edt) {
        final View root = ((ActDashboard) getActivity()).contentDashboardView;
        Snackbar
                .make(root, txt, Snackbar.LENGTH_LONG)
                .setAction("هشدار", null).show();
        if (edt != null)
            edt.requestFocus();
    }

    /**
     * Sends a new suite. The sign of each balance comes from its spinner, not from what was typed:
     * position 1 makes the value negative or keeps it negative, and any other position makes it
     * non-negative. For example, 500 is sent as -500 with position 1 and as 500 otherwise, and
     * -500 with position 0 is sent as 500. The text sent is Utiles.parseNumber's result turned
     * into a string.
     */
    private void createSuit() {
        // clearData leaves isEmpty as "", so it is reset to the unchecked value before sending.
        if (isEmpty.equals("")) isEmpty = "0";
        if (saken_stats_spinner.getSelectedItemPosition() == 1) {
            if (Utiles.parseNumber(sakenBalance) < 0)
                sakenBalance = (Utiles.parseNumber(sakenBalance)) + "";
            else
                sakenBalance = (Utiles.parseNumber(sakenBalance)) * -1 + "";
        } else {
            if (Utiles.parseNumber(sakenBalance) > 0)
                sakenBalance = (Utiles.parseNumber(sakenBalance)) + "";
            else
                sakenBalance = (Utiles.parseNumber(sakenBalance)) * -1 + "";
        }
        if (malek_stats_spinner.getSelectedItemPosition() == 1) {
            if (Utiles.parseNumber(malekBalance) < 0)
                malekBalance = (Utiles.parseNumber(malekBalance)) + "";
            else
                malekBalance = (Utiles.parseNumber(malekBalance)) * -1 + "";

        } else {
            if (Utiles.parseNumber(malekBalance) > 0)
                malekBalance = (Utiles.parseNumber(malekBalance)) + "";
            else
                malekBalance = (Utiles.parseNumber(malekBalance)) * -1 + "";
        }
        ((ActDashboard) getActivity()).loadingDialog.show();
        // The loading dialog opens just before this call. enqueue runs the call off the main
        // thread, and Retrofit on Android delivers the callbacks on the main thread, where the
        // results below dismiss the dialog, except status 200.
        Global.panelRetrofit.create(RetroBaseApi.class)
                .createSuit_v4(towerId, suiteTitle, metraj, floor, isEmpty, countPersion, countParking, malekName, sakenName, malekTel, sakenTel, sakenBalance, malekBalance, block, parkingNumber, warehouseNumber, tellNumber, defaultChargeSaken, defaultChargeMalek)
                .enqueue(new Callback<RetroMobileNummber>() {
                    @Override
                    public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                        // A non-success HTTP code and a success with a null body are both reported
                        // as a server error; only a parsed body reaches the status checks.
                        if (response.isSuccessful()) {
                            RetroMobileNummber data = response.body();
                            if (data != null) {
                                status = data.getStatus();
                                message = data.getMessage();
                                // Status 1 means saved: the loading dialog is dismissed, the
                                // server message is shown and the screen closes. Status 200
                                // requests a new auth token. Any other status of 2 or higher opens
                                // the activity's discount dialog with the server message. Any
                                // other status shows the message as a warning and keeps the form
                                // open.
                                if (status == 1) {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar
                                            .make(rootview, message, Snackbar.LENGTH_LONG)
                                            .setAction("توجه", null).show();
                                    ((ActDashboard) getActivity()).onBackPressed();
                                } else if (status >= 2 && status != 200) {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    ((ActDashboard) getActivity()).showDiscountDialogMessage(message, 1);

                                } else if (status == 200) {
                                    Global.requestAuthToken(Global.getUserInfo());

                                } else {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar
                                            .make(rootview, message, Snackbar.LENGTH_LONG)
                                            .setAction("هشدار", null).show();
                                }
                            } else {
                                Log.e("CyviZa", "ProblemAtEndPoint");
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar
                                        .make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            }
                        } else {
                            Utiles.Log("failedToGetAPI ||| ");
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar
                                    .make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    }

                    // A network or conversion failure shows the not-saved message and leaves the
                    // form filled, so it can be sent again.
                    @Override
                    public void onFailure(Call<RetroMobileNummber> call, Throwable t) {

                        Utiles.Log("onFailure ||| " + t);
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar
                                .make(rootview, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                });
    }

    /**
     * Sends changes to an existing suite. It applies the same sign rule as createSuit and takes
     * the suite id and both settle values from modelEditeSuite, so editSuite must have supplied a
     * model.
     */
    private void editSuit() {
        if (isEmpty.equals("")) isEmpty = "0";

        if (saken_stats_spinner.getSelectedItemPosition() == 1) {
            if (Utiles.parseNumber(sakenBalance) < 0)
                sakenBalance = (Utiles.parseNumber(sakenBalance)) + "";
            else
                sakenBalance = (Utiles.parseNumber(sakenBalance)) * -1 + "";
        } else {
            if (Utiles.parseNumber(sakenBalance) > 0)
                sakenBalance = (Utiles.parseNumber(sakenBalance)) + "";
            else
                sakenBalance = (Utiles.parseNumber(sakenBalance)) * -1 + "";
        }
        if (malek_stats_spinner.getSelectedItemPosition() == 1) {
            if (Utiles.parseNumber(malekBalance) < 0)
                malekBalance = (Utiles.parseNumber(malekBalance)) + "";
            else
                malekBalance = (Utiles.parseNumber(malekBalance)) * -1 + "";

        } else {
            if (Utiles.parseNumber(malekBalance) > 0)
                malekBalance = (Utiles.parseNumber(malekBalance)) + "";
            else
                malekBalance = (Utiles.parseNumber(malekBalance)) * -1 + "";
        }
        // The settle values are passed back as the model holds them, not read from the form.
        String suiteId = modelEditeSuite.getSuiteID();
        ((ActDashboard) getActivity()).loadingDialog.show();
        Global.panelRetrofit.create(RetroBaseApi.class)
                .editSuit_v4(towerId, suiteId, suiteTitle, metraj, floor, isEmpty, countPersion, countParking, malekName, sakenName, malekTel, sakenTel, sakenBalance, malekBalance, modelEditeSuite.getBedSaken_Settle(), modelEditeSuite.getBedMalek_Settle(), block, parkingNumber, warehouseNumber, tellNumber, defaultChargeSaken, defaultChargeMalek)
                .enqueue(new Callback<RetroMobileNummber>() {
                    @Override
                    public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {

                        if (response.isSuccessful()) {
                            RetroMobileNummber data = response.body();
                            if (data != null) {
                                status = data.getStatus();
                                message = data.getMessage();
                                // Here only status 1 counts as saved and closes the screen. Any
                                // other status shows the server message as a warning and keeps the
                                // form open, without the token or dialog handling found in
                                // createSuit.
                                if (status == 1) {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar
                                            .make(rootview, message, Snackbar.LENGTH_LONG)
                                            .setAction("توجه", null).show();
                                    ((ActDashboard) getActivity()).onBackPressed();
                                } else {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar
                                            .make(rootview, message, Snackbar.LENGTH_LONG)
                                            .setAction("هشدار", null).show();
                                }
                            } else {
                                Log.e("CyviZa", "ProblemAtEndPoint");
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar
                                        .make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            }
                        } else {
                            Utiles.Log("failedToGetAPI ||| ");
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar
                                    .make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    }

                    // Unlike createSuit, a failure here shows the generic server error text.
                    @Override
                    public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                        Utiles.Log("onFailure ||| " + t);
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar
                                .make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                });
    }

    /**
     * Copies the form into the fields used by the request and takes towerId from the activity, so
     * it must run before the checks in the submit listener.
     */
    private void getTextFromEdittex() {
        towerId = ((ActDashboard) getActivity()).towerId;
        floor = add_suite_edt_floor.getText().toString();
        countParking = add_suite_edt_parking.getText().toString();
        countPersion = add_suite_edt_count_persion.getText().toString();
        sakenName = add_suite_edt_saken_name.getText().toString();
        malekName = add_suite_edt_malek_name.getText().toString();
        sakenTel = add_suite_edt_saken_tel.getText().toString();
        malekTel = add_suite_edt_malek_tel.getText().toString();
        metraj = add_suite_edt_metraj.getText().toString();
        suiteTitle = add_suite_edt_name.getText().toString();
        // Balance and default-charge texts lose their commas and the Arabic thousands separator
        // U+066C, so "1,250,000" becomes "1250000" before Utiles.parseNumber sees it.
        sakenBalance = add_suite_edt_saken_balance.getText().toString().replace(",", "").replace("\u066c", "");
        malekBalance = add_suite_edt_malek_balance.getText().toString().replace(",", "").replace("\u066c", "");
        parkingNumber = add_suite_edt_parking_number.getText().toString();
        warehouseNumber = add_suite_edt_warehouse_number.getText().toString();
        tellNumber = add_suite_edt_tell_number.getText().toString();
        block = add_suite_edt_block.getText().toString();
        defaultChargeSaken = add_suite_edt_default_charge_saken.getText().toString().replace(",", "").replace("\u066c", "");
        defaultChargeMalek = add_suite_edt_default_charge_malek.getText().toString().replace(",", "").replace("\u066c", "");
    }

    /**
     * Fills the form from modelEditeSuite in edit mode or resets it in add mode. onCreateView
     * calls it after init, so the watchers and the spinner and checkbox listeners fire for the
     * values set here.
     */
    private void initEditData() {
        if (isEdit) {
            if (modelEditeSuite.getIsEmpty().equals("1"))
                add_suite_chkbox_isempty.setChecked(true);
            else
                add_suite_chkbox_isempty.setChecked(false);
            add_suite_edt_name.setText(modelEditeSuite.getTitle());
            // For the four contact fields, a non-empty picked value wins over the model, so a
            // contact chosen before the view was rebuilt is not replaced by the stored one.
            if (sakenTelFromContact == null || sakenTelFromContact.isEmpty())
                add_suite_edt_saken_tel.setText(modelEditeSuite.getSakenNumber());
            else
                add_suite_edt_saken_tel.setText(sakenTelFromContact);
            if (malekTelFromContact == null || malekTelFromContact.isEmpty())
                add_suite_edt_malek_tel.setText(modelEditeSuite.getMalekNumber());
            else
                add_suite_edt_malek_tel.setText(malekTelFromContact);
            if (sakenNameFromContact == null || sakenNameFromContact.isEmpty())
                add_suite_edt_saken_name.setText(modelEditeSuite.getSakenName());
            else
                add_suite_edt_saken_name.setText(sakenNameFromContact);
            if (malekNameFromContact == null || malekNameFromContact.isEmpty())
                add_suite_edt_malek_name.setText(modelEditeSuite.getMalekName());
            else
                add_suite_edt_malek_name.setText(malekNameFromContact);
            add_suite_edt_floor.setText(modelEditeSuite.getFloor());
            add_suite_edt_metraj.setText(modelEditeSuite.getArea());
            add_suite_edt_count_persion.setText(modelEditeSuite.getPersonCount());
            add_suite_edt_parking.setText(modelEditeSuite.getParkingCount());
            // Each balance is shown without its sign, and the sign moves to the spinners below. A
            // stored -300 is shown as its negation with position 1 selected, while a stored 300 is
            // shown as stored with position 0.
            add_suite_edt_malek_balance.setText((Utiles.parseNumber(modelEditeSuite.getBedMalek()) < 0 ? ((Utiles.parseNumber(modelEditeSuite.getBedMalek())) * -1) + "" : modelEditeSuite.getBedMalek()));
            add_suite_edt_saken_balance.setText((Utiles.parseNumber(modelEditeSuite.getBedSaken()) < 0 ? ((Utiles.parseNumber(modelEditeSuite.getBedSaken())) * -1) + "" : modelEditeSuite.getBedSaken()));
            add_suite_edt_default_charge_saken.setText(modelEditeSuite.getDefaultChargeSaken());
            add_suite_edt_default_charge_malek.setText(modelEditeSuite.getDefaultChargeMalek());
            add_suite_edt_warehouse_number.setText(modelEditeSuite.getWarehouseNumber());
            add_suite_edt_parking_number.setText(modelEditeSuite.getParkingNumber());
            add_suite_edt_tell_number.setText(modelEditeSuite.getTellNumber());
            add_suite_edt_block.setText(modelEditeSuite.getBlock());
            add_suite_btn_add.setText(getString(R.string.edit_suit));
            add_suite_tv_tower_name.setText(getString(R.string.edit_suit));

            // Position 1 marks a negative stored balance, which createSuit and editSuit turn back
            // into a negative value on submit.
            if (Utiles.parseNumber(modelEditeSuite.getBedSaken()) < 0)
                saken_stats_spinner.setSelection(1);
            else
                saken_stats_spinner.setSelection(0);
            if (Utiles.parseNumber(modelEditeSuite.getBedMalek()) < 0)
                malek_stats_spinner.setSelection(1);
            else
                malek_stats_spinner.setSelection(0);

            // A balance field stays editable only while its settle value parses to 0 or less; a
            // positive settle value locks it.
            add_suite_edt_malek_balance.setEnabled(Utiles.parseNumber(modelEditeSuite.getBedMalek_Settle()) > 0 ? false : true);
            add_suite_edt_saken_balance.setEnabled(Utiles.parseNumber(modelEditeSuite.getBedSaken_Settle()) > 0 ? false : true);
        } else {
            // In add mode any picked contact values become the saken and malek values, and the
            // other fields are emptied. Malek is set before saken, and setting saken fires the
            // watchers: they copy saken into malek while copying is on, or skip one copy if the
            // malek picker switched it off.
            sakenTel = sakenTelFromContact;
            malekTel = malekTelFromContact;
            sakenName = sakenNameFromContact;
            malekName = malekNameFromContact;
            add_suite_edt_name.setText("");
            add_suite_edt_metraj.setText("");
            add_suite_edt_malek_tel.setText(malekTel);
            add_suite_edt_saken_tel.setText(sakenTel);
            add_suite_edt_count_persion.setText("");
            add_suite_edt_floor.setText("");
            add_suite_edt_malek_name.setText(malekName);
            add_suite_edt_parking.setText("");
            add_suite_edt_saken_name.setText(sakenName);
            add_suite_edt_malek_balance.setText("");
            add_suite_edt_saken_balance.setText("");
            add_suite_btn_add.setText(getString(R.string.add_suite_btn_add));
            add_suite_tv_tower_name.setText(getString(R.string.add_suite_btn_add));
            add_suite_edt_default_charge_saken.setText("");
            add_suite_edt_default_charge_malek.setText("");
            add_suite_edt_block.setText("");
        }
    }


    /**
     * Resets the stored request values and empties the form fields that initEditData fills. The
     * back-key handler calls it just before leaving the screen.
     */
    private void clearData() {
        message = "";
        sakenName = "";
        malekName = "";
        sakenTel = "";
        malekTel = "";
        floor = "";
        metraj = "";
        countPersion = "";
        countParking = "";
        suiteTitle = "";
        isEmpty = "";
        malekBalance = "";
        sakenBalance = "";
        block = "";
        defaultChargeMalek = "";
        defaultChargeSaken = "";
        // The scroll to the top is posted to the scroll view, so it runs on a later pass of the
        // main thread, after the text changes below have been applied.
        add_suite_scroll_body.post(new Runnable() {
            @Override
            public void run() {
                add_suite_scroll_body.scrollTo(0, 0);
            }
        });
        add_suite_edt_name.setText("");
        add_suite_edt_metraj.setText("");
        add_suite_edt_malek_tel.setText("");
        add_suite_edt_saken_tel.setText("");
        add_suite_edt_count_persion.setText("");
        add_suite_edt_floor.setText("");
        add_suite_edt_malek_name.setText("");
        add_suite_edt_parking.setText("");
        add_suite_edt_saken_name.setText("");
        add_suite_edt_malek_balance.setText("");
        add_suite_edt_saken_balance.setText("");
        add_suite_edt_default_charge_saken.setText("");
        add_suite_edt_default_charge_malek.setText("");
        add_suite_edt_block.setText("");
    }
}
