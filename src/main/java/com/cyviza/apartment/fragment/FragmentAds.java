/*
 * Shows a two-column grid of ad cards built from a fixed in-memory list, and opens a detail screen
 * for a tapped card. The list is sorted by each item's position value, and that same list then
 * feeds the adapter, the span lookup and the click handler, so one adapter position points to one
 * item in all three. A tap builds a FragmentAdsInfo from the item, stores it and an open flag on
 * the host, and asks the host to show it, so the host activity must be an ActDashboard.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterAds;
import com.cyviza.apartment.model.ModelAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentAds extends Fragment {

    private RecyclerView rvAds;

    /**
     * Sets an empty argument bundle, so getArguments() is non-null in onCreate even though no keys
     * are read.
     */
    public static FragmentAds newInstance() {
        FragmentAds fragment = new FragmentAds();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ads, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvAds = view.findViewById(R.id.rv_ads);
        // Every sample item reuses the same two-entry image list instance.
        List<ModelAds> adsList = new ArrayList<>();
        ArrayList<String> imageUrlListOne = new ArrayList<>();
        imageUrlListOne.add("https://cdn.zoomg.ir/2024/6/buy-guide-pc4.jpg?w=768");
        imageUrlListOne.add("https://cdn.zoomg.ir/2024/6/buy-guide-pc4.jpg?w=768");
        adsList.add(new ModelAds(imageUrlListOne, getString(R.string.temp_title), getString(R.string.temp_link), getString(R.string.temp_desc), "1402/02/02", 0, 2, true));
        adsList.add(new ModelAds(imageUrlListOne, "یک", getString(R.string.temp_link), getString(R.string.temp_desc), "1401/01/01", 1, 1, false));
        adsList.add(new ModelAds(imageUrlListOne, getString(R.string.temp_title), getString(R.string.temp_link), getString(R.string.temp_desc), "1400/01/14", 0, 3, false));
        adsList.add(new ModelAds(imageUrlListOne, "یک", getString(R.string.temp_link), getString(R.string.temp_desc), "1399/09/09", 1, 1, false));
        adsList.add(new ModelAds(imageUrlListOne, getString(R.string.temp_title), getString(R.string.temp_link), getString(R.string.temp_desc), "1388/08/08", 0, 5, true));
        adsList.add(new ModelAds(imageUrlListOne, "چهار", getString(R.string.temp_link), getString(R.string.temp_desc), "1402/02/02", 1, 4, false));
        adsList.add(new ModelAds(imageUrlListOne, "چهار", getString(R.string.temp_link), getString(R.string.temp_desc), "1402/02/02", 1, 4, true));
        // Sorts ascending by getPosition, and Collections.sort is stable, so items with equal
        // positions keep their insertion order. This has to run before the adapter and the span
        // lookup are built, because both rely on the list's index order.
        Collections.sort(adsList, (o1, o2) -> o1.getPosition() - o2.getPosition());
        AdapterAds adapterAds = new AdapterAds(adsList, Global.appContext);
        // The span count of 2 must match the GridLayoutManager's column count below, or full-width
        // items would not fill a row.
        ItemSpanSizeLookup itemSpanSizeLookup = new ItemSpanSizeLookup(adsList, 2);
        GridLayoutManager layoutManager = new GridLayoutManager(Global.appContext, 2);
        layoutManager.setSpanSizeLookup(itemSpanSizeLookup);
        rvAds.setLayoutManager(layoutManager);
        rvAds.setAdapter(adapterAds);
        // The adapter position is used directly as an index into the sorted adsList. The activity
        // field is assigned first and then read back, so showFragment receives the instance just
        // stored. The image list is copied into a fresh ArrayList, the type that newInstance
        // takes.
        adapterAds.setListener(position -> {
            ((ActDashboard) requireActivity()).fragmentAdsInfo = FragmentAdsInfo.newInstance(new ArrayList<>(adsList.get(position).getImageUrlList()), adsList.get(position).getTitle(), adsList.get(position).getDesc(), adsList.get(position).getLink(), adsList.get(position).getDate(), adsList.get(position).isVideo());
            ((ActDashboard) requireActivity()).isAdInfoOpen = true;
            FragmentAdsInfo frag = ((ActDashboard) requireActivity()).fragmentAdsInfo;
            ((ActDashboard) requireActivity()).showFragment(frag);
        });

    }

    private class ItemSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final List<ModelAds> items;
        private final int spanCount;

        public ItemSpanSizeLookup(List<ModelAds> items, int spanCount) {
            this.items = items;
            this.spanCount = spanCount;
        }

        @Override
        public int getSpanSize(int position) {
            // With spanCount 2, a type-1 item returns 1, so two adjacent type-1 items share a row.
            // Any other type returns 2 and takes a row alone.
            return items.get(position).getAdType() != 1 ? spanCount : 1;
        }
    }
}
