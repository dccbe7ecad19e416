/*
 * Collects a user's name, an optional city and a unit quantity, and submits them to the server
 * with Retrofit. On creation it fills the name and city fields from the hosting ActMain and wires
 * the city autocomplete so that a chosen entry records its list position in city. It then requests
 * the city list, saves it to Realm, and reads it back through HelperCache to fill the dropdown.
 * Pressing Done on the name field or tapping the next button runs checkName, which validates the
 * input, resolves the city ID by name and calls setName. A status of 1 from setName stores a
 * ModelAccount, sets the "login" preference to 1 and asks ActMain to move on.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetcities;
import com.cyviza.apartment.Api.RetroGetcitiesData;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.KeyboardUtil;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAccount;
import com.cyviza.apartment.realm.RealmCities;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVertified extends Fragment {

    private EditText fragment_vertified_edt_name;
    private EditText fragment_vertified_unit_qty;

    public AppCompatAutoCompleteTextView expense_spinner_city;

    private View rootview;
    /**
     * checkName fills name, cityName and mobileNummber just before setName is called, and setName
     * and its callback read name and mobileNummber from here.
     */
    private String name, cityName, mobileNummber, setNameMessage;
    /**
     * Of these public fields, this class assigns only status and message after construction, in
     * the getcities response. The constructor gives address, type and tower_balance their starting
     * values.
     */
    public String towerCode, title, address ,userMobile, shabaName, shabaFamily, type, tower_balance, message;
    public int status;
    private int setNameStatus;

    /**
     * Holds an integer in string form. Picking a dropdown entry sets it to that entry's list
     * position. checkName then overwrites it with the cached ID for the typed name, and that value
     * is what setName sends.
     */
    private String city = "0";

    private Realm mRealm;

    private RelativeLayout fragment_verify_city_spinner_rel;
    private Button fragment_vertified_btn_next;
    private Calendar calendar = Calendar.getInstance();
    /**
     * Names shown in the city dropdown. After a successful fetch it is replaced by the list
     * HelperCache returns.
     */
    private ArrayList<String> arrayListCity = new ArrayList<>();

    private HelperCache helperCache = new HelperCache();

    private ArrayList<RetroGetcitiesData> retroGetcitiesDatas = new ArrayList<>();
    /**
     * Filled from the server rows so that all of them are written to Realm in a single
     * copyToRealmOrUpdate call.
     */
    private ArrayList<RealmCities> realmCities = new ArrayList<>();

    /**
     * Sets the defaults: city and type are "0", address and tower_balance are empty strings, and
     * status is 0.
     */
    public FragmentVertified() {
        // Required empty public constructor
        this.address = "";
        this.city = "0";
        this.type = "0";
        this.tower_balance = "";
        this.status = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The theme is set before inflation so the layout's attributes resolve against AppTheme.
        getActivity().setTheme(R.style.AppTheme);

        rootview = inflater.inflate(R.layout.fragment_vertified, container, false);

        // The keyboard starts hidden, and pan mode shifts the window to keep the focused field
        // visible instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        KeyboardUtil keyboardUtil = new KeyboardUtil(getActivity(), rootview.findViewById(R.id.lin_main));

        // init looks up views in rootview, so it must run after inflation.
        init();

        return rootview;
    }

    /**
     * Binds views, prefills them from ActMain, attaches the listeners, and starts the city
     * request. The city row is shown only when the activity's backCount is 1.
     */
    public void init() {

        fragment_verify_city_spinner_rel = rootview.findViewById(R.id.fragment_verify_city_spinner_rel);
        fragment_vertified_btn_next = rootview.findViewById(R.id.fragment_vertified_btn_next);
        fragment_vertified_edt_name = rootview.findViewById(R.id.fragment_vertified_edt_name);
        fragment_vertified_unit_qty = rootview.findViewById(R.id.fragment_vertified_unit_qty);
        expense_spinner_city = rootview.findViewById(R.id.expense_spinner_city);

        ((ActMain) getActivity()).showLoadingDialog();

        // The name and city text come from fields ActMain already holds, so a returning user sees
        // their earlier values.
        fragment_vertified_edt_name.setText(((ActMain) getActivity()).userName);
        expense_spinner_city.setText(((ActMain) getActivity()).title);

        fragment_vertified_edt_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action triggers validation, and returning true consumes it. Any
                // other action returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkName();
                    return true;
                }
                return false;
            }
        });

        fragment_vertified_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkName();
            }
        });

        expense_spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long rowID) {

                String selectedItem = (String) parent.getItemAtPosition(pos);

                // A linear search maps the selected text back to its index, and the first match
                // wins if names repeat. For example, with ["A","B","C"], choosing "C" sets city to
                // "2".
                for (int index = 0; index < arrayListCity.size(); index++) {
                    if (arrayListCity.get(index).equals(selectedItem)) {
                        city = index + "";
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        expense_spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String selectedItem = (String) parent.getItemAtPosition(position);
                for (int index = 0; index < arrayListCity.size(); index++) {
                    if (arrayListCity.get(index).equals(selectedItem)) {
                        city = index + "";
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // An AutoCompleteTextView reports a choice from its dropdown through the item-click
        // listener, so this is the path taken when the user taps a suggestion.
        expense_spinner_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                for (int index = 0; index < arrayListCity.size(); index++) {
                    if (arrayListCity.get(index).equals(selectedItem)) {
                        city = index + "";
                        break;
                    }
                }
            }
        });

        expense_spinner_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the full list on any touch. Returning false lets the field still handle
                // the touch for focus and cursor placement.
                expense_spinner_city.showDropDown();
                return false;
            }
        });

        sendOrGetDataFromServer("getcities");

        // The same backCount == 1 test makes the city required in checkName and selects role code
        // "3" instead of "4" in setName.
        if (((ActMain) getActivity()).backCount == 1)
            fragment_verify_city_spinner_rel.setVisibility(View.VISIBLE);
        else
            fragment_verify_city_spinner_rel.setVisibility(View.GONE);

    }

    /**
     * Checks run in order: an empty name is rejected first, then an empty city when backCount is
     * 1. Only if both pass are the values captured and sent.
     */
    private void checkName() {
        if (fragment_vertified_edt_name.getText().toString().equals(""))
            Snackbar.make(rootview, getResources().getString(R.string.dialog_no_name), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        else if (expense_spinner_city.getText().toString().equals("") && ((ActMain) getActivity()).backCount == 1) {
            Snackbar.make(rootview, getResources().getString(R.string.dialog_no_city), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        } else {

            name = fragment_vertified_edt_name.getText().toString();
            mobileNummber = ((ActMain) getActivity()).searchText;
            cityName = expense_spinner_city.getText().toString();
            // The ID is looked up from the typed text, so a name typed to match a cached city
            // counts even if no dropdown entry was picked.
            city = helperCache.getCityID_byName(cityName) + "";
            sendOrGetDataFromServer("setName");
        }
    }

    // region city and state information
    private void sendOrGetDataFromServer(final String status) {
        // With no network, the role dialog is shown and no request is made for either status.
        if (!Utiles.isNetworkConnected())
            ((ActMain) getActivity()).showRoleDialog();
        else {
            if (status.equals("getcities")) {
                if (!Utiles.isNetworkConnected()) {
                    arrayListCity = helperCache.getCities();

                    if (arrayListCity.size() > 0)
                        setSpinnerCity(arrayListCity);
                    else
                        ((ActAddApartmentTab) getActivity()).showConfirmDialog();
                } else
                    getcities();
            } else if (status.equals("setName")) {
                // Sends whatever city holds at this moment, which checkName has just set.
                setName(city);
            }
        }
    }

    // region get cities from server
    private void setSpinnerCity(ArrayList<String> arrayListCity) {
        // An empty list leaves the current adapter in place, so the dropdown keeps its previous
        // entries.
        if (!arrayListCity.isEmpty()) {
            ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, arrayListCity);
            expense_spinner_city.setAdapter(adapter);
        }
    }

    private void getcities() {
        // A service proxy is built from the shared Global.panelRetrofit on each call.
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetcities> call = retroBaseApi.getCities();

        // The request runs asynchronously. On Android, Retrofit delivers these callbacks on the
        // main thread, which lets them touch views directly.
        call.enqueue(new Callback<RetroGetcities>() {
            @Override
            public void onResponse(Call<RetroGetcities> call, Response<RetroGetcities> response) {
                if (response.isSuccessful()) {

                    RetroGetcities retroGetcities = response.body();
                    if (retroGetcities != null) {
                        // The old rows, status and message are reset before the new response is
                        // read, so a failed parse cannot leave stale values mixed in.
                        retroGetcitiesDatas.clear();
                        status = 0;
                        message = "";

                        status = retroGetcities.getStatus();
                        message = retroGetcities.getMessage();

                        // Status 1 means the server returned data. Any other status shows the
                        // server's message instead.
                        if (status == 1) {
                            retroGetcitiesDatas = retroGetcities.getRetroGetcitiesData();

                            if (retroGetcitiesDatas.size() > 0) {
                                // The Realm uses the Global.realm configuration. All writes happen
                                // in one transaction, and the instance is closed right after the
                                // commit.
                                mRealm = Realm.getInstance(Global.realm);

                                mRealm.beginTransaction();

                                for (int i = 0; i < retroGetcitiesDatas.size(); i++) {
                                    RealmCities realmCity = new RealmCities();

                                    // The server sends the id as text, and Utiles.parseNumber
                                    // turns it into the number stored in Realm.
                                    realmCity.setId(Utiles.parseNumber(retroGetcitiesDatas.get(i).getId()));
                                    realmCity.setName(retroGetcitiesDatas.get(i).getName());

                                    realmCities.add(realmCity);
                                }

                                // copyToRealmOrUpdate upserts by primary key, so fetching again
                                // updates existing cities instead of adding copies.
                                mRealm.copyToRealmOrUpdate(realmCities);
                                mRealm.commitTransaction();
                                mRealm.close();

                                // The dropdown is filled from the cache, not straight from the
                                // response, so it shows exactly what HelperCache returns.
                                arrayListCity = helperCache.getCities();
                                setSpinnerCity(arrayListCity);

                            } else
                                Snackbar.make(rootview, "داده ای موجود نیست!", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        } else
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    } else
                        Log.e("CyviZa", "ProblemAtEndPoint");
                } else
                    Utiles.Log("failedToGetAPI ||| ");
            }

            @Override
            public void onFailure(Call<RetroGetcities> call, Throwable t) {
                // On a transport failure the error is logged and a snackbar is shown, and the
                // dropdown stays as it was.
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    // endregion

    // endregion

    // region set Name and family

    private void setName(String CityID) {

        ((ActMain) getActivity()).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        // The arguments are the mobile taken from ActMain.searchText, the name, role "3" when
        // backCount is 1 and "4" otherwise, the city ID, and the unit quantity text as typed.
        Call<RetroMobileNummber> call = retroBaseApi.setNameV4(mobileNummber, name, (((ActMain) getActivity()).backCount == 1 ? "3" : "4"), CityID, fragment_vertified_unit_qty.getText().toString());

        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNummber = response.body();
                    Utiles.Log("apiResponse setName ||| " + retroMobileNummber);
                    if (retroMobileNummber != null) {
                        // The status and message are kept in fields so the branches below and the
                        // log line can read them.
                        setNameStatus = retroMobileNummber.getStatus();
                        setNameMessage = retroMobileNummber.getMessage();

                        Utiles.Log("status ||| " + setNameStatus + "||| messagetoken" + setNameMessage);

                        ((ActMain) getActivity()).loadingDialog.dismiss();
                        // Runs for any non-null body, before the status is checked, so the stored
                        // verification values are reset even when the server rejects the name.
                        disableLimitedTime();

                        // Status 1 means the name was accepted. The account is cached locally
                        // before the app moves on.
                        if (setNameStatus == 1) {

                            HelperCache helperCache = new HelperCache();
                            ModelAccount modelAccount = new ModelAccount();
                            modelAccount.setFullname(name);
                            modelAccount.setMobile(mobileNummber);
                            modelAccount.setRole(((ActMain) getActivity()).backCount);
                            // calendar is created together with the fragment, so this stores the
                            // epoch milliseconds of that moment.
                            modelAccount.setDateLogin(calendar.getTime().getTime());
                            modelAccount.setIsLogout(false);

                            // The "login" flag is written only if the account was saved. Otherwise
                            // an error snackbar is shown and the user stays on this screen.
                            if (helperCache.copyToAccountOrUpdate(modelAccount)) {

                                // commit writes the preference synchronously before nextActivity
                                // runs.
                                Global.preferencesEditor.putInt("login", 1);
                                Global.preferencesEditor.commit();

                                ((ActMain) getActivity()).nextActivity();
                            } else
                                Snackbar.make(rootview, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        } else if (setNameStatus == 200) {
                            // Status 200 asks Global to request an auth token with the current
                            // user info. The loading dialog is already dismissed and no message is
                            // shown.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else
                            Snackbar.make(rootview, setNameMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    } else {
                        // An empty body from a successful HTTP call is logged, the dialog is
                        // closed, and the generic server error is shown.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActMain) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActMain) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // A network or parsing failure closes the dialog and shows the same generic server
                // error.
                Utiles.Log("onFailure ||| " + t);
                ((ActMain) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Sets ifVertify to false and both second_old and second_mande to 0, then commits them
     * synchronously.
     */
    private void disableLimitedTime() {
        Global.preferencesEditor.putBoolean("ifVertify", false);
        Global.preferencesEditor.putLong("second_old", 0);
        Global.preferencesEditor.putLong("second_mande", 0);
        Global.preferencesEditor.commit();
    }

    // endregion
}
