/*
 * Receives two kinds of Retrofit responses for an InvoicesFragment, chosen by mode. Mode 0 handles
 * the invoice list. It reads a status code, then fills a RecyclerView with the returned charges,
 * asks for a new auth token, or shows the server message. Every mode-0 outcome, including failure,
 * hides the fragment's progress. Any other mode stores a contract-list status and message in the
 * fragment's count and label, which PaymentClickListener reads when the pay button is clicked.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyviza.apartment.Api.ContractListResponse;
import com.cyviza.apartment.Api.SingleResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import apartment.ui.MultiTypeAdapter2;
import androidx.appcompat.app.AppCompatActivity;
import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

public final class InvoiceResponseCallback implements Callback {
    public final int mode;
    public final InvoicesFragment owner;

    public InvoiceResponseCallback(InvoicesFragment invoicesFragment, int i) {
        this.mode = i;
        this.owner = invoicesFragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Mode 0 expects a SingleResponse body and any other mode a ContractListResponse, so each
        // callback must be queued for the matching call.
        switch (this.mode) {
            case 0: {
                // Unsuccessful HTTP responses and empty bodies close the loading dialog and show
                // the no-data view.
                if (response.raw().isSuccessful()) {
                    SingleResponse singleResponse = (SingleResponse) response.body();
                    InvoicesFragment fragment = this.owner;
                    if (singleResponse != null) {
                        // The status is kept in pendingCount and the message in invoiceKey. For an
                        // unrecognised status, that message is what the user sees.
                        fragment.pendingCount = singleResponse.getStatus();
                        fragment.invoiceKey = singleResponse.getMessage();
                        // Status 1 is the success path. The fragment's lists are cleared before
                        // selectedItems is replaced with the new charges.
                        if (fragment.pendingCount == 1) {
                            fragment.invoiceList.clear();
                            fragment.pendingInvoices.clear();
                            fragment.selectedItems = singleResponse.getData().getCharges();
                            fragment.entries.clear();
                            ArrayList itemsList = fragment.selectedItems;
                            // For example, three charges hide the no-data layout, show the body
                            // and bind the adapter. Zero charges show the no-data view instead.
                            if (itemsList.size() > 0) {
                                fragment.noDataLayout.setVisibility(View.GONE);
                                fragment.bodyLayout.setVisibility(View.VISIBLE);
                                AppCompatActivity activity = (AppCompatActivity) fragment.getActivity();
                                // The adapter uses type 4 and shares the same list object as
                                // fragment.selectedItems, not a copy.
                                MultiTypeAdapter2 recyclerAdapter = new MultiTypeAdapter2(4);
                                recyclerAdapter.extra = "";
                                recyclerAdapter.items = itemsList;
                                recyclerAdapter.context = activity;
                                // The adapter's extra text becomes a currency label read through
                                // HelperView.storedString under the "ShPCurrency" key.
                                recyclerAdapter.extra = HelperView.storedString(Global.appContext,
                                        R.string.CToman, Global.preferences, "ShPCurrency");
                                fragment.invoiceRecycler.setHasFixedSize(false);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
                                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                fragment.invoiceRecycler.setLayoutManager(linearLayoutManager);
                                fragment.invoiceRecycler.setAdapter(recyclerAdapter);
                            } else {
                                AppUtils.log("no invoice in your account");
                                fragment.showNoData();
                            }
                            fragment.showProgress(false);
                        } else if (fragment.pendingCount == 200) {
                            fragment.showProgress(false);
                            fragment.showNoData();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            fragment.showProgress(false);
                            ActDashboard dashboard = (ActDashboard) fragment.getActivity();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, fragment.invoiceKey, Snackbar.LENGTH_LONG,
                                    "هشدار", null);
                            fragment.showNoData();
                        }
                    } else {
                        fragment.showProgress(false);
                        fragment.showNoData();
                        Log.e("Northwind", "ProblemAtEndPoint");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    this.owner.showProgress(false);
                    this.owner.showNoData();
                }
            }
            return;

            default: {
                // Only a successful, non-null body updates count and label. Otherwise nothing
                // changes and no UI is shown.
                if (response.raw().isSuccessful()) {
                    ContractListResponse contractListResponse = (ContractListResponse) response.body();
                    if (contractListResponse != null) {
                        // PaymentClickListener treats a count of 0 as "cannot pay" and shows label
                        // in an update dialog.
                        this.owner.count = contractListResponse.getStatus();
                        InvoicesFragment fragment = this.owner;
                        fragment.label = contractListResponse.getMessage();
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.mode) {
            // On a network failure in mode 0, the no-data view is shown, progress is hidden and a
            // fixed error snackbar appears on the fragment root.
            case 0: {
                InvoicesFragment fragment = this.owner;
                fragment.showNoData();
                AppUtils.log("onFailure ||| " + throwable);
                fragment.showProgress(false);
                View rootView = fragment.rootView;
                String errorString = "خطا در دریافت از سرور ...";
                HelperView.showSnackbar(rootView, errorString, Snackbar.LENGTH_LONG, "هشدار", null);
            }
            return;

            default:
                // Failures in other modes are only logged.
                HelperView.logError("onFailure ||| ", throwable);
        }
    }
}
