/*
 * Shows the consulting-service landing screen, which has two buttons: one opens the consulting
 * service list inside the dashboard activity, and the other opens a comment dialog for the last
 * service. Both click listeners are attached in onViewCreated, after the buttons are looked up in
 * the inflated layout. The suite ID and mobile that the dialog receives are read from the hosting
 * ActDashboard at that same moment.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentLastServiceComment;

public class FragmentOurServiceConsulting extends Fragment {

    private View rootView;
    private Button fragment_our_service_consulting_btn_open_home_service_list, fragment_our_service_consulting_btn_open_last_service_comment;

    private String towerId, suiteID, role, mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_our_service_consulting, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView();
        // bindView must come first, because init attaches click listeners to the buttons that
        // bindView finds.
        init();
    }

    private void bindView() {
        fragment_our_service_consulting_btn_open_home_service_list = (Button) rootView.findViewById(R.id.fragment_our_service_consulting_btn_open_home_service_list);
        fragment_our_service_consulting_btn_open_last_service_comment = (Button) rootView.findViewById(R.id.fragment_our_service_consulting_btn_open_last_service_comment);
    }

    private void init() {
        // The host must be an ActDashboard, or these casts throw ClassCastException. The values
        // are copied once, so this fragment does not see later changes made in the activity.
        towerId = ((ActDashboard) getActivity()).towerId;
        suiteID = ((ActDashboard) getActivity()).suiteId;
        role = String.valueOf(((ActDashboard) getActivity()).suiteRole);
        mobile = ((ActDashboard) getActivity()).userMobile;

        openFragmentConsultingServiceList();
        openDialogSendLastServiceComment();
    }

    private void openFragmentConsultingServiceList() {
        // Each click creates a fresh list fragment and stores it on the activity. Both activity
        // flags are set before showFragment runs, so the activity already sees them when it shows
        // the new fragment.
        fragment_our_service_consulting_btn_open_home_service_list.setOnClickListener(View -> {
            ((ActDashboard)requireActivity()).fragmentOurServiceConsultingList = new FragmentOurServiceConsultingList();
            ((ActDashboard)requireActivity()).isRefresh = true;
            ((ActDashboard)requireActivity()).isFragmentOurServiceConsultingList = true;
            FragmentOurServiceConsultingList fragment = ((ActDashboard)requireActivity()).fragmentOurServiceConsultingList;
            ((ActDashboard)requireActivity()).showFragment(fragment);
        });
    }

    private void openDialogSendLastServiceComment() {
        fragment_our_service_consulting_btn_open_last_service_comment.setOnClickListener(View -> {
            showDialogSendCommentLastService();
        });
    }

    public void showDialogSendCommentLastService() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DialogFragmentLastServiceComment dialogFragmentLastServiceComment = new DialogFragmentLastServiceComment();
        // "3" is the consulting service type
        dialogFragmentLastServiceComment.newInstance("3", suiteID, mobile);
        // The dialog is shown with the activity's fragment manager, not with this fragment's child
        // manager.
        dialogFragmentLastServiceComment.show(fragmentManager, "add comment");
    }


}
