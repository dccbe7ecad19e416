/*
 * Lists the tower's contracts and offers payment for an outstanding one. When the view is created
 * it asks the panel API, through Retrofit, for the contracts of the host activity's tower while
 * the activity's loading dialog is shown. A response with status 1 is copied entry by entry into
 * ModelAdminContract objects for an AdapterContracts list, and any unpaid contract of a payable
 * type reveals a toolbar whose pay text calls PayBack. PayBack either starts the activity's market
 * payment or opens ActPayment, depending on Global.APRATEMANA_MODE. Status 200 instead asks Global
 * for a new auth token.
 */
package com.cyviza.apartment.fragment.contract;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdminContract;
import com.cyviza.apartment.Api.RetroGetCreateContract;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActContracts;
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

    /*==============================================  ---    DECEALARE  ---  ================================================*/

    private RecyclerView fragmant_suite_recycler;
    private View rootview;

    /**
     * Replaced by the list in each successful response and used only as the source for the models
     * below.
     */
    private ArrayList<RetroGetAdminContract> retroGetAdminContracts = new ArrayList<>();
    /**
     * Grows by one model per parsed contract and is handed whole to the adapter; nothing here
     * clears it.
     */
    private ArrayList<ModelAdminContract> modelAdminContracts = new ArrayList<>();

    private AppCompatButton payButton;
    private TextView fragment_contracts_pay_text;
    private RelativeLayout fragment_contracts_toolbar;
    private TextView fragment_contracts_title;

    /*==============================================  ---    MESSAGES  ---  ================================================*/
    private String message;
    /**
     * Hold the last response's values: status 1 means contract data, 200 triggers a token request,
     * anything else just closes the dialog.
     */
    private int status;


    /*==============================================  ---    LifeCycles  ---  ================================================*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_contracts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fragmant_suite_recycler = view.findViewById(R.id.fragment_contracts_recy);
        fragment_contracts_toolbar = view.findViewById(R.id.fragment_contracts_toolbar);
        fragment_contracts_pay_text = view.findViewById(R.id.fragment_pay_title);
        fragment_contracts_title = view.findViewById(R.id.fragment_contracts_title);

        rootview = view;

        // Runs only after the views are bound, because the response callbacks write into the
        // toolbar, title and recycler.
        getcontracts();

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/IRANYekanRegularMobile(FaNum).ttf").setFontAttrId(R.attr.fontPath).build());
    }

    /**
     * Modes 1 and 2 pay through the activity's market payment with only the unit count and an
     * amount of 0. Any other mode opens ActPayment with payType 3, the tower id and the user
     * mobile as extras, while the tower name is written to shared preferences before the activity
     * starts instead of travelling in the intent.
     */
    private void PayBack(String UnitCount) {

        if (Global.APRATEMANA_MODE == 1 || Global.APRATEMANA_MODE == 2) {

            ((ActContracts)requireActivity()).launchMarketPayment(UnitCount,0);

        } else {

            Intent tgn = new Intent(getActivity(), ActPayment.class);
            tgn.putExtra("payType", 3);
            tgn.putExtra("TowerID", ((ActContracts) getActivity()).towerId);
            tgn.putExtra("UserMobile", ((ActContracts) getActivity()).userMobile);
            Global.preferences.edit().putString("towerName", ((ActContracts) getActivity()).towerName).apply();
            startActivity(tgn);

        }

    }

    /**
     * Shows the host's loading dialog, then enqueues the contracts call for the host's tower id.
     * Each outcome handled in the callbacks dismisses that dialog; a missing body or a network
     * failure shows a Snackbar, an unsuccessful HTTP reply is only logged, and an unknown status
     * is ignored.
     */
    private void getcontracts() {

        ((ActContracts) getActivity()).loadingDialog.show();

        RetroBaseApi allTowersApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetCreateContract> getAdminContract_Call = allTowersApi.getcontracts(((ActContracts) getActivity()).towerId);
        getAdminContract_Call.enqueue(new Callback<RetroGetCreateContract>() {
            @Override
            public void onResponse(Call<RetroGetCreateContract> call, Response<RetroGetCreateContract> response) {
                // The callback can arrive after the fragment is detached; returning early keeps
                // getActivity() from being null and getResources() from throwing below.
                if (!isAdded()) return;
                if (response.isSuccessful()) {

                    RetroGetCreateContract getAdminContractsData = response.body();
                    if (getAdminContractsData != null) {

                        status = getAdminContractsData.getStatus();
                        message = getAdminContractsData.getMessage();
                        retroGetAdminContracts = getAdminContractsData.getRetroGetTowerDatas();

                        Utiles.Log("dataStatus ||| " + status + "||| message data" + message);
                        if (status == 1) {
                            // An empty list skips the loop and setRecyclerContract, so the
                            // recycler keeps no adapter.
                            if (retroGetAdminContracts.size() > 0) {

                                for (int j = 0; j < retroGetAdminContracts.size(); j++) {

                                    // An unpaid contract of a payable type shows the payment bar
                                    if ( ( retroGetAdminContracts.get(j).getInvoiceID()==null || retroGetAdminContracts.get(j).getInvoiceID().equals("") ||  retroGetAdminContracts.get(j).getInvoiceID().equals("0") ) &&
                                    retroGetAdminContracts.get(j).getContractType() != -1
                                    && retroGetAdminContracts.get(j).getContractType() != -2
                                    && retroGetAdminContracts.get(j).getContractType() != 2) {

                                        // Each matching contract overwrites the title and click
                                        // listener, so with several unpaid ones the last wins:
                                        // contracts 5 and 9 both unpaid give a title for 9 and a
                                        // pay click that sends 9's unit count. unitCount is a
                                        // local of this iteration, so the listener keeps that
                                        // contract's value.
                                        String unitCount = String.valueOf( retroGetAdminContracts.get(j).getUnitsNum());
                                        fragment_contracts_title.setText(String.format(getString(R.string.contract_payment_extended),String.valueOf( retroGetAdminContracts.get(j).getContractID()) ));
                                        fragment_contracts_toolbar.setVisibility(View.VISIBLE);
                                        fragment_contracts_pay_text.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                PayBack(unitCount);
                                            }
                                        });

                                    }


                                    // Every contract, paid or not, is copied field by field into a
                                    // model for the list.
                                    ModelAdminContract modelAdminContract = new ModelAdminContract();
                                    modelAdminContract.setContractID(retroGetAdminContracts.get(j).getContractID());
                                    modelAdminContract.setContractType(retroGetAdminContracts.get(j).getContractType());
                                    modelAdminContract.setExpireDate(retroGetAdminContracts.get(j).getExpireDate());
                                    modelAdminContract.setStartDate(retroGetAdminContracts.get(j).getStartDate());
                                    modelAdminContract.setInvoiceID(retroGetAdminContracts.get(j).getInvoiceID());
                                    modelAdminContract.setUnitsNum(retroGetAdminContracts.get(j).getUnitsNum());
                                    modelAdminContract.setUnitAmount(retroGetAdminContracts.get(j).getUnitAmount());
                                    modelAdminContract.setTotalAmount(retroGetAdminContracts.get(j).getTotalAmount());
                                    modelAdminContract.setDisCountAmount(retroGetAdminContracts.get(j).getDisCountAmount());
                                    modelAdminContract.setTransActionID(retroGetAdminContracts.get(j).getTransActionID());
                                    modelAdminContract.setTransActionDate(retroGetAdminContracts.get(j).getTransActionDate());

                                    modelAdminContracts.add(modelAdminContract);

                                }
                                // Called once after the loop with the whole accumulated list.
                                setRecyclerContract(modelAdminContracts);
                            }
                            ((ActContracts) getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            ((ActContracts) getActivity()).loadingDialog.dismiss();
                            // Asks Global for a fresh auth token using the stored user info; the
                            // contracts are not requested again here.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActContracts) getActivity()).loadingDialog.dismiss();
                        }
                    } else {
                        ((ActContracts) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        // A successful HTTP reply with no body is reported as a server error.
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActContracts) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroGetCreateContract> call, Throwable t) {
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActContracts) getActivity()).loadingDialog.dismiss();
                // Network or conversion failures show the same server error message as an empty
                // body.
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }

    /**
     * Builds a new AdapterContracts over the given list and a vertical LinearLayoutManager on the
     * application context each time it runs; an empty list only logs and leaves the recycler as it
     * was.
     */
    private void setRecyclerContract(ArrayList<ModelAdminContract> getAdminContracts_) {
        if (getAdminContracts_.size() > 0) {
            AdapterContracts adapterAdminContract = new AdapterContracts(getAdminContracts_, getActivity());
            fragmant_suite_recycler.setHasFixedSize(false);
            LinearLayoutManager manager = new LinearLayoutManager(Global.appContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            fragmant_suite_recycler.setLayoutManager(manager);
            fragmant_suite_recycler.setAdapter(adapterAdminContract);
        } else {
            Utiles.Log("no suite");
        }
    }
}
