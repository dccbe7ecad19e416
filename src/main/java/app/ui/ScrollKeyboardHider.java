/*
 * Hides the soft keyboard on every scroll change of the view it listens to, using that view's
 * window token and flag 0.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ScrollKeyboardHider implements View.OnScrollChangeListener {

    public final InsertTowerDialog fragment;

    public ScrollKeyboardHider(InsertTowerDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
