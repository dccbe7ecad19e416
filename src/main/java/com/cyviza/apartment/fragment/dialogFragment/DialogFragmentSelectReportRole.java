/*
 * Shows a dialog where the user picks one of three roles for a suite, each shown as a card with a
 * radio button, and then opens a FragmentUserCycle for that suite, tower and role inside
 * ActDashboard. newInstance stores the suite data in fields, onCreateView sets up the window and
 * inflates the layout, and onViewCreated binds the views, fills the text and attaches the
 * listeners. Every card or radio click writes the shared role and user fields and calls showClick,
 * which recolors all three rows so only the chosen one is highlighted and checked. The add button
 * parses role to an int and hands it to ShowFragment, which swaps in the new fragment and
 * dismisses the dialog.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentUserCycle;

public class DialogFragmentSelectReportRole extends DialogFragment {


    /**
     * role starts at "0" and becomes "1", "2" or "3" once a card is chosen; user holds the
     * matching name, which is saken for role 1 and malek for roles 2 and 3.
     */
    private String saken,
            malek,
            mobileNumber,
            suiteId,
            towerId, role = "0", user, towerName = "", suitTitle;

    private TextView diaog_select_role_tv_saken, diaog_select_role_tv_malek, diaog_select_role_tv_saken_malek,
            diaog_select_role_tv_name_saken, diaog_select_role_tv_name_malek, diaog_select_role_tv_name_saken_malek,
            diaog_select_role_tv_description_saken, diaog_select_role_tv_description_malek,
            diaog_select_role_tv_description_saken_malek, dialog_select_role_tv_title, dialog_select_role_tv_building_name;
    private CardView dialogselect_role_cardview_saken,
            dialogselect_role_cardview_malek,
            dialogselect_role_cardview_saken_malek;

    private RadioButton user_suit_list_radio_saken,
            user_suit_list_radio_malek,
            user_suit_list_radio_saken_malek;

    private LinearLayout dialog_select_role_color_line_saken,
            dialog_select_role_color_line_malek,
            dialog_select_role_color_line_saken_malek;

    private RelativeLayout user_suit_list_rel_one_saken,
            user_suit_list_rel_one_malek,
            user_suit_list_rel_one_saken_malek;

    private Button dialog_select_role_btn_close, dialog_select_role_btn_add;

    FragmentUserCycle fragmentUserCy = new FragmentUserCycle();

    private Context context;

    private Activity activity;


    /**
     * The values are written into the fields of the instance this method is called on, because
     * onViewCreated reads them from fields. The returned fragment f is given a Bundle with no
     * entries.
     */
    public DialogFragmentSelectReportRole newInstance(String malek, String saken, String suitTitle, String mobileNumber, String suiteId, String towerId, String towerName, Activity activity) {

        DialogFragmentSelectReportRole f = new DialogFragmentSelectReportRole();
        Bundle args = new Bundle();
        this.malek = malek;
        this.saken = saken;
        this.suitTitle = suitTitle;
        this.mobileNumber = mobileNumber;
        this.suiteId = suiteId;
        this.towerId = towerId;
        this.towerName = towerName;
        this.activity = activity;
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Android requires requestFeature before content is added to the window, so this runs in
        // onCreateView before the layout is inflated and returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The DialogTheme style supplies the window's enter and exit animations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        context = getActivity();

        return inflater.inflate(R.layout.dialog_select_role, container);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each lookup is cast to a concrete widget type. An id in dialog_select_role with a
        // different widget type throws ClassCastException here, and a missing id yields null,
        // which fails at the first setText or setOnClickListener below.
        dialogselect_role_cardview_saken = (CardView) view.findViewById(R.id.dialogselect_role_cardview_saken);
        dialogselect_role_cardview_malek = (CardView) view.findViewById(R.id.dialogselect_role_cardview_malek);
        dialogselect_role_cardview_saken_malek = (CardView) view.findViewById(R.id.dialogselect_role_cardview_saken_malek);

        diaog_select_role_tv_saken = (TextView) view.findViewById(R.id.diaog_select_role_tv_saken);
        diaog_select_role_tv_malek = (TextView) view.findViewById(R.id.diaog_select_role_tv_malek);
        diaog_select_role_tv_saken_malek = (TextView) view.findViewById(R.id.diaog_select_role_tv_saken_malek);

        diaog_select_role_tv_name_saken = (TextView) view.findViewById(R.id.diaog_select_role_tv_name_saken);
        diaog_select_role_tv_name_malek = (TextView) view.findViewById(R.id.diaog_select_role_tv_name_malek);
        diaog_select_role_tv_name_saken_malek = (TextView) view.findViewById(R.id.diaog_select_role_tv_name_saken_malek);

        diaog_select_role_tv_description_saken = (TextView) view.findViewById(R.id.diaog_select_role_tv_description_saken);
        diaog_select_role_tv_description_malek = (TextView) view.findViewById(R.id.diaog_select_role_tv_description_malek);
        diaog_select_role_tv_description_saken_malek = (TextView) view.findViewById(R.id.diaog_select_role_tv_description_saken_malek);

        dialog_select_role_tv_title = (TextView) view.findViewById(R.id.dialog_select_role_tv_title);
        dialog_select_role_tv_building_name = (TextView) view.findViewById(R.id.dialog_select_role_tv_building_name);

        user_suit_list_radio_saken = (RadioButton) view.findViewById(R.id.user_suit_list_radio_saken);
        user_suit_list_radio_malek = (RadioButton) view.findViewById(R.id.user_suit_list_radio_malek);
        user_suit_list_radio_saken_malek = (RadioButton) view.findViewById(R.id.user_suit_list_radio_saken_malek);

        dialog_select_role_color_line_saken = (LinearLayout) view.findViewById(R.id.dialog_select_role_color_line_saken);
        dialog_select_role_color_line_malek = (LinearLayout) view.findViewById(R.id.dialog_select_role_color_line_malek);
        dialog_select_role_color_line_saken_malek = (LinearLayout) view.findViewById(R.id.dialog_select_role_color_line_saken_malek);

        user_suit_list_rel_one_saken = (RelativeLayout) view.findViewById(R.id.user_suit_list_rel_one_saken);
        user_suit_list_rel_one_malek = (RelativeLayout) view.findViewById(R.id.user_suit_list_rel_one_malek);
        user_suit_list_rel_one_saken_malek = (RelativeLayout) view.findViewById(R.id.user_suit_list_rel_one_saken_malek);

        dialog_select_role_btn_close = (Button) view.findViewById(R.id.dialog_select_role_btn_close);
        dialog_select_role_btn_add = (Button) view.findViewById(R.id.dialog_select_role_btn_add);


        //set value
        dialog_select_role_tv_title.setText(suitTitle);
        // towerName defaults to "" when it was never assigned, so the label is then blank rather
        // than null.
        dialog_select_role_tv_building_name.setText(towerName);


        //bind name
        diaog_select_role_tv_saken.setText(getResources().getString(R.string.expense_array_role_list_saken));
        // The three card headers come from string resources; the third card uses the combined role
        // label.
        diaog_select_role_tv_malek.setText(getResources().getString(R.string.expense_array_role_list_malek));
        diaog_select_role_tv_saken_malek.setText(getResources().getString(R.string.tv_saken_malek_roll));

        //set name
        diaog_select_role_tv_name_saken.setText(saken);
        // The owner card and the combined card both display malek, which matches the user value
        // that roles 2 and 3 assign.
        diaog_select_role_tv_name_malek.setText(malek);
        diaog_select_role_tv_name_saken_malek.setText(malek);

        //set description
        diaog_select_role_tv_description_saken.setText(getResources().getString(R.string.expense_array_role_list_saken) + " " + suitTitle + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        // Each description joins the role label, the suite title and the dialog_select_role_is
        // string with single spaces. For example, label "A", title "Suite 4" and suffix "B" give
        // "A Suite 4 B". The suffix is read through Global.appContext, while the label uses this
        // fragment's resources.
        diaog_select_role_tv_description_malek.setText(getResources().getString(R.string.expense_array_role_list_malek) + " " + suitTitle + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        diaog_select_role_tv_description_saken_malek.setText(getResources().getString(R.string.tv_saken_malek_roll) + " " + suitTitle + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));

        // Preselects role 1 so the dialog opens with the first card highlighted. showClick touches
        // the bound views, so this has to come after all findViewById calls above.
        role = "1";
        user = saken;
        showClick(1);

        // Each card and its radio button run identical code. When a role mapping changes, both
        // listeners of the pair must change, or tapping the card and tapping the radio will select
        // different users.
        dialogselect_role_cardview_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "1";
                user = saken;
                showClick(1);
            }
        });

        dialogselect_role_cardview_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 2 selects the owner name.
                role = "2";
                user = malek;
                showClick(2);
            }
        });

        dialogselect_role_cardview_saken_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role 3 also uses malek as the user, the same name shown on this card.
                role = "3";
                user = malek;
                showClick(3);
            }
        });


        // showClick sets the checked state of all three radios on every click, which keeps only
        // the tapped one checked.
        user_suit_list_radio_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "1";
                user = saken;
                showClick(1);
            }
        });


        user_suit_list_radio_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "2";
                user = malek;
                showClick(2);
            }
        });

        user_suit_list_radio_saken_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "3";
                user = malek;
                showClick(3);
            }
        });

        // The first radio starts checked, matching the preselected role 1.
        user_suit_list_radio_saken.setChecked(true);


        dialog_select_role_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // role is compared as a string. "0" is its initial field value, and any other
                // value is treated as a valid selection.
                if (role.equals("0")) {

                    // The Snackbar is anchored to the clicked button so it appears within this
                    // dialog's view.
                    Snackbar.make(v, Global.appContext.getResources().getString(R.string.select_role_error), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();

                } else {
                    // Utiles.parseNumber converts the string role, for example "2", into the int
                    // that ShowFragment passes on.
                    ShowFragment(Utiles.parseNumber(role), suiteId, towerId);
                }
            }
        });


        // Close dismisses the dialog without opening any fragment and without reporting the
        // selection.
        dialog_select_role_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Casts getActivity() to ActDashboard, so the dialog must be hosted by ActDashboard or a
     * ClassCastException is thrown. The isFragmentAddSuite flag is set on the host before
     * showFragment is called.
     */
    private void ShowFragment(int role, String suiteId, String towerId) {
        FragmentUserCycle fragmentUserCycle1 = new FragmentUserCycle();

        // Passes the suite id, tower id and int role to the new FragmentUserCycle.
        fragmentUserCycle1.newInstance(suiteId, towerId, role);

        ((ActDashboard) getActivity()).isFragmentAddSuite = true;
        ((ActDashboard) getActivity()).showFragment(fragmentUserCycle1);
        // The dialog dismisses itself only after the host has been asked to show the new fragment.
        dismiss();
    }

    /**
     * index must be 1, 2 or 3; any other value matches no case and leaves every row unchanged.
     * Each case sets the same three things for all three rows: the side line color, the row
     * background and the radio check, with the green colors going to the chosen row only.
     */
    private void showClick(int index) {
        switch (index) {
            case 1: {

                // Case 1 highlights the resident row and grays the owner and combined rows.
                dialog_select_role_color_line_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreenLine));
                dialog_select_role_color_line_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_saken_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));

                user_suit_list_rel_one_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreen));
                user_suit_list_rel_one_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));

                user_suit_list_radio_saken.setChecked(true);
                user_suit_list_radio_malek.setChecked(false);
                user_suit_list_radio_saken_malek.setChecked(false);

                break;
            }
            // Case 2 highlights the owner row, the middle card.
            case 2: {

                dialog_select_role_color_line_saken.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreenLine));
                dialog_select_role_color_line_saken_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));

                user_suit_list_rel_one_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreen));
                user_suit_list_rel_one_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));

                user_suit_list_radio_saken.setChecked(false);
                user_suit_list_radio_malek.setChecked(true);
                user_suit_list_radio_saken_malek.setChecked(false);

                break;
            }
            // Case 3 highlights the combined resident and owner row, the last card.
            case 3: {

                dialog_select_role_color_line_saken.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreenLine));

                user_suit_list_rel_one_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreen));

                // Both other radios are unchecked explicitly, so after any click exactly one radio
                // is checked.
                user_suit_list_radio_saken.setChecked(false);
                user_suit_list_radio_malek.setChecked(false);
                user_suit_list_radio_saken_malek.setChecked(true);

                break;
            }
        }
    }

}
