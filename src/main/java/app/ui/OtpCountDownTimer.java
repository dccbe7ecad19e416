/*
 * Counts down for CounterFragment, writing the remaining time as mm:ss into its titleText. When
 * the count ends, it clears the host's first-launch flag and shows the countdown layout.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;

import com.cyviza.apartment.activity.ActMain;

public final class OtpCountDownTimer extends CountDownTimer {

    public final CounterFragment fragment;

    public OtpCountDownTimer(CounterFragment fragment, long millisInFuture) {
        // A 1 ms interval asks for a tick every millisecond, although the displayed text changes
        // only once per second.
        super(millisInFuture, 1);
        this.fragment = fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 61500 ms left gives 61 seconds, so seconds is 1, minutes is 1, and the text
        // shows "01:01".
        int seconds = (int) ((millisUntilFinished / 1000) % 60);
        int minutes = (int) (((millisUntilFinished / (1000 * 60)) % 60));
        fragment.titleText.setText((String.format("%02d", minutes) + ":" + String.format("%02d", seconds)));
    }

    @Override
    public void onFinish() {
        ((ActMain) fragment.getActivity()).isFirstLaunch = false;
        fragment.startLayout.setVisibility(View.GONE);
        fragment.countDownLayout.setVisibility(View.VISIBLE);
    }
}
