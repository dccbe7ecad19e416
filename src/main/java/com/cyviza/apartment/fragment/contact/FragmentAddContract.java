/*
 * Collects a unit count, fetches the per-unit price, and builds an invoice before handing off to
 * ActPayment. onViewCreated reads suiteCnt, ContractType and contractExtended from the host
 * activity, then calls getSuiteAmount. When the price arrives, fillTexts sets the description
 * texts and the unit field, and for extensions it opens the invoice straight away. initResult
 * computes the dates and the total, and hides the input section so that only the result and the
 * send button remain. getDate turns each date into the Jalali "year/month/day" text that every
 * date label uses.
 */
package com.cyviza.apartment.fragment.contact;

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
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Lets the user enter a unit count, fetches the per-unit amount and shows an invoice with start
 * date, expiry date and total before opening ActPayment. The host activity must be ActUserContracts,
 * because every access to it goes through a cast.
 */
public class FragmentAddContract extends Fragment {
    private View rootview;
    /**
     * Last computed total, equal to the unit count times SuiteAmount, before any discount.
     */
    int calc = 0;
    int ContractType=0;
    /**
     * Per-unit price from the server; it stays 0 until getSuiteAmount succeeds, so an earlier
     * invoice would total 0.
     */
    int SuiteAmount = 0;
    /**
     * Values above 0 mark an extension, which changes the start date, the discount and the payType
     * sent to ActPayment.
     */
    int contractExtende = 0;
    /**
     * Unit count known to the host activity; it prefills the unit field in fillTexts and is the
     * minimum allowed for trial contracts.
     */
    int suitcnt;
    private LinearLayout dialog_contract_view, ll_result;
    private Button dialog_insert_contract_btn_close;
    private AppCompatButton dialog_insert_contract_btn_view_invoice;
    private AppCompatButton dialog_insert_contract_btn_send;
    private EditText dialog_insert_contract_vahed;
    private TextView dialog_insert_startdate, dialog_insert_expiredate, dialog_insert_vahed_count, dialog_insert_vahed_amount;
    String day;
    String month;
    String year;
    private LinearLayout ll_des;
    TextView txtDes,txtDes2,txtDes3,txtDes4;
    private String userMobile;
    private String message;
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the process-wide default font that Calligraphy applies to inflated views.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_add_contract, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootview = view;
        // Read before any view work, because fillTexts and the click checks depend on it.
        suitcnt=((ActUserContracts) getActivity()).suiteCnt;
        // get elements
        dialog_insert_contract_btn_send = (AppCompatButton) view.findViewById(R.id.dialog_insert_contract_btn_send);
        dialog_insert_contract_btn_view_invoice = (AppCompatButton) view.findViewById(R.id.dialog_insert_contract_view_invoice);
        dialog_insert_contract_btn_close = (Button) view.findViewById(R.id.dialog_insert_contract_btn_close);
        dialog_insert_contract_vahed = (EditText) view.findViewById(R.id.dialog_insert_contract_vahed);

        dialog_insert_startdate = (TextView) view.findViewById(R.id.dialog_contract_txt_start_date);
        dialog_insert_expiredate = (TextView) view.findViewById(R.id.dialog_contract_txt_expire_date);
        dialog_insert_vahed_count = (TextView) view.findViewById(R.id.dialog_contract_txt_vahed_count);
        dialog_insert_vahed_amount = (TextView) view.findViewById(R.id.dialog_contract_txt_vahed_amount);
        dialog_contract_view =(LinearLayout)view.findViewById(R.id.dialog_insert_contract_scroll_body);
        ll_result =(LinearLayout)view.findViewById(R.id.dialog_contract_ll_contract_result);
        ll_des =(LinearLayout)view.findViewById(R.id.ll_des);
        txtDes=(TextView)view.findViewById(R.id.txtDes);
        txtDes2=(TextView)view.findViewById(R.id.txtDes2);
        txtDes3=(TextView)view.findViewById(R.id.txtDes3);
        txtDes4=(TextView)view.findViewById(R.id.txtDes4);
        ContractType=((ActUserContracts) getActivity()).ContractType;
        contractExtende=((ActUserContracts) getActivity()).contractExtended;
        // Asynchronous; the views found above must already be assigned, because the callback fills
        // them in.
        getSuiteAmount();

        dialog_insert_contract_btn_view_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // An empty field would make Integer.valueOf throw below, so it is caught here
                // first.
                if (dialog_insert_contract_vahed.getText().toString().length() == 0){
                    showSnackbar("تعداد واحد درخواستی را وارد نمایید", dialog_insert_contract_vahed);
                }
                else {
                    // Only for trial contracts (-1) with a known unit count: entering fewer units
                    // than suitcnt shows a warning instead of the invoice. Non-numeric text throws
                    // NumberFormatException here.
                    if (ContractType==-1&&suitcnt>0&& Integer.valueOf(dialog_insert_contract_vahed.getText().toString())<suitcnt){
                        showSnackbar("تعداد واحد درخواستی از تعداد واحد وارد شده بیشتر می باشد", dialog_insert_contract_vahed);
                    }
                    else
                    {
                        initResult();
                    }

                }

            }
        });

        dialog_insert_contract_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(getActivity(), ActPayment.class);
                // Shadows the field and holds only the payType code: 2 for a new contract, 3 for
                // an extension.
                int ContractType=2;
                if (contractExtende>0) ContractType=3;
                // Passes the raw field text; initResult has already parsed it, so it is numeric by
                // the time this button is visible.
                intent.putExtra("Unitcnt", dialog_insert_contract_vahed.getText().toString());
                intent.putExtra("payType", ContractType );
                intent.putExtra("TowerID", ((ActUserContracts) getActivity()).towerID);
                intent.putExtra("UserMobile", ((ActUserContracts) getActivity()).UserMobile);
                startActivity(intent);
            }
        });

        dialog_insert_contract_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    private void showSnackbar(String message, EditText editText) {
        Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        if (editText != null) {
            editText.requestFocus();
        }
    }

    private void getSuiteAmount() {

        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetCreateContract> retroMobileNummberCall = retroBaseApi.getSuiteAmount();
        Callback<RetroGetCreateContract> retroMobileNummberCallback = new Callback<RetroGetCreateContract>() {
            @Override
            public void onResponse(Call<RetroGetCreateContract> call, Response<RetroGetCreateContract> response) {
                // Drops the response if the fragment has been detached, since the code below uses
                // views, getActivity() and string resources.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetCreateContract apiResponse = response.body();
                    // Must be set before fillTexts, whose description embeds this amount.
                    SuiteAmount = apiResponse.getSuitAmount();

                    fillTexts();

                    // For extensions the unit count is prefilled when known, so the invoice opens
                    // as soon as the amount is known, without the view-invoice button.
                    if ((contractExtende>0 ||((ActUserContracts) getActivity()).extended) && dialog_insert_contract_vahed.length()>0)
                        initResult();
                }
            }

            @Override
            public void onFailure(Call<RetroGetCreateContract> call, Throwable t) {
                // On failure nothing else happens, so SuiteAmount stays 0 and the description
                // texts are never filled.
                Utiles.Log("onFailure ||| " + t);
            }
        };
        retroMobileNummberCall.enqueue(retroMobileNummberCallback);
    }

    private void fillTexts() {
        // Covers trial contracts and extensions. It shows the four fixed descriptions and prefills
        // the unit field from suitcnt, leaving it empty when suitcnt is 0.
        if (ContractType==-1||contractExtende>0 ||((ActUserContracts) getActivity()).extended)
        {
            txtDes.setText(R.string.contract_Trial_description);
            txtDes2.setText(R.string.contract_Trial_description2);
            txtDes3.setText(R.string.contract_Trial_description3);
            txtDes4.setText(Html.fromHtml(String.format(getString(R.string.contract_Trial_description4), String.valueOf(SuiteAmount))));
            dialog_insert_contract_vahed.setText(suitcnt>0?String.valueOf(suitcnt):"");
            // Extensions keep the prefilled unit count locked; trial contracts can still edit it.
            if (ContractType!=-1) dialog_insert_contract_vahed.setEnabled(false);
        }
        else
        {
            // Ordinary contract that is not an extension: it reports the tower's current expiry
            // and hides the other three description lines.
            if (ContractType==1&&contractExtende<1) {
                dialog_insert_contract_vahed.setEnabled(true);
                String towerStartDate = ((ActUserContracts) getActivity()).towerStartDate;
                final String towerExp = ((ActUserContracts) getActivity()).towerExpireDate;

                DateFormat formatter;
                Date date = new Date();
                formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    // If parsing fails, date keeps its initial current time, so the message shows
                    // today's date.
                    date = formatter.parse(towerExp);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                txtDes.setText("ساختمان شما تا تاریخ " + getDate(date) + " دارای اشتراک میباشد اگر قصد اضافه کردن واحد را دارید تعداد واحد درخواستی خود را وارد نمایید!");
                txtDes2.setVisibility(View.GONE);
                txtDes3.setVisibility(View.GONE);
                txtDes4.setVisibility(View.GONE);
            }
        }

    }


    private void initResult() {

        // The invoice runs for one year. It starts today by default, or at the tower's current
        // expiry for extensions.
        String towerStartDate = ((ActUserContracts) getActivity()).towerStartDate;
        final String towerExp = ((ActUserContracts) getActivity()).towerExpireDate;

        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, 1);

        Date now = calendar.getTime();
        Date NextYear = calendar1.getTime();
        // Both values are reset to the current time before parsing, so a ParseException shows
        // today as both start and expiry. Otherwise, an expiry of 2024-03-01 gives a range from
        // 2024-03-01 to 2025-03-01.
        if ((ContractType!=-1 && contractExtende>0)||((ActUserContracts) getActivity()).extended){
            DateFormat formatter;
            now = new Date();
            NextYear = new Date();
            formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            try {
                now = formatter.parse(towerExp);
                calendar1.setTime(now);
                calendar1.add(Calendar.YEAR, 1);
                NextYear = calendar1.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        dialog_insert_startdate.setText(getDate((now)));
        dialog_insert_expiredate.setText(getDate(NextYear));
        dialog_insert_vahed_count.setText(dialog_insert_contract_vahed.getText().toString());

        // For example, 4 units at 50000 give calc 200000. For an extension with discountAmount
        // 20000 the label shows 180000 with digit grouping and the rial suffix.
        calc = Integer.valueOf(dialog_insert_contract_vahed.getText().toString()) * SuiteAmount;
        dialog_insert_vahed_amount.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf((contractExtende>0 ||((ActUserContracts) getActivity()).extended)?calc-((ActUserContracts) getActivity()).discountAmount: calc)) + " " + getString(R.string.rial));
        // Switches the screen from input to result; nothing in this fragment shows the input views
        // again.
        dialog_insert_contract_btn_send.setVisibility(View.VISIBLE);
        ll_result.setVisibility(View.VISIBLE);
        dialog_insert_contract_vahed.setVisibility(View.GONE);
        ll_des.setVisibility(View.GONE);
        dialog_contract_view.setVisibility(View.GONE);
        dialog_insert_contract_btn_view_invoice.setVisibility(View.GONE);

    }


    /**
     * Converts through Calendar fields into JalaliCalendar and also overwrites the year, month and
     * day fields. The month is shifted by one for display, so a result of year 1402, month index 0
     * and date 5 prints "1402/1/5".
     */
    public String getDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        JalaliCalendar.YearMonthDate yearMonthDate = new JalaliCalendar.YearMonthDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));

        yearMonthDate = JalaliCalendar.gregorianToJalali(yearMonthDate);
        year = "" + yearMonthDate.getYear();
        month = "" + (yearMonthDate.getMonth() + 1);
        day = "" + yearMonthDate.getDate();

        return (year + "/" + month + "/" + day);
    }




}
