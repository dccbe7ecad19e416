/*
 * Starts a stub backend on port 8085 and launches the ActMain activity under Robolectric, then
 * prints the screen for a person to read. printTexts walks the window's view tree depth-first and
 * prints every visible non-empty TextView, and it does the same for the most recent dialog if one
 * is still showing. save lays the decor view out at a fixed size, draws it into an ARGB bitmap and
 * writes that bitmap as a PNG file. The backend is stopped only after both the printing and the
 * saving are done.
 */
package com.cyviza.apartment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubBackend;

import com.cyviza.apartment.activity.ActMain;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the program as README says: the stub backend on 127.0.0.1, then Global and the launcher
 * ActMain in Robolectric; prints the texts on the screen and saves a PNG of it under target/.
 * Run with: mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StubBackend backend = new StubBackend();
        System.out.println("stub backend: " + backend.start(8085));
        Activity activity = Robolectric.buildActivity(ActMain.class).setup().get();
        // Runs the tasks posted to the main looper during setup so that views filled in later are
        // drawn before the texts are read.
        ShadowLooper.idleMainLooper();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(screen);
        // The value is null when no dialog was ever shown, and a dialog may also have been
        // dismissed already, so both checks are needed before its texts are printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        save(screen, new File("target/screen-ActMain.png"));
        backend.stop();
    }

    static void printTexts(View view) {
        // Covers both INVISIBLE and GONE, so the whole hidden subtree is skipped along with its
        // children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    static void save(View view, File file) throws Exception {
        // When the decor view was never laid out its size is 0, so the 720 by 1280 fallback keeps
        // createBitmap from receiving a zero width or height.
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        // Measuring and laying out with EXACTLY specs at the chosen size gives every child real
        // bounds, so draw paints the content rather than an empty bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates target/ if it does not exist yet, because FileOutputStream fails when the parent
        // directory is missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: " + file.getAbsolutePath());
    }
}
