package com.cyviza.apartment.fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelSuite;
import java.util.ArrayList;

/**
 * Add/update form for an expense. who() handles the suite selector with four options (all, empty,
 * full, particular), and image() handles up to two attached files, each from camera or file.
 */
public class FragmentAddUpdateExpense extends Fragment {

    /**
     * Public so the caller can set it before who() runs. At 1 or 2 the first three options leave
     * hazine_who empty and keep the title unchanged. Any other value, including the default 0,
     * fills both.
     */
    public int subjectId = 0;
    /**
     * Selector option code: 1 all, 2 empty, 3 full, 4 particular. who() sets it to 1 straight
     * away, so the default 4 only lasts until then.
     */
    private int type = 4;
    /**
     * Server-side id of the first attached image. Only an empty string takes the local delete
     * path; the initial "0" goes to delExpInc.
     */
    private String imageId1 = "0";
    private String imageId2 = "0";
    /**
     * Either flag marks a slot as holding a camera or file image. The add and delete handlers read
     * them as a pair per slot.
     */
    private boolean isCamera1 = false;
    private boolean isCamera2 = false;
    private boolean isfile1 = false;
    private boolean isfile2 = false;

    private TextView fragment_add_expense_tv_choose_suite_title;
    private RelativeLayout fragment_add_expense_rel_choose_suite;
    private LinearLayout fragment_add_expense_lin_choose_suite_lin_all;
    private LinearLayout fragment_add_expense_lin_choose_suite_lin_empty;
    private LinearLayout fragment_add_expense_lin_choose_suite_lin_full;
    private LinearLayout fragment_add_expense_lin_choose_suite_lin_particular;
    private TextView fragment_add_expense_lin_choose_suite_tv_all;
    private TextView fragment_add_expense_lin_choose_suite_tv_empty;
    private TextView fragment_add_expense_lin_choose_suite_tv_full;
    private TextView fragment_add_expense_lin_choose_suite_tv_particular;
    private TextView fragment_add_expense_tv_image_title;
    private Button fragment_add_expense_btn_add_image;
    private LinearLayout fragment_add_expense_lin_file1;
    private LinearLayout fragment_add_expense_lin_file2;
    private ImageView fragment_add_expense_lin_img_delete;
    private ImageView fragment_add_expense_lin_img_delete2;
    /**
     * Bracketed value tied to the selected option: "[-1]" all, "[0]" empty, "[-2]" full. It is ""
     * for particular, and also "" for every option when subjectId is 1 or 2.
     */
    public String hazine_who;
    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    private View rootview;

    /**
     * Wires the selector and applies the "all" option as the starting state. The setup below
     * repeats the "all" click handler, so the two must be changed together.
     */
    private void who() {
        // Clicks on the selector row go to utility("who"). The four option rows below have their
        // own listeners.
        fragment_add_expense_rel_choose_suite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utility("who");
            }
        });

        // The chosen option gets frame_buttom and white text; every other option gets the gray
        // border and gray text.
        fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
        fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
        // setBackground takes the drawable's own padding, so padding is set again afterwards to
        // keep all four options the same size. The value is in pixels.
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

        type = 1;
        // Only outside subjects 1 and 2 does the option carry a hazine_who value and append its
        // label to the title.
        if (subjectId != 1 && subjectId != 2) {
            hazine_who = "[-1]";
            fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]");
        } else {
            hazine_who = "";
        }
        // type and hazine_who are assigned before the list is rebuilt.
        setRecyclerSuite(typeSuite(modelSuites));

        // "All" option: type 1 and "[-1]", matching the starting state set above.
        fragment_add_expense_lin_choose_suite_lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
                fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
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

                type = 1;
                if (subjectId != 1 && subjectId != 2) {
                    hazine_who = "[-1]";
                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]");
                } else {
                    hazine_who = "";
                }
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });


        // "Empty" option: type 2 and "[0]", with the empty-suite label in the title.
        fragment_add_expense_lin_choose_suite_lin_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

                type = 2;
                if (subjectId != 1 && subjectId != 2) {
                    hazine_who = "[0]";
                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]");
                } else {
                    hazine_who = "";
                }
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });


        // "Full" option: type 3 and "[-2]", with the full-suite label in the title.
        fragment_add_expense_lin_choose_suite_lin_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_choose_suite_tv_full.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
                fragment_add_expense_lin_choose_suite_tv_full.setTextColor(getActivity().getResources().getColor(R.color.white));
                fragment_add_expense_lin_choose_suite_tv_full.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_all.setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_all.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_empty.setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_empty.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_empty.setPadding(8, 8, 8, 8);


                fragment_add_expense_lin_choose_suite_tv_particular.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                fragment_add_expense_lin_choose_suite_tv_particular.setTextColor(getActivity().getResources().getColor(R.color.colorAddExpenseImageTitleGray));
                fragment_add_expense_lin_choose_suite_tv_particular.setPadding(8, 8, 8, 8);

                type = 3;
                if (subjectId != 1 && subjectId != 2) {
                    hazine_who = "[-2]";
                    fragment_add_expense_tv_choose_suite_title.setText(getResources().getString(R.string.expense_tv_choos_suite) + "[ " + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]");
                } else {
                    hazine_who = "";
                }
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });

        // Unlike the other three options, this one always sets the title and always clears
        // hazine_who, whatever subjectId is.
        fragment_add_expense_lin_choose_suite_lin_particular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                hazine_who = "";

                // The list is rebuilt even though hazine_who is empty, so the suite list still
                // reflects type 4.
                type = 4;
                setRecyclerSuite(typeSuite(modelSuites));
            }
        });


    }

    /**
     * Wires the add button and the two delete icons. The add button passes "one" or "two" to name
     * the slot the new image goes into.
     */
    private void image() {
        fragment_add_expense_btn_add_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // fill the first free image slot, or warn when both slots are taken
                if (!isfile1 && !isfile2 && !isCamera1 && !isCamera2) {
                    showDialogCameraGallery("one");
                } else if (((isfile1 == true || isCamera1 == true) && (isfile2 == false || isCamera2 == false))) {
                    showDialogCameraGallery("two");
                } else if (((isfile1 == false || isCamera1 == false) && (isfile2 == true || isCamera2 == true))) {
                    showDialogCameraGallery("one");
                } else if ((isCamera1 == true || isfile1 == true) && (isCamera2 == true || isfile2 == true)) {
                    Snackbar.make(rootview, getResources().getString(R.string.add_subject_just_select_two_file), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }

            }
        });

        // Deletes the second image. The true argument to delExpInc marks slot 2, and false marks
        // slot 1.
        fragment_add_expense_lin_img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no id there is nothing to delete remotely. The slot flags are cleared and
                // its row hidden here, and the title is shown again.
                if (imageId2.equals("")) {
                    Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    isfile2 = false;
                    isCamera2 = false;
                    fragment_add_expense_lin_file2.setVisibility(View.GONE);
                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                } else {
                    delExpInc(imageId2, true);
                }
            }
        });

        // Deletes the first image in the same way as the second, but for slot 1.
        fragment_add_expense_lin_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (imageId1.equals("")) {
                    Snackbar.make(rootview, getResources().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    isfile1 = false;
                    isCamera1 = false;
                    fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                    fragment_add_expense_lin_file1.setVisibility(View.GONE);

                } else {
                    // false selects slot 1. The flags and row are left as they are on this path
                    // and only change in the empty-id branch above.
                    delExpInc(imageId1, false);
                }
            }
        });
    }

}
