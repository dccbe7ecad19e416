/*
 * Handles the end of view animations on a SpotlightView. Kind 0 hides the view and detaches it
 * from any parent. Kind 1 follows the fade-in started by StepAnimatorListener kind 1 and, when the
 * overlay's keepVisible is set, records pendingHide.
 */
package ui.animation;

import com.wooplr.spotlight.SpotlightView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * With kind 0, target is the SpotlightView; otherwise target is a StepAnimatorListener whose target is
 * the SpotlightView.
 */
public final class ViewAnimationListener implements Animation.AnimationListener {
	public final int kind;
	public final Object target;
	
	public ViewAnimationListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	private void onFadeStart(Animation animation) {
		
	}

	private void onFadeEnd(Animation animation) {
		
	}

	private void onFadeRepeat(Animation animation) {
		
	}

	private void onFadeReset(Animation animation) {
		
	}
	
	@Override
    public void onAnimationStart(Animation a) {
	  switch(kind) {
	  }
	}
	
	@Override
    public void onAnimationEnd(Animation a) {
	  switch(kind) {
		case 0:
		  SpotlightView v = (SpotlightView)target;
		  // The view is hidden first, so it is gone even when there is no parent to remove it
		  // from.
		  v.setVisibility(View.GONE);
		  if (v.getParent() != null) {
		      ((ViewGroup) v.getParent()).removeView(v);
		      break;
		  }
		  break;
		default:
		  // The overlay is reached through the StepAnimatorListener that created this listener.
		  SpotlightView overlay = ((SpotlightView) ((StepAnimatorListener)target).target);
		  if (overlay.keepVisible) {
			  overlay.pendingHide = true;
			  break;
		  }
		  break;
	  }
	}
	
	@Override
    public void onAnimationRepeat(Animation a) {
	  switch(kind) {
	  }
	}
}
