package io.realm.internal;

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
 * The app's shared one-line view and text helpers, under the name and package its callers use.
 */
public final class k_2 {

    private k_2() {
    }

    /** prefix followed by the number, e.g. b(5, "0") gives "05". */
    public static String b(int number, String prefix) {
        return prefix + number;
    }

    /** The stored value under key, or the string resource when none is stored. */
    public static String e(Context context, int defaultRes, SharedPreferences preferences, String key) {
        return preferences.getString(key, context.getString(defaultRes));
    }

    public static void g(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void h(Context context, int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    /** Appends the string resource and the suffix to builder and shows the result. */
    public static void i(Context context, int stringRes, StringBuilder builder, String suffix, TextView textView) {
        builder.append(context.getString(stringRes));
        builder.append(suffix);
        textView.setText(builder.toString());
    }

    /** Shows message in a bar under view, with an action labelled actionText. */
    public static void j(View view, String message, int duration, String actionText, View.OnClickListener action) {
        Snackbar bar = Snackbar.make(view, message, duration);
        bar.setAction(actionText, action);
        bar.show();
    }

    public static void k(Context context, int drawableRes, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void l(Context context, int stringRes, TextView textView) {
        textView.setText(context.getString(stringRes));
    }

    public static void n(String message, Throwable error) {
        Log.e("Apartment", message + error);
    }

    /** Appends text to builder and shows the result. */
    public static void o(StringBuilder builder, String text, TextView textView) {
        builder.append(text);
        textView.setText(builder.toString());
    }

    public static void p(Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void q(Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    public static void r(Context context, int drawableRes, View view) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }
}
