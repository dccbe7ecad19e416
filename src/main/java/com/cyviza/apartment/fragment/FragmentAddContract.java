/*
 * Copies the suite count, contract type and extension state from the host ActUserContracts, then
 * asynchronously fetches the per-unit price from the panel server. When the price arrives,
 * fillTexts sets the description texts and may prefill or lock the unit count. For extensions with
 * a prefilled count, initResult then runs immediately. Otherwise the invoice button validates the
 * entered count and calls initResult, which computes the contract period and total price and
 * replaces the input views with the result views. The send button passes the entered count, a pay
 * type, the tower ID and the mobile number to ActPayment.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.AppCompatButton;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetCreateContract;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActUserContracts;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Lets the user enter a unit count, shows a one-year invoice priced per unit, and hands the count
 * to ActPayment. All contract state is read from the host activity, so it must be an
 * ActUserContracts.
 */
public class FragmentAddContract extends Fragment {

    private LinearLayout dialog_contract_view;
    private View rootview;
    private int status;
    private AppCompatButton dialog_insert_contract_btn_send;
    private AppCompatButton dialog_insert_contract_btn_view_invoice;
    private Button dialog_insert_contract_btn_close;
    private EditText dialog_insert_contract_vahed;
    private String userMobile;
    private String message;
    private TextView dialog_insert_startdate;
    private TextView dialog_insert_expiredate;
    private TextView dialog_insert_vahed_count;
    private TextView dialog_insert_vahed_amount;
    /**
     * month, day and year hold the parts of the date most recently converted by getDate, which
     * overwrites them on every call.
     */
    String month;
    String day;
    private LinearLayout ll_result;
    private LinearLayout ll_des;
    TextView txtDes, txtDes2, txtDes3, txtDes4;

    String year;
    /**
     * calc holds the entered unit count multiplied by SuiteAmount, as computed by the last
     * initResult call.
     */
    int calc = 0;
    /**
     * ContractType is copied from the activity; a value of -1 selects the trial texts and the
     * minimum-count check.
     */
    int ContractType = 0;
    int suitcnt;
    /**
     * SuiteAmount stays 0 until the server responds, so an invoice shown before then prices every
     * unit at 0.
     */
    int SuiteAmount = 0;
    /**
     * A value above 0 marks an extension, which selects pay type 3 and subtracts the activity's
     * discount from the total.
     */
    int contractExtende = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDefault replaces the process-wide Calligraphy default font every time this fragment
        // is created.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_contract,
                container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.rootview = view;
        // Each cast requires the host to be ActUserContracts, otherwise a ClassCastException is
        // thrown. The values are copied once here and are not reread later.
        suitcnt = ((ActUserContracts) getActivity()).suiteCnt;
        dialog_insert_contract_btn_send = (AppCompatButton) view.findViewById(R.id.dialog_insert_contract_btn_send);
        dialog_insert_contract_btn_view_invoice = (AppCompatButton) view.findViewById(R.id.dialog_insert_contract_view_invoice);
        dialog_insert_contract_btn_close = (Button) view.findViewById(R.id.dialog_insert_contract_btn_close);
        dialog_insert_contract_vahed = (EditText) view.findViewById(R.id.dialog_insert_contract_vahed);
        dialog_insert_startdate = (TextView) view.findViewById(R.id.dialog_contract_txt_start_date);
        dialog_insert_expiredate = (TextView) view.findViewById(R.id.dialog_contract_txt_expire_date);
        dialog_insert_vahed_count = (TextView) view.findViewById(R.id.dialog_contract_txt_vahed_count);
        dialog_insert_vahed_amount = (TextView) view.findViewById(R.id.dialog_contract_txt_vahed_amount);
        dialog_contract_view = (LinearLayout) view.findViewById(R.id.dialog_insert_contract_scroll_body);
        ll_result = (LinearLayout) view.findViewById(R.id.dialog_contract_ll_contract_result);
        ll_des = (LinearLayout) view.findViewById(R.id.ll_des);
        txtDes = (TextView) view.findViewById(R.id.txtDes);
        txtDes2 = (TextView) view.findViewById(R.id.txtDes2);
        txtDes3 = (TextView) view.findViewById(R.id.txtDes3);
        txtDes4 = (TextView) view.findViewById(R.id.txtDes4);

        ContractType = ((ActUserContracts) getActivity()).ContractType;
        contractExtende = ((ActUserContracts) getActivity()).contractExtended;
        // fetch the per-unit amount from the server
        getSuiteAmount();

        //View contract content
        dialog_insert_contract_btn_view_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is rejected before Integer.valueOf can parse it.
                if (dialog_insert_contract_vahed.getText().toString().length() == 0) {
                    showSnackbar("تعداد واحد درخواستی را وارد نمایید", dialog_insert_contract_vahed);
                } else {
                    // For a trial with a known suite count, a request below that count is
                    // rejected. For example, with suitcnt 10, an input of 8 shows the warning,
                    // while 10 or 12 shows the invoice.
                    if (ContractType == -1 && suitcnt > 0 && Integer.valueOf(dialog_insert_contract_vahed.getText().toString()) < suitcnt) {
                        showSnackbar("تعداد واحد درخواستی از تعداد واحد وارد شده بیشتر می باشد", dialog_insert_contract_vahed);
                    } else {
                        initResult();
                    }
                }
            }
        });

        //Insert Contract click event
        dialog_insert_contract_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActPayment.class);
                // Extensions pay with type 3 and new contracts with type 2. The unit count is
                // passed on as the raw field text.
                int payType = (contractExtende > 0) ? 3 : 2;
                intent.putExtra("Unitcnt", dialog_insert_contract_vahed.getText().toString());
                intent.putExtra("payType", payType);
                intent.putExtra("TowerID", ((ActUserContracts) getActivity()).towerID);
                intent.putExtra("UserMobile", ((ActUserContracts) getActivity()).UserMobile);
                startActivity(intent);
            }
        });

        //closeview
        dialog_insert_contract_btn_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    private void showSnackbar(String message, EditText focus) {
        Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                .setAction("هشدار", null).show();
        // A null focus target is allowed and only shows the snackbar.
        if (focus != null) focus.requestFocus();
    }

    //Fetches the per-unit amount from the server, then fills the texts
    private void getSuiteAmount() {
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetCreateContract> retroMobileNummberCall = retroBaseApi.getSuiteAmount();
        retrofit2.Callback<RetroGetCreateContract> retroMobileNummberCallback = new retrofit2.Callback<RetroGetCreateContract>() {
            @Override
            public void onResponse(Call<RetroGetCreateContract> call, Response<RetroGetCreateContract> response) {
                // The response can arrive after the fragment is detached, when getActivity() would
                // be null; the check stops the callback from touching views or the host.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetCreateContract apiResponse = response.body();
                    SuiteAmount = apiResponse.getSuitAmount();
                    fillTexts();
                    // Extensions with a prefilled unit count skip the invoice button and show the
                    // result as soon as the price is known.
                    if ((contractExtende > 0 || ((ActUserContracts) getActivity()).extended) && dialog_insert_contract_vahed.length() > 0) {
                        initResult();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetroGetCreateContract> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
            }
        };
        retroMobileNummberCall.enqueue(retroMobileNummberCallback);
    }

    private void fillTexts() {
        //show Trial textviews
        if (ContractType == -1 || contractExtende > 0 || ((ActUserContracts) getActivity()).extended) {
            txtDes.setText(R.string.contract_Trial_description);
            txtDes2.setText(R.string.contract_Trial_description2);
            txtDes3.setText(R.string.contract_Trial_description3);
            // The fetched unit price is inserted into the HTML-formatted fourth description.
            txtDes4.setText(Html.fromHtml(String.format(getString(R.string.contract_Trial_description4), String.valueOf(SuiteAmount))));
            dialog_insert_contract_vahed.setText((suitcnt > 0) ? String.valueOf(suitcnt) : "");

            // For a non-trial contract the prefilled count is locked, so an extension cannot
            // change the number of units.
            if (ContractType != -1) {
                dialog_insert_contract_vahed.setEnabled(false);
            }
        } else if (ContractType == 1 && contractExtende < 1) {
            dialog_insert_contract_vahed.setEnabled(true);
            String towerStartDate = ((ActUserContracts) getActivity()).towerStartDate;
            String towerExp = ((ActUserContracts) getActivity()).towerExpireDate;
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = new Date();
            try {
                // If towerExp does not parse, date keeps the current time, so the message shows
                // today's date.
                date = formatter.parse(towerExp);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            txtDes.setText("ساختمان شما تا تاریخ " + getDate(date) + " دارای اشتراک میباشد اگر قصد اضافه کردن واحد را دارید تعداد واحد درخواستی خود را وارد نمایید!");
        }
    }

    /**
     * Without an extension, the period runs from now to one year later. For an extension, it
     * starts at the tower's expiry and ends one year after that. The total is the count multiplied
     * by SuiteAmount, minus discountAmount for extensions. For example, 5 units at 100000 give
     * 500000, and with a discount of 50000 the amount shown is 450000, digit-separated and
     * followed by the rial label.
     */
    private void initResult() {
        String towerStartDate = ((ActUserContracts) getActivity()).towerStartDate;
        String towerExp = ((ActUserContracts) getActivity()).towerExpireDate;
        Calendar now = Calendar.getInstance();
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);

        Date st = now.getTime();
        Date ttt = next.getTime();
        if ((ContractType > 0 && contractExtende > 0) || ((ActUserContracts) getActivity()).extended) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            // If towerExp fails to parse, st and ttt both remain the current moment, so the start
            // and expiry dates are the same day.
            st = new Date();
            ttt = new Date();
            try {
                st = formatter.parse(towerExp);
                next.setTime(st);

                next.add(Calendar.YEAR, 1);
                ttt = next.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        dialog_insert_startdate.setText(getDate(st));
        dialog_insert_expiredate.setText(getDate(ttt));
        dialog_insert_vahed_count.setText(dialog_insert_contract_vahed.getText().toString());
        calc = Integer.valueOf(dialog_insert_contract_vahed.getText().toString()) * SuiteAmount;
        dialog_insert_vahed_amount.setText(new StringBuilder().append(EditText_DigitSeperator.GetMoneyFormat(String.valueOf((contractExtende > 0 || ((ActUserContracts) getActivity()).extended) ? calc - ((ActUserContracts) getActivity()).discountAmount
                : calc))).append(" ").append(getString(R.string.rial)).toString());

        // The send button appears only once an invoice exists. The input, the descriptions and the
        // invoice button are hidden at the same time, and nothing in this fragment shows them
        // again.
        dialog_insert_contract_btn_send.setVisibility(View.VISIBLE);

        ll_result.setVisibility(View.VISIBLE);
        dialog_insert_contract_vahed.setVisibility(View.GONE);
        ll_des.setVisibility(View.GONE);
        dialog_contract_view.setVisibility(View.GONE);
        dialog_insert_contract_btn_view_invoice.setVisibility(View.GONE);
    }


    /**
     * Passes the Gregorian year, the zero-based month and the day to JalaliCalendar, and adds 1 to
     * the converted month for display. The result is formatted as year/month/day without zero
     * padding, so the first Jalali month prints as "1". As a side effect, the year, month and day
     * fields are overwritten.
     */
    public String getDate(Date dt) {
        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        JalaliCalendar.YearMonthDate date = new JalaliCalendar.YearMonthDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        date = JalaliCalendar.gregorianToJalali(date);
        this.year = date.getYear() + "";
        int month = date.getMonth() + 1;
        this.month = month + "";
        this.day = date.getDate() + "";
        return this.year + "/" + this.month + "/" + this.day;
    }


}
