/*
 * Shows the user's score history and the available gifts in two lists, and lets the user ask for a
 * gift. Creating the view calls init, which reads the mobile number from the hosting ActDashboard
 * and loads scores through sendOrGetDataFromServer. The button sends a gift request only when
 * isRequest is true. With no network, both lists are read from HelperCache. With a network,
 * getScore fetches from the server through Retrofit, replaces the Realm score and gift tables in
 * one transaction, then re-reads the lists from HelperCache. The activity's loading dialog is
 * shown before each server call and dismissed in its callbacks, and the code casts its host to
 * ActDashboard throughout.
 */
package com.cyviza.apartment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetScore;
import com.cyviza.apartment.Api.RetroGetScoreDataGifts;
import com.cyviza.apartment.Api.RetroGetScoreDataScore;
import com.cyviza.apartment.Api.RetroGiftRequest;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterScoreData;
import com.cyviza.apartment.adapter.AdapterScoreGifts;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelScoreData;
import com.cyviza.apartment.model.ModelScoreGifts;
import com.cyviza.apartment.realm.RealmScoreData;
import com.cyviza.apartment.realm.RealmScoreGifts;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentScoreList extends Fragment {

    /**
     * ButterKnife fills these views in onCreateView; they are touched synchronously from init, so
     * binding must come first.
     */
    @BindView(R.id.fragment_score_main)
    View fragmentScoreMain;
    @BindView(R.id.fragment_score_header_title)
    TextView fragmentScoreHeaderTitle;
    @BindView(R.id.fragment_score_rcl_data)
    RecyclerView fragmentScoreRclData;
    @BindView(R.id.fragment_score_btn)
    AppCompatButton fragmentScoreBtn;
    @BindView(R.id.fragment_score_rcl_gifts)
    RecyclerView fragmentScoreRclGifts;
    @BindView(R.id.fragment_score_lin_nodata_data)
    LinearLayout fragmentScoreLinNodataData;
    @BindView(R.id.fragment_score_tv_nodata)
    TextView fragmentScoreTvNodata;
    @BindView(R.id.fragment_score_lin_nodata)
    LinearLayout fragmentScoreLinNodata;

    /**
     * Source of the rows for both lists, read offline and again after each Realm write in
     * getScore.
     */
    private HelperCache helperCache = new HelperCache();

    /**
     * Lists handed to the adapters. They are replaced by the lists HelperCache returns rather than
     * filled in place.
     */
    private ArrayList<ModelScoreData> modelScoreDatas = new ArrayList<>();
    private ArrayList<ModelScoreGifts> modelScoreGiftses = new ArrayList<>();

    /**
     * Scratch lists for one server response, cleared at the start of each non-null successful
     * getScore response. The two Retro lists are then replaced by the response's own lists.
     */
    private ArrayList<RetroGetScoreDataScore> retroGetScoreDataScores = new ArrayList<>();
    private ArrayList<RetroGetScoreDataGifts> retroGetScoreDataGiftses = new ArrayList<>();
    private ArrayList<RealmScoreData> realmScoreDatas = new ArrayList<>();
    private ArrayList<RealmScoreGifts> realmScoreGiftses = new ArrayList<>();

    /**
     * Set to true once the user's score reaches the score of at least one gift. It gates the gift
     * request button. The online score load sets it back to false before checking the gifts.
     */
    private boolean isRequest = false;

    /**
     * Opened in getScore for one write transaction and closed right after the commit.
     */
    private Realm mRealm;
    /**
     * Status and message of the last response, shared by getScore and giftRequest; message also
     * feeds the empty-data text.
     */
    private int status;
    private String message;
    /**
     * Sent with both requests; becomes the empty string when the activity has no number.
     */
    private String mobile;

    /**
     * Kept so the Snackbars in the callbacks have a view to anchor to.
     */
    private View rootview;
    /**
     * Held in a field so the dialog's own retry listener can dismiss it.
     */
    private Dialog dlg_show_no_net;

    /**
     * Inflates the layout, binds views, then starts the first load through init.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        this.rootview = inflater.inflate(R.layout.fragment_score_list, container, false);
        ButterKnife.bind(this, rootview);

        init();

        return rootview;
    }

    /**
     * Adds nothing to the superclass, so returning to this fragment does not reload the lists;
     * loading happens only from onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Resolves the mobile number, starts the score load and wires the gift button.
     */
    public void init() {

        // A null or empty userMobile on the activity both end up as "".
        if (((ActDashboard) getActivity()).userMobile != null && (!((ActDashboard) getActivity()).userMobile.equals(""))) {
            mobile = ((ActDashboard) getActivity()).userMobile;
        } else {
            mobile = "";
        }

        sendOrGetDataFromServer("getScore");

        // When offline, "giftRequest" falls into the cache branch of sendOrGetDataFromServer, so a
        // tap reloads cached lists instead of sending anything.
        fragmentScoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // isRequest reflects the last load. With no load yet it is false and the tap only
                // shows the warning.
                if (isRequest) {
                    sendOrGetDataFromServer("giftRequest");
                } else {
                    Snackbar.make(rootview, "میزان امتیاز کمتر از امتیاز های جایزه ها است", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                }

            }
        });

    }

    /**
     * Network state picks the branch: offline ignores oprationType and shows cached data, online
     * dispatches the named request.
     */
    private void sendOrGetDataFromServer(String oprationType) {

        if (!Utiles.isNetworkConnected()) {

            // These clear the list objects held before the reload; the next two lines then point
            // the fields at new lists from HelperCache.
            modelScoreDatas.clear();
            modelScoreGiftses.clear();

            modelScoreDatas = helperCache.getScoreData();
            modelScoreGiftses = helperCache.getScoreGifts();

            // With no cached score rows, the data list is swapped for its no-data view, and the
            // header title is left unchanged.
            if (modelScoreDatas.size() > 0) {
                setRecyclerScoreData(modelScoreDatas);

                for (int i = 0; i < modelScoreDatas.size(); i++) {

                    if (!(modelScoreDatas.get(i).getAccountBalance() == null) && (!modelScoreDatas.get(i).getAccountBalance().equals(""))) {

                        String num = modelScoreDatas.get(i).getAccountBalance();
                        Utiles.parseNumber(num);
                    }

                }

                // The header total is the activity's creditText, not a sum of the rows shown.
                fragmentScoreHeaderTitle.setText(Global.appContext.getResources().getString(R.string.fragment_score_sum_title) + " " + ((ActDashboard) getActivity()).creditText);

            } else {
                fragmentScoreLinNodataData.setVisibility(View.VISIBLE);
                fragmentScoreRclData.setVisibility(View.GONE);
            }

            // Unlike the online load, isRequest is not cleared before this loop; it is only ever
            // set to true here, so a true from an earlier load carries over.
            if (modelScoreGiftses.size() > 0) {

                // Every cached gift is checked, whatever the number of score rows: a credit of
                // "120" against a gift score of "100" allows the request, "150" would not.
                for (int i = 0; i < modelScoreGiftses.size(); i++) {
                    if (modelScoreGiftses.get(i).getScore() != null && (!modelScoreGiftses.get(i).getScore().equals(""))
                            && Utiles.parseNumber(((ActDashboard) getActivity()).creditText) >= Utiles.parseNumber(modelScoreGiftses.get(i).getScore())) {
                        isRequest = true;
                    }
                }

                setRecyclerScoreGifts(modelScoreGiftses);

            } else {
                fragmentScoreLinNodata.setVisibility(View.VISIBLE);
                fragmentScoreRclGifts.setVisibility(View.GONE);
            }

            // The retry dialog appears only when both caches are empty; one cached list is enough
            // to skip it.
            if (modelScoreGiftses.size() > 0 || modelScoreDatas.size() > 0) {
            } else {
                showNoNet();
            }

        } else {

            // Online, only "getScore" and "giftRequest" do anything; any other value is ignored.
            if (oprationType.equals("getScore")) {
                if (oprationType.equals("getScore")) {
                    getScore();
                }
            } else if (oprationType.equals("giftRequest")) {
                giftRequest();
            }


        }
    }

    /**
     * Loads the score history and gift list for mobile asynchronously and rebuilds both lists from
     * the Realm store on success.
     */
    public void getScore() {

        ((ActDashboard) getActivity()).loadingDialog.show();

        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetScore> call = retroBaseApi.getScore(mobile);
        // Retrofit on Android runs these callbacks on the main thread, which is why they can
        // update views directly.
        call.enqueue(new Callback<RetroGetScore>() {
            @Override
            public void onResponse(Call<RetroGetScore> call, Response<RetroGetScore> response) {
                // The callback can arrive after the fragment is detached; every later step casts
                // getActivity(), so it stops here.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    RetroGetScore retroGetScore = response.body();

                    if (retroGetScore != null) {

                        // Clearing first means each response starts from empty lists, so rows from
                        // an earlier response never mix in.
                        retroGetScoreDataScores.clear();
                        retroGetScoreDataGiftses.clear();
                        modelScoreDatas.clear();
                        modelScoreGiftses.clear();
                        realmScoreDatas.clear();
                        realmScoreGiftses.clear();

                        status = retroGetScore.getStatus();
                        message = retroGetScore.getMessage();

                        // Status 1 is a full refresh of both tables; 200, 0 and any other value
                        // take the branches below.
                        if (status == 1) {

                            retroGetScoreDataScores = retroGetScore.getRetroGetScoreDatas().getRetroGetScoreDataScores();
                            retroGetScoreDataGiftses = retroGetScore.getRetroGetScoreDatas().getRetroGetScoreDataGiftses();

                            // One transaction covers deleting and rewriting both tables, committed
                            // together further down.
                            mRealm = Realm.getInstance(Global.realm);
                            mRealm.beginTransaction();

                            for (int i = 0; i < retroGetScoreDataScores.size(); i++) {

                                RealmScoreData realmScoreData = new RealmScoreData();

                                // The parsed balance is not stored; the balance string goes into
                                // Realm as received.
                                if (!(retroGetScoreDataScores.get(i).getAccountBalance() == null) && (!retroGetScoreDataScores.get(i).getAccountBalance().equals(""))) {

                                    String num = retroGetScoreDataScores.get(i).getAccountBalance();
                                    Utiles.parseNumber(num);

                                }
                                realmScoreData.setWalletID(retroGetScoreDataScores.get(i).getWalletID());
                                realmScoreData.setAccountBalance(retroGetScoreDataScores.get(i).getAccountBalance());
                                realmScoreData.setAccountID(retroGetScoreDataScores.get(i).getAccountID());
                                realmScoreData.setCreateDate(retroGetScoreDataScores.get(i).getCreateDate());
                                realmScoreData.setDetailCode(retroGetScoreDataScores.get(i).getDetailCode());
                                realmScoreData.setDetailText(retroGetScoreDataScores.get(i).getDetailText());
                                realmScoreData.setOprationType(retroGetScoreDataScores.get(i).getOprationType());
                                realmScoreData.setOutScore(retroGetScoreDataScores.get(i).getOutScore());
                                realmScoreData.setUserMobileModify(retroGetScoreDataScores.get(i).getUserMobileModify());
                                realmScoreData.setInScore(retroGetScoreDataScores.get(i).getInScore());
                                realmScoreData.setSendTime(retroGetScoreDataScores.get(i).getSendTime());
                                realmScoreData.setDeliveryTime(retroGetScoreDataScores.get(i).getDeliveryTime());
                                realmScoreData.setStatus(retroGetScoreDataScores.get(i).getStatus());

                                realmScoreDatas.add(realmScoreData);

                            }

                            // Deleting every row before copying leaves the table holding exactly
                            // this response's rows; an empty response empties it.
                            mRealm.delete(RealmScoreData.class);
                            mRealm.copyToRealmOrUpdate(realmScoreDatas);

                            // Reset so the gift check reflects only this response: with creditText
                            // "80" and gift scores "100" and "150", it stays false.
                            isRequest = false;

                            for (int i = 0; i < retroGetScoreDataGiftses.size(); i++) {
                                RealmScoreGifts realmScoreGifts = new RealmScoreGifts();

                                // Gifts with a null or empty score are still stored and shown, but
                                // can never enable the request.
                                if (retroGetScoreDataGiftses.get(i).getScore() != null && (!retroGetScoreDataGiftses.get(i).getScore().equals(""))) {

                                    if (Utiles.parseNumber(((ActDashboard) getActivity()).creditText) >= Utiles.parseNumber(retroGetScoreDataGiftses.get(i).getScore())) {
                                        isRequest = true;
                                    }
                                }

                                realmScoreGifts.setGiftID(retroGetScoreDataGiftses.get(i).getGiftID());
                                realmScoreGifts.setImgUrl(retroGetScoreDataGiftses.get(i).getImgUrl());
                                realmScoreGifts.setScore(retroGetScoreDataGiftses.get(i).getScore());
                                realmScoreGifts.setStatus(retroGetScoreDataGiftses.get(i).getStatus());
                                realmScoreGifts.setTitle(retroGetScoreDataGiftses.get(i).getTitle());

                                realmScoreGiftses.add(realmScoreGifts);

                            }

                            mRealm.delete(RealmScoreGifts.class);
                            mRealm.copyToRealmOrUpdate(realmScoreGiftses);
                            mRealm.commitTransaction();
                            mRealm.close();

                            // Reading back from the cache makes the lists show what was stored in
                            // Realm, not the raw response.
                            modelScoreDatas = helperCache.getScoreData();
                            modelScoreGiftses = helperCache.getScoreGifts();


                            setRecyclerScoreGifts(modelScoreGiftses);
                            setRecyclerScoreData(modelScoreDatas);

                            // The header is refreshed with the activity's creditText, the same
                            // value the gift check used.
                            fragmentScoreHeaderTitle.setText(Global.appContext.getResources().getString(R.string.fragment_score_sum_title) + " " + ((ActDashboard) getActivity()).creditText);

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                        } else if (status == 200) {
                            // A body status of 200 leads to a token refresh instead of data. No
                            // list is filled on this path; the score list shows its empty view.
                            Global.requestAuthToken(Global.getUserInfo());
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Hides the score list without touching the gift list, which keeps
                            // whatever it showed before.
                            noData();
                        } else if (status == 0) {

                            retroGetScoreDataGiftses = retroGetScore.getRetroGetScoreDatas().getRetroGetScoreDataGiftses();

                            mRealm = Realm.getInstance(Global.realm);
                            mRealm.beginTransaction();

                            // Unlike the status 1 path, isRequest is not recomputed here, so the
                            // button keeps its earlier state.
                            for (int i = 0; i < retroGetScoreDataGiftses.size(); i++) {
                                RealmScoreGifts realmScoreGifts = new RealmScoreGifts();

                                realmScoreGifts.setGiftID(retroGetScoreDataGiftses.get(i).getGiftID());
                                realmScoreGifts.setImgUrl(retroGetScoreDataGiftses.get(i).getImgUrl());
                                realmScoreGifts.setScore(retroGetScoreDataGiftses.get(i).getScore());
                                realmScoreGifts.setStatus(retroGetScoreDataGiftses.get(i).getStatus());
                                realmScoreGifts.setTitle(retroGetScoreDataGiftses.get(i).getTitle());

                                realmScoreGiftses.add(realmScoreGifts);

                            }

                            mRealm.delete(RealmScoreGifts.class);
                            mRealm.copyToRealmOrUpdate(realmScoreGiftses);
                            mRealm.commitTransaction();
                            mRealm.close();

                            modelScoreGiftses = helperCache.getScoreGifts();

                            setRecyclerScoreGifts(modelScoreGiftses);

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();


                            // The server message becomes the text of the empty-score view, which
                            // noData then shows.
                            fragmentScoreTvNodata.setText(message);
                            noData();

                        } else {

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                            // Any other status shows the server message in the empty-score view;
                            // neither Realm nor the gift list changes.
                            fragmentScoreTvNodata.setText(message);
                            noData();

                        }
                    } else {
                        // A successful HTTP reply with no body is handled like a server error.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        noData();
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    }
                } else {
                    // request wasn't successful (server error)
                    Utiles.Log("failedToGetAPI ||| ");
                    // A non-2xx reply hides the score list and shows a generic server-error
                    // Snackbar.
                    noData();
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();

                }
            }

            // A network failure leaves both lists as they were, unlike the error paths above that
            // call noData.
            @Override
            public void onFailure(Call<RetroGetScore> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
            }
        });
    }

    /**
     * Sends a gift request carrying only the mobile number; no gift is named in the call.
     */
    public void giftRequest() {

        ((ActDashboard) getActivity()).loadingDialog.show();

        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGiftRequest> call = retroBaseApi.giftRequest(mobile);
        call.enqueue(new Callback<RetroGiftRequest>() {
            @Override
            public void onResponse(Call<RetroGiftRequest> call, Response<RetroGiftRequest> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    RetroGiftRequest retroGiftRequest = response.body();

                    if (retroGiftRequest != null) {

                        status = retroGiftRequest.getStatus();
                        message = retroGiftRequest.getMessage();

                        // Both outcomes show the server message on the dashboard's content view,
                        // differing only in the Snackbar action label.
                        if (status == 1) {

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // The score lists are not reloaded after a request, so the shown
                            // balance stays until the next getScore.
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();

                        } else {

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        }
                    } else {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        // A missing body hides the score list here too, even though the request
                        // concerned a gift.
                        noData();
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    }
                } else {
                    // request wasn't successful (server error)
                    Utiles.Log("failedToGetAPI ||| ");
                    noData();
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<RetroGiftRequest> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
            }
        });

    }

    /**
     * Builds a new adapter and vertical layout manager on each call, so each load fully replaces
     * the shown rows.
     */
    private void setRecyclerScoreData(ArrayList<ModelScoreData> modelScoreDatas) {

        // An empty list shows the no-data view in place of the list.
        if (modelScoreDatas.size() > 0) {

            fragmentScoreLinNodataData.setVisibility(View.GONE);
            fragmentScoreRclData.setVisibility(View.VISIBLE);

            AdapterScoreData adapterScoreData = new AdapterScoreData(modelScoreDatas, ((ActDashboard) getActivity()));
            fragmentScoreRclData.setHasFixedSize(false);
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            fragmentScoreRclData.setLayoutManager(llm);
            fragmentScoreRclData.setAdapter(adapterScoreData);

        } else {

            Utiles.Log("no Score in your account");
            fragmentScoreLinNodataData.setVisibility(View.VISIBLE);
            fragmentScoreRclData.setVisibility(View.GONE);
        }

    }

    /**
     * Same pattern as setRecyclerScoreData, but the gifts scroll horizontally.
     */
    private void setRecyclerScoreGifts(ArrayList<ModelScoreGifts> modelScoreGiftses) {

        if (modelScoreGiftses.size() > 0) {

            fragmentScoreLinNodata.setVisibility(View.GONE);
            fragmentScoreRclGifts.setVisibility(View.VISIBLE);

            AdapterScoreGifts adapterScoreGifts = new AdapterScoreGifts(modelScoreGiftses, ((ActDashboard) getActivity()));
            fragmentScoreRclGifts.setHasFixedSize(false);
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            fragmentScoreRclGifts.setLayoutManager(llm);
            fragmentScoreRclGifts.setAdapter(adapterScoreGifts);

        } else {

            Utiles.Log("no Score Gifts in your account");
            fragmentScoreLinNodata.setVisibility(View.VISIBLE);
            fragmentScoreRclGifts.setVisibility(View.GONE);
        }

    }

    /**
     * Retry reruns the score load; if still offline with empty caches, it builds and shows a new
     * dialog.
     */
    private void showNoNet() {

        dlg_show_no_net = new Dialog_ShowNoNet(((ActDashboard) getActivity()).dashboard, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dismissed before the retry so a second dialog from the retry is not stacked on
                // this one.
                dlg_show_no_net.dismiss();
                sendOrGetDataFromServer("getScore");
            }
        }, null);
        dlg_show_no_net.show();

    }

    /**
     * Shows only the empty view of the score list; the gift list's visibility is not changed.
     */
    private void noData() {
        fragmentScoreLinNodataData.setVisibility(View.VISIBLE);
        fragmentScoreRclData.setVisibility(View.GONE);
    }

}
