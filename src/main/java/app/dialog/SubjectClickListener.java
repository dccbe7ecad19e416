/*
 * Routes clicks in the subject dialog by action code: 0 closes it, 1 validates the name and saves,
 * and any other code is the retry from the no-connection dialog.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;

import com.google.android.material.snackbar.Snackbar;

public final class SubjectClickListener implements View.OnClickListener {
    public final int action;
    public final SubjectDialogFragment owner;

    public SubjectClickListener(SubjectDialogFragment subjectDialogFragment, int i) {
        this.action = i;
        this.owner = subjectDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.dismiss();
                return;
            case 1:
                SubjectDialogFragment subjectDialogFragment = this.owner;
                // The name is stored on the fragment before it is checked, so save reads the
                // latest text.
                subjectDialogFragment.subjectName = subjectDialogFragment.titleEdit.getText().toString();
                // Only an exactly empty name is rejected; whitespace passes because the text is
                // not trimmed. A rejection shows a short Snackbar on rootView and returns focus to
                // the field.
                if (subjectDialogFragment.subjectName.equals("")) {
                    Snackbar.make(subjectDialogFragment.rootView, subjectDialogFragment.getString(R.string.msg_subject_name_not_valid), Snackbar.LENGTH_SHORT).show();
                    subjectDialogFragment.titleEdit.requestFocus();
                    return;
                } else if (!subjectDialogFragment.subjectId.equals("")) {
                    SubjectDialogFragment.save(subjectDialogFragment, "dialog_subject_edite");
                    return;
                } else {
                    SubjectDialogFragment.save(subjectDialogFragment, "dialog_subject_create");
                    return;
                }
            default:
                // Retry from the no-connection dialog: the dialog is dismissed and the request is
                // resent as an edit for an existing subject, otherwise as a create.
                SubjectDialogFragment subjectDialogFragment2 = this.owner;
                subjectDialogFragment2.errorDialog.dismiss();
                SubjectDialogFragment.save(subjectDialogFragment2, subjectDialogFragment2.subjectId.equals("") ? "dialog_subject_create" : "dialog_subject_edite");
                return;
        }
    }
}
