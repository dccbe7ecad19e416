/*
 * Lets the user pick a city, browse the vitrin items the server returns for it, filter them by
 * title and tap one to open a detail screen. On view creation getCities loads the city names into
 * the spinner. The spinner's selection sets selectedCityId and calls getVitrin, whose result fills
 * the RecyclerView and attaches the search watcher. Both requests share the host ActDashboard's
 * loading dialog, which stays open from getCities until getVitrin's callback dismisses it. Tapping
 * an item builds a FragmentVitrinDetail and asks the host to show it.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetVitrin;
import com.cyviza.apartment.Api.RetroGetVitrinData;
import com.cyviza.apartment.Api.RetroGetcities;
import com.cyviza.apartment.Api.RetroGetcitiesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterVitrin;
import com.cyviza.apartment.interfaces.ClickOnVitrin;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ClickOnVitrin so AdapterVitrin can pass the tapped item back to onClick.
 */
public class FragmentVitrin extends Fragment implements ClickOnVitrin {

    private View rootview;
    public String message;
    private int status;
    /**
     * City id kept as a string. It is set to the first city on load, updated by the spinner, sent
     * to getVitrin and parsed to an int when the detail screen opens.
     */
    private String selectedCityId;
    private String towerId, suiteID, role;

    private Spinner ads_spinner_city;
    private RecyclerView recVitrin;
    private EditText edSearchService;

    /**
     * Cities in server order. A spinner position indexes both this list and arrayListCity, so the
     * two must be filled in the same order.
     */
    private ArrayList<RetroGetcitiesData> retroGetcitiesDatas = new ArrayList<>();
    private ArrayList<String> arrayListCity = new ArrayList<>();
    /**
     * Full item list for the current city. searchedList is a reused buffer that holds the matches
     * for the current search text.
     */
    private ArrayList<RetroGetVitrinData> lsVitrinData = new ArrayList<>();
    private ArrayList<RetroGetVitrinData> searchedList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_vitrin, container, false);

        init();
        return rootview;
    }

    private void init() {

        // Casts the host to ActDashboard, so hosting this fragment in any other activity throws
        // ClassCastException here and at every later cast. The "" + prefix turns each value into a
        // String.
        towerId = "" + ((ActDashboard) getActivity()).towerId;
        suiteID = "" + ((ActDashboard) getActivity()).suiteId;
        role = "" + ((ActDashboard) getActivity()).suiteRole;

        ads_spinner_city = rootview.findViewById(R.id.ads_spinner_city);
        recVitrin = rootview.findViewById(R.id.recVitrin);
        edSearchService = rootview.findViewById(R.id.edSearchService);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreateView, so init has already bound the spinner,
        // list and search box that the callbacks use.
        getCities();
    }

    private void getCities() {

        ((ActDashboard) getActivity()).loadingDialog.show();

        Global.panelRetrofit.create(RetroBaseApi.class).getCities().enqueue(new Callback<RetroGetcities>() {
            @Override
            public void onResponse(@NonNull Call<RetroGetcities> call, @NonNull Response<RetroGetcities> response) {
                // The response can arrive after the fragment is detached, when getActivity returns
                // null. Returning early keeps the ActDashboard casts and snackbars below from
                // running on a missing host.
                if (!isAdded()) return;

                if (response.isSuccessful()) {

                    RetroGetcities getcities = response.body();

                    if (getcities != null) {

                        retroGetcitiesDatas.clear();

                        status = 0;
                        message = "";
                        status = getcities.getStatus();
                        message = getcities.getMessage();

                        // Status 1 means success for this endpoint. Any other value shows the
                        // server's own message in a snackbar.
                        if (status == 1) {

                            // Replaces the list with the response's own list, so spinner positions
                            // line up with this list's indexes.
                            retroGetcitiesDatas = getcities.getRetroGetcitiesData();

                            if (retroGetcitiesDatas.size() > 0) {

                                int size = retroGetcitiesDatas.size();
                                for (int i = 0; i < size; i++) {
                                    arrayListCity.add(retroGetcitiesDatas.get(i).getName());
                                }

                                // Defaults to the first city so that selectedCityId matches the
                                // spinner's initial position 0 before the user chooses anything.
                                selectedCityId = retroGetcitiesDatas.get(0).getId();
                                // Success leaves the loading dialog open. The spinner reports its
                                // initial selection once it is laid out, which calls getVitrin,
                                // and that callback dismisses the dialog.
                                setSpinnerCity(arrayListCity);

                            } else {
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, "داده ای موجود نیست!", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }

                        } else {
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                    }
                } else {
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Utiles.Log("failedToGetAPI ||| ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetroGetcities> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }

    private void setSpinnerCity(ArrayList<String> arrayListCity) {

        // An empty list leaves the spinner with no adapter or listener, so no item request is
        // made.
        if (!arrayListCity.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                    android.R.layout.simple_list_item_1, arrayListCity);

            ads_spinner_city.setSelection(0);
            ads_spinner_city.setAdapter(adapter);

            ads_spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The position maps straight into retroGetcitiesDatas. For example, picking
                    // the third name loads the id of the third city.
                    selectedCityId = retroGetcitiesDatas.get(position).getId();
                    // Clearing the search box fires the text watcher, if one is attached. The
                    // watcher resets the grid to the current full list until the new fetch
                    // replaces it.
                    edSearchService.setText("");

                    // This check avoids showing a dialog that is already visible, as on the first
                    // selection right after getCities.
                    if (!((ActDashboard) getActivity()).loadingDialog.isShowing()) {
                        ((ActDashboard) getActivity()).loadingDialog.show();
                    }

                    getVitrin();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    private void getVitrin() {

        Global.panelRetrofit.create(RetroBaseApi.class).getVitrin(selectedCityId).enqueue(new Callback<RetroGetVitrin>() {
            @Override
            public void onResponse(@NonNull Call<RetroGetVitrin> call, @NonNull Response<RetroGetVitrin> response) {
                // After the attachment check, the dialog is dismissed before the response is
                // inspected, so every outcome below closes it.
                if (!isAdded()) return;

                ((ActDashboard) getActivity()).loadingDialog.dismiss();

                if (response.isSuccessful()) {
                    RetroGetVitrin vitrin = response.body();

                    if (vitrin != null) {

                        status = 0;
                        message = "";
                        lsVitrinData.clear();

                        // This endpoint reports its status as a boolean. It is mapped to 1 or 0 so
                        // the same check as in getCities can follow.
                        status = vitrin.getStatus() ? 1 : 0;
                        message = vitrin.getMessage();

                        if (status == 1) {

                            // An empty list shows the no-data snackbar and sets no new adapter.
                            if (vitrin.getRetroGetVitrinData().size() > 0) {
                                lsVitrinData = vitrin.getRetroGetVitrinData();
                                setAdapterServices(false, lsVitrinData);

                                // The search watcher is attached only after a successful,
                                // non-empty load, so typing before that filters nothing.
                                searchServices();

                            } else {
                                Snackbar.make(rootview, "داده ای موجود نیست!", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }

                        } else {
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    } else {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                }
            }

            @Override
            public void onFailure(@NonNull Call<RetroGetVitrin> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    private void searchServices() {

        edSearchService.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                searchedList.clear();

                // An empty query restores the full list in the two-column layout. Any other text
                // switches to the single-column search layout.
                if (s.toString().isEmpty()) {
                    setAdapterServices(false, lsVitrinData);
                } else {

                    int size = lsVitrinData.size();

                    for (int i = 0; i < size; i++) {
                        // Matching is a case-sensitive substring test on the title. For example,
                        // "Gym" matches "Gym Plus" but "gym" does not.
                        if (lsVitrinData.get(i).getTitle().contains(s)) {
                            searchedList.add(lsVitrinData.get(i));
                        }
                    }

                    setAdapterServices(true, searchedList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds a fresh layout manager and adapter on every call. The adapter receives the list
     * passed in, which is either lsVitrinData or searchedList.
     */
    private void setAdapterServices(boolean isSearched, ArrayList<RetroGetVitrinData> lsVitrinData) {

        if (!isSearched) {

            final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
            recVitrin.setLayoutManager(gridLayoutManager);
            AdapterVitrin adapterVitrin = new AdapterVitrin(lsVitrinData, requireActivity(), FragmentVitrin.this);
            recVitrin.setAdapter(adapterVitrin);

            // single-item rows span the full width of the grid
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int viewTypePosition) {
                    adapterVitrin.getItemViewType(viewTypePosition);
                    // Returning 2 fills both columns of the span count set above, so the two
                    // numbers must change together.
                    if (adapterVitrin.getItemViewType(viewTypePosition) == AdapterVitrin.ITEM_TYPE_ONE_ITEM) {
                        return 2;
                    }
                    return 1;
                }
            });

        } else {

            // Search results use a single column and no span lookup, so every row takes the full
            // width.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 1);
            recVitrin.setLayoutManager(gridLayoutManager);
            AdapterVitrin adapterVitrin = new AdapterVitrin(lsVitrinData, requireActivity(), FragmentVitrin.this);
            recVitrin.setAdapter(adapterVitrin);

        }
    }

    @Override
    public void onClick(RetroGetVitrinData dataGetVitrinData) {

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        // newInstance stores the values on the instance it is called on
        FragmentVitrinDetail fragmentVitrinDetail = new FragmentVitrinDetail();
        // The returned fragment is ignored. The instance this is called on carries the values and
        // is the one handed to showFragment below.
        fragmentVitrinDetail.newInstance(
                dataGetVitrinData.getId(),
                Utiles.parseNumber(selectedCityId),
                dataGetVitrinData.getDescription(),
                dataGetVitrinData.getImage(),
                dataGetVitrinData.getUrl()
        );

        ((ActDashboard) requireActivity()).showFragment(fragmentVitrinDetail);
        ((ActDashboard) requireActivity()).isVitrinOpen = true;

    }


}
