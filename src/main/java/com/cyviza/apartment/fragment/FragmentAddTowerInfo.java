/*
 * Runs a form for entering or editing a building's details: title, address, type, city, a shaba
 * account number with its owner's name, and an opening balance with its date. Every host
 * interaction casts getActivity() to ActAddApartmentTab, which supplies the user's mobile, any
 * prefilled values in update mode, the loading dialog and the send button. Cities come from the
 * server through Retrofit, are written to Realm, and are always read back through HelperCache.
 * When offline, the cached cities are used instead. Shaba verification fills the owner names and
 * can open a confirm dialog whose yes button asks the host to create the tower. The status and
 * message fields are shared by all three network callbacks, so each response overwrites what the
 * previous one left.
 */
package com.cyviza.apartment.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.alirezaafkar.sundatepicker.DatePicker;
import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.components.JDF;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetCreateTower;
import com.cyviza.apartment.Api.RetroGetShabaEnquiry;
import com.cyviza.apartment.Api.RetroGetcities;
import com.cyviza.apartment.Api.RetroGetcitiesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.realm.RealmCities;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DateSetListener so the fragment can pass itself to DatePicker.Builder.build and
 * receive the picked date in onDateSet. The host must be ActAddApartmentTab, because a different
 * host makes every cast here throw ClassCastException.
 */
public class FragmentAddTowerInfo extends Fragment implements DateSetListener {
    public Button dialog_insert_tower_btn_close, dialog_insert_tower_btn_convert_shaba, dialog_insert_tower_btn_convert_shaba_iban;
    public AppCompatButton dialog_insert_tower_btn_send;
    public EditText dialog_insert_tower_edt_title, dialog_insert_tower_edt_address, dialog_insert_tower_edt_shaba, dialog_insert_tower_edt_saheb_hesab_name, dialog_insert_tower_edt_balance, dialog_insert_tower_edt_saheb_hesab_faminly, dialog_insert_tower_edt_balance_date;
    public LinearLayout dialog_insert_tower_lin_footer, dialog_insert_tower_lin_line;
    public Spinner expense_spinner_type;
    public AppCompatAutoCompleteTextView expense_spinner_city;
    /**
     * type and city hold positions as strings, with "0" meaning the listeners have not set them
     * yet. type becomes the spinner position (1 to 4), and city becomes an index into
     * arrayListCity. address, title, shabaName, shabaFamily and tower_balance are read by
     * createTower when the request is built.
     */
    public String address = "", type = "0", shabaName, shabaFamily, title, towerCode, city = "0", userMobile, message;
    public String verifyMessage = "", tower_balance = "";
    /**
     * Becomes true only when a shaba enquiry returns status 1 with both a first and a last name.
     * It is reset to false whenever a response body arrives.
     */
    public boolean isShabaVerifyed = false;
    private Realm mRealm;
    /**
     * Shared by all three network callbacks, so it holds the status of whichever response was
     * processed last.
     */
    private int status;
    private DateSetListener dateDelegate;
    /**
     * Holds the currently chosen balance date. onDateSet replaces it with a new instance, and the
     * picker reopens on it.
     */
    private Datepick SelectedDate;
    private View rootview;

    private ArrayList<RetroGetcitiesData> retroGetcitiesDatas = new ArrayList<>();
    private ArrayList<String> arrayListCity = new ArrayList<>();
    /**
     * Collects the RealmCities built from the server list before they are written to Realm in one
     * transaction.
     */
    private ArrayList<RealmCities> realmCities = new ArrayList<>();
    private ArrayList<String> arrayListtype = new ArrayList<>();
    private HelperCache helperCache = new HelperCache();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootview because every Snackbar in this class is anchored to it.
        rootview = inflater.inflate(R.layout.dialog_insert_tower, container, false);
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the ScrollView can
        // still bring lower fields into view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // scrollHide Keyboard
        ScrollView scrollView = rootview.findViewById(R.id.scview);
        scrollView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // does not hide the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any scroll movement hides the soft keyboard. The null and isActive checks
                    // skip the call when no input method is in use.
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
        }

        return rootview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reassigned to the view the framework passes in, which is the one returned from
        // onCreateView.
        rootview = view;
        // Read once here and sent as the first argument of the create-tower request.
        userMobile = ((ActAddApartmentTab) getActivity()).userMobile;
        // Find Views id..
        dialog_insert_tower_btn_convert_shaba = view.findViewById(R.id.dialog_insert_tower_btn_convert_shaba);
        dialog_insert_tower_btn_convert_shaba_iban = view.findViewById(R.id.dialog_insert_tower_btn_convert_shaba_iban);
        dialog_insert_tower_btn_send = view.findViewById(R.id.dialog_insert_tower_btn_send);
        dialog_insert_tower_btn_close = view.findViewById(R.id.dialog_insert_tower_btn_close);
        dialog_insert_tower_edt_title = view.findViewById(R.id.dialog_insert_tower_edt_title);
        dialog_insert_tower_edt_address = view.findViewById(R.id.dialog_insert_tower_edt_address);
        dialog_insert_tower_edt_balance = view.findViewById(R.id.dialog_insert_tower_edt_balance);
        dialog_insert_tower_edt_balance_date = view.findViewById(R.id.dialog_insert_tower_edt_balance_date);
        dialog_insert_tower_edt_saheb_hesab_faminly = view.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_faminly);
        dialog_insert_tower_edt_saheb_hesab_name = view.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_name);
        expense_spinner_type = view.findViewById(R.id.expense_spinner_type);
        expense_spinner_city = view.findViewById(R.id.expense_spinner_city);
        dialog_insert_tower_edt_shaba = view.findViewById(R.id.dialog_insert_tower_edt_shaba);
        dialog_insert_tower_lin_footer = view.findViewById(R.id.dialog_insert_tower_lin_footer);
        dialog_insert_tower_lin_line = view.findViewById(R.id.dialog_insert_tower_lin_line);

        dialog_insert_tower_edt_title.requestFocus();

        // setDate pick
        SelectedDate = new Datepick();
        // Not focusable, so a tap opens the date picker through the click listener instead of
        // bringing up the keyboard.
        dialog_insert_tower_edt_balance_date.setFocusable(false);
        Calendar mInitDate = Calendar.getInstance();
        JDF init = new JDF(mInitDate.get(Calendar.YEAR), mInitDate.get(Calendar.MONTH), mInitDate.get(Calendar.DAY_OF_MONTH));
        new DatePicker.Builder()
                .date(init)
                .theme(R.style.DialogThemeDate)
                .setRetainInstance(true)
                .date(SelectedDate.getDay(), SelectedDate.getMonth(), SelectedDate.getYear());
        // Shows the initial SelectedDate as year/month/day before the user picks anything.
        dialog_insert_tower_edt_balance_date.setText(SelectedDate.getShamsiDate());

        // city
        expense_spinner_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Opens the full city list on touch, so the user does not have to type first.
                // Returning false still lets the view handle the touch for focus and cursor
                // placement.
                expense_spinner_city.showDropDown();
                return false;
            }
        });
        // Click.
        // convertShaba
        dialog_insert_tower_btn_convert_shaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent _intent = new Intent(Intent.ACTION_VIEW);
                _intent.setData(Uri.parse("http://tower-portal.example/shaba/"));
                startActivity(_intent);
            }
        });
        // convertShaba Iban
        dialog_insert_tower_btn_convert_shaba_iban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false fills the owner names from the enquiry without opening the confirm
                // dialog.
                verifyShaba(false);
            }
        });

        // spinner
        setSpinnerType();

        // Load cities from the server, or from cache when offline
        sendOrGetDataFromServer("getcities");

        // set Change textListener
        dialog_insert_tower_edt_balance.addTextChangedListener(new NumberTextWatcher(dialog_insert_tower_edt_balance));
        // spinner Type
        expense_spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the hint item, so it is ignored and type keeps its previous value.
                // For example, choosing the third row (position 2) sets type to "2".
                if (i > 0) {
                    type = "" + i;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // spinner City
        expense_spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The drop-down shows a filtered list, so position i cannot index arrayListCity
                // directly. The selected text is looked up instead. For example, with [A, B, C]
                // and typing that filters down to [C], position 0 yields "C", which is found at
                // index 2, so city becomes "2". The first matching name wins, and city stays
                // unchanged if nothing matches.
                String selected = (String) adapterView.getItemAtPosition(i);
                int count = arrayListCity.size();
                for (int k = 0; k < count; k++) {
                    if (arrayListCity.get(k).equals(selected)) {
                        city = "" + k;
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Tapping a suggestion in an AutoCompleteTextView reports an item click, so the same
        // name-to-index lookup is repeated here.
        expense_spinner_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String selected2 = (String) adapterView.getItemAtPosition(i);
                int count2 = arrayListCity.size();
                for (int k = 0; k < count2; k++) {
                    if (arrayListCity.get(k).equals(selected2)) {
                        city = "" + k;
                        break;
                    }
                }
            }
        });


        // Runs after the adapters and listeners are in place, and prefills the fields only when
        // the host is in update mode.
        fillTexts();

        // Btn send.
        dialog_insert_tower_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActAddApartmentTab) getActivity()).sendButton.callOnClick();
            }
        });
        // Close.
        dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the host activity, so everything typed on this form is discarded.
                getActivity().finish();
            }
        });

        // date
        dialog_insert_tower_edt_balance_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mInitDate = Calendar.getInstance();
                JDF init = new JDF(mInitDate.get(Calendar.YEAR), mInitDate.get(Calendar.MONTH), mInitDate.get(Calendar.DAY_OF_MONTH));
                // A new picker is built on every tap. It starts from today's date, which is then
                // overridden with SelectedDate so the dialog reopens on the last chosen day.
                DatePicker.Builder builder = new DatePicker.Builder()
                        .date(init)
                        .theme(R.style.DialogThemeDate)
                        .setRetainInstance(true);
                builder.date(SelectedDate.getDay(), SelectedDate.getMonth(), SelectedDate.getYear());

                // build(this) registers this fragment as the listener, and the picker is shown
                // through the host's fragment manager.
                DatePicker picker = builder.build(FragmentAddTowerInfo.this);
                picker.show(((ActAddApartmentTab) getActivity()).getSupportFragmentManager(), "");
            }
        });

    }


    @Override
    public void onDateSet(int id, Calendar calendar, int year, int month, int dayOfMonth) {
        // Replaces SelectedDate instead of mutating it, then shows the picked year/month/day in
        // the balance date field.
        SelectedDate = new Datepick();
        SelectedDate.setDate(year, month, dayOfMonth);
        dialog_insert_tower_edt_balance_date.setText(SelectedDate.getShamsiDate());
    }


    private void showSnackbar(String message, EditText focusOnEdt) {
        Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                .setAction("هشدار", null).show();
        // Focuses the given field after the message is shown, so the user lands on the field to
        // correct. A null field leaves focus where it is.
        if (focusOnEdt != null) focusOnEdt.requestFocus();
    }


    private void fillTexts() {

        // update == 1 means an existing tower is being edited, so the host's stored values are
        // copied into the form.
        if (((ActAddApartmentTab) getActivity()).update == 1) {

            dialog_insert_tower_edt_saheb_hesab_name.setText(((ActAddApartmentTab) getActivity()).ownerName);
            dialog_insert_tower_edt_saheb_hesab_faminly.setText(((ActAddApartmentTab) getActivity()).ownerFamily);
            dialog_insert_tower_edt_address.setText(((ActAddApartmentTab) getActivity()).address);
            dialog_insert_tower_edt_title.setText(((ActAddApartmentTab) getActivity()).title);
            dialog_insert_tower_edt_shaba.setText(((ActAddApartmentTab) getActivity()).shabaNumber);
            expense_spinner_city.setText(((ActAddApartmentTab) getActivity()).cityName);
            dialog_insert_tower_edt_balance.addTextChangedListener(new NumberTextWatcher(dialog_insert_tower_edt_balance));
            // The amount is set after a watcher has been attached, so the watcher sees the
            // prefilled text.
            dialog_insert_tower_edt_balance.setText(((ActAddApartmentTab) getActivity()).cashAmount);

            // Starts as the current moment. If parsing throws, this value is kept and the field
            // shows today's Jalali date.
            Date date = new Date();
            // The pattern uses the default locale, and hh is the 12-hour field. Only the date part
            // affects the text that getDate produces.
            DateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            try {
                if (((ActAddApartmentTab) getActivity()).cashDate != null && ((ActAddApartmentTab) getActivity()).cashDate.length() >= 0) {
                    date = formatter2.parse(((ActAddApartmentTab) getActivity()).cashDate);
                } else {
                    // When cashDate is null, parsing the empty string throws ParseException, so
                    // date stays at the current moment.
                    date = formatter2.parse("");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                dialog_insert_tower_edt_balance_date.setText(getDate(date));
        }
    }

    public String getDate(Date date) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        // Calendar.MONTH is zero-based and is passed through unchanged. The Jalali month is
        // printed plus one, so JalaliCalendar is used with zero-based months here.
        JalaliCalendar.YearMonthDate yearMonthDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)));

        // Produces year/month/day with no zero padding.
        return yearMonthDate.getYear() + "/" + (yearMonthDate.getMonth() + 1) + "/" + yearMonthDate.getDate();
    }


    private void sendOrGetDataFromServer(String type) {

        //CreateNewTower
        if (type.equals("createTower")) {

            // When offline, no request is made and the host's confirm dialog is shown instead.
            if (!Utiles.isNetworkConnected()) {
                ((ActAddApartmentTab) getActivity()).showConfirmDialog();

            } else {
                // The city is resolved by the text in the field, not by the city index. An id of
                // "0" stops the request and shows the city_not_in_list message.
                String cityID = String.valueOf(helperCache.getCityID_byName(expense_spinner_city.getText().toString()));
                if (!cityID.equals("0"))
                    createTower(cityID);
                else
                    Snackbar.make(rootview, getString(R.string.city_not_in_list), Snackbar.LENGTH_LONG)
                            .setAction("تشکر", null).show();
            }

        } else if (type.equals("getcities")) {

            if (!Utiles.isNetworkConnected()) {
                // Offline, the cached list is used. If the cache is empty, the host's confirm
                // dialog is shown instead.
                arrayListCity = helperCache.getCities();
                if (arrayListCity.size() > 0) {
                    setSpinnerCity(arrayListCity);
                } else {
                    ((ActAddApartmentTab) getActivity()).showConfirmDialog();
                }

            } else {
                getcities();
            }

        }
    }

    private void createTower(String finalCityID) {

        //addTower
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        // Arguments are positional. The trailing empty strings and zeros fill the remaining
        // parameters, and the field values are read at the moment the call is built.
        Call<RetroGetCreateTower> call = api.createTower(
                userMobile,
                title,
                type,
                address,
                finalCityID,
                dialog_insert_tower_edt_shaba.getText().toString(), tower_balance,
                shabaName,
                shabaFamily,
                "",
                "",
                0,
                0, 0,
                "");

        call.enqueue(new Callback<RetroGetCreateTower>() {

            @Override
            public void onResponse(Call<RetroGetCreateTower> call, Response<RetroGetCreateTower> response) {

                if (response.isSuccessful()) {
                    RetroGetCreateTower dataService = response.body();

                    if (dataService != null) {
                        status = dataService.getStatus();
                        message = dataService.getMessage();
                        towerCode = dataService.getTowerID();
                        Utiles.Log("dataStatus ||| " + status + "||| message data" + message);
                        // Status 1 dismisses the loading dialog and finishes the host. Status 200
                        // requests a new auth token through Global and leaves the loading dialog
                        // open. Any other status shows the server's message.
                        if (status == 1) {

                            // Success
                            ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                            getActivity().finish();

                        } else if (status == 200) {
                            // Get UserToken.
                            Global.requestAuthToken(Global.getUserInfo());

                        } else {
                            // Failled.
                            ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }

                    } else {
                        // A successful HTTP response with no body is treated as a server error.
                        Log.e("TowerApp", "ProblemAtEndPoint");
                        ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();

                    }

                } else {
                    // A non-2xx response is only logged, and the loading dialog stays open.
                    Utiles.Log("failedToGetAPI ||| ");

                }
            }

            @Override
            public void onFailure(Call<RetroGetCreateTower> call, Throwable t) {
                // Network or conversion failures dismiss the loading dialog and show the generic
                // server error.
                Utiles.Log("onFailure ||| " + t);
                ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

            }
        });

    }


    private void getcities() {
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetcities> call = api.getCities();
        call.enqueue(new Callback<RetroGetcities>() {
            @Override
            public void onResponse(Call<RetroGetcities> call, Response<RetroGetcities> response) {
                if (response.isSuccessful()) {
                    RetroGetcities dataService = response.body();

                    if (dataService != null) {
                        // Clears the previous list and resets status and message before reading
                        // the new response.
                        retroGetcitiesDatas.clear();
                        status = 0;
                        message = "";
                        status = dataService.getStatus();
                        message = dataService.getMessage();
                        if (status == 1) {
                            retroGetcitiesDatas = dataService.getRetroGetcitiesData();
                            if (retroGetcitiesDatas.size() > 0) {
                                // All cities are written in a single transaction on a Realm
                                // instance that is opened and closed here. Ids arrive as strings
                                // and are converted by Utiles.parseNumber.
                                mRealm = Realm.getInstance(Global.realm);
                                mRealm.beginTransaction();
                                for (int i = 0; i < retroGetcitiesDatas.size(); i++) {
                                    RealmCities realmCity = new RealmCities();
                                    realmCity.setId(Utiles.parseNumber(retroGetcitiesDatas.get(i).getId()));
                                    realmCity.setName(retroGetcitiesDatas.get(i).getName());
                                    realmCities.add(realmCity);
                                }
                                mRealm.copyToRealmOrUpdate(realmCities);
                                mRealm.commitTransaction();
                                mRealm.close();
                                // cache..
                                arrayListCity = helperCache.getCities();
                                setSpinnerCity(arrayListCity);
                            } else {
                                // An empty city list shows a message and leaves the spinner as it
                                // was.
                                Snackbar.make(rootview, "داده ای موجود نیست!", Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            }
                        } else {
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // A missing body or a non-2xx response is only logged, and the spinner
                        // keeps whatever list it already had.
                        Log.e("TowerApp", "ProblemAtEndPoint");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");

                }
            }

            @Override
            public void onFailure(Call<RetroGetcities> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }


    /**
     * Shows the loading dialog, then sends the current text of the shaba field. Every onResponse
     * path ends with the dismiss call at its end, and onFailure dismisses directly. When hasDialog
     * is true, a successful verification opens the confirm dialog.
     */
    public void verifyShaba(final boolean hasDialog) {
        ((ActAddApartmentTab) getActivity()).loadingDialog.show();
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetShabaEnquiry> call = api.getShabaInformation(dialog_insert_tower_edt_shaba.getText().toString());
        call.enqueue(new Callback<RetroGetShabaEnquiry>() {
            @Override
            public void onResponse(Call<RetroGetShabaEnquiry> call, Response<RetroGetShabaEnquiry> response) {
                if (response.isSuccessful()) {
                    RetroGetShabaEnquiry dataService = response.body();

                    if (dataService != null) {
                        status = dataService.getStatus();
                        message = dataService.getMessage();
                        // Cleared before the status is checked, so a failed or empty result
                        // overrides an earlier success.
                        isShabaVerifyed = false;

                        if (status == 1) {
                            ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();

                            String shabaName2 = dataService.getRetroGetShabaEnqData().getFirstName();
                            String shabaFamily2 = dataService.getRetroGetShabaEnqData().getLastName();
                            // If either name is missing, both name fields are cleared and
                            // isShabaVerifyed stays false.
                            if (TextUtils.isEmpty(shabaName2) || TextUtils.isEmpty(shabaFamily2)) {
                                Snackbar.make(rootview, "شماره شبا نامعتبر", Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                                dialog_insert_tower_edt_saheb_hesab_name.setText("");
                                dialog_insert_tower_edt_saheb_hesab_faminly.setText("");
                            } else {
                                // Both names go into the form and into the host's ownerName and
                                // ownerFamily, so the host has them when it submits.
                                isShabaVerifyed = true;
                                verifyMessage = dataService.getVerifyMessage();
                                dialog_insert_tower_edt_saheb_hesab_name.setText(dataService.getRetroGetShabaEnqData().getFirstName());
                                dialog_insert_tower_edt_saheb_hesab_faminly.setText(dataService.getRetroGetShabaEnqData().getLastName());
                                ((ActAddApartmentTab) getActivity()).ownerName = dataService.getRetroGetShabaEnqData().getFirstName();
                                ((ActAddApartmentTab) getActivity()).ownerFamily = dataService.getRetroGetShabaEnqData().getLastName();

                                if (hasDialog) {
                                    showVerfiyMessage(verifyMessage);
                                }

                            }
                        } else if (status == 200) {
                            // Get UserToken.
                            Global.requestAuthToken(Global.getUserInfo());

                        } else {
                            ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, getResources().getString(R.string.tower_error_shaba), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }

                    } else {
                        Log.e("TowerApp", "ProblemAtEndPoint");
                        ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }

                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                }
                ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<RetroGetShabaEnquiry> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                ((ActAddApartmentTab) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });

    }


    private void showVerfiyMessage(String verfiyMessage) {
        // The yes button calls the host's own sendOrGetDataFromServer("createTower") rather than
        // this fragment's private method, then closes the dialog. The no button only closes it.
        Utiles.ShowPermisionDialog(getActivity(), new Utiles.AlertPictureDialog() {
            @Override
            public void OnNoSeletedListener(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void OnYesSeletedListener(Dialog dialog) {
                ((ActAddApartmentTab) getActivity()).sendOrGetDataFromServer("createTower");
                dialog.dismiss();
            }
        }, verfiyMessage);

    }


    private void setSpinnerType() {

        // The list is cleared first, so calling this method again does not duplicate entries.
        // Index 0 is the hint and indexes 1 to 4 are the real types.
        arrayListtype.clear();
        arrayListtype.add("نوع ساختمان");
        arrayListtype.add("مسکونی");
        arrayListtype.add("تجاری");
        arrayListtype.add("اداری");
        arrayListtype.add("سایر");
        if (!arrayListtype.isEmpty()) {

            final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getActivity(), R.layout.view_spinner,
                    arrayListtype) {
                @Override
                public boolean isEnabled(int position) {
                    // Returning false for position 0 prevents the hint from being picked.
                    if (position == 0) {
                        // Disable the first item from Spinner
                        // First item will be use for hint
                        return false;
                    } else {
                        return true;
                    }
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    View view;
                    // Position 0 gets a zero-height, GONE TextView, so the hint never appears in
                    // the drop-down. Other rows pass null as convertView, so a recycled hidden
                    // view is never reused for a real row.
                    if (position == 0) {
                        // Hide the hint item in the drop-down
                        TextView tv = new TextView(getContext());
                        view = tv;
                        tv.setHeight(0);
                        tv.setVisibility(View.GONE);
                    } else {
                        view = super.getDropDownView(position, null, parent);
                    }
                    return view;
                }
            };

            expense_spinner_type.setAdapter(listAdapter);
            // Starts on the first real type instead of the hint.
            expense_spinner_type.setSelection(1);
        }
    }

    private void setSpinnerCity(ArrayList<String> arrayListtype2) {

        // An empty list leaves the current adapter in place. Otherwise, a new adapter over the
        // given list lets the field filter suggestions as the user types.
        if (!arrayListtype2.isEmpty()) {
            ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getActivity(),
                    android.R.layout.simple_list_item_1, arrayListtype2);
            expense_spinner_city.setAdapter(listAdapter);
        }
    }


    /**
     * Formats a DateItem as year/month/day with no padding. Locale.US keeps the digits ASCII
     * whatever the device locale. getShamsiDate prints the stored fields as they are, while
     * getMiladiDate reads DateItem's Calendar and adds one to its zero-based month.
     */
    class Datepick extends DateItem {
        String getShamsiDate() {
            return String.format(Locale.US, "%d/%d/%d", getYear(), getMonth(), getDay());
        }

        String getMiladiDate() {
            Calendar calendar = getCalendar();
            return String.format(Locale.US, "%d/%d/%d", calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
    }


}
