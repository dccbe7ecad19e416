package com.cyviza.apartment.Utiles;

import android.app.Activity;
import android.net.Uri;

import com.cyviza.apartment.helper.ImageFilePath;

/** The file path of a picked Uri; the work is ImageFilePath's. */
public class UriPathUtils {

    public static String getRealPathFromURI(Activity activity, Uri uri) {
        return ImageFilePath.getPath(activity, uri);
    }
}
