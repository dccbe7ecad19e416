package com.cyviza.apartment.fragment.chargeFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;

public class FragmentChargeStep31 extends Fragment implements View.OnClickListener {
    View rootview;

    ///////addExpense  ( شامل  انتخاب موضوع هزینه و طریقه محاسبه ی هزینه )
        public  static  class  FragmentAddExpense extends Fragment{
            private View rootview;
            //     ( موضوع هزینه و طریقه محاسبه ی هزینه
            private RelativeLayout fragment_add_expense_rel_sabet;  // موضوع هزبه
            private LinearLayout fragment_add_expense_lin_sabet;
            private AppCompatEditText fragment_add_expense_lin_sabet_edt_sahm;
            private ImageView fragment_add_expense_rel_sabet_arrow;

            private RelativeLayout fragment_add_expense_rel_howto; // طریقه محاسبه
            private LinearLayout fragment_add_expense_lin_howto;
            private ImageView fragment_add_expense_lin_howto_arrow;
            private TextView fragment_add_expense_tv_howto;
            private LinearLayout fragment_add_expense_lin_howto_lin_equal;
            private LinearLayout fragment_add_expense_lin_howto_lin_metraj;
            private LinearLayout fragment_add_expense_lin_howto_lin_persion;
            private LinearLayout fragment_add_expense_lin_howto_lin_parking;
            private ImageView fragment_add_expense_lin_howto_img_equal;
            private ImageView fragment_add_expense_lin_howto_img_metraj;
            private ImageView fragment_add_expense_lin_howto_img_persion;
            private ImageView fragment_add_expense_lin_howto_img_parking;

            private RelativeLayout fragment_add_expense_rel_role; // نقش
            private LinearLayout fragment_add_expense_lin_role;
            private TextView fragment_add_expense_tv_role;
            private LinearLayout fragment_add_expense_lin_role_lin_saken;
            private LinearLayout fragment_add_expense_lin_role_lin_malek;
            private ImageView fragment_add_expense_lin_role_img_malek;
            private ImageView fragment_add_expense_lin_role_img_saken;
            private ImageView fragment_add_expense_lin_role_arrow;

            // (انتخاب واحد واحد ها)
            private RelativeLayout fragment_add_expense_rel_choose_suite;
            private RelativeLayout fragment_add_expense_lin_choose_suite;
            private TextView fragment_add_expense_tv_choose_suite_title;
            private ImageView fragment_add_expense_lin_suite_arrow;



            /**
             * Calculation code set by howTo(): equal "1", persion "2", parking "3", metraj "4".
             * The codes do not follow the order in which the rows are wired. It stays null until a
             * row is tapped.
             */
            public String hazine_how_to;
            /**
             * Role code set by role(): "1" for saken and "2" for malek. It stays null until one is
             * tapped.
             */
            public String hazine_role;
            /**
             * Read by the "who" case. 1 selects the fixed-amount branch, and any other value skips
             * the share check.
             */
            public int subjectId = 0 ; // hazine_sabet
            /**
             * Holds the parsed share amount from the last "who" toggle with subjectId 1, and stays
             * 0 until then.
             */
            public int sumSahm = 0;

            /**
             * Accordion toggles keyed by a mode string; an unknown mode does nothing. Rotation 90
             * marks an open section and -90 a closed one. Every branch, opening or closing,
             * collapses the suite panel, so the suite list shows only after an explicit "who"
             * toggle. This uses getActivity() and getResources(), so it must only run while the
             * fragment is attached, because getActivity() is null otherwise.
             */
            private void utility(String mode) {
                switch (mode) {
                    case "subject": {
                        fragment_add_expense_lin_sabet.setVisibility(View.GONE);
                        fragment_add_expense_rel_sabet_arrow.setRotation(-90);
                        // colorSuitListGray (collapsed) and colorSuitListgray (expanded) are two
                        // separate resources whose names differ only in case. Swapping them
                        // changes which state a header appears to be in.
                        fragment_add_expense_rel_sabet.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));

                        fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                        fragment_add_expense_lin_suite_arrow.setRotation(-90);
                        fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                        // Only this mode resets the suite title; the other toggles leave the
                        // current title as it is.
                        fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite));

                        break;
                    }

                    case "sahm": {
                        // Opening the share panel also closes the suite panel, so a changed amount
                        // is parsed again on the next "who" toggle.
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
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                        }
                        break;
                    }

                    case "who": {
                            // This toggle goes by the suite panel's own visibility. The sahm, role
                            // and howto toggles always leave that panel closed, so the next "who"
                            // opens it again.
                            if (fragment_add_expense_lin_choose_suite.getVisibility() == View.GONE) {
                                // subjectId 1 is the fixed-amount case, which needs a share amount
                                // first. Every other value, including the default 0, goes straight
                                // to the suite request.
                                if(subjectId == 1)
                                { // mablagh sabet
                                    if(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals(""))
                                    {
                                        Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                    }else
                                    {
                                        // Both the ASCII comma and the Arabic thousands separator
                                        // are stripped before parsing, so "1,250,000" or
                                        // "1٬250٬000" reaches parseNumber as "1250000". sumSahm is
                                        // refreshed only here, when the suite panel is opened with
                                        // subjectId 1.
                                        sumSahm = Utiles.parseNumber(fragment_add_expense_lin_sabet_edt_sahm.getText().toString().replace(",", "").replace("٬", ""));
                                        sendOrGetDataFromServer("getSuite");
                                    }
                                }else  // darsadi
                                {
                                    sendOrGetDataFromServer("getSuite");  // request here
                                }
                                // This runs whether or not the share field was empty, so the suite
                                // panel opens even after the warning Snackbar.
                                fragment_add_expense_lin_choose_suite.setVisibility(View.VISIBLE);
                                fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                                fragment_add_expense_lin_suite_arrow.setRotation(90);

                        } else {
                            fragment_add_expense_lin_choose_suite.setVisibility(View.GONE);
                            fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListGray));
                            fragment_add_expense_lin_suite_arrow.setRotation(-90);
                        }
                        break;
                    }

                    case "role": {
                        if (fragment_add_expense_lin_role.getVisibility() == View.GONE) {
                            fragment_add_expense_lin_role.setVisibility(View.VISIBLE);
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
                    }

                    case "howto": {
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
                    }
                }
            }

            /**
             * This wires the role header and both radio rows. It must run after the role views are
             * bound, or the first call fails on a null view.
             */
            private void role(){
                fragment_add_expense_rel_role.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        utility("role");
                    }
                });

                // Both role radios start unchecked and nothing is preselected, so hazine_role
                // stays null until the user taps one.
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_role_lin_saken.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                        // The label reads "<title> [<role> ]"; the space before the closing
                        // bracket is part of the string.
                        fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " " + "[" + getResources().getString(R.string.add_subject_role_saken) + " ]");

                        hazine_role = "1";
                        // Every tap, including a repeat tap on the role already chosen, sends
                        // another "getSuite" request.
                        sendOrGetDataFromServer("getSuite");
                    }
                });

                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_role_lin_malek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                        fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " " + "[" + getResources().getString(R.string.add_subject_role_malek) + " ]");

                        hazine_role = "2";
                        sendOrGetDataFromServer("getSuite");
                    }
                });
            }

            /**
             * Initial state: the share and suite panels are closed and use the collapsed colour.
             * The howto and role panels are not touched here, so they keep their layout state.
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
             * This only wires the header. The share field's text is read later by the "who" case.
             */
            private  void   sahm(){
                fragment_add_expense_rel_sabet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        utility("sahm");
                    }
                });
            }

            /**
             * Same precondition as role(): every howto view must be bound before this call.
             */
            private  void   howTo(){
                fragment_add_expense_rel_howto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        utility("howto");
                    }
                });

                // All four rows follow the same pattern. Each starts unchecked, and a tap stores
                // the code, updates the label, checks this radio and unchecks the other three.
                // Unlike role(), choosing a method sends no request.
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_equal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(1);
                        // The label reads "<title> : [<method>]", unlike the role label, which has
                        // no colon.
                        fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_equal) + "]" );
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    }
                });


                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_metraj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(4);
                        fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_metraj) + "]" );
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    }
                });

                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_persion.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(2);
                        fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_persion) + "]" );
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    }
                });

                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_lin_parking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        hazine_how_to = String.valueOf(3);
                        fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " :" + " [" + getResources().getString(R.string.add_subject_howto_parking) + "]" );
                        fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                        fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                        fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    }
                });

            }
        }
}
