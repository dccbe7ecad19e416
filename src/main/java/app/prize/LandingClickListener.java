/*
 * Handles clicks for PrizeLandingFragment, and the action number picks the behaviour. Action 0
 * puts PrizeDetailFragment in the container and adds the change to the back stack. Any other
 * action may record a start time, then opens the suite list and finishes the current activity.
 */
package app.prize;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;

public final class LandingClickListener implements View.OnClickListener {

    public final int action;

    public LandingClickListener(PrizeLandingFragment landingFragment, int action) {
        this.action = action;
        this.fragment = landingFragment;
    }

    public final PrizeLandingFragment fragment;
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                FragmentManager manager = fragment.getFragmentManager();
                // Throws NullPointerException when the fragment is not attached to a manager,
                // before any transaction starts.
                manager.getClass();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.container, new PrizeDetailFragment());
                // Without this entry, Back would leave the screen instead of returning to the
                // landing fragment.
                transaction.addToBackStack(null);
                transaction.commit();
                return;

            default:
                // start_time is written only when alreadyClaimed is set; PrizeLandingFragment
                // reads it to skip the landing page for ten days.
                if (fragment.alreadyClaimed) {
                    long time = System.currentTimeMillis();
                    fragment.preferencesEditor = fragment.preferences.edit();
                    fragment.preferencesEditor.putLong("start_time", time);
                    fragment.preferencesEditor.commit();
                }
                fragment.startActivity(new Intent(fragment.getActivity(), ActUserSuiteList.class));
                fragment.getActivity().finish();
        }
    }
}
