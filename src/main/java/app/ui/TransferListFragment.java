/*
 * Shows a tower's transfer list inside the dashboard. onCreateView inflates the layout and calls
 * setupViews, which binds the views, wires the receipt and payment buttons and the date spinner,
 * and requests the list with filter "1". onResume calls setupViews again, so each return to the
 * fragment rebinds the listeners and fetches the list again. openDetailFragment swaps the list for
 * AddTransferFragment on the back stack and gives it a reference back to this list.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import listeners.SpinnerSelectListener;

public class TransferListFragment
        extends Fragment {

    public String dashboardKey = "";
    public ArrayList transferItems = new ArrayList<>();
    public final ArrayList cachedItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public FloatingActionMenu transfersMenu;
    public FloatingActionButton receiptButton;
    public FloatingActionButton paymentButton;
    public int selectedSpinnerIndex = 0;
    public String filterValue = "";
    // When set, the header spinner is reset to its first item
    public boolean firstLoad = true;
    public View rootView;

    public LinearLayout noDataLayout;
    public AddTransferFragment detailFragment;
    public TransferListFragment fragmentRef;
    public AppCompatSpinner headerSpinner;
    public TextView dateText;

    /**
     * Requests the transfer list of the given tower from the server.
     */
    public final void loadTransfers(String towerId, String filter) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        // The reply goes to FragmentCallback together with code 14 and this fragment.
        Global.tokenRetrofit.create(ApartmentApi.class).getTransfers(towerId, filter).enqueue(new FragmentCallback(14, this));
    }

    /**
     * Called when the fragment becomes visible to the user.
     */
    @Override
    public final void onResume() {
        // setupViews also runs from onCreateView, so on first display both calls bind the views
        // and each sends a list request.
        super.onResume();
        setupViews();
    }

    public final void setupViews() {
        noDataLayout = rootView.findViewById(R.id.fragment_view_turnover_lin_nodata);
        recyclerView = rootView.findViewById(R.id.fragment_transfer_recycle);
        // Bottom FAB menu with receipt/payment sub-buttons
        transfersMenu = rootView.findViewById(R.id.floatingActionMenu_Transfers);
        receiptButton = rootView.findViewById(R.id.fab_button_new_Receipt);
        paymentButton = rootView.findViewById(R.id.fab_button_new_Payment);
        headerSpinner = rootView.findViewById(R.id.turnover_header_spinner);
        dateText = rootView.findViewById(R.id.fragment_tv_date);
        // The tower id is read from the dashboard on every setup, so the next resume uses the
        // activity's current tower.
        dashboardKey = ((ActDashboard) getActivity()).towerId;

        // Action codes 0 and 1 tell TabClickListener which of the two buttons was tapped.
        receiptButton.setOnClickListener(new TabClickListener(this, 0));

        paymentButton.setOnClickListener(new TabClickListener(this, 1));

        // This selection is made before the adapter below is attached to the spinner.
        if (firstLoad) {
            headerSpinner.setSelection(0);
        }

        // Populate the date filter dropdown
        ArrayAdapter<String> towerAdapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner, R.id.spinnert_textview, getResources().getStringArray(R.array.spinner_date_array));
        headerSpinner.setAdapter(towerAdapter);
        // SpinnerSelectListener with code 3 handles later date choices; the request below always
        // uses filter "1", whatever the spinner shows.
        headerSpinner.setOnItemSelectedListener(new SpinnerSelectListener(3, this));

        // Fetch listings with the default "1" filter
        loadTransfers(dashboardKey, "1");
    }

    /**
     * Shows AddTransferFragment in the dashboard body in place of this list.
     */
    public final void openDetailFragment(String type, boolean isNew) {
        ((ActDashboard) getActivity()).detailOpened = true;
        // The dashboard is flagged with detailOpened before the transaction is built.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        detailFragment = new AddTransferFragment();
        // The detail fragment is created without arguments, so the type code, the new-or-edit flag
        // and the back reference are set on its fields before commit.
        detailFragment.transferTypeCode = type;
        detailFragment.isNewTransfer = isNew;
        detailFragment.listFragment = this;
        // The list is removed and the dashboard body is replaced with the detail fragment;
        // addToBackStack lets Back undo the transaction and restore the list.
        transaction.remove(this);
        transaction.replace(R.id.dashboard_body_fragment, detailFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Inflates the transfer list layout and sets up its views.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfer_list, container, false);
        fragmentRef = this;
        // rootView must be assigned before this call, because setupViews looks up every view from
        // it.
        setupViews();
        return rootView;
    }

}
