/*
 * Glide listener that hides a row's spinner once an image request ends, whether the load failed or
 * succeeded. Mode 1 hides the holder's progressBar, while mode 0 and every other value hide
 * loadingBar. Both callbacks return false, so Glide still delivers the image or the error to the
 * target itself.
 */
package apartment.ui;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;


public final class ImageLoadCallback4 implements RequestListener {
    public final DetailViewHolder2 holder;
    public final int mode;

    public ImageLoadCallback4(DetailViewHolder2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (mode) {
            case 0:
                holder.loadingBar.setVisibility(View.GONE);
                // Returning false leaves the failure unconsumed, so the target still runs its own
                // error handling.
                return false;
            case 1:
                holder.progressBar.setVisibility(View.GONE);
                return false;
            default:
                holder.loadingBar.setVisibility(View.GONE);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)obj;
        switch (mode) {
            case 0: {
                holder.loadingBar.setVisibility(View.GONE);
                // False lets Glide set the drawable on the target as usual; the listener only
                // changes spinner visibility.
                return false;
            }
            case 1: {
                holder.progressBar.setVisibility(View.GONE);
                return false;
            }
            default: {
                holder.loadingBar.setVisibility(View.GONE);
                return false;
            }
        }
    }
}
