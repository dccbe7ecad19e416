/*
 * Shows the home-service landing screen, which has two buttons: one opens the home services list
 * inside the dashboard activity, and the other opens a comment dialog for the last home service.
 * Both click listeners are attached in onViewCreated, after the buttons are found in the inflated
 * layout. The suite ID and mobile passed to the dialog are copied from the hosting ActDashboard at
 * that moment.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentLastServiceComment;

public class FragmentOurServiceHome extends Fragment {

    private View rootView;
    private Button fragment_our_service_home_btn_open_home_service_list, fragment_our_service_home_btn_open_last_service_comment;

    private String towerId, suiteID, role, mobile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_our_service_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView();
        // bindView must run first, because init attaches click listeners to the buttons that
        // bindView finds.
        init();
    }

    private void bindView() {
        fragment_our_service_home_btn_open_home_service_list = (Button) rootView.findViewById(R.id.fragment_our_service_home_btn_open_home_service_list);
        fragment_our_service_home_btn_open_last_service_comment = (Button) rootView.findViewById(R.id.fragment_our_service_home_btn_open_last_service_comment);
    }

    private void init() {
        // The host must be an ActDashboard, or these casts throw ClassCastException. The values
        // are read once, so later changes in the activity do not reach this fragment.
        towerId = ((ActDashboard) getActivity()).towerId;
        suiteID = ((ActDashboard) getActivity()).suiteId;
        role = String.valueOf(((ActDashboard) getActivity()).suiteRole);
        mobile = ((ActDashboard) getActivity()).userMobile;

        openFragmentHomeServiceList();
        openDialogSendLastServiceComment();
    }

    private void openFragmentHomeServiceList() {
        // Each click builds a new list fragment, stores it on the activity, and sets both activity
        // flags before calling showFragment. The activity therefore already holds them when it
        // displays the fragment.
        fragment_our_service_home_btn_open_home_service_list.setOnClickListener(View -> {
            ((ActDashboard)requireActivity()).fragmentOurServiceHomeServicesList = new FragmentOurServiceHomeServicesList();
            ((ActDashboard)requireActivity()).isRefresh = true;
            ((ActDashboard)requireActivity()).isFragmentOurServiceHomeServicesList = true;
            FragmentOurServiceHomeServicesList fragment = ((ActDashboard)requireActivity()).fragmentOurServiceHomeServicesList;
            ((ActDashboard)requireActivity()).showFragment(fragment);
        });
    }

    private void openDialogSendLastServiceComment() {
        fragment_our_service_home_btn_open_last_service_comment.setOnClickListener(View -> {
            showDialogSendCommentLastService();
        });
    }

    public void showDialogSendCommentLastService() {
        // Uses the activity's fragment manager rather than this fragment's child manager, so the
        // dialog belongs to the activity.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DialogFragmentLastServiceComment dialogFragmentLastServiceComment = new DialogFragmentLastServiceComment();
        // "1" is the home service type
        dialogFragmentLastServiceComment.newInstance("1", suiteID, mobile);
        // The tag "add comment" is the same one the consulting screen uses for its dialog.
        dialogFragmentLastServiceComment.show(fragmentManager, "add comment");
    }


}
