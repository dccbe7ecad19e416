/*
 * Handles two buttons of ScoreFragment, chosen by the index given at construction. Mode 0 asks for
 * a gift through loadData("giftRequest") only when the owner's scoreEnough flag is set; otherwise
 * it shows a warning snackbar and closes the host ActDashboard's loading dialog. Every other mode
 * closes the owner's empty dialog and reloads the score.
 */
package app.ui;

import com.google.android.material.snackbar.Snackbar;

import android.view.View;
import android.widget.RelativeLayout;

import com.cyviza.apartment.activity.ActDashboard;

public final class GiftScoreClickListener implements View.OnClickListener{
    public final int mode;
    public final ScoreFragment owner;

    public GiftScoreClickListener(ScoreFragment owner,int index) {
        mode=index;
        this.owner=owner;
    }
    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:

                if (owner.scoreEnough) {

                    owner.loadData("giftRequest");

                } else {
                    Snackbar msg = Snackbar.make((RelativeLayout) owner.binding.root,
                            "\u0645\u06cc\u0632\u0627\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632 \u06a9\u0645\u062a\u0631 \u0627\u0632 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0647\u0627\u06cc \u062c\u0627\u06cc\u0632\u0647 \u0647\u0627 \u0627\u0633\u062a",
                            Snackbar.LENGTH_LONG);
                    msg.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    msg.show();
                    ((ActDashboard) owner.getActivity()).loadingDialog.dismiss();

                }
                break;

            // Any mode other than 0 lands here, not only 1.
            default:
                owner.emptyDialog.dismiss();
                owner.loadData("getScore");
                break;
        }
    }
}
