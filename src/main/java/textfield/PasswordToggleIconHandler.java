package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/**
 * The show-password icon of a text field: activated while the text is shown.
 */
public final class PasswordToggleIconHandler {
    public final EditText textField;
    public final View icon;

    public PasswordToggleIconHandler(EditText textField, View icon) {
        this.textField = textField;
        this.icon = icon;
    }

    public void refreshState() {
        icon.setActivated(!(textField.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
