package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.a_2;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.v_2;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import model.SuitItem;
import util.AppUtils;

/**
 * Lists the suites of the dashboard's current tower. The list is filled asynchronously by
 * ApiResponseHandler2 in mode 12, which gets this fragment.
 */
public class SuiteListFragment extends v_2 {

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
    public final void E() {
        S = true;
    }

    /**
     * The loading dialog is shown before the request is queued. towerId must already be set, as
     * x() does, because it is sent as is.
     */
    public final void loadSuites() {
        ((ActDashboard) g()).loadingDialog.show();
        ((ApartmentApi) Global.tokenRetrofit.getService()).getTowerSuit(towerId).enqueue(new ApiResponseHandler2(12, this));
    }

    // Shows the add/edit suite form in the dashboard body in place of this list
    public final void replaceBodyFragment(boolean isEditMode, SuitItem suiteItem) {
        ((ActDashboard) g()).isChildFragmentShown = true;
        l0_2 fragmentManager = G;
        a_2 fragmentTransaction = new a_2(fragmentManager);
        AddSuiteFragment2 newSuiteFragment = new AddSuiteFragment2();
        // suiteItem is used only in edit mode. In add mode the form always gets null data.
        if (isEditMode) {
            newSuiteFragment.suiteData = suiteItem;
            newSuiteFragment.isEditMode = true;
        } else {
            newSuiteFragment.suiteData = null;
            newSuiteFragment.isEditMode = false;
        }
        fragmentTransaction.i(this);
        fragmentTransaction.g(R.id.dashboard_body_fragment, newSuiteFragment, null, 1);
        fragmentTransaction.d();
        fragmentTransaction.f(false);
    }

    @Override
    public final View x(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_suite, container, false);
        suiteCountText = (TextView) rootView.findViewById(R.id.suit_list_tv_suit_count);
        suiteRecycler = (RecyclerView) rootView.findViewById(R.id.fragmant_suite_recycler);
        newSuiteButton = (FloatingActionButton) rootView.findViewById(R.id.fab_button_new_suite);
        newGroupSuiteButton = (FloatingActionButton) rootView.findViewById(R.id.fab_button_new_group_suite);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.user_suit_nodata);
        // towerId is copied from the dashboard before loadSuites() runs, because that call sends
        // it.
        towerId = ((ActDashboard) g()).towerId;
        // When offline, no request is sent and the dashboard's menu dialog is shown. The buttons
        // are wired in both cases.
        if (!AppUtils.isOnline()) {
            ((ActDashboard) g()).showMenuDialog();
        } else {
            loadSuites();
        }
        // Both buttons share NavClickListener and differ only by mode, 0 or 1.
        newSuiteButton.setOnClickListener(new NavClickListener(this, 0));
        newGroupSuiteButton.setOnClickListener(new NavClickListener(this, 1));
        return rootView;
    }
}
