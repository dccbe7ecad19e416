/*
 * Shows the polls of the current tower and suite in a vertical list, fetched from the server with
 * the tower id, suite id and role read from the hosting ActDashboard. Loading starts in
 * onCreateView: init reads those ids and calls sendOrGetDataFromServer, which either calls getVote
 * or, offline, redraws cached polls or shows the no-data panel with a retry dialog. A successful
 * response is copied into the two list fields by getDataFromApiResponse, which also opens the
 * details dialog for the poll whose id matches the activity's pollId, then hands the lists to
 * setRecyclerVote. The details dialog reports back through onReload, and a state of 1 refetches.
 * init, getVote and the dialogs cast getActivity() to ActDashboard, so the fragment must be hosted
 * by that activity.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetVoteBase;
import com.cyviza.apartment.Api.RetroGetVoteData;
import com.cyviza.apartment.Api.RetroGetVoteOption;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterVote;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentVoteDetailsStep1;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.interfaces.FragmentVoteReloadRecyclerVote;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentVote extends Fragment implements FragmentVoteReloadRecyclerVote {
    private String towerId;
    private String suiteID;
    /**
     * Stays "0" in this code and is only passed through to AdapterVote.
     */
    private String isParticipate = "0";
    private TextView fragment_message_tv_nodata;
    private LinearLayout linNoData;
    private RecyclerView fragment_vote_recycler;
    private Dialog_ShowNoNet dlg_show_no_net;
    private int status;
    private View rootview;
    private String role;
    /**
     * The last loaded polls and one flat list of all their options; they survive between loads so
     * an offline retry can redraw the list, and each successful load replaces them with new lists.
     */
    private ArrayList<RetroGetVoteData> retroGetVoteDataList = new ArrayList<>();
    private ArrayList<RetroGetVoteOption> retroGetVoteOptionsList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_vote, container, false);
        init();
        return rootview;
    }

    /**
     * Runs after rootview is inflated, since every findViewById here searches that view.
     */
    private void init() {
        fragment_vote_recycler = rootview.findViewById(R.id.fragment_vote_recycler);
        fragment_message_tv_nodata = rootview.findViewById(R.id.fragment_message_tv_nodata);
        linNoData = rootview.findViewById(R.id.fragment_message_lin_nodata);
        // These values come from fields of the hosting activity and are sent unchanged as request
        // parameters in getVote; the role is turned into a string first.
        towerId = ((ActDashboard) getActivity()).towerId;
        suiteID = ((ActDashboard) getActivity()).suiteId;
        role = String.valueOf(((ActDashboard) getActivity()).suiteRole);
        sendOrGetDataFromServer("getVote");
    }

    /**
     * With at least one poll the list is shown, otherwise the no-data panel. A new adapter and
     * layout manager are built on every call, so a reload replaces the whole list rather than
     * updating it.
     */
    private void setRecyclerVote(ArrayList<RetroGetVoteData> retroGetVoteDataList, ArrayList<RetroGetVoteOption> retroGetVoteOptionsList) {
        if (retroGetVoteDataList.size() > 0) {
            linNoData.setVisibility(View.GONE);
            fragment_vote_recycler.setVisibility(View.VISIBLE);
            AdapterVote vote = new AdapterVote(((ActDashboard) getActivity()), retroGetVoteDataList, this, this, isParticipate);
            fragment_vote_recycler.setHasFixedSize(false);
            LinearLayoutManager manager = new LinearLayoutManager(Global.appContext);
            manager.setOrientation(RecyclerView.VERTICAL);

            fragment_vote_recycler.setLayoutManager(manager);
            fragment_vote_recycler.setAdapter(vote);

        } else {
            Utiles.Log("no vote in your suite");
            noData();
        }
    }
    /**
     * The retry button dismisses the dialog and runs the same offline check again, so while there
     * is still no network and no cached poll a new dialog opens.
     */
    private void showNoNet() {
        dlg_show_no_net = new Dialog_ShowNoNet(((ActDashboard) getActivity()).dashboard, v -> {
            dlg_show_no_net.dismiss();
            sendOrGetDataFromServer("getVote");
        }, null );
        dlg_show_no_net.show();
    }
    /**
     * Passing this::onReload lets the dialog call back into onReload, which refetches the list for
     * state 1. The dialog is shown under the tag "add vote".
     */
    public void showDialogVoteDetailsStep1(String titleVote, List<RetroGetVoteOption> retroGetVoteOptions, int maxChoiceNumber, String hasDescription, String votersNumber, String SelectedVoteID, String availableVote, String status, String availableStatus) {
        FragmentManager fm = (((ActDashboard) getActivity())).getSupportFragmentManager();
        DialogFragmentVoteDetailsStep1 editNameDialogFragment = new DialogFragmentVoteDetailsStep1();
        editNameDialogFragment.newInstance(titleVote, retroGetVoteOptions, maxChoiceNumber, hasDescription, votersNumber, SelectedVoteID, availableVote, status, this::onReload, availableStatus);
        editNameDialogFragment.show(fm, "add vote");

    }

    /**
     * Only the "getVote" type sends a request; any other value does nothing when online. Offline,
     * polls from an earlier load are redrawn; with none, the no-data panel and retry dialog
     * appear.
     */
    private void sendOrGetDataFromServer(String type) {
        if (!Utiles.isNetworkConnected()) {
            if (retroGetVoteDataList.size() > 0) {
                setRecyclerVote(retroGetVoteDataList, retroGetVoteOptionsList);
            } else {
                noData();
                showNoNet();
            }
        } else {
            if (type.equals("getVote")) getVote();
        }


    }

    /**
     * Rebuilds both lists from scratch. Each poll is copied into a new RetroGetVoteData and each
     * of its options is appended to the flat option list, so three polls with two options each
     * give 3 poll entries and 6 option entries.
     */
    private void getDataFromApiResponse(RetroGetVoteBase body) {
        retroGetVoteDataList = new ArrayList<>();
        retroGetVoteOptionsList = new ArrayList<>();
        String SelectedVoteID = ((ActDashboard) getActivity()).pollId;
        for (int i = 0; i < body.getData().size(); i++) {

            RetroGetVoteData data = body.getData().get(i);
            // A pollId of "0" means no poll is preselected; otherwise the matching poll's details
            // dialog opens while the list is still being built, with its multiple-choice value
            // parsed as the maximum choice count, status "0" and availableStatus "1".
            if (!SelectedVoteID.equals("0"))
                if (data.getVoteID().equals(SelectedVoteID)) {
                    showDialogVoteDetailsStep1(data.getVoteTitle(), data.getVoteOption(), Utiles.parseNumber(data.getIsMultipleChoice()), data.getHasDescription(), data.getVotersNumber(), data.getVoteID(), data.getIsChangeAble(), "0", "1");
                }
            retroGetVoteDataList.add(new RetroGetVoteData(data.getVoteID(), data.getVoteTitle(), data.getIsChangeAble(), data.getHasDescription(), data.getSendDate(), data.getDeadLine(), data.getVoteOption(), data.getIsMultipleChoice(), data.getVotersNumber(), data.getStatus(),data.getStatus_text()));
            Log.d("pollingOptionId", data.getVoteID());
            List<RetroGetVoteOption> retroGetVoteOptionList = data.getVoteOption();
            for (int j = 0; j < retroGetVoteOptionList.size(); j++) {
                RetroGetVoteOption retroGetVoteOption = retroGetVoteOptionList.get(j);
                retroGetVoteOptionsList.add(new RetroGetVoteOption(retroGetVoteOption.getVoteOptionID(), retroGetVoteOption.getVoteOptionNumber(), retroGetVoteOption.getVoteOptionTitle(), retroGetVoteOption.getVoteOptionChosenCount(), retroGetVoteOption.isVoteIsSelect(), retroGetVoteOption.getListVoteDetail()));

            }

        }

        setRecyclerVote(retroGetVoteDataList, retroGetVoteOptionsList);
    }

    /**
     * The activity's loading dialog is shown before the asynchronous request; every callback
     * branch past the isAdded check dismisses it.
     */
    private void getVote() {

        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi baseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        baseApi.getVote(towerId, suiteID, role).enqueue(new Callback<RetroGetVoteBase>() {
            @Override
            public void onResponse(Call<RetroGetVoteBase> call, final Response<RetroGetVoteBase> response) {
                // The response can arrive after the fragment is detached, when getActivity()
                // returns null and getString throws, so nothing is touched then.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetVoteBase body = response.body();
                    if (body != null) {
                        int dataStatus = body.getStatus();
                        String dataMessage = body.getMessage();
                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + dataMessage);
                        // Status 1 means success, and an empty data list then shows the no-data
                        // panel; any other status shows the server's own message in a Snackbar.
                        if (dataStatus == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            if (body.getData().size() > 0) {
                                getDataFromApiResponse(body);

                            } else {
                                noData();
                            }
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, dataMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();

                        }
                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        // A successful HTTP code without a parsed body is reported as a server
                        // problem.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootview, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();

                    }
                } else {
                    // Non-2xx HTTP responses get the same generic server message.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }


            }

            @Override
            public void onFailure(Call<RetroGetVoteBase> call, Throwable t) {
                // Called for network or conversion failures, with the same detached-fragment guard
                // as onResponse.
                if (!isAdded()) return;

                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                // Appending "" makes a null exception message log as the text null.
                Log.e("onFailure", t.getMessage() + "");

            }
        });
    }

    private void noData() {
        linNoData.setVisibility(View.VISIBLE);

        fragment_vote_recycler.setVisibility(View.GONE);
    }

    /**
     * Only state 1 refetches, through the same online and offline path as the first load; other
     * states are ignored.
     */
    @Override
    public void onReload(int state) {
        Log.d("mirese?", "are");
        if (state == 1) {
            sendOrGetDataFromServer("getVote");

        }

    }




}
