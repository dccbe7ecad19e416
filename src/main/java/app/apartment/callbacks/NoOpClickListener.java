package app.apartment.callbacks;

import android.view.View;

/**
 * Takes a row's clicks and does nothing with them; kind tells the call sites apart.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
