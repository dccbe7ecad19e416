/*
 * Click handler on an image-source dialog: it dismisses the dialog and opens the system chooser
 * for a GET_CONTENT image request. The type "one" uses request code 0, and any other type uses the
 * fragment's requestType, so the fragment can tell the results apart by code.
 */
package app.charge;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public final class PickImageClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment fragment;
    public final Dialog dialog;
    public final String type;

    public PickImageClickListener(ChargeFragment3.AddExpenseFragment fragment, Dialog dialog, String type) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The match is exact and case-sensitive; for example, "One" or "two" both take the
        // requestType path.
        boolean equals = this.type.equals("one");
        ChargeFragment3.AddExpenseFragment fragment = this.fragment;
        if (equals) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
            return;
        }
        // requestType is read at click time, so it reflects whatever the fragment holds at that
        // moment, not what it held at construction.
        int i = fragment.requestType;
        Intent intent2 = new Intent();
        intent2.setType("image/*");
        intent2.setAction("android.intent.action.GET_CONTENT");
        fragment.startActivityForResult(Intent.createChooser(intent2, "Select Picture"), i);
    }
}
