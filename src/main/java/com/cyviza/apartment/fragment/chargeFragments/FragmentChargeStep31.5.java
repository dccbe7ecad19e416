package com.cyviza.apartment.fragment.chargeFragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelSuite;
import java.util.ArrayList;

public class FragmentChargeStep31 extends Fragment implements View.OnClickListener {

    String towerId;
    View rootview;

    /**
     * Nested static fragment holding the add-expense form state. Callers can set its public fields
     * directly before it is shown.
     */
    public static class FragmentAddExpense extends Fragment {
        public String towerId;
        public int subjectId = 0;
        public String hazine_role;
        public String hazine_how_to;
        /**
         * Holds either an empty string or one bracketed code chosen in who().
         */
        public String hazine_who;
        public String price;
        public String comment;

        private View rootview;

        private RelativeLayout fragment_add_expense_rel_choose_suite;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_empty;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_full;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_particular;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_all;

        private TextView fragment_add_expense_lin_choose_suite_tv_empty;
        private TextView fragment_add_expense_lin_choose_suite_tv_full;
        private TextView fragment_add_expense_lin_choose_suite_tv_particular;
        private TextView fragment_add_expense_lin_choose_suite_tv_all;
        private TextView fragment_add_expense_tv_choose_suite_title;

        private Button fragment_add_expense_btn_add_image;
        private LinearLayout fragment_add_expense_lin_file1;
        private LinearLayout  fragment_add_expense_lin_file2;
        private ImageView fragment_add_expense_lin_img_delete;
        private ImageView fragment_add_expense_lin_img_delete2;
        private TextView fragment_add_expense_tv_image_title;

        // suite filter: 1 all, 2 empty, 3 full, 4 special
        private int type = 4;
        /**
         * Image ids start as "0". The delete handlers treat only an empty id as unusable.
         */
        private String imageId1 = "0";
        private String imageId2 = "0";
        /**
         * A slot counts as taken when either its camera flag or its file flag is set. Slot logic
         * in image() and the delete handlers keeps each pair in step.
         */
        private boolean isCamera1=false;
        private boolean isCamera2=false;
        private boolean isfile1=false;
        private boolean isfile2=false;


 /**
  * Source list that every filter tap passes through typeSuite before it is shown.
  */
 private ArrayList<ModelSuite> modelSuites = new ArrayList<>();

 /**
  * Wires the suite-filter controls and applies the "all" filter once up front. It uses
  * getActivity() for colours, so it must run while the fragment is attached.
  */
 private void who() {
     fragment_add_expense_rel_choose_suite.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             utility("who");
         }
     });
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

     // The initial state mirrors a tap on "all": type 1 and the highlighted "all" chip. This
     // overrides the field default of 4.
     type = 1;

     // For subjectId 1 or 2 every filter except "special" leaves hazine_who empty. Any other
     // subject stores a bracketed code instead: "[-1]" for all, "[0]" for empty, "[-2]" for full.
     // Both branches show the same title, so only hazine_who differs by subject.
     if (subjectId == 1 || subjectId == 2) {
         hazine_who = "";
         fragment_add_expense_tv_choose_suite_title.setText(
                 getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                         + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
         );
     } else {
         hazine_who = "[-1]";
         fragment_add_expense_tv_choose_suite_title.setText(
                 getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                         + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
         );
     }

     // Rebuilt after type and hazine_who change, so the list matches the filter just chosen.
     setRecyclerSuite(typeSuite(modelSuites));

     // Each handler restyles all four chips: the chosen one with the filled frame and white text,
     // the others gray. Adding a fifth option means updating every handler.
     fragment_add_expense_lin_choose_suite_lin_all.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //همه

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

             if (subjectId == 1 || subjectId == 2) {
                 hazine_who = "";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
                 );
             } else {
                 hazine_who = "[-1]";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol) + " ]"
                 );
             }

             // The list is rebuilt on each tap, even when the same filter is tapped again.
             setRecyclerSuite(typeSuite(modelSuites));

         }
     });
     fragment_add_expense_lin_choose_suite_lin_empty.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //خالی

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

             // The empty filter uses code "[0]" when the subject is not 1 or 2.
             type = 2;
             if (subjectId == 1 || subjectId == 2) {
                 hazine_who = "";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]"
                 );
             } else {
                 hazine_who = "[0]";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_khali) + " ]"
                 );
             }
             setRecyclerSuite(typeSuite(modelSuites));

         }
     });

     fragment_add_expense_lin_choose_suite_lin_full.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //پُر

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

             // The full filter uses code "[-2]" when the subject is not 1 or 2.
             type = 3;
             if (subjectId == 1 || subjectId == 2) {
                 hazine_who = "";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]"
                 );
             } else {
                 hazine_who = "[-2]";
                 fragment_add_expense_tv_choose_suite_title.setText(
                         getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                                 + getResources().getString(R.string.expense_array_list_who_mashmol_por) + " ]"
                 );
             }
             setRecyclerSuite(typeSuite(modelSuites));
         }
     });


     fragment_add_expense_lin_choose_suite_lin_particular.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             //ویژه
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

             fragment_add_expense_tv_choose_suite_title.setText(
                     getResources().getString(R.string.expense_tv_choos_suite) + "[ "
                             + getResources().getString(R.string.expense_array_list_who_special) + " ]"
             );

             // "Special" clears hazine_who for every subjectId, unlike the other three filters,
             // which store a code outside subjects 1 and 2.
             hazine_who = "";
             type = 4;


             setRecyclerSuite(typeSuite(modelSuites));
         }
     });
 }

 /**
  * Two image slots at most. Adding fills the first free slot, and each delete button clears only
  * its own slot.
  */
 private void image() {
     fragment_add_expense_btn_add_image.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // first free slot gets the new image; both taken shows a warning

             if(!isfile1&&!isfile2&&!isCamera1&&!isCamera2){
                 showDialogCameraGallery("one");
             }else if((!isfile1&&!isCamera1)||(isfile2||isCamera2)){
                 if((isfile1||isCamera1)||(!isfile2&&!isCamera2)){
                     // Reached only when both slots hold an image. The outer checks already send
                     // "both free" to slot one, "one taken, two free" to slot two, and "one free,
                     // two taken" to slot one.
                     if((isCamera1||isfile1)&&(isCamera2||isfile2)){
                         Snackbar.make(rootview,
                                 getResources().getString(R.string.add_subject_just_select_two_file),
                                 Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                     }
                 }else{
                     showDialogCameraGallery("one");
                 }
             }else{
                 showDialogCameraGallery("two");
             }

         }
     });
     fragment_add_expense_lin_img_delete2.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             // Only an empty id takes this branch; the default "0" goes to the server delete. The
             // slot is freed locally without a server call, and the shared title reappears once
             // the row is hidden.
             if (imageId2.equals("")){
                 Snackbar.make(rootview,
                         getResources().getString(R.string.add_subject_error_in_pic_code),
                         Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                 isfile2=false;
                 isCamera2=false;
                 fragment_add_expense_lin_file2.setVisibility(View.GONE);
                 fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
             }else{
                 // The boolean tells delExpInc which slot is being removed: true for slot two,
                 // false for slot one.
                 delExpInc(imageId2,true);
             }

         }
     });
     fragment_add_expense_lin_img_delete.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {

             // Same rule as slot two: an empty id clears slot one locally, and any other value,
             // including the default "0", goes through delExpInc.
             if (imageId1.equals("")){
                 Snackbar.make(rootview,
                         getResources().getString(R.string.add_subject_error_in_pic_code),
                         Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                 isfile1=false;
                 isCamera1=false;
                 fragment_add_expense_tv_image_title.setVisibility(View.VISIBLE);
                 fragment_add_expense_lin_file1.setVisibility(View.GONE);
             }else{
                 delExpInc(imageId1,false);
             }

         }
     });
 }

        /**
         * Single dispatch point for network calls, keyed by status string.
         */
        private void sendOrGetDataFromServer(String status) {
            // Connectivity is checked before the status, so with no network nothing is sent for
            // any status. An unrecognised status does nothing either.
            if (!Utiles.isNetworkConnected()) {
                showNoNet();
            } else if (status.equals("getSuite")) {
                getSuite();
            } else if (status.equals("editExpenseIncome")) {
                // The expense is sent with the current field values, so hazine_who must already
                // hold the code set by the last filter tap.
                editExpenseIncome(towerId, String.valueOf(subjectId), price,
                        hazine_role, hazine_how_to, hazine_who, String.valueOf(1), comment);
            } else if (status.equals("setNewExpenseIncome")) {
                setNewExpenseIncome();
            }
        }




    }

}
