/*
 * Collects a new building's title, address, type, city, opening balance and account-holder
 * details, checks them, and sends them to the server through Retrofit. When the view is created,
 * it fills the type list from fixed labels and loads city names: from the server when online,
 * saving them to Realm first, or from helperCache when offline. Selection listeners keep the type
 * and city fields in step with the widgets, and the send button copies the text fields into shared
 * fields before createTower reads them. Every server step shows and hides the host's loadingDialog
 * and casts getActivity() to ActUserSuiteList, so the dialog must be shown from that activity.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetCreateTower;
import com.cyviza.apartment.Api.RetroGetcities;
import com.cyviza.apartment.Api.RetroGetcitiesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.KeyboardUtil;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.realm.RealmCities;
import com.wooplr.spotlight.SpotlightView;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentAddTower extends DialogFragment {

    private static final String INTRO_CARD = "fab_intro_apartment";

    private String userMobile;
    private String title;
    private String address = "";
    /**
     * Selected type position as a string. "0" is the hint row, which the send checks reject, and
     * the type listener sets values "1" to "4".
     */
    private String type = "0";
    /**
     * Index of the picked name in arrayListCity, as a string. The id sent to the server is looked
     * up separately from the typed text.
     */
    private String city = "0";
    /**
     * Balance text with separators removed, or "0" when the field is empty.
     */
    private String tower_balance = "";
    String shabaName ;
    String shabaFamily ;
    /**
     * Last message from whichever server call answered most recently; both callbacks overwrite it.
     */
    String message, towerCode;
    /**
     * Last status from either server call; both callbacks treat 1 as success.
     */
    int status;

    private Button dialog_insert_tower_btn_convert_shaba, dialog_insert_tower_btn_close;
    private AppCompatButton dialog_insert_tower_btn_send;
    private EditText dialog_insert_tower_edt_title, dialog_insert_tower_edt_address,
            dialog_insert_tower_edt_balance,dialog_insert_tower_edt_saheb_hesab_faminly, dialog_insert_tower_edt_saheb_hesab_name
    , dialog_insert_tower_edt_shaba;
    private SpotlightView spotLight;
    private Spinner expense_spinner_type;
    private AppCompatAutoCompleteTextView  expense_spinner_city;
    private Realm mRealm;

    private View rootview;

    /**
     * Rows of the latest getCities response; each successful response replaces the list with its
     * own.
     */
    private ArrayList<RetroGetcitiesData> retroGetcitiesDatas = new ArrayList<>();
    /**
     * Names shown by the city autocomplete, taken from helperCache rather than straight from the
     * response.
     */
    private ArrayList<String> arrayListCity = new ArrayList<>();
    /**
     * RealmCities built from responses; it is appended to on each successful response and copied
     * to Realm as a whole.
     */
    private ArrayList<RealmCities> realmCities = new ArrayList<>();
    /**
     * Type labels; index 0 is the hint row.
     */
    private ArrayList<String> arrayListtype = new ArrayList<>();
    private HelperCache helperCache = new HelperCache();

    public DialogFragmentAddTower()
    {
    }

    /**
     * Returns a new fragment holding userMobile, which createTower sends with the request. The
     * value is stored in a plain field of the new instance, not in an arguments Bundle.
     */
    public DialogFragmentAddTower newInstance(String userMobile)
    {
        DialogFragmentAddTower frag = new DialogFragmentAddTower();
        frag.userMobile = userMobile;
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dialog_insert_tower, container);
    }

    /**
     * Finds the widgets, attaches every listener, fills the type list and starts loading cities.
     * All of this runs on the main thread.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootview = view;
        KeyboardUtil keyboardUtil = new KeyboardUtil(getActivity(), rootview.findViewById(R.id.dialog_insert_tower_rel_main));

        // Removes the title bar, wraps the window to the layout's size and takes the enter and
        // exit animations from DialogTheme.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        dialog_insert_tower_btn_convert_shaba =view.findViewById(R.id.dialog_insert_tower_btn_convert_shaba);
        dialog_insert_tower_btn_send =view.findViewById(R.id.dialog_insert_tower_btn_send);
        dialog_insert_tower_btn_close =view.findViewById(R.id.dialog_insert_tower_btn_close);
        dialog_insert_tower_edt_title =view.findViewById(R.id.dialog_insert_tower_edt_title);
        dialog_insert_tower_edt_address =view.findViewById(R.id.dialog_insert_tower_edt_address);
        dialog_insert_tower_edt_balance =view.findViewById(R.id.dialog_insert_tower_edt_balance);
        dialog_insert_tower_edt_saheb_hesab_faminly =view.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_faminly);
        dialog_insert_tower_edt_saheb_hesab_name =view.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_name);
        expense_spinner_type =view.findViewById(R.id.expense_spinner_type);
        expense_spinner_city =view.findViewById(R.id.expense_spinner_city);
        dialog_insert_tower_edt_shaba =view.findViewById(R.id.dialog_insert_tower_edt_shaba);

        dialog_insert_tower_edt_title.requestFocus();


        // Opening the suggestion list on focus, and again on touch below, lets the city field act
        // like a spinner: the list shows before any text is typed.
        expense_spinner_city.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    expense_spinner_city.showDropDown();
                }
            }
        });

        dialog_insert_tower_btn_convert_shaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String URL = "http://www.tower-manager.example/shaba";
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(URL));
                startActivity(intent);
            }
        });

        expense_spinner_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                expense_spinner_city.showDropDown();
                // Returning false passes the touch on, so the field still takes focus and places
                // the cursor.
                return false;
            }
        });
        // Set after the listener above on the same button, so this one replaces it and is the one
        // that runs. startActivity throws ActivityNotFoundException if no app handles ACTION_VIEW.
        dialog_insert_tower_btn_convert_shaba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://tower-manager.example/shaba/"));
                startActivity(intent);
            }
        });

        // The type list is filled at once; cities come later, either straight from the cache or
        // when the server answers.
        setSpinnerType();
        sendOrGetDataFromServer("getcities");

        // The initial "0" is set before the NumberTextWatcher is attached, so the watcher only
        // reacts to later edits.
        dialog_insert_tower_edt_balance.setText("0");
        dialog_insert_tower_edt_balance.addTextChangedListener(new NumberTextWatcher(dialog_insert_tower_edt_balance));

        expense_spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint and leaves type unchanged. For example, picking the third
                // row, position 2, sets type to "2".
                if(position>0)
                    type = ""+position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The same name-to-index lookup runs here and in the click listener below, so either event
        // updates city.
        expense_spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selection = (String) parent.getItemAtPosition(position);
                // The first match wins, so with duplicate names the lowest index is kept, and a
                // name not in the list leaves city unchanged. Picking "C" from ["A","B","C"] gives
                // "2".
                for (int j = 0; j < arrayListCity.size(); j++) {
                    if (arrayListCity.get(j).equals(selection)) {
                        city = ""+j;
                        break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        expense_spinner_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String selection = (String) parent.getItemAtPosition(position);
                for (int j = 0; j < arrayListCity.size(); j++) {
                    if (arrayListCity.get(j).equals(selection)) {
                        city = ""+j;
                        break;
                    }
                }
            }
        });

        dialog_insert_tower_btn_send.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The fields are read when the button is tapped, so createTower sends what was on
                // screen at that moment.
                shabaName = dialog_insert_tower_edt_saheb_hesab_name.getText().toString();
                shabaFamily = dialog_insert_tower_edt_saheb_hesab_faminly.getText().toString();
                title = dialog_insert_tower_edt_title.getText().toString();
                address = dialog_insert_tower_edt_address.getText().toString();
                // Removes both the ASCII comma and the Arabic thousands separator before
                // ChangeArabicNumber. For example, "1,250,000" becomes "1250000".
                tower_balance = EditText_DigitSeperator.ChangeArabicNumber(dialog_insert_tower_edt_balance.getText().toString().replace(",","").replace("٬",""));


                    // An empty balance is sent as "0", never as an empty string.
                    if(tower_balance.equals("") || tower_balance.equals(null))
                        tower_balance = "0";

                    // The checks run in this order and stop at the first failure, so each tap
                    // shows at most one message.
                    if(title.equals(""))
                    {
                        showSnackbar(getString(R.string.msg_tower_title_not_valid),dialog_insert_tower_edt_title);
                    }
                    else if(city.equals(""))
                    {
                        showSnackbar(getString(R.string.msg_city_title_not_valid),null);
                        expense_spinner_city.requestFocus();
                    }
                    else if(type.equals("")|| type.equals("0"))
                    {
                        showSnackbar(getString(R.string.msg_type_not_valid),null);
                        expense_spinner_type.requestFocus();
                    }
                    else if(dialog_insert_tower_edt_shaba.getText().toString().length()>0
                            && dialog_insert_tower_edt_shaba.getText().toString().length()<24){
                        Snackbar.make(view, getResources().getString(R.string.tower_error_shaba), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }else if(shabaName.equals("")){
                        // The holder's name and family name are required even when the account
                        // number is left empty.
                        Snackbar.make(view, getResources().getString(R.string.tower_error_shaba_name), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }else if(shabaFamily.equals("")){
                        Snackbar.make(view, getResources().getString(R.string.tower_error_shaba_family), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                    else
                    {
                        // The request is only sent after every check above has passed.
                        sendOrGetDataFromServer("createTower");
                    }

            }
        });

        dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dismiss();
            }
        });
    }

    /**
     * Shows the message over the dialog's root view and, when edittext is not null, moves focus to
     * it. With null it only shows the message.
     */
    private void showSnackbar(String message, EditText edittext)
    {
        Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        if(edittext!=null)
            edittext.requestFocus();
    }

    /**
     * Picks an action by its string argument, which is separate from the int status field:
     * "createTower" submits the form and "getcities" loads the city names. Any other string does
     * nothing.
     */
    private void sendOrGetDataFromServer(String status)
    {
        if(status.equals("createTower"))
        {
            // With no connection, the form is not sent and the host's showMenuDialog is called
            // instead.
            if(!Utiles.isNetworkConnected())
            {
                ((ActUserSuiteList) getActivity()).showMenuDialog();
            }
            else
            {
                // The id comes from the text typed in the city field, not from the city index
                // field. An id of 0 is treated as not found, so a typed name that helperCache does
                // not know stops here with city_not_in_list.
                String CityID = ""+helperCache.getCityID_byName(expense_spinner_city.getText().toString());

                if(!CityID.equals("0"))
                {
                    createTower(CityID);
                }
                else
                {
                    Snackbar.make(rootview, getString(R.string.city_not_in_list), Snackbar.LENGTH_LONG)
                            .setAction("تشکر", null).show();
                }
            }
        }
        else if(status.equals("getcities"))
        {
            if(!Utiles.isNetworkConnected())
            {
                // When offline, cached names are used; only when the cache is empty does the
                // host's showMenuDialog run.
                arrayListCity = helperCache.getCities();
                if(arrayListCity.size()>0)
                    setSpinnerCity(arrayListCity);
                else
                    ((ActUserSuiteList) getActivity()).showMenuDialog();
            }
            else
            {
                getcities();
            }
        }
    }

    /**
     * Sends the collected fields with the given city id. The loading dialog is shown first and
     * dismissed on every callback path. On status 1 this dialog closes and the host rebuilds its
     * views and runs showfabintr; any other status shows the server's message.
     */
    private void createTower(String CityID)
    {
        ((ActUserSuiteList) getActivity()).loadingDialog.show();

        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        // title, type, address, tower_balance, shabaName and shabaFamily hold the values set by
        // the send button's click; the account number is read from its field again here.
        Call<RetroGetCreateTower> retroMobileNummberCall = retroBaseApi.createTower(userMobile,title,type,address,CityID,dialog_insert_tower_edt_shaba.getText().toString(),tower_balance,shabaName,shabaFamily,"","",0,0,0,"");
        Callback<RetroGetCreateTower> retroMobileNummberCallback = new Callback<RetroGetCreateTower>()
        {
            @Override
            public void onResponse(Call<RetroGetCreateTower> call, Response<RetroGetCreateTower> response)
            {
                if (response.isSuccessful())
                {
                    RetroGetCreateTower apiResponse = response.body();
                    if (apiResponse != null)
                    {
                        // towerCode is stored as well, but this method uses only status and
                        // message.
                        status = apiResponse.getStatus();
                        message = apiResponse.getMessage();
                        towerCode = apiResponse.getTowerID();

                        Utiles.Log("dataStatus ||| " + status+"||| message data" + message);

                        if(status==1)
                        {
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            // Closes this dialog before the host refreshes its views and shows its
                            // intro.
                            dismiss();
                            ((ActUserSuiteList) getActivity()).initViews();
                            ((ActUserSuiteList) getActivity()).showfabintr();


                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                        }
                        else
                        {
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();

                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    }
                    else
                    {
                        // A successful HTTP code with no body is reported the same way as a server
                        // error.
                        Log.e("TowerApp","ProblemAtEndPoint");
                        ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();

                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                }
                else
                {
                    Utiles.Log("failedToGetAPI ||| " );
                    ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();

                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetCreateTower> call, Throwable t)
            {
                Utiles.Log("onFailure ||| " + t);
                ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();

                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        };

        // enqueue runs the call in the background; on Android, Retrofit delivers the callbacks on
        // the main thread, so they can touch views directly.
        retroMobileNummberCall.enqueue(retroMobileNummberCallback);

    }

    /**
     * Fetches the city list, saves it to Realm, then rebuilds the autocomplete from helperCache.
     * The loading dialog is shown first and dismissed on every path.
     */
    private void getcities()
    {
        ((ActUserSuiteList) getActivity()).loadingDialog.show();

        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetcities> retroGetcitiesCall = retroBaseApi.getCities();
        Callback<RetroGetcities> retroGetcitiesCallback = new Callback<RetroGetcities>()
        {
            @Override
            public void onResponse(Call<RetroGetcities> call, Response<RetroGetcities> response)
            {
                if (response.isSuccessful())
                {
                    RetroGetcities apiResponse = response.body();
                    if (apiResponse != null)
                    {
                        // Status and message are reset before the response's own values are read,
                        // so a stale value from the previous call does not carry over.
                        retroGetcitiesDatas.clear();
                        status = 0;
                        message = "";

                        status = apiResponse.getStatus();
                        message = apiResponse.getMessage();

                        if (status == 1)
                        {
                            // The response's list replaces the field. If that list is empty,
                            // nothing is written and an empty-data message is shown.
                            retroGetcitiesDatas = apiResponse.getRetroGetcitiesData();

                            if(retroGetcitiesDatas.size()>0)
                            {
                                // All rows are written in one transaction, and the instance is
                                // closed right after commit.
                                mRealm = Realm.getInstance(Global.realm);

                                mRealm.beginTransaction();
                                for (int i = 0; i < retroGetcitiesDatas.size(); i++) {
                                    RealmCities realmCitie = new RealmCities();
                                    // Each id must be a decimal integer string; otherwise parseInt
                                    // throws NumberFormatException inside the open transaction.
                                    realmCitie.setId(Integer.parseInt(retroGetcitiesDatas.get(i).getId()));
                                    realmCitie.setName(retroGetcitiesDatas.get(i).getName());
                                    realmCities.add(realmCitie);
                                }
                                // copyToRealmOrUpdate inserts new rows and updates rows that share
                                // a primary key, so calling it again with the same cities does not
                                // duplicate them.
                                mRealm.copyToRealmOrUpdate(realmCities);
                                mRealm.commitTransaction();
                                mRealm.close();

                                // The names are read back through helperCache rather than from the
                                // response, so the autocomplete shows what the cache returns, the
                                // same source the offline path uses.
                                arrayListCity = helperCache.getCities();
                                setSpinnerCity(arrayListCity);

                            }
                            else
                            {
                                Snackbar.make(rootview, "داده ای موجود نیست!", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                        }
                        else
                        {
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            // A status other than 1 shows the server's own message.
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    }
                    else
                    {
                        Log.e("TowerApp", "ProblemAtEndPoint");
                        ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                }
                else
                {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetcities> call, Throwable t)
            {
                Utiles.Log("onFailure ||| " + t);
                ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                // A network failure here shows a fixed message instead of the error_server string.
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        };

        retroGetcitiesCall.enqueue(retroGetcitiesCallback);

    }

    /**
     * Fills the type list with five fixed labels. Row 0 is a hint that cannot be picked: isEnabled
     * refuses it, and getDropDownView draws it as an invisible, zero-height view, so the drop-down
     * shows only rows 1 to 4.
     */
    private void setSpinnerType()
    {
        arrayListtype.add("نوع ساختمان");
        arrayListtype.add("مسکونی");
        arrayListtype.add("تجاری");
        arrayListtype.add("اداری");
        arrayListtype.add("سایر");

        if(!arrayListtype.isEmpty())
        {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getActivity(), R.layout.view_spinner,
                            arrayListtype){
                @Override
                public boolean isEnabled(int position){
                    if(position == 0)
                    {
                        // Disable the first item from Spinner
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent) {
                    View view = null;
                    if (position == 0)
                    {
                        // A bare TextView with height 0 and GONE visibility takes up no space in
                        // the drop-down, which hides the hint row.
                        TextView tv = new TextView(getContext());
                        tv.setHeight(0);
                        tv.setVisibility(View.GONE);
                        view = tv;
                    }
                    else {
                        // Passing null instead of convertView forces a fresh row, so the hint's
                        // bare TextView is never reused for a real row.
                        view = super.getDropDownView(position, null, parent);
                    }
                    return view;
                }
            };

            // Set spinnerArray Adapter
            expense_spinner_type.setAdapter(adapter);
            // Starts on the first real type, so the hint is never shown as the choice, and type
            // becomes "1" once the selection callback runs.
            expense_spinner_type.setSelection(1);
        }
    }

    /**
     * Attaches the names to the city autocomplete. An empty list leaves the current adapter in
     * place. ArrayAdapter's filter narrows the suggestions as the user types.
     */
    private void setSpinnerCity(ArrayList<String> arrayListCity)
    {

        if(!arrayListCity.isEmpty())
        {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>
                    (getActivity(), android.R.layout.simple_list_item_1, arrayListCity);

            expense_spinner_city.setAdapter(adapter);
        }
    }
}
