/*
 * Builds the messages screen for the dashboard activity, which it casts its host to throughout, so
 * it only works inside ActDashboard. The host's userRole picks the layout: role 2 gets a tab pager
 * with MessageFragment2 and VoteListFragment, and role 1 gets a single message list with an add
 * button. Any other role runs neither branch. For role 1, loadMessagesLocal reads messages for the
 * host's tower from a local store when offline, and otherwise calls refreshFromServer, which shows
 * the host's loading dialog and queues an asynchronous request. onResume repeats that request once
 * whenever the dashboard's static badge flag is set.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.Api.ApartmentApi;

import app.dialog.NoNetDialog;
import app.gms.holder.MultiTypeHolder;
import apartment.ui.MessageAdapter;
import util.AppUtils;
import io.realm.Realm;

import java.util.ArrayList;

public class MessageFragment extends Fragment {
    public View rootView;
    public RecyclerView messageList;
    public TextView emptyText;
    public FloatingActionButton addButton;
    public LinearLayout emptyLayout;
    public ArrayList itemList = new ArrayList();
    public ArrayList messageItems=new ArrayList();
    public Realm realm;
    public String towerId;
    public String towerName;
    public final ArrayList pendingItems = new ArrayList();
    public TextView textViewTowerName;
    public NoNetDialog loadingDialog;
    public TabLayout tabs;
    public int TabSelectedItemId;
    public ViewPager viewPager;
    public TabPagerAdapter tabPagerAdapter = null;
    /**
     * Local store queried by tower id in loadMessagesLocal when there is no network.
     */
    public final MultiTypeHolder messageStore = new MultiTypeHolder(19);

    public MessageFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_message, container, false);
        this.messageList = (RecyclerView)this.rootView.findViewById(R.id.fragmant_message_recycler);
        this.emptyText = (TextView)this.rootView.findViewById(R.id.fragment_message_tv_nodata);
        this.addButton = (FloatingActionButton)this.rootView.findViewById(R.id.fragment_message_add);
        this.emptyLayout = (LinearLayout)this.rootView.findViewById(R.id.fragment_message_lin_nodata);
        this.textViewTowerName = (TextView)this.rootView.findViewById(R.id.suit_list_tv_tower_name);
        // تنظیم viewpager و tab
        this.viewPager = (ViewPager)this.rootView.findViewById(R.id.viewpager_vote_message);
        this.tabs = (TabLayout)this.rootView.findViewById(R.id.tabs_vote_message);




        // towerId must be read before loadMessagesLocal below, which uses it for both the local
        // query and the server request.
        this.towerId = ((ActDashboard)this.getActivity()).towerId;
        // The host flag is cleared once used, so it hides the button for one creation only; role 1
        // makes the button visible again and role 2 hides it anyway, so the flag only has an
        // effect for other roles.
        if (((ActDashboard)this.getActivity()).addButtonHidden) {
            ((ActDashboard)this.getActivity()).addButtonHidden = false;
            this.addButton.setVisibility(View.GONE);
        }

        if(((ActDashboard)this.getActivity()).userRole == 2 ){
            // The child fragment manager is used because the pages live inside this fragment.
            this.tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            this.tabPagerAdapter.fragments = new ArrayList<>();
            this.tabPagerAdapter.titles = new ArrayList<>();
            this.tabPagerAdapter.fragments.add(new MessageFragment2());
            this.tabPagerAdapter.titles.add(getString(R.string.fragment_message_invoice_title));
            if(((ActDashboard)this.getActivity()).userRole==2){
                this.tabPagerAdapter.fragments.add(new VoteListFragment());
                this.tabPagerAdapter.titles.add(getString(R.string.fragment_message_vote_title));
            }
            // setupWithViewPager creates one tab per adapter page, so the two getTabAt calls below
            // rely on this branch always adding both pages; their custom views replace the default
            // tab text so that Global.appTypeface applies.
            this.viewPager.setAdapter(this.tabPagerAdapter);
            this.tabs.setupWithViewPager(this.viewPager);
            TextView tab_TextView = (TextView)LayoutInflater.from(this.getActivity()).inflate( R.layout.custom_tab, (ViewGroup)null);
            tab_TextView.setText( getString(R.string.fragment_message_vote_title));
            tab_TextView.setTypeface(Global.appTypeface);
            this.tabs.getTabAt(1).setCustomView(tab_TextView);
            TextView tabTwo = (TextView)LayoutInflater.from(this.getActivity()).inflate( R.layout.custom_tab, (ViewGroup)null);
            tabTwo.setText(R.string.fragment_message_invoice_title);
            tabTwo.setTypeface(Global.appTypeface);
            this.tabs.getTabAt(0).setCustomView(tabTwo);

            // The tabs share the full width.
            this.tabs.setTabMode(TabLayout.MODE_FIXED);
            ViewGroup.LayoutParams viewGroupLayoutParams = this.tabs.getLayoutParams();
            viewGroupLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            this.tabs.setLayoutParams(viewGroupLayoutParams);
            // defaultMode 1 opens the first tab and 2 the second; any other value leaves the pager
            // on its default page.
            if (Global.defaultMode == 1) {
                this.tabs.getTabAt(0).select();
            } else if (Global.defaultMode == 2) {
                this.tabs.getTabAt(1).select();
            }

            this.addButton.setVisibility(View.GONE);
            this.tabs.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.VISIBLE);
            this.textViewTowerName.setVisibility(View.GONE);
        }else if(((ActDashboard)this.getActivity()).userRole==1) {
            tabs.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            textViewTowerName.setVisibility(View.VISIBLE);
            loadMessagesLocal();
            this.addButton.setVisibility(View.VISIBLE);
            // The same listener class is used with kind 0 here and with kind 1 for the no-network
            // dialog in loadMessagesLocal.
            addButton.setOnClickListener(new DialogClickListener(this, 0));
        }

        return this.rootView;
    }

    public final void loadMessagesLocal() {
        // Offline with stored messages shows them, and offline with none shows the empty state and
        // a NoNetDialog; online always goes to the server, and the local store is not read.
        if (!AppUtils.isNetworkAvailable()) {
            messageItems = messageStore.listMessagesByTower(towerId);
            if (messageItems.size() > 0) showMessages(messageItems);
            else {
                showEmptyState();
                loadingDialog = new NoNetDialog(getActivity()
                        , new DialogClickListener(this, 1));
                loadingDialog.show();
            }
        } else refreshFromServer();
    }

    /**
     * The host's dialog is shown before the call is queued; the reply goes to ChargeInfoListener,
     * which is handed this fragment with kind 0.
     */
    public final void refreshFromServer() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class).getMessageList(towerId).enqueue(new ChargeInfoListener(0,this));
    }



    public final void showEmptyState(){
        emptyLayout.setVisibility(View.VISIBLE);
        messageList.setVisibility(View.GONE);
        // Only role 1 posts RunnableTask kind 3, run 50 ms later on the main looper rather than
        // inline.
        if(((ActDashboard)getActivity()).userRole==1)
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(3,MessageFragment.this), 50L);
    }

    public final void showMessages(ArrayList messages) {
        if (messages.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            messageList.setVisibility(View.VISIBLE);
            // A new adapter and layout manager replace the old ones on each call, so repeated
            // refreshes rebuild the list from the given items.
            MessageAdapter adapter = new MessageAdapter(messages, (ActDashboard) getActivity(), realm);
            messageList.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            messageList.setLayoutManager(layoutManager);
            messageList.setAdapter(adapter);
        } else {
            // An empty list shows a toast and then the empty state, which for role 1 also posts
            // the delayed task.
            AppUtils.showToast("no suite in your account");
            showEmptyState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The static flag is cleared before the refresh, so each time it is set it causes one
        // server request; this happens for any role, including the tabbed one.
        if (ActDashboard.isMessageBadgeShown) {
            ActDashboard.isMessageBadgeShown = false;
            refreshFromServer();
        }
        if (!((ActDashboard) getActivity()).isMessageBadgeEnabled()) {
            Global.preferencesEditor.putBoolean("ShMessageBadge", true);
        }
    }
}
