package com.cyviza.apartment.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterSuiteExpense;

public class FragmentAddUpdateExpense extends Fragment {
    private View rootview;
    private EditText fragment_add_expense_lin_sabet_edt_sahm;
    private TextInputLayout fragment_add_expense_edt_price_text_input;
    private RelativeLayout fragment_add_expense_rel_role, fragment_add_expense_rel_sabet,fragment_add_expense_rel_howto,fragment_add_expense_rel_choose_suite,
            fragment_add_expense_lin_choose_suite;
    private ImageView fragment_add_expense_lin_role_arrow, fragment_add_expense_rel_sabet_arrow, fragment_add_expense_lin_role_img_saken, fragment_add_expense_lin_role_img_malek, fragment_add_expense_lin_howto_arrow,fragment_add_expense_lin_suite_arrow,
            fragment_add_expense_lin_howto_img_equal,fragment_add_expense_lin_howto_img_metraj,fragment_add_expense_lin_howto_img_persion,fragment_add_expense_lin_howto_img_parking,fragment_add_expense_lin_howto_img_custom;
    private TextView fragment_add_expense_tv_role, fragment_add_expense_tv_howto,fragment_add_expense_tv_choose_suite_title;

    private LinearLayout fragment_add_expense_lin_role,fragment_add_expense_lin_sabet,fragment_add_expense_lin_howto,
            fragment_add_expense_lin_role_lin_saken,fragment_add_expense_lin_role_lin_malek,
            fragment_add_expense_lin_howto_lin_custom,fragment_add_expense_lin_howto_lin_equal,fragment_add_expense_lin_howto_lin_metraj,fragment_add_expense_lin_howto_lin_persion,fragment_add_expense_lin_howto_lin_parking;

    /**
     * Both hold numeric codes as strings and stay null until the user taps an option. hazine_role
     * is "1" for saken and "2" for malek. hazine_how_to is 1 for equal, 2 for persion, 3 for
     * parking, 4 for metraj and 5 for custom.
     */
    public String hazine_role,hazine_how_to;
    /**
     * subjectId 1 is the only value that makes opening the suite list require and parse the share
     * field. Any other value fetches suites directly.
     */
    public int subjectId=0;
    /**
     * Parsed share total. It is overwritten only on a successful parse in the "who" case.
     */
    public int sumSahm=0;
    private AdapterSuiteExpense adapterSuiteExpense;

    // Expands or collapses the section named by id and collapses the suite list
    private void utility(String id) {
        switch (id) {
            // "subject" forces the share and suite sections closed and puts back the default suite
            // title. Use it when the subject changes, so stale choices are not left showing.
            case "subject":
                fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                fragment_add_expense_rel_sabet_arrow.setRotation(-90);
                fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                fragment_add_expense_lin_suite_arrow.setRotation(-90);
                fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite));
                break;
            case "role":
                if (fragment_add_expense_lin_role.getVisibility() == View.GONE) {
                    fragment_add_expense_lin_role.setVisibility(View.VISIBLE);
                    // Expanded headers use colorSuitListgray, with a lowercase g, and collapsed
                    // headers use colorSuitListGray. These are two separate color resources, so
                    // the case matters. Arrows turn to 90 when expanded and to -90 when collapsed.
                    fragment_add_expense_rel_role.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_role_arrow.setRotation(90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                } else {
                    fragment_add_expense_lin_role.setVisibility(View.GONE);
                    fragment_add_expense_rel_role.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_role_arrow.setRotation(-90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                }
                break;
            case "sahm":
                if (fragment_add_expense_lin_sabet.getVisibility() == View.GONE) {
                    fragment_add_expense_lin_sabet.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_rel_sabet_arrow.setRotation(90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                } else {
                    fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                    fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_rel_sabet_arrow.setRotation(-90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    // Same collapse steps as the other cases, in a different order. The order has
                    // no effect here because these calls do not depend on each other.
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);

                }
                break;

            case "howto":
                if (fragment_add_expense_lin_howto.getVisibility() == View.GONE) {
                    fragment_add_expense_lin_howto.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_howto.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_howto_arrow.setRotation(90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                } else {
                    fragment_add_expense_lin_howto.setVisibility(View.GONE);
                    fragment_add_expense_rel_howto.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_howto_arrow.setRotation(-90);
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                }
                break;
            case "who":
                // The "who" case is the only one that toggles the suite list itself; it fetches
                // only when opening the list, never when closing it.
                if (fragment_add_expense_lin_choose_suite.getVisibility() == View.GONE){
                    if(subjectId==1){
                        // An empty share field shows the snackbar and skips the fetch, but the
                        // suite list below is still expanded, with whatever it last held.
                        if(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals("")){
                            Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }else {
                            // Both the ASCII comma and the Arabic thousands separator are stripped
                            // before parsing, so grouped input such as "1,200" or "1٬200" yields
                            // 1200. sumSahm is only refreshed here, on opening the list while
                            // subjectId is 1; otherwise it keeps its last value, which starts at
                            // 0.
                            sumSahm=Utiles.parseNumber(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().replace(",","").replace("٬",""));
                            sendOrGetDataFromServer("getSuite");
                        }
                    }else{
                        sendOrGetDataFromServer("getSuite");
                    }
                    // The section opens right after the request is started, before any result can
                    // arrive.
                    fragment_add_expense_lin_choose_suite.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_suite_arrow.setRotation(90);
                }else{
                    fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                    fragment_add_expense_lin_suite_arrow.setRotation(-90);
                }
                break;

        }
    }

    /**
     * Wires the saken/malek selector. Both radios start unchecked, so no role is selected until
     * the user taps one.
     */
    private void role() {
        fragment_add_expense_rel_role.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("role");
            }
        });

        fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_role_lin_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                // The label mixes Global.context and the fragment's own resources. The
                // getResources() part still needs the fragment to be attached.
                fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " ["+ getResources().getString(R.string.add_subject_role_saken) +" ]");
                hazine_role="1";
                // Picking a role reloads the suites right away, even if the suite list is
                // collapsed, so the list matches the new role.
                sendOrGetDataFromServer("getSuite");
            }
        });

        fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_role_lin_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " ["+ getResources().getString(R.string.add_subject_role_malek) +" ]");
                hazine_role="2";
                sendOrGetDataFromServer("getSuite");
            }
        });

    }

    /**
     * Sets the starting layout with the share and suite sections collapsed. It matches the
     * "subject" case except that the suite title is left unchanged.
     */
    private void main() {
        fragment_add_expense_lin_sabet.setVisibility(View.GONE);
        fragment_add_expense_rel_sabet_arrow.setRotation(-90);
        fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
        fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
        fragment_add_expense_lin_suite_arrow.setRotation(-90);
        fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
    }

    /**
     * Only the header toggle is wired here. The share amount is read from the edit text when the
     * suite list is opened, not when this section closes.
     */
    private void sahm() {
        fragment_add_expense_rel_sabet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("sahm");
            }
        });
    }

    /**
     * Wires the five split options as one group. Each handler checks its own radio and unchecks
     * the other four, so exactly one shows as checked after any tap. A new option must be
     * unchecked in all the existing handlers too.
     */
    private void howTo() {
        fragment_add_expense_rel_howto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("howto");
            }
        });

        // All radios are set unchecked at setup, so the initial UI never suggests a default split
        // while hazine_how_to is still null.
        fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 5 marks the custom split. The codes elsewhere are 1 to 4, so keep them
                // distinct if another option is added.
                hazine_how_to=String.valueOf(5);
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_custom) + "]");
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                // Only the custom option hides the price input. Every other option shows it again,
                // so switching away from custom brings the field back.
                fragment_add_expense_edt_price_text_input.setVisibility(View.GONE);
                // callOnClick runs whatever click listener is set on the suite header, as if the
                // user had tapped it. The getSuite call after it then runs unconditionally, unlike
                // the other options, which wait for adapterSuiteExpense.
                fragment_add_expense_rel_choose_suite.callOnClick();
                getSuite();
            }
        });

        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(1);
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_equal_according) + "]");
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                // The list is rebuilt for the new split only while adapterSuiteExpense is already
                // set. While it is null, choosing an option just records the code and updates the
                // label.
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });

        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_metraj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(4);
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_metraj_according) + "]");
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });

        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_persion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(2);
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_persion_according) + "]");
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });

        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        fragment_add_expense_lin_howto_lin_parking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hazine_how_to=String.valueOf(3);
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_parking_according) + "]");
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                if(adapterSuiteExpense!=null){
                    getSuite();
                }
            }
        });
    }

}
