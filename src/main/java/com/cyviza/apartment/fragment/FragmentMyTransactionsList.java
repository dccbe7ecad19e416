/*
 * Fetches a resident's transaction history, or with LstType 1 the whole tower's, from the panel
 * API and shows it in a vertical RecyclerView. onCreateView binds the views, sets the title and
 * calls init, which picks the mobile number and starts getTransList. The asynchronous callback
 * copies each server row into a ModelMyTransactionsData and hands the list to
 * setRecyclerTransData. The shared loading dialog on ActDashboard is shown before the request and
 * dismissed on each response path that runs while the fragment is still added.
 */
package com.cyviza.apartment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetMyTransactions;
import com.cyviza.apartment.Api.RetroGetMyTransactionsData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterMyTransactions;
import com.cyviza.apartment.model.ModelMyTransactionsData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMyTransactionsList extends Fragment {
    @BindView(R.id.fragment_trans_recy)
    RecyclerView fragmenttransRecycle;
    @BindView(R.id.fab_add_billpay)
    FloatingActionButton fragmentpaybutton;
    @BindView(R.id.fragment_trans_tv_nodata)
    TextView fragmentTvNodata;
    @BindView(R.id.fragment_trans_title)
    TextView fragmentTvTitle;

    /**
     * Selects the list: 0 requests the user's own transactions and shows the personal title, 1
     * requests the tower's. It is read in onCreateView and getTransList, so it must be set before
     * the view is created.
     */
    public int LstType = 0;
    private Dialog dlg_show_no_net;
    private View rootview;
    private String mobile;

    /**
     * status and message keep the values from the last response body that was not null.
     */
    private String message;
    private int status;
    private ArrayList<RetroGetMyTransactionsData> retroGetTransActionsData;
    private ArrayList<RetroGetMyTransactionsData> retroGetTransActionsDatas = new ArrayList<>();
    private ArrayList<ModelMyTransactionsData> modelTransactionsDatas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_transaction_list, container, false);
        // Binding must come before init, because getTransList and its callback use the bound
        // views.
        ButterKnife.bind(this, rootview);
        init();
        // The pay button from the shared layout is always hidden in this list.
        fragmentpaybutton.setVisibility(View.GONE);
        // For example, LstType 1 gives R.string.tower_transaction_list, and any value other than 0
        // does the same.
        fragmentTvTitle.setText((LstType == 0 ? R.string.my_transaction_list : R.string.tower_transaction_list));

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void init() {
        // mobile is never left null; when userMobile is null it becomes an empty string.
        if (((ActDashboard) getActivity()).userMobile != null && ((ActDashboard) getActivity()).userMobile != "")
            mobile = ((ActDashboard) getActivity()).userMobile;
        else
            mobile = "";

        // The first load happens here, once per view creation. onResume does not reload.
        getTransList();
    }

    private void getTransList() {
        ((ActDashboard) getActivity()).loadingDialog.show();

        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);

        // The personal call is always built. When LstType is 1 it is replaced by the tower call
        // before anything is enqueued, so only one request is sent.
        Call<RetroGetMyTransactions> mytransactionslist = api.getMytransactionslist(mobile, ((ActDashboard) getActivity()).towerId, ((ActDashboard) getActivity()).suiteId);
        if (LstType == 1)
            mytransactionslist = api.getTowertransactions(((ActDashboard) getActivity()).towerId);

        mytransactionslist.enqueue(new Callback<RetroGetMyTransactions>() {
            @Override
            public void onResponse(Call<RetroGetMyTransactions> call, Response<RetroGetMyTransactions> response) {
                // The response can arrive after the fragment is detached. Without this check
                // getActivity() and getResources() below would fail.
                if (!isAdded()) return;

                if (response.isSuccessful()) {
                    RetroGetMyTransactions retroGetTransActions = response.body();
                    if (retroGetTransActions != null) {
                        status = retroGetTransActions.getStatus();
                        message = retroGetTransActions.getMessage();
                        // Status 1 fills the list. Status 200 asks Global.getAccessToken for a new
                        // token and leaves the list untouched. Any other status shows the server's
                        // own message.
                        if (retroGetTransActions.getStatus() == 1) {
                            // Clearing first keeps a repeated load from appending rows that are
                            // already there.
                            if (modelTransactionsDatas.size() > 0)
                                modelTransactionsDatas.clear();
                            retroGetTransActionsData = retroGetTransActions.getRetroGetTransActionsData();
                            // Each server row becomes one model object with the same twelve
                            // fields, in server order.
                            for (int i = 0; i < retroGetTransActionsData.size(); i++) {
                                ModelMyTransactionsData modelTransactionsData = new ModelMyTransactionsData();
                                modelTransactionsData.setInvoiceNumber(retroGetTransActionsData.get(i).getInvoiceNumber());
                                modelTransactionsData.setSuiteTitle(retroGetTransActionsData.get(i).getSuiteTitle());
                                modelTransactionsData.setChargeTitle(retroGetTransActionsData.get(i).getChargeTitle());
                                modelTransactionsData.setAmountSended(retroGetTransActionsData.get(i).getAmountSended());
                                modelTransactionsData.setInvoiceDate(retroGetTransActionsData.get(i).getInvoiceDate());
                                modelTransactionsData.setFullName(retroGetTransActionsData.get(i).getFullName());
                                modelTransactionsData.setReferenceNumber(retroGetTransActionsData.get(i).getReferenceNumber());
                                modelTransactionsData.setTraceNumber(retroGetTransActionsData.get(i).getTraceNumber());
                                modelTransactionsData.setChargeID(retroGetTransActionsData.get(i).getChargeID());
                                modelTransactionsData.setBillType(retroGetTransActionsData.get(i).getBillType());
                                modelTransactionsData.setBillID(retroGetTransActionsData.get(i).getBillID());
                                modelTransactionsData.setPaymentID(retroGetTransActionsData.get(i).getPaymentID());
                                modelTransactionsDatas.add(modelTransactionsData);
                            }
                            // An empty server list still reaches setRecyclerTransData, which then
                            // shows the no-data text.
                            setRecyclerTransData(modelTransactionsDatas);
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else if (retroGetTransActions.getStatus() == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // The server's own message is shown as the snackbar text.
                            Snackbar.make(rootview, retroGetTransActions.getMessage(), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        // A successful HTTP response with an empty body is reported as a server
                        // error.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }

                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetMyTransactions> call, Throwable t) {
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                // A network or parsing failure shows the error_dont_save string, not error_server.
                Snackbar.make(rootview, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * With rows, it builds a new adapter and layout manager on each call and shows the list. With
     * no rows, it only makes the no-data text visible and leaves the RecyclerView's visibility as
     * it was.
     */
    private void setRecyclerTransData(final ArrayList<ModelMyTransactionsData> transactionsData) {
        if (transactionsData.size() > 0) {
            fragmenttransRecycle.setVisibility(View.VISIBLE);
            AdapterMyTransactions adapterTransactions = new AdapterMyTransactions(transactionsData, getActivity());
            fragmenttransRecycle.setHasFixedSize(false);
            // The layout manager is built with the application context from Global, not the
            // fragment's activity.
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(RecyclerView.VERTICAL);
            fragmenttransRecycle.setLayoutManager(llm);
            fragmenttransRecycle.setAdapter(adapterTransactions);
        } else {
            fragmentTvNodata.setVisibility(View.VISIBLE);
        }
    }
}
