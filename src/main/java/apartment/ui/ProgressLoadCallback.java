package apartment.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides an image's loading spinner once the load ends, whether the image came or failed. The
 * image itself is left to Glide.
 */
public final class ProgressLoadCallback implements RequestListener<Drawable> {
    public final View progress;

    public ProgressLoadCallback(View progress) {
        this.progress = progress;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        progress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progress.setVisibility(View.GONE);
        return false;
    }
}
