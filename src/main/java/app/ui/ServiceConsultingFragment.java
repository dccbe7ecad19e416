/*
 * Screen with two buttons for the consulting service section. onCreateView inflates the layout.
 * onViewCreated, which runs afterwards and relies on rootView being set, finds both buttons,
 * copies suiteId and userMobile from the hosting ActDashboard, and gives each button an
 * ActionClickListener4: mode 1 for the home service list button and mode 0 for the last comment
 * button.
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

public class ServiceConsultingFragment extends Fragment {
    public View rootView;
    public Button homeServiceButton;
    public Button lastCommentButton;
    /**
     * Holds the activity's suiteId, copied in onViewCreated.
     */
    public String dashboardTitle;
    /**
     * Holds the activity's userMobile, copied in onViewCreated.
     */
    public String dashboardUrl;

    @Override // androidx.fragment.app.v_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_our_service_consulting, viewGroup, false);
        return this.rootView;
    }

    @Override // androidx.fragment.app.v_2
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        this.homeServiceButton = (Button) this.rootView.findViewById(R.id.fragment_our_service_consulting_btn_open_home_service_list);
        this.lastCommentButton = (Button) this.rootView.findViewById(R.id.fragment_our_service_consulting_btn_open_last_service_comment);
        // requireNonNull throws NullPointerException here if getActivity() returns null.
        ActDashboard actDashboard = (ActDashboard) Objects.requireNonNull(getActivity());
        this.dashboardTitle = ((ActDashboard) getActivity()).suiteId;
        String str = ((ActDashboard) getActivity()).suiteRole;
        this.dashboardUrl = ((ActDashboard) getActivity()).userMobile;
        this.homeServiceButton.setOnClickListener(new ActionClickListener4(this, 1));
        this.lastCommentButton.setOnClickListener(new ActionClickListener4(this, 0));
    }
}
