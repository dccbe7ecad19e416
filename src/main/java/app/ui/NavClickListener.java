/*
 * Handles clicks for a SuiteListFragment, with behaviour fixed by the action given at
 * construction. Action 0 asks the host to replace its body fragment. Any other value opens
 * AddSuiteFragment in the dashboard body in place of the host.
 */
package app.ui;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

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
                androidx.fragment.app.Fragment fragment2 = this.host;
                ((ActDashboard) fragment2.getActivity()).subPageOpen = true;
                androidx.fragment.app.FragmentManager fragmentManager = fragment2.getFragmentManager();
                androidx.fragment.app.FragmentTransaction subFragments = fragmentManager.beginTransaction();
                subFragments.remove(fragment2);
                subFragments.replace(R.id.dashboard_body_fragment, new AddSuiteFragment());
                // The back-stack entry lets Back undo both the removal and the replacement,
                // bringing the suite list back.
                subFragments.addToBackStack(null);
                subFragments.commit();
                return;
        }

    }
}
