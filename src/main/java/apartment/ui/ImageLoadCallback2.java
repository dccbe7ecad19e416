package apartment.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import c4.e_2;

/**
 * Hides the loading spinner for one image slot. kind 0 is the first slot; any other value is the
 * second.
 */
public final class ImageLoadCallback2 implements e_2 {
    public final int kind;
    public final ImageHolder holder;

    public ImageLoadCallback2(ImageHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Only the spinner changes; the resource is not applied here.
     */
    @Override
    public final void b(Object resource) {
        switch (this.kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                holder.firstProgress.setVisibility(View.GONE);
                break;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                holder.secondProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the same spinner as b, so it goes away whichever of the two is called.
     */
    @Override
    public final void a() {
        switch (this.kind) {
            case 0: {
                holder.firstProgress.setVisibility(View.GONE);
                break;
            }
            default:
                holder.secondProgress.setVisibility(View.GONE);
        }
    }
}
