/*
 * Shrinks a picture in two independent steps: decodeFile loads it at a power-of-two reduction, and
 * persistImage writes a bitmap as a JPEG file in the app cache folder.
 */
package com.cyviza.apartment.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Shrinks a picked image before upload: decoded at most 1024 px a side, saved as JPEG. */
public class ImageResizing {

    private static final int MAX_SIDE = 1024;

    public Bitmap decodeFile(File file) {
        // The first pass reads only the size, and the loop doubles scale until both sides fit,
        // e.g. 4000x3000 tries 1 and 2 and stops at 4, which decodes about 1000x750.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        int scale = 1;
        while (bounds.outWidth / scale > MAX_SIDE || bounds.outHeight / scale > MAX_SIDE) {
            scale *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    public File persistImage(Bitmap bitmap, String name) throws IOException {
        // A name without .jpg gets it appended, and a file already there under that name is
        // overwritten at JPEG quality 80.
        File file = new File(Global.appContext.getCacheDir(), name.endsWith(".jpg") ? name : name + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }
}
