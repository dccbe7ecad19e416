/*
 * Shows a tower's debtors in a RecyclerView in one of two modes picked by isDetails. In list mode
 * it checks the network, requests the debtors of the host activity's tower through Retrofit, and
 * turns each returned suite into a ModelDebtors that carries its own list of
 * ModelDebtorsDataDetails and a count of them. In detail mode it shows a detail list it was given
 * and makes no request. Both modes end in setRecyclerDebtor, which builds the adapter for the
 * current mode. The host must be ActDashboard, which supplies towerId, the loading dialog and the
 * no-network dialog.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetTowerDebtors;
import com.cyviza.apartment.Api.RetroGetTowerDebtorsData;
import com.cyviza.apartment.Api.RetroGetTowerDebtorsDataDetails;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterDebtors;
import com.cyviza.apartment.model.ModelDebtors;
import com.cyviza.apartment.model.ModelDebtorsDataDetails;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDeptors extends Fragment {
    private View rootview;
    private RecyclerView fragmant_debtor_recycler;
    /**
     * Replaced by the response's list on each status-1 reply; it is read only while building
     * modelDebtorses.
     */
    private ArrayList<RetroGetTowerDebtorsData> retroGetTowerDebtorsDatas = new ArrayList<>();
    /**
     * Status and message of the latest response body; message becomes the Snackbar text when the
     * status is neither 1 nor 200.
     */
    private int status;
    private String message;
    /**
     * Read again from the host activity on every init call, so it follows the dashboard's current
     * tower.
     */
    private String towerId;
    /**
     * Cleared and refilled on each status-1 reply, then handed to the adapter in list mode.
     */
    private ArrayList<ModelDebtors> modelDebtorses = new ArrayList<>();
    private LinearLayout user_debtor_nodata;
    private TextView suit_list_tv_tower_name;
    /**
     * Rows shown in detail mode; stored in and restored from the instance-state Bundle under
     * "debtorDetail".
     */
    private ArrayList<ModelDebtorsDataDetails> debtorDetail = new ArrayList<>();
    /**
     * False fetches the suite list from the server; true shows debtorDetail without a request.
     */
    private boolean isDetails = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentDeptors() {
    }

    /**
     * Only sets the fields on the new object; onSaveInstanceState keeps them for a fragment that
     * the system recreates.
     */
    public FragmentDeptors newInstance(boolean isDetails, ArrayList<ModelDebtorsDataDetails> debtorDetail) {
        FragmentDeptors fragmentDeptors = new FragmentDeptors();
        fragmentDeptors.isDetails = isDetails;
        fragmentDeptors.debtorDetail = debtorDetail;
        return fragmentDeptors;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_debtors, container, false);
        // A fragment the system recreated (e.g. after a rotation) takes back its mode and details.
        if (savedInstanceState != null) {
            isDetails = savedInstanceState.getBoolean("isDetails");
            debtorDetail = (ArrayList<ModelDebtorsDataDetails>) savedInstanceState.getSerializable("debtorDetail");
        }
        // Runs after the restore above so that init branches on the restored isDetails.
        init();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView.
        outState.putBoolean("isDetails", isDetails);
        outState.putSerializable("debtorDetail", debtorDetail);
    }

    public void init() {
        // Needs rootview to be inflated first, which is why onCreateView calls it only after
        // inflating.
        fragmant_debtor_recycler = (RecyclerView) rootview.findViewById(R.id.fragmant_debtor_recycler);
        user_debtor_nodata = (LinearLayout) rootview.findViewById(R.id.user_debtor_nodata);
        suit_list_tv_tower_name = (TextView) rootview.findViewById(R.id.suit_list_tv_tower_name);

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // ActDashboard.
        towerId = ((ActDashboard) getActivity()).towerId;
        // With no connection neither mode fills the list or sets the title, even detail mode,
        // which needs no request.
        if (!Utiles.isNetworkConnected()) {
            ((ActDashboard) getActivity()).showNoNetDialog();
        } else {
            if (!isDetails) {
                getDebtorSuite();
                suit_list_tv_tower_name.setText(getString(R.string.tower_debtors));
            } else {
                setRecyclerDebtor();
                suit_list_tv_tower_name.setText(getString(R.string.tower_debtors_detail));
            }
        }
    }

    /**
     * Shows the loading dialog, then queues the request; Retrofit on Android delivers the
     * callbacks on the main thread, and each branch below closes the dialog.
     */
    private void getDebtorSuite() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        Global.panelRetrofit.create(RetroBaseApi.class).getTowerDebtor(towerId).enqueue(new Callback<RetroGetTowerDebtors>() {
            @Override
            public void onResponse(Call<RetroGetTowerDebtors> call, Response<RetroGetTowerDebtors> response) {
                // The reply can arrive after the fragment has been detached, when getActivity()
                // would be null and getString would throw, so it is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetTowerDebtors responseGetSuite = response.body();
                    if (responseGetSuite != null) {
                        status = responseGetSuite.getStatus();
                        message = responseGetSuite.getMessage();
                        // Status 1 means the body holds debtor data.
                        if (status == 1) {
                            modelDebtorses.clear();
                            retroGetTowerDebtorsDatas = responseGetSuite.getDebtorsData();
                            // A null or empty list shows the no-data layout instead of the
                            // recycler.
                            if (retroGetTowerDebtorsDatas != null && retroGetTowerDebtorsDatas.size() > 0) {
                                for (RetroGetTowerDebtorsData debtorData : retroGetTowerDebtorsDatas) {
                                    ModelDebtors modelDebtor = new ModelDebtors();
                                    modelDebtor.setTitle(debtorData.getTitle());
                                    modelDebtor.setFloor(debtorData.getFloor());
                                    modelDebtor.setArea(debtorData.getArea());
                                    modelDebtor.setMalek_Name(debtorData.getMalek_Name());
                                    modelDebtor.setSaken_Name(debtorData.getSaken_Name());
                                    modelDebtor.setParkingCount(debtorData.getParkingCount());
                                    modelDebtor.setPersonCount(debtorData.getPersonCount());
                                    modelDebtor.setSuiteID(debtorData.getSuiteID());
                                    modelDebtor.setTotal_Saken_Price(debtorData.getTotal_Saken_Price());
                                    modelDebtor.setTotal_Malek_Price(debtorData.getTotal_Malek_Price());
                                    // A fresh list per suite, so suites never share detail rows.
                                    ArrayList<ModelDebtorsDataDetails> modelDebtDeta = new ArrayList<>();
                                    modelDebtDeta.clear();
                                    ArrayList<RetroGetTowerDebtorsDataDetails> retroGetTowerDebtorsDataDetails = debtorData.getDetail();
                                    // A suite with no detail array is still added, with an empty
                                    // list; the no-data layout it shows is hidden again below.
                                    if (retroGetTowerDebtorsDataDetails != null) {
                                        // Each detail row raises the suite's debtorCount by one;
                                        // for example, three rows add three to the count.
                                        for (int i = 0; i < retroGetTowerDebtorsDataDetails.size(); i++) {
                                            ModelDebtorsDataDetails modelDebtorsDataDetails = new ModelDebtorsDataDetails();
                                            modelDebtorsDataDetails.setTitle(retroGetTowerDebtorsDataDetails.get(i).getTitle());
                                            modelDebtorsDataDetails.setChargeSuiteID(retroGetTowerDebtorsDataDetails.get(i).getChargeSuiteID());
                                            modelDebtorsDataDetails.setChargeID(retroGetTowerDebtorsDataDetails.get(i).getChargeID());
                                            modelDebtorsDataDetails.setChargeTitle(retroGetTowerDebtorsDataDetails.get(i).getChargeTitle());
                                            modelDebtorsDataDetails.setFloor(retroGetTowerDebtorsDataDetails.get(i).getFloor());
                                            modelDebtorsDataDetails.setArea(retroGetTowerDebtorsDataDetails.get(i).getArea());
                                            modelDebtorsDataDetails.setParkingCount(retroGetTowerDebtorsDataDetails.get(i).getParkingCount());
                                            modelDebtorsDataDetails.setPersonCount(retroGetTowerDebtorsDataDetails.get(i).getPersonCount());
                                            modelDebtorsDataDetails.setSuiteID(retroGetTowerDebtorsDataDetails.get(i).getSuiteID());
                                            modelDebtorsDataDetails.setSaken_Price(retroGetTowerDebtorsDataDetails.get(i).getSaken_Price());
                                            modelDebtorsDataDetails.setSaken_Settle(retroGetTowerDebtorsDataDetails.get(i).getSaken_Settle());
                                            modelDebtorsDataDetails.setMalek_Price(retroGetTowerDebtorsDataDetails.get(i).getMalek_Price());
                                            modelDebtorsDataDetails.setMalek_Settle(retroGetTowerDebtorsDataDetails.get(i).getMalek_Settle());
                                            // The short getter names getsJarime and getmJarime
                                            // feed SakenJarime and MalekJarime respectively.
                                            modelDebtorsDataDetails.setSakenJarime(retroGetTowerDebtorsDataDetails.get(i).getsJarime());
                                            modelDebtorsDataDetails.setMalekJarime(retroGetTowerDebtorsDataDetails.get(i).getmJarime());
                                            modelDebtorsDataDetails.setSaken_Name(retroGetTowerDebtorsDataDetails.get(i).getSaken_Name());
                                            modelDebtorsDataDetails.setMalek_Name(retroGetTowerDebtorsDataDetails.get(i).getMalek_Name());
                                            modelDebtDeta.add(modelDebtorsDataDetails);
                                            int count = modelDebtor.getDebtorCount();
                                            modelDebtor.setDebtorCount(++count);
                                        }
                                    } else {
                                        noData();
                                    }
                                    // Attached even when empty, so the adapter always gets a list
                                    // for each suite.
                                    modelDebtor.setDebtorDetail(modelDebtDeta);
                                    modelDebtorses.add(modelDebtor);
                                }
                                // The adapter is built once, after every suite has been converted,
                                // and the suites are shown even when one of them had no detail array.
                                user_debtor_nodata.setVisibility(View.GONE);
                                fragmant_debtor_recycler.setVisibility(View.VISIBLE);
                                // isDetails is false on this path, so the list-mode adapter is
                                // built from modelDebtorses.
                                setRecyclerDebtor();
                            } else {
                                noData();
                            }
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            // A body status of 200 closes the loading dialog and starts a token
                            // request; the debtor request is not repeated here.
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Any other status shows the server's own message for a long Snackbar.
                            Snackbar snackbar = Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null);
                            snackbar.show();
                        }
                    } else {
                        // HTTP success but no body that could be parsed.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null);
                        snackbar.show();
                    }
                } else {
                    // The HTTP status was not successful.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetTowerDebtors> call, Throwable t) {
                // Network or conversion failures land here; the detached check has the same reason
                // as in onResponse.
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null);
                snackbar.show();
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call; the adapter gets one list and null for
     * the other, and the boolean tells it which one to show.
     */
    private void setRecyclerDebtor() {
        if (!isDetails) {
            // List mode: suites with nested details, detail flag false.
            AdapterDebtors adapterDeb = new AdapterDebtors(modelDebtorses, null, Global.appContext, false, (ActDashboard) getActivity());
            fragmant_debtor_recycler.setHasFixedSize(false);
            LinearLayoutManager mLayoutManagerDeb = new LinearLayoutManager(Global.appContext);
            mLayoutManagerDeb.setOrientation(LinearLayoutManager.VERTICAL);
            fragmant_debtor_recycler.setLayoutManager(mLayoutManagerDeb);
            fragmant_debtor_recycler.setAdapter(adapterDeb);
        } else {
            // Detail mode: only the flat detail rows, detail flag true.
            AdapterDebtors adapterDeb = new AdapterDebtors(null, debtorDetail, Global.appContext, true, (ActDashboard) getActivity());
            fragmant_debtor_recycler.setHasFixedSize(false);
            LinearLayoutManager mLayoutManagerDeb = new LinearLayoutManager(Global.appContext);
            mLayoutManagerDeb.setOrientation(LinearLayoutManager.VERTICAL);
            fragmant_debtor_recycler.setLayoutManager(mLayoutManagerDeb);
            fragmant_debtor_recycler.setAdapter(adapterDeb);
        }
    }

    /**
     * Hides the recycler so only the no-data layout is visible; a list of suites shows the recycler
     * again.
     */
    private void noData() {
        user_debtor_nodata.setVisibility(View.VISIBLE);
        fragmant_debtor_recycler.setVisibility(View.GONE);
    }

    /**
     * Shows the host's loading dialog; like the other host calls it casts getActivity() to
     * ActDashboard.
     */
    public void showDialogLoading(){
        ((ActDashboard) getActivity()).loadingDialog.show();
    }
}
