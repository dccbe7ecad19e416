/*
 * Lists the polls for the current suite. onCreateView copies three values from ActDashboard and
 * calls loadVotes. loadVotes either fetches getPollingList, with the reply going to
 * ApiResponseHandler2 in mode 19, or, when offline, falls back to votes already held or to a
 * no-network dialog. showVotes switches between the empty view and a RecyclerView backed by a new
 * VoteAdapter that calls back into this fragment. openAddVoteDialog opens a VoteDetailsDialog for
 * one poll.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import app.tasks.ChainStep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import apartment.ui.VoteAdapter;
import app.dialog.NoNetDialog;
import app.dialog.VoteDetailsDialog;
import util.AppUtils;

import java.util.ArrayList;

public class VoteListFragment extends Fragment {
    public View rootView;
    public String ownerName;
    public String buildingName;
    /**
     * Votes already held by the fragment; when offline, loadVotes shows these instead of opening
     * the no-network dialog.
     */
    public ArrayList votes = new ArrayList();
    public ArrayList pendingVotes = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public NoNetDialog noNetDialog;
    public String suiteId;

    @Override // androidx.fragment.app.v_2
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_vote, viewGroup, false);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.fragment_vote_recycler);
        TextView textView = (TextView) this.rootView.findViewById(R.id.fragment_message_tv_nodata);
        this.emptyView = (LinearLayout) this.rootView.findViewById(R.id.fragment_message_lin_nodata);
        // The sources differ from the field names: buildingName gets towerId, ownerName gets
        // suiteId, and suiteId gets suiteRole as text. getPollingList receives them in that order.
        this.buildingName = ((ActDashboard) getActivity()).towerId;
        this.ownerName = ((ActDashboard) getActivity()).suiteId;
        this.suiteId = String.valueOf(((ActDashboard) getActivity()).suiteRole);
        loadVotes();
        return this.rootView;
    }

    public final void loadVotes() {
        if (!AppUtils.isNetworkConnected()) {
            // Offline with held votes, they are shown and no dialog appears. Offline with none,
            // the empty view is shown and a NoNetDialog opens with ScreenClickDispatcher mode 25
            // as its click handler.
            if (this.votes.size() > 0) {
                showVotes(this.votes);
                return;
            }
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            this.noNetDialog = new NoNetDialog(getActivity(), new ScreenClickDispatcher(25, this));
            this.noNetDialog.show();
            return;
        }
        ((ActDashboard) getActivity()).loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class).getPollingList(this.buildingName, this.ownerName, this.suiteId).enqueue(new ApiResponseHandler2(19, this));
    }

    public final void showVotes(ArrayList arrayList) {
        // Size is never negative, so this test means exactly empty, which shows the empty view
        // instead of the list.
        if (arrayList.size() <= 0) {
            AppUtils.log("no vote in your suite");
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        ActDashboard actDashboard = (ActDashboard) getActivity();
        // A new adapter is built on every call, so each showVotes replaces the whole list. Its
        // title, start and end values start empty.
        VoteAdapter voteAdapter = new VoteAdapter();
        voteAdapter.titleValue = "";
        voteAdapter.startValue = "";
        voteAdapter.endValue = "";
        voteAdapter.votes = arrayList;
        voteAdapter.callback = this;
        this.recyclerView.setHasFixedSize(false);
        Context context = Global.appContext;
        // The layout manager is built with the application context from Global, not with the
        // activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(voteAdapter);
    }

    /**
     * The arguments are copied straight onto the dialog's fields in order: title, items, display
     * mode, allowMultiple, suite number, polling id and owner id; isParticipated is always "0". A
     * ChainStep in mode 10 holding this fragment is set as dialogHost, and the dialog is shown
     * under the tag "add vote".
     */
    public final void openAddVoteDialog(String str, ArrayList arrayList, int i, String str2, String str3, String str4, String str5) {
        FragmentManager n = ((ActDashboard) getActivity()).getSupportFragmentManager();
        VoteDetailsDialog voteDetailsDialog = new VoteDetailsDialog();
        ChainStep hostCallback = new ChainStep(10, this);
        voteDetailsDialog.dialogHost = hostCallback;
        new VoteDetailsDialog();
        Bundle bundle = new Bundle();
        voteDetailsDialog.title = str;
        voteDetailsDialog.voteItems = arrayList;
        voteDetailsDialog.displayMode = i;
        voteDetailsDialog.allowMultiple = str2;
        voteDetailsDialog.suiteNumber = str3;
        voteDetailsDialog.pollingId = str4;
        voteDetailsDialog.ownerId = str5;
        String str6 = "0";
        voteDetailsDialog.isParticipated = str6;
        voteDetailsDialog.show(n, "add vote");
    }
}
