/*
 * Lists the user's bill-payment transactions inside ActDashboard and offers a button to add one.
 * onCreateView inflates the layout, binds three views through ButterKnife, and calls init. init
 * picks the dashboard's userMobile and sends the request straight away, so a fetch happens each
 * time the view is created and not on resume. getTransList enqueues a Retrofit call and, on status
 * 1, copies each RetroGetTransActionsData into a ModelTransactionsData and shows them in the
 * recycler. Status 200 triggers a token request, and status 0 shows the no-data text, the server
 * message and a delayed spotlight intro on the add button. The add button opens
 * DialogFragmentAddBillPayment through the dashboard's fragment manager.
 */
package com.cyviza.apartment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetTransAction;
import com.cyviza.apartment.Api.RetroGetTransActionsData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterTransData;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentAddBillPayment;
import com.cyviza.apartment.model.ModelTransactionsData;
import com.wooplr.spotlight.SpotlightView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTransActionsList extends Fragment {

    @BindView(R.id.fragment_trans_recy)
    RecyclerView fragmenttransRecycle;
    @BindView(R.id.fab_add_billpay)
    FloatingActionButton fragmentpaybutton;
    @BindView(R.id.fragment_trans_tv_nodata)
    TextView fragmentTvNodata;
    private int status;
    private String message;
    private View rootview;
    private Dialog dlg_show_no_net;

    /**
     * Holds the list from the last status-1 response; it is read only inside the callback.
     */
    private ArrayList<RetroGetTransActionsData> retroGetTransActionsData;

    //intro
    private SpotlightView spotLight;
    /**
     * Key passed to Global.showSpotlight to name this intro on the add button.
     */
    private static final String INTRO_CARD = "fab_intro_billPayments";


    /**
     * Set once in init and sent as the only request parameter.
     */
    private String mobile;
    private FloatingActionButton fragment_message_add;

    private ArrayList<RetroGetTransActionsData> retroGetTransActionsDatas = new ArrayList<>();
    /**
     * Reused between requests and cleared on every status-1 response before it is refilled.
     */
    private ArrayList<ModelTransactionsData> modelTransactionsDatas = new ArrayList<>();




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_transaction_list, container, false);
        // Binding must come before init and the listener, since both use the bound views.
        ButterKnife.bind(this, rootview);

        init();

        fragmentpaybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown with the activity's fragment manager under the tag
                // "fragment_add_Bill", not with this fragment's child manager.
                FragmentManager fm = ((ActDashboard) (getActivity())).getSupportFragmentManager();
                DialogFragmentAddBillPayment dialogFragment = new DialogFragmentAddBillPayment();
                dialogFragment.show(fm, "fragment_add_Bill");

            }
        });

        return rootview;
    }


    /**
     * No reload here; the list is fetched only from init.
     */
    @Override
    public void onResume() {

        super.onResume();
    }

    // init
    public void init() {
        // Falls back to an empty mobile when the dashboard has none, and the request is still
        // sent.
        if (((ActDashboard) (getActivity())).userMobile != null && ((ActDashboard) (getActivity())).userMobile != "") {
            mobile = ((ActDashboard) (getActivity())).userMobile;
        } else {
            mobile = "";
        }
        // send Request
        getTransList();
    }



    private void getTransList() {
        ((ActDashboard) (getActivity())).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetTransAction> retroGetTransActionsCall = retroBaseApi.getTransActionsData(mobile);

        retroGetTransActionsCall.enqueue(new Callback<RetroGetTransAction>() {
            @Override
            public void onResponse(Call<RetroGetTransAction> call, Response<RetroGetTransAction> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetTransAction mResponseResult = response.body();
                    if (mResponseResult != null) {
                        status = mResponseResult.getStatus();
                        message = mResponseResult.getMessage();
                        if (status == 1) {
                            // if success add result to recycler
                            if (modelTransactionsDatas.size() > 0)
                                modelTransactionsDatas.clear();

                            retroGetTransActionsData = mResponseResult.getRetroGetTransActionsData();
                            if (!retroGetTransActionsData.isEmpty()) {

                                // Copies the nine fields of each response item into a new model,
                                // keeping the server's order.
                                for (int i = 0; i < retroGetTransActionsData.size(); i++) {
                                    ModelTransactionsData modelTrans = new ModelTransactionsData();
                                    modelTrans.setBillID(retroGetTransActionsData.get(i).getBillID());
                                    modelTrans.setPaymentID(retroGetTransActionsData.get(i).getPaymentID());
                                    modelTrans.setBillType(retroGetTransActionsData.get(i).getBillType());
                                    modelTrans.setAmount(retroGetTransActionsData.get(i).getAmount());
                                    modelTrans.setCreateDate(retroGetTransActionsData.get(i).getCreateDate());
                                    modelTrans.setFullName(retroGetTransActionsData.get(i).getFullName());
                                    modelTrans.setTransactionID(retroGetTransActionsData.get(i).getTransactionID());
                                    modelTrans.setImageUrl(retroGetTransActionsData.get(i).getImageUrl());
                                    modelTrans.setDescription(retroGetTransActionsData.get(i).getDescription());
                                    modelTransactionsDatas.add(modelTrans);

                                }

                                // The recycler is filled before the dialog closes.
                                setRecyclerTransData(modelTransactionsDatas);
                                ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                            } else {
                                // An empty list shows the no-data text, as status 0 does.
                                fragmentTvNodata.setVisibility(View.VISIBLE);
                                ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                            }

                        } else if (status == 200) {
                            // Status 200 closes the loading dialog and triggers an access-token
                            // request through Global.
                            ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else if (status == 0) {
                            ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                            // Status 0 shows the no-data text and the server message, then
                            // schedules the intro spotlight through Nodata.
                            fragmentTvNodata.setVisibility(View.VISIBLE);
                            Snackbar.make(rootview, mResponseResult.getMessage(), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            Nodata();
                        }
                    } else {
                        // A successful HTTP response with no body only shows the server error
                        // message and changes no views.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(com.cyviza.apartment.R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // Non-2xx HTTP responses show the same server error.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(com.cyviza.apartment.R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetTransAction> call, Throwable t) {
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                // Network failures use error_dont_save, while the other error paths use
                // error_server.
                Snackbar.make(rootview, getResources().getString(com.cyviza.apartment.R.string.error_dont_save), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }


    /// spotlight
    ////// for intro
    private void Nodata() {
        //for intro
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Global.showSpotlight(fragmentpaybutton, INTRO_CARD, getActivity(),
                        getString(R.string.bills_nodata_title),
                        getString(R.string.bills_nodata_des));
            }
        }, 50L);
    }

    /**
     * Builds a fresh adapter and vertical layout manager on each call; an empty list only shows
     * the no-data text and leaves the recycler as it was.
     */
    private void setRecyclerTransData(ArrayList<ModelTransactionsData> transactionsData) {
        if (transactionsData.size() > 0) {
            fragmenttransRecycle.setVisibility(View.VISIBLE);
            // The adapter is given the fragment's activity, while the layout manager uses
            // Global.appContext.
            final AdapterTransData AdapterTransData = new AdapterTransData(transactionsData, getActivity());
            fragmenttransRecycle.setHasFixedSize(false);
            LinearLayoutManager layoutManagerAds = new LinearLayoutManager(Global.appContext);
            layoutManagerAds.setOrientation(LinearLayoutManager.VERTICAL);
            fragmenttransRecycle.setLayoutManager(layoutManagerAds);
            fragmenttransRecycle.setAdapter(AdapterTransData);
            fragmentTvNodata.setVisibility(View.GONE);
        } else {
            fragmentTvNodata.setVisibility(View.VISIBLE);
        }

    }


}
