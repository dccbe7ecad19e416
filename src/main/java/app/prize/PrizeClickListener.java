/*
 * Handles the two clicks of PrizeDetailFragment, and the action number picks the branch. Action 0
 * opens the suite list and finishes the activity. Any other action shows a borderless prize dialog
 * when adsAvailable is true, and otherwise a loading dialog.
 */
package app.prize;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;

import listener.TouchListener;

public final class PrizeClickListener implements View.OnClickListener {

    public final int action;

    public PrizeClickListener(PrizeDetailFragment prizeDetailFragment, int action) {
        this.action = action;
        this.fragment = prizeDetailFragment;
    }

    public final PrizeDetailFragment fragment;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.startActivity(new Intent(fragment.getActivity(), ActUserSuiteList.class));
                fragment.getActivity().finish();
                return;

            default:
                PrizeDetailFragment fragment1 = fragment;
                if (fragment1.adsAvailable)
                {
                    // Uses requireActivity, so a click after the fragment has detached throws
                    // IllegalStateException instead of building a dialog with no context.
                    final Dialog promptDialog = new Dialog(this.fragment.requireActivity(), R.style.DialogThemeDate);
                    promptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    promptDialog.setContentView(R.layout.prize_dialog);
                    final ImageView image = (ImageView) promptDialog.findViewById(R.id.image);
                    image.setImageResource(R.drawable.err15);
                    // The window size is set after setContentView so the dialog wraps its layout
                    // instead of taking the default dialog width.
                    promptDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The transparent window background leaves only the drawn content of
                    // prize_dialog visible, with no default frame.
                    promptDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    promptDialog.getWindow().getDecorView().setOnTouchListener(new TouchListener(4, promptDialog));
                    promptDialog.show();
                }
                else
                {
                    // showLoadingDialog already stores the new dialog in loadingDialog, so this
                    // assignment keeps the same object; the dialog is shown only by the next line.
                    fragment.loadingDialog = fragment.showLoadingDialog(fragment.getString(R.string.dialog_init_advert));
                    fragment.loadingDialog.show();
                }
                return;
        }
    }
}
