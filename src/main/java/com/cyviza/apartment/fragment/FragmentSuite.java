/*
 * Lists the suites of the tower selected in the host dashboard and lets the user add, group-add or
 * delete them. onCreateView inflates the layout, and init looks up the views, reads towerId from
 * ActDashboard and, when a network is available, calls getSuite. getSuite fetches the suites, maps
 * each response item to a ModelSuite, and hands the list to setRecyclerSuite and noData. Deletion
 * runs from showDialogDeleteSuite's confirm button to deleteSuit, which refetches through getSuite
 * when the server status is not 0. The add screens take this fragment's place in the dashboard
 * container through back-stacked transactions, and every network callback returns early once the
 * fragment is detached.
 */
package com.cyviza.apartment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroSuite;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterSuite;
import com.cyviza.apartment.model.ModelSuite;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSuite extends Fragment {

    private View rootview;
    private RecyclerView fragmant_suite_recycler;
    private FloatingActionButton fab_button_new_suite, fab_button_new_group_suite;
    private LinearLayout user_suit_nodata;
    private TextView suit_list_tv_suit_count;
    /**
     * towerId comes from the host and keys every request; towerName and message come from the
     * latest suite response.
     */
    private String towerName, towerId,message;
    /**
     * Status of the latest suite response: 1 fills the list, 200 starts an auth-token request, and
     * any other value shows message.
     */
    private int status;
    /**
     * Hold the most recently created add screens; each show method overwrites its field.
     */
    private FragmentAddUpdateSuite fragmentAddUpdateSuite;
    private FragmentAddgGroupSuite fragmentAddgGroupSuite;
    /**
     * Raw items of the last response; replaced, not appended, on each fetch.
     */
    private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
    /**
     * Mapped rows passed to the adapter and checked by noData; cleared on each parsed body so a
     * refetch does not duplicate rows.
     */
    private ArrayList<ModelSuite> modelSuiteDatas = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootview = inflater.inflate(R.layout.fragment_suite, container, false);
        // init needs rootview set, so it must run after inflation. It also starts the fetch, so
        // the list reloads every time the view is recreated, for example when the back stack
        // restores this fragment.
        init();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    public void init() {
        suit_list_tv_suit_count = (TextView) rootview.findViewById(R.id.suit_list_tv_suit_count);
        fragmant_suite_recycler = (RecyclerView) rootview.findViewById(R.id.fragmant_suite_recycler);
        fab_button_new_suite = (FloatingActionButton) rootview.findViewById(R.id.fab_button_new_suite);
        fab_button_new_group_suite = (FloatingActionButton) rootview.findViewById(R.id.fab_button_new_group_suite);
        user_suit_nodata = (LinearLayout) rootview.findViewById(R.id.user_suit_nodata);
        // The cast assumes the host is ActDashboard; any other host throws ClassCastException
        // here.
        towerId = ((ActDashboard) getActivity()).towerId;
        // Without a network only the host's dialog is shown and no fetch is made, but the buttons
        // below are still wired.
        if(!Utiles.isNetworkConnected())
            ((ActDashboard) getActivity()).showNoNetDialog();
        else
            getSuite();
        fab_button_new_suite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false with a null suite opens the editor in create mode.
                showFragmentAddOrUpdateSuit(false, null);
            }
        });

        fab_button_new_group_suite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragmentAddSuitGroup();
            }
        });

    }
    /**
     * Shows the host's loading dialog, then fetches the tower's suites asynchronously. The
     * callbacks dismiss the dialog on every branch.
     */
    private void getSuite() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        // Retrofit's enqueue runs the request in the background and delivers the callbacks on the
        // Android main thread, so the views can be touched directly inside them.
        Global.panelRetrofit.create(RetroBaseApi.class).getTowerSuit(towerId).enqueue(new Callback<RetroSuite>() {
            @Override
            public void onResponse(Call<RetroSuite> call, Response<RetroSuite> response) {
                // The response may arrive after the user has left; getActivity() can then be null,
                // so the callback stops here.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroSuite responseBody = response.body();
                    if (responseBody != null) {
                        status = responseBody.getStatus();
                        message = responseBody.getMessage();
                        towerName = responseBody.getTowerName();
                        if (towerName == null)
                            towerName = "";
                        // The old list is emptied before the reference is replaced by the
                        // response's list.
                        if (retroSuiteDatas != null)
                            retroSuiteDatas.clear();
                        retroSuiteDatas = responseBody.getRetroSuiteData();
                        Utiles.Log("dataStatus ||| " + status + "||| message data" + message + "|| tower name : " + towerName + "|| data count :" + retroSuiteDatas.size());
                        // This runs for every parsed body, so for a status other than 1 the model
                        // list ends up empty. The recycler and empty state, however, are only
                        // updated on status 1.
                        modelSuiteDatas.clear();
                        if (status == 1) {
                            // Copies each item field by field. The charge values come from getters
                            // named in the opposite order, for example getSakenDefaultCharge into
                            // setDefaultChargeSaken.
                            for (int i = 0; i < retroSuiteDatas.size(); i++) {
                                ModelSuite modelSuiteData = new ModelSuite();
                                modelSuiteData.setTitle(retroSuiteDatas.get(i).getTitle());
                                modelSuiteData.setMalekName(retroSuiteDatas.get(i).getMalekName());
                                modelSuiteData.setSakenName(retroSuiteDatas.get(i).getSakenName());
                                modelSuiteData.setSuiteID(retroSuiteDatas.get(i).getSuiteID());
                                modelSuiteData.setPersonCount(retroSuiteDatas.get(i).getPersonCount());
                                modelSuiteData.setFloor(retroSuiteDatas.get(i).getFloor());
                                modelSuiteData.setIsEmpty(retroSuiteDatas.get(i).getIsEmpty());
                                modelSuiteData.setParkingCount(retroSuiteDatas.get(i).getParkingCount());
                                modelSuiteData.setArea(retroSuiteDatas.get(i).getArea());
                                modelSuiteData.setMalekNumber(retroSuiteDatas.get(i).getMalekNumber());
                                modelSuiteData.setSakenNumber(retroSuiteDatas.get(i).getSakenNumber());
                                modelSuiteData.setBlock(retroSuiteDatas.get(i).getBlock());
                                modelSuiteData.setParkingNumber(retroSuiteDatas.get(i).getParkingNumber());
                                modelSuiteData.setWarehouseNumber(retroSuiteDatas.get(i).getWarehouseNumber());
                                modelSuiteData.setTellNumber(retroSuiteDatas.get(i).getTellNumber());
                                modelSuiteData.setBedSaken(retroSuiteDatas.get(i).getBedSaken());
                                modelSuiteData.setBedSaken_Settle(retroSuiteDatas.get(i).getBedSaken_Settle());
                                modelSuiteData.setBedMalek(retroSuiteDatas.get(i).getBedMalek());
                                modelSuiteData.setBedMalek_Settle(retroSuiteDatas.get(i).getBedMalek_Settle());
                                modelSuiteData.setDefaultChargeSaken(retroSuiteDatas.get(i).getSakenDefaultCharge());
                                modelSuiteData.setDefaultChargeMalek(retroSuiteDatas.get(i).getMalekDefaultCharge());
                                modelSuiteDatas.add(modelSuiteData);
                            }

                            // A missing name was already turned into "" above; here an empty name
                            // becomes a fixed placeholder label, which is later passed to the
                            // adapter. This happens only on status 1.
                            if (towerName != null) {
                                if (towerName.equals("")) {
                                    towerName = "ساختمان نام ندارد!";
                                }
                            } else {
                                towerName = "ساختمان نام ندارد!";
                            }

                            // For example, 12 items yield "12 " followed by the count title
                            // resource.
                            suit_list_tv_suit_count.setText(retroSuiteDatas.size() + " " + Global.appContext.getResources().getString(R.string.fragment_suit_count_title));

                            setRecyclerSuite(modelSuiteDatas);
                            // noData then toggles visibility from modelSuiteDatas, so an empty
                            // result shows the empty-state layout instead of the recycler.
                            noData();
                            // dismiss is wrapped so that a failure there is only logged and does
                            // not escape the callback.
                            try {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            } catch (Exception ex) {
                                Log.e("CyviZa",   ex.getMessage());
                            }
                        } else if (status == 200) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // This branch does not reload the list; it only requests a token using
                            // the stored user info.
                            Global.requestAuthToken(Global.getUserInfo());
                        }
                        else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // The server-provided message is shown as is.
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null)
                                    .show();
                        }
                    } else {
                        // A successful HTTP response with no body is reported as a server error.
                        Log.e("CyviZa",   "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null)
                                .show();

                    }
                }
                else {
                    // Non-2xx HTTP responses land here.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null)
                            .show();
                }
            }

            @Override
            public void onFailure(Call<RetroSuite> call, Throwable t) {
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview,getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null)
                        .show();

            }
        });
    }

    private void setRecyclerSuite(ArrayList<ModelSuite> suiteDatas) {
        AdapterSuite adapterSuite;
        // An empty list sets no adapter, so the recycler keeps any earlier adapter; noData hides
        // it in that case.
        if (suiteDatas.size() > 0) {
            ActSuiteList actSuiteList = new ActSuiteList();
            // The adapter receives this fragment and the host activity, plus a fixed empty string
            // and false.
            adapterSuite = new AdapterSuite(suiteDatas, (ActDashboard) getActivity(), "", towerName, false, FragmentSuite.this, getActivity());
            // false lets the recycler remeasure itself as its content changes.
            fragmant_suite_recycler.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager((ActDashboard) getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragmant_suite_recycler.setLayoutManager(linearLayoutManager);
            fragmant_suite_recycler.setAdapter(adapterSuite);
        } else {
            Utiles.Log("no suite");
        }
    }

    private void noData() {
        // Reads the field rather than setRecyclerSuite's argument; in getSuite both are the same
        // list.
        if (modelSuiteDatas.isEmpty()) {
            user_suit_nodata.setVisibility(View.VISIBLE);
            fragmant_suite_recycler.setVisibility(View.GONE);
        } else {
            user_suit_nodata.setVisibility(View.GONE);
            fragmant_suite_recycler.setVisibility(View.VISIBLE);
        }
    }
    public void showDialogDeleteSuite(final String suitID) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back presses and outside taps do not close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        // Reuses the logout dialog layout, replacing its title and button labels below.
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        TextView dialog_logout_tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
        Button dialog_btn_logout = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        Button dialog_logout_btn_cancel = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
        dialog_logout_tv_title.setText(getActivity().getString(R.string.admin_delete_suite));
        dialog_btn_logout.setText(getActivity().getString(R.string.userSuit_yes));
        dialog_btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request starts before the dialog closes; the dialog is not reused.
                deleteSuit(suitID);
                dialog.dismiss();
            }
        });

        dialog_logout_btn_cancel.setText(getActivity().getString(R.string.userSuit_no));
        dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void deleteSuit(final String suitID) {
        // Shows the host's shared loading dialog, which each callback branch dismisses.
        showDialogLoading();
        // The request carries both the suite id and the tower id.
        Global.panelRetrofit.create(RetroBaseApi.class).deleteAdminSuite(suitID,towerId).enqueue(new Callback<RetroBaseMessage>() {
            @Override
            public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    RetroBaseMessage responseBody = response.body();
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    int statusData = responseBody.getStatus();
                    // Status 0 shows the server message and keeps the current list. Any other
                    // status marks the host for refresh and refetches the list.
                    if (statusData == 0) {
                        Snackbar.make(rootview, responseBody.getMessage(), Snackbar.LENGTH_LONG)
                                .setAction("تشکر", null)
                                .show();
                    } else {
                            ((ActDashboard) getActivity()).isRefresh = true;
                            // getSuite shows the loading dialog again after it was dismissed
                            // above.
                            getSuite();
                    }
                } else {
                    Log.e("CyviZa",  "failedToGetAPI ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                if (!isAdded()) return;
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Log.e("CyviZa",  "onfailure " + t);
                // The raw throwable text is shown to the user.
                Toast.makeText(getActivity(), t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showDialogLoading() {
        ((ActDashboard) getActivity()).loadingDialog.show();
    }
    public void showFragmentAddOrUpdateSuit(boolean updateClick, ModelSuite suitData) {
        ((ActDashboard) getActivity()).isFragmentAddSuite = true;
        // The host flag above is set before the transaction starts.
        FragmentTransaction fragmentTransactionF = getFragmentManager().beginTransaction();
        FragmentAddUpdateSuite fragmentAddSuite = new FragmentAddUpdateSuite();
        fragmentAddUpdateSuite = fragmentAddSuite;
        if (updateClick) {
            // editSuite returns the fragment to add; in update mode it carries the given suite.
            fragmentAddSuite = fragmentAddUpdateSuite.editSuite(suitData, true);
        } else {
            fragmentAddSuite = fragmentAddUpdateSuite.editSuite(null, false);
        }
        // Removing this fragment and adding the editor in one back-stacked transaction lets back
        // navigation undo both. That restores this fragment and, through onCreateView, reloads the
        // list.
        fragmentTransactionF.remove(this);
        fragmentTransactionF.add(R.id.dashboard_body_fragment, fragmentAddSuite);
        fragmentTransactionF.addToBackStack(null);
        fragmentTransactionF.commit();
    }
    public void showFragmentAddSuitGroup() {
        ((ActDashboard) getActivity()).isFragmentAddSuite = true;
        FragmentTransaction fragmentTransactionF = getFragmentManager().beginTransaction();
        FragmentAddgGroupSuite fragmentAddSuite = new FragmentAddgGroupSuite();
        fragmentAddgGroupSuite = fragmentAddSuite;
        fragmentTransactionF.remove(this);
        // replace clears the container before adding the group screen. With the back-stack entry,
        // back navigation restores this fragment and reloads its list.
        fragmentTransactionF.replace(R.id.dashboard_body_fragment, fragmentAddgGroupSuite);
        fragmentTransactionF.addToBackStack(null);
        fragmentTransactionF.commit();
    }
}
