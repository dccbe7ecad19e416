/*
 * Static helpers built on Global's app context and preferences: Logcat logging, whole-number
 * parsing, network checks, login state, toasts, image files and two-button dialogs. Most named
 * variants only forward to one core method (toInt, isNetworkAvailable, showToast, createImageFile,
 * showChoice, showPermissionRationale or showNoConnectionDialog), so a change to a core method
 * reaches every alias. The network, toast and file helpers need Global.appContext to be set first.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import content.ClickCallback;
import dialogs.NetworkDialogListener;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * The app's shared helpers: logging, number parsing, network state, login state, toasts and
 * image files. The callers reach it under util, utils, common and app.util; it is one class.
 */
public class AppUtils {

    public static final String TAG = "Apartment";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logMessage(String message) {
        log(message);
    }

    // Parses a whole number; a value that is not one throws NumberFormatException, like Integer.parseInt.
    public static int toInt(String value) {
        // The trim allows surrounding spaces, so " 42 " gives 42; null throws
        // NullPointerException, and "" or "4.5" throws NumberFormatException.
        return Integer.parseInt(value.trim());
    }

    public static int parseAmount(String value) {
        return toInt(value);
    }

    public static int parseInt(String value) {
        return toInt(value);
    }

    public static int parseNumber(String value) {
        return toInt(value);
    }

    public static int toNumber(String value) {
        return toInt(value);
    }

    public static int parseCode(String value) {
        return toInt(value);
    }

    public static int normalizeCount(String value) {
        return toInt(value);
    }

    public static int getSettlementState(String value) {
        return toInt(value);
    }

    public static int checkValue(String value) {
        return toInt(value);
    }

    public static int cacheValue(String value) {
        return toInt(value);
    }

    // 0 for a value that is not a number
    public static int toIntSafe(String value) {
        try {
            // Catching RuntimeException covers both a null value and text that is not a whole
            // number.
            return toInt(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // Persian and Arabic-Indic digits become 0-9 before parsing
    public static int toEnglishDigits(String value) {
        StringBuilder digits = new StringBuilder();
        for (char c : value.toCharArray()) {
            // Persian digits and Arabic-Indic digits map by their offset from their own zero, so
            // '۷' becomes '7'. Every other character passes through unchanged and still reaches
            // toInt.
            if (c >= '۰' && c <= '۹') {
                c = (char) ('0' + (c - '۰'));
            } else if (c >= '٠' && c <= '٩') {
                c = (char) ('0' + (c - '٠'));
            }
            digits.append(c);
        }
        return toInt(digits.toString());
    }

    // 1234567 -> "1,234,567"
    public static String formatAmount(String value) {
        // DecimalFormat uses the default locale's grouping symbol, so the separator may not be a
        // comma.
        return new DecimalFormat("#,###").format(toInt(value));
    }

    public static boolean isNetworkAvailable() {
        // A missing connectivity service and a missing active network both give false.
        ConnectivityManager manager = (ConnectivityManager) Global.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    // Logged in once the encoded user info (the Basic credentials) is stored
    public static boolean isLoggedIn() {
        // Null preferences count as logged out, so this can be called before Global sets them.
        return Global.preferences != null && !Global.getUserInfo().isEmpty();
    }

    // The user name of the Basic credentials "user:code"
    public static String getUsername(String userInfo) {
        int colon = userInfo.indexOf(':');
        // With no colon the whole string is returned, so "user" gives "user" and "user:1234" gives
        // "user".
        return colon < 0 ? userInfo : userInfo.substring(0, colon);
    }

    public static void showToast(String message) {
        Toast.makeText(Global.appContext, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        showToast(message);
    }

    // A new, empty JPEG file in the app's pictures folder
    public static File createImageFile() {
        // External app storage can return null when it is unavailable, in which case the internal
        // files folder is used.
        File folder = Global.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = Global.appContext.getFilesDir();
        }
        folder.mkdirs();
        try {
            // The time stamp only prefixes the name; createTempFile adds its own unique part. An
            // IOException, such as a folder that mkdirs could not create, is rethrown as a
            // RuntimeException.
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", folder);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static File createTempImageFile() {
        return createImageFile();
    }

    // The permission explanation: "allow" calls onPositive, "cancel" onNegative, each with the dialog
    public static void showPermissionRationale(Activity activity, ClickCallback callback, String text) {
        showChoice(activity, callback, null, text, R.string.permission_dialog_allow, R.string.permission_dialog_cancel);
    }

    public static void requestPermission(Activity activity, ClickCallback callback) {
        showPermissionRationale(activity, callback, activity.getString(R.string.PermisionDialog_Camera_Description));
    }

    public static void showPermissionDialog(Activity activity, ClickCallback callback, String text) {
        showPermissionRationale(activity, callback, text);
    }

    // A question: "yes" calls onPositive, "no" onNegative
    public static void showConfirmDialog(Activity activity, ClickCallback callback, String text) {
        showChoice(activity, callback, null, text, R.string.userSuit_yes, R.string.userSuit_no);
    }

    // No connection: "retry" calls onRetry, "settings" onOpenSettings, each with the dialog
    public static void showNoConnectionDialog(Activity activity, NetworkDialogListener listener) {
        showChoice(activity, new ClickCallback() {
            @Override
            public void onPositive(android.app.Dialog dialog) {
                listener.onRetry(dialog);
            }

            @Override
            public void onNegative(android.app.Dialog dialog) {
                listener.onOpenSettings(dialog);
            }
        }, null, activity.getString(R.string.dialog_no_net_text), R.string.dialog_btn_retry, R.string.dialog_btn_setting);
    }

    public static void showNetworkError(Activity activity, NetworkDialogListener listener) {
        showNoConnectionDialog(activity, listener);
    }

    // The image source: camera calls onPositive, gallery onNegative
    public static void showImageChooser(Activity activity, ClickCallback callback) {
        showChoice(activity, callback, activity.getString(R.string.image_chooser_title), null, R.string.image_chooser_camera, R.string.image_chooser_gallery);
    }

    /**
     * The buttons are built with null listeners and then rewired with View listeners, which do not
     * close the dialog, so each callback must dismiss the dialog it receives.
     */
    static void showChoice(Activity activity, ClickCallback callback, String title, String text, int positive, int negative) {
        // A null title or message leaves that part out; showImageChooser passes no message and the
        // other dialogs pass no title.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setPositiveButton(positive, null).setNegativeButton(negative, null).create();
        // getButton gives null before the dialog is shown, so the wiring waits for the show
        // listener.
        dialog.setOnShowListener(shown -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> callback.onPositive(dialog));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> callback.onNegative(dialog));
        });
        dialog.show();
    }
}
