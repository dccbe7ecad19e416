/*
 * Shows the insurance services for the user's tower as a vertical list. Once the view exists, it
 * reads the tower, suite, mobile and role from the hosting ActDashboard and sends two Retrofit
 * requests: one for the tower's insurance services and one for the user's city by mobile number.
 * The insurance response builds an AdapterOurServiceInsuranceList from the returned list, or shows
 * the no-data text when the list is empty. The city response stores cityId and passes it to that
 * adapter if the adapter already exists. Every callback returns early once the fragment is
 * detached, and failures are reported with a Snackbar on the root view.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetBaseUserCity;
import com.cyviza.apartment.Api.RetroGetInsurancesData;
import com.cyviza.apartment.Api.RetroGetInsurancesServices;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterOurServiceInsuranceList;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host must be ActDashboard, because init() and every callback cast getActivity() to it to
 * read ids and to use its shared loadingDialog.
 */
public class FragmentOurServiceInsuranceList extends Fragment {

    private RecyclerView fragment_our_service_insurance_list_recycler_insurance;
    private AdapterOurServiceInsuranceList adapterOurServiceInsuranceList;
    private TextView fragment_our_service_insurance_list_tv_no_data;
    /**
     * cityId is not read from the activity; it stays null until the city response sets it.
     */
    private String towerId, mobile, suiteId, role, cityId;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept in a field because bindView() and every Snackbar use it after this
        // method has returned.
        rootView = inflater.inflate(R.layout.fragment_our_service_insurance_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindView() must run before init(), since the callbacks that init() starts touch the
        // bound views.
        bindView();
        init();

    }

    private void bindView() {
        fragment_our_service_insurance_list_recycler_insurance = (RecyclerView) rootView.findViewById(R.id.fragment_our_service_insurance_list_recycler_insurance);
        fragment_our_service_insurance_list_tv_no_data = (TextView) rootView.findViewById(R.id.fragment_our_service_insurance_list_tv_no_data);
    }

    private void init() {

        // Prefixing with "" makes each id a String, so a null field on the activity becomes the
        // text "null", not null.
        towerId = "" + ((ActDashboard) getActivity()).towerId;
        suiteId = "" + ((ActDashboard) getActivity()).suiteId;
        mobile = "" + ((ActDashboard) getActivity()).userMobile;
        role = "" + ((ActDashboard) getActivity()).userRole;

        // Both requests are enqueued at once with no ordering between them. cityId is only set
        // once the city response arrives, so the insurance list can be built before it has a
        // value; the city is then handed to the adapter when it comes.
        getUserCity();
        getInsurancesListFromApi();
    }

    /**
     * Hides the list and shows the empty message; it is reached only when the insurance response
     * succeeds with status 1 and an empty list.
     */
    private void noData() {
        fragment_our_service_insurance_list_recycler_insurance.setVisibility(View.GONE);
        fragment_our_service_insurance_list_tv_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the insurance services of towerId and shows the activity's loading dialog. Every
     * branch of both callbacks that passes the isAdded check dismisses that dialog once.
     */
    private void getInsurancesListFromApi() {


        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetInsurancesServices> get_insurances_services = api.get_insurances_services(towerId);
        get_insurances_services.enqueue(new Callback<RetroGetInsurancesServices>() {
            @Override
            public void onResponse(Call<RetroGetInsurancesServices> call, Response<RetroGetInsurancesServices> response) {
                // Returns here after the fragment is detached, because getActivity() and
                // getString() need an attached fragment.
                if (!isAdded()) return;

                // There are three failure levels: a non-2xx HTTP response, a 2xx response with no
                // body, and a body whose status is not 1. Only the last one shows the server's own
                // message.
                if (response.isSuccessful()) {
                    RetroGetInsurancesServices services = response.body();
                    if (services != null) {
                        int dataStatus = services.getStatus();
                        String messageData = services.getMessage();

                        // The status is not checked yet, and a failed one may come with no list.
                        Utiles.Log("insuranceSize: " + (services.getData() == null ? null : services.getData().size()));

                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + messageData);

                        // Status 1 means success. For example, status 1 with three items fills the
                        // list, status 1 with zero items shows the no-data text, and status 0
                        // shows messageData in a Snackbar.
                        if (dataStatus == 1) {

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                            if (services.getData().size() > 0) {
                                setRecyclerInsuranceList(services.getData());
                            } else {
                                noData();
                            }

                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                            Snackbar.make(rootView, messageData, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }


                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }

                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetInsurancesServices> call, Throwable t) {
                if (!isAdded()) return;
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

                Log.e("onFailure", "" + t.getMessage());
            }
        });


    }

    /**
     * Looks up the user's city by mobile number. It shows the same loading dialog as
     * getInsurancesListFromApi(), so whichever response is handled first calls dismiss on it.
     */
    private void getUserCity() {
        if (suiteId == null) {
            suiteId = "";
        }
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetBaseUserCity> get_user_city = api.get_user_city(mobile);
        get_user_city.enqueue(new Callback<RetroGetBaseUserCity>() {
            @Override
            public void onResponse(Call<RetroGetBaseUserCity> call, Response<RetroGetBaseUserCity> response) {
                if (!isAdded()) return;

                if (response.isSuccessful()) {
                    RetroGetBaseUserCity services = response.body();
                    if (services != null) {
                        int dataStatus = services.getStatus();
                        String messageData = services.getMessage();

                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + messageData);

                        // As with insurances, only status 1 stores a city; any other status shows
                        // the server message and leaves cityId unchanged.
                        if (dataStatus == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Only the first entry's city is used; a user with no city gets an
                            // empty list and keeps none.
                            if (services.getData().size() > 0) {
                                cityId = services.getData().get(0).getCityID();
                            }
                            // The adapter exists only if the insurance response was handled first.
                            // Otherwise setRecyclerInsuranceList() reads cityId from the field
                            // when it builds the adapter later.
                            if (adapterOurServiceInsuranceList != null) {
                                adapterOurServiceInsuranceList.setCityID(cityId);
                            }

                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootView, messageData, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }


                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }

                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetBaseUserCity> call, Throwable t) {
                if (!isAdded()) return;
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

                Log.e("onFailure", "" + t.getMessage());
            }
        });
    }

    /**
     * The adapter receives the ids as they are at this moment. A cityId that arrives later is
     * handed on by getUserCity().
     */
    private void setRecyclerInsuranceList(ArrayList<RetroGetInsurancesData> lsInsurances) {
        // A new adapter is created on each call and replaces the one in the field, which is the
        // one getUserCity() updates.
        adapterOurServiceInsuranceList = new AdapterOurServiceInsuranceList(requireActivity(), lsInsurances, suiteId, towerId, cityId, role, mobile);
        fragment_our_service_insurance_list_recycler_insurance.setHasFixedSize(false);
        // Built with the app-wide Global.appContext rather than this fragment's context.
        LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
        llm.setOrientation(RecyclerView.VERTICAL);
        // A RecyclerView lays out no rows until a layout manager is set, so this must stay
        // alongside setAdapter.
        fragment_our_service_insurance_list_recycler_insurance.setLayoutManager(llm);
        fragment_our_service_insurance_list_recycler_insurance.setAdapter(adapterOurServiceInsuranceList);
    }
}
