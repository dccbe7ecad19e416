package app.ui;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

/**
 * Action 0 replaces the dashboard body via the host. Any other action opens AddSuiteFragment in
 * dashboard_body_fragment.
 */
public final class NavClickListener implements View.OnClickListener {
    public final SuiteListFragment host;
    public final int action;

    public NavClickListener(SuiteListFragment host , int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SuiteListFragment fragment = this.host;
                fragment.replaceBodyFragment(false, null);
                return;

            default:
                androidx.fragment.app.v_2 fragment2 = this.host;
                ((ActDashboard) fragment2.g()).subPageOpen = true;
                androidx.fragment.app.l0_2 fragmentManager = fragment2.G;
                androidx.fragment.app.a_2 subFragments = new androidx.fragment.app.a_2(fragmentManager);
                subFragments.i(fragment2);
                subFragments.j(R.id.dashboard_body_fragment, new AddSuiteFragment());
                subFragments.d();
                subFragments.f(false);
                return;
        }

    }
}
