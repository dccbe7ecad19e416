/*
 * Lists the suites of the dashboard's current tower. onCreateView binds the views and copies
 * towerId from the dashboard. When online it calls loadSuites, whose response goes to
 * ApiResponseHandler2 in mode 12. The two floating buttons go through NavClickListener, and
 * replaceBodyFragment swaps this list for AddSuiteFragment2 to add or edit a suite.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import model.SuitItem;
import util.AppUtils;

public class SuiteListFragment extends Fragment {

    public View rootView;
    public ArrayList suites = new ArrayList<>();
    public int suiteCount;
    public String towerId, suiteCode, suiteName;
    public LinearLayout noDataLayout;
    public TextView suiteCountText;
    public RecyclerView suiteRecycler;
    public FloatingActionButton newSuiteButton, newGroupSuiteButton;
    public final ArrayList suiteItems = new ArrayList<>();

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The loading dialog is shown before the request is queued. towerId must already be set, as
     * onCreateView() does, because it is sent as is.
     */
    public final void loadSuites() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        // Mode 12 tells ApiResponseHandler2 to treat the reply as this fragment's suite list.
        Global.tokenRetrofit.create(ApartmentApi.class).getTowerSuit(towerId).enqueue(new ApiResponseHandler2(12, this));
    }

    // Shows the add/edit suite form in the dashboard body in place of this list
    public final void replaceBodyFragment(boolean isEditMode, SuitItem suiteItem) {
        ((ActDashboard) getActivity()).isChildFragmentShown = true;
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        AddSuiteFragment2 newSuiteFragment = new AddSuiteFragment2();
        // In add mode the passed suiteItem is ignored and the form gets null data.
        if (isEditMode) {
            newSuiteFragment.suiteData = suiteItem;
            newSuiteFragment.isEditMode = true;
        } else {
            newSuiteFragment.suiteData = null;
            newSuiteFragment.isEditMode = false;
        }
        // Removal and addition are in one transaction on the back stack, so Back undoes both and
        // brings the list back.
        fragmentTransaction.remove(this);
        fragmentTransaction.add(R.id.dashboard_body_fragment, newSuiteFragment, null);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_suite, container, false);
        suiteCountText = (TextView) rootView.findViewById(R.id.suit_list_tv_suit_count);
        suiteRecycler = (RecyclerView) rootView.findViewById(R.id.fragmant_suite_recycler);
        newSuiteButton = (FloatingActionButton) rootView.findViewById(R.id.fab_button_new_suite);
        newGroupSuiteButton = (FloatingActionButton) rootView.findViewById(R.id.fab_button_new_group_suite);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.user_suit_nodata);
        // Copied once per view creation, so a later tower change on the dashboard is seen only
        // when the view is created again.
        towerId = ((ActDashboard) getActivity()).towerId;
        // When offline, no request is sent and the dashboard's no-network dialog is shown. The buttons
        // are wired in both cases.
        if (!AppUtils.isOnline()) {
            ((ActDashboard) getActivity()).showNoNetDialog();
        } else {
            loadSuites();
        }
        // NavClickListener mode 0 is wired to the single-suite button and mode 1 to the group
        // button.
        newSuiteButton.setOnClickListener(new NavClickListener(this, 0));
        newGroupSuiteButton.setOnClickListener(new NavClickListener(this, 1));
        return rootView;
    }
}
