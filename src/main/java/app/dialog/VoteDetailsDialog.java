/*
 * Shows one poll: its title, a list of options to choose from and a list of results, both built
 * from voteItems. A submit area and a close button are handled by VoteDetailsClick. The chosen
 * options are kept in the shared Global.pendingRequests. submitVotes turns them into a JSON
 * request, and showStep2 hands them to a VoteDetailsFragment whose step callbacks come back
 * through handleStepResult. The caller must set voteItems, title, displayMode, suiteNumber, the
 * flag strings and dialogHost before showing the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import app.tasks.ChainStep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TaggedCallback;
import util.AppUtils;
import apartment.ui.VoteOptionAdapter;
import apartment.ui.VoteResultAdapter;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.PollOption;
import com.cyviza.apartment.Api.VoteInfo;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoteDetailsDialog extends DialogFragment {

    /**
     * isParticipated, ownerId and allowMultiple hold "0" or "1" as compared in VoteDetailsClick;
     * only comment gets a default.
     */
    public String isParticipated, suiteNumber, ownerId, allowMultiple, pollingId, comment = "";
    public String title;
    /**
     * Raw list whose items are cast to PollOption.
     */
    public List voteItems;
    /**
     * 1 hides the multiple-choice note and 2 shows it; any other value leaves the layout's default
     * visibility.
     */
    public int displayMode;
    public View rootView;
    public Button closeButton;
    public TextView titleText, multipleChoiceNote;
    public RecyclerView optionList, resultList;
    public LinearLayout submitLayout;
    public ChainStep dialogHost;
    public JSONArray voteArray;
    public JSONObject voteBody;
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        // A dialog that the system recreated (e.g. after a rotation) lacks the values its caller
        // set, so it closes, and the user opens the poll again.
        if (voteItems == null) {
            dismiss();
            return;
        }
        closeButton = (Button) v.findViewById(R.id.dialog_vote_desc_btn_close);
        titleText = (TextView) v.findViewById(R.id.dialog_vote_tv_title);
        optionList = (RecyclerView) v.findViewById(R.id.dialog_vote_option_recycler);
        multipleChoiceNote = (TextView) v.findViewById(R.id.dialog_vote_multiple_choice_note);
        resultList = (RecyclerView) v.findViewById(R.id.dialog_vote_options_result_recycler);
        submitLayout = (LinearLayout) v.findViewById(R.id.dialog_vote_layout_submit_choice);

        // Any option already marked selected forces isParticipated to "1", overriding the caller's
        // value; nothing here sets it back to "0".
        for (int i = 0; i < voteItems.size(); i++) {

            if (((PollOption) voteItems.get(i)).isSelected()) {
                isParticipated = "1";
            }

        }

        // title must be non-null; a blank or spaces-only title is replaced with the no-title
        // resource string.
        if (title.trim().equals("")) {
            title = Global.appContext.getResources().getString(R.string.dialog_no_title);

        }

        titleText.setText(title);

        if (displayMode == 1) {//one answer
            multipleChoiceNote.setVisibility(View.GONE);
        } else if (displayMode == 2) {//multiple answers
            multipleChoiceNote.setVisibility(View.VISIBLE);
        }

        // Built after the selection scan, so the option adapter receives the updated
        // isParticipated flag.
        if (voteItems.size() > 0) {
            Log.d("isParticiapte", isParticipated+"/*/");
            VoteOptionAdapter voteOptionAdapter =
                    new VoteOptionAdapter(voteItems, displayMode, 1, isParticipated, ownerId);
            optionList.setHasFixedSize(false);
            optionList.setLayoutManager(new LinearLayoutManager(getContext()) {
                {
                    setOrientation(VERTICAL);
                }
            });
            optionList.setAdapter(voteOptionAdapter);
        } else {
            AppUtils.logMessage("no vote option in your suite");
        }

        // suiteNumber is parsed and given to the result adapter as its totalVotes.
        int totalVotes = AppUtils.parseInt(suiteNumber);
        if (voteItems.size() > 0) {
            VoteResultAdapter voteResultAdapter
                    = new VoteResultAdapter();
            voteResultAdapter.items = voteItems;
            voteResultAdapter.totalVotes = totalVotes;
            resultList.setHasFixedSize(false);
            resultList.setLayoutManager(new LinearLayoutManager(getContext()) {
                {
                    setOrientation(RecyclerView.VERTICAL);
                }
            });
            resultList.setAdapter(voteResultAdapter);
        } else {
            AppUtils.logMessage("no vote option result in your suite");
        }

        submitLayout.setOnClickListener(new VoteDetailsClick(this, 0));

        closeButton.setOnClickListener(new VoteDetailsClick(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        rootView = inflater.inflate(R.layout.dialog_fragment_vote_details_step1, container);
        return rootView;
    }


    /**
     * Only type 1 acts, by reloading the host's votes and closing; any other value is ignored.
     * Both VoteResultCallback instances from showStep2 arrive here.
     */
    public final void handleStepResult(int type){
        Log.d("mirese?", "are3");
        if(type == 1){
            dialogHost.reloadVotes();
            dismiss();
        }
    }


    /**
     * Submits the selected poll options.
     */
    public final void submitVotes() {

        // For pollingId "3" and two pending options with ids 7 and 9, this builds
        // [{"plling_id":3,"votes":[{"selected_polling_option_id":7,"comment":""},{"selected_polling_option_id":9,"comment":""}]}];
        // comments are always sent empty.
        voteBody = new JSONObject();
        voteArray = new JSONArray();
        JSONArray votesBodies = new JSONArray();

        try {
            for (int i = 0; i < Global.pendingRequests.size(); i++) {
                JSONObject vote = new JSONObject();
                vote.put("selected_polling_option_id", ((PollOption) Global.pendingRequests.get(i)).getPollingOptionId());
                vote.put("comment", "");
                votesBodies.put(vote);
            }

            voteBody.put("plling_id", AppUtils.parseInt(pollingId));
            voteBody.put("votes", votesBodies);
            voteArray.put(0, voteBody);
        } catch (JSONException e) {
            // The exception is only printed, and the request below is still sent with whatever was
            // built.
            e.printStackTrace();
        }

        // The host must be an ActDashboard. The loading dialog shows first; then the request sends
        // the activity's mobile, role as text, suite id, tower id and voteArray, and a
        // TaggedCallback with tag 10 gets the reply along with this dialog.
        ActDashboard activity = (ActDashboard) getActivity();
        activity.loadingDialog.show();
        (Global.tokenRetrofit.create(ApartmentApi.class)).
                submitPolling(((ActDashboard) getActivity()).userMobile,
                        String.valueOf(((ActDashboard) getActivity()).userRole), ((ActDashboard) getActivity()).suiteId, ((ActDashboard) getActivity()).towerId, voteArray)
                .enqueue(new TaggedCallback(10, this));
    }

    /**
     * Opens the second step dialog for the selected options.
     */
    public final void showStep2(List pendingList) {
        FragmentManager transaction =
                getActivity().getSupportFragmentManager();

        VoteDetailsFragment dialogFragment = new VoteDetailsFragment();
        String commentStr = getCommentStr();
        new VoteDetailsFragment();
        new Bundle();
        // The fragment gets the pending selections, pollingId as voteId, isParticipated as
        // hasVoted, ownerId as allowEdit and the found comment. Both step callbacks point back at
        // this dialog.
        dialogFragment.options = pendingList;
        dialogFragment.voteId = pollingId;
        dialogFragment.firstStep = new VoteResultCallback(this);
        dialogFragment.hasVoted = isParticipated;
        dialogFragment.savedComment = commentStr;
        dialogFragment.allowEdit = ownerId;
        dialogFragment.secondStep = new VoteResultCallback(this);

        dialogFragment.show(transaction, "add step2");
    }


    /**
     * Walks voteItems in order and reads the comment of the first vote detail of each option that
     * has details, stopping at the first non-empty one. For options A with no details, B with
     * comment "" and C with comment "ok", it returns "ok". If no comment is non-empty it returns
     * the last one read, or the field's earlier value when no option has details.
     */
    private String getCommentStr(){
        for (int i = 0; i < voteItems.size(); i++) {
            if(((PollOption)voteItems.get(i)).getVoteDetail().size() != 0){
                comment = ((VoteInfo) ((PollOption)voteItems.get(i)).getVoteDetail().get(0)).getVoteComment();
                Log.d("mirese?", "comment: "+comment);
                if (!comment.equals(""))
                    break;
            }
        }
        Log.d("mirese?", "comment: "+comment);
        return comment;
    }


    /**
     * Clears the pending vote selections when the dialog is destroyed.
     */
    @Override
    public final void onDestroy() {
        // Selections live in a static list, so clearing it here keeps the next poll dialog from
        // starting with them.
        Global.pendingRequests.clear();
        super.onDestroy();
    }
}
