package textfield;

import android.view.View;
import android.widget.EditText;

/**
 * The clear-text icon of a text field: shown only while the field holds text.
 */
public final class ClearTextIconHandler {
    public final EditText editText;
    public final View icon;

    public ClearTextIconHandler(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshState() {
        icon.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
