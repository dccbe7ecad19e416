/*
 * Loads a tower's expenses and shows them in a RecyclerView inside an ActExpensesTab host.
 * onCreateView binds the views and calls loadData. When offline, loadData shows the no-data layout
 * and a network error whose callback is an ApiResponseHandler2 of kind 5. When online,
 * loadExpenses reads the tower id and the stored currency name, shows the host's loading dialog
 * and enqueues getExpenseTower with a CallbackDispatcher of kind 25. showItems takes a list and
 * either builds an ExpenseAdapter or shows an empty state. listType, taken from the first stored
 * account's role, chooses which empty state appears.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.apartment.callbacks.CallbackDispatcher;
import util.AppUtils;
import apartment.ui.ExpenseAdapter;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import app.gms.holder.MultiTypeHolder;

import java.util.ArrayList;

public class ExpenseIncomeFragment extends Fragment {
    public View rootView;
    public io.realm.Realm realm;
    public TextView dateTitle;
    public RecyclerView expensesList;
    public LinearLayout noDataLayout, noDataAhaliLayout;
    public ArrayList expenses = new ArrayList();
    public ArrayList incomes = new ArrayList();
    public final ArrayList expenseList = new ArrayList();
    public final ArrayList incomeList = new ArrayList();
    public final ArrayList ahaliList = new ArrayList();
    public String apartmentId;
    public int expenseCount = 0, incomeCount = 0;
    public int statusCode;
    public int listType;
    public int selectedTab;
    public String currencyCode;
    public final MultiTypeHolder helper = new MultiTypeHolder(19);
    public String currencyName = "";


    public ExpenseIncomeFragment() {
        new AddExpenseFragment();
        new ArrayList();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_expense, container, false);
        expensesList =  rootView.findViewById(R.id.fragment_exp_inc_recycler);
        noDataLayout =  rootView.findViewById(R.id.fragment_exp_inc_lin_nodata);
        noDataAhaliLayout = rootView.findViewById(R.id.fragment_exp_inc_lin_nodata_ahali);

        dateTitle= rootView.findViewById(R.id.fragment_invoice_tv_title_date);
        // enqueue returns at once and Retrofit delivers responses later on the Android main
        // thread, so listType below is assigned before any response callback runs.
        loadData("getExpenseIncome");

        // An empty list leaves listType at 0. Otherwise the first element must be a
        // model.AdvertItem, and its role becomes listType.
        ArrayList list = helper.listAccounts();
        if (!list.isEmpty()) {
		Object aObj = list.get(0);
		model.AdvertItem advert = (model.AdvertItem) aObj;
		listType = advert.role;
        }
        return rootView;
    }

    public final void loadData(final String tag) {

        if (!AppUtils.isNetworkAvailable()) {
            // The early return skips loadExpenses, so no request or loading dialog happens while
            // offline.
            noDataLayout.setVisibility(View.VISIBLE);
            expensesList.setVisibility(View.GONE);
            AppUtils.showNetworkError(getActivity(),new ApiResponseHandler2(5,this));
            return;
        }
        loadExpenses();


    }


    public final void loadExpenses() {

        // Both casts need an ActExpensesTab host. Its towerId is the id sent to getExpenseTower.
        apartmentId = ((ActExpensesTab) getActivity()).towerId;
        // Reads the currency name stored under the key "ShPCurrency", passing the CToman string
        // resource along. The result is kept in currencyName for later use.
        currencyName = HelperView.storedString(Global.appContext, R.string.CToman, Global.preferences, "ShPCurrency");
        ((ActExpensesTab) getActivity()).loadingDialog.show();

        Global.tokenRetrofit.create(ApartmentApi.class).getExpenseTower(apartmentId).enqueue(new CallbackDispatcher(25,this));

    }


    /**
     * An empty list shows an empty state. Any other size builds a new adapter and replaces the
     * previous one, so calling this again redraws the whole list.
     */
    public final void showItems(ArrayList items) {


        if (items.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            expensesList.setVisibility(View.VISIBLE);
            ActExpensesTab tab = (ActExpensesTab) getActivity();
            int tabPosition = ((ActExpensesTab) getActivity()).currentTabPosition;
            // The adapter's fields are assigned directly: the items, the host tab, this fragment
            // as calendarHelper, and the host's current tab position as dateType.
            ExpenseAdapter expenseAdapter = new ExpenseAdapter();
            expenseAdapter.images = new ArrayList();
            expenseAdapter.repository = new MultiTypeHolder(19);
            expenseAdapter.settlementTitle = "";
            expenseAdapter.expenses = items;
            expenseAdapter.activity = tab;
            expenseAdapter.calendarHelper = this;
            expenseAdapter.dateType = tabPosition;

            expensesList.setHasFixedSize(false);
            Context context = Global.appContext;
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            expensesList.setLayoutManager(mLayoutManager);
            expensesList.setAdapter(expenseAdapter);
        } else {
            // A role of 2 shows the noDataAhaliLayout empty view. Any other role shows the general
            // no-data layout and hides the list.
            if (listType == 2)
                noDataAhaliLayout.setVisibility(View.VISIBLE);
            else {
                noDataLayout.setVisibility(View.VISIBLE);
                expensesList.setVisibility(View.GONE);
            }
        }
    }

}
