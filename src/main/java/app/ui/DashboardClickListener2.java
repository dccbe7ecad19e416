/*
 * Opens the actions behind two clickable items on the insurance part of the dashboard, with the
 * kind fixed at construction choosing the action. Kind 0 opens a comment dialog built from the
 * fragment's dashboardInfo and dashboardNote with the type string "2". Any other kind puts a fresh
 * InsuranceListFragment on the ActDashboard host, sets the host's isFromResult and
 * isFragmentReplaced flags, and shows that fragment.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.activity.ActDashboard;

import java.util.Objects;

import app.dialog.CommentDialogFragment;

public final class DashboardClickListener2 implements View.OnClickListener {
    public final int kind;
    public final OurServiceInsuranceFragment fragment;

    public DashboardClickListener2(OurServiceInsuranceFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                OurServiceInsuranceFragment ourServiceInsuranceFragment = this.fragment;
                // The cast needs an AppCompatActivity host. requireNonNull throws a
                // NullPointerException when the fragment is detached, before any dialog is
                // created.
                androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) this.fragment.getActivity();
                Objects.requireNonNull(hostActivity);
                FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                CommentDialogFragment commentDialogFragment = new CommentDialogFragment();
                commentDialogFragment.setData("2", ourServiceInsuranceFragment.dashboardInfo, ourServiceInsuranceFragment.dashboardNote);
                commentDialogFragment.show(fragmentManager, "add comment");
                break;
            // Each requireContext call throws IllegalStateException if the fragment is detached,
            // and the cast needs the context to be an ActDashboard.
            default:
                ((ActDashboard) this.fragment.requireContext()).insuranceFragment = new InsuranceListFragment();
                ((ActDashboard) this.fragment.requireContext()).isFromResult = true;
                ((ActDashboard) this.fragment.requireContext()).isFragmentReplaced = true;
          
                // The fragment is read back from the activity field just set, so showFragment gets
                // the same instance the activity now holds.
                InsuranceListFragment insuranceListFragment = ((ActDashboard) this.fragment.requireContext()).insuranceFragment;
                ((ActDashboard) this.fragment.requireContext()).showFragment(insuranceListFragment);

                break;
        }
    }
}
