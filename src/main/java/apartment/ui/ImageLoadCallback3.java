/*
 * A Glide RequestListener that hides a progress bar in a ListItemHolder once its image request
 * ends. Kind 1 hides progress2, and every other kind hides progress1, whether the load failed or
 * succeeded.
 */
package apartment.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


// Image load callback — hides the matching progress view on success or failure.
public final class ImageLoadCallback3 implements RequestListener {

    /**
     * Picks the bar: 1 selects progress2, and anything else, 0 included, selects progress1.
     */
    public final int kind;
    public final ListItemHolder holder;

    public ImageLoadCallback3(ListItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (kind) {
            case 0: {
                // The bar also stops taking up layout space.
                holder.progress1.setVisibility(View.GONE);
                break;
            }
            case 1: {
                holder.progress2.setVisibility(View.GONE);
                break;
            }
            default: {
                holder.progress1.setVisibility(View.GONE);
                break;
            }
        }
        // Returning false tells Glide the failure was not handled here, so the target's own
        // failure handling, such as an error placeholder, still runs.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        switch (kind) {
            case 0: { // hide when loaded
                ListItemHolder itemHolder = holder;
                itemHolder.progress1.setVisibility(View.GONE);
                break;
            }
            case 1: {
                ListItemHolder itemHolder = holder;
                itemHolder.progress2.setVisibility(View.GONE);
                break;
            }
            default: { // hide when loaded (duplicate)
                ListItemHolder itemHolder = holder;
                itemHolder.progress1.setVisibility(View.GONE);
                break;
            }
        }
        // Returning false lets Glide put the loaded drawable into the target. This listener only
        // hides the bar.
        return false;
    }
}
