/*
 * Looks up a bill from the two identifiers the user types, shows its type, icon and amount, and
 * then lets the user open ActPayment with those details. The Show button sends the identifiers to
 * the server through getBillInfo, and the asynchronous callback fills the type and amount views
 * and turns the Pay button on only when the reply has status 1. The Pay button is off at start,
 * whenever either identifier is edited and while a lookup is running. The host activity must be
 * ActDashboard, because its loadingDialog covers each lookup.
 */
package com.cyviza.apartment.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetBillInfo;
import com.cyviza.apartment.Api.RetroPaymentInfo;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.activity.ActPayment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up a bill by its two identifiers. Once the server confirms the bill, the details are
 * handed to ActPayment.
 */
public class FragmentBillPayment extends Fragment {

    private Context context;
    private View rootview;
    /**
     * ButterKnife.bind in onCreateView assigns these fields from the inflated layout, so they are
     * null before that call.
     */
    @BindView(R.id.edit_BillPay_ID)
    AppCompatEditText fragmenteditID;
    @BindView(R.id.edit_BillPay_Pay)
    AppCompatEditText fragmenteditPay;
    @BindView(R.id.txt_Amount)
    TextView fragmenteditPrice;
    @BindView(R.id.txt_Bill_Type)
    TextView fragmenteditType;
    /**
     * Pay button. It is enabled only by a status-1 lookup and is disabled again by any identifier
     * edit or any new lookup.
     */
    @BindView(R.id.dialog_add_btn_add)
    AppCompatButton fragmentBillBtn;
    @BindView(R.id.image_Payment_Type)
    ImageView image_Payment;
    /**
     * Show button, which starts the lookup.
     */
    @BindView(R.id.Btn_Show_Payment)
    AppCompatButton fragmentBillBtn_Show_Pay;
    @BindView(R.id.dialog_pay_close)
    AppCompatButton fragmentBillBtn_Close_Pay;

    /**
     * Copied from the latest response that had a body, whatever its status.
     */
    private int status;
    private String message;
    /**
     * Bill details from the latest status-1 response.
     */
    RetroGetBillInfo retroGetBillInfo;


    public FragmentBillPayment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_billpayment, container, false);
        // Must run before any line below that touches a bound field, or those lines would throw a
        // NullPointerException.
        ButterKnife.bind(this, rootview);
        init();
        // Alpha 0.5 gives the disabled look, and the success branch restores 1.0.
        fragmentBillBtn.setEnabled(false);
        fragmentBillBtn.setAlpha(0.5f);
        // Editing either identifier disables Pay again until a new lookup confirms the bill.
        TextWatcher identifierEdited = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher sits only on the two edit fields, so the type and amount views set
                // by the success branch never disable Pay.
                fragmentBillBtn.setEnabled(false);
                fragmentBillBtn.setAlpha(0.5f);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // One stateless watcher instance is shared by both fields.
        fragmenteditID.addTextChangedListener(identifierEdited);
        fragmenteditPay.addTextChangedListener(identifierEdited);
        fragmentBillBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both identifiers are checked again. Pay is enabled only while they are the ones
                // of the last successful lookup, so the type and amount extras belong to them.
                if (fragmenteditID.getText().toString().length() != 0 &&
                        fragmenteditPay.getText().toString().length() != 0) {

                    Intent i = new Intent(getActivity(), ActPayment.class);
                    // The type and amount come from the on-screen text views, so they are the
                    // strings shown by the last successful lookup.
                    i.putExtra("payType", 1);
                    i.putExtra("BillID", fragmenteditID.getText().toString());
                    i.putExtra("PayID", fragmenteditPay.getText().toString());
                    i.putExtra("BillType", fragmenteditType.getText().toString());
                    i.putExtra("BillAmount", fragmenteditPrice.getText().toString());
                    startActivity(i);

                } else {
                    Snackbar.make(rootview, "شناسه قبض یا شناسه پرداخت وارد نشده است", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }
        });
        fragmentBillBtn_Close_Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        fragmentBillBtn_Show_Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, ID "123" with an empty payment field shows the warning and sends no
                // request.
                if (!fragmenteditID.getText().toString().isEmpty() && !fragmenteditPay.getText().toString().isEmpty()) {
                    getBillInfo();
                } else {
                    Snackbar.make(rootview, "شماره قبض یا شماره پرداخت وارد نشده است!", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }
        });
        return rootview;

    }

    /**
     * Picks an icon by exact match against the bill type text, including its leading space. There
     * is no default case, so a type that matches no case leaves whatever image was shown before.
     */
    private void setBillTypeImage(String txt) {

        switch (txt) {
            case " قبض گاز":
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_gas));
                break;
            case " قبض آب":
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_aab));
                break;
            case " قبض برق":
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_bargh));
                break;
            case " قبض تلفن ثابت":
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case " قبض تلفن همراه":
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_hamrah));
                break;
            case " قبض عوارض شهرداری":
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_shahrdari));
                break;
            case " قبض مالیات":
                image_Payment.setImageDrawable(getResources().getDrawable(R.drawable.ic_ghabz_maliyati));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getBillInfo() {
        String BillID = fragmenteditID.getText().toString();
        String BillPay = fragmenteditPay.getText().toString();
        // Disabling first keeps Pay from being used with an earlier bill's details while this
        // request is running.
        fragmentBillBtn.setEnabled(false);
        fragmentBillBtn.setAlpha(0.5f);
        ((ActDashboard) getActivity()).loadingDialog.show();
        // A new service proxy is created on the shared Global.panelRetrofit instance for each
        // lookup.
        RetroBaseApi getBillPayment = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroPaymentInfo> retroPaymentInfoCall = getBillPayment.getPaymentInfo(BillID, BillPay);
        Callback<RetroPaymentInfo> retroPaymentInfoCallback = new Callback<RetroPaymentInfo>() {
            @Override
            public void onResponse(Call<RetroPaymentInfo> call, Response<RetroPaymentInfo> response) {
                // The reply can arrive after the fragment is detached, and then getActivity() is
                // null and getResources() throws, so the callback does nothing.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroPaymentInfo apiResponse = response.body();
                    if (apiResponse != null) {
                        // Both values are stored for every parsed body, before the status is
                        // checked.
                        status = apiResponse.getStatus();
                        message = apiResponse.getMessage();
                        // Status 1 fills the views and enables Pay, and status 2 shows the
                        // server's own message. Both branches dismiss the dialog, and only these
                        // two values are handled.
                        if (apiResponse.getStatus() == 1) {
                            retroGetBillInfo = apiResponse.getBillInfo();
                            fragmenteditType.setText(retroGetBillInfo.getBillType());
                            // The type is read back from the TextView, so a null bill type arrives
                            // as an empty string and matches no icon.
                            setBillTypeImage(fragmenteditType.getText().toString());
                            fragmenteditPrice.setText(retroGetBillInfo.getAmount());
                            fragmentBillBtn.setEnabled(true);
                            fragmentBillBtn.setAlpha(1.0f);
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else if (apiResponse.getStatus() == 2) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Pay stays disabled here, because it was turned off before the
                            // request.
                            Snackbar.make(rootview, apiResponse.getMessage(), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // A successful HTTP status with a null body.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.drawer_vahed_list), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();

                    }
                } else {
                    // A non-2xx HTTP status.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.drawer_vahed_list), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroPaymentInfo> call, Throwable t) {
                if (!isAdded()) return;
                // Retrofit reports network errors, and errors in converting the reply, here rather
                // than in onResponse.
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.drawer_exit), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        };
        // The request runs asynchronously, and on Android Retrofit delivers the callback on the
        // main thread, so the view updates above are made there.
        retroPaymentInfoCall.enqueue(retroPaymentInfoCallback);
    }

    public void init() {
    }

    private void sendOrGetDataFromServer(String status) {

    }

}
