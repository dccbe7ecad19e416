package com.cyviza.apartment.fragment.chargeFragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import java.util.ArrayList;

public class FragmentChargeStep31 extends Fragment implements View.OnClickListener {

    View rootview;

    /**
     * Form for adding an expense, or, through updateExpese, for refilling it from an existing one.
     * Its selection state is held in subjectId and the public hazine_* fields as well as in the
     * views.
     */
    public static class FragmentAddExpense extends Fragment {

        private ImageView fragment_add_expense_lin_role_img_saken,
                fragment_add_expense_lin_role_img_malek,
                fragment_add_expense_lin_howto_img_metraj,
                fragment_add_expense_lin_howto_img_persion,
                fragment_add_expense_lin_howto_img_parking,
                fragment_add_expense_lin_howto_img_equal;

        private TextView fragment_add_expense_lin_choose_suite_tv_all,
                fragment_add_expense_lin_choose_suite_tv_empty,
                fragment_add_expense_lin_choose_suite_tv_full,
                fragment_add_expense_lin_choose_suite_tv_particular,
                fragment_add_expense_tv_role,
                fragment_add_expense_tv_choose_suite_title,
                fragment_add_expense_tv_howto;
        private EditText fragment_add_expense_edt_price,
                fragment_add_expense_edt_comment;

        private AppCompatEditText fragment_add_expense_lin_sabet_edt_sahm;

        private View rootview;

        private Button fragmrnt_add_expense_btn_insert;

        /**
         * subjectId holds the id parsed with Integer.valueOf, and subjectType gets
         * Utiles.parseNumber of the same string.
         */
        public int subjectId = 0;
        public int subjectType = 0;

        public String hazine_how_to;
        public String hazine_role;
        public String hazine_who;

        public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();


        /**
         * Selection mode for the suite list: 1 all, 2 empty, 3 full, 4 particular, as assigned in
         * updateExpese. It starts at 4, the same value as the default branch there.
         */
        private int type = 4;

        private ArrayList<ModelSuite> modelSuites = new ArrayList<>();


        /**
         * Id of the expense loaded by updateExpese.
         */
        private String ExpIncID;

        /**
         * The long snackbar is attached to rootview, so rootview must be set before this is
         * called.
         */
        private void showSnackbar(String showText, EditText edt_highlight) {

            Snackbar snackbar = Snackbar.make(rootview, showText, Snackbar.LENGTH_LONG)
                    .setAction("\u0647\u0634\u062f\u0627\u0631", null);

            snackbar.show();

            // With a null field the message still shows, but focus does not move.
            if (edt_highlight != null) {
                edt_highlight.requestFocus();
            }
        }


        // Fills the form with an existing expense so it can be edited.
        private void updateExpese(String expensId,
                                  String subjectId,
                                  String expense_color,
                                  String expense_title,
                                  String expensePrice,
                                  String hazine_role,
                                  int hazine_howto,
                                  String hazine_who,
                                  String comment) {

            ExpIncID = expensId;
            // Integer.valueOf throws NumberFormatException on a non-numeric id. That happens
            // before any view changes but after ExpIncID has been overwritten.
            this.subjectId = Integer.valueOf(subjectId);
            subjectType = Utiles.parseNumber(subjectId);
            fragment_add_expense_edt_comment.setText(comment);

            // Subject 1 takes its amount in the sahm field instead of the price field. The field
            // not chosen keeps whatever it already held.
            if (this.subjectId == 1) {
                fragment_add_expense_lin_sabet_edt_sahm.setText(expensePrice);
                utility("sahm");

            } else {
                fragment_add_expense_edt_price.setText(expensePrice);
            }

            setVisibilityMainType();
            utility("who");
            changeTextTitleCard(expense_title);


            this.hazine_role = hazine_role;
            // Integer.valueOf throws NumberFormatException for a non-numeric role, after the
            // comment, price and title have already been filled. Only 1 and 2 update the radios
            // and label. Any other number is stored but leaves them as they were.
            switch (Integer.valueOf(hazine_role)) {
                case 1:
                    fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    // Fragment.getResources(), and getActivity() further down, need the fragment
                    // attached to an activity. Calling this method on a detached fragment throws.
                    fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " [" + getResources().getString(R.string.add_subject_role_saken) + " ]");
                    break;
                case 2:
                    fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " [" + getResources().getString(R.string.add_subject_role_malek) + " ]");
                    break;
            }


            // Kept as text, e.g. 3 becomes "3".
            this.hazine_how_to = String.valueOf(hazine_howto);
            // Codes 1 to 4 select equal, persion, parking and metraj. Each case checks one radio
            // and unchecks the other three, so exactly one shows as selected. Other codes are
            // still kept in hazine_how_to but leave the radios and label unchanged.
            switch (hazine_howto) {
                case 1:
                    fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_equal) + "]");
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    break;
                case 2:
                    fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_persion) + "]");
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    break;
                case 3:
                    fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_parking) + "]");
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    break;
                case 4:
                    fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : [" + getResources().getString(R.string.add_subject_howto_metraj) + "]");
                    fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    break;
            }


            this.hazine_who = hazine_who;
            // A null hazine_who throws NullPointerException here, after it has already been
            // stored. "[-1]", "[0]" and "[-2]" map to type 1, 2 and 3, and every other string
            // falls to the default branch with type 4.
            switch (hazine_who) {
                case "[-1]":
                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
                    // setBackground replaces a view's padding with the drawable's own padding, so
                    // the 8-pixel padding is set again after every background change in this
                    // switch. Moving it above setBackground would lose it. The values are pixels,
                    // not dp.
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]");
                    type = 1;
                    // Clearing modelSuiteExpensesSabet drops the per-suite entries before the
                    // suite list is rebuilt for the new type. The same reset runs in every branch.
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));
                    break;
                case "[0]":
                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.white));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]");
                    type = 2;
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));
                    break;
                case "[-2]":
                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.white));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]");
                    type = 3;
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));
                    break;
                default:
                    fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
                    fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.white));
                    fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);

                    fragment_add_expense_lin_choose_suite_tv_empty.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                    fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);

                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_special) + " ]");
                    type = 4;
                    modelSuiteExpensesSabet.clear();
                    setRecyclerSuite(typeSuite(modelSuites));

                    break;
            }

            // The insert button is relabelled with the update text as the last step, after all
            // selections have been restored.
            fragmrnt_add_expense_btn_insert.setText(Global.context.getResources().getString(R.string.dialog_fragment_update_expense_btn));

        }

    }

}
