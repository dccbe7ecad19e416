/*
 * Shows the prize landing page, or skips it when a start time saved in the last ten days is found.
 * onCreateView wires the button that opens prize details, and onViewCreated reads preferences, may
 * redirect, then wires the checkbox and the go-to-app button. preferences and alreadyClaimed are
 * shared with LandingClickListener, which may write start_time.
 */
package app.prize;

import android.os.Bundle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;

import listeners.CheckedChangeListener;

public class PrizeLandingFragment extends Fragment {
    public View rootView;
    public CheckBox doNotShowAgainBox;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public boolean alreadyClaimed = false;
    public long StartTime = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_prize_landing, container, false);
        Button gotoPrize = (Button) rootView.findViewById(R.id.gotoPrize);
        gotoPrize.setOnClickListener(new LandingClickListener(this, 0));
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        doNotShowAgainBox = (CheckBox) rootView.findViewById(R.id.chDoNotShowAgain);
        Button gotoApp = (Button) rootView.findViewById(R.id.gotoApp);
        // The same file and the start_time key are written by LandingClickListener, so both must
        // use the same names.
        preferences = requireContext().getSharedPreferences(
                "preferences_need_to_show", Context.MODE_PRIVATE);
        // A value of 0 means no time was ever saved, and then the page is shown.
        StartTime = preferences.getLong("start_time", 0);
        long time = 0;
        if (StartTime != 0)
            time = System.currentTimeMillis() - StartTime; // time passed since the date saved in preferences
        // 1000 * 60 * 60 * 24 is 86,400,000 ms a day, so ten days is 864,000,000, which still fits
        // in an int before the cast.
        long dayToHuman = (long) (10 * (1000 * 60 * 60 * 24)); // ten days in milliseconds
        // A start time saved 3 days ago gives 259,200,000 ms, which is at most 864,000,000, so the
        // page is skipped; a negative difference also passes.
        if (StartTime != 0 && time <= dayToHuman) {
            alreadyClaimed = true;
        }
        if (alreadyClaimed) {
            startActivity(new Intent(getActivity(), ActUserSuiteList.class)); // skip the landing page and open the suite list
            getActivity().finish();
        }
        // The listeners are still attached after the redirect, because finish() does not stop this
        // method from running to its end.
        doNotShowAgainBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
        gotoApp.setOnClickListener(new LandingClickListener(this, 1));
    }



}
