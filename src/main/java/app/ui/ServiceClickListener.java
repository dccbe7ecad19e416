/*
 * Handles clicks for an OurServiceHomeFragment. Action 0 opens a new HomeServicesFragment in the
 * hosting ActDashboard. Any other value shows a CommentDialogFragment built from the fragment's
 * dashboard title and subtitle.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.CommentDialogFragment;
import com.cyviza.apartment.activity.ActDashboard;

public final class ServiceClickListener implements View.OnClickListener {
    public final int action;
    public final OurServiceHomeFragment fragment;

    public ServiceClickListener(OurServiceHomeFragment ourServiceHomeFragment, int i) {
        this.action = i;
        this.fragment = ourServiceHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                Fragment thisF = this.fragment;
                ((ActDashboard) thisF.requireActivity()).servicesFragment = new HomeServicesFragment();
                ((ActDashboard) thisF.requireActivity()).isFromResult = true;
                ((ActDashboard) thisF.requireActivity()).servicesOpen = true;
                ((ActDashboard) thisF.requireActivity()).showFragment(((ActDashboard) thisF.requireActivity()).servicesFragment);
                return;
            default:
                OurServiceHomeFragment ourServiceHomeFragment = this.fragment;
                FragmentManager fm = ourServiceHomeFragment.getActivity().getSupportFragmentManager();
                CommentDialogFragment addCommentFragment = new CommentDialogFragment();
                // setData runs before show, so the dialog has "1", the title and the subtitle when
                // it appears, and it is added under the tag "add comment".
                addCommentFragment.setData("1", ourServiceHomeFragment.dashboardTitle, ourServiceHomeFragment.dashboardSubtitle);
                addCommentFragment.show(fm, "add comment");
                return;
        }
    }
}
