/*
 * Shows the second step of a poll: the options the user picked, a heading and hint that differ for
 * one or several picks, and a comment box. The caller must set options, hasVoted, allowEdit,
 * savedComment, voteId and firstStep before the dialog is shown, because onViewCreated reads them
 * directly. VoteStepClickListener uses these values, together with the host ActDashboard, to go
 * back to the first step or send the vote.
 */
package app.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.VoteOptionAdapter;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.AppUtils;

public class VoteDetailsFragment extends DialogFragment {
    /**
     * The chosen poll options; their count picks the single-choice or multiple-choice texts.
     */
    public List options;
    /**
     * Receives the result 0 when the user returns or cancels.
     */
    public VoteResultCallback firstStep;
    public VoteResultCallback secondStep;
    public String voteId;
    /**
     * hasVoted and allowEdit are compared with the strings "1" and "0". A previous vote with
     * editing off locks the comment box and blocks submission.
     */
    public String hasVoted;
    public String allowEdit;
    public String savedComment;
    public EditText descEdit;
    /**
     * VoteStepClickListener rebuilds pollJson and pollArray on each submit.
     */
    public JSONObject pollJson;
    public JSONArray pollArray;
    public View rootView;
    public Button returnButton;
    public TextView titleView;
    public TextView descView;
    public RecyclerView optionsRecycler;
    public LinearLayout submitLayout;
    public LinearLayout cancelLayout;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A dialog that the system recreated (e.g. after a rotation) lacks the values its caller
        // set, so it closes, and the user opens the poll again.
        if (this.options == null) {
            dismiss();
            return;
        }
        this.returnButton = (Button) view.findViewById(R.id.dialog_vote_desc_btn_return);
        this.titleView = (TextView) view.findViewById(R.id.dialog_vote_tv_title);
        this.descView = (TextView) view.findViewById(R.id.dialog_tv_description);
        this.optionsRecycler = (RecyclerView) view.findViewById(R.id.dialog_vote_chosen_option_recycler);
        this.submitLayout = (LinearLayout) view.findViewById(R.id.dialog_vote_layout_submit_choice);
        this.cancelLayout = (LinearLayout) view.findViewById(R.id.dialog_vote_layout_cancel);
        this.descEdit = (EditText) view.findViewById(R.id.dialog_vote_ed_options_description);
        // Example: two options show the multiple-choice texts, one option the single-choice texts,
        // and zero leaves the layout's own texts.
        if (this.options.size() > 1) {
            HelperView.setText(Global.appContext, R.string.dialog_step2_multiple_choice, this.titleView);
            HelperView.setText(Global.appContext, R.string.dialog_step2_more_description_multiple_choice, this.descView);
        } else if (this.options.size() == 1) {
            HelperView.setText(Global.appContext, R.string.dialog_step2_single_choice, this.titleView);
            HelperView.setText(Global.appContext, R.string.dialog_step2_more_description_single_choice, this.descView);
        }

        // With no options the list stays empty and only a log line is written.
        if (this.options.size() > 0) {
            ActDashboard actDashboard = (ActDashboard) getActivity();
            VoteOptionAdapter adapter = new VoteOptionAdapter(this.options, 2, 2, "0", "0");
            this.optionsRecycler.setHasFixedSize(false);
            this.optionsRecycler.setLayoutManager(new LinearLayoutManager(Global.appContext));
            this.optionsRecycler.setAdapter(adapter);
        } else {
            AppUtils.log("no vote option in your suite");
        }

        // Index 2 submits. Index 0 is the return button and index 1 the cancel area, and both go
        // back to step one.
        this.submitLayout.setOnClickListener(new VoteStepClickListener(this, 2));
        Log.d("mirese?", this.hasVoted + this.savedComment);
        // A previous vote shows its saved comment; when editing is not allowed, the box is also
        // disabled so the text cannot change.
        if (this.hasVoted.equals("1")) {
            this.descEdit.setText(this.savedComment);
            if (this.allowEdit.equals("0")) {
                this.descEdit.setEnabled(false);
            }
        }

        this.returnButton.setOnClickListener(new VoteStepClickListener(this, 0));
        this.cancelLayout.setOnClickListener(new VoteStepClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        this.rootView = inflater.inflate(R.layout.dialog_fragment_vote_details_step2, container);
        return this.rootView;
    }
}
