/*
 * Lists the transfer records of the current tower for a chosen date range and lets the user start
 * a new incoming or outgoing transfer. init binds the views, wires the two floating buttons to
 * showFragmentAddTransfer, sets up the date-range spinner and fetches range "1". The spinner
 * listener fetches again for each new selection while canRefresh is true. get_transfers_report
 * queues an asynchronous Retrofit call, copies each returned record into a ModelTurnover in the
 * shared modelTurnovers list and hands that list to setRecyclerTurnoverData, which either fills
 * the recycler or shows the empty-state layout. The host activity must be ActDashboard, because it
 * is cast to that type for the tower id, the loading dialog and its flags.
 */
package com.cyviza.apartment.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetTowerTurnover;
import com.cyviza.apartment.Api.RetroGetTowerTurnoverDataTurnover;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterTransfer;
import com.cyviza.apartment.model.ModelTurnover;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FragmentTransferList extends Fragment {
    public View rootview;
    private FragmentAddUpdateTransfer fragmentAddUpdateTransfer;
    private LinearLayout fragment_transfer_no_data;
    private RecyclerView fragment_transfer_rec;
    private String TowerID = "";
    /**
     * Operation-type codes passed as Optype to FragmentAddUpdateTransfer: "4" from the
     * incoming-transfer button, "5" from the outgoing one.
     */
    public final String ENUM_TRANSFER_IN = "4", ENUM_TRANSFER_OUT = "5";
    /**
     * Status and message of the last response: status 1 means data arrived, 200 triggers an auth
     * token request, and any other value shows the message in a Snackbar.
     */
    private int status = 0;
    private String message = "";
    /**
     * When false, setSpinnerType keeps the current spinner selection and spinner selections start
     * no fetch, though the initial fetch in init still runs.
     */
    public boolean canRefresh = true;
    private FloatingActionMenu floatingActionMenu_Transfer;
    private FloatingActionButton fab_button_new_transfer_in, fab_button_transfer_out;

    private Spinner turnover_header_spinner;
    private TextView fragment_RangeDate_tv;
    /**
     * Raw records from the latest response, replaced on each reply; it may be null when the body
     * carries no data list, which the copy loop checks for.
     */
    private ArrayList<RetroGetTowerTurnoverDataTurnover> retroGetTowerTurnoverDataTurnovers = new ArrayList<>();
    /**
     * Rows shown by the recycler, cleared and refilled in place on each status-1 response; this
     * same list instance is passed to every new AdapterTransfer.
     */
    private ArrayList<ModelTurnover> modelTurnovers = new ArrayList<>();
    /**
     * Set to this fragment in onCreateView and handed to AdapterTransfer as its fragment argument.
     */
    private FragmentTransferList mcontext;

    public FragmentTransferList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_transfer_list, container, false);
        mcontext = this;
        init();
        return rootview;
    }

    private void init() {
        fragment_transfer_no_data = rootview.findViewById(R.id.fragment_view_turnover_lin_nodata);
        fragment_transfer_rec = rootview.findViewById(R.id.fragment_transfer_recycle);
        floatingActionMenu_Transfer = rootview.findViewById(R.id.floatingActionMenu_Transfers);
        fab_button_new_transfer_in = rootview.findViewById(R.id.fab_button_new_Receipt);
        fab_button_transfer_out = rootview.findViewById(R.id.fab_button_new_Payment);
        turnover_header_spinner = (AppCompatSpinner) rootview.findViewById(R.id.turnover_header_spinner);
        fragment_RangeDate_tv = rootview.findViewById(R.id.fragment_tv_date);
        // The tower id is read from the host activity on each init and reused for every
        // spinner-triggered fetch.
        TowerID = ((ActDashboard) getActivity()).towerId;
        fab_button_new_transfer_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingActionMenu_Transfer.close(true);
                showFragmentAddTransfer(ENUM_TRANSFER_IN, true);
            }
        });
        fab_button_transfer_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingActionMenu_Transfer.close(true);
                showFragmentAddTransfer(ENUM_TRANSFER_OUT, true);
            }
        });

        // The spinner is set up before the first fetch, which starts with range "1", the same code
        // the first spinner entry (position 0) maps to.
        setSpinnerType();
        get_transfers_report(TowerID, "1");
    }

    /**
     * Resets the spinner to its first entry only while refresh is allowed; entries come from the
     * spinner_date_array resource.
     */
    private void setSpinnerType() {
        if (canRefresh)
            turnover_header_spinner.setSelection(0);

        ArrayAdapter<String> myAdapterSpinner = new ArrayAdapter<String>(
                getActivity(),
                R.layout.view_spinner,
                R.id.spinnert_textview, getResources().getStringArray(R.array.spinner_date_array));
        turnover_header_spinner.setAdapter(myAdapterSpinner);

        turnover_header_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // getSelectedView can be null before the spinner has laid out its selected row, so
                // the label is copied only when that row exists.
                if (turnover_header_spinner.getSelectedView() != null) {
                    ((TextView) turnover_header_spinner.getSelectedView()).setTextColor(Color.TRANSPARENT);//make it invisible.
                    // The chosen label is shown in the separate date TextView instead of in the
                    // spinner's own row.
                    fragment_RangeDate_tv.setText(((TextView) parent.getSelectedView()).getText());
                }
                // Range codes are one-based: position 0 sends "1" and position 2 sends "3".
                int RangeDate = parent.getSelectedItemPosition() + 1;
                if (canRefresh) {
                    get_transfers_report(TowerID, String.valueOf(RangeDate));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    /**
     * Swaps this list for the add/update transfer screen in the dashboard body container, after
     * raising the activity's isFragmentTransferList flag. The new fragment gets the operation
     * type, the add flag and a reference back to this fragment. Adding the transaction to the back
     * stack lets Back restore the list, which then runs onResume and init again.
     */
    public void showFragmentAddTransfer(String Optype, boolean isAdd) {
        ((ActDashboard) getActivity()).isFragmentTransferList = true;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        fragmentAddUpdateTransfer = new FragmentAddUpdateTransfer();
        fragmentAddUpdateTransfer.Optype = Optype;
        fragmentAddUpdateTransfer.isAdd = isAdd;
        fragmentAddUpdateTransfer.fragment = this;
        transaction.remove(this);
        transaction.replace(R.id.dashboard_body_fragment, fragmentAddUpdateTransfer);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Loads the transfers for the given tower and range code, showing the activity's loading
     * dialog before the request is queued.
     */
    private void get_transfers_report(String towerId, String rangeDate) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        // A new service proxy is created from the shared panel Retrofit instance on every call.
        Retrofit retrofit = Global.panelRetrofit;
        RetroBaseApi retroBaseApi = retrofit.create(RetroBaseApi.class);
        Call<RetroGetTowerTurnover> call = retroBaseApi.getTransfers(towerId, rangeDate);
        call.enqueue(new Callback<RetroGetTowerTurnover>() {
            @Override
            public void onResponse(Call<RetroGetTowerTurnover> call, Response<RetroGetTowerTurnover> response) {
                // The reply can arrive after the fragment is detached, when getActivity and
                // getResources are unusable, so such replies are dropped.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetTowerTurnover retroData = response.body();
                    if (retroData != null) {
                        status = retroData.getStatus();
                        message = retroData.getMessage();
                        retroGetTowerTurnoverDataTurnovers = retroData.getRetroGetTowerTurnoverData();
                        // Status 1 rebuilds the list, status 200 requests a new auth token with
                        // the stored user info, and any other value shows the server's message.
                        if (status == 1) {
                            modelTurnovers.clear();
                            // A null or empty data list still reaches setRecyclerTurnoverData with
                            // the just-cleared list, which then shows the empty-state layout.
                            if (retroGetTowerTurnoverDataTurnovers != null && retroGetTowerTurnoverDataTurnovers.size() > 0) {
                                // Each record is copied field by field into a ModelTurnover, so an
                                // API field not copied here never reaches the adapter.
                                for (RetroGetTowerTurnoverDataTurnover expItem : retroGetTowerTurnoverDataTurnovers) {
                                    ModelTurnover modelTurnover = new ModelTurnover();
                                    modelTurnover.setCashDeskID(expItem.getCashDeskID());
                                    modelTurnover.setAccountID(expItem.getAccountID());
                                    modelTurnover.setCatTitle(expItem.getCatTitle());
                                    modelTurnover.setChargeTitle(expItem.getChargeTitle());
                                    modelTurnover.setComment(expItem.getComment());
                                    modelTurnover.setSettleDate(expItem.getSettleDate());
                                    modelTurnover.setDescription(expItem.getDescription());
                                    modelTurnover.setInPrice(expItem.getInPrice());
                                    modelTurnover.setOutPrice(expItem.getOutPrice());
                                    modelTurnover.setMalekName(expItem.getMalekName());
                                    modelTurnover.setSakenName(expItem.getSakenName());
                                    modelTurnover.setOpType(expItem.getOpType());
                                    modelTurnover.setSettlementType(expItem.getSettlementType());
                                    modelTurnover.setOperationType(expItem.getOperationType());
                                    modelTurnover.setRemainAmount(expItem.getRemainAmount());
                                    modelTurnover.setTitle(expItem.getTitle());
                                    modelTurnover.setWhy(expItem.getWhy());
                                    modelTurnover.setRole(expItem.getRole());
                                    modelTurnover.setSuiteID(expItem.getSuiteID());
                                    modelTurnover.setSuiteTitle(expItem.getSuiteTitle());
                                    modelTurnover.setTransactionType(expItem.getTransactionType());
                                    modelTurnover.setTurnoverID(expItem.getTurnoverID());
                                    modelTurnover.setImage(expItem.getImage());
                                    modelTurnover.setImage2(expItem.getImage2());
                                    modelTurnover.setPayerName(expItem.getPayerName());

                                    modelTurnovers.add(modelTurnover);
                                }
                            }
                            setRecyclerTurnoverData(modelTurnovers);
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Messages are anchored to the activity's shared content view, not
                            // this fragment's root; the action has a label and no click handler.
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // The HTTP status was successful but the body is empty, so it is logged
                        // and reported with the generic server error text.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(ActDashboard.contentDashboardView, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // Non-2xx HTTP replies get the same generic server error as an empty body.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(ActDashboard.contentDashboardView, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetTowerTurnover> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for replies it could not
                // process, and this handler uses the same detached-fragment guard and generic
                // error.
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(ActDashboard.contentDashboardView, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds a fresh adapter and a vertical LinearLayoutManager on every call instead of updating
     * an existing adapter; an empty list hides the recycler and shows the no-data layout.
     */
    private void setRecyclerTurnoverData(ArrayList<ModelTurnover> modelTurnovers) {
        if (modelTurnovers.size() > 0) {
            fragment_transfer_no_data.setVisibility(View.GONE);
            fragment_transfer_rec.setVisibility(View.VISIBLE);
            final AdapterTransfer adapterTurnoverDetail = new AdapterTransfer(modelTurnovers, getActivity(), mcontext);
            fragment_transfer_rec.setHasFixedSize(false);
            // The layout manager is built with the application context from Global, not the
            // activity.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(Global.appContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            fragment_transfer_rec.setLayoutManager(layoutManager);
            fragment_transfer_rec.setAdapter(adapterTurnoverDetail);
        } else {
            Utiles.Log("no exp inc in list");
            noData();
        }
    }

    /**
     * init runs here as well as in onCreateView, so each resume binds the views and listeners
     * again, re-reads the tower id and fetches range "1" again.
     */
    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    /**
     * Shows the empty-state layout and hides the list.
     */
    private void noData() {
        fragment_transfer_no_data.setVisibility(View.VISIBLE);
        fragment_transfer_rec.setVisibility(View.GONE);
    }

}
