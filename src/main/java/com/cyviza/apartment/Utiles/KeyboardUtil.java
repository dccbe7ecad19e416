package com.cyviza.apartment.Utiles;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/** Keeps a form above the soft keyboard: the content view gets the keyboard's height as bottom padding. */
public class KeyboardUtil {

    public KeyboardUtil(Activity activity, View contentView) {
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int hidden = decorView.getRootView().getHeight() - visible.bottom;
            int padding = hidden > 0 ? hidden : 0;
            if (contentView.getPaddingBottom() != padding) {
                contentView.setPadding(0, 0, 0, padding);
            }
        });
    }
}
