/*
 * Shows a two-column grid of advertisement cards built from a fixed list made in code.
 * onCreateView only inflates the layout. onViewCreated then builds seven AdItem entries and sorts
 * them with ListComparator(1). The same sorted list instance goes to the adapter, the span-size
 * lookup and the click handler, so all three index the same order.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;
import java.util.Collections;

import handler.AdsClickHandler;
import apartment.ui.MultiTypeAdapter2;
import model.AdItem;
import sorting.ListComparator;

public class AdsFragment extends androidx.fragment.app.Fragment {
    /**
     * Assigned in onViewCreated, so it is null until the view has been created.
     */
    public RecyclerView adsRecycler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // The fragment manager attaches the returned view itself, so the layout is inflated
        // against container for its layout params but not added to it.
        return inflater.inflate(R.layout.fragment_ads , container , false);
    }

    @Override
    public final void onViewCreated(View mView, android.os.Bundle savedInstanceState) {
        adsRecycler = mView.findViewById(R.id.rv_ads);
        ArrayList<AdItem> adList = new ArrayList<>();
        // This one list instance is passed to every AdItem below rather than a list per item.
        ArrayList<String> mediaUrl = new ArrayList<>();
        mediaUrl.add("https://cdn.zoomg.ir/2024/6/buy-guide-pc4.jpg?w=768");
        mediaUrl.add("https://cdn.zoomg.ir/2024/6/buy-guide-pc4.jpg?w=768");

        // Insertion order does not matter for display: the sort below sets the final order before
        // anything is bound.
        adList.add(new AdItem(
                mediaUrl,
                getString(R.string.temp_title),
                getString(R.string.temp_link),
                getString(R.string.temp_desc),
                "1402/02/02",
                0,
                2,
                true
        ));

        adList.add(new AdItem(
                mediaUrl,
                "یک",
                getString(R.string.temp_link),
                getString(R.string.temp_desc),
                "1401/01/01",
                1,
                1,
                false
        ));

        adList.add(new AdItem(
                mediaUrl,
                getString(R.string.temp_title),
                getString(R.string.temp_link),
                getString(R.string.temp_desc),
                "1400/01/14",
                0,
                3,
                false
        ));

        adList.add(new AdItem(
                mediaUrl,
                "یک",
                getString(R.string.temp_link),
                getString(R.string.temp_desc),
                "1399/09/09",
                1,
                1,
                false
        ));

        adList.add(new AdItem(
                mediaUrl,
                getString(R.string.temp_title),
                getString(R.string.temp_link),
                getString(R.string.temp_desc),
                "1388/08/08",
                0,
                5,
                true
        ));

        adList.add(new AdItem(
                mediaUrl,
                "چهار",
                getString(R.string.temp_link),
                getString(R.string.temp_desc),
                "1402/02/02",
                1,
                4,
                false
        ));

        adList.add(new AdItem(
                mediaUrl,
                "چهار",
                getString(R.string.temp_link),
                getString(R.string.temp_desc),
                "1402/02/02",
                1,
                4,
                true
        ));

        // Sorting must happen before the adapter and span lookup are built. Both look items up by
        // position, and a later sort without notifying the adapter would leave them reading
        // different items.
        Collections.sort(adList, new ListComparator(1));

        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(adList, Global.appContext);
        // The list goes to the grid as its SpanSizeLookup, deciding per position how many of the
        // two columns an item spans.
        ViewTypeAdapter itemDecoration = new ViewTypeAdapter(adList);
        // Two spans per row, so the lookup must return span sizes from 1 to 2 for each position.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(itemDecoration);
        adsRecycler.setLayoutManager(layoutManager);
        adsRecycler.setAdapter(adapter);
        // Attached after setAdapter. The handler holds this fragment and the sorted list, so it
        // resolves positions against the same order the adapter shows.
        adapter.extra = new AdsClickHandler(AdsFragment.this, 6 , adList);
    }
}
