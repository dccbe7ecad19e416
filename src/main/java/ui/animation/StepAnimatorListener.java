/*
 * Reacts to Animator callbacks in one of three ways, chosen by kind. Kind 0 hides a SpotlightView
 * and detaches it when its animator ends. Kind 1 instead fades the view's content and background
 * in and hands that fade's end to a ViewAnimationListener. Other kinds step a FrameSequence
 * through its frames, one per repeat, and pass the end on to the sequence's listener.
 */
package ui.animation;

import com.wooplr.spotlight.SpotlightView;
import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import frame.Frame;
import sequence.FrameSequence;

/**
 * Kinds 0 and 1 expect a SpotlightView target; every other kind expects a FrameSequence.
 */
public final class StepAnimatorListener implements Animator.AnimatorListener {
	public final int kind;
	public final Object target;
	
	public StepAnimatorListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	private void onFrameStart(Animator animation) {
		
	}

	private void onFrameEnd(Animator animation) {
		
	}

	private void onFrameCancel(Animator animation) {
		
	}

	private void onFrameRepeat(Animator animation) {
		
	}

	private void onFrameTick(Animator animation) {
		
	}

	private void onFrameHold(Animator animation) {
		
	}

	private void onFrameRelease(Animator animation) {
		
	}
	
	@Override
    public void onAnimationStart(Animator animator) {
	  switch(kind) {
		case 0:
		case 1:
		  break;
		default:
	      FrameSequence animation = (FrameSequence)target;
	      animation.frameIndex = 0;
	      // Start resets to the first frame; frames must be non-empty or get(0) throws.
	      animation.currentFrame = animation.frames.get(0);
	      break;
	  }
    }

	@Override
    public void onAnimationEnd(Animator animator) {
	  switch(kind) {
		case 0:
		  SpotlightView view = (SpotlightView)target;
		  // The view is hidden before being detached; with no parent it is only
		  // hidden.
		  view.setVisibility(View.GONE);
		  if (view.getParent() != null) {
		      ((ViewGroup) view.getParent()).removeView(view);
		      break;
		  }
		  break;
		case 1:
		  SpotlightView overlay = (SpotlightView)target;
		  AlphaAnimation animation1 = new AlphaAnimation(0.0f, 1.0f);
		  // Kind 1 receives this listener, through which it reaches the overlay.
		  animation1.setAnimationListener(new ViewAnimationListener(1, this));
		  animation1.setDuration(overlay.exitDuration);
		  animation1.setFillAfter(true);
		  overlay.contentView.startAnimation(animation1);
		  overlay.backgroundView.startAnimation(animation1);
		  overlay.contentView.setVisibility(View.VISIBLE);
		  overlay.backgroundView.setVisibility(View.VISIBLE);
		  break;
		default:
		  FrameSequence animation = (FrameSequence)target;
		  // With no listener set, the end is ignored.
		  if (animation.listener != null) {
		      animation.listener.onAnimationEnd(animator);
		      break;
		  }
		  break;
	  }
    }

	@Override
    public void onAnimationCancel(Animator animator) {
	  switch(kind) {
	  }
    }

	@Override
    public void onAnimationRepeat(Animator animator) {
	  switch(kind) {
		case 0:
		case 1:
		  break;
		default:
	      FrameSequence animation = (FrameSequence)target;
	      // Each repeat moves one frame on; with 3 frames the index goes 0, 1, 2, and a third
	      // repeat asks for index 3, which get rejects with IndexOutOfBoundsException.
	      animation.frameIndex = animation.frameIndex + 1;
	      animation.currentFrame = animation.frames.get(animation.frameIndex);
		  break;
	  }
    }
}
