/*
 * Glide request listener that removes the loading spinner over an image in a DocumentViewHolder
 * once that image's load ends.
 */
package apartment.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides one progress bar of a DocumentViewHolder: index 0 the left one, any other value the right.
 * onLoadFailed and onResourceReady do the same thing.
 */
public final class ImageLoadCallback implements RequestListener {
    public final DocumentViewHolder holder;

    public ImageLoadCallback(DocumentViewHolder holder, int i) {
        this.index = i;
        this.holder = holder;
    }

    public final int index;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (index) {
            case 0:
                this.holder.progress1.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its default handling, so on failure the
                // request's error drawable, if any, is still applied to the target.
                return false;
            default:
                this.holder.progress2.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        switch (index) {
            case 0:
                this.holder.progress1.setVisibility(View.GONE);
                // Returning false here likewise leaves Glide to place the loaded image into the
                // target itself.
                return false;
            default:
                this.holder.progress2.setVisibility(View.GONE);
                return false;
        }
    }
}
