/*
 * Shows the message list for the dashboard's current tower and keeps a Realm copy of it through
 * HelperCache. init finds the views and calls sendOrGetDataFromServer. Offline, that method shows
 * the cached messages, or the no-data state and a retry dialog. Online, getMessage downloads the
 * list, writes new or changed rows to Realm, and then shows the list as read back from the cache.
 * onResume reloads when the static ActDashboard.isRefreshMessages flag is set. noData also offers
 * managers, role 1, a spotlight on the add button.
 */
package com.cyviza.apartment.fragment;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetMessageList;
import com.cyviza.apartment.Api.RetroGetMessageListData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterMessage;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelMessage;
import com.cyviza.apartment.realm.RealmMessage;

import io.realm.Realm;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentNotification extends Fragment {
    private View rootview;
    private LinearLayout linNoData;
    private RecyclerView recyclerViewMessage;
    private FloatingActionButton fragment_message_add;
    private Dialog_ShowNoNet dlg_show_no_net;
    private TextView fragment_message_tv_nodata;

    private String message;
    private String towerId;
    private boolean isNotificationList = false;
    private int status;
    /**
     * Set only by a successful getMessage and passed to the adapter, so it stays null when the
     * list was filled from the offline cache.
     */
    Realm mRealm;
    private ArrayList<RetroGetMessageListData> retroGetMessageListDatas = new ArrayList<>();
    private ArrayList<ModelMessage> modelMessages = new ArrayList<>();
    private ArrayList<RealmMessage> realmMessages = new ArrayList<>();
    private HelperCache helperCache = new HelperCache();

    /**
     * Key that Global.showSpotlight receives for the manager's intro on the add button.
     */
    private static final String INTRO_CARD = "fab_intro_message";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_notification, container, false);
        init();

        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before fetching, so each time it is set produces one reload.
        if (ActDashboard.isRefreshMessages) {
            ActDashboard.isRefreshMessages = false;
            getMessage();
        }

        // to check button on dashboard
        if (!((ActDashboard) getActivity()).isMessageBadgeEnabled())
            Global.preferencesEditor.putBoolean("ShMessageBadge", true);
    }

    private void init() {
        recyclerViewMessage = rootview.findViewById(R.id.fragmant_message_recycler);
        fragment_message_add = rootview.findViewById(R.id.fragment_message_add);
        fragment_message_tv_nodata = rootview.findViewById(R.id.fragment_message_tv_nodata);
        linNoData = rootview.findViewById(R.id.fragment_message_lin_nodata);
        towerId = ((ActDashboard) getActivity()).towerId;

        // The addButtonHidden request is handled once and then reset on the activity. The role
        // check after the fetch still sets the button's final visibility.
        if (((ActDashboard) getActivity()).addButtonHidden) {
            isNotificationList = true;
            ((ActDashboard) getActivity()).addButtonHidden = false;
            fragment_message_add.setVisibility(View.GONE);
        }

        // The only request type handled is "getMessage"; any other string does nothing when
        // online.
        sendOrGetDataFromServer("getMessage");
        if (((ActDashboard) getActivity()).userRole == 1)
            fragment_message_add.setVisibility(View.VISIBLE);
        else
            fragment_message_add.setVisibility(View.GONE);
    }

    private void sendOrGetDataFromServer(String typeMessage) {
        // Offline, the cache is read by tower id. The no-net dialog appears only when the cache
        // has nothing for that tower.
        if (!Utiles.isNetworkConnected()) {
            modelMessages = helperCache.getMessage(towerId);
            if (modelMessages.size() > 0)
                setRecyclerMessage(modelMessages);
            else {
                noData();
                showNoNet();
            }
        } else {
            if (typeMessage.equals("getMessage"))
                getMessage();
        }
    }

    /**
     * The loading dialog is shown before the request and dismissed on each callback path that runs
     * while the fragment is still added.
     */
    public void getMessage() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetMessageList> call = api.getMessageList(towerId);
        call.enqueue(new Callback<RetroGetMessageList>() {
            @Override
            public void onResponse(Call<RetroGetMessageList> call, Response<RetroGetMessageList> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetMessageList messageContent = response.body();
                    if (messageContent != null) {
                        status = messageContent.getStatus();
                        message = messageContent.getMessage();
                        if (status == 1) {
                            retroGetMessageListDatas = messageContent.getRetroGetMessageListData();


                            Utiles.Log("dataStatus ||| " + status + "|||" + " message data" + message
                                    + "||" + " data count :" + retroGetMessageListDatas.size());

                            // All cache writes for this response happen in one Realm transaction,
                            // from beginTransaction to commitTransaction.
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
                                realmMessage.setTowerID(towerId);

                                // A row is queued when the lookup by id returns null, or when the
                                // lookup by id and parsed isDeleted status returns null. Rows
                                // already cached with the same deleted state are not queued again.
                                if ((helperCache.getMessage(retroGetMessageListDatas.get(i).getMessageID()) == null
                                        || helperCache.getMessageWithStatus(retroGetMessageListDatas.get(i).getMessageID(), Utiles.parseNumber(retroGetMessageListDatas.get(i).getIsDeleted())) == null))
                                    realmMessages.add(realmMessage);
                            }
                            // copyToRealmOrUpdate inserts new objects and overwrites existing ones
                            // that share a primary key.
                            mRealm.copyToRealmOrUpdate(realmMessages);
                            mRealm.commitTransaction();
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                            // show message
                            modelMessages = helperCache.getMessage(towerId);
                            setRecyclerMessage(modelMessages);
                        } else if (status == 200) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else { ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // A status other than 1 or 200 puts the server's message into the
                            // no-data text.
                            fragment_message_tv_nodata.setText(message);
                            noData(); }
                    } else {
                        // Both a null body and an HTTP error switch to the no-data state and show
                        // the server error snackbar.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        noData();
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    noData();
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroGetMessageList> call, Throwable t) {
                // Unlike the error paths above, a failure leaves the current list in place and
                // only shows a snackbar.
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
            }
        });
    }

    /**
     * Retry runs sendOrGetDataFromServer again. If the device is still offline and the cache is
     * still empty, a new dialog opens.
     */
    private void showNoNet() {
        dlg_show_no_net = new Dialog_ShowNoNet(((ActDashboard) getActivity()).dashboard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg_show_no_net.dismiss();
                sendOrGetDataFromServer("getMessage");
            }
        }, null);
        dlg_show_no_net.show();
    }

    /**
     * It hides the list and shows the no-data layout. For managers it posts the spotlight call 50
     * ms later on the main looper.
     */
    private void noData() {
        linNoData.setVisibility(View.VISIBLE);
        recyclerViewMessage.setVisibility(View.GONE);
        // show tutorial for manager
        if (((ActDashboard) getActivity()).userRole == 1) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Global.showSpotlight(fragment_message_add, INTRO_CARD, getActivity(), getString(R.string.message_nodata_title), getString(R.string.message_nodata_des));
                }
            }, 50);
        }
    }

    /**
     * An empty list falls through to noData. Otherwise each call creates a new adapter that
     * receives mRealm as it is at that moment.
     */
    private void setRecyclerMessage(ArrayList<ModelMessage> modelMessages) {
        if (modelMessages.size() > 0) {
            linNoData.setVisibility(View.GONE);
            recyclerViewMessage.setVisibility(View.VISIBLE);
            AdapterMessage adapterMessage = new AdapterMessage(modelMessages, (ActDashboard) getActivity(), mRealm);
            recyclerViewMessage.setHasFixedSize(false);
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(RecyclerView.VERTICAL);
            recyclerViewMessage.setLayoutManager(llm);
            recyclerViewMessage.setAdapter(adapterMessage);
        } else {
            Utiles.Log("no suite in your account");
            noData();
        }
    }
}
