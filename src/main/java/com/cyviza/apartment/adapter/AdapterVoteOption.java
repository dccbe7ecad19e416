/*
 * Shows the options of one vote as checkbox rows and records the user's choice in
 * Global.modelSelectedOptionList, a list that code outside this adapter can also reach. In dialog
 * step 1, rows are editable unless the user has already taken part and changes are not allowed.
 * Single choice (IsMultipleChoice 1) leaves only the tapped option in the global list after a
 * check, while multiple choice (2) adds and removes entries as boxes change. The first
 * single-choice change also clears the preselected flags in the option list itself, so later
 * rebinds take their checked state only from the global list. In step 2, every row is shown
 * checked and locked.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroGetVoteOption;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.List;

public class AdapterVoteOption extends RecyclerView.Adapter<AdapterVoteOption.MainHolder> {
    private View view;
    private String option_number , option_title;
    private List<RetroGetVoteOption> RetroGetVoteOptions;
    private int DialogStep;
    private String IsParticipate;
    private String IsChangeable;
    private int IsMultipleChoice;
    private Context context;
    private RetroGetVoteOption retroGetVoteOption2;
    /**
     * Goes from 0 to 1 on the first single-choice change and then stays 1, so the preselection
     * reset in the listener runs once per adapter instance.
     */
    int lsSelectedCount =0;

    public AdapterVoteOption(List<RetroGetVoteOption> retroGetVoteOptions, int isMultipleChoice, int dialogStep, Context context, String isParticipate, String isChangeable) {
        this.RetroGetVoteOptions = retroGetVoteOptions;
        this.IsMultipleChoice = isMultipleChoice;
        this.DialogStep = dialogStep;
        this.context = context;
        this.IsParticipate = isParticipate;
        this.IsChangeable = isChangeable;
    }


    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_vote_option, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(MainHolder holder, final int position) {
        final RetroGetVoteOption mVoteOption = RetroGetVoteOptions.get(position);

        if (DialogStep == 1) {
            holder.vote_option_checkbox.setOnCheckedChangeListener(null);
            // Undoes any disable left by an earlier bind of this holder; the participated branch
            // below may disable it again.
            holder.vote_option_checkbox.setEnabled(true);

            // A preselected row is added to both global lists only if it is not there already.
            if (mVoteOption.isVoteIsSelect()) {
                holder.vote_option_checkbox.setChecked(true);
                if (getSelectedOptionPos(mVoteOption.getVoteOptionID(), Global.modelSelectedOptionList) == -1)
                    Global.modelSelectedOptionList.add(new RetroGetVoteOption(mVoteOption.getVoteOptionID(),
                            mVoteOption.getVoteOptionNumber(), mVoteOption.getVoteOptionTitle(),
                            mVoteOption.getVoteOptionChosenCount(), true, mVoteOption.getListVoteDetail()));
                // Positions are stored as strings, so the contains check compares the text of the
                // index.
                if (!Global.SelectedOptionsTmp.contains(String.valueOf(position)))
                    Global.SelectedOptionsTmp.add(String.valueOf(position));
            } else {
                // A rebind keeps the row checked while its option is in the global selection.
                holder.vote_option_checkbox.setChecked(getSelectedOptionPos(mVoteOption.getVoteOptionID(), Global.modelSelectedOptionList) != -1);
            }
            // Both flags are compared with equals, so neither may be null. A box locked here gets
            // no listener, and the already-participated snackbar, with an empty action label, is
            // shown again on every bind of such a row.
            if(IsParticipate.equals("1")&& IsChangeable.equals("0"))
            {
                holder.vote_option_checkbox.setEnabled(false);

                Snackbar.make(holder.itemView, "شما قبلا در نظرسنجی شرکت کرده اید.", Snackbar.LENGTH_LONG).setAction("", null).show();
            }
            else
            {
                // The listener is attached after the setChecked calls above. Any listener left
                // from an earlier bind was removed first, so those calls reach no listener.
                holder.vote_option_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Worked case with options A, B and C, where A is preselected. Binding A
                        // puts A in the global list. Tapping B runs this block with
                        // lsSelectedCount at 0, so A is replaced in the option list by a copy
                        // whose selected flag is false. Then the global list is cleared and B is
                        // added. On the rebind requested by notifyDataSetChanged, A is no longer
                        // preselected and is not in the global list, so it shows unchecked and
                        // only B stays checked.
                        if (IsMultipleChoice == 1) {
                            if(lsSelectedCount==0)
                            {
                                for (int i = 0; i < RetroGetVoteOptions.size(); i++) {
                                    if (RetroGetVoteOptions.get(i).isVoteIsSelect()){
                                        retroGetVoteOption2 = new RetroGetVoteOption(RetroGetVoteOptions.get(i).getVoteOptionID(),
                                                RetroGetVoteOptions.get(i).getVoteOptionNumber(), RetroGetVoteOptions.get(i).getVoteOptionTitle(),
                                                RetroGetVoteOptions.get(i).getVoteOptionChosenCount(), false, RetroGetVoteOptions.get(i).getListVoteDetail());
                                        // set replaces the element inside the list object passed
                                        // to the constructor, so any other holder of that list
                                        // also sees the cleared flag.
                                        RetroGetVoteOptions.set(i,retroGetVoteOption2);
                                        resetAdapter(holder);
                                    }
                                }
                                lsSelectedCount++;

                            }




                            // resetAdapter runs before the clear, but notifyDataSetChanged only
                            // requests a rebind on the next layout, so rows rebind after the list
                            // holds just this option. When the list is already empty, no rebind is
                            // requested. Unchecking in this mode empties the list, leaving no
                            // option chosen.
                            if (isChecked){
                                resetAdapter(holder);
                                Global.modelSelectedOptionList.clear();
                                Global.modelSelectedOptionList.add(new RetroGetVoteOption(mVoteOption.getVoteOptionID(),
                                        mVoteOption.getVoteOptionNumber(), mVoteOption.getVoteOptionTitle(),
                                        mVoteOption.getVoteOptionChosenCount(), true, mVoteOption.getListVoteDetail()));
                            }
                            else if (!isChecked)
                                Global.modelSelectedOptionList.clear();
                        } else if (IsMultipleChoice == 2) {
                            // Each check appends a new copy without testing for duplicates. An
                            // uncheck removes the entry found by option ID, if there is one.
                            if (isChecked) {
                                Global.modelSelectedOptionList.add(new RetroGetVoteOption(mVoteOption.getVoteOptionID(),
                                        mVoteOption.getVoteOptionNumber(), mVoteOption.getVoteOptionTitle(),
                                        mVoteOption.getVoteOptionChosenCount(), true, mVoteOption.getListVoteDetail()));
                            } else if (!isChecked) {
                                // user has removed selected option
                                int i = getSelectedOptionPos(mVoteOption.getVoteOptionID(),
                                        Global.modelSelectedOptionList);
                                if (i != -1)
                                    Global.modelSelectedOptionList.remove(i);
                            }
                        }
                    }
                });
            }


        } else if (DialogStep == 2) {
            // Step 2 shows every option row checked and disabled, and touches neither the listener
            // nor the global lists.
            holder.vote_option_checkbox.setChecked(true);
            holder.vote_option_checkbox.setEnabled(false);

        }


        // A null or blank number or title falls back to a fixed placeholder label. Both fields are
        // scratch values rewritten on each bind.
        if (mVoteOption.getVoteOptionNumber() == null || mVoteOption.getVoteOptionNumber().trim().equals("")) {
            option_number =  "بدون شماره";
        } else {
            option_number = mVoteOption.getVoteOptionNumber().toString();
        }

        if (mVoteOption.getVoteOptionTitle() == null || mVoteOption.getVoteOptionTitle().trim().equals("")) {
            option_title =  "بدون عنوان";
        } else {
            option_title = mVoteOption.getVoteOptionTitle().toString();
        }

        holder.vote_option_tv_option_number.setText( option_number );
        holder.vote_option_tv_option_title.setText( option_title );
    }

    /**
     * Only when the global list has an entry does this request a full rebind and check the given
     * holder's box. If that box is unchecked at that moment, setChecked(true) fires the attached
     * listener again with isChecked true.
     */
    private void resetAdapter(MainHolder holder) {
        if (Global.modelSelectedOptionList.size() > 0) {

            this.notifyDataSetChanged();
            holder.vote_option_checkbox.setChecked(true);
        }
    }

    /**
     * Scans the whole list and returns the last index whose option ID equals VoteID, or -1 when
     * none matches or the list is empty. For IDs [x, y, x] and x, it returns 2. Every listed
     * option must have a non-null ID.
     */
    private int getSelectedOptionPos(String VoteID, List<RetroGetVoteOption> options) {
        int pos = -1;

        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).getVoteOptionID().equals(VoteID))
                pos = i;
        }

        return pos;
    }

    /**
     * indexOf relies on how RetroGetVoteOption defines equals; without an override, it matches
     * only the very same object.
     */
    private int getOptionPosition(RetroGetVoteOption selectedOption) {
      return Global.modelSelectedOptionList.indexOf(selectedOption);
    }

    @Override
    public int getItemCount() {
        return RetroGetVoteOptions.size();
    }

    /**
     * Caches the number, title and checkbox views of one option row.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        private TextView vote_option_tv_option_number;
        private TextView vote_option_tv_option_title;
        private CheckBox vote_option_checkbox;

        public MainHolder(View itemView) {
            super(itemView);

            vote_option_tv_option_number = (TextView) itemView.findViewById(R.id.vote_option_tv_option_number);
            vote_option_tv_option_title = (TextView) itemView.findViewById(R.id.vote_option_tv_option_title);
            vote_option_checkbox = (CheckBox) itemView.findViewById(R.id.vote_option_checkbox);
        }
    }
}
