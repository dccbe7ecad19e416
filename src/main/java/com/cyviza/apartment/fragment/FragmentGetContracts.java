/*
 * Loads the host tower's contracts from the panel API once the view exists, shows them in a
 * vertical RecyclerView, and reveals a pay bar when a contract still lacks an invoice.
 * onViewCreated binds the views, keeps the root view for Snackbars and calls getcontracts, which
 * enqueues a Retrofit call. Its callback turns each returned item into a ModelAdminContract,
 * appends it to modelAdminContracts and hands that list to setRecyclerContract. The host activity
 * must be ActUserContracts, which supplies the tower ID, the user mobile and the loading dialog.
 * Tapping the pay text goes through PayBack to ActPayment.
 */
package com.cyviza.apartment.fragment;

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
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.adapter.AdapterContracts;
import com.cyviza.apartment.model.ModelAdminContract;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class FragmentGetContracts extends Fragment {

    private AppCompatButton payButton;

    private RelativeLayout fragment_contracts_toolbar;
    private TextView fragment_contracts_pay_text;
    private TextView fragment_contracts_title;

    /**
     * Replaced by the list from the response on each successful call, so its starting value is
     * only a placeholder.
     */
    private ArrayList<RetroGetAdminContract> retroGetAdminContracts = new ArrayList<>();
    /**
     * Items are only appended here and the list is not cleared before a load, so each successful
     * load adds to what it already holds.
     */
    private ArrayList<ModelAdminContract> modelAdminContracts = new ArrayList<>();

    private RecyclerView fragmant_suite_recycler;
    /**
     * Taken from the last response and only written to the log.
     */
    private String message;
    /**
     * Set from the last response; only the value 1 leads to the list being filled.
     */
    int status;


    /**
     * Anchor for the Snackbars shown from the network callbacks, which have no view argument of
     * their own.
     */
    private View rootview;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        fragment_contracts_toolbar = (RelativeLayout) view.findViewById(R.id.fragment_contracts_toolbar);
        fragment_contracts_pay_text = (TextView) view.findViewById(R.id.fragment_pay_title);
        fragment_contracts_title = (TextView) view.findViewById(R.id.fragment_contracts_title);

        // Stored before getcontracts runs, because its error branches pass rootview to
        // Snackbar.make.
        rootview = view;
        getcontracts();


        // Sets the process-wide default font for Calligraphy. It runs on every view creation,
        // after the request has already been enqueued.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").
                        setFontAttrId(R.attr.fontPath).build());

    }


    /**
     * Opens the payment screen for this tower and user. The extra keys and payType value are what
     * ActPayment receives, so they must stay in step with it.
     */
    private void PayBack() {
        Intent intent = new Intent(getActivity(), ActPayment.class);
        intent.putExtra("payType", 3);
        intent.putExtra("TowerID", ((ActUserContracts) getActivity()).towerID);
        intent.putExtra("UserMobile", ((ActUserContracts) getActivity()).UserMobile);
        startActivity(intent);
    }

    /**
     * Shows the host's loading dialog first, and every response and failure branch below dismisses
     * it while the fragment is attached, so it never stays open after the call ends. The host must
     * be an ActUserContracts, since its towerID selects the contracts and the cast fails otherwise.
     */
    private void getcontracts() {
        ((ActUserContracts) getActivity()).dialog_loading.show();
        // Global.panelRetrofit must already be built, or this line throws before any request is
        // made.
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        String TowerID = ((ActUserContracts) getActivity()).towerID;
        Call<RetroGetCreateContract> retroMobileNummberCall = retroBaseApi.getcontracts(TowerID);

        Callback<RetroGetCreateContract> retroMobileNummberCallback = new Callback<RetroGetCreateContract>() {
            @Override
            public void onResponse(Call<RetroGetCreateContract> call, Response<RetroGetCreateContract> response) {
                // A response can arrive after the fragment is detached; getActivity and getString
                // would then fail, so the callback returns early without touching the UI.
                if (!isAdded()) return;

                if (response.isSuccessful()) {

                    RetroGetCreateContract apiResponse = response.body();
                    if (apiResponse != null) {

                        status = apiResponse.getStatus();
                        message = apiResponse.getMessage();
                        // Replaces the field with the server's list, so the loop below reads only
                        // this response's items.
                        retroGetAdminContracts = apiResponse.getRetroGetTowerDatas();

                        Utiles.Log("dataStatus ||| " + status + "||| message data" + message);

                        // Any other status only closes the dialog; the message is logged but never
                        // shown to the user.
                        if (status == 1) {

                            // An empty list skips the adapter setup entirely, leaving the
                            // RecyclerView as it was, and only the dialog is closed.
                            if (retroGetAdminContracts.size() > 0) {

                                // Each unpaid contract overwrites the title. For example, with
                                // invoice IDs "12", null and "0" (all types other than -1), the
                                // bar is shown and the title ends with the third contract's ID.
                                for (int i = 0; retroGetAdminContracts.size() > i; i++) {

                                    // A contract without an invoice still needs payment: show the pay bar for it
                                    if ((retroGetAdminContracts.get(i).getInvoiceID() == null
                                            || retroGetAdminContracts.get(i).getInvoiceID().equals("")
                                            || retroGetAdminContracts.get(i).getInvoiceID().equals("0")) &&
                                            retroGetAdminContracts.get(i).getContractType() != -1) {


                                        // The contract ID is inserted into the format string from
                                        // R.string.contract_payment_extended.
                                        fragment_contracts_title.setText(String.format(getString(R.string.contract_payment_extended), String.valueOf(retroGetAdminContracts.get(i).getContractID())));
                                        fragment_contracts_toolbar.setVisibility(View.VISIBLE);

                                        // The listener is set again for every match, but PayBack
                                        // takes no contract, so the last one set behaves the same
                                        // as the first.
                                        fragment_contracts_pay_text.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                PayBack();
                                            }
                                        });
                                    }

                                    // Every item is copied, whether paid or not, so the list shows
                                    // all contracts and not just the unpaid ones.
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


                                // Called once after the loop with the whole accumulated list.
                                setRecyclerContract(modelAdminContracts);
                            }


                            ((ActUserContracts) getActivity()).dialog_loading.dismiss();


                        } else {
                            ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                        }


                    } else {
                        ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                        // Reached when the HTTP call succeeded but Retrofit produced no body.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }


                } else {

                    // An unsuccessful HTTP status closes the dialog and logs, but shows no
                    // Snackbar, unlike the null-body and failure branches.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActUserContracts) getActivity()).dialog_loading.dismiss();
                }


            }

            @Override
            public void onFailure(Call<RetroGetCreateContract> call, Throwable t) {
                // Same detachment guard as onResponse, needed before getActivity and getResources.
                if (!isAdded()) return;

                Utiles.Log("onFailure ||| " + t);
                ((ActUserContracts) getActivity()).dialog_loading.dismiss();

                // Uses the same server-error text as the null-body branch, so the user cannot tell
                // these two cases apart.
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

            }
        };

        // Returns at once; the callback runs later, on the main thread as Retrofit delivers it on
        // Android.
        retroMobileNummberCall.enqueue(retroMobileNummberCallback);

    }

    /**
     * Attaches a new adapter and layout manager each time it is called, so any earlier adapter is
     * dropped.
     */
    private void setRecyclerContract(ArrayList<ModelAdminContract> modelAdminContracts) {

        // Guards against a list that is empty, in which case only a log entry is written.
        if (modelAdminContracts.size() > 0) {

            // The adapter gets the same list instance the fragment keeps appending to, not a copy.
            AdapterContracts adapterContracts = new AdapterContracts(modelAdminContracts, getActivity());

            fragmant_suite_recycler.setHasFixedSize(false);
            // Built with Global.appContext, not the host activity, so that context must be set
            // before this runs.
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            fragmant_suite_recycler.setLayoutManager(llm);
            fragmant_suite_recycler.setAdapter(adapterContracts);


        } else {
            Utiles.Log("no suite");
        }
    }


}
