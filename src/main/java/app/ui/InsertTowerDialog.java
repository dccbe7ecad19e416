/*
 * Builds a fragment form for a building's title, address, type, city, opening balance with its
 * date, and account owner and Sheba number. onCreateView inflates the layout and attaches scroll
 * listeners, and onViewCreated then binds the fields and calls setUp. setUp fills the type spinner
 * and loads city names, either from a local holder when offline or from the server through an
 * asynchronous callback, then installs the click, touch and selection listeners. When the host's
 * update flag is 1, setUp also prefills the fields from values held on the host activity, and
 * onDateSet replaces the stored balance date whenever the picker reports a new one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import app.apartment.callbacks.CallbackDispatcher;
import app.gms.holder.MultiTypeHolder;
import app.persian.PersianCalendar;
import app.persian.ThousandsTextWatcher;
import datepicker.CalendarDate;
import datepicker.DatePickerController;
import callbacks.TaggedCallback;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.Global;
import util.AppUtils;
import util.DateParts;
import datepicker.OnDateSetListener;
import io.realm.Realm;
import listener.ItemClickListener;
import listener.TouchListener;
import text.ChargeTextBuilder;
import ui.DropDownAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class InsertTowerDialog extends Fragment implements OnDateSetListener {
    public final ArrayList placeholders = new ArrayList<>();
    public final ArrayList types = new ArrayList<>();
    /**
     * Source of the city names used when there is no connection; setUp reads them with
     * listNames().
     */
    public final MultiTypeHolder helper = new MultiTypeHolder(19);
    public View rootView;
    public Button convertShabaButton;
    public Button convertIbanButton;
    /**
     * Holds the balance date. setUp reads its year, month and day and formats it, and onDateSet
     * replaces it with a new instance.
     */
    public DateFormatter jalaliDate;
    public AppCompatButton sendButton;
    public Button closeButton;
    public EditText titleEdit;
    public EditText addressEdit;
    public EditText balanceEdit;
    public EditText balanceDateEdit;
    public EditText ownerNameEdit;
    public EditText ownerFamilyEdit;
    public EditText shabaEdit;
    public Spinner typeSpinner;
    public AppCompatAutoCompleteTextView cityEdit;
    public int mode;
    public Realm realm;
    public String pendingText = "";
    public String selectedCityId = "0";
    public String selectedTypeId = "0";
    public int status;
    public ArrayList pendingItems = new ArrayList<>();
    public ArrayList cities = new ArrayList<>();

    /**
     * The host must be ActAddApartmentTab; every getActivity() cast in this dialog depends on it.
     */
    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        rootView = view;
        String phone = ((ActAddApartmentTab) getActivity()).userMobile;

        convertShabaButton = rootView.findViewById(R.id.dialog_insert_tower_btn_convert_shaba);
        convertIbanButton = rootView.findViewById(R.id.dialog_insert_tower_btn_convert_shaba_iban);
        sendButton = rootView.findViewById(R.id.dialog_insert_tower_btn_send);
        closeButton = rootView.findViewById(R.id.dialog_insert_tower_btn_close);

        titleEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_title);
        addressEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_address);
        balanceEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_balance);
        balanceDateEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_balance_date);

        ownerFamilyEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_faminly);
        ownerNameEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_saheb_hesab_name);

        typeSpinner = rootView.findViewById(R.id.expense_spinner_type);
        cityEdit = rootView.findViewById(R.id.expense_spinner_city);
        shabaEdit = rootView.findViewById(R.id.dialog_insert_tower_edt_shaba);

        LinearLayout footer = rootView.findViewById(R.id.dialog_insert_tower_lin_footer);

        LinearLayout lineLayout = rootView.findViewById(R.id.dialog_insert_tower_lin_line);

        titleEdit.requestFocus();
        // Must be created before setUp, which reads this object's date parts and writes its
        // formatted text into the date field.
        jalaliDate = new DateFormatter(0);
        setUp();
    }

    /**
     * Shows the host's loading dialog, then sends the Sheba text as typed to the IBAN enquiry
     * endpoint. The reply goes to a TaggedCallback that carries this fragment, the convert flag
     * and the tag 6.
     */
    public final void verifyShaba(boolean convert) {
        ((ActAddApartmentTab) getActivity()).loadingDialog.show();

        ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
        api.getIbanEnquiry(shabaEdit.getText().toString()).enqueue(new TaggedCallback(this, convert, 6));
    }

    private void setUp() {
        // The date field cannot take focus, so it is changed only through the click listener
        // installed at the end of setUp.
        balanceDateEdit.setFocusable(false);

        Calendar cal = Calendar.getInstance();

        // The picker controller gets today's Gregorian date and the day, month and year held in
        // jalaliDate.
        CalendarDate cal2 = new CalendarDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        DatePickerController Control = new DatePickerController();
        Control.setCalendar(cal2);
        Control.setDate(jalaliDate.year, jalaliDate.month, jalaliDate.day);

        balanceDateEdit.setText(jalaliDate.formatDate());

        cityEdit.setOnTouchListener(new TouchListener(1, this));

        // One listener class serves all five buttons; its tag (0 close, 1 date, 2 and 3 the two
        // convert buttons, 4 send) tells them apart.
        convertShabaButton.setOnClickListener(new ActionClickListener(this, 2));
        convertIbanButton.setOnClickListener(new ActionClickListener(this, 3));

        types.clear();

        // The first entry is a heading label rather than a building type.
        types.add("نوع ساختمان");
        types.add("مسکونی");
        types.add("تجاری");
        types.add("اداری");
        types.add("سایر");

        if (!types.isEmpty()) {
            DropDownAdapter spinnerArrayAdapter = new DropDownAdapter(getActivity(), R.layout.view_spinner, types, 1);
            typeSpinner.setAdapter(spinnerArrayAdapter);
            // Index 1 preselects the first real type instead of the heading at index 0.
            typeSpinner.setSelection(1);
        }

        // When offline, cities come from the local holder; if it has none, the host's confirm
        // dialog is shown and the city field gets no adapter.
        if (!AppUtils.isConnected()) {
            cities = helper.listNames();

            if (cities.size() > 0) {
                if (!cities.isEmpty()) {
                    ArrayAdapter<String> dataAdapter;
                    dataAdapter = new ArrayAdapter<String>
                            (getActivity(), android.R.layout.simple_list_item_1,
                                    cities);
                    // attaching data adapter to the city field
                    cityEdit.setAdapter(dataAdapter);
                }
            } else {
                ((ActAddApartmentTab) getActivity()).showConfirmDialog();
            }
        } else {
            // When online, the city list arrives later through a CallbackDispatcher with tag 12,
            // so the city field has no list until that reply is handled.
            ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
            api.getCitys().enqueue(new CallbackDispatcher(12, this));
        }

        EditText p = balanceEdit;
        // Formats the balance with thousands grouping as the user types.
        balanceEdit.addTextChangedListener(new ThousandsTextWatcher(p));

        // Tags 0 and 1 let the shared listener tell the type spinner from the city field.
        typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        cityEdit.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));
        cityEdit.setOnItemClickListener(new ItemClickListener(1, this));

        // In update mode, each field is prefilled from the matching value held on the host
        // activity.
        if (((ActAddApartmentTab) getActivity()).update == 1) {
            ownerNameEdit.setText(((ActAddApartmentTab) getActivity()).ownerName);
            ownerFamilyEdit.setText(((ActAddApartmentTab) getActivity()).ownerFamily);
            addressEdit.setText(((ActAddApartmentTab) getActivity()).address);
            titleEdit.setText(((ActAddApartmentTab) getActivity()).title);
            shabaEdit.setText(((ActAddApartmentTab) getActivity()).shabaNumber);

            cityEdit.setText(((ActAddApartmentTab) getActivity()).cityName);

            EditText p1 = balanceEdit;
            balanceEdit.addTextChangedListener(new ThousandsTextWatcher(p1));

            balanceEdit.setText(((ActAddApartmentTab) getActivity()).cashAmount);


            Date cashDate = new Date();

            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

            // If parsing throws, the stack trace is printed and cashDate keeps the current time
            // set above, so the field shows today's date.
            try {
                if (((ActAddApartmentTab) getActivity()).cashDate != null && ((ActAddApartmentTab) getActivity()).cashDate.length() >= 0) {
                    cashDate = formatter.parse(((ActAddApartmentTab) getActivity()).cashDate);
                } else {
                    cashDate = formatter.parse("");
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (cashDate != null) {

                TextView p2 = balanceDateEdit;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(cashDate);

                // Built from the Calendar fields of the parsed date, whose month is zero-based,
                // then converted through PersianCalendar.persianToGregorian into ja.
                DateParts gr = new DateParts(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 3);

                DateParts ja = PersianCalendar.persianToGregorian(gr);

                // Year and day go through ChargeTextBuilder with an empty suffix, and the month is
                // written as ja.month + 1. A month value of 0 is therefore shown as 1, giving text
                // of the form year/1/day.
                p2.setText(ChargeTextBuilder.build(ja.year, "", new StringBuilder()) +
                        "/" + (ja.month + 1) + "/" +
                        ChargeTextBuilder.build(ja.day, "", new StringBuilder()));
            }
        }

        // Installed last, after the fields have been filled, with the same tags as the convert
        // buttons above.
        sendButton.setOnClickListener(new ActionClickListener(this, 4));
        closeButton.setOnClickListener(new ActionClickListener(this, 0));
        balanceDateEdit.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void onDateSet(int year, int month, int day) {
        // A new formatter replaces the old one, so later reads of jalaliDate see the date just
        // picked, and the field shows its formatted text.
        jalaliDate = new DateFormatter(0);
        jalaliDate.setDate(year, month, day);
        balanceDateEdit.setText(jalaliDate.formatDate());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's view is returned here and added by the
        // fragment system, not inserted into the container directly.
        rootView = inflater.inflate(R.layout.dialog_insert_tower, container, false);
        // Adjust-resize mode makes the window shrink when the soft keyboard opens, so the form's
        // lower fields stay reachable by scrolling.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ScrollView scrollView = rootView.findViewById(R.id.scview);
        scrollView.setOnFocusChangeListener(new EmptyFocusListener());
        // Scroll changes are passed to ScrollKeyboardHider, which holds a reference to this
        // fragment.
        scrollView.setOnScrollChangeListener(new ScrollKeyboardHider(this));

        return rootView;
    }
}
