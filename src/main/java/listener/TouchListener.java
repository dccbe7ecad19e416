package listener;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Touch handling shared by several screens. Kind 4 closes the dialog held in target (a touch
 * anywhere on its window). Every other kind opens the suggestion list of the touched
 * auto-complete field (the city and tower fields) without waiting for typed text.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 4:
                ((Dialog) target).dismiss();
                return true;
            default:
                ((AutoCompleteTextView) view).showDropDown();
                return false;
        }
    }
}
