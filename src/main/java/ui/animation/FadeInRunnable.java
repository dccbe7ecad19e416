/*
 * Runnable that either shows a SpotlightView or finishes its hide, chosen by mode.
 */
package ui.animation;

import com.wooplr.spotlight.SpotlightView;
import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeInRunnable implements Runnable {
	public final int mode;
	public final SpotlightView view;
	public final Activity activity;

	public FadeInRunnable(SpotlightView view, Activity activity, int mode) {
		this.mode = mode;
		this.view = view;
		this.activity = activity;
	}

	@Override
	public void run() {
		switch (this.mode) {
		// Any mode other than 0 finishes the hide at once.
		default:
			SpotlightView.finishHide(this.view, this.activity);
			break;
		case 0:
			// An Exception raised while showing is printed and not rethrown.
			try {
				SpotlightView v = this.view;
				Activity activity = this.activity;
				// With instant set the view is shown without animation.
				if (v.instant) {
					SpotlightView.showImmediately(v, activity);
				} else {
					Animation a = new AlphaAnimation(0.0f, 1.0f);
					a.setDuration(v.duration);
					a.setFillAfter(true);
					// At the end the listener finishes the reveal or hide; fillAfter keeps alpha
					// at 1 afterwards.
					a.setAnimationListener(new ActivityFadeListener(v, activity));
					// The view must be visible for the fade to show.
					v.setVisibility(View.VISIBLE);
					v.startAnimation(a);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
