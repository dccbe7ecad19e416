// Stand-in for Spotlight (com.wooplr.spotlight.SpotlightView, also reached as animation.SpotlightView and ui.animation.FadeView): one plain overlay view that dims the screen and shows its heading and sub-heading texts; a usage id is shown once.
package com.wooplr.spotlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import geometry.Target;
import holder.ValueHolder;
import shape.CircleShape;

/**
 * Unlike the library's SpotlightView, which cuts a circle around the target and animates a line
 * and arc toward its texts, this stub draws neither: the mask color fills the whole overlay, and
 * targetView, circleShape and the line and arc settings are only stored.
 */
public class SpotlightView extends FrameLayout {

    public int maskColor;
    public long introAnimationDuration;
    public boolean isRevealAnimationEnabled;
    public long fadingTextDuration;
    public int padding;
    public int arcPadding;
    public boolean showTexts;
    public int headingTvSize;
    public int headingTvPadding;
    public int headingTvColor;
    public int headingTvAccentColor;
    public String headingTvText;
    public int subHeadingTvSize;
    public int subHeadingTvColor;
    public int subHeadingTvAccentColor;
    public String subHeadingTvText;
    public long lineAnimationDuration;
    public int lineAndArcColor;
    public Typeface typeface;
    public int lineStrokeWidth;
    public boolean isDismissOnTouch;
    public boolean isPerformClick;
    public boolean isReady;
    public boolean enableDismissAfterShown;
    public boolean dismissOnBackPress;
    public Handler handler;
    public ValueHolder preferencesHolder;
    public Paint eraserPaint;
    public Target targetView;
    public String usageId;
    public CircleShape circleShape;
    public int navigationBarHeight;

    // fade state
    public boolean reveal;
    public boolean instant;
    public long duration = 400L;
    public boolean keepVisible;
    public boolean pendingHide;
    public long exitDuration = 400L;

    public final View backgroundView;
    public final LinearLayout contentView;
    public final TextView headingView;
    public final TextView subHeadingView;

    public SpotlightView(Context context) {
        super(context);
        backgroundView = new View(context);
        addView(backgroundView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        headingView = new TextView(context);
        subHeadingView = new TextView(context);
        contentView.addView(headingView);
        contentView.addView(subHeadingView);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public static void applyNavigationBarHeight(SpotlightView view, int height) {
        view.navigationBarHeight = height;
        view.setPadding(0, 0, 0, height);
    }

    public static void applyMaskColor(SpotlightView view, int color) {
        view.maskColor = color;
        view.backgroundView.setBackgroundColor(color);
    }

    // shown: the usage id is stored so this spotlight is not shown again
    public static void finishReveal(SpotlightView view, Activity activity) {
        view.reveal = false;
        ((SharedPreferences) view.preferencesHolder.value).edit().putBoolean(view.usageId, true).apply();
    }

    public static void finishHide(SpotlightView view, Activity activity) {
        view.setVisibility(View.GONE);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void showImmediately(SpotlightView view, Activity activity) {
        view.setVisibility(View.VISIBLE);
        finishReveal(view, activity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any release dismisses the overlay when either flag is set, wherever it lands. No click
        // is passed to the target even with isPerformClick, and with neither flag every touch is
        // swallowed.
        if (event.getAction() == MotionEvent.ACTION_UP && (isDismissOnTouch || enableDismissAfterShown)) {
            finishHide(this, null);
        }
        return true;
    }

    /**
     * Only the stored durations change; no intro animation runs, since showImmediately makes the
     * view visible at once.
     */
    public void setIntroAnimationDuration(long value) {
        introAnimationDuration = value;
        duration = value;
    }

    public void setRevealAnimationEnabled(boolean value) {
        isRevealAnimationEnabled = value;
        reveal = value;
    }

    public void setPerformClick(boolean value) {
        isPerformClick = value;
    }

    public void setFadingTextDuration(long value) {
        fadingTextDuration = value;
    }

    public void setTypeface(Typeface value) {
        typeface = value;
        headingView.setTypeface(value);
        subHeadingView.setTypeface(value);
    }

    public void setHeadingTvColor(int value) {
        headingTvColor = value;
        headingView.setTextColor(value);
    }

    public void setHeadingTvSize(int value) {
        headingTvSize = value;
        headingView.setTextSize(value);
    }

    public void setHeadingTvText(String value) {
        headingTvText = value;
        headingView.setText(value);
    }

    public void setSubHeadingTvColor(int value) {
        subHeadingTvColor = value;
        subHeadingView.setTextColor(value);
    }

    public void setSubHeadingTvSize(int value) {
        subHeadingTvSize = value;
        subHeadingView.setTextSize(value);
    }

    public void setSubHeadingTvText(String value) {
        subHeadingTvText = value;
        subHeadingView.setText(value);
    }

    public void setTargetView(Target value) {
        targetView = value;
    }

    public void setLineAnimationDuration(long value) {
        lineAnimationDuration = value;
    }

    public void setLineAndArcColor(int value) {
        lineAndArcColor = value;
    }

    public void setDismissOnTouch(boolean value) {
        isDismissOnTouch = value;
    }

    public void setDismissOnBackPress(boolean value) {
        dismissOnBackPress = value;
    }

    public void setEnableDismissAfterShown(boolean value) {
        enableDismissAfterShown = value;
    }

    public void setUsageId(String value) {
        usageId = value;
    }

    public void setCircleShape(CircleShape value) {
        circleShape = value;
    }

    public void setReady(boolean value) {
        isReady = value;
    }
}
