package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import ui.MessageBar;

public final class PicCodeClickListener2 implements View.OnClickListener {
    public final AddExpenseFragment host;

    public PicCodeClickListener2(AddExpenseFragment addExpenseFragment) {
        this.host = addExpenseFragment;
    }

    /**
     * An empty suiteCode blocks loading: a warning bar shows, both image flags reset and the
     * placeholder replaces the preview. suiteCode must not be null.
     */
    @Override
    public final void onClick(View view) {
        AddExpenseFragment addExpenseFragment = this.host;
        if (addExpenseFragment.suiteCode.equals("")) {
            MessageBar messageBar = MessageBar.make(addExpenseFragment.dialogRoot, addExpenseFragment.l().getString(R.string.add_subject_error_in_pic_code), 0);
            messageBar.setAction("هشدار", null);
            messageBar.show();
            addExpenseFragment.pickedImage = false;
            addExpenseFragment.cameraShot = false;
            addExpenseFragment.placeholderView.setVisibility(View.VISIBLE);
            addExpenseFragment.previewView.setVisibility(View.GONE);
            return;
        }
        AddExpenseFragment.loadExpenseList(addExpenseFragment, addExpenseFragment.suiteCode, false);
    }
}
