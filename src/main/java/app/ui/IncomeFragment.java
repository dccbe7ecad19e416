/*
 * Lists tower incomes. onCreateView binds the recycler, the no-data layout and the add button and
 * reads the stored currency, and every onResume calls loadIncomes. Offline, loadIncomes shows the
 * no-data layout and a NoNetDialog. Online, it shows the dashboard's loading dialog and enqueues
 * getIncomes for the dashboard's tower id, with CallbackDispatcher mode 26 receiving the reply.
 * openPaymentFragment swaps this fragment for an AddIncomeFragment on the back stack.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.apartment.callbacks.CallbackDispatcher;
import app.dialog.NoNetDialog;
import util.AppUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

public class IncomeFragment extends Fragment {

    public View rootView;
    public LinearLayout noDataLayout;
    public RecyclerView recyclerView;
    public TextView titleDateView;


    public NoNetDialog towerDialog;


    /**
     * Only allExpenses can be reassigned; the other four lists are final, so they can be cleared
     * or added to but never replaced.
     */
    public ArrayList allExpenses =  new ArrayList<>();
    public final ArrayList incomeItems = new ArrayList<>();

    public final ArrayList pendingItems = new ArrayList<>();

    public final ArrayList paidItems = new ArrayList<>();
    public final ArrayList unpaidItems = new ArrayList<>();


    /**
     * currency starts empty and is read from preferences in onCreateView.
     */
    public int selectedTab = 0;public String currency ="";
    public String towerId;
    public io.realm.Realm realmInstance;


    public int pendingCount;
    public int statusCode, incomeCount;
    public IncomeFragment() {
        new AddExpenseFragment();
        new ArrayList<>();
        new ArrayList<>();

        // Opened at construction, before any view exists, from the Global.realm configuration. The
        // instance belongs to the constructing thread and is closed in onDestroy.
        realmInstance = io.realm.Realm.getInstance(Global.realm);
        new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard skips close when the instance is missing or already closed.
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    // Reloads on every resume, including after returning from the back stack, so the list reflects
    // entries added meanwhile.
    loadIncomes() ;
    }

    public final void openPaymentFragment(boolean isEditMode) {
        ((ActDashboard) getActivity()).paymentOpen = true;
        ((ActDashboard) getActivity()).showPaymentFragment(true);
        AddIncomeFragment frag = new AddIncomeFragment();
        Fragment argsFragment = new AddIncomeFragment();
        Bundle bundle = new Bundle();
        frag.attachmentTask = this;
        frag.isNewEntry = isEditMode;

        argsFragment.setArguments(bundle);

        androidx.fragment.app.FragmentManager fm = getFragmentManager();
        androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
        // Removes this fragment and fills the payment container in one transaction on the back
        // stack, so back undoes both and restores this list.
        tx.remove(this);
        tx.replace(R.id.dashboard_body_fragment_payment, frag);
        tx.addToBackStack(null);
        tx.commit();
    }
    public final void loadIncomes() {
        // Offline, the list is hidden, the no-data layout shown and no request sent; the dialog's
        // button goes to DialogButtonClickListener mode 1.
        if (!AppUtils.isOnline()) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            // Show a dialog to inform the user about network issues
            towerDialog = new NoNetDialog(getActivity(), new DialogButtonClickListener(this, 1));
            towerDialog.show();
        }else {
            // The tower id is read from the dashboard again on each load, so a change there takes
            // effect on the next resume.
            towerId = ((ActDashboard) getActivity()).towerId;


                    ((ActDashboard) getActivity()).loadingDialog.show();


            ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
            retrofit2.Call call = api.getIncomes(towerId);

            // The request runs asynchronously, and CallbackDispatcher mode 26 gets the result with
            // this fragment.
            call.enqueue(new  CallbackDispatcher(26,this));
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_income, container, false);
        recyclerView = rootView.findViewById(R.id.fragment_inc_recycler);
        noDataLayout = rootView.findViewById(R.id.fragment_inc_lin_nodata);  // Initialize noDataLayout

        titleDateView = rootView.findViewById(R.id.fragment_invoice_tv_title_date);


        FloatingActionButton fab = rootView.findViewById(R.id.fragment_income_add);
        // The add button uses DialogButtonClickListener mode 0 on this fragment.
        fab.setOnClickListener(new DialogButtonClickListener(this, 0));
        SharedPreferences sharedPreferences = Global.preferences;
        currency = HelperView.storedString(Global.appContext, R.string.CToman, sharedPreferences, "ShPCurrency");


        return rootView;

    }
}
