package apartment.ui;

import android.graphics.drawable.Drawable;

/**
 * Both callbacks do nothing beyond b casting its argument to Drawable, which throws for any other
 * type.
 */
public final class DrawableCallback implements c4.e_2 {
    @Override
    public final void a() {
    }

    @Override
    public final void b(Object resource) {
        Drawable drawable = (Drawable) resource;
    }
}
