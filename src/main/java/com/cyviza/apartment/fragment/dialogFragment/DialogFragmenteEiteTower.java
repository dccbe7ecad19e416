/*
 * Shows a form for editing a building: its title, type, city, address, account number, owner name
 * and opening balance. The form is prefilled from this instance's fields, and the edit is sent to
 * the panel API. onViewCreated binds the views and fills the type spinner. It loads the city list
 * from the server, storing it in Realm and reading it back through HelperCache, or from the cache
 * when offline. The send button validates the form, then sendOrGetDataFromServer resolves the
 * typed city name to an id and calls editTower. Both network callbacks drive the host
 * ActUserSuiteList's loading dialog, so that activity must host the fragment; they share the
 * status and message fields.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetcities;
import com.cyviza.apartment.Api.RetroGetcitiesData;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.realm.RealmCities;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmenteEiteTower extends DialogFragment
{
    private Realm mRealm;
    private String message,towerId,towerCode;
    /**
     * Status code of the latest API response, overwritten by both editTower and getcities; in
     * editTower 1 means success and 200 triggers a token refresh.
     */
    private int status;
    /**
     * Form state, read into the views in onViewCreated and overwritten from the views on send.
     * type holds the type spinner position as a string ("1" to "4"), and city holds the index of
     * the chosen name in arrayListCity. An empty value in either fails validation.
     */
    private String UserName= "",Family= "",title= "",address= "",type= "",city= "",userMobile,initCost= "",shabaNumber,cityName;

    private ArrayList<RetroGetcitiesData> retroGetcitiesDatas = new ArrayList<>();
    /**
     * City names shown in the autocomplete list, replaced with HelperCache's list after each load;
     * the city listeners search it by name.
     */
    private ArrayList<String> arrayListCity= new ArrayList<>();
    /**
     * Cities built from the server response before being upserted into Realm in getcities.
     */
    private ArrayList<RealmCities> realmCities = new ArrayList<>();
    private ArrayList<String> arrayListtype = new ArrayList<>();
    private HelperCache helperCache = new HelperCache();

    private Button dialog_insert_tower_btn_send, dialog_insert_tower_btn_close;
    private EditText dialog_insert_tower_edt_title, dialog_insert_tower_edt_address, dialog_insert_tower_edt_shaba,dialog_insert_tower_Shaba_Family,dialog_insert_tower_edt_Shaba_Name, dialog_insert_tower_edt_balance;

    private AppCompatAutoCompleteTextView expense_spinner_city;
    private Spinner expense_spinner_type;
    private View rootview;

    /**
     * Assigns the arguments to the fields of the instance it is called on, where onViewCreated and
     * the send handler read them, and returns a separate new instance.
     */
    public DialogFragmenteEiteTower newInstance(String towerId,String userMobile,String title,String address,String type,String city,String cityName,String shabaNumber,String initCost,String UserName,String Family)
    {
        DialogFragmenteEiteTower fragment = new DialogFragmenteEiteTower();
        this.userMobile=userMobile;
        this.title=title;
        this.address=address;
        this.type=type;
        this.city=city;
        this.cityName=cityName;
        this.shabaNumber=shabaNumber;
        this.initCost=initCost;
        this.towerId=towerId;
        this.UserName=UserName;
        this.Family=Family;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Removes the title bar, sizes the window to its content and applies the DialogTheme
        // animations; requestFeature only takes effect before the window's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        return inflater.inflate(R.layout.dialog_insert_tower, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        rootview = view;

        dialog_insert_tower_btn_send = view.findViewById(R.id.dialog_insert_tower_btn_send);
        dialog_insert_tower_btn_close = view.findViewById(R.id.dialog_insert_tower_btn_close);

        dialog_insert_tower_edt_title = view.findViewById(R.id.dialog_insert_tower_edt_title);
        dialog_insert_tower_edt_balance = view.findViewById(R.id.dialog_insert_tower_edt_balance);
        dialog_insert_tower_edt_address = view.findViewById(R.id.dialog_insert_tower_edt_address);
        dialog_insert_tower_edt_shaba = view.findViewById(R.id.dialog_insert_tower_edt_shaba);
        dialog_insert_tower_Shaba_Family = view.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_faminly);
        dialog_insert_tower_edt_Shaba_Name = view.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_name);
        expense_spinner_type=view.findViewById(R.id.expense_spinner_type);
        expense_spinner_city=view.findViewById(R.id.expense_spinner_city);

        // Gives initial focus to the title field, which is also the first field checked on send.
        dialog_insert_tower_edt_title.requestFocus();

        // Opens the city suggestions as soon as the field gains focus, so the list is visible
        // without typing.
        expense_spinner_city.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if(hasFocus)
                    expense_spinner_city.showDropDown();
            }
        });
        expense_spinner_city.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning false leaves the touch to the field's normal handling, such as cursor
                // placement and keyboard, while the list is reopened on every touch.
                expense_spinner_city.showDropDown();
                return false;
            }
        });

        // The city is shown by name, since the field is free-text autocomplete rather than a fixed
        // spinner.
        dialog_insert_tower_edt_address.setText(address);
        dialog_insert_tower_edt_title.setText(title);
        dialog_insert_tower_edt_shaba.setText(shabaNumber);
        dialog_insert_tower_edt_Shaba_Name.setText(UserName);
        dialog_insert_tower_Shaba_Family.setText(Family);
        expense_spinner_city.setText(cityName);

        // The watcher is attached before the stored balance is set, so the prefilled amount passes
        // through NumberTextWatcher too.
        dialog_insert_tower_edt_balance.addTextChangedListener(new NumberTextWatcher(dialog_insert_tower_edt_balance));

        dialog_insert_tower_edt_balance.setText(initCost);

        // Builds the type list and, when type is already set, selects that position.
        setSpinnerType();

        // Fills the city list from the server when online, or from the cache otherwise.
        sendOrGetDataFromServer("getcities");

        expense_spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Maps the selected position to the type code; for example, position 2 gives "2".
                // Position 0 is the placeholder: it leaves type unchanged, and setSpinnerType
                // makes it unselectable.
                switch (position)
                {
                    case 1:
                        type="1";
                        break;
                    case 2:
                        type="2";
                        break;
                    case 3:
                        type="3";
                        break;
                    case 4:
                        type="4";
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Turns the chosen name back into its index in arrayListCity. The adapter filters by typed
        // text, so position refers to the filtered list, not the full one. For example, after
        // typing a prefix, position 0 may be the name at index 5, giving city "5". A name not
        // found leaves city unchanged.
        expense_spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                String result = (String) parent.getItemAtPosition(position);
                for (int i=0;i<arrayListCity.size();i++)
                {
                    if(arrayListCity.get(i).equals(result))
                    {
                        city=""+i;
                        break;
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Taps in the autocomplete drop-down are reported as item clicks rather than selections,
        // so the same name-to-index lookup is repeated here.
        expense_spinner_city.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                String result = (String) parent.getItemAtPosition(position);
                for (int i=0;i<arrayListCity.size();i++)
                {
                    if(arrayListCity.get(i).equals(result))
                    {
                        city=""+i;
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
                // Reads the edited text back from the views before validating; type and city come
                // from the listeners instead.
                title=dialog_insert_tower_edt_title.getText().toString();
                UserName=dialog_insert_tower_edt_Shaba_Name.getText().toString();
                Family=dialog_insert_tower_Shaba_Family.getText().toString();
                address=dialog_insert_tower_edt_address.getText().toString();
                shabaNumber=dialog_insert_tower_edt_shaba.getText().toString();

                initCost=dialog_insert_tower_edt_balance.getText().toString();
                // Strips both ASCII commas and the Arabic thousands separator, then passes the
                // result through ChangeArabicNumber, so "1,250,000" becomes "1250000". An empty
                // field is sent as "0".
                initCost=EditText_DigitSeperator.ChangeArabicNumber(initCost.replace(",","").replace("٬",""));
                if(initCost.equals("")|| initCost.equals(null))
                    initCost="0";

                // Checks run in order and only the first failure is reported: title, then city,
                // then type (empty or the placeholder "0"), then account number.
                if (title.equals(""))
                    showSnackbar(getString(R.string.msg_tower_title_not_valid), dialog_insert_tower_edt_title);

                else if (city.equals(""))
                {
                    showSnackbar(getString(R.string.msg_city_title_not_valid), null);
                    expense_spinner_city.requestFocus();
                }

                else if (type.equals("")|| type.equals("0"))
                {
                    showSnackbar(getString(R.string.msg_type_not_valid), null);
                    expense_spinner_type.requestFocus();
                }
                else if (dialog_insert_tower_edt_shaba.getText().toString().length() > 0 && dialog_insert_tower_edt_shaba.getText().toString().length() < 24)
                    Snackbar.make(view, getResources().getString(R.string.tower_error_shaba), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                else
                    sendOrGetDataFromServer("editTower");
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
     * Shows msg on the dialog's root view and, when a field is given, moves focus to it; callers
     * pass null when they focus a spinner themselves.
     */
    private void showSnackbar(String msg, EditText field)
    {
        Snackbar.make(rootview, msg, Snackbar.LENGTH_LONG)
                .setAction("هشدار", null).show();
        if(field!=null)
            field.requestFocus();
    }

    /**
     * Dispatches on where: "editTower" submits the form and "getcities" loads the city list; any
     * other value does nothing. With no network, editing only opens the host activity's menu
     * dialog.
     */
    private void sendOrGetDataFromServer(String where)
    {
        if (where.equals("editTower"))
        {
            if (!Utiles.isNetworkConnected())
                ((ActUserSuiteList) getActivity()).showMenuDialog();
            else
            {
                // The city id comes from the typed text via the Realm-backed cache, not from the
                // city field. A result of "0" means the name was not found, so nothing is sent and
                // the user is told the city is not in the list.
                String cityID=String.valueOf(helperCache.getCityID_byName(expense_spinner_city.getText().toString()));
                if(!cityID.equals("0"))
                    editTower(cityID);
                else
                    Snackbar.make(rootview, getString(R.string.city_not_in_list), Snackbar.LENGTH_LONG)
                            .setAction("تشکر", null).show();
            }
        }
        if (where.equals("getcities"))
        {
            if (!Utiles.isNetworkConnected())
            {
                // Offline, the list stored by an earlier getcities is used; if the cache is empty,
                // the host's menu dialog is shown instead.
                arrayListCity = helperCache.getCities();
                if(arrayListCity.size()>0)
                    setSpinnerCity(arrayListCity);
                else
                    ((ActUserSuiteList) getActivity()).showMenuDialog();
            }
            else
                getcities();
        }
    }

    /**
     * Sends the edit with the values read on send and the resolved city id; the trailing arguments
     * are sent as empty strings and zeros. Every response path dismisses the host's loading
     * dialog.
     */
    private void editTower(String cityID)
    {
        ((ActUserSuiteList) getActivity()).loadingDialog.show();

        String TowerId=towerId;
        String TowerName=title;
        String TowerType=type;
        String TowerAddress=address;
        String TowerCityID=cityID;
        String TowerShAccount=shabaNumber;
        String Towerinitcost=initCost;

        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = api.editTowermanager(TowerId,TowerName,TowerType,TowerAddress,TowerCityID,TowerShAccount,Towerinitcost,UserName,Family,"","",0,0,0,"","");

        call.enqueue(new Callback<RetroMobileNummber>()
        {
            @Override
            public void onResponse(@NonNull Call<RetroMobileNummber> call, @NonNull Response<RetroMobileNummber> response)
            {
                if (response.isSuccessful())
                {
                    RetroMobileNummber getemployeeslist = response.body();

                    if (getemployeeslist != null)
                    {
                        status = getemployeeslist.getStatus();
                        message = getemployeeslist.getMessage();

                        Utiles.Log("dataStatus ||| " + status + "||| message data" + message);

                        // On status 1, closes the loading dialog and this dialog, then has the
                        // host rebuild its views before showing the server message.
                        if (status == 1)
                        {
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            dismiss();
                            ((ActUserSuiteList) getActivity()).initViews();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("تشکر", null).show();
                        }

                        else if (status == 200)
                        {
                            // Request a new access token
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            // On status 200, requests a new auth token from the stored user info;
                            // the edit itself is not resent.
                            Global.requestAuthToken(Global.getUserInfo());
                        }

                        else
                        {
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            // Any other status shows the server's message as a warning.
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    }
                    else
                    {
                        // A successful HTTP response with no body gets the same generic send-error
                        // message as a failed call.
                        Log.e("CyviZa","ProblemAtEndPoint");
                        ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                }
                else
                {
                    // A non-2xx HTTP code shows the same generic send-error message.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetroMobileNummber> call, @NonNull Throwable t)
            {
                // Covers network or conversion failures, with the same message as the other error
                // paths.
                Utiles.Log("onFailure ||| " + t);
                ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Loads all cities, upserts them into Realm and then rebuilds the autocomplete from
     * HelperCache, so the list shown is whatever the cache holds after the write.
     */
    private void getcities()
    {
        ((ActUserSuiteList) getActivity()).loadingDialog.show();

        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetcities> call = api.getCities();

        call.enqueue(new Callback<RetroGetcities>()
        {
            @Override
            public void onResponse(@NonNull Call<RetroGetcities> call, @NonNull Response<RetroGetcities> response)
            {
                if (response.isSuccessful())
                {
                    RetroGetcities getcities = response.body();

                    if (getcities != null)
                    {
                        // Resets the shared response state before reading this response.
                        retroGetcitiesDatas.clear();
                        status = 0;
                        message = "";
                        status = getcities.getStatus();
                        message = getcities.getMessage();

                        if (status == 1)
                        {
                            // The response list replaces retroGetcitiesDatas; an empty list only
                            // shows a no-data message and leaves the city field's adapter as it
                            // was.
                            retroGetcitiesDatas = getcities.getRetroGetcitiesData();

                            if (retroGetcitiesDatas.size() > 0)
                            {
                                // Writes all cities in one transaction. copyToRealmOrUpdate
                                // updates rows whose primary key already exists instead of adding
                                // duplicates, and the instance is closed right after the commit.
                                mRealm = Realm.getInstance(Global.realm);
                                mRealm.beginTransaction();

                                for (int i = 0; i < retroGetcitiesDatas.size(); i++)
                                {
                                    RealmCities realmCity = new RealmCities();
                                    // Ids arrive as strings and are converted with
                                    // Utiles.parseNumber before storage.
                                    realmCity.setId(Utiles.parseNumber(retroGetcitiesDatas.get(i).getId()));
                                    realmCity.setName(retroGetcitiesDatas.get(i).getName());
                                    realmCities.add(realmCity);
                                }
                                mRealm.copyToRealmOrUpdate(realmCities);
                                mRealm.commitTransaction();
                                mRealm.close();

                                // Reads the names back through HelperCache, so the adapter matches
                                // what getCityID_byName later searches.
                                arrayListCity = helperCache.getCities();
                                setSpinnerCity(arrayListCity);
                            }
                            else
                                Snackbar.make(rootview, "داده ای موجود نیست!", Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                            // Dismissing the loading dialog is wrapped so that an exception there
                            // is only logged.
                            try
                            {
                                ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            }
                            catch (Exception e)
                            {
                                Log.e("CyviZa",e.getMessage());
                            }
                        }
                        else
                        {
                            ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    }
                    else
                    {
                        Log.e("CyviZa","ProblemAtEndPoint");
                        ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                }
                else
                {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetroGetcities> call, @NonNull Throwable t)
            {
                Utiles.Log("onFailure ||| " + t);
                ((ActUserSuiteList) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Fills the type spinner with a placeholder at position 0 followed by four types, whose
     * positions 1 to 4 are the codes sent as type.
     */
    private void setSpinnerType()
    {
        arrayListtype.add("نوع ساختمان");
        arrayListtype.add("مسکونی");
        arrayListtype.add("تجاری");
        arrayListtype.add("اداری");
        arrayListtype.add("سایر");
        if (!arrayListtype.isEmpty())
        {
            ArrayAdapter<String> adapter_manager = new ArrayAdapter<String>(getActivity(), R.layout.view_spinner, arrayListtype)
            {
                @Override
                public View getDropDownView(int position, View convertView,
                                            ViewGroup parent)
                {
                    // The placeholder row becomes a zero-height, gone TextView, so it never
                    // appears in the drop-down. super receives a null convertView so that this
                    // hidden view is never recycled into a real row.
                    View mView;

                    // Hide the placeholder entry in the drop-down list
                    if (position == 0)
                    {
                        TextView tv = new TextView(getContext());
                        tv.setHeight(0);
                        tv.setVisibility(View.GONE);
                        mView = tv;
                    }
                    else
                        mView = super.getDropDownView(position, null, parent);

                    return mView;
                }

                // Disables position 0 so the placeholder cannot be picked.
                @Override
                public boolean isEnabled(int position)
                {
                    return position != 0;
                }
            };
            expense_spinner_type.setAdapter(adapter_manager);
        }

        // Restores the saved type as a position; for example, "3" selects the third real entry.
        if (type != null && !type.equals(""))
            expense_spinner_type.setSelection(Integer.valueOf(type));
    }

    /**
     * Attaches the names to the autocomplete only when the list is non-empty; an exception while
     * building the adapter is logged and the field keeps its previous adapter.
     */
    private void setSpinnerCity(ArrayList<String> arrayListCity)
    {
        if (!arrayListCity.isEmpty())
        {
            try
            {
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, arrayListCity);
                expense_spinner_city.setAdapter(adapter);
            }
            catch (Exception e)
            {
                Log.e("CyviZa",e.getMessage());
            }
        }
    }

}
