/*
 * Shows the user's score history and available gifts in two lists, each with its own empty-state
 * layout. onCreateView builds a ScoreDataBinding from the inflated layout, takes the dashboard's
 * mobile number as the request token and calls loadData("getScore"). When offline, loadData fills
 * both lists from the local MultiTypeHolder cache. Online, it starts a single request and passes
 * this fragment to the response handler. showScoreList and showGiftList either attach a fresh
 * adapter or reveal the empty layout, and both need binding to be set first.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewBinder;
import app.dialog.NoNetDialog;
import app.gms.holder.MultiTypeHolder;
import util.AppUtils;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import databinding.ScoreDataBinding;
import apartment.ui.ScoreDataAdapter;
import model.GiftData;
import model.ScoreData;

import java.util.ArrayList;

public class ScoreFragment extends androidx.fragment.app.Fragment {

    /**
     * Assigned only in onCreateView, after every required view has been found; null before that.
     */
    public ScoreDataBinding binding;
    /**
     * The cache that the offline branch of loadData reads score and gift rows from.
     */
    public final MultiTypeHolder dataSource = new MultiTypeHolder(19);
    public NoNetDialog emptyDialog;
    /**
     * Raw lists holding ScoreData and GiftData rows. The offline branch of loadData replaces both
     * with the lists returned by the cache.
     */
    public ArrayList scoreItems = new ArrayList();
    public ArrayList giftItems = new ArrayList();
    public ArrayList pendingScores = new ArrayList();
    public ArrayList pendingGifts = new ArrayList();
    public io.realm.Realm realm;
    public final ArrayList scoreHistory = new ArrayList();
    public final ArrayList giftHistory = new ArrayList();
    /**
     * The dashboard's mobile number, or an empty string when it has none. It is sent with both the
     * score and the gift requests.
     */
    public String userToken;
    /**
     * Set to true in the offline branch when a cached gift's required points fit the current
     * credit.
     */
    public boolean scoreEnough = false;
    public String pageTitle;
    public int selectedTab;

    /**
     * Switches the score area to its empty state. It dereferences fragment.binding, so it works
     * only after onCreateView has built the binding.
     */
    public static void showNoScoreData(ScoreFragment fragment) {
        ((LinearLayout) fragment.binding.scoreEmptyLayout).setVisibility(LinearLayout.VISIBLE);
        ((RecyclerView) fragment.binding.scoreRecycler).setVisibility(RecyclerView.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final void loadData(String name) {
        // Offline: no request is sent and everything shown comes from the cache.
        if (!AppUtils.isOnline()) {
            // The old lists are emptied before being replaced. An adapter still holding them from
            // an earlier show call therefore sees no rows.
            scoreItems.clear();
            giftItems.clear();
            scoreItems = dataSource.listNotices();
            giftItems = dataSource.listEntries();
            // Only a non-empty score list is shown. The header then reads the sum title, a space
            // and the dashboard's creditText.
            if (scoreItems.size() > 0) {
                showScoreList(scoreItems);
                for (int i = 0; i < scoreItems.size(); i++) {
                    if (((ScoreData) scoreItems.get(i)).points == null || ((ScoreData) scoreItems.get(i)).points.equals("")) {

                    } else {
                        int h = AppUtils.toInt(((ScoreData) scoreItems.get(i)).points);
                    }

                }

                ((TextView) binding.headerTitle).setText(Global.appContext.getResources().getString(R.string.fragment_score_sum_title) + " " + ((ActDashboard) getActivity()).creditText);
            } else {
                ((LinearLayout) binding.scoreEmptyLayout).setVisibility(LinearLayout.VISIBLE);
                ((RecyclerView) binding.scoreRecycler).setVisibility(RecyclerView.GONE);
            }
            if (giftItems.size() > 0) {
                // Every cached gift is checked, whatever the number of score rows: scoreEnough
                // becomes true once any gift's requiredPoints is at or below the credit, for
                // example credit "120" against "100".
                for (Object gift : giftItems) {
                    String required = ((GiftData) gift).requiredPoints;
                    if (required != null && !required.equals("") && AppUtils.toInt(((ActDashboard) getActivity()).creditText) >= AppUtils.toInt(required)) {
                        scoreEnough = true;
                    }
                }
                showGiftList(giftItems);
            } else {
                ((LinearLayout) binding.giftEmptyLayout).setVisibility(LinearLayout.VISIBLE);
                ((RecyclerView) binding.giftRecycler).setVisibility(RecyclerView.GONE);
            }

            // The no-network dialog appears only when both cached lists are empty. Its listener is
            // built with action 1, while the score button uses action 0.
            if (giftItems.size() <= 0 && scoreItems.size() <= 0) {
                emptyDialog = new NoNetDialog(getActivity(), new GiftScoreClickListener(this , 1));
                emptyDialog.show();
            }

        } else if (name.equals("getScore")) {
            ((ActDashboard) getActivity()).loadingDialog.show();
            ApartmentApi apiInterface = Global.tokenRetrofit.create(ApartmentApi.class);
            apiInterface.getScore(userToken).enqueue(new ApiResponseHandler2( 11, ScoreFragment.this));
        } else if (name.equals("giftRequest")) {
            ((ActDashboard) getActivity()).loadingDialog.show();
            ApartmentApi apiInterface = Global.tokenRetrofit.create(ApartmentApi.class);
            apiInterface.getGiftRequest(userToken).enqueue(new ChargeInfoListener( 4, ScoreFragment.this));
        }
    }

    public final void showScoreList(ArrayList scoreDataSource) {
        // An empty list shows the empty layout and sets no adapter, so whatever adapter was set
        // before stays on the hidden RecyclerView.
        if (scoreDataSource.size() > 0) {
            ((LinearLayout) binding.scoreEmptyLayout).setVisibility(LinearLayout.GONE);
            ((RecyclerView) binding.scoreRecycler).setVisibility(RecyclerView.VISIBLE);
            ActDashboard act = (ActDashboard) getActivity();
            // Type 0 marks score rows; showGiftList builds the same adapter with type 1 for gifts.
            ScoreDataAdapter notificationDataSource = new ScoreDataAdapter(0);
            notificationDataSource.items = scoreDataSource;
            notificationDataSource.activity = act;
            ((RecyclerView) binding.scoreRecycler).setHasFixedSize(false);
            // Each call creates a new adapter and layout manager, so every refresh rebinds the
            // whole list from the given data.
            LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            ((RecyclerView) binding.scoreRecycler).setLayoutManager(layoutManager);
            ((RecyclerView) binding.scoreRecycler).setAdapter(notificationDataSource);
        } else {
            AppUtils.log("no Score in your account");
            ((LinearLayout) binding.scoreEmptyLayout).setVisibility(LinearLayout.VISIBLE);
            ((RecyclerView) binding.scoreRecycler).setVisibility(RecyclerView.GONE);
        }
    }

    /**
     * Mirrors showScoreList for the gift RecyclerView and gift empty layout.
     */
    public final void showGiftList(ArrayList giftDataSource) {
        if (giftDataSource.size() > 0) {
            ((LinearLayout) binding.giftEmptyLayout).setVisibility(LinearLayout.GONE);
            ((RecyclerView) binding.giftRecycler).setVisibility(RecyclerView.VISIBLE);
            ActDashboard act = (ActDashboard) getActivity();
            ScoreDataAdapter notificationDataSource = new ScoreDataAdapter(1);
            notificationDataSource.items = giftDataSource;
            notificationDataSource.activity = act;
            ((RecyclerView) binding.giftRecycler).setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            // The later setOrientation call wins, so gifts scroll horizontally even though the
            // constructor was given VERTICAL.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((RecyclerView) binding.giftRecycler).setLayoutManager(layoutManager);
            ((RecyclerView) binding.giftRecycler).setAdapter(notificationDataSource);
        } else {
            AppUtils.log("no Score Gifts in your account");
            ((LinearLayout) binding.giftEmptyLayout).setVisibility(LinearLayout.VISIBLE);
            ((RecyclerView) binding.giftRecycler).setVisibility(RecyclerView.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_score_list, container, false);
        // Holds the id of the view being looked up, for the error message when one is missing
        int i = R.id.fragment_score_btn;
        // Views are looked up one at a time in a fixed order. The first one missing leaves its id
        // in i and falls through to the exception at the end.
        AppCompatButton scoreButton = (AppCompatButton) ViewBinder.findChildViewById(v, R.id.fragment_score_btn);
        if (scoreButton != null) {
            i = R.id.fragment_score_data_tv_nodata;
            if (ViewBinder.findChildViewById(v, R.id.fragment_score_data_tv_nodata) != null) {
                i = R.id.fragment_score_header_title;
                TextView headerTitle = (TextView) ViewBinder.findChildViewById(v, R.id.fragment_score_header_title);
                if (headerTitle != null) {
                    i = R.id.fragment_score_lin_nodata;
                    LinearLayout noDataLayout = (LinearLayout) ViewBinder.findChildViewById(v, R.id.fragment_score_lin_nodata);
                    if (noDataLayout != null) {
                        i = R.id.fragment_score_lin_nodata_data;
                        LinearLayout noDataDataLayout = (LinearLayout) ViewBinder.findChildViewById(v, R.id.fragment_score_lin_nodata_data);
                        if (noDataDataLayout != null) {
                            // The layout root must be a RelativeLayout; any other root type makes
                            // this cast throw ClassCastException.
                            RelativeLayout rootLayout = (RelativeLayout) v;
                            i = R.id.fragment_score_rcl_data;
                            RecyclerView scoreRecycler = (RecyclerView) ViewBinder.findChildViewById(v, R.id.fragment_score_rcl_data);
                            if (scoreRecycler != null) {
                                i = R.id.fragment_score_rcl_gifts;
                                RecyclerView giftRecycler = (RecyclerView) ViewBinder.findChildViewById(v, R.id.fragment_score_rcl_gifts);
                                if (giftRecycler != null) {
                                    i = R.id.fragment_score_title;
                                    // Some views, like this one, are only checked for presence and
                                    // are not kept in the binding.
                                    if (ViewBinder.findChildViewById(v, R.id.fragment_score_title) != null) {
                                        i = R.id.fragment_score_tv_nodata;
                                        TextView noDataText = (TextView) ViewBinder.findChildViewById(v, R.id.fragment_score_tv_nodata);
                                        if (noDataText != null) {
                                            i = R.id.fragment_trans_toolbar;
                                            if (ViewBinder.findChildViewById(v, R.id.fragment_trans_toolbar) != null) {
                                                // binding is built only here, once every lookup
                                                // above has succeeded.
                                                binding = new ScoreDataBinding(rootLayout, scoreButton, headerTitle, noDataLayout, noDataDataLayout, scoreRecycler, giftRecycler, noDataText);
                                                // Without a mobile number the token is an empty
                                                // string, so later requests still receive a non-null
                                                // value.
                                                if (((ActDashboard) getActivity()).userMobile != null && ((ActDashboard) getActivity()).userMobile != "") {
                                                    this.userToken = ((ActDashboard) getActivity()).userMobile;
                                                } else {
                                                    this.userToken = "";
                                                }
                                                // The first request starts while the view is still
                                                // being created. The button listener is attached
                                                // afterwards, but both happen before the view is
                                                // returned.
                                                loadData("getScore");
                                                ((AppCompatButton) binding.button).setOnClickListener(new GiftScoreClickListener(this , 0));
                                                return (RelativeLayout) binding.root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message carries the resource name of the missing
        // view, for example one ending in id/fragment_score_rcl_gifts when the gift list is
        // absent.
        String resourceName = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
