/*
 * Collects a tower id for adding a suite. The send button passes the tower id field to a
 * ClickActionListener of kind 18. The tower id row gets an EditNameClickListener of kind 0, and
 * the close button and the close image both get kind 1, so those two act alike. onCreateView also
 * builds loadingDialog, a titleless dialog the user cannot cancel; this class never shows it, and
 * it is public so other code can.
 */
package app.dialog;

import android.os.Bundle;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.R;

import apartment.ui.ClickActionListener;

public class AddSuiteDialog extends DialogFragment {

    public View rootView;
    /**
     * This class never writes towerId, suiteName or suiteCount after these defaults.
     */
    public String towerId="";
    public String suiteName="";
    public int suiteCount= 0;

    public Dialog loadingDialog;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        final LinearLayout lTowerId = (LinearLayout) view.findViewById(R.id.dialog_add_suite_lin_get_towerid);
        ImageView svClose = (ImageView) view.findViewById(R.id.dialog_img_close);
        Button closeComment = view.findViewById(R.id.dialog_add_suite_btn_close);
        Button sendComment = view.findViewById(R.id.dialog_add_suite_btn_add);
        final EditText edtTowerid = view.findViewById(R.id.dialog_add_suite_edt_towerid);
        sendComment.setOnClickListener(new ClickActionListener(this, 18, edtTowerid));

        lTowerId.setOnClickListener(new EditNameClickListener(this, 0));
        closeComment.setOnClickListener(new EditNameClickListener(this, 1));
        // The close image reuses kind 1, so tapping it and tapping the close button do the same
        // thing.
        svClose.setOnClickListener(new EditNameClickListener(this, 1));
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // requestFeature must be called before any content is added to the window, so it comes
        // first.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        // Built on the activity rather than inside this fragment, so it opens as its own window;
        // setCancelable(false) keeps back presses and outside taps from closing it.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        rootView = inflater.inflate(R.layout.dialog_add_suit, container);
        return rootView;
    }
}
