/*
 * Builds a showcase screen with a city spinner, a search field and a result list. onCreateView
 * inflates the layout and binds those three views. onViewCreated then shows the dashboard loading
 * dialog and requests the city list, which ApiResponseHandler2 kind 17 handles. showItems fills
 * the result list either as a two-column grid, where SpanLookup lets view type 1 span both
 * columns, or as a single column.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.Api.ApartmentApi;

import apartment.ui.MixedItemAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class ShowcaseFragment extends androidx.fragment.app.Fragment {

    public int selectedCity;
    public String searchText;
    public View rootView;
    public Spinner citySpinner;
    public ArrayList cities = new ArrayList<>();
    public final ArrayList categories = new ArrayList<>();
    public EditText searchField;
    public RecyclerView resultList;
    public ArrayList filteredItems = new ArrayList<>();
    public final ArrayList allItems = new ArrayList<>();

    // two-column grid, or a single column when isSingle is set
    public static void showItems(ShowcaseFragment fragment, boolean isSingle, ArrayList items) {
        if (!isSingle) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // the list is rebuilt only on an attached fragment; the layout manager itself uses
            // Global.appContext.
            fragment.requireContext();
            GridLayoutManager layoutManager = new GridLayoutManager(Global.appContext, 2);
            fragment.resultList.setLayoutManager(layoutManager);
            fragment.requireContext();
            MixedItemAdapter adapter = new MixedItemAdapter(items, fragment);
            fragment.resultList.setAdapter(adapter);
            // The span lookup is set after the adapter exists because it asks that adapter for
            // view types.
            layoutManager.setSpanSizeLookup(new SpanLookup(adapter));
        } else {
            fragment.requireContext();
            // With one column every item fills the row, so no span lookup is needed.
            GridLayoutManager layoutManager = new GridLayoutManager(Global.appContext, 1);
            fragment.resultList.setLayoutManager(layoutManager);
            fragment.requireContext();
            MixedItemAdapter adapter = new MixedItemAdapter(items, fragment);
            fragment.resultList.setAdapter(adapter);
        }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        ((ActDashboard) this.getActivity()).loadingDialog.show();
        // onViewCreated runs after onCreateView, so citySpinner, resultList and searchField are
        // already bound when the city response arrives.
        Global.tokenRetrofit.create(ApartmentApi.class).getCitys().enqueue(new ApiResponseHandler2(17, this));

    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.fragment_vitrin, viewGroup, false);
        // Throws NullPointerException if the fragment has no activity at this point.
        ActDashboard activity = (ActDashboard) Objects.requireNonNull(getActivity());
        String suiteId = ((ActDashboard) getActivity()).suiteId;
        String suiteRole = ((ActDashboard) getActivity()).suiteRole;

        this.citySpinner = (Spinner) rootView.findViewById(R.id.ads_spinner_city);
        this.resultList = (RecyclerView) rootView.findViewById(R.id.recVitrin);
        this.searchField = (EditText) rootView.findViewById(R.id.edSearchService);


        return rootView;
    }


}
