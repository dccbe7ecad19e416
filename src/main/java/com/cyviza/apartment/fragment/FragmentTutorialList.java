/*
 * Shows the tutorial videos available to the current user's role and opens a tapped video full
 * screen. init binds the recycler and calls getVideos with the host ActDashboard's userRole as
 * text. getVideos queues a Retrofit request behind the activity's loading dialog, and on status 1
 * with a non-empty list it stores the data in videos and calls setAdapter. setAdapter attaches an
 * AdapterVideo whose click callback starts ActFullScreenVideo with the item's link. Errors appear
 * as Snackbars on this fragment's root view.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroVideos;
import com.cyviza.apartment.Api.RetroVideosData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActFullScreenVideo;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterVideo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FragmentTutorialList extends Fragment {

    private View rootview;
    private RecyclerView fragmant_tutorials_recycler;
    /**
     * Starts empty and is replaced by the server list on a successful non-empty reply; setAdapter
     * reads it.
     */
    private List<RetroVideosData> videos = new ArrayList<>();

    public FragmentTutorialList() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_tutorials, container, false);
        // The request is made only here, once per view creation; onResume does not fetch again.
        init();
        return rootview;
    }

    private void init() {
        fragmant_tutorials_recycler = rootview.findViewById(R.id.fragmant_tutorials_recycler);
        // Concatenating with "" turns userRole into its string form, so for example a role of 2 is
        // sent as "2".
        getVideos(((ActDashboard)getActivity()).userRole+"");
    }

    private void getVideos(String role){
        ((ActDashboard)getActivity()).loadingDialog.show();
        // A new service proxy is built from the shared Global.panelRetrofit on every call.
        Retrofit retrofit = Global.panelRetrofit;
        RetroBaseApi retroBaseApi = retrofit.create(RetroBaseApi.class);
        Call<RetroVideos> call = retroBaseApi.getVideos(role);
        call.enqueue(new Callback<RetroVideos>() {
            @Override
            public void onResponse(Call<RetroVideos> call, Response<RetroVideos> response) {
                // Replies that arrive after the fragment is detached, when getActivity would be
                // null, are dropped without touching the dialog.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroVideos retroData = response.body();
                    if (retroData != null){
                        int status = retroData.getStatus();
                        String message = retroData.getMessage();
                        // Only status 1 counts as success; any other status shows the
                        // server-supplied message.
                        if (status == 1){
                            ((ActDashboard)getActivity()).loadingDialog.dismiss();
                            // An empty list goes to noData and setAdapter is not called, so the
                            // recycler is given no adapter.
                            if (retroData.getData().size()>0){
                                videos = retroData.getData();
                                setAdapter();
                            }else {
                                noData();
                            }
                        }else {
                            ((ActDashboard)getActivity()).loadingDialog.dismiss();
                            // Anchored to rootview, unlike the transfer list, which uses the
                            // activity's content view.
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        }
                    }else {
                        ((ActDashboard)getActivity()).loadingDialog.dismiss();
                        // A successful HTTP reply with no body is logged and reported as a server
                        // problem.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootview, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    // Non-2xx HTTP replies get the same problem_in_server text.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard)getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroVideos> call, Throwable t) {
                if (!isAdded()) return;
                ((ActDashboard)getActivity()).loadingDialog.dismiss();
                // Network or processing failures use the problem_in_server_response text, separate
                // from the text used for bad replies.
                Snackbar.make(rootview, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                // Appending "" turns a null exception message into the text "null" before it is
                // logged.
                Log.e("onFailure",t.getMessage()+"");
            }
        });
    }

    private void setAdapter(){
        // The click handler passes the tapped item's link to ActFullScreenVideo under the "link"
        // extra key.
        AdapterVideo adapterNote = new AdapterVideo(videos, getActivity(), new AdapterVideo.OnItemClickListener() {
            @Override
            public void onItemClick(RetroVideosData item) {
                Intent intent = new Intent(getActivity(), ActFullScreenVideo.class);
                intent.putExtra("link",item.getLink());
                startActivity(intent);
            }
        });
        fragmant_tutorials_recycler.setHasFixedSize(false);
        // A vertical list whose layout manager uses the application context from Global, not the
        // activity.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        fragmant_tutorials_recycler.setLayoutManager(layoutManager);
        fragmant_tutorials_recycler.setAdapter(adapterNote);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void noData() {
    }

}
