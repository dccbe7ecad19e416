package com.cyviza.apartment.Utiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.cyviza.apartment.R;
import com.cyviza.apartment.helper.ImageFilePath;

import java.io.File;
import java.text.DecimalFormat;

import util.AppUtils;

/**
 * The helpers the com.cyviza screens share: logging, number parsing and formatting, network state,
 * camera files and the small yes/no dialogs. The same work as util.AppUtils, which it hands on to.
 */
public class Utiles {

    /** The two answers of a yes/no dialog; each gets the dialog, to dismiss it. */
    public interface AlertPictureDialog {
        void OnYesSeletedListener(Dialog dialog);

        void OnNoSeletedListener(Dialog dialog);
    }

    public static void Log(String message) {
        AppUtils.log(message);
    }

    public static int parseNumber(String value) {
        return AppUtils.parseNumber(value);
    }

    // 1234567 -> "1,234,567"
    public static String MoneyFormat(String value) {
        return new DecimalFormat("#,###").format(Long.parseLong(value.trim()));
    }

    public static boolean isNetworkConnected() {
        return AppUtils.isNetworkConnected();
    }

    // A new, empty image file for the camera to write to
    public static File getCacheDirectory(Context context) {
        return AppUtils.createImageFile();
    }

    public static String getRealPathFromUri(Activity activity, Uri uri) {
        return ImageFilePath.getPath(activity, uri);
    }

    // "allow" answers yes, "cancel" answers no
    public static void ShowPermisionDialog(Activity activity, AlertPictureDialog listener, String text) {
        show(activity, listener, null, text, activity.getString(R.string.permission_dialog_allow), activity.getString(R.string.permission_dialog_cancel));
    }

    // gallery answers yes, camera answers no
    public static void ShowCameraGalleryDialog(Activity activity, AlertPictureDialog listener) {
        show(activity, listener, activity.getString(R.string.image_chooser_title), null, activity.getString(R.string.image_chooser_gallery), activity.getString(R.string.image_chooser_camera));
    }

    // retry answers yes, the network settings answer no
    public static void ShowNoConnectionDialog(Activity activity, AlertPictureDialog listener) {
        show(activity, listener, null, activity.getString(R.string.no_connection_message), activity.getString(R.string.no_connection_retry), activity.getString(R.string.no_connection_settings));
    }

    private static void show(Activity activity, AlertPictureDialog listener, String title, String text, String yes, String no) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setPositiveButton(yes, null).setNegativeButton(no, null).create();
        dialog.setOnShowListener(shown -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.OnYesSeletedListener(dialog));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> listener.OnNoSeletedListener(dialog));
        });
        dialog.show();
    }
}
