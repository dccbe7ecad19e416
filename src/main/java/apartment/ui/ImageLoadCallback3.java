package apartment.ui;

import android.graphics.drawable.Drawable;

import image.ImageLoadCallback;

// Image load callback — hides the matching progress view on success or failure.
public final class ImageLoadCallback3 implements ImageLoadCallback {

    public final int kind;
    public final ListItemHolder holder;

    /**
     * Kind 1 targets uploadBar. Every other kind targets loadingBar.
     */
    public ImageLoadCallback3(ListItemHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onLoadFailed() {
        switch (kind) {
            case 0: {
                // 8 is View.GONE, so the bar also stops taking up layout space.
                holder.loadingBar.setVisibility(8);
                break;
            }
            case 1: {
                holder.uploadBar.setVisibility(8);
                break;
            }
            default: {
                holder.loadingBar.setVisibility(8);
                break;
            }
        }
    }

    @Override
    public void onLoadSuccess(Object resource) {
        // resource must be a Drawable, or this cast throws even though the drawable goes unused.
        Drawable drawable = (Drawable) resource;
        switch (kind) {
            case 0: { // hide when loaded
                ListItemHolder itemHolder = holder;
                itemHolder.loadingBar.setVisibility(8);
                break;
            }
            case 1: {
                ListItemHolder itemHolder = holder;
                itemHolder.uploadBar.setVisibility(8);
                break;
            }
            default: { // hide when loaded (duplicate)
                ListItemHolder itemHolder = holder;
                itemHolder.loadingBar.setVisibility(8);
                break;
            }
        }
    }
}
