package com.cyviza.apartment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for adding or updating an expense: amount or share, role, split method and which suites
 * pay. updateExpese fills the form from an existing record and turns it into update mode.
 */
public class FragmentAddUpdateExpense extends Fragment {

    private Button fragmrnt_add_expense_btn_insert;
    private View rootview;
    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    private TextView fragment_add_expense_lin_choose_suite_tv_empty, fragment_add_expense_lin_choose_suite_tv_full,
            fragment_add_expense_lin_choose_suite_tv_particular, fragment_add_expense_lin_choose_suite_tv_all;
    private EditText fragment_add_expense_edt_comment, fragment_add_expense_edt_price, fragment_add_expense_lin_sabet_edt_sahm;
    private TextInputLayout fragment_add_expense_edt_price_text_input;
    private TextView fragment_add_expense_tv_choose_suite_title, fragment_add_expense_tv_role, fragment_add_expense_tv_howto;
    private ImageView fragment_add_expense_lin_howto_img_metraj, fragment_add_expense_lin_howto_img_persion,
            fragment_add_expense_lin_howto_img_parking, fragment_add_expense_lin_howto_img_equal, fragment_add_expense_lin_howto_img_custom;
    private ImageView fragment_add_expense_lin_role_img_malek, fragment_add_expense_lin_role_img_saken;
    /**
     * Selected suite group: 1 all, 2 empty, 3 full, 4 particular. It starts at 4, the same as the
     * fallback branch in updateExpese.
     */
    private int type = 4;
    public int subjectId = 0;
    public int subjectType = 0;
    /**
     * Cleared every time updateExpese picks a suite group, so earlier selections never carry over.
     */
    public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
    /**
     * Prices in this list are overwritten from the JSON in hazine_who when that string is a JSON
     * object.
     */
    public ArrayList<ModelSuiteExpense> suiteCustomExpense = new ArrayList<>();

    public String hazine_how_to;
    public String hazine_role;
    public String hazine_who;
    /**
     * Null until updateExpese stores the id of the record being edited.
     */
    private String ExpIncID;

    /**
     * A null editText only shows the message. Otherwise focus also moves to that field.
     */
    private void showSnackbar(String string, EditText editText) {
        Snackbar.make(rootview, string, Snackbar.LENGTH_LONG)
                .setAction("\u0647\u0634\u062f\u0627\u0631", null).show();
        if (editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * Must run while the fragment is attached, because getResources() and getActivity() are used
     * throughout. Integer.valueOf throws NumberFormatException on a non-numeric subjectID or role,
     * and a null who throws NullPointerException, before the form is fully filled.
     */
    private void updateExpese(String ExpIncID, String subjectID, String color, String title, String expensePrice, String role, int howTo, String who, String comment) {
        this.ExpIncID = ExpIncID;
        this.subjectId = Integer.valueOf(subjectID);
        this.subjectType = Utiles.parseNumber(subjectID);
        fragment_add_expense_edt_comment.setText(comment);
        // Only subject id 1 puts the amount into the share field and calls utility("sahm"). Every
        // other id fills the plain price field.
        if (subjectId == 1 && subjectId != 2) {
            fragment_add_expense_lin_sabet_edt_sahm.setText(expensePrice);
            utility("sahm");
        } else
            fragment_add_expense_edt_price.setText(expensePrice);
        setVisibilityMainType();
        utility("who");
        changeTextTitleCard(title);

        // Stored before parsing, so the field is already updated if Integer.valueOf throws below.
        hazine_role = role;
        // Only 1 and 2 are handled. Any other value leaves the role radios and label as they were.
        switch (Integer.valueOf(role)) {
            case 1: //saken
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek)
                        + " [" + getResources().getString(R.string.add_subject_role_saken) + " ]");
                break;

            case 2://malek
                fragment_add_expense_lin_role_img_malek.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_role_img_saken.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek)
                        + " [" + getResources().getString(R.string.add_subject_role_malek) + " ]");
                break;
        }

        // Kept as a string because the visibility check after the suite branch compares it with
        // "5".
        hazine_how_to = String.valueOf(howTo);
        // Each case checks one radio and unchecks the others. A howTo outside 1 to 5 changes
        // nothing here, but the check after the suite branch still sets the price field's
        // visibility.
        switch (howTo) {
            case 1: //equal
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_equal) + "]");
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            case 2: // by person
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_persion) + "]");
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            case 3: // by parking
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_parking) + "]");
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            case 4: // by metraj
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_metraj) + "]");
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);
                break;
            // With custom split the amounts come per suite, so the single price field is hidden.
            case 5: // by custom
                fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto)
                        + " : [" + getResources().getString(R.string.add_subject_howto_custom) + "]");
                fragment_add_expense_lin_howto_img_metraj.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_persion.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_parking.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_equal.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                fragment_add_expense_lin_howto_img_custom.setImageDrawable(Global.context.getResources().getDrawable(R.mipmap.ic_radio_checked));
                fragment_add_expense_edt_price_text_input.setVisibility(View.GONE);
                break;
        }

        hazine_who = who;
        // who codes: "[-1]" all suites, "[0]" empty, "[-2]" full. Any other string, including a
        // JSON object of custom prices, falls to the particular branch.
        if (hazine_who.equals("[-1]")) { //mashmol
            fragment_add_expense_lin_choose_suite_tv_all.setBackground(Global.context.getResources().getDrawable(R.drawable.frame_buttom));
            fragment_add_expense_lin_choose_suite_tv_all.setTextColor(getActivity().getResources().getColor(R.color.white));
            // setBackground replaces the padding with the drawable's own, so padding is set again
            // after every background change. The value 8 is in pixels, not dp.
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
            // Assigned before the suite list is rebuilt from modelSuites.
            type = 1;
            // Drops the previous selection before the new list is built.
            modelSuiteExpensesSabet.clear();
            setRecyclerSuite(typeSuite(modelSuites));

        } else if (hazine_who.equals("[0]")) { //khali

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

        } else if (hazine_who.equals("[-2]")) { //por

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
        } else { // particular suites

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
        }

        // Runs whichever case matched above, so the price field always ends hidden for "5" and
        // visible otherwise.
        if (hazine_how_to.equals("5"))
            fragment_add_expense_edt_price_text_input.setVisibility(View.GONE);
        else
            fragment_add_expense_edt_price_text_input.setVisibility(View.VISIBLE);

        // The same fragment serves both adding and updating. Only this call switches the button to
        // the update label.
        fragmrnt_add_expense_btn_insert.setText(Global.context.getResources().getString(R.string.dialog_fragment_update_expense_btn));

        // "who" may hold per-suite custom prices keyed by suite id
        int i = 0;
        // The bracketed codes are JSON arrays, not objects, so the constructor throws for them.
        // Control then goes to the catch, custom prices stay unchanged and the recycler is not
        // refreshed here.
        try {
            JSONObject jsonCustomObject = new JSONObject(hazine_who);
            for (ModelSuiteExpense modelSuiteExpense : suiteCustomExpense) {
                // A new key iterator is created for each suite, so every key is compared against
                // every suite.
                for (Iterator<String> it = jsonCustomObject.keys(); it.hasNext(); ) {
                    String key = it.next(); //id
                    // getInt throws on a non-numeric value. That ends the whole loop, and any
                    // prices already set stay set.
                    int value = jsonCustomObject.getInt(key); //value

                    // Suite ids are compared as strings against the JSON keys.
                    if (modelSuiteExpense.getId().equals(key)) {
                        // i tracks the position of modelSuiteExpense in the list, so get(i) is
                        // that same element. For example, {"12":5000} sets price "5000" on the
                        // suite whose id is "12".
                        suiteCustomExpense.get(i).setPrice("" + value);
                    }
                }
                // Must advance once per outer iteration to stay paired with the for-each position.
                i++;
            }
            // Reached only when who parsed as an object and every value was an int. It shows the
            // list again after the prices have been applied.
            setRecyclerSuite(modelSuites);
        } catch (JSONException err) {
            // The failure is only logged. The form keeps everything set earlier in this method.
            err.printStackTrace();
        }
    }


}
