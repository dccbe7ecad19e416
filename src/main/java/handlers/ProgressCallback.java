package handlers;

import android.util.Log;

import upload.ProgressListener;

/**
 * Upload progress of a screen that shows none: kind tells the uploads apart in the log.
 */
public final class ProgressCallback implements ProgressListener {
    public final int kind;

    public ProgressCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void updateProgress(int percent) {
        Log.d("upload", "kind " + kind + ": " + percent + "%");
    }
}
