/*
 * Handles the reply to a transaction report request for a TransferListFragment and fills that
 * fragment's fields directly. Each TransactionItem becomes a Transaction row, and the rows go to a
 * new TurnoverAdapter on the fragment's list. A failed call, an error reply or an empty row set
 * shows the no-data layout instead. Both paths first check that the fragment still has its
 * ActDashboard and then dismiss the activity's loading dialog.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import apartment.ui.TurnoverAdapter;
import com.cyviza.apartment.Api.TransactionItem;
import com.cyviza.apartment.Api.TransactionReport;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import model.Transaction;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * The transfer list of a tower (mode 14, TransferListFragment): the rows are shown, or the no-data
 * layout with the server's message.
 */
public final class FragmentCallback implements Callback {
    public final int mode;
    public final TransferListFragment fragment;

    public FragmentCallback(int mode, TransferListFragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so the reply is dropped before
        // any view is touched.
        if (dashboard == null) return;
        dashboard.loadingDialog.dismiss();
        TransactionReport report = (TransactionReport) response.body();
        // An HTTP error or an empty body goes straight to the no-data layout, and firstLoad keeps
        // its value.
        if (!response.isSuccessful() || report == null) {
            AppUtils.log("failedToGetAPI ||| ");
            showEmpty();
            return;
        }
        fragment.firstLoad = false;
        fragment.dateText.setText(report.getStDate() + " - " + report.getEndDate());
        ArrayList rows = new ArrayList();
        // A status other than 1, or a null data list, leaves rows empty. That leads to the message
        // bar and the empty layout below, not to the failure path.
        if (report.getStatus() == 1 && report.getData() != null) {
            for (Object entry : report.getData()) {
                TransactionItem item = (TransactionItem) entry;
                Transaction row = new Transaction();
                row.id = item.getTurnoverId();
                row.type = item.getOpType();
                // The edit form (CallbackDispatcher 23) reads these names.
                row.operationType = row.type;
                row.title = item.getTitle();
                row.accountType = item.getRole();
                row.description = item.getDescription();
                row.datetime = item.getTurnoverDate();
                // tabIndex holds the operation type after AppUtils.toInt.
                row.tabIndex = AppUtils.toInt(row.type);
                // Some getters fill two fields, such as id into id and code, or getDescription
                // into description and comment, so code reading either name gets the value.
                row.code = row.id;
                row.suiteId = item.getSuiteId();
                row.role = item.getRole();
                row.operationTitle = item.getTitle();
                row.accountTitle = item.getCatTitle();
                row.accountName = item.getStitle();
                row.comment = item.getDescription();
                row.creditAmount = item.getInPrice();
                row.debitAmount = item.getOutPrice();
                row.date = item.getTurnoverDate();
                row.firstImageUrl = item.getImage();
                row.secondImageUrl = item.getImage2();
                row.partyName = item.getPayerName();
                row.receiverName = item.getSakenName();
                row.supplierName = item.getMalekName();
                row.status = item.getSettlementType();
                rows.add(row);
            }
        }
        // transferItems is replaced even when the list is empty, so rows from an earlier load are
        // not kept.
        fragment.transferItems = rows;
        if (rows.isEmpty()) {
            // A page that was left meanwhile has no screen for the message bar.
            if (fragment.isAdded()) HelperView.showSnackbar(fragment.rootView, report.getMessage(), Snackbar.LENGTH_LONG, "هشدار", null);
            showEmpty();
            return;
        }
        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        // Each successful reply builds a fresh adapter, with the fragment as provider and the
        // activity's currency unit as suffix.
        TurnoverAdapter adapter = new TurnoverAdapter();
        adapter.items = rows;
        adapter.activity = dashboard;
        adapter.provider = fragment;
        adapter.currencySuffix = dashboard.currencyUnit;
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false));
        fragment.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        AppUtils.log("onFailure ||| " + t);
        // The failure is logged before this check, so it is recorded even when the fragment is
        // detached.
        if (fragment.getActivity() == null) return;
        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
        showEmpty();
    }

    /**
     * Only the two visibilities change; the list keeps whatever adapter it had.
     */
    private void showEmpty() {
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.recyclerView.setVisibility(View.GONE);
    }
}
