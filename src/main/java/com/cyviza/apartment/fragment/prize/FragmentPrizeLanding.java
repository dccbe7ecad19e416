/*
 * Shows a landing screen that offers either the prize section or a jump to ActUserSuiteList, with
 * a check box whose choice is remembered in SharedPreferences as a timestamp. When the view is
 * created it loads that timestamp; if it is still inside the hide window, the fragment starts
 * ActUserSuiteList and finishes the activity at once. The prize button replaces the container with
 * FragmentPrizeDetail on the back stack.
 */
package com.cyviza.apartment.fragment.prize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;

public class FragmentPrizeLanding extends Fragment {

    private CheckBox chDoNotShowAgain;
    /**
     * Set from the stored timestamp in SharedPreferences(), then kept in step with the check box
     * through changeShowAgain.
     */
    private boolean isDontShowChecked = false;
    private View rootView;
    public SharedPreferences preferences_need_to_show;
    public SharedPreferences.Editor editor_need_to_show;
    private long startTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_prize_landing, container, false);
        Button gotoPrize = rootView.findViewById(R.id.gotoPrize);
        gotoPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.container, FragmentPrizeDetail.newInstance());
                // Adding to the back stack lets Back return from the prize detail to this landing
                // page.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
        // Must run before checkNeedToShow, which only reads the flag this method sets.
        SharedPreferences();
        if (!checkNeedToShow()) {
            startActivity(new Intent(getActivity(), ActUserSuiteList.class));
            getActivity().finish();
        }

        changeShowAgain();

        Button gotoApp = (Button) rootView.findViewById(R.id.gotoApp);
        gotoApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDontShowChecked) {
                    long millis = System.currentTimeMillis();
                    editor_need_to_show = preferences_need_to_show.edit();
                    // Saving the click time starts the hide window. If the box is unticked nothing
                    // is written, and the landing shows again next time.
                    editor_need_to_show.putLong("start_time", millis);
                    editor_need_to_show.commit();
                }
                startActivity(new Intent(getActivity(), ActUserSuiteList.class));
                getActivity().finish();
            }
        });
    }

    private void initView() {
        chDoNotShowAgain = rootView.findViewById(R.id.chDoNotShowAgain);
    }

    public void SharedPreferences() {
        preferences_need_to_show = requireActivity().getSharedPreferences("preferences_need_to_show", Context.MODE_PRIVATE);
        // 0 is the default when the key is absent, so a user who never saved a time always sees
        // the landing.
        startTime = preferences_need_to_show.getLong("start_time", 0);
        if (startTime != 0) {
            // landing stays hidden for 10 days after "don't show again"
            if (System.currentTimeMillis() - startTime <= (60 * 60 * 240 * 1000)) {
                isDontShowChecked = true;
            }
        }
    }

    private boolean checkNeedToShow() {
        if (isDontShowChecked) {
            return false;
        } else {
            return true;
        }
    }

    private void changeShowAgain() {
        chDoNotShowAgain.setOnCheckedChangeListener((buttonView, isChecked) -> isDontShowChecked = isChecked);
    }
}
