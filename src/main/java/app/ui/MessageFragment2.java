/*
 * Lists the messages of the dashboard's current tower. onCreateView binds the views, takes the
 * tower id from the dashboard and calls loadData. When offline, loadData reads messages from the
 * local store and shows them, or shows the empty state with a no-network dialog whose retry calls
 * fetchMessages. When online, fetchMessages sends the getMessageList request and
 * ChargeInfoListener kind 1 handles the reply. onResume fetches again whenever the dashboard's
 * static message badge flag is set, clearing the flag first.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import app.dialog.NoNetDialog;
import app.gms.holder.MultiTypeHolder;
import apartment.ui.MessageAdapter;
import io.realm.Realm;
import util.AppUtils;

import java.util.ArrayList;

public class MessageFragment2 extends androidx.fragment.app.Fragment {

    public String buildingId;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public View rootView;
    public FloatingActionButton addButton;


    public ArrayList items = new ArrayList();
    public ArrayList suites = new ArrayList();
    public final ArrayList list = new ArrayList<>();
    public NoNetDialog suiteDialog;
    public Realm realm;
    public int selectedId;
    public String userName;

    @Override
    public final void onResume() {
        super.onResume();
        // The static flag is reset before fetching, so each time it is raised it triggers only one
        // reload.
        if (ActDashboard.isMessageBadgeShown) {
            ActDashboard.isMessageBadgeShown = false;
            fetchMessages();
        }
        // This only puts the value; nothing here commits or applies the editor.
        if (!((ActDashboard) getActivity()).isMessageBadgeEnabled())
            Global.preferencesEditor.putBoolean("ShMessageBadge", true);
    }


    public final void showNoData() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);


        if (((ActDashboard) getActivity()).userRole == 1){

            // For role 1 users, RunnableTask kind 4 is posted on the main looper with a 50 ms
            // delay, after the empty state is shown.
            new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(4, this), 50);

        }


    }

    public final void loadData() {
        if (!AppUtils.isOnline()) {
            // suiteStore is a field initialiser, so it already exists when onCreateView reaches
            // loadData.
            suites = suiteStore.listMessagesByTower(buildingId);
            if (suites.size() > 0) {
                showList(suites);
            } else {
                showNoData();
                suiteDialog = new NoNetDialog(getActivity(), v -> {
                    fetchMessages();
                });
                suiteDialog.show();

            }
        } else
            fetchMessages();
    }


    /**
     * The dashboard loading dialog is shown before the request, and ChargeInfoListener kind 1 receives
     * the result.
     */
    public final void fetchMessages() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        Global.tokenRetrofit.create(ApartmentApi.class)
                .getMessageList(buildingId)
                .enqueue(new ChargeInfoListener(1, this));
    }


    /**
     * An empty list falls through to a message and the empty state instead of an empty adapter.
     */
    public final void showList(ArrayList suites) {

        if (suites.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter is built on every call, taking the dashboard activity and the realm
            // field.
            MessageAdapter messageAdapter = new MessageAdapter(suites, (ActDashboard) getActivity(), realm);
            recyclerView.setHasFixedSize(false);
            Context context = Global.appContext;
            LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(messageAdapter);
        } else {
            AppUtils.showMessage("no suite in your account");
            showNoData();
        }
    }

    public final MultiTypeHolder suiteStore = new MultiTypeHolder(19);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
        this.rootView = inflate;
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.fragmant_message_recycler);
        this.emptyText = (TextView) this.rootView.findViewById(R.id.fragment_message_tv_nodata);
        this.addButton = (FloatingActionButton) this.rootView.findViewById(R.id.fragment_message_add);

        this.emptyLayout = (LinearLayout) this.rootView.findViewById(R.id.fragment_message_lin_nodata);
        // buildingId must be set before loadData, since both the offline lookup and the request
        // use it.
        buildingId = ((ActDashboard) getActivity()).towerId;

        // The one-shot hideAddButton flag is consumed here; the button's final visibility is then
        // set from userRole below.
        if (((ActDashboard) getActivity()).hideAddButton) {
            ((ActDashboard) getActivity()).hideAddButton = false;
            this.addButton.setVisibility(View.GONE);
        }
        loadData();

        // Only role 1 sees the add button.
        if (((ActDashboard) getActivity()).userRole == 1) {
            addButton.setVisibility(View.VISIBLE);

        } else {
            addButton.setVisibility(View.GONE);
        }
        return this.rootView;
    }

}
