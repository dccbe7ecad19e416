/*
 * Loads the tower's contracts from the server and lists them in a RecyclerView. It also shows a
 * payment bar when an unpaid, non-trial contract exists. getcontracts shows the host activity's
 * loading dialog and converts each response item into a ModelAdminContract for
 * setRecyclerContract. Tapping the bar's text calls PayBack, which opens ActPayment as an
 * extension payment. The host must be ActUserContracts, because the dialog, towerID and UserMobile
 * are reached through casts.
 */
package com.cyviza.apartment.fragment.contact;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdminContract;
import com.cyviza.apartment.Api.RetroGetCreateContract;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActUserContracts;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterContracts;
import com.cyviza.apartment.model.ModelAdminContract;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class FragmentGetContracts extends Fragment {
    private View rootview;
    private RecyclerView fragmant_suite_recycler;
    private RelativeLayout fragment_contracts_toolbar;
    private TextView fragment_contracts_pay_text,fragment_contracts_title;
    private String message;
    private int status;
    /**
     * Replaced by the server list on each successful response.
     */
    private ArrayList<RetroGetAdminContract> retroGetAdminContracts = new ArrayList<>();
    /**
     * Adapter data built from the response. It is only appended to here.
     */
    private ArrayList<ModelAdminContract> modelAdminContracts = new ArrayList<>();
    private AppCompatButton payButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_contracts, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragmant_suite_recycler = (RecyclerView) view.findViewById(R.id.fragment_contracts_recy);
        fragment_contracts_toolbar=(RelativeLayout)view.findViewById(R.id.fragment_contracts_toolbar);
        fragment_contracts_pay_text=(TextView)view.findViewById(R.id.fragment_pay_title);
        fragment_contracts_title=(TextView)view.findViewById(R.id.fragment_contracts_title);
        rootview = view;
        // Starts the request only after the views above are bound, because the callback writes to
        // the toolbar, the title and the recycler.
        getcontracts();


        // Sets the process-wide default font for Calligraphy.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build());
    }


    /**
     * Sends payType 3, the same code FragmentAddContract uses for extensions, without a unit
     * count.
     */
    private void PayBack() {
        Intent intent = new Intent(getActivity(), ActPayment.class);
        int ContractType=3;
        intent.putExtra("payType", ContractType );
        intent.putExtra("TowerID", ((ActUserContracts) getActivity()).towerID);
        intent.putExtra("UserMobile", ((ActUserContracts) getActivity()).UserMobile);
        startActivity(intent);
    }

    private void getcontracts() {
        ((ActUserContracts) getActivity()).dialog_loading.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        String TowerID = ((ActUserContracts) getActivity()).towerID;
        Call<RetroGetCreateContract> retroMobileNummberCall = retroBaseApi.getcontracts(TowerID);

        Callback<RetroGetCreateContract> retroMobileNummberCallback = new Callback<RetroGetCreateContract>() {
            @Override
            public void onResponse(Call<RetroGetCreateContract> call, Response<RetroGetCreateContract> response) {
                // A detached fragment ignores the response, since getString and getActivity would
                // fail.
                if (!isAdded()) return;

                if (response.isSuccessful()) {
                    RetroGetCreateContract apiResponse = response.body();
                    if (apiResponse != null) {
                        status = apiResponse.getStatus();
                        message = apiResponse.getMessage();
                        retroGetAdminContracts = apiResponse.getRetroGetTowerDatas();

                        Utiles.Log("dataStatus ||| " + status + "||| message data" + message);
                        // Status 1 means success. Other statuses only close the dialog, without a
                        // message.
                        if (status == 1) {
                            if (retroGetAdminContracts.size() > 0) {
                                for (int i = 0; i < retroGetAdminContracts.size(); i++) {

                                    // A contract counts as unpaid when its invoice ID is null,
                                    // empty or "0", unless it is a trial contract (type -1). If
                                    // several match, the title ends up naming the last one, and
                                    // the listener is set again each time with the same action.
                                    if (((retroGetAdminContracts.get(i).getInvoiceID() ==null||retroGetAdminContracts.get(i).getInvoiceID().equals("")||retroGetAdminContracts.get(i).getInvoiceID().equals("0"))
                                            &&retroGetAdminContracts.get(i).getContractType()!=-1)){
                                        fragment_contracts_title.setText(String.format(getString(R.string.contract_payment_extended), String.valueOf(retroGetAdminContracts.get(i).getContractID())));
                                        fragment_contracts_toolbar.setVisibility(View.VISIBLE);

// set click listener to button in layout
                                        fragment_contracts_pay_text.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                 PayBack();
                                            }
                                        });

                                    }

                                    // Every contract is listed whether paid or not; the check
                                    // above only affects the toolbar.
                                    ModelAdminContract modelAdminContract = new ModelAdminContract();
                                    modelAdminContract.setContractID(retroGetAdminContracts.get(i).getContractID());
                                    modelAdminContract.setContractType(retroGetAdminContracts.get(i).getContractType());
                                    modelAdminContract.setExpireDate(retroGetAdminContracts.get(i).getExpireDate());
                                    modelAdminContract.setStartDate(retroGetAdminContracts.get(i).getStartDate());
                                    modelAdminContract.setInvoiceID(retroGetAdminContracts.get(i).getInvoiceID());
                                    modelAdminContract.setUnitsNum(retroGetAdminContracts.get(i).getUnitsNum());
                                    modelAdminContract.setUnitAmount(retroGetAdminContracts.get(i).getUnitAmount());
                                    modelAdminContract.setDisCountAmount(retroGetAdminContracts.get(i).getDisCountAmount());
                                    modelAdminContract.setTransActionID(retroGetAdminContracts.get(i).getTransActionID());
                                    modelAdminContract.setTransActionDate(retroGetAdminContracts.get(i).getTransActionDate());
                                    modelAdminContracts.add(modelAdminContract);
                                }
                                // Skipped when the server list is empty, so the recycler keeps no
                                // adapter.
                                setRecyclerContract(modelAdminContracts);
                            }

                            ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                        } else {
                            ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                        }
                    } else {
                        ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                        // A successful HTTP response with no body is treated as a server error.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                }
                else {
                    // A non-2xx response only logs and closes the dialog, without a snackbar.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                }

            }

            @Override
            public void onFailure(Call<RetroGetCreateContract> call, Throwable t) {
                // Guards the snackbar and resources for a detached fragment.
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        };

        retroMobileNummberCall.enqueue(retroMobileNummberCallback);

    }

    private void setRecyclerContract(ArrayList<ModelAdminContract> modelAdminContracts) {

        // The adapter is attached only when there are items; otherwise the call just logs.
        if (modelAdminContracts.size() > 0) {
            AdapterContracts adapterContracts = new AdapterContracts(modelAdminContracts, getActivity());
            fragmant_suite_recycler.setHasFixedSize(false);
            // Uses the application context from Global rather than the activity.
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            fragmant_suite_recycler.setLayoutManager(llm);
            fragmant_suite_recycler.setAdapter(adapterContracts);
        } else {
            Utiles.Log("no suite");
        }
    }

}
