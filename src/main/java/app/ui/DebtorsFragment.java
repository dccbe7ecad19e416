/*
 * Shows a tower's debtors in a RecyclerView in either a summary mode or a detail mode, chosen by
 * showDetail. In summary mode onCreateView shows the host's loading dialog and asks the API for
 * the debtors of the host's tower. The answer goes to an ApiResponseHandler2 of kind 4. In detail
 * mode the list is built at once from debtorDetailList. showDetail and debtorDetailList go into
 * the instance-state bundle and come back from it, so a recreated fragment keeps its mode.
 * loadDebtors uses the same flag to pick its adapter input.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.DebtAdapter;
import util.AppUtils;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

public class DebtorsFragment extends Fragment {

    public RecyclerView debtorsList;
    public LinearLayout noDataLayout;
    public TextView titleText;
    public ArrayList debtors = new ArrayList();
    /**
     * Because the field is final, the summary adapter is always built on this same list instance.
     */
    public final ArrayList debtorList = new ArrayList();
    public ArrayList debtorDetailList = new ArrayList();
    public String towerCode, towerName;
    public int selectedTab;
    public boolean showDetail = false;
    public View rootView;

    public DebtorsFragment() {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_debtors, container, false);

        debtorsList =  rootView.findViewById(R.id.fragmant_debtor_recycler);
        noDataLayout =  rootView.findViewById(R.id.user_debtor_nodata);
        titleText =rootView.findViewById(R.id.suit_list_tv_tower_name);
        // Despite its name, towerName holds the host's towerId, which is the argument sent to
        // getTowerDebtor.
        towerName = ((ActDashboard) getActivity()).towerId;
        // A fragment the system recreated (e.g. after a rotation) takes back its mode and details.
        if (savedInstanceState != null) {
            showDetail = savedInstanceState.getBoolean("showDetail");
            debtorDetailList = (ArrayList) savedInstanceState.getSerializable("debtorDetailList");
        }

        // When offline, only the no-network dialog is shown. The list is left without an adapter.
        if (!AppUtils.isNetworkAvailable()) {
            ((ActDashboard) getActivity()).showNoNetDialog();

        } else {
            // Summary mode builds no list here. The request is enqueued and returns at once, so
            // the title below is set before any response arrives.
            if (!showDetail) {
                ((ActDashboard) getActivity()).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class).getTowerDebtor(towerName).enqueue(new ApiResponseHandler2(4,this));
                titleText.setText(getString(R.string.tower_debtors));
            } else {
                loadDebtors();
                titleText.setText(getString(R.string.tower_debtors_detail));
            }
        }
        return rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showDetail", showDetail);
        // ArrayList is Serializable, but writing it to the bundle still needs every element to be
        // serializable at run time.
        outState.putSerializable("debtorDetailList", debtorDetailList);
    }


    /**
     * Each call builds a new DebtAdapter and a vertical LinearLayoutManager and replaces whatever
     * the RecyclerView had before. Summary mode passes debtorList with a null detail list and
     * false. Detail mode passes a null summary list with debtorDetailList and true. Both branches
     * cast the host to ActDashboard.
     */
    public final void loadDebtors() {
        if (!showDetail) {
            DebtAdapter debtorsAdapter = new DebtAdapter(debtorList,null, Global.appContext,false,(ActDashboard)getActivity());
            // false tells the RecyclerView that its size may change with the number of debtors.
            debtorsList.setHasFixedSize(false);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            debtorsList.setLayoutManager(mLayoutManager);
            debtorsList.setAdapter(debtorsAdapter);

        } else {
            DebtAdapter debtorsAdapter = new DebtAdapter(null,debtorDetailList, Global.appContext,true,(ActDashboard)getActivity());
            debtorsList.setHasFixedSize(false);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            debtorsList.setLayoutManager(mLayoutManager);
            debtorsList.setAdapter(debtorsAdapter);

        }
    }


}
