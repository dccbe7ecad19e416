/*
 * Loads the consulting services for the current tower into a list and looks up the user's city. It
 * then sends a service request for the chosen entry and opens that entry's landing page in a
 * browser. onViewCreated binds the views, then init copies IDs from the hosting ActDashboard and
 * starts two independent Retrofit calls: one fills cityID, and the other either builds the
 * RecyclerView adapter or shows the no-data text. The send button reads the chosen service from
 * the shared list Global.modelRetroGetConsultingServicesData and uses its first entry. It posts
 * that entry together with the tower, suite, role and cityID held at click time. Every callback
 * returns early once the fragment is detached, and otherwise dismisses the activity's loading
 * dialog before any Snackbar error.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroGetBaseUserCity;
import com.cyviza.apartment.Api.RetroGetConsultingServices;
import com.cyviza.apartment.Api.RetroGetConsultingServicesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterOurServiceConsultingList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOurServiceConsultingList extends Fragment {

    /**
     * The inflated layout. bindView searches it, and every Snackbar is anchored to it.
     */
    private View rootView;
    private RecyclerView fragment_our_service_consulting_list_recycler_insurance;
    private TextView fragment_our_service_home_service_list_tv_no_data;
    private Button fragment_consulting_services_list_btn_send_order;
    /**
     * A new adapter is created on every successful service load.
     */
    private AdapterOurServiceConsultingList adapterOurServiceConsultingList;
    private List<String> spData;
    /**
     * init fills these from the activity, except for two fields: serviceID is set on each send
     * click, and cityID is set only by a successful city lookup. cityID stays null until that
     * lookup succeeds, or when the user has no city.
     */
    private String towerId, suiteId, mobile, role, serviceID, cityID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_our_service_consulting_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView();
        // bindView must run before init, because init's requests and its click listener use the
        // views that bindView finds.
        init();
    }

    private void bindView() {
        fragment_our_service_consulting_list_recycler_insurance = (RecyclerView) rootView.findViewById(R.id.fragment_our_service_consulting_list_recycler_insurance);
        fragment_our_service_home_service_list_tv_no_data = (TextView) rootView.findViewById(R.id.fragment_our_service_home_service_list_tv_no_data);
        fragment_consulting_services_list_btn_send_order = (Button) rootView.findViewById(R.id.fragment_consulting_services_list_btn_send_order);
    }

    private void init() {
        towerId = ((ActDashboard) getActivity()).towerId;
        suiteId = ((ActDashboard) getActivity()).suiteId;
        mobile = ((ActDashboard) getActivity()).userMobile;
        // Here role comes from the activity's userRole, converted to text with String.valueOf.
        role = String.valueOf(((ActDashboard) getActivity()).userRole);

        // The two requests run in parallel and may finish in either order. sendOrder only attaches
        // the click listener, so nothing is sent until the button is pressed.
        getUserCity();
        getConsultingServicesWithApi();
        sendOrder();
    }

    private void getUserCity() {
        // A null suite ID becomes empty here, and sendOrder later turns an empty ID into "0". So a
        // null suite ID from the activity reaches the server as "0".
        if (suiteId == null){
            suiteId = "";
        }
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        // The city is looked up by mobile number only; the suite and tower play no part.
        retroBaseApi.get_user_city(mobile).enqueue(new Callback<RetroGetBaseUserCity>() {
            @Override
            public void onResponse(Call<RetroGetBaseUserCity> call, Response<RetroGetBaseUserCity> response) {
                // Callbacks can arrive after the fragment is detached, when getActivity returns
                // null and getString throws, so the result is dropped.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // A successful HTTP response can still have no parseable body; that case is
                    // reported as a server problem.
                    RetroGetBaseUserCity dataRecyclerGetUserCity = response.body();
                    if (dataRecyclerGetUserCity != null) {
                        int dataStatus = dataRecyclerGetUserCity.getStatus();
                        String msgData = dataRecyclerGetUserCity.getMessage();
                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + msgData);
                        // Status 1 means success. Only the first entry's city is used; a user
                        // with no city gets an empty list and keeps none.
                        if (dataStatus == 1) {
                            if (dataRecyclerGetUserCity.getData().size() > 0) {
                                cityID = dataRecyclerGetUserCity.getData().get(0).getCityID();
                            }
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // The server's own message is shown whenever the status is not 1.
                            Snackbar.make(rootView, msgData, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        Snackbar.make(rootView, getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // A non-2xx HTTP code lands here; onFailure handles network and conversion
                    // errors instead.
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

    private void getConsultingServicesWithApi() {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        // Services are listed per tower, using the towerId copied in init.
        retroBaseApi.get_consulting_services(towerId).enqueue(new Callback<RetroGetConsultingServices>() {
            @Override
            public void onResponse(Call<RetroGetConsultingServices> call, Response<RetroGetConsultingServices> response) {
                // The same detached-fragment guard as in the city lookup.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetConsultingServices dataRecyclerGetConsultingServices = response.body();
                    if (dataRecyclerGetConsultingServices != null) {
                        int dataStatus = dataRecyclerGetConsultingServices.getStatus();
                        String msgData = dataRecyclerGetConsultingServices.getMessage();
                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + msgData);
                        if (dataStatus == 1) {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            if (dataRecyclerGetConsultingServices.getData().size() > 0) {

                                // Each entry keeps only its ID, name and landing-page URL, and
                                // starts with the gray color, the gray circle drawable and a false
                                // flag. For example, three services from the server yield three
                                // gray items.
                                List<RetroGetConsultingServicesData> model = new ArrayList<>();
                                for (int i = 0; i < dataRecyclerGetConsultingServices.getData().size(); i++) {
                                    String consultingServicesDataId = dataRecyclerGetConsultingServices.getData().get(i).getConsultingID();
                                    String consultingServicesDataName = dataRecyclerGetConsultingServices.getData().get(i).getConsultingName();
                                    String consultingServicesDataLandingPageUrl = dataRecyclerGetConsultingServices.getData().get(i).getLandingPageUrl();
                                    model.add(new RetroGetConsultingServicesData(consultingServicesDataId, consultingServicesDataName
                                            , consultingServicesDataLandingPageUrl, R.color.gray, R.drawable.frame_circle_gray
                                            , false));
                                }
                                // setRecyclerServicesList copies the list again and swaps the
                                // drawable for the gray button frame. Only the three text fields
                                // of these items reach the adapter.
                                setRecyclerServicesList(model);
                            } else {
                                // The no-data text is shown only for status 1 with an empty list.
                                // Failed requests leave the RecyclerView visible, with no adapter
                                // attached.
                                noData();
                            }
                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootView, msgData, Snackbar.LENGTH_LONG)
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
            public void onFailure(Call<RetroGetConsultingServices> call, Throwable t) {
                if (!isAdded()) return;
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
                Log.e("onFailure", "" + t.getMessage());
            }
        });
    }

    private void setRecyclerServicesList(List<RetroGetConsultingServicesData> ls) {
        // Builds a fresh list rather than handing ls to the adapter, so the adapter gets its own
        // items.
        List<RetroGetConsultingServicesData> s = new ArrayList<>();
        for (int i = 0; i < ls.size(); i++) {
            String clarificationServicesDataId = ls.get(i).getConsultingID();
            String clarificationServicesDataName = ls.get(i).getConsultingName();
            String clarificationServicesDataLandingPageUrl = ls.get(i).getLandingPageUrl();
            s.add(new RetroGetConsultingServicesData(clarificationServicesDataId, clarificationServicesDataName, clarificationServicesDataLandingPageUrl
                    , R.color.gray, R.drawable.frame_button_gray
                    , false));
        }
        // requireActivity throws if the fragment is detached. The isAdded check at the top of the
        // callback ensures it is attached here.
        adapterOurServiceConsultingList = new AdapterOurServiceConsultingList(requireActivity(), s);
        // setHasFixedSize(false) lets the RecyclerView's size change with its content.
        fragment_our_service_consulting_list_recycler_insurance.setHasFixedSize(false);
        // The layout manager is built on the application context from Global, not on the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext, RecyclerView.VERTICAL, false);
        fragment_our_service_consulting_list_recycler_insurance.setLayoutManager(linearLayoutManager);
        fragment_our_service_consulting_list_recycler_insurance.setAdapter(adapterOurServiceConsultingList);
        adapterOurServiceConsultingList.notifyDataSetChanged();

    }

    private void noData() {
        fragment_our_service_consulting_list_recycler_insurance.setVisibility(View.GONE);
        // Only this method shows the no-data text, and nothing in this fragment hides it again.
        fragment_our_service_home_service_list_tv_no_data.setVisibility(View.VISIBLE);
    }

    private void sendOrder() {
        fragment_consulting_services_list_btn_send_order.setOnClickListener(View -> {
            // An empty shared list means no service has been chosen. Nothing is sent, and the user
            // is asked to pick one.
            if (Global.modelRetroGetConsultingServicesData.size() == 0) {
                Snackbar.make(rootView, getString(R.string.our_service_home_please_select_service), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

            } else {
                // Only the first chosen service is sent, even if the shared list holds several.
                serviceID = Global.modelRetroGetConsultingServicesData.get(0).getConsultingID();

                // A missing or empty suite ID is sent as "0". The field keeps the new value for
                // later clicks.
                if (suiteId == null || suiteId.equals("")){
                    suiteId = "0";
                }

                // Logs the exact request parameters, including a cityID that is null if the city
                // lookup has not succeeded.
                Log.d("consulting", mobile + "/" + suiteId + "/" + serviceID + "/" + role + "/" + cityID);

                ((ActDashboard) getActivity()).loadingDialog.show();
                // A new API proxy is made from the shared Retrofit instance for each request, as
                // in the two loading calls.
                RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
                // "3" is the consulting service type
                retroBaseApi.request_service(mobile, towerId, suiteId, serviceID, "3", role, cityID)
                        .enqueue(new Callback<RetroBaseMessage>() {
                            @Override
                            public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                                if (!isAdded()) return;
                                if (response.isSuccessful()) {
                                    RetroBaseMessage dataRecyclerGetConsultingServicesRequest = response.body();
                                    if (dataRecyclerGetConsultingServicesRequest != null) {
                                        int dataStatus = dataRecyclerGetConsultingServicesRequest.getStatus();
                                        String msgData = dataRecyclerGetConsultingServicesRequest.getMessage();
                                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + msgData);
                                        // Only status 1 opens the landing page. Any other status
                                        // shows the server's message and keeps the user on this
                                        // screen.
                                        if (dataStatus == 1) {
                                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                                            // The URL is read again from the shared list when the
                                            // response arrives, not captured at click time.
                                            openServiceUrl(Global.modelRetroGetConsultingServicesData.get(0).getLandingPageUrl());
                                        } else {
                                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                            Snackbar.make(rootView, msgData, Snackbar.LENGTH_LONG)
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
                            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                                // Network errors and unreadable responses end here. They show a
                                // different message string than the HTTP-error branches.
                                if (!isAdded()) return;
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootView, getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null).show();
                                Log.e("onFailure", "" + t.getMessage());
                            }
                        });
            }
        });
    }

    /**
     * Called only after the server has accepted a service request.
     */
    private void openServiceUrl(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW, typically a browser. Uri.parse does
        // not check that the URL is well formed.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

}
