package apartment.ui;

import android.graphics.drawable.Drawable;

/**
 * Hides one progress bar of a DocumentViewHolder: index 0 the left one, any other value the right.
 * a() and b() do the same thing.
 */
public final class ImageLoadCallback implements c4.e_2 {
    public final DocumentViewHolder holder;

    public ImageLoadCallback(DocumentViewHolder holder, int i) {
        this.index = i;
        this.holder = holder;
    }

    public final int index;

    @Override
    public final void a() {
        switch (index) {
            case 0:
                // 8 is View.GONE.
                this.holder.leftProgress.setVisibility(8);
                return;
            default:
                this.holder.rightProgress.setVisibility(8);
                return;
        }
    }

    @Override
    public final void b(Object obj) {
        Drawable drawable = (Drawable) obj;
        switch (index) {
            case 0:
                this.holder.leftProgress.setVisibility(8);
                return;
            default:
                this.holder.rightProgress.setVisibility(8);
                return;
        }
    }
}
