package com.cyviza.apartment.fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.helper.EditText_DigitSeperator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Form for entering or editing a single expense. On insert it validates price, subject, role and
 * how-to in order, then sends either an edit or a new-record request.
 */
public class FragmentAddUpdateExpense extends Fragment {
    /**
     * These values are filled from the form on insert. price is kept as a plain digit string, and
     * for how-to "5" hazine_who holds the per-suite JSON.
     */
    public String comment, hazine_how_to, hazine_role, hazine_who, price;
    private Button dialog_insert_tower_btn_close;
    private RelativeLayout fragment_add_expense_rel_subject;

    private LinearLayout fragment_add_expense_lin_subject_line, fragment_add_expense_lin_howto, fragment_add_expense_lin_role;
    private View rootview;
    private ImageView fragment_add_expense_img_icon;
    private TextView fragment_add_expense_tv_subject, fragment_add_expense_tv_choose_suite_title, fragment_add_expense_tv_howto,
            fragment_add_expense_tv_role, fragment_add_expense_tv_image_title, fragment_add_expense_lin_tv_file, fragment_add_expense_tv_image_title_2;
    private Button fragment_add_expense_btn_add_image, fragmrnt_add_expense_btn_insert;
    private RecyclerView fragment_add_expense_recycler_who;
    private EditText fragment_add_expense_lin_sabet_edt_sahm, fragment_add_expense_edt_price, fragment_add_expense_edt_comment;
    private TextInputLayout fragment_add_expense_edt_price_text_input;
    private RelativeLayout fragment_add_expense_rel_sabet, fragment_add_expense_recycler_who_dialog_loading, fragment_add_expense_rel_choose_suite;
    private ImageView fragment_add_expense_lin_img_file, fragment_add_expense_lin_img_delete;
    private ImageView fragment_add_expense_lin_img_file2, fragment_add_expense_lin_img_delete2;
    private RelativeLayout fragment_add_expense_recycler_who_no_data, fragment_add_expense_lin_choose_suite, fragment_add_expense_rel_howto, fragment_add_expense_rel_role;
    private LinearLayout fragment_add_expense_lin_sabet, fragment_add_expense_lin_role_lin_saken, fragment_add_expense_lin_howto_lin_metraj, fragment_add_expense_lin_howto_lin_custom,
            fragment_add_expense_lin_file1, fragment_add_expense_lin_file2;
    private ImageView fragment_add_expense_lin_howto_img_equal, fragment_add_expense_lin_howto_img_metraj, fragment_add_expense_lin_howto_img_custom,
            fragment_add_expense_lin_howto_img_persion, fragment_add_expense_lin_howto_img_parking,
            fragment_add_expense_lin_role_img_saken, fragment_add_expense_lin_role_img_malek, fragment_add_expense_lin_suite_arrow,
            fragment_add_expense_lin_role_arrow, fragment_add_expense_lin_howto_arrow, fragment_add_expense_lin_subject_arrow,
            fragment_add_expense_rel_sabet_arrow;
    private LinearLayout fragment_add_expense_lin_howto_lin_equal, fragment_add_expense_lin_choose_suite_lin_empty,
            fragment_add_expense_lin_choose_suite_lin_all, fragment_add_expense_lin_choose_suite_lin_full, fragment_add_expense_lin_choose_suite_lin_particular,
            fragment_add_expense_lin_howto_lin_persion, fragment_add_expense_lin_howto_lin_parking;
    private LinearLayout fragment_add_expense_lin_role_lin_malek;
    private TextView fragment_add_expense_lin_choose_suite_tv_all, fragment_add_expense_lin_choose_suite_tv_empty, fragment_add_expense_lin_choose_suite_tv_full,
            fragment_add_expense_lin_choose_suite_tv_particular, fragment_add_expense_lin_tv_file2, fragment_add_expense_tv_sabet;
    private ScrollView fragment_expense_scroll;
    private ProgressBar pb, pb2, fragment_add_expense_lin_img_progressBar1, fragment_add_expense_lin_img_progressBar2;
    private TextView tProgress;
    private File file1, file2;
    private ImageView dialog_fragment_add_transfer_delete_image, dialog_fragment_add_transfer_delete_image_2,
            dialog_fragment_add_income_img_delete, dialog_fragment_add_income_img_delete2;
    private LinearLayout dialog_fragment_add_transfer_image_title_1, dialog_fragment_add_transfer_image_title_2;

    /**
     * This must run after rootview is inflated and while the fragment is attached, because every
     * lookup goes through rootview and getActivity().
     */
    public void init() {
        suit_list_tv_tower_name = rootview.findViewById(R.id.suit_list_tv_tower_name);

        fragment_add_expense_lin_subject_line = rootview.findViewById(R.id.fragment_add_expense_lin_subject_line);
        fragment_add_expense_lin_img_progressBar1 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
        fragment_add_expense_lin_img_progressBar2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);
        fragment_add_expense_lin_tv_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file2);
        fragment_add_expense_recycler_who = rootview.findViewById(R.id.fragment_add_expense_recycler_who);
        fragment_add_expense_tv_image_title = rootview.findViewById(R.id.fragment_add_expense_tv_image_title);
        fragment_add_expense_tv_image_title_2 = rootview.findViewById(R.id.fragment_add_expense_tv_image_title_2);
        fragment_add_expense_tv_choose_suite_title = rootview.findViewById(R.id.fragment_add_expense_tv_choose_suite_title);
        fragment_add_expense_tv_howto = rootview.findViewById(R.id.fragment_add_expense_tv_howto);
        fragment_add_expense_tv_subject = rootview.findViewById(R.id.fragment_add_expense_tv_subject);
        fragment_add_expense_tv_role = rootview.findViewById(R.id.fragment_add_expense_tv_role);
        fragment_add_expense_lin_tv_file = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file);
        fragment_add_expense_rel_sabet_arrow = rootview.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);

        fragment_add_expense_lin_img_file2=rootview.findViewById(R.id.fragment_add_expense_lin_img_file2);
        fragment_add_expense_lin_img_file = rootview.findViewById(R.id.fragment_add_expense_lin_img_file);
        fragment_add_expense_lin_img_delete = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete);
        fragment_add_expense_lin_howto_img_equal = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_equal);
        fragment_add_expense_lin_howto_img_metraj = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_metraj);
        fragment_add_expense_lin_howto_img_persion = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_persion);
        fragment_add_expense_lin_howto_img_parking = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_parking);
        fragment_add_expense_lin_howto_img_custom = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_custom);
        fragment_add_expense_img_icon = rootview.findViewById(R.id.fragment_add_expense_img_icon);
        fragment_add_expense_lin_img_delete2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete2);

        fragment_add_expense_lin_suite_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_suite_arrow);
        fragment_add_expense_lin_howto_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_howto_arrow);
        fragment_add_expense_lin_subject_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_subject_arrow);
        fragment_add_expense_lin_role_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_role_arrow);
        fragment_add_expense_lin_role_img_malek = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_malek);
        fragment_add_expense_lin_role_img_saken = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_saken);
        fragment_add_expense_btn_add_image = rootview.findViewById(R.id.fragment_add_expense_btn_add_image);
        fragmrnt_add_expense_btn_insert = rootview.findViewById(R.id.fragmrnt_add_expense_btn_insert);
        dialog_insert_tower_btn_close = rootview.findViewById(R.id.dialog_insert_tower_btn_close);
        fragment_add_expense_lin_sabet_edt_sahm = rootview.findViewById(R.id.fragment_add_expense_lin_sabet_edt_sahm);
        fragment_add_expense_edt_price = rootview.findViewById(R.id.fragment_add_expense_edt_price);
        fragment_add_expense_edt_comment = rootview.findViewById(R.id.fragment_add_expense_edt_comment);
        fragment_add_expense_rel_subject = rootview.findViewById(R.id.fragment_add_expense_rel_subject);
        fragment_add_expense_recycler_who_dialog_loading = rootview.findViewById(R.id.fragment_add_expense_recycler_who_dialog_loading);
        fragment_add_expense_rel_sabet = rootview.findViewById(R.id.fragment_add_expense_rel_sabet);
        fragment_add_expense_recycler_who_no_data = rootview.findViewById(R.id.fragment_add_expense_recycler_who_no_data);
        fragment_add_expense_lin_choose_suite = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite);
        fragment_add_expense_rel_role = rootview.findViewById(R.id.fragment_add_expense_rel_role);
        fragment_add_expense_rel_howto = rootview.findViewById(R.id.fragment_add_expense_rel_howto);
        fragment_add_expense_rel_choose_suite = rootview.findViewById(R.id.fragment_add_expense_rel_choose_suite);
        fragment_add_expense_lin_sabet = rootview.findViewById(R.id.fragment_add_expense_lin_sabet);
        fragment_add_expense_lin_role_lin_saken = rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_saken);
        fragment_add_expense_lin_howto_lin_metraj = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_metraj);
        fragment_add_expense_lin_howto_lin_custom = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_custom);
        fragment_add_expense_lin_role = rootview.findViewById(R.id.fragment_add_expense_lin_role);
        fragment_add_expense_lin_file1 = rootview.findViewById(R.id.fragment_add_expense_lin_file1);
        fragment_add_expense_lin_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_file2);
        fragment_add_expense_lin_howto_lin_equal = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_equal);
        fragment_add_expense_lin_howto_lin_custom = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_custom);
        fragment_add_expense_lin_choose_suite_lin_empty = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_empty);
        fragment_add_expense_lin_choose_suite_tv_all = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_all);
        fragment_add_expense_lin_choose_suite_tv_empty = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_empty);
        fragment_add_expense_lin_choose_suite_tv_full = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_full);
        fragment_add_expense_lin_choose_suite_tv_particular = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_particular);
        fragment_add_expense_lin_choose_suite_lin_all = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_all);
        fragment_add_expense_lin_choose_suite_lin_full = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_full);
        fragment_add_expense_lin_choose_suite_lin_particular = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_particular);
        fragment_add_expense_lin_howto_lin_persion = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_persion);
        fragment_add_expense_lin_howto_lin_parking = rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_parking);
        fragment_add_expense_lin_role_lin_malek = rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_malek);
        fragment_add_expense_lin_howto = rootview.findViewById(R.id.fragment_add_expense_lin_howto);
        fragment_expense_scroll = rootview.findViewById(R.id.fragment_expense_scroll);
        fragment_add_expense_edt_price_text_input = rootview.findViewById(R.id.fragment_add_expense_edt_price_text_input);
        fragment_add_expense_tv_sabet = rootview.findViewById(R.id.fragment_add_expense_tv_sabet);
        pb = rootview.findViewById(R.id.pb);
        pb2 = rootview.findViewById(R.id.pb2);
        tProgress = rootview.findViewById(R.id.tProgress);
        tProgress2 = rootview.findViewById(R.id.tProgress2);
        dialog_fragment_add_income_img_delete = rootview.findViewById(R.id.dialog_fragment_add_income_img_delete);
        dialog_fragment_add_income_img_delete2 = rootview.findViewById(R.id.dialog_fragment_add_income_img_delete2);
        dialog_fragment_add_transfer_image_title_1 = rootview.findViewById(R.id.dialog_fragment_add_transfer_image_title_1);
        dialog_fragment_add_transfer_delete_image = rootview.findViewById(R.id.dialog_fragment_add_transfer_delete_image);
        dialog_fragment_add_transfer_image_title_2 = rootview.findViewById(R.id.dialog_fragment_add_transfer_image_title_2);
        dialog_fragment_add_transfer_delete_image_2 = rootview.findViewById(R.id.dialog_fragment_add_transfer_delete_image_2);

        // The host must be an ActExpensesTab, otherwise this cast throws. towerId is read once
        // here, so a later change to TowerID in the activity is not seen by this fragment.
        towerId = ((ActExpensesTab) getActivity()).TowerID;
        // Starts with no upload in progress, whatever state a previous use of the fragment left
        // behind.
        isUploadingImage = false;

        fragment_add_expense_rel_subject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // utility("subject") runs before the subject dialog opens.
                utility("subject");
                showDialogSubject(towerId, getActivity(), FragmentAddUpdateExpense.this);
            }
        });

        // The visible delete icon only hides itself and delegates, so the reset of slot 1 state
        // lives in a single handler.
        dialog_fragment_add_transfer_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((View) v).setVisibility(View.GONE);

                // callOnClick runs whatever listener is attached at click time. It therefore
                // reaches the reset handler registered further down, even though that handler is
                // registered after this one.
                dialog_fragment_add_income_img_delete.callOnClick();
            }
        });

        // Slot 2 also hides its title row before delegating to the slot 2 reset handler.
        dialog_fragment_add_transfer_delete_image_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((View) v).setVisibility(View.GONE);
                dialog_fragment_add_transfer_image_title_2.setVisibility(View.GONE);
                dialog_fragment_add_income_img_delete2.callOnClick();
            }
        });

        // This resets image slot 1: imageId1 goes back to "0" and the file and flags are cleared.
        // The add button is shown again and the insert button is re-enabled at full opacity, so a
        // cleared slot never leaves submission blocked.
        dialog_fragment_add_income_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageId1 = "0";
                file1 = null;
                isfile1 = false;
                isCamera1 = false;
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);
                fragmrnt_add_expense_btn_insert.setEnabled(true);
                fragmrnt_add_expense_btn_insert.setAlpha(1.0f);
                fragment_add_expense_tv_image_title.setText(getString(R.string.transfer_tv_image_title));
            }
        });

        // Same reset for slot 2. Its file row and progress bar are hidden too, so no stale upload
        // state stays on screen.
        dialog_fragment_add_income_img_delete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment_add_expense_lin_file2.setVisibility(View.GONE);
                fragment_add_expense_lin_img_progressBar2.setVisibility(View.GONE);
                fragment_add_expense_btn_add_image.setVisibility(View.VISIBLE);

                fragmrnt_add_expense_btn_insert.setEnabled(true);
                fragmrnt_add_expense_btn_insert.setAlpha(1.0f);
                imageId2 = "0";
                isfile2 = false;
                file2 = null;
                isCamera2 = false;

            }
        });


        fragmrnt_add_expense_btn_insert.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Subjects 1 and 2 take their amount from prices rather than the price field, and
                // force hazine_how_to to "1". Because of this, the empty how-to check below can
                // never fire for them.
                if (subjectId == 1 || subjectId == 2) {
                    // For these subjects the amount comes from prices, which is computed elsewhere
                    // in the class.
                    price = String.valueOf(prices);
                    hazine_how_to = String.valueOf(1);
                } else
                    price = fragment_add_expense_edt_price.getText().toString().replace(",", "");
                // Only how-to "5" builds a per-suite split. Entries with an empty id or an empty
                // price are skipped. A repeated id overwrites the earlier one, so the last entry
                // wins. The resulting map is sent as hazine_who, and the price typed into the form
                // is replaced by calcPrice over that map.
                if (hazine_how_to.equals("5")) {
                    Map<String, Object> jsonp = new HashMap<>();
                    jsonp.clear();
                    for (int i = 0; i < suiteCustomExpense.size(); i++) {
                        // Both id and price must be non-empty for a suite to take part in the
                        // split.
                        if (!suiteCustomExpense.get(i).getId().equals("") && !suiteCustomExpense.get(i).getPrice().equals(""))
                            jsonp.put(suiteCustomExpense.get(i).getId(), Utiles.parseNumber(suiteCustomExpense.get(i).getPrice()));
                    }
                    // Values are the numbers returned by Utiles.parseNumber, so the JSON holds
                    // numbers rather than the typed text.
                    JSONObject objresp = new JSONObject(jsonp);
                    hazine_who = objresp.toString();
                    // prices is updated as well as price, so the field and the string sent agree.
                    prices = calcPrice(objresp);
                    price = String.valueOf(prices);
                }

                // The comment is taken as typed. An empty comment is not checked.
                comment = fragment_add_expense_edt_comment.getText().toString();
                // Both the ASCII comma and the Arabic thousands separator are stripped before
                // digit conversion and before the empty check. For example, "1,250,000" becomes
                // "1250000". If a separator were left in, Utiles.parseNumber would be handed a
                // grouped string.
                price = price.replace(",", "").replace("٬", "");
                price = EditText_DigitSeperator.ChangeArabicNumber(price);
                // Checks run in a fixed order and only the first failure is shown. A price that is
                // empty or below 100 is therefore reported even when no subject is chosen
                // (subjectId 0). The empty-price message points at the share field for subject 1
                // and at the price field otherwise.
                if (price.equals(""))
                    showSnackbar(getString(R.string.msg_price_not_valid), subjectId == 1 ? fragment_add_expense_lin_sabet_edt_sahm : fragment_add_expense_edt_price);
                else if (Utiles.parseNumber(price) < 100 && subjectId != 1 && subjectId != 2)
                    showSnackbar(getString(R.string.expense_insert_warning_price), fragment_add_expense_edt_price);
                else if (subjectId == 0)
                    showSnackbar(getString(R.string.expense_insert_warning_subject), null);
                else if (hazine_role.equals(""))
                    showSnackbar(getString(R.string.msg_hazine_role_not_valid), null);
                else if (hazine_how_to.equals("")) {
                    // This branch shows its message only for subjects other than 1 and 2. Nothing
                    // is sent when hazine_how_to is empty.
                    if (subjectId != 1 && subjectId != 2)
                        showSnackbar(getString(R.string.msg_how_to_not_valid), null);
                } else {
                    // The host activity's isUpdate flag alone decides between editing an existing
                    // record and creating a new one.
                    if (((ActExpensesTab) getActivity()).isUpdate)
                        sendOrGetDataFromServer("editExpenseIncome");
                    else
                        sendOrGetDataFromServer("setNewExpenseIncome");
                }
            }
        });

        // Form data and lists are cleared before leaving. A later open of this fragment would
        // otherwise see the previous entry.
        dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // clearData runs before clearArray, and both run before navigating back.
                clearData();
                clearArray();
                ((ActExpensesTab) getActivity()).onBackPressed();
            }
        });
    }
}
