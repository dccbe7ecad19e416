/*
 * Shows a tower's messages inside the ActDashboard host, and the layout depends on the user's
 * role. For role 1, it loads messages from the server, or from the Realm cache when offline. New
 * or changed entries are written to Realm, the tower's list is re-read and shown in a
 * RecyclerView, and an add button opens a dialog. For role 2, it shows a tab pager that hosts
 * FragmentNotification and FragmentVote instead. It reads towerId, userRole and one-shot flags
 * from the host, so it only works attached to ActDashboard, and onResume refetches when the host's
 * refresh flag is set.
 */
package com.cyviza.apartment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetMessageList;
import com.cyviza.apartment.Api.RetroGetMessageListData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterMessage;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentAddMessage;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelMessage;
import com.cyviza.apartment.realm.RealmMessage;
import com.wooplr.spotlight.SpotlightView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentMessage extends Fragment {
    private String towerId, message;
    private int status;
    /**
     * Replaced by the server's list on each successful fetch in getMessage.
     */
    private ArrayList<RetroGetMessageListData> retroGetMessageListDatas = new ArrayList<>();
    private ArrayList<ModelMessage> modelMessages = new ArrayList<>();
    /**
     * getMessage appends entries here and passes the whole list to copyToRealmOrUpdate.
     */
    private ArrayList<RealmMessage> realmMessages = new ArrayList<>();
    private RecyclerView recyclerViewMessage;
    /**
     * Opened in getMessage and handed to AdapterMessage. It is still null when the list came only
     * from the offline cache.
     */
    Realm mRealm;
    private View rootview;
    private LinearLayout linNoData;
    private TextView fragment_message_tv_nodata, suit_list_tv_tower_name;
    private FloatingActionButton fragment_message_add;
    private HelperCache helperCache = new HelperCache();
    private SpotlightView spotLight;
    private ViewPager viewpager_vote_message;
    private TabLayout tabs_vote_message;
    /**
     * These indices match the order setupViewPager adds pages: FragmentNotification goes at 0 and
     * FragmentVote at 1.
     */
    private static final int TAB_VOTES = 1;
    private static final int TAB_MESSAGES = 0;
    private FragmentMessage.ViewPagerAdapter adapter = null;
    /**
     * Copied from the host's addButtonHidden in init before that flag is reset.
     */
    private boolean isNotificationList = false;
    private Dialog_ShowNoNet dlg_show_no_net;
    /**
     * Key passed to Global.showSpotlight for the empty-list intro on the add button.
     */
    private static final String INTRO_CARD = "fab_intro_message";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootview = inflater.inflate(R.layout.fragment_message, container, false);
        // init looks up every view through rootview, so it must run after the inflate.
        init();
        return rootview;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so one set flag causes exactly one refetch on
        // resume.
        if (ActDashboard.isRefreshMessages) {
            ActDashboard.isRefreshMessages = false;
            getMessage();
        }
        // When the host reports the message badge disabled, true is stored under ShMessageBadge
        // through the shared editor.
        if (!((ActDashboard) getActivity()).isMessageBadgeEnabled())
            Global.preferencesEditor.putBoolean("ShMessageBadge", true);
    }


    public void init() {
        recyclerViewMessage = rootview.findViewById(R.id.fragmant_message_recycler);
        fragment_message_tv_nodata = rootview.findViewById(R.id.fragment_message_tv_nodata);
        fragment_message_add = rootview.findViewById(R.id.fragment_message_add);
        linNoData = rootview.findViewById(R.id.fragment_message_lin_nodata);
        suit_list_tv_tower_name = rootview.findViewById(R.id.suit_list_tv_tower_name);
        viewpager_vote_message = rootview.findViewById(R.id.viewpager_vote_message);
        tabs_vote_message = rootview.findViewById(R.id.tabs_vote_message);
        // getMessage and the offline cache lookup both need this ID.
        towerId = ((ActDashboard) getActivity()).towerId;
        // Assignment inside the condition stores the host flag, and the branch then resets it, so
        // the hide applies to this one creation only.
        if ((isNotificationList = ((ActDashboard) getActivity()).addButtonHidden)) {
            ((ActDashboard) getActivity()).addButtonHidden = false;
            fragment_message_add.setVisibility(View.GONE);
        }
        // Roles other than 1 and 2 match neither branch, so their views keep the layout's defaults
        // and nothing is loaded.
        if (((ActDashboard) getActivity()).userRole == 2) {
            setupTabs();
            fragment_message_add.setVisibility(View.GONE);
            tabs_vote_message.setVisibility(View.VISIBLE);
            viewpager_vote_message.setVisibility(View.VISIBLE);
            suit_list_tv_tower_name.setVisibility(View.GONE);


        } else if (((ActDashboard) getActivity()).userRole == 1) {
            tabs_vote_message.setVisibility(View.GONE);
            viewpager_vote_message.setVisibility(View.GONE);
            suit_list_tv_tower_name.setVisibility(View.VISIBLE);
            sendOrGetDataFromServer("getMessage");
        }

        // Only role 1 gets a click handler. This runs after the hide above, so for role 1 the
        // button ends visible.
        if (((ActDashboard) getActivity()).userRole == 1) {
            fragment_message_add.setVisibility(View.VISIBLE);
            fragment_message_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogAddMessage(getActivity());
                }
            });
        }
    }


    private void setupTabs() {

        // The adapter must be set before setupWithViewPager, because the tabs are built from its
        // pages. getTabAt(TAB_VOTES) needs the second page, which is added only for role 2, the
        // only role that calls this.
        setupViewPager(viewpager_vote_message);

        tabs_vote_message.setupWithViewPager(viewpager_vote_message);


        TextView tv_Vote = (TextView) LayoutInflater.from(getActivity()).
                inflate(R.layout.custom_tab, null);
        tv_Vote.setText(getString(R.string.fragment_message_vote_title));
        tv_Vote.setTypeface(Global.appTypeface);
        tabs_vote_message.getTabAt(TAB_VOTES).setCustomView(tv_Vote);


        TextView tv_Message = (TextView) LayoutInflater.from(getActivity()).
                inflate(R.layout.custom_tab, null);
        // Passes the resource ID directly; the result matches the getString form used for the vote
        // tab.
        tv_Message.setText(R.string.fragment_message_invoice_title);
        tv_Message.setTypeface(Global.appTypeface);
        tabs_vote_message.getTabAt(TAB_MESSAGES).setCustomView(tv_Message);


        // Fixed mode with a match-parent width makes the tabs share the full row.
        tabs_vote_message.setTabMode(TabLayout.MODE_FIXED);
        ViewGroup.LayoutParams layoutParams = tabs_vote_message.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        tabs_vote_message.setLayoutParams(layoutParams);

        // A defaultMode of 1 opens the messages tab and 2 opens votes. Any other value leaves the
        // tab layout's default selection.
        if (Global.defaultMode == 1)
            tabs_vote_message.getTabAt(TAB_MESSAGES).select();
        else if (Global.defaultMode == 2)
            tabs_vote_message.getTabAt(TAB_VOTES).select();
    }


    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are nested inside this fragment,
        // not the activity.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        adapter.addFragment(new FragmentNotification(), getString(R.string.fragment_message_invoice_title));
        if (((ActDashboard) getActivity()).userRole == 2) {
            adapter.addFragment(new FragmentVote(), getString(R.string.fragment_message_vote_title));
        }
        viewPager.setAdapter(adapter);

    }


    private void sendOrGetDataFromServer(String dataType) {
        if (!(Utiles.isNetworkConnected())) {
            // Offline, the cache for this tower is shown. If it is empty, the no-data view and a
            // retry dialog appear instead.
            modelMessages = helperCache.getMessage(towerId);
            if (modelMessages.size() > 0) {
                setRecyclerMessage(modelMessages);
            } else {
                noData();
                showNoNet();
            }
        } else {
            // Online, only the "getMessage" type triggers anything; any other string does nothing.
            if (dataType.equals("getMessage")) {
                getMessage();
            }
        }
    }

    public void getMessage() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi retro = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetMessageList> retroData = retro.getMessageList(towerId);
        retroData.enqueue(new Callback<RetroGetMessageList>() {
            @Override
            public void onResponse(Call<RetroGetMessageList> call, Response<RetroGetMessageList> response) {
                // The response can arrive after the fragment is detached, when getActivity() and
                // the views are no longer usable.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetMessageList body = response.body();
                    if (body != null) {
                        status = body.getStatus();
                        message = body.getMessage();
                        // Status 1 carries the list, 200 means the token must be renewed, and any
                        // other status shows the server's message as the empty text.
                        if (status == 1) {
                            retroGetMessageListDatas = body.getRetroGetMessageListData();
                            Utiles.Log("dataStatus ||| " + status + "||| message data" + message + "|| data count :" + retroGetMessageListDatas.size());
                            // Opened with the app's shared Realm configuration from Global.realm.
                            mRealm = Realm.getInstance(Global.realm);
                            mRealm.beginTransaction();
                            for (int i = 0; i < retroGetMessageListDatas.size(); i++) {
                                RealmMessage realmMessage = new RealmMessage();
                                realmMessage.setMessageID(retroGetMessageListDatas.get(i).getMessageID());
                                realmMessage.setTitle(retroGetMessageListDatas.get(i).getTitle());
                                realmMessage.setMessage(retroGetMessageListDatas.get(i).getMessage());
                                realmMessage.setFile(retroGetMessageListDatas.get(i).getFile());
                                realmMessage.setMessageID(retroGetMessageListDatas.get(i).getMessageID());
                                realmMessage.setSendDate(retroGetMessageListDatas.get(i).getSendDate());
                                realmMessage.setIsDeleted(retroGetMessageListDatas.get(i).getIsDeleted());
                                realmMessage.setMessageBy(retroGetMessageListDatas.get(i).getMessageBy());
                                realmMessage.setLink(retroGetMessageListDatas.get(i).getLink());
                                realmMessage.setTowerID(towerId);
                                // An entry is queued only if no cached row has its message ID, or
                                // no cached row has that ID with the same deleted status. For
                                // example, a cached row with status 0 and a server status of 1
                                // makes the second lookup return null, so the row is rewritten.
                                if (helperCache.getMessage(retroGetMessageListDatas.get(i).getMessageID()) == null ||
                                        helperCache.getMessageWithStatus(retroGetMessageListDatas.get(i).getMessageID(), Utiles.parseNumber(retroGetMessageListDatas.get(i).getIsDeleted())) == null)
                                    realmMessages.add(realmMessage);
                            }
                            // Inserts new rows and replaces existing ones by primary key, all
                            // inside the transaction opened above.
                            mRealm.copyToRealmOrUpdate(realmMessages);
                            mRealm.commitTransaction();
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Re-reading by tower includes cached rows that were skipped above
                            // because they were unchanged.
                            modelMessages = helperCache.getMessage(towerId);
                            setRecyclerMessage(modelMessages);
                        } else if (status == 200) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Only a new auth token is requested here; the list is not reloaded in
                            // this callback.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Shows the server's message text inside the no-data view.
                            fragment_message_tv_nodata.setText(message);
                            noData();
                        }
                    } else {
                        // The response was successful but had no body.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        noData();
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();

                    }
                } else {
                    // A non-2xx HTTP response.
                    Utiles.Log("failedToGetAPI ||| ");
                    noData();
                    Snackbar.make(rootview, getString(R.string.error_server),
                            Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroGetMessageList> call, Throwable t) {
                if (!isAdded()) return;
                // Unlike the other error paths, noData() is not called here, so any list already
                // shown stays on screen.
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server),
                        Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
            }
        });
    }

    private void setRecyclerMessage(ArrayList<ModelMessage> modelMessages) {
        // An empty list falls through to the no-data view.
        if (modelMessages.size() > 0) {
            linNoData.setVisibility(View.GONE);
            recyclerViewMessage.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are built on every call, replacing any list shown
            // before.
            AdapterMessage adapterMessage = new AdapterMessage(modelMessages, (ActDashboard) getActivity(), mRealm);
            recyclerViewMessage.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewMessage.setLayoutManager(layoutManager);
            recyclerViewMessage.setAdapter(adapterMessage);
        } else {
            Utiles.Log("no suite in your account");
            noData();
        }
    }

    private void showNoNet() {
        // The retry button re-runs sendOrGetDataFromServer. If the device is still offline and the
        // cache is empty, that shows this dialog again.
        dlg_show_no_net = new Dialog_ShowNoNet(((ActDashboard) getActivity()).dashboard,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dlg_show_no_net.dismiss();
                        sendOrGetDataFromServer("getMessage");
                    }
                }, null);
        dlg_show_no_net.show();
    }

    private void noData() {
        linNoData.setVisibility(View.VISIBLE);
        recyclerViewMessage.setVisibility(View.GONE);
        // The spotlight is only shown for role 1, the only role whose add button is visible. It
        // runs 50 ms later on the main thread rather than inline.
        if (((ActDashboard) getActivity()).userRole == 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs after the delay, so getString needs the fragment to still be attached
                    // at that point.
                    Global.showSpotlight(fragment_message_add, INTRO_CARD, getActivity(),
                            getString(R.string.message_nodata_title),
                            getString(R.string.message_nodata_des));
                }
            }, 50);
        }
    }

    private void showDialogAddMessage(Context context) {
        FragmentManager manager = ((ActDashboard) context).getSupportFragmentManager();
        DialogFragmentAddMessage dialogAddMessage = new DialogFragmentAddMessage();
        // Passes the tower ID and this fragment to the dialog before it is shown under the tag
        // "add message".
        dialogAddMessage.newInstance(towerId, this);
        dialogAddMessage.show(manager, "add message");
    }


    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both, so index i of one
     * matches index i of the other.
     */
    static class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public List<Fragment> mFragmentList = new ArrayList<>();
        public List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. The base adapter may destroy a page's state and request
            // the position again later.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The tab layout creates one tab per page, so this count bounds the indices that
            // getTabAt accepts.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        // supplies the tab titles for the tab layout
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
