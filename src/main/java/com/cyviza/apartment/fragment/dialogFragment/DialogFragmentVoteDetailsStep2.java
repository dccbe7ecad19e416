/*
 * Shows the poll options a resident picked in an earlier step, lets them add a comment, and
 * submits the vote to the server. The caller hands in the options and the participation flags
 * before showing the dialog. onViewCreated binds the views, sets the title by option count, fills
 * the list and wires the buttons. Submitting reads the shared Global.modelSelectedOptionList
 * rather than the list passed in, builds a JSON body and posts it through Retrofit with identity
 * fields read from the host ActDashboard, which every cast here requires as the host. Closing
 * reports step 0 to the caller, and a successful submission reports 1.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroGetVoteOption;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterVoteOption;
import com.cyviza.apartment.interfaces.DialogFragmentVoteStepChecker;
import com.cyviza.apartment.interfaces.FragmentVoteReloadRecyclerVote;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentVoteDetailsStep2 extends DialogFragment {

    private Button dialog_vote_desc_btn_return;
    private TextView dialog_vote_tv_title, dialog_tv_description;
    private RecyclerView dialog_vote_chosen_option_recycler;
    private LinearLayout dialog_vote_layout_submit_choice, dialog_vote_layout_cancel;

    /**
     * Options displayed in the recycler; their count picks the single or multiple choice texts,
     * and null here is what onViewCreated treats as a dialog that lost its caller's values.
     */
    private List<RetroGetVoteOption> modelVoteOption;

    /**
     * Flags arrive as strings and are compared with "1" and "0": IsParticipated "1" prefills
     * Comment, and together with CanChangeable "0" it locks the comment field and blocks
     * submission.
     */
    private String VoteID, Title, HasDescription, AllParticipants, IsParticipated, Comment, CanChangeable,description;
    private int IsMultipleChoice;
    /**
     * Rebuilt from scratch by initOptionsJson on every submit and sent as the request body;
     * joOption is its single element.
     */
    private JSONArray jsonArray;
    private JSONObject joOption;
    private View rootView;
    /**
     * Receives 0 when the user backs out and 1 after the server accepts the vote.
     */
    private DialogFragmentVoteStepChecker dialogFragmentVoteStepChecker;
    private EditText dialog_vote_ed_options_description;
    /**
     * Told to reload with 1 only after a submission the server reports as status 1.
     */
    private FragmentVoteReloadRecyclerVote fragmentVoteReloadRecyclerVote;

    public DialogFragmentVoteDetailsStep2() {
    }


    public DialogFragmentVoteDetailsStep2 newInstance(List<RetroGetVoteOption> model,
                                                      String voteID, String title, String hasDescription,
                                                      String allParticipants, int IsMultipleChoice, DialogFragmentVoteStepChecker dialogFragmentVoteStepChecker,
                                                      String IsParticipated, String Comment, String canChangeable,
                                                      FragmentVoteReloadRecyclerVote fragmentVoteReloadRecyclerVote) {

        DialogFragmentVoteDetailsStep2 dialogFragmentVoteDetailsStep2 = new DialogFragmentVoteDetailsStep2();
        Bundle bundle = new Bundle();

        this.modelVoteOption = model;
        this.VoteID = voteID;
        this.Title = title;
        this.HasDescription = hasDescription;
        this.AllParticipants = allParticipants;
        this.IsMultipleChoice = IsMultipleChoice;
        this.dialogFragmentVoteStepChecker = dialogFragmentVoteStepChecker;
        this.IsParticipated = IsParticipated;
        this.Comment = Comment;
        this.CanChangeable = canChangeable;
        this.fragmentVoteReloadRecyclerVote = fragmentVoteReloadRecyclerVote;
        return dialogFragmentVoteDetailsStep2;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs
        // before the inflated view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        rootView = inflater.inflate(R.layout.dialog_fragment_vote_details_step2, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog that the system recreated (e.g. after a rotation) lacks the values its caller
        // set, so it closes, and the user opens the poll again.
        if (modelVoteOption == null) {
            dismiss();
            return;
        }

        // bindView has to run first because init and dismissDialog dereference the view fields it
        // assigns.
        bindView(view);

        init();

        // Only attaches the two close listeners; nothing is dismissed until one of them is
        // clicked.
        dismissDialog();
    }

    private void dismissDialog() {
        dialog_vote_desc_btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports step 0 before dismissing so the caller learns that no vote was sent; the
                // cancel layout below does the same.
                dialogFragmentVoteStepChecker.onStepChecker(0);
                dismiss();
            }
        });

        dialog_vote_layout_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFragmentVoteStepChecker.onStepChecker(0);
                dismiss();
            }
        });
    }

    private void bindView(View view) {
        dialog_vote_desc_btn_return = view.findViewById(R.id.dialog_vote_desc_btn_return);
        dialog_vote_tv_title = view.findViewById(R.id.dialog_vote_tv_title);
        dialog_tv_description = view.findViewById(R.id.dialog_tv_description);
        dialog_vote_chosen_option_recycler = view.findViewById(R.id.dialog_vote_chosen_option_recycler);
        dialog_vote_layout_submit_choice = view.findViewById(R.id.dialog_vote_layout_submit_choice);
        dialog_vote_layout_cancel = view.findViewById(R.id.dialog_vote_layout_cancel);
        dialog_vote_ed_options_description = view.findViewById(R.id.dialog_vote_ed_options_description);
    }

    private void init() {


        // Three options give the multiple choice texts and one option the single choice texts; an
        // empty list leaves whatever texts the layout already holds.
        if (modelVoteOption.size() > 1) {
            dialog_vote_tv_title.setText(Global.appContext.getResources().getString(R.string.dialog_step2_multiple_choice));
            dialog_tv_description.setText(Global.appContext.getResources().getString(R.string.dialog_step2_more_description_multiple_choice));
        } else if (modelVoteOption.size() == 1) {
            dialog_vote_tv_title.setText(Global.appContext.getResources().getString(R.string.dialog_step2_single_choice));
            dialog_tv_description.setText(Global.appContext.getResources().getString(R.string.dialog_step2_more_description_single_choice));
        }
        setRecyclerVoteOption(modelVoteOption);
        // Only attaches the submit listener; no request is made until the user clicks it.
        sendData();
        Log.d("mirese?", IsParticipated + Comment);
        // A previous comment is shown only for someone who already voted, and it becomes read-only
        // when changes are not allowed, matching the block in sendData.
        if (IsParticipated.equals("1")) {
            dialog_vote_ed_options_description.setText(Comment);

            if (CanChangeable.equals("0")) {
                dialog_vote_ed_options_description.setEnabled(false);
            }
        }

    }

    private void sendData() {
        dialog_vote_layout_submit_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: IsParticipated "1" with CanChangeable "0" shows a fixed message and
                // sends nothing, while IsParticipated "1" with CanChangeable "1" lets the user
                // resubmit.
                if (IsParticipated.equals("1") && CanChangeable.equals("0")) {
                    Snackbar.make(rootView, "شما قبلا در نظرسنجی شرکت کرده اید.", Snackbar.LENGTH_LONG)
                            .setAction("", null).show();

                } else {
                    sendOptionsToServer();
                }
            }
        });
    }

    private void setRecyclerVoteOption(List<RetroGetVoteOption> model) {
        if (model.size() > 0) {
            // The cast throws ClassCastException unless the host activity is ActDashboard.
            AdapterVoteOption adapterVoteOption = new AdapterVoteOption(model, 2,
                    2, (ActDashboard) getActivity(), "0", "0");
            dialog_vote_chosen_option_recycler.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            dialog_vote_chosen_option_recycler.setLayoutManager(linearLayoutManager);
            dialog_vote_chosen_option_recycler.setAdapter(adapterVoteOption);
        } else {
            // With no options the recycler gets no adapter and the case is only logged.
            Utiles.Log("no vote option in your suite");
        }
    }

    /**
     * Builds the payload from the globally selected options. Example: selected IDs 7 and 9 with
     * comment text T give
     * [{"plling_id":VoteID,"votes":[{"selected_polling_option_id":7,"comment":"T"},{"selected_polling_option_id":9,"comment":""}]}].
     * With no selection the votes array is empty and is still sent.
     */
    private void initOptionsJson() {

        // Resetting both fields here discards any body built by an earlier submit attempt.
        joOption = new JSONObject();
        jsonArray = new JSONArray();
        JSONArray jsonArraySend = new JSONArray();

        try {

            for (int counter = 0; counter < Global.modelSelectedOptionList.size(); counter++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("selected_polling_option_id", Global.modelSelectedOptionList.get(counter).getVoteOptionID());
                // only the first selected option carries the comment
                if (counter == 0) {
                    Log.d("jsonCheck8", "" + dialog_vote_ed_options_description.getText().toString());
                    jsonObject.put("comment",
                            "" + dialog_vote_ed_options_description.getText().toString());
                } else {
                    jsonObject.put("comment", "");
                }
                // Putting at index counter gives the same order as appending, because the index
                // rises by one each pass.
                jsonArraySend.put(counter, jsonObject);
            }

            // The key strings are sent exactly as written here.
            joOption.put("plling_id", VoteID);
            joOption.put("votes", jsonArraySend);
            jsonArray.put(0, joOption);

            Log.d("submitPoll", jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void sendOptionsToServer() {
        // The body must be built before the call is created because jsonArray is passed in as an
        // argument.
        initOptionsJson();
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        // Identity comes from the host activity's fields, with suiteRole turned into a string;
        // jsonArray is the vote body.
        Call<RetroBaseMessage> sendOptions = retroBaseApi.sendOptions(((ActDashboard) getActivity()).userMobile,
                String.valueOf(((ActDashboard) getActivity()).suiteRole),
                ((ActDashboard) getActivity()).suiteId,
                ((ActDashboard) getActivity()).towerId, jsonArray);

        // enqueue runs the call asynchronously, and Retrofit on Android delivers these callbacks
        // on the main thread.
        sendOptions.enqueue(new Callback<RetroBaseMessage>() {

            @Override
            public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                // Returns early if the fragment has been detached, because getActivity, getString
                // and rootView are only usable while it is attached.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroBaseMessage data = response.body();
                    // A successful HTTP response with an empty or unparsable body falls through to
                    // the generic server problem message.
                    if (data != null) {
                        int dataStatus = data.getStatus();
                        String dataMessage = data.getMessage();
                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + dataMessage);
                        // Status 1 means the vote was accepted: the parent list reloads, the
                        // loading dialog closes, the server's message is shown, step 1 is reported
                        // and the dialog closes. Any other status shows the server's message and
                        // leaves the dialog open for another try.
                        if (dataStatus == 1) {
                            fragmentVoteReloadRecyclerVote.onReload(1);
                            Log.d("pollingSubmit", "submited");
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                            Snackbar.make(rootView, dataMessage, Snackbar.LENGTH_LONG)
                                    .setAction("نظر شما با موفقیت ثبت شد", null).show();
                            dialogFragmentVoteStepChecker.onStepChecker(1);
                            dismiss();


                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootView, dataMessage, Snackbar.LENGTH_LONG)
                                    .setAction("لطفا دوباره سعی نمایید!", null).show();
                        }


                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // A non-2xx response closes the loading dialog and shows the generic server
                    // problem message.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                // A network or conversion failure closes the loading dialog and shows a different
                // server message from the non-2xx branch.
                if (!isAdded()) return;
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                Log.e("onFailure", "" + t.getMessage());
            }
        });

    }


}
