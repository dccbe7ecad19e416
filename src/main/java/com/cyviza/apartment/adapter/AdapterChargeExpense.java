/*
 * Shows the building's suites as rows with a check image, an optional price and a title, and
 * records which suites an expense applies to in lists owned by the FragmentAddExpense passed in.
 * The constructor's type picks the mode: 1 checks every suite, 2 only suites whose isEmpty is "1"
 * and 3 only those with "0", all three with the image disabled, while 4 lets the user toggle each
 * row. The fragment's subjectId picks both the price shown and the list that is written: for 1 and
 * 2, entries of suite id and price go to modelSuiteExpensesSabet; for other subjects, bare suite
 * ids go to modelSuiteExpenses. The constructor empties modelSuiteExpensesSabet, and entries are
 * added as rows are bound, so a suite whose row has not been bound yet is not in the list.
 */
package com.cyviza.apartment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.chargeFragments.FragmentChargeStep31;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;

import java.util.List;

public class AdapterChargeExpense extends RecyclerView.Adapter<AdapterChargeExpense.MainHolder> {

    private List<ModelSuite> suites;
    private FragmentChargeStep31.FragmentAddExpense fragmentAddUpdateExpense;
    /**
     * Holds the entry created most recently; a new object is built before each add, so the list
     * never holds the same object twice.
     */
    ModelSuiteExpense modelSuiteExpense = new ModelSuiteExpense();
    /**
     * Mode 1 to 4 as used by the switch in onBindViewHolder; any other value matches no case and
     * leaves the check image as the recycled row had it.
     */
    private int type;

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_suit_expense, viewGroup, false);

        return new MainHolder(itemView);
    }

    public AdapterChargeExpense(List<ModelSuite> suites, FragmentChargeStep31.FragmentAddExpense fragmentAddUpdateExpense, int type) {
        this.suites = suites;
        this.fragmentAddUpdateExpense = fragmentAddUpdateExpense;
        this.type = type;
        // Emptying the list here means every entry in it comes from binds of this adapter.
        fragmentAddUpdateExpense.modelSuiteExpensesSabet.clear();
    }

    @Override
    public int getItemCount() {
        return suites.size();
    }

    /**
     * Linear scan by id; entries that unchecking blanked to "" no longer match, so an unchecked
     * suite counts as absent.
     */
    private boolean isInSabet(String suiteId) {
        for (ModelSuiteExpense expense : fragmentAddUpdateExpense.modelSuiteExpensesSabet) {
            if (expense.getId().equals(suiteId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {
        ModelSuite model = suites.get(position);
        suites.size();
        // subjectId picks the price text, which is set before the switch because modes 1 and 4
        // copy it from the TextView into new entries.
        if (fragmentAddUpdateExpense.subjectId == 1) {
            mainHolder.view_suite_expense_tv_price.setVisibility(View.VISIBLE);
            // The same sumSahm value is shown on every row.
            mainHolder.view_suite_expense_tv_price.setText("" + fragmentAddUpdateExpense.sumSahm);
        } else if (fragmentAddUpdateExpense.subjectId == 2) {
            // A null hazine_role is passed as an empty string; only a parsed 1 picks the Saken
            // default, so "1" shows getDefaultChargeSaken and "2" shows getDefaultChargeMalek.
            int isRole = Utiles.parseNumber((fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role));
            mainHolder.view_suite_expense_tv_price.setVisibility(View.VISIBLE);
            mainHolder.view_suite_expense_tv_price.setText(isRole == 1 ? model.getDefaultChargeSaken() : model.getDefaultChargeMalek());
        } else {
            // For other subjects the price is hidden, and its text is not reset.
            mainHolder.view_suite_expense_tv_price.setVisibility(View.GONE);
        }

        switch (type) {
            case 1:
                // An entry is appended only when the suite is not already in the list, so a row
                // that is bound again, for example after scrolling, adds nothing.
                if (fragmentAddUpdateExpense.subjectId == 1 && !isInSabet(model.getSuiteID())) {
                    // For subject 1 the stored price is the sumSahm text just shown on this row.
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                    fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                } else if (fragmentAddUpdateExpense.subjectId == 2 && !isInSabet(model.getSuiteID())) {
                    int isRole = Utiles.parseNumber((fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role));
                    // For subject 2 the price is read from the model with the same role rule as
                    // the displayed text.
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), isRole == 1 ? suites.get(position).getDefaultChargeSaken() : suites.get(position).getDefaultChargeMalek());
                    fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                }
                // In mode 1 every suite ends up checked, and the disabled image keeps the user
                // from changing it.
                model.setChecked(true);
                mainHolder.view_suite_expense_img.setEnabled(false);
                if (model.isChecked()) {
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                break;
            case 2:
                // Example: with suite A at isEmpty "1" and suite B at "0", mode 2 adds and checks
                // only A, and B is shown unchecked.
                if (fragmentAddUpdateExpense.subjectId == 1 && model.getIsEmpty().equals("1") && !isInSabet(model.getSuiteID())) {
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                    fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                } else if (fragmentAddUpdateExpense.subjectId == 2 && model.getIsEmpty().equals("1") && !isInSabet(model.getSuiteID())) {
                    int isRole = Utiles.parseNumber((fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role));
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), isRole == 1 ? suites.get(position).getDefaultChargeSaken() : suites.get(position).getDefaultChargeMalek());
                    fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                }
                if (model.getIsEmpty().equals("1")) {
                    model.setChecked(true);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    model.setChecked(false);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                mainHolder.view_suite_expense_img.setEnabled(false);
                break;
            case 3:
                // Mirror of mode 2 for suites whose isEmpty is "0".
                if (fragmentAddUpdateExpense.subjectId == 1 && model.getIsEmpty().equals("0") && !isInSabet(model.getSuiteID())) {
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                    fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                } else if (fragmentAddUpdateExpense.subjectId == 2 && model.getIsEmpty().equals("0") && !isInSabet(model.getSuiteID())) {
                    int isRole = Utiles.parseNumber((fragmentAddUpdateExpense.hazine_role == null ? "" : fragmentAddUpdateExpense.hazine_role));
                    modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), isRole == 1 ? suites.get(position).getDefaultChargeSaken() : suites.get(position).getDefaultChargeMalek());
                    fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                }
                if (model.getIsEmpty().equals("0")) {
                    model.setChecked(true);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    model.setChecked(false);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                mainHolder.view_suite_expense_img.setEnabled(false);
                break;
            case 4:
                // For subjects other than 1 and 2, the check state is set on each bind from
                // modelSuiteExpenses and then from whoListUpdateKhas. For subjects 1 and 2 the suite
                // keeps its earlier checked state.
                if (fragmentAddUpdateExpense.subjectId != 1 && fragmentAddUpdateExpense.subjectId != 2) {
                    // contains compares suite id strings; ids that unchecking blanked to "" make
                    // the suite show as unchecked.
                    model.setChecked(fragmentAddUpdateExpense.modelSuiteExpenses.contains(model.getSuiteID()));
                }
                // In update mode, suites listed in whoListUpdateKhas start checked and are added
                // to the list that their subject sends and unchecking blanks: for subjects 1 and 2
                // to modelSuiteExpensesSabet, with the price text currently shown, and for the
                // others to modelSuiteExpenses.
                if (fragmentAddUpdateExpense.isUpdate && fragmentAddUpdateExpense.whoListUpdateKhas != null && fragmentAddUpdateExpense.whoListUpdateKhas.size() > 0) {
                    for (int i = 0; i < fragmentAddUpdateExpense.whoListUpdateKhas.size(); i++) {
                        if (model.getSuiteID().equals(fragmentAddUpdateExpense.whoListUpdateKhas.get(i))) {
                            model.setChecked(true);
                            if (fragmentAddUpdateExpense.subjectId != 1 && fragmentAddUpdateExpense.subjectId != 2) {
                                if (!fragmentAddUpdateExpense.modelSuiteExpenses.contains(model.getSuiteID())) {
                                    fragmentAddUpdateExpense.modelSuiteExpenses.add(model.getSuiteID());
                                }
                                continue;
                            }
                            if (isInSabet(model.getSuiteID())) continue;
                            modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                            fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                        }
                    }
                }
                if (model.isChecked()) {
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                } else {
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                }
                // Only mode 4 enables the image; modes 1 to 3 leave it disabled, so the toggle
                // listener below acts only here.
                mainHolder.view_suite_expense_img.setEnabled(true);
                break;
        }
        // An empty title is shown as the noName string.
        if (model.getTitle().equals("")) {
            mainHolder.view_suite_expense_tv_title.setText(Global.appContext.getResources().getString(R.string.noName));
        } else {
            mainHolder.view_suite_expense_tv_title.setText(model.getTitle());
        }

        // Toggles the suite at the position captured at bind time and updates the list that its
        // subject uses.
        mainHolder.view_suite_expense_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (suites.get(position).isChecked()) {
                    suites.get(position).setChecked(false);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
                    if (fragmentAddUpdateExpense.subjectId == 1 || fragmentAddUpdateExpense.subjectId == 2) {
                        for (int i = 0; i < fragmentAddUpdateExpense.modelSuiteExpensesSabet.size(); i++) {
                            if (fragmentAddUpdateExpense.modelSuiteExpensesSabet.get(i).getId().equals(model.getSuiteID())) {
                                // Blanks the id and price of every matching entry instead of
                                // removing it, so the list keeps its size and the other entries
                                // keep their indices.
                                fragmentAddUpdateExpense.modelSuiteExpensesSabet.get(i).setPrice("");
                                fragmentAddUpdateExpense.modelSuiteExpensesSabet.get(i).setId("");
                            }
                        }
                    } else {
                        for (int i = 0; i < fragmentAddUpdateExpense.modelSuiteExpenses.size(); i++) {
                            if (fragmentAddUpdateExpense.modelSuiteExpenses.get(i).equals(model.getSuiteID())) {
                                // Every occurrence of the suite id is replaced by "" in the same
                                // way, keeping the list's size.
                                fragmentAddUpdateExpense.modelSuiteExpenses.set(i, "");
                            }
                        }
                    }
                } else {
                    suites.get(position).setChecked(true);
                    mainHolder.view_suite_expense_img.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                    if (fragmentAddUpdateExpense.subjectId == 1 || fragmentAddUpdateExpense.subjectId == 2) {
                        // Appends a fresh entry with the price now shown; any entry blanked by an
                        // earlier uncheck stays in the list, so unchecking and checking again
                        // leaves one blank entry and one live entry.
                        modelSuiteExpense = new ModelSuiteExpense(suites.get(position).getSuiteID(), mainHolder.view_suite_expense_tv_price.getText().toString());
                        fragmentAddUpdateExpense.modelSuiteExpensesSabet.add(modelSuiteExpense);
                    } else
                        fragmentAddUpdateExpense.modelSuiteExpenses.add(model.getSuiteID());
                }
            }
        });
    }


    /**
     * Caches the row's title, price, layout and check image views from view_suit_expense.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        protected TextView view_suite_expense_tv_title;
        protected TextView view_suite_expense_tv_price;
        protected RelativeLayout view_suite_expense_rel_main;
        protected ImageView view_suite_expense_img;

        public MainHolder(View v) {
            super(v);
            view_suite_expense_tv_title = (TextView) v.findViewById(R.id.view_suite_expense_tv_title);
            view_suite_expense_tv_price = (TextView) v.findViewById(R.id.view_suite_expense_tv_price);
            view_suite_expense_rel_main = (RelativeLayout) v.findViewById(R.id.view_suite_expense_rel_main);
            view_suite_expense_img = (ImageView) v.findViewById(R.id.view_suite_expense_img);
        }
    }

}
