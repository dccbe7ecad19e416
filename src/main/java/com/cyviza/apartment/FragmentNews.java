/*
 * Sizes the twelve tile frames of a news screen at runtime, after the screen has been laid out.
 * onCreateView inflates the layout, and init reads the tower, suite and role values from the
 * hosting ActDashboard and looks up every tile frame and image. onViewCreated then posts a
 * Runnable to the container. The Runnable computes two tile dimensions from the container's
 * measured size and applies them to each frame through setViewLayoutParams. The posted work reads
 * the fields that init filled, which the fragment lifecycle order ensures are set by then.
 */
package com.cyviza.apartment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyviza.apartment.activity.ActDashboard;

public class FragmentNews extends Fragment {
    /**
     * The inflated layout is kept so that init can look up the child views after onCreateView has
     * inflated it.
     */
    private View rootview;
    private String towerId, suiteID, role;
    private FrameLayout flNewsFavorites, flNewsBuy, flNewsCommons, flNewsFacilities, flNewsExtension, flNewsBuildingCosts, flNewsApartmentCulture, flNewsPets, flNewsMahakBuy, flNewsConstruction, flNewsIntelligence, flNewsLegalRules;
    private ShapeableImageView imgNewsFavorites, imgNewsBuy, imgNewsCommons, imgNewsFacilities, imgNewsExtension, imgNewsBuildingCosts, imgNewsApartmentCulture, imgNewsPets, imgNewsMahakBuy, imgNewsConstruction, imgNewsIntelligence, imgNewsLegalRules;
    private LinearLayout llvAllNews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_news, container, false);
        // init has to run here because onViewCreated, which Android calls after onCreateView
        // returns, reads the tile fields that init assigns.
        init();

        return rootview;
    }

    private void init() {
        // The cast requires the hosting activity to be ActDashboard; any other host throws
        // ClassCastException here. Prefixing with "" turns each value into a String, and a null
        // reference becomes the text "null".
        towerId = "" + ((ActDashboard) getActivity()).towerId;
        suiteID = "" + ((ActDashboard) getActivity()).suiteId;
        role = "" + ((ActDashboard) getActivity()).suiteRole;

        llvAllNews = rootview.findViewById(R.id.llvAllNews);
        flNewsFavorites = rootview.findViewById(R.id.flNewsFavorites);
        imgNewsFavorites = rootview.findViewById(R.id.imgNewsFavorites);
        flNewsBuy = rootview.findViewById(R.id.flNewsBuy);
        imgNewsBuy = rootview.findViewById(R.id.imgNewsBuy);
        flNewsCommons = rootview.findViewById(R.id.flNewsCommons);
        imgNewsCommons = rootview.findViewById(R.id.imgNewsCommons);
        flNewsFacilities = rootview.findViewById(R.id.flNewsFacilities);
        imgNewsFacilities = rootview.findViewById(R.id.imgNewsFacilities);
        flNewsExtension = rootview.findViewById(R.id.flNewsExtension);
        imgNewsExtension = rootview.findViewById(R.id.imgNewsExtension);
        flNewsBuildingCosts = rootview.findViewById(R.id.flNewsBuildingCosts);
        imgNewsBuildingCosts = rootview.findViewById(R.id.imgNewsBuildingCosts);
        flNewsApartmentCulture = rootview.findViewById(R.id.flNewsApartmentCulture);
        imgNewsApartmentCulture = rootview.findViewById(R.id.imgNewsApartmentCulture);
        flNewsPets = rootview.findViewById(R.id.flNewsPets);
        imgNewsPets = rootview.findViewById(R.id.imgNewsPets);
        flNewsMahakBuy = rootview.findViewById(R.id.flNewsMahakBuy);
        imgNewsMahakBuy = rootview.findViewById(R.id.imgNewsMahakBuy);
        flNewsConstruction = rootview.findViewById(R.id.flNewsConstruction);
        imgNewsConstruction = rootview.findViewById(R.id.imgNewsConstruction);
        flNewsIntelligence = rootview.findViewById(R.id.flNewsIntelligence);
        imgNewsIntelligence = rootview.findViewById(R.id.imgNewsIntelligence);
        flNewsLegalRules = rootview.findViewById(R.id.flNewsLegalRules);
        imgNewsLegalRules = rootview.findViewById(R.id.imgNewsLegalRules);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two tile sizes are derived from the container's measured size less small margins,
        // and all tiles below share them. They are set once the container has been laid out, as
        // its measured size is 0 before.
        llvAllNews.post(new Runnable() {
            @Override
            public void run() {
                // With a container measured at 1000 by 2000 px and margin_small of 8 px,
                // rect_width is 1000 - 16 = 984 and rect_height is 2000 - 40 = 1960.
                // flNewsFavorites then gets height 1960 + 8 = 1968.
                int margin_small = llvAllNews.getResources().getDimensionPixelSize(R.dimen.margin_small);
                int rect_width = getViewWidth(llvAllNews) - 2 * margin_small;
                int rect_height = getViewHeight(llvAllNews) - 5 * margin_small;
                // Tiles given a right margin leave a margin_small gap before their neighbour.
                // flNewsBuy takes a bottom margin instead, and flNewsFavorites is one margin
                // taller than the rest.
                setViewLayoutParams(flNewsFavorites, 0, rect_height + margin_small, 0, 0, margin_small, 0);
                setViewLayoutParams(flNewsBuy, rect_width, rect_height, 0, 0, 0, margin_small);
                setViewLayoutParams(flNewsCommons, rect_width, rect_height, 0, 0, margin_small, 0);
                setViewLayoutParams(flNewsFacilities, rect_width, rect_height, 0, 0, margin_small, 0);
                setViewLayoutParams(flNewsExtension, rect_width, rect_height, 0, 0, 0, 0);
                setViewLayoutParams(flNewsBuildingCosts, rect_width, rect_height, 0, 0, margin_small, 0);
                setViewLayoutParams(flNewsApartmentCulture, 0, rect_height, 0, 0, 0, 0);
                setViewLayoutParams(flNewsPets, rect_width, rect_height, 0, 0, margin_small, 0);
                setViewLayoutParams(flNewsMahakBuy, 0, rect_height, 0, 0, 0, 0);
                setViewLayoutParams(flNewsConstruction, rect_width, rect_height, 0, 0, margin_small, 0);
                setViewLayoutParams(flNewsIntelligence, rect_width, rect_height, 0, 0, margin_small, 0);
                setViewLayoutParams(flNewsLegalRules, rect_width, rect_height, 0, 0, 0, 0);
            }
        });
    }

    /**
     * Margins run left, top, right, bottom. The plain LayoutParams set first supplies the width
     * and height that the MarginLayoutParams copies. The second setLayoutParams replaces the
     * first, so the view keeps only the margin version, of the LinearLayout that holds the tiles.
     */
    private void setViewLayoutParams(View view, int w, int h, int marginLeft, int marginTop, int marginRight, int marginBottom) {
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(w, h);
        view.setLayoutParams(layoutParam);
        // Only width and height carry over from the plain params. Any margins, weight or gravity
        // set for the tile in the XML layout are dropped and replaced by the values passed in.
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(view.getLayoutParams());
        marginLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        view.setLayoutParams(marginLayoutParams);
    }

    /**
     * The measured width includes the container's padding, so any padding is not subtracted from
     * the tile sizes.
     */
    private int getViewWidth(LinearLayout lv) {
        return lv.getMeasuredWidth();
    }

    private int getViewHeight(LinearLayout lv) {
        return lv.getMeasuredHeight();
    }

}
