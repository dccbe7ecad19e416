/*
 * Binds a list of suites into rows, each with a check image, a title, an optional amount and an
 * optional price field, and keeps the hosting FragmentAddUpdateExpense's selection lists in step
 * with those rows. The constructor empties modelSuiteExpensesSabet. Each bind then fills it with
 * suite id and price entries or, in mode 4, leaves the choice to the user, depending on the mode
 * in type and the fragment's subjectId. Subjects 1 and 2 record a selection as a ModelSuiteExpense
 * in modelSuiteExpensesSabet, and other subjects record a bare suite id in modelSuiteExpenses.
 * Typed prices are written back into suiteCustomExpense by row position, so that list is read as
 * parallel to suites.
 */
package com.cyviza.apartment.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;

import java.util.List;

public class AdapterSuiteExpense extends RecyclerView.Adapter<AdapterSuiteExpense.MainHolder> {

    private List<ModelSuite> suites;
    private FragmentAddUpdateExpense fragmentAddUpdateExpense;
    /**
     * Selection mode. 1 checks every suite, 2 checks those whose isEmpty is "1", 3 checks those
     * whose isEmpty is "0", and 4 lets the user toggle each row. Any other value matches no case
     * of the switch in onBindViewHolder.
     */
    private int type;
    /**
     * Only the value 5 is tested; it shows the custom price input and the amount row on every row.
     */
    private int devided;
    /**
     * Reassigned to the last entry built on each bind or click, so it holds no per-row state.
     */
    ModelSuiteExpense modelSuiteExpense = new ModelSuiteExpense();
    ModelSuiteExpense CustommodelSuiteExpense = new ModelSuiteExpense();

    public AdapterSuiteExpense(List<ModelSuite> suites, FragmentAddUpdateExpense fragmentAddUpdateExpense, int type, int devided) {
        this.suites = suites;
        this.fragmentAddUpdateExpense = fragmentAddUpdateExpense;
        this.type = type;
        this.devided = devided;
        // Emptied so the binds that follow rebuild the list from scratch for this adapter's mode
        // and subject, with no entries left over from earlier.
        fragmentAddUpdateExpense.modelSuiteExpensesSabet.clear();
    }

    @Override
    public int getItemCount() {
        return suites.size();
    }

    /**
     * Replaces the first entry with the same suite id, or appends one if none matches, so
     * rebinding a recycled row does not add a second entry for that suite. Example: [A:100] with
     * A:200 put gives [A:200], and then putting B:50 gives [A:200, B:50]. An entry blanked by the
     * click listener has id "" and no longer matches any suite.
     */
    private void putSabetEntry(ModelSuiteExpense expense) {
        List<ModelSuiteExpense> list = fragmentAddUpdateExpense.modelSuiteExpensesSabet;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(expense.getId())) {
                list.set(i, expense);
                return;
            }
        }
        list.add(expense);
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {
        final ModelSuite modelSuite = suites.get(position);
        int size = suites.size();
        // Holders are reused across positions, so the previous bind's watcher must come off before
        // the setText below, or it would write this row's text into another position's entry.
        if (mainHolder.priceWatcher != null) {
            mainHolder.view_suit_edt_price.removeTextChangedListener(mainHolder.priceWatcher);
        }

        // Reads suiteCustomExpense at the same index as suites, so a non-empty list must be at
        // least as long as suites or get throws IndexOutOfBoundsException.
        if (fragmentAddUpdateExpense.suiteCustomExpense.size() > 0) {
            mainHolder.view_suit_edt_price.setText(fragmentAddUpdateExpense.suiteCustomExpense.get(position).getPrice());
        }

        // In mode 4 the price field starts disabled and is enabled only when the user checks the
        // row.
        if (type == 4) {
            mainHolder.view_suit_edt_price.setEnabled(false);
        }

        // Attached after the setText above, so filling the field from suiteCustomExpense does not
        // trigger a write-back.
        mainHolder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Writes back only when the entry at this position carries this suite's id, and
                // strips commas first, so "1,250,000" is stored as "1250000".
                if (fragmentAddUpdateExpense.suiteCustomExpense.get(position).getId().equals(modelSuite.getSuiteID())) {
                    fragmentAddUpdateExpense.suiteCustomExpense.get(position).setPrice(s.toString().replace(",", ""));

                }

            }
        };
        mainHolder.view_suit_edt_price.addTextChangedListener(mainHolder.priceWatcher);

        // Must run before the switch, because the subject 1 branches read their price back from
        // this text view.
        if (fragmentAddUpdateExpense.subjectId == 1) {
            mainHolder.view_suit_expense_ll_amount.setVisibility(View.VISIBLE);
            // Subject 1 shows the same sumSahm on every row, formatted by GetMoneyFormat.
            mainHolder.view_suite_expense_tv_price.setText(EditText_DigitSeperator.GetMoneyFormat(fragmentAddUpdateExpense.sumSahm + ""));

        } else if (fragmentAddUpdateExpense.subjectId == 2) {
            mainHolder.view_suit_expense_ll_amount.setVisibility(View.VISIBLE);
            // A null hazine_role is parsed as empty text. A parsed value of 1 selects
            // getDefaultChargeSaken, and any other value selects getDefaultChargeMalek.
            int type_hazine = Utiles.parseNumber(fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role);
            mainHolder.view_suite_expense_tv_price.setText(type_hazine == 1 ? modelSuite.getDefaultChargeSaken() : modelSuite.getDefaultChargeMalek());


        } else {
            mainHolder.view_suit_expense_ll_amount.setVisibility(View.GONE);
        }
        // Modes 1 to 3 preselect and lock rows and record entries through putSabetEntry. Mode 4
        // keeps the image clickable.
        switch (type) {
            case 1: {
                if (fragmentAddUpdateExpense.subjectId == 1) {
                    // For subject 1 the stored price is the formatted text shown on the row, not
                    // the raw sumSahm.
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                    putSabetEntry(modelSuiteExpense);
                } else if (fragmentAddUpdateExpense.subjectId == 2) {
                    int type_hazine = Utiles.parseNumber(fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role);
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), type_hazine == 1 ? suites.get(position).getDefaultChargeSaken() : suites.get(position).getDefaultChargeMalek());
                    putSabetEntry(modelSuiteExpense);
                }
                // For subjects other than 1 and 2, modes 1 to 3 record nothing in either list;
                // only the checked flag and the image change.
                modelSuite.setChecked(true);
                // Disabled so the user cannot uncheck a suite that mode 1 forces in.
                mainHolder.view_suite_expense_img.setEnabled(false);


                if (modelSuite.isChecked()) {
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                break;
            }

            case 2: {

                // isEmpty is compared as the string "1". Only those suites get an entry and a
                // checked image; the rest are shown unchecked with no entry.
                if (modelSuite.getIsEmpty().equals("1") && fragmentAddUpdateExpense.subjectId == 1) {
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                    putSabetEntry(modelSuiteExpense);
                } else if (modelSuite.getIsEmpty().equals("1") && fragmentAddUpdateExpense.subjectId == 2) {
                    int type_hazine = Utiles.parseNumber(fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role);
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), type_hazine == 1 ? suites.get(position).getDefaultChargeSaken() : suites.get(position).getDefaultChargeMalek());
                    putSabetEntry(modelSuiteExpense);
                }

                if (modelSuite.getIsEmpty().equals("1")) {
                    modelSuite.setChecked(true);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    modelSuite.setChecked(false);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                mainHolder.view_suite_expense_img.setEnabled(false);


                break;
            }
            case 3: {
                // Same as mode 2, but for suites whose isEmpty is "0".
                if (modelSuite.getIsEmpty().equals("0") && fragmentAddUpdateExpense.subjectId == 1) {
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                    putSabetEntry(modelSuiteExpense);
                } else if (modelSuite.getIsEmpty().equals("0") && fragmentAddUpdateExpense.subjectId == 2) {
                    int type_hazine = Utiles.parseNumber(fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role);
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), type_hazine == 1 ? suites.get(position).getDefaultChargeSaken() : suites.get(position).getDefaultChargeMalek());
                    putSabetEntry(modelSuiteExpense);
                }
                if (modelSuite.getIsEmpty().equals("0")) {
                    modelSuite.setChecked(true);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    modelSuite.setChecked(false);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                mainHolder.view_suite_expense_img.setEnabled(false);


                break;
            }
            case 4: {


                // For subjects other than 1 and 2, type 4 shows a suite checked while its id is in
                // modelSuiteExpenses. Subjects 1 and 2 keep whatever checked state the model
                // already has.
                if (fragmentAddUpdateExpense.subjectId != 1 && fragmentAddUpdateExpense.subjectId != 2) {
                    modelSuite.setChecked(fragmentAddUpdateExpense.modelSuiteExpenses.contains(modelSuite.getSuiteID()));
                }

                // In update mode, suites listed in whoListUpdateKhas are re-checked and go into
                // the list that their subject sends and unchecking blanks: subjects 1 and 2 get
                // an entry with their shown price, the others their id in modelSuiteExpenses.
                if (fragmentAddUpdateExpense.isUpdate) {
                    if (fragmentAddUpdateExpense.whoListUpdateKhas != null && fragmentAddUpdateExpense.whoListUpdateKhas.size() > 0) {
                        for (int i = 0; i < fragmentAddUpdateExpense.whoListUpdateKhas.size(); i++) {
                            if (modelSuite.getSuiteID().equals(fragmentAddUpdateExpense.whoListUpdateKhas.get(i))) {
                                modelSuite.setChecked(true);
                                if (fragmentAddUpdateExpense.subjectId != 1 && fragmentAddUpdateExpense.subjectId != 2) {
                                    if (!fragmentAddUpdateExpense.modelSuiteExpenses.contains(modelSuite.getSuiteID())) {
                                        fragmentAddUpdateExpense.modelSuiteExpenses.add(modelSuite.getSuiteID());
                                    }
                                    continue;
                                }

                                modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                                putSabetEntry(modelSuiteExpense);

                            }
                        }
                    }
                } else {

                    // Outside update mode this drops only this suite's entries from the shared
                    // list, and only while the suite is unchecked.
                    if (!modelSuite.isChecked()) {
                        for (int i = fragmentAddUpdateExpense.modelSuiteExpensesSabet.size() - 1; i >= 0; i--) {
                            if (fragmentAddUpdateExpense.modelSuiteExpensesSabet.get(i).getId().equals(modelSuite.getSuiteID())) {
                                fragmentAddUpdateExpense.modelSuiteExpensesSabet.remove(i);
                            }
                        }
                    }
                }


                if (modelSuite.isChecked()) {

                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                // Mode 4 is the only mode in which the image stays clickable, so only here can the
                // listener below change a selection.
                mainHolder.view_suite_expense_img.setEnabled(true);


                break;
            }
        }

        // An empty title is shown as the noName string resource.
        if (modelSuite.getTitle().equals("")) {
            mainHolder.view_suite_expense_tv_title.setText(Global.appContext.getResources().getString(R.string.noName));
        } else {
            mainHolder.view_suite_expense_tv_title.setText(modelSuite.getTitle());
        }

        // The listener uses the position captured at bind time. It flips the model's checked flag
        // and the image, then updates the list that belongs to the current subject.
        mainHolder.view_suite_expense_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (suites.get(position).isChecked()) {
                    suites.get(position).setChecked(false);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                    if (type == 4) {
                        mainHolder.view_suit_edt_price.setEnabled(false);
                    }

                    // Unchecking blanks the matching entries' id and price instead of removing
                    // them, so the list keeps its size and order and the blanked entries stay in
                    // it with id "".
                    if (fragmentAddUpdateExpense.subjectId == 1 || fragmentAddUpdateExpense.subjectId == 2) {
                        for (int i = 0; i < fragmentAddUpdateExpense.modelSuiteExpensesSabet.size(); i++) {
                            if (fragmentAddUpdateExpense.modelSuiteExpensesSabet.get(i).getId().equals(modelSuite.getSuiteID())) {
                                fragmentAddUpdateExpense.modelSuiteExpensesSabet.get(i).setPrice("");
                                fragmentAddUpdateExpense.modelSuiteExpensesSabet.get(i).setId("");
                            }
                        }
                    } else {
                        // Here too the matching ids are replaced with "" rather than removed.
                        for (int i = 0; i < fragmentAddUpdateExpense.modelSuiteExpenses.size(); i++) {
                            if (fragmentAddUpdateExpense.modelSuiteExpenses.get(i).equals(modelSuite.getSuiteID())) {
                                fragmentAddUpdateExpense.modelSuiteExpenses.set(i, "");
                            }
                        }
                    }


                } else {

                    suites.get(position).setChecked(true);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    if (type == 4) {
                        mainHolder.view_suit_edt_price.setEnabled(true);
                        mainHolder.view_suit_edt_price.requestFocus();
                    }
                    if (fragmentAddUpdateExpense.subjectId == 1 || fragmentAddUpdateExpense.subjectId == 2) {

                        // Appends directly rather than through putSabetEntry, taking whatever the
                        // amount row shows at click time. A blanked entry from an earlier uncheck
                        // stays beside it, so checking, unchecking and checking A leaves ["":"",
                        // A:price].
                        modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                        fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                    } else {
                        // Together with the blanking above, checking, unchecking and checking A
                        // leaves ["", A] in modelSuiteExpenses.
                        fragmentAddUpdateExpense.modelSuiteExpenses.add(modelSuite.getSuiteID());
                    }


                }
            }
        });

        // Runs last, so for devided 5 it overrides the GONE set for subjects other than 1 and 2.
        if (devided == 5) {
            mainHolder.textInputLayout.setVisibility(View.VISIBLE);
            mainHolder.view_suit_expense_ll_amount.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row root gets its layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_suit_expense, viewGroup, false);
        return new MainHolder(view);
    }

    /**
     * Looks up the row's views once per holder. The price watcher is kept here so the next bind
     * can detach it.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        private TextView view_suite_expense_tv_title;
        private AppCompatEditText view_suit_edt_price;
        private TextView view_suite_expense_tv_price;
        private TextView view_suite_expense_tv_p;
        private RelativeLayout view_suite_expense_rel_main;
        private LinearLayout view_suit_expense_ll_amount;
        private ImageView view_suite_expense_img;
        private TextInputLayout textInputLayout;
        /**
         * The watcher currently attached to view_suit_edt_price; it is null until the first bind.
         */
        private TextWatcher priceWatcher;

        public MainHolder(View view) {
            super(view);
            view_suite_expense_tv_title = view.findViewById(R.id.view_suite_expense_tv_title);
            view_suite_expense_tv_price = view.findViewById(R.id.view_suite_expense_tv_price);
            view_suite_expense_tv_p = view.findViewById(R.id.view_suite_expense_tv_p);
            view_suite_expense_rel_main = view.findViewById(R.id.view_suite_expense_rel_main);
            view_suit_expense_ll_amount = view.findViewById(R.id.view_suit_expense_ll_amount);
            view_suite_expense_img = view.findViewById(R.id.view_suite_expense_img);
            textInputLayout = view.findViewById(R.id.input_layout_custom_price);
            view_suit_edt_price = view.findViewById(R.id.view_suit_edt_price);
        }
    }

}
