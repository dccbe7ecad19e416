/*
 * Collects a name, a city and a unit count and sends them to the server. onCreateView binds the
 * fields, prefills them from the host ActMain, attaches listeners and asks for the city list
 * through runAction("getcities"). validateAndSubmit checks the inputs, stores the name, tower id
 * and city id on the fragment, and then calls runAction("setName"), which sends them with
 * setNameV4. The activity's backCount decides whether the city is shown and required and which
 * type code is sent. runAction needs a logged-in user; otherwise it only shows the role dialog.
 */
package app.ui;

import android.os.Bundle;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;
import java.util.Calendar;

import app.gms.holder.MultiTypeHolder;
import app.persian.AppFontHelper;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Utiles.KeyboardUtil;
import listener.ItemClickListener;
import listener.TouchListener;
import com.google.android.material.snackbar.Snackbar;
import retrofit2.Call;
import util.AppUtils;

public class VerifyUnitFragment extends Fragment {
    public View rootView;
    public String replyMessage;
    public Button nextButton;
    public EditText nameEdit, unitQtyEdit;
    public AppCompatAutoCompleteTextView cityEdit;

    public final Calendar calendar;
    public String towerId;
    public ArrayList cities;
    public final MultiTypeHolder cityHelper;
    /**
     * cityId stays "0" until validateAndSubmit looks it up from the typed city.
     */
    public String name, cityId = "0";
    public int cityIndex = 0;
    public ArrayList cityNames;
    public final ArrayList spinnerItems;
    public io.realm.Realm realm;
    public RelativeLayout cityLayout;
    public int unitCount;

    public VerifyUnitFragment() {
        Calendar now = Calendar.getInstance();
        this.calendar = now;
        this.cities = new ArrayList<>();
        MultiTypeHolder holder = new MultiTypeHolder(19);
        this.cityHelper = holder;
        this.cityNames = new ArrayList<>();
        ArrayList items = new ArrayList();
        this.spinnerItems = items;
    }

    /**
     * Each failed check shows a long snackbar whose action has no click handler, then returns
     * without sending anything.
     */
    public static void validateAndSubmit(VerifyUnitFragment fragment) {
        if (fragment.nameEdit.getText().toString().equals("")) {
            Snackbar bar = Snackbar.make(fragment.rootView, fragment.getContext().getString(R.string.dialog_no_name), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
            return;
        }
        // A city is required only when backCount is 1, the same condition under which onCreateView
        // shows the city row.
        if (fragment.cityEdit.getText().toString().equals("") && ((ActMain) fragment.getActivity()).backCount == 1) {
            Snackbar bar = Snackbar.make(fragment.rootView, fragment.getContext().getString(R.string.dialog_no_city), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
            return;
        }
        fragment.name = fragment.nameEdit.getText().toString();
        // The tower id comes from the activity's searchText, not from a field on this screen.
        fragment.towerId = ((ActMain) fragment.getActivity()).searchText;
        String cityName = fragment.cityEdit.getText().toString();
        // The value sent as the city is whatever getAccountIdByName returns for the typed city text, as a
        // string.
        fragment.cityId = String.valueOf(fragment.cityHelper.getAccountIdByName(cityName));
        fragment.runAction("setName");
    }

    /**
     * Only "getcities" and "setName" are handled; any other action string does nothing.
     */
    public final void runAction(String action) {
        if (!AppUtils.isLoggedIn()) {
            ActMain act = (ActMain) this.getActivity();
            act.showRoleDialog();
        } else {
            if (action.equals("getcities")) {
                if (AppUtils.isLoggedIn()) {
                    ApartmentApi apartmentApi = Global.tokenRetrofit.create(ApartmentApi.class);
                    Call cityCall = apartmentApi.getCitys();
                    // The city reply goes to an ApiResponseHandler2 built with 16 and this
                    // fragment.
                    ApiResponseHandler2 cb = new ApiResponseHandler2(16, this);
                    cityCall.enqueue(cb);
                } else {
                    this.cities = this.cityHelper.listNames();
                    if (this.cities.size() > 0) {
                        if (!this.cities.isEmpty()) {
                            Activity activity = this.getActivity();
                            ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, this.cities);

                            this.cityEdit.setAdapter(adapter);
                        }
                    } else {
                        ((ActAddApartmentTab) this.getActivity()).showConfirmDialog();
                    }
                }
            } else if (action.equals("setName")) {
                String update = this.cityId;
                ((ActMain) this.getActivity()).loadingDialog.show();
                ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
                String type;
                // Type "3" is sent when backCount is 1, the case where the city is shown, and "4"
                // otherwise.
                if (((ActMain) this.getActivity()).backCount == 1) {
                    type = "3";
                } else {
                    type = "4";
                }
                // The unit count is sent as the raw text, so it is empty if nothing was typed.
                String value = unitQtyEdit.getText().toString();
                Call setNameCall = api.setNameV4(this.towerId, this.name, type, update, value);
                // The reply goes to a ChargeInfoListener built with 9 and this fragment.
                ChargeInfoListener cb = new ChargeInfoListener(9, this);
                setNameCall.enqueue(cb);
            }
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int themeId = R.style.AppTheme;
        // The theme is set before inflating so that the inflated views pick up AppTheme.
        this.getActivity().setTheme(themeId);
        int layoutId = R.layout.fragment_vertified;

        this.rootView = inflater.inflate(layoutId, container, false);
        int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        this.getActivity().getWindow().setSoftInputMode(softInputMode);
        Activity act = this.getActivity();
        View main = this.rootView.findViewById(R.id.lin_main);

        // layout changes of the window's decor view are reported to the listener
        new KeyboardUtil(act, main);

        cityLayout = this.rootView.findViewById(R.id.fragment_verify_city_spinner_rel);
        nextButton = this.rootView.findViewById(R.id.fragment_vertified_btn_next);
        nameEdit = this.rootView.findViewById(R.id.fragment_vertified_edt_name);
        unitQtyEdit = this.rootView.findViewById(R.id.fragment_vertified_unit_qty);
        cityEdit = this.rootView.findViewById(R.id.expense_spinner_city);
        ((ActMain) this.getActivity()).showLoadingDialog();
        // The name and city fields are prefilled from the activity's userName and title before
        // the listeners are attached.
        this.nameEdit.setText(((ActMain) this.getActivity()).userName);
        this.cityEdit.setText(((ActMain) this.getActivity()).title);

        // The editor action, button click, selection, item click and touch handlers each get this
        // fragment and a code that tells them which case applies.
        this.nameEdit.setOnEditorActionListener(new EditorActionListener(2, this));
        this.nextButton.setOnClickListener(new ScreenClickDispatcher(23, this));
        this.cityEdit.setOnItemSelectedListener(new SuitSpinnerListener(this, 0));
        this.cityEdit.setOnItemSelectedListener(new SuitSpinnerListener(this, 1));

        this.cityEdit.setOnItemClickListener(new ItemClickListener(2, this));

        cityEdit.setOnTouchListener(new TouchListener(2, this));
        // Runs after cityEdit is bound, because the city list ends up as that view's suggestions.
        this.runAction("getcities");
        if (((ActMain) this.getActivity()).backCount == 1) {
            this.cityLayout.setVisibility(View.VISIBLE);
        } else {
            this.cityLayout.setVisibility(View.GONE);
        }
        // Applies the app font to the whole inflated view tree after all views are set up.
        AppFontHelper.applyAppFont(this.rootView);

        return this.rootView;
    }

}
