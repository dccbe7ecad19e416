package textfield;

import android.widget.AutoCompleteTextView;

/**
 * The drop-down icon of an auto-complete field: opens its list, or closes it when it is open.
 */
public final class DropdownIconHandler {
    public final AutoCompleteTextView field;

    public DropdownIconHandler(AutoCompleteTextView field) {
        this.field = field;
    }

    public void toggleDropdown() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
