package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import java.util.Objects;

/**
 * Home screen with two buttons: one for the service list and one for the last service comment.
 */
public class OurServiceHomeFragment extends Fragment {

    public View rootView;

    public Button homeServiceButton;
    public Button lastCommentButton;

    public String dashboardTitle;
    public String dashboardSubtitle;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_our_service_home, container,false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // The views are looked up here rather than in onCreateView(), so rootView must already be inflated by
        // onCreateView().
        homeServiceButton = rootView.findViewById(R.id.fragment_our_service_home_btn_open_home_service_list);
        lastCommentButton = rootView.findViewById(R.id.fragment_our_service_home_btn_open_last_service_comment);


        //region read dashboard info
        ActDashboard dashboard = (ActDashboard) Objects.requireNonNull(getActivity());
        // Objects.requireNonNull above makes a missing activity fail here with
        // NullPointerException, before any field is read.
        String website = ((ActDashboard)getActivity()).suiteId;
        String organizationName = ((ActDashboard)getActivity()).suiteRole;
        String username = ((ActDashboard)getActivity()).userMobile;

        // The title comes from suiteId and the subtitle from userMobile.
        dashboardTitle = website;
        dashboardSubtitle = username;
        //endregion

        //region button for opening home service list
        homeServiceButton.setOnClickListener(new ServiceClickListener(this, 0));
        //endregion

        //region button for open last comment
        lastCommentButton.setOnClickListener(new ServiceClickListener(this, 1));
        //endregion
    }

}
