package apartment.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import images.ImageLoadListener;

/**
 * Mode 1 drives progressBar; every other mode drives loadingBar. Success and failure hide the same
 * bar, so it disappears however the load ends.
 */
public final class ImageLoadCallback4 implements ImageLoadListener {
    public final DetailViewHolder2 holder;
    public final int mode;

    public ImageLoadCallback4(DetailViewHolder2 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onLoadFailed() {
        switch (mode) {
            case 0:
                holder.loadingBar.setVisibility(View.GONE);
                return;
            case 1:
                holder.progressBar.setVisibility(View.GONE);
                return;
            default:
                holder.loadingBar.setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public void onLoadSucceeded(Object obj) {
        // The loaded object must be a Drawable or this cast throws.
        Drawable drawable = (Drawable)obj;
        switch (mode) {
            case 0: {
                holder.loadingBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                holder.progressBar.setVisibility(View.GONE);
                return;
            }
            default: {
                holder.loadingBar.setVisibility(View.GONE);
                return;
            }
        }
    }
}
