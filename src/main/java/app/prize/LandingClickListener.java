package app.prize;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.l0_2;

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
        // Action 0 is the go-to-prize button; any other action is the go-to-app button.
        switch (action) {
            case 0:
                l0_2 manager = fragment.G;
                manager.getClass();
                // Replaces whatever is in the container with a fresh PrizeDetailFragment.
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(manager);
                transaction.j(R.id.container, new PrizeDetailFragment());
                transaction.d();
                transaction.f(false);
                return;

            default:
                // Saves the current time only when already claimed, which restarts the ten-day
                // window PrizeLandingFragment checks.
                if (fragment.alreadyClaimed) {
                    long time = System.currentTimeMillis();
                    fragment.preferencesEditor = fragment.preferences.edit();
                    fragment.preferencesEditor.putLong("start_time", time);
                    // commit writes synchronously, so the time is stored before the activity
                    // finishes.
                    fragment.preferencesEditor.commit();
                }
                fragment.U(new Intent(fragment.g(), ActUserSuiteList.class));
                fragment.g().finish();
        }
    }
}
