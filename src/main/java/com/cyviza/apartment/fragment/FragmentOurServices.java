/*
 * Shows a services screen made of four service tiles and four expandable description sections. The
 * layout is inflated, bound and wired inside onCreateView, so bindView() has to run before init(),
 * which only attaches click listeners. Tapping a service tile shows the same fixed Snackbar
 * message and opens nothing else. Tapping a description header toggles its text between visible
 * and gone and swaps the matching icon.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

/**
 * The host must be ActDashboard, since init() casts getActivity() to it.
 */
public class FragmentOurServices extends Fragment {

    private View rootview;
    /**
     * role comes from the activity's suiteRole field, while the insurance list fragment reads
     * userRole instead.
     */
    private String towerId, suiteID, role;
    private LinearLayout our_services_llv_home_service;
    private LinearLayout our_services_llv_early;
    private LinearLayout our_services_llv_insurance_service;
    private LinearLayout our_services_llv_consulting_service;

    /**
     * The three field groups line up by ordinal: the first_description header toggles the
     * first_description text and icon, and likewise through to forth.
     */
    private TextView our_services_txt_first_description, our_services_txt_second_description, our_services_txt_third_description, our_services_txt_forth_description;
    private LinearLayout our_services_llh_first_description, our_services_llh_second_description, our_services_llh_third_description, our_services_llh_forth_description;
    private ImageView our_services_img_first_description, our_services_img_second_description, our_services_img_third_description, our_services_img_forth_description;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_our_services, container, false);

        // The views are bound and the listeners set before the view is returned, so both depend on
        // rootview having been assigned on the line above.
        bindView();
        init();



        return rootview;
    }

    private void bindView() {
        our_services_llv_home_service = (LinearLayout) rootview.findViewById(R.id.our_services_llv_home_service);
        our_services_llv_early = (LinearLayout) rootview.findViewById(R.id.our_services_llv_early);
        our_services_llv_insurance_service = (LinearLayout) rootview.findViewById(R.id.our_services_llv_insurance_service);
        our_services_llv_consulting_service = (LinearLayout) rootview.findViewById(R.id.our_services_llv_consulting_service);
        our_services_txt_first_description = (TextView) rootview.findViewById(R.id.our_services_txt_first_description);
        our_services_txt_second_description = (TextView) rootview.findViewById(R.id.our_services_txt_second_description);
        our_services_txt_third_description = (TextView) rootview.findViewById(R.id.our_services_txt_third_description);
        our_services_txt_forth_description = (TextView) rootview.findViewById(R.id.our_services_txt_forth_description);
        our_services_llh_first_description = (LinearLayout) rootview.findViewById(R.id.our_services_llh_first_description);
        our_services_llh_second_description = (LinearLayout) rootview.findViewById(R.id.our_services_llh_second_description);
        our_services_llh_third_description = (LinearLayout) rootview.findViewById(R.id.our_services_llh_third_description);
        our_services_llh_forth_description = (LinearLayout) rootview.findViewById(R.id.our_services_llh_forth_description);
        our_services_img_first_description = (ImageView) rootview.findViewById(R.id.our_services_img_first_description);
        our_services_img_second_description = (ImageView) rootview.findViewById(R.id.our_services_img_second_description);
        our_services_img_third_description = (ImageView) rootview.findViewById(R.id.our_services_img_third_description);
        our_services_img_forth_description = (ImageView) rootview.findViewById(R.id.our_services_img_forth_description);
    }

    private void init() {
        // The "" prefix makes each id a String, so a null activity field becomes the text "null".
        towerId = "" + ((ActDashboard) getActivity()).towerId;
        suiteID = "" + ((ActDashboard) getActivity()).suiteId;
        role = "" + ((ActDashboard) getActivity()).suiteRole;

        // These calls only attach listeners; nothing in them runs until the user taps a tile.
        openHomeService();
        openInsuranceService();
        openConsultingService();
        openEarlyervice();

        expandAndCollapseFirstDescription();
        expandAndCollapseSecondDescription();
        expandAndCollapseThirdDescription();
        expandAndCollapseForthDescription();
    }

    /**
     * All four open methods attach the same handler, a long Snackbar with one fixed message
     * anchored on rootview, so changing the text means editing all four.
     */
    private void openHomeService() {
        our_services_llv_home_service.setOnClickListener(view -> {

            Snackbar.make(rootview, "این امکان به زودی ارائه خواهد شد", Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();

        });
    }

    private void openInsuranceService() {
        our_services_llv_insurance_service.setOnClickListener(view -> {

            Snackbar.make(rootview, "این امکان به زودی ارائه خواهد شد", Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();

        });
    }

    private void openConsultingService() {
        our_services_llv_consulting_service.setOnClickListener(view -> {
            Snackbar.make(rootview, "این امکان به زودی ارائه خواهد شد", Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();

        });
    }

    private void openEarlyervice() {
        our_services_llv_early.setOnClickListener(view -> {
            Snackbar.make(rootview, "این امکان به زودی ارائه خواهد شد", Snackbar.LENGTH_LONG)
                    .setAction("هشدار", null).show();
        });
    }

    /**
     * Visibility is the only state kept. A visible text is hidden and gets the expand icon; any
     * other state, gone or invisible, is shown and gets the collapse icon. The icon set in the
     * layout must therefore match the text's starting visibility for the first tap to look right.
     */
    private void expandAndCollapseFirstDescription() {
        our_services_llh_first_description.setOnClickListener(view -> {
            if (our_services_txt_first_description.getVisibility() == View.VISIBLE) {
                // The icon is set as the view's background rather than its image source, so it
                // replaces any background the layout gave this ImageView.
                our_services_img_first_description.setBackgroundResource(R.drawable.ic_expand_green);
                our_services_txt_first_description.setVisibility(View.GONE);
            } else {
                our_services_img_first_description.setBackgroundResource(R.drawable.ic_collapse_green);
                our_services_txt_first_description.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same toggle as the first section, applied to the second header, text and icon.
     */
    private void expandAndCollapseSecondDescription() {
        our_services_llh_second_description.setOnClickListener(view -> {
            if (our_services_txt_second_description.getVisibility() == View.VISIBLE) {
                our_services_img_second_description.setBackgroundResource(R.drawable.ic_expand_green);
                our_services_txt_second_description.setVisibility(View.GONE);
            } else {
                our_services_img_second_description.setBackgroundResource(R.drawable.ic_collapse_green);
                our_services_txt_second_description.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same toggle as the first section, applied to the third header, text and icon.
     */
    private void expandAndCollapseThirdDescription() {
        our_services_llh_third_description.setOnClickListener(view -> {
            if (our_services_txt_third_description.getVisibility() == View.VISIBLE) {
                our_services_img_third_description.setBackgroundResource(R.drawable.ic_expand_green);
                our_services_txt_third_description.setVisibility(View.GONE);
            } else {
                our_services_img_third_description.setBackgroundResource(R.drawable.ic_collapse_green);
                our_services_txt_third_description.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same toggle as the first section, applied to the forth header, text and icon; it is the last
     * listener init() attaches.
     */
    private void expandAndCollapseForthDescription() {
        our_services_llh_forth_description.setOnClickListener(view -> {
            if (our_services_txt_forth_description.getVisibility() == View.VISIBLE) {
                our_services_img_forth_description.setBackgroundResource(R.drawable.ic_expand_green);
                our_services_txt_forth_description.setVisibility(View.GONE);
            } else {
                our_services_img_forth_description.setBackgroundResource(R.drawable.ic_collapse_green);
                our_services_txt_forth_description.setVisibility(View.VISIBLE);
            }
        });
    }

}
