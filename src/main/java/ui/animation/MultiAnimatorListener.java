package ui.animation;

import com.wooplr.spotlight.SpotlightView;
import android.animation.Animator;
import android.app.Activity;

/**
 * kind selects the cast: with 0, target is a SpotlightView and extra its Activity; otherwise target is
 * a j2.d and extra a j2.c_2.
 */
public final class MultiAnimatorListener implements Animator.AnimatorListener {
	public final int kind;
	public final Object target;
	public final Object extra;
	
	public MultiAnimatorListener(Object target, int kind, Object extra) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	private void onCueStart(Animator animation) {
		
	}

	private void onCueEnd(Animator animation) {
		
	}

	private void onCueCancel(Animator animation) {
		
	}

	private void onCueRepeat(Animator animation) {
		
	}

	private void onCueReset(Animator animation) {
		
	}
	
	@Override
    public void onAnimationEnd(Animator a) {
	  switch(kind) {
		case 0:
		  SpotlightView v = (SpotlightView)target;
		  if (v.reveal) {
		      SpotlightView.finishReveal(v, (Activity)extra);
		      break;
		  }
		  SpotlightView.finishHide(v, (Activity)extra);
		  break;
	}
	}

	@Override
    public void onAnimationCancel(Animator a) {
	  switch(kind) {
	  }
	}

	@Override
    public void onAnimationStart(Animator a) {
	  switch(kind) {
		case 0:
		  break;
		default:
		  // Restarts from 0 the field that each repeat increments.
		  j2.d s = (j2.d)target;
		  s.s = 0.0f;
		  break;
	  }
	}

	@Override
    public void onAnimationRepeat(Animator a) {
	  switch(kind) {
		case 0:
		  break;
		default:
		  j2.d s = (j2.d)target;
		  j2.c_2 ring = (j2.c_2)extra;
		  s.a(1.0f, ring, true);
		  // keep the current trim and rotation as the next cycle's start, then move to the next color
		  ring.k = ring.e;
		  ring.l = ring.f;
		  ring.m = ring.g;
		  // Wraps around, e.g. j = 2 with 3 entries gives 0.
		  ring.a((ring.j + 1) % ring.i.length);
		  // The flag is consumed once: the animator restarts at 1332 ms, and that cycle does not
		  // increment s.s. Cancel reaches onAnimationCancel, which does nothing here.
		  if (s.t) {
		      s.t = false;
		      a.cancel();
		      a.setDuration(1332);
		      a.start();
		      if (ring.n) {
		      	ring.n = false;
		      	break;
		      }
		      break;
		  }
		  s.s += 1.0f;
		  break;
	  }
	}
}
