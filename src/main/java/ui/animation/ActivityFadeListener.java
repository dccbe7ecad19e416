/*
 * When a view fade on a SpotlightView ends, this listener completes either the reveal or the hide
 * with the Activity, chosen by the view's reveal flag; start and repeat do nothing.
 */
package ui.animation;

import com.wooplr.spotlight.SpotlightView;
import android.app.Activity;
import android.view.animation.Animation;

public final class ActivityFadeListener implements Animation.AnimationListener {
	public final SpotlightView view;
	public final Activity activity;
	
	public ActivityFadeListener(SpotlightView view, Activity activity) {
		this.view = view;
		this.activity = activity;
	}

	@Override
    public void onAnimationEnd(Animation a) {
	  // The flag is read when the fade ends, not when it began.
	  if (this.view.reveal) {
	      SpotlightView.finishReveal(this.view, this.activity);
	      return;
	  }
	  SpotlightView.finishHide(this.view, this.activity);
	}

	@Override
    public void onAnimationRepeat(Animation a) {
	}

	@Override
    public void onAnimationStart(Animation a) {
	}
}
