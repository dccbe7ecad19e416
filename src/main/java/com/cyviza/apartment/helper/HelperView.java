package com.cyviza.apartment.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * The app's shared one-line view and text helpers.
 */
public final class HelperView {

    private HelperView() {
    }

    /** prefix followed by the number, e.g. withPrefix(5, "0") gives "05". */
    public static String withPrefix(int number, String prefix) {
        return prefix + number;
    }

    /** The stored value under key, or the string resource when none is stored. */
    public static String storedString(Context context, int defaultRes, SharedPreferences preferences, String key) {
        return preferences.getString(key, context.getString(defaultRes));
    }

    public static void setImage(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void setText(Context context, int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    /** Appends the string resource and the suffix to builder and shows the result. */
    public static void showAppended(Context context, int stringRes, StringBuilder builder, String suffix, TextView textView) {
        builder.append(context.getString(stringRes));
        builder.append(suffix);
        textView.setText(builder.toString());
    }

    /** Shows message in a bar under view, with an action labelled actionText. */
    public static void showSnackbar(View view, String message, int duration, String actionText, View.OnClickListener action) {
        Snackbar bar = Snackbar.make(view, message, duration);
        bar.setAction(actionText, action);
        bar.show();
    }

    public static void logError(String message, Throwable error) {
        Log.e("Apartment", message + error);
    }

    /** Appends text to builder and shows the result. */
    public static void showAppended(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(builder.toString());
    }

    public static void setTextColor(Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void setBackground(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
