/*
 * Glide request listener that hides one of an ImageHolder's two progress views once a load ends,
 * on success or failure. kind 0 selects progress1; any other value selects progress2.
 */
package apartment.ui;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.view.View;


public final class ImageLoadCallback2 implements RequestListener {
    public final int kind;
    public final ImageHolder holder;

    public ImageLoadCallback2(ImageHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                holder.progress1.setVisibility(View.GONE);
                break;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                holder.progress2.setVisibility(View.GONE);
            }
        }
        // Returning false lets Glide go on to place the resource into the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        switch (this.kind) {
            case 0: {
                holder.progress1.setVisibility(View.GONE);
                break;
            }
            default:
                holder.progress2.setVisibility(View.GONE);
        }
        // Returning false leaves the failure handling, such as showing an error or placeholder
        // drawable, to Glide.
        return false;
    }
}
