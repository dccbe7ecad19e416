/*
 * Shows one poll in a dialog, with its title, a list of options to pick and a list of the current
 * results, and on submit either posts the chosen options to the server or opens a second step
 * dialog for a description. The caller fills the fields through newInstance before showing it;
 * onViewCreated then binds the views, fills them in init and wires the close button. The picked
 * options live in the shared Global.modelSelectedOptionList, which this dialog reads to build the
 * request and clears on close and on destroy but never fills itself. The host activity must be
 * ActDashboard, since it is cast to reach the loading dialog and the user, role, suite and tower
 * values sent with the vote. A finished vote is reported to the parent list through onReload(1).
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroGetVoteOption;
import com.cyviza.apartment.Api.RetrofitVoteDetail;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterVoteOption;
import com.cyviza.apartment.adapter.AdapterVoteOptionResult;
import com.cyviza.apartment.interfaces.DialogFragmentVoteStepChecker;
import com.cyviza.apartment.interfaces.FragmentVoteReloadRecyclerVote;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both callback interfaces so the step two dialog can report back, through
 * onStepChecker, whether it finished.
 */
public class DialogFragmentVoteDetailsStep1 extends DialogFragment implements DialogFragmentVoteStepChecker, FragmentVoteReloadRecyclerVote {

    /**
     * A blank title is replaced by a string resource in init; comment starts empty and is set from
     * earlier vote details only when step two is opened.
     */
    private String title, comment = "";
    private List<RetroGetVoteOption> retroGetVoteOptions;
    /**
     * init reads 1 as "hide the multiple choice note" and 2 as "show it"; any other value leaves
     * the note as the layout defines it.
     */
    private int isMultipleChoice;
    private String hasDescription;
    /**
     * CanChangeVote is compared with "0" and "1" as strings in nextStep.
     */
    private String CanChangeVote, AvailableStatus;
    /**
     * Holds "0" or "1"; init forces it to "1" when any option comes back already selected, even if
     * the caller passed "0".
     */
    private String IsParticipate;
    /**
     * Kept as text and parsed only when the results adapter is built.
     */
    private String allParticipants;
    private String VoteID;
    /**
     * The parent screen's reload hook; it is called with 1 after a successful post, on close, and
     * when step two finishes.
     */
    private FragmentVoteReloadRecyclerVote fragmentVoteReloadRecyclerVote;
    /**
     * Kept so the server callbacks have a view to anchor their Snackbars to.
     */
    private View rootView;


    private TextView dialog_vote_tv_title, dialog_vote_multiple_choice_note;
    private RecyclerView dialog_vote_option_recycler, dialog_vote_options_result_recycler;
    private LinearLayout dialog_vote_layout_submit_choice;
    private Button dialog_vote_desc_btn_close;


    public DialogFragmentVoteDetailsStep1() {
    }

    /**
     * Copies each argument into a field of the instance it is called on, which is what
     * onViewCreated, init and nextStep later read; nothing is put into the Bundle.
     */
    public DialogFragmentVoteDetailsStep1 newInstance(String title,
                                                      List<RetroGetVoteOption> modelVoteOptionList,
                                                      int isMultipleChoice,
                                                      String hasDescription,
                                                      String allParticipants,
                                                      String VoteID,
                                                      String CanChangeVote,
                                                      String IsParticipate,
                                                      FragmentVoteReloadRecyclerVote fragmentVoteReloadRecyclerVote,
                                                      String AvailableStatus
    ) {

        DialogFragmentVoteDetailsStep1 fragment = new DialogFragmentVoteDetailsStep1();
        Bundle args = new Bundle();
        this.title = title;
        this.retroGetVoteOptions = modelVoteOptionList;
        this.isMultipleChoice = isMultipleChoice;
        this.hasDescription = hasDescription;
        this.allParticipants = allParticipants;
        this.VoteID = VoteID;
        this.CanChangeVote = CanChangeVote;
        this.IsParticipate = IsParticipate;
        this.fragmentVoteReloadRecyclerVote = fragmentVoteReloadRecyclerVote;
        this.AvailableStatus = AvailableStatus;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed before the content view is set, which is why this runs
        // here and not after inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Full width but only as tall as the content, with the enter and exit animations taken
        // from the dialog style.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        rootView = inflater.inflate(R.layout.dialog_fragment_vote_details_step1, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog that the system recreated (e.g. after a rotation) lacks the values its caller
        // set, so it closes, and the user opens the poll again.
        if (retroGetVoteOptions == null) {
            dismiss();
            return;
        }
        bindView(view);
        init();
        dismissDialog();
    }

    private void bindView(View view) {
        dialog_vote_desc_btn_close = view.findViewById(R.id.dialog_vote_desc_btn_close);
        dialog_vote_tv_title = view.findViewById(R.id.dialog_vote_tv_title);
        dialog_vote_option_recycler = view.findViewById(R.id.dialog_vote_option_recycler);
        dialog_vote_multiple_choice_note = view.findViewById(R.id.dialog_vote_multiple_choice_note);
        dialog_vote_options_result_recycler = view.findViewById(R.id.dialog_vote_options_result_recycler);
        dialog_vote_layout_submit_choice = view.findViewById(R.id.dialog_vote_layout_submit_choice);
    }

    /**
     * The selected-option scan must run before setRecyclerVoteOption, because the options adapter
     * is built with the updated IsParticipate value.
     */
    private void init() {
        for (int i = 0; i < retroGetVoteOptions.size(); i++) {
            if (retroGetVoteOptions.get(i).isVoteIsSelect()) {
                IsParticipate = "1";
            }
        }
        if (title.trim().equals("")) {
            title = Global.appContext.getResources().getString(R.string.dialog_no_title);
        }
        dialog_vote_tv_title.setText(title);

        if (isMultipleChoice == 1) {
            dialog_vote_multiple_choice_note.setVisibility(View.GONE);
        } else if (isMultipleChoice == 2) {
            dialog_vote_multiple_choice_note.setVisibility(View.VISIBLE);
        }
        setRecyclerVoteOption(retroGetVoteOptions, isMultipleChoice);
        setRecyclerVoteOptionResult(retroGetVoteOptions, Utiles.parseNumber(allParticipants));

        dialog_vote_layout_submit_choice.setOnClickListener(v -> nextStep());
    }

    /**
     * Rebuilt from scratch on every send, so a second submit never carries entries from the first.
     */
    private JSONObject joOption;
    private JSONArray jsonArray;

    /**
     * For a poll whose VoteID parses to 12 with options 4 and 7 picked, this yields one array
     * element holding "plling_id" 12 and a "votes" array of two objects, each with its option id
     * and an empty "comment". The inner joOption is a local that shadows the field; only
     * this.joOption is the outer object. A JSONException is only printed, leaving whatever was
     * built so far.
     */
    private void initOptionsJson() {
        joOption = new JSONObject();
        jsonArray = new JSONArray();
        JSONArray jaOptionsParent = new JSONArray();
        try {

            for (int i = 0; i < Global.modelSelectedOptionList.size(); i++) {
                JSONObject joOption = new JSONObject();
                joOption.put("selected_polling_option_id", Global.modelSelectedOptionList.get(i).getVoteOptionID());
                joOption.put("comment", "");
                jaOptionsParent.put(joOption);
            }

            this.joOption.put("plling_id", Utiles.parseNumber(VoteID));
            this.joOption.put("votes", jaOptionsParent);
            jsonArray.put(0, this.joOption);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    private void sendOptionsToServer() {
        initOptionsJson();
        ((ActDashboard) getActivity()).loadingDialog.show();

        Global.panelRetrofit.create(RetroBaseApi.class)
                .sendOptions(((ActDashboard) getActivity()).userMobile, String.valueOf(((ActDashboard) getActivity()).userRole), ((ActDashboard) getActivity()).suiteId, ((ActDashboard) getActivity()).towerId, jsonArray)
                .enqueue(new Callback<RetroBaseMessage>() {
                    @Override
                    public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                        // After the dialog is gone, getActivity and getString can no longer be
                        // used, so late responses are dropped.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            RetroBaseMessage apiBaseMessageResponse = response.body();
                            if (apiBaseMessageResponse != null) {
                                //get data value:
                                int dataStatus = apiBaseMessageResponse.getStatus();
                                String dataMessage = apiBaseMessageResponse.getMessage();
                                Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + dataMessage);

                                // Only status 1 counts as success: the parent reloads and this
                                // dialog closes; any other status keeps the dialog open so the
                                // user can try again.
                                if (dataStatus == 1) {
                                    fragmentVoteReloadRecyclerVote.onReload(1);
                                    dismiss();
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar.make(rootView, dataMessage, Snackbar.LENGTH_LONG)
                                            .setAction("نظر شما با موفقیت ثبت شد", null).show();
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
                            Utiles.Log("failedToGetAPI ||| ");
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                        if (!isAdded()) return;
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                        Log.e("onFailure", t.getMessage() + "");
                    }
                });
    }

    /**
     * Decides what submit does. Not yet voted: with a description the selection goes to step two,
     * without one it is posted; both need at least one pick or a Toast is shown. Already voted:
     * with a description step two opens even with nothing picked; without one, CanChangeVote "0"
     * only shows a Snackbar and "1" posts the new picks. For example, a poll already voted on,
     * with no description and CanChangeVote "0", sends no request at all. The three flags must be
     * non-null here since equals is called on them.
     */
    private void nextStep() {
        if (IsParticipate.equals("0")) {
            if (hasDescription.equals("0")) {
                //شرکت کن ثبت کن
                if (Global.modelSelectedOptionList.size() > 0) {
                    sendOptionsToServer();
                } else if (Global.modelSelectedOptionList.size() == 0) {
                    Toast.makeText(getActivity(), "شما هیچ گزینه ایی را انتخاب نکرده اید", Toast.LENGTH_SHORT).show();
                }
            } else if (hasDescription.equals("1")) {
                //step2
                if (Global.modelSelectedOptionList.size() > 0) {
                    showDialogVoteDetailsStep2(Global.modelSelectedOptionList);
                } else if (Global.modelSelectedOptionList.size() == 0) {
                    Toast.makeText(getActivity(), "شما هیچ گزینه ایی را انتخاب نکرده اید", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (IsParticipate.equals("1")) {
            if (hasDescription.equals("1")) {
                //step2
                showDialogVoteDetailsStep2(Global.modelSelectedOptionList);
            } else {
                if (CanChangeVote.equals("0")) {
                    //   پیام شما قبلا در نظر سنجی شرکت کرده اید
                    Snackbar.make(rootView, "شما قبلا در نظرسنجی شرکت کرده اید.", Snackbar.LENGTH_LONG)
                            .setAction("", null).show();
                } else if (CanChangeVote.equals("1")) {
                    //شرکت کن ثبت کن
                    if (Global.modelSelectedOptionList.size() > 0) {
                        sendOptionsToServer();
                    } else if (Global.modelSelectedOptionList.size() == 0) {
                        Toast.makeText(getActivity(), "شما هیچ گزینه ایی را انتخاب نکرده اید", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        }
    }

    /**
     * Closing drops the picks so the next poll starts empty, and still asks the parent to reload.
     */
    void dismissDialog() {
        dialog_vote_desc_btn_close.setOnClickListener(v -> {
            Global.modelSelectedOptionList.clear();
            fragmentVoteReloadRecyclerVote.onReload(1);
            dismiss();
        });
    }


    /**
     * With an empty list only a log line is written and the recycler gets no adapter.
     */
    private void setRecyclerVoteOption(List<RetroGetVoteOption> retroGetVoteOptions, int isMultipleChoice) {
        if (retroGetVoteOptions.size() > 0) {
            Log.d("isParticiapte", IsParticipate + "/*/");
            AdapterVoteOption adapterVoteOption = new AdapterVoteOption(
                    retroGetVoteOptions,
                    isMultipleChoice,
                    1,
                    (ActDashboard) getActivity(), IsParticipate, CanChangeVote);
            // The list may change size as the adapter's content changes, so a fixed size is not
            // assumed.
            dialog_vote_option_recycler.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            dialog_vote_option_recycler.setLayoutManager(linearLayoutManager);
            dialog_vote_option_recycler.setAdapter(adapterVoteOption);
        } else {
            Utiles.Log("no vote option in your suite");
        }
    }

    /**
     * The results adapter gets the parsed total participant count, which it can use to scale each
     * option's share.
     */
    private void setRecyclerVoteOptionResult(List<RetroGetVoteOption> retroGetVoteOptions, int allParticipants) {
        if (retroGetVoteOptions.size() > 0) {
            AdapterVoteOptionResult adapterVoteOptionResult = new AdapterVoteOptionResult(retroGetVoteOptions, allParticipants, (ActDashboard) getActivity());
            dialog_vote_options_result_recycler.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            dialog_vote_options_result_recycler.setLayoutManager(linearLayoutManager);
            dialog_vote_options_result_recycler.setAdapter(adapterVoteOptionResult);
        } else {
            Utiles.Log("no vote option result in your suite");
        }
    }

    /**
     * The comment passed on is taken from the first option whose first vote detail has a non-empty
     * comment. For options A with no details, B with comment "" and C with comment "note", it
     * becomes "note"; if no option has one, it ends as the last comment seen or stays "".
     */
    private void showDialogVoteDetailsStep2(List<RetroGetVoteOption> retroGetVoteOptions) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        DialogFragmentVoteDetailsStep2 fragment = new DialogFragmentVoteDetailsStep2();
        for (int i = 0; i < this.retroGetVoteOptions.size(); i++) {
            if (!(this.retroGetVoteOptions.get(i).getListVoteDetail().size() == 0)) {
                this.comment = this.retroGetVoteOptions.get(i).getListVoteDetail().get(0).getVoteComment();
                Log.d("mirese?", "comment: " + comment);
                if (!comment.equals(""))
                    break;
            }
        }
        Log.d("mirese?", "comment: " + this.comment);

        // Both callback arguments route to onStepChecker, so either signal from step two closes
        // this dialog when it carries 1. The first argument is the shared selection list, not the
        // full option list.
        fragment.newInstance(
                retroGetVoteOptions,
                VoteID,
                title,
                hasDescription,
                allParticipants,
                isMultipleChoice,
                this::onStepChecker,
                IsParticipate,
                comment,
                CanChangeVote,
                this::onStepChecker
        );
        fragment.show(fragmentManager, "add step2");
    }

    @Override
    public void onStepChecker(int isAnswer) {
        Log.d("mirese?", "are3");
        if (isAnswer == 1) {
            fragmentVoteReloadRecyclerVote.onReload(1);
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing here as well covers exits that skip the close button, such as back or dismissal
        // after a successful post.
        Global.modelSelectedOptionList.clear();
        super.onDestroy();
    }


    @Override
    public void onReload(int isReload) {
        Log.d("mirese?", "are2");
        if (isReload == 1) {
            fragmentVoteReloadRecyclerVote.onReload(1);
        }
    }
}
