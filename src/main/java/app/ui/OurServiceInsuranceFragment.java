/*
 * Fragment that inflates its layout, then in onViewCreated finds two buttons on the stored root
 * view, reads suite, role and mobile values from the hosting ActDashboard, and gives each button a
 * listener told apart by an integer code.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import java.util.Objects;

import text.ChargeTextBuilder;

public class OurServiceInsuranceFragment extends Fragment {

    public Button openInsuranceListButton;
    public Button openLastServiceCommentButton;
    /**
     * Assigned in onCreateView and read in onViewCreated, so onCreateView must run first or
     * findViewById is called on null.
     */
    public View rootView;
    public String dashboardInfo;
    public String dashboardNote;

    @Override
    public final void onViewCreated(View contentView, android.os.Bundle savedInstanceState) {

        openInsuranceListButton = rootView.findViewById(R.id.fragment_our_service_insurance_btn_open_insurance_list);
        openLastServiceCommentButton = rootView.findViewById(R.id.fragment_our_service_insurance_btn_open_last_service_comment);

        // Fails fast: a null from getActivity() throws NullPointerException, and a host that is not
        // ActDashboard throws ClassCastException.
        ActDashboard activityInstance = (ActDashboard) Objects.requireNonNull(getActivity());
        dashboardInfo = ChargeTextBuilder.build(activityInstance.suiteId, "", new StringBuilder());
        String suiteRole = String.valueOf(activityInstance.userRole);
        dashboardNote = ChargeTextBuilder.build(activityInstance.userMobile, "", new StringBuilder());

        // The second argument (1 here, 0 below) is the only difference between the two listeners.
        openInsuranceListButton.setOnClickListener(
                new DashboardClickListener2(this, 1)
        );

        openLastServiceCommentButton.setOnClickListener(
                new DashboardClickListener2(this, 0)
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_our_service_insurance, container, false);
        return rootView;
    }
}
