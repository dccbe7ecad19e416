/*
 * Handles clicks on the consulting service screen, with the kind fixed at construction choosing
 * what a click does. Kind 0 opens a comment dialog on the host activity's support fragment
 * manager, passing the fixed value "3" and the fragment's dashboard title and URL. Any other kind
 * builds a new ConsultingServicesFragment, stores it on the dashboard activity, sets its result
 * and contracts flags, and shows it.
 */
package app.ui;

import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;

import app.dialog.CommentDialogFragment;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int kind;
    public final ServiceConsultingFragment fragment;

    public ActionClickListener4(ServiceConsultingFragment serviceConsultingFragment, int i) {
        this.kind = i;
        this.fragment = serviceConsultingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ServiceConsultingFragment serviceConsultingFragment = this.fragment;
                AppCompatActivity hostActivity = (AppCompatActivity) serviceConsultingFragment.getActivity();
                // Throws NullPointerException when the fragment has no host activity, so a
                // detached fragment fails here before any dialog is built.
                Objects.requireNonNull(hostActivity);
                androidx.fragment.app.FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                CommentDialogFragment newInstance = new CommentDialogFragment();
                newInstance.setData("3", serviceConsultingFragment.dashboardTitle, serviceConsultingFragment.dashboardUrl);
                newInstance.show(fragmentManager, "add comment");

                return;
            default:
                ServiceConsultingFragment serviceConsultingFragment2 = this.fragment;

                ((ActDashboard) serviceConsultingFragment2.requireContext()).consultingFragment = new ConsultingServicesFragment();

                ((ActDashboard) serviceConsultingFragment2.requireContext()).isFromResult = true;
                ((ActDashboard) serviceConsultingFragment2.requireContext()).isContractsMode = true;
                // The fragment is stored and both flags are set before showFragment, so they are
                // in place when the new fragment is shown.
                ConsultingServicesFragment consultingServicesFragment = ((ActDashboard) serviceConsultingFragment2.requireContext()).consultingFragment;
                ((ActDashboard) serviceConsultingFragment2.requireContext()).showFragment(consultingServicesFragment);
                return;
        }
    }
}
