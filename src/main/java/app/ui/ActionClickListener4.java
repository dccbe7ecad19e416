package app.ui;

import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;

import app.dialog.CommentDialogFragment;
import ui.HostActivity;

import java.util.Objects;

/**
 * kind 0 opens the comment dialog for the consulting item. Any other kind opens a fresh
 * ConsultingServicesFragment.
 */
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
                HostActivity hostActivity = serviceConsultingFragment.g();
                // This throws NullPointerException rather than continuing without a host activity.
                Objects.requireNonNull(hostActivity);
                androidx.fragment.app.l0_2 fragmentManager = hostActivity.n();
                CommentDialogFragment newInstance = new CommentDialogFragment();
                newInstance.setData("3", serviceConsultingFragment.dashboardTitle, serviceConsultingFragment.dashboardUrl);
                newInstance.Y(fragmentManager, "add comment");

                return;
            default:
                // A new fragment replaces any earlier instance. Both flags are set on the activity
                // before it is handed to the call below.
                ServiceConsultingFragment serviceConsultingFragment2 = this.fragment;

                ((ActDashboard) serviceConsultingFragment2.M()).consultingServicesFragment = new ConsultingServicesFragment();

                ((ActDashboard) serviceConsultingFragment2.M()).isFromResult = true;
                ((ActDashboard) serviceConsultingFragment2.M()).isContractsMode = true;
                ConsultingServicesFragment consultingServicesFragment = ((ActDashboard) serviceConsultingFragment2.M()).consultingServicesFragment;
                ((ActDashboard) serviceConsultingFragment2.M()).y(consultingServicesFragment);
                return;
        }
    }
}
