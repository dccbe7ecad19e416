package listeners;

import android.widget.CompoundButton;

import app.prize.PrizeLandingFragment;

/**
 * Kind 1: the prize landing page's "do not show again" box. Its state becomes alreadyClaimed, which
 * the go-to-app button (LandingClickListener) turns into a saved start time.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ((PrizeLandingFragment) target).alreadyClaimed = isChecked;
    }
}
