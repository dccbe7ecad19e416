/*
 * Handles the taps on the add-expense form, with the action index fixed at construction choosing
 * the branch in onClick. Branches write shared fields of AddExpenseFragment that later branches
 * read: the role radios set howtoType, the how-to radios set expenseType, the suite filters set
 * suiteMode and suiteIdsJson, and the image controls set the per-slot flags plus paymentType for
 * slot one and statusCode for slot two. The submit branch (action 25) reads all of these,
 * validates them in a fixed order and asks the fragment to send either an edit or a new-record
 * request. Indexes outside 0 to 26 toggle the role section.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.SubjectListDialog;
import app.persian.PersianEditText;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import model.ExpenseEntry;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import com.cyviza.apartment.helper.HelperView;

/**
 * Click handlers of the add-expense form; the action index selects the handler.
 */
public final class ExpenseOptionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so a given instance always runs the same branch of onClick.
     */
    public final int action;
    /**
     * The form every branch reads and writes; the listener keeps no other state, so two listeners
     * for the same fragment act on the same fields.
     */
    public final AddExpenseFragment fragment;

    public ExpenseOptionClickListener(AddExpenseFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Every branch ends in a return, so no case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {

            // Role radio: checks roleSakenRadio, unchecks roleMalekRadio and shows the chosen role
            // in roleText, then sets howtoType to "1" and requests getSuite after that assignment.
            // Case 25 refuses to submit while howtoType is still empty, so case 0 or case 1 has to
            // run before a submit can succeed.
            case 0: {
                AddExpenseFragment addExpenseFragment = fragment;
                ImageView imageView = addExpenseFragment.roleSakenRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView);
                ImageView imageView2 = addExpenseFragment.roleMalekRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                TextView textView = addExpenseFragment.roleText;
                StringBuilder sb = new StringBuilder();
                sb.append(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek));
                sb.append(" [");
                HelperView.showAppended(addExpenseFragment.getContext(), R.string.add_subject_role_saken, sb, " ]", textView);
                addExpenseFragment.howtoType = "1";
                addExpenseFragment.requestData("getSuite");
                return;
            }

            // Mirror of case 0 for the other role: roleMalekRadio is checked, roleSakenRadio
            // unchecked, and howtoType becomes "2" before getSuite is requested.
            case 1: {
                AddExpenseFragment addExpenseFragment = fragment;
                ImageView imageView = addExpenseFragment.roleMalekRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView);
                ImageView imageView2 = addExpenseFragment.roleSakenRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                TextView textView = addExpenseFragment.roleText;
                StringBuilder sb = new StringBuilder();
                sb.append(Global.appContext.getResources().getString(R.string.dashboard_dialog_subject_saken_malek));
                sb.append(" [");
                HelperView.showAppended(addExpenseFragment.getContext(), R.string.add_subject_role_malek, sb, " ]", textView);
                addExpenseFragment.howtoType = "2";
                addExpenseFragment.requestData("getSuite");
                return;
            }

            // Cases 2, 3 and 9 only pass a section key to toggleSection, as does the default
            // branch with "role".
            case 2: {
                fragment.toggleSection("sahm");
                return;
            }

            case 3: {
                fragment.toggleSection("howto");
                return;
            }

            // Custom how-to: expenseType becomes "5", and all five how-to radios are set so only
            // howtoCustomRadio is checked. The price input is hidden because, for expenseType "5",
            // case 25 builds the amount from the per-suite entries in suiteList and never uses
            // what priceInput holds.
            case 4: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.expenseType = String.valueOf(5);
                TextView textView = addExpenseFragment.howtoText;
                StringBuilder sb = new StringBuilder();
                sb.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
                sb.append(" : [");
                HelperView.showAppended(addExpenseFragment.getContext(), R.string.add_subject_howto_custom, sb, "]", textView);
                ImageView imageView = addExpenseFragment.howtoEqualRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView);
                ImageView imageView2 = addExpenseFragment.howtoMetrajRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                ImageView imageView3 = addExpenseFragment.howtoPersonRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView3);
                ImageView imageView4 = addExpenseFragment.howtoParkingRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView4);
                ImageView imageView5 = addExpenseFragment.howtoCustomRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView5);
                addExpenseFragment.priceInputLayout.setVisibility(View.GONE);
                // callOnClick runs the suite section's own click handler as if it had been tapped,
                // and then the suite list is reloaded, here without the adapter check the other
                // how-to branches make.
                addExpenseFragment.chooseSuiteSection.callOnClick();
                addExpenseFragment.loadSuiteList();
                return;
            }

            // How-to radios map to expenseType as follows: case 5 gives "1", case 7 gives "2",
            // case 8 gives "3", case 6 gives "4" and case 4 gives "5". Each sets all five radios
            // so exactly one is checked and shows the price input again in case the custom branch
            // hid it.
            case 5: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.expenseType = String.valueOf(1);
                TextView textView = addExpenseFragment.howtoText;
                StringBuilder sb = new StringBuilder();
                sb.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
                sb.append(" : [");
                HelperView.showAppended(addExpenseFragment.getContext(), R.string.add_subject_howto_equal_according, sb, "]", textView);
                ImageView imageView = addExpenseFragment.howtoEqualRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView);
                ImageView imageView2 = addExpenseFragment.howtoMetrajRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                ImageView imageView3 = addExpenseFragment.howtoPersonRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView3);
                ImageView imageView4 = addExpenseFragment.howtoParkingRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView4);
                ImageView imageView5 = addExpenseFragment.howtoCustomRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView5);
                addExpenseFragment.priceInputLayout.setVisibility(View.VISIBLE);
                // The list is reloaded only when suiteAdapter is non-null; with no adapter yet,
                // the choice is just stored in expenseType and shown in howtoText.
                if (addExpenseFragment.suiteAdapter != null) {
                    addExpenseFragment.loadSuiteList();
                    return;
                }
                return;
            }

            // Same steps as case 5, with expenseType "4" and howtoMetrajRadio checked.
            case 6: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.expenseType = String.valueOf(4);
                TextView textView = addExpenseFragment.howtoText;
                StringBuilder sb = new StringBuilder();
                sb.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
                sb.append(" : [");
                HelperView.showAppended(addExpenseFragment.getContext(), R.string.add_subject_howto_metraj_according, sb, "]", textView);
                ImageView imageView = addExpenseFragment.howtoMetrajRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView);
                ImageView imageView2 = addExpenseFragment.howtoPersonRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                ImageView imageView3 = addExpenseFragment.howtoParkingRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView3);
                ImageView imageView4 = addExpenseFragment.howtoEqualRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView4);
                ImageView imageView5 = addExpenseFragment.howtoCustomRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView5);
                addExpenseFragment.priceInputLayout.setVisibility(View.VISIBLE);
                // As in case 5, no reload happens while suiteAdapter is null.
                if (addExpenseFragment.suiteAdapter != null) {
                    addExpenseFragment.loadSuiteList();
                    return;
                }
                return;
            }

            // Same steps as case 5, with expenseType "2" and howtoPersonRadio checked.
            case 7: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.expenseType = String.valueOf(2);
                TextView textView = addExpenseFragment.howtoText;
                StringBuilder sb = new StringBuilder();
                sb.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
                sb.append(" : [");
                HelperView.showAppended(addExpenseFragment.getContext(), R.string.add_subject_howto_persion_according, sb, "]", textView);
                ImageView imageView = addExpenseFragment.howtoPersonRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView);
                ImageView imageView2 = addExpenseFragment.howtoMetrajRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                ImageView imageView3 = addExpenseFragment.howtoParkingRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView3);
                ImageView imageView4 = addExpenseFragment.howtoEqualRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView4);
                ImageView imageView5 = addExpenseFragment.howtoCustomRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView5);
                addExpenseFragment.priceInputLayout.setVisibility(View.VISIBLE);
                if (addExpenseFragment.suiteAdapter != null) {
                    addExpenseFragment.loadSuiteList();
                    return;
                }
                return;
            }

            // Same steps as case 5, with expenseType "3" and howtoParkingRadio checked.
            case 8: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.expenseType = String.valueOf(3);
                TextView textView = addExpenseFragment.howtoText;
                StringBuilder sb = new StringBuilder();
                sb.append(Global.appContext.getResources().getString(R.string.expense_tv_howto));
                sb.append(" : [");
                HelperView.showAppended(addExpenseFragment.getContext(), R.string.add_subject_howto_parking_according, sb, "]", textView);
                ImageView imageView = addExpenseFragment.howtoParkingRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, imageView);
                ImageView imageView2 = addExpenseFragment.howtoMetrajRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView2);
                ImageView imageView3 = addExpenseFragment.howtoPersonRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView3);
                ImageView imageView4 = addExpenseFragment.howtoEqualRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView4);
                ImageView imageView5 = addExpenseFragment.howtoCustomRadio;
                HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, imageView5);
                addExpenseFragment.priceInputLayout.setVisibility(View.VISIBLE);
                if (addExpenseFragment.suiteAdapter != null) {
                    addExpenseFragment.loadSuiteList();
                    return;
                }
                return;
            }

            // Toggles the "who" section.
            case 9: {
                fragment.toggleSection("who");
                return;
            }

            // Suite filter, first of four (cases 10 to 13): the tapped label gets the filled
            // frame_buttom background with white text and the other three get the gray border with
            // gray text, so one filter is highlighted at a time. This one sets suiteMode to 1.
            case 10: {
                AddExpenseFragment addExpenseFragment = fragment;
                TextView textView = addExpenseFragment.suiteAllText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, textView);
                HelperView.setTextColor(addExpenseFragment, R.color.white, addExpenseFragment.suiteAllText);
                // Padding is set again after each background change, since a new background
                // drawable can replace a view's padding.
                addExpenseFragment.suiteAllText.setPadding(8, 8, 8, 8);
                TextView textView2 = addExpenseFragment.suiteEmptyText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView2);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteEmptyText);
                addExpenseFragment.suiteEmptyText.setPadding(8, 8, 8, 8);
                TextView textView3 = addExpenseFragment.suiteFullText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView3);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteFullText);
                addExpenseFragment.suiteFullText.setPadding(8, 8, 8, 8);
                TextView textView4 = addExpenseFragment.suiteParticularText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView4);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteParticularText);
                addExpenseFragment.suiteParticularText.setPadding(8, 8, 8, 8);
                addExpenseFragment.suiteMode = 1;
                // For expenseKind 1 or 2 suiteIdsJson is cleared and the title is left as it is;
                // for any other kind the fixed selector "[-1]" is stored and the filter name is
                // shown in suiteTitleText. When expenseType is "5", case 25 later overwrites
                // suiteIdsJson with the per-suite map, so this selector only reaches a request for
                // the other types.
                if (addExpenseFragment.expenseKind != 1 && addExpenseFragment.expenseKind != 2) {
                    addExpenseFragment.suiteIdsJson = "[-1]";
                    TextView textView5 = addExpenseFragment.suiteTitleText;
                    StringBuilder sb = new StringBuilder();
                    sb.append(addExpenseFragment.getContext().getString(R.string.expense_tv_choos_suite));
                    sb.append("[ ");
                    sb.append(addExpenseFragment.getContext().getString(R.string.expense_array_list_who_mashmol));
                    HelperView.showAppended(sb, " ]", textView5);
                } else {
                    addExpenseFragment.suiteIdsJson = "";
                }
                // The list is rebuilt through filterItems only after suiteMode and suiteIdsJson
                // have been assigned.
                addExpenseFragment.setSuiteAdapter(addExpenseFragment.filterItems(addExpenseFragment.suiteList));
                return;
            }

            // Second suite filter: same highlighting steps as case 10, with suiteMode 2 and, for
            // kinds other than 1 and 2, the selector "[0]".
            case 11: {
                AddExpenseFragment addExpenseFragment = fragment;
                TextView textView = addExpenseFragment.suiteEmptyText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, textView);
                HelperView.setTextColor(addExpenseFragment, R.color.white, addExpenseFragment.suiteEmptyText);
                addExpenseFragment.suiteEmptyText.setPadding(8, 8, 8, 8);
                TextView textView2 = addExpenseFragment.suiteAllText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView2);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteAllText);
                addExpenseFragment.suiteAllText.setPadding(8, 8, 8, 8);
                TextView textView3 = addExpenseFragment.suiteFullText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView3);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteFullText);
                addExpenseFragment.suiteFullText.setPadding(8, 8, 8, 8);
                TextView textView4 = addExpenseFragment.suiteParticularText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView4);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteParticularText);
                addExpenseFragment.suiteParticularText.setPadding(8, 8, 8, 8);
                // suiteMode is set before the expenseKind test, so it changes for every kind,
                // while suiteIdsJson depends on the kind.
                addExpenseFragment.suiteMode = 2;
                if (addExpenseFragment.expenseKind != 1 && addExpenseFragment.expenseKind != 2) {
                    addExpenseFragment.suiteIdsJson = "[0]";
                    TextView textView5 = addExpenseFragment.suiteTitleText;
                    StringBuilder sb = new StringBuilder();
                    sb.append(addExpenseFragment.getContext().getString(R.string.expense_tv_choos_suite));
                    sb.append("[ ");
                    sb.append(addExpenseFragment.getContext().getString(R.string.expense_array_list_who_mashmol_khali));
                    HelperView.showAppended(sb, " ]", textView5);
                } else {
                    addExpenseFragment.suiteIdsJson = "";
                }
                addExpenseFragment.setSuiteAdapter(addExpenseFragment.filterItems(addExpenseFragment.suiteList));
                return;
            }

            // Third suite filter: suiteMode 3 and, for kinds other than 1 and 2, the selector
            // "[-2]".
            case 12: {
                AddExpenseFragment addExpenseFragment = fragment;
                TextView textView = addExpenseFragment.suiteFullText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, textView);
                HelperView.setTextColor(addExpenseFragment, R.color.white, addExpenseFragment.suiteFullText);
                addExpenseFragment.suiteFullText.setPadding(8, 8, 8, 8);
                // Here the two gray backgrounds are set with setBackgroundDrawable directly, and
                // the padding is set again right after each one.
                addExpenseFragment.suiteAllText.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteAllText);
                addExpenseFragment.suiteAllText.setPadding(8, 8, 8, 8);
                addExpenseFragment.suiteEmptyText.setBackgroundDrawable(Global.appContext.getResources().getDrawable(R.drawable.frame_buttom_border_gray));
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteEmptyText);
                addExpenseFragment.suiteEmptyText.setPadding(8, 8, 8, 8);
                TextView textView2 = addExpenseFragment.suiteParticularText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView2);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteParticularText);
                addExpenseFragment.suiteParticularText.setPadding(8, 8, 8, 8);
                addExpenseFragment.suiteMode = 3;
                if (addExpenseFragment.expenseKind != 1 && addExpenseFragment.expenseKind != 2) {
                    addExpenseFragment.suiteIdsJson = "[-2]";
                    TextView textView3 = addExpenseFragment.suiteTitleText;
                    StringBuilder sb = new StringBuilder();
                    sb.append(addExpenseFragment.getContext().getString(R.string.expense_tv_choos_suite));
                    sb.append("[ ");
                    sb.append(addExpenseFragment.getContext().getString(R.string.expense_array_list_who_mashmol_por));
                    HelperView.showAppended(sb, " ]", textView3);
                } else {
                    addExpenseFragment.suiteIdsJson = "";
                }
                addExpenseFragment.setSuiteAdapter(addExpenseFragment.filterItems(addExpenseFragment.suiteList));
                return;
            }

            // Fourth suite filter: suiteMode 4, and unlike cases 10 to 12 the title is updated and
            // suiteIdsJson cleared for every expenseKind.
            case 13: {
                AddExpenseFragment addExpenseFragment = fragment;
                TextView textView = addExpenseFragment.suiteParticularText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom, textView);
                HelperView.setTextColor(addExpenseFragment, R.color.white, addExpenseFragment.suiteParticularText);
                addExpenseFragment.suiteParticularText.setPadding(8, 8, 8, 8);
                TextView textView2 = addExpenseFragment.suiteAllText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView2);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteAllText);
                addExpenseFragment.suiteAllText.setPadding(8, 8, 8, 8);
                TextView textView3 = addExpenseFragment.suiteFullText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView3);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteFullText);
                addExpenseFragment.suiteFullText.setPadding(8, 8, 8, 8);
                TextView textView4 = addExpenseFragment.suiteEmptyText;
                HelperView.setBackground(Global.appContext, R.drawable.frame_buttom_border_gray, textView4);
                HelperView.setTextColor(addExpenseFragment, R.color.colorAddExpenseImageTitleGray, addExpenseFragment.suiteEmptyText);
                addExpenseFragment.suiteEmptyText.setPadding(8, 8, 8, 8);
                TextView textView5 = addExpenseFragment.suiteTitleText;
                StringBuilder sb = new StringBuilder();
                sb.append(addExpenseFragment.getContext().getString(R.string.expense_tv_choos_suite));
                sb.append("[ ");
                sb.append(addExpenseFragment.getContext().getString(R.string.expense_array_list_who_special));
                HelperView.showAppended(sb, " ]", textView5);
                // An empty suiteIdsJson here means no fixed selector is stored for this mode.
                addExpenseFragment.suiteIdsJson = "";
                addExpenseFragment.suiteMode = 4;
                addExpenseFragment.setSuiteAdapter(addExpenseFragment.filterItems(addExpenseFragment.suiteList));
                return;
            }

            case 14: {
                // Decide which image slot the next picked file goes into
                AddExpenseFragment addExpenseFragment = fragment;
                // Slot one counts as taken when galleryImage1Taken or cameraImage1Taken is set,
                // and slot two when pickedFile2 or galleryImage2Taken is set; this outer test
                // holds when any of the four flags is set.
                if (addExpenseFragment.galleryImage1Taken || addExpenseFragment.pickedFile2 || addExpenseFragment.cameraImage1Taken || addExpenseFragment.galleryImage2Taken) {
                    // Slot "two" is offered whenever slot one is taken and slot two is free. Slot
                    // "one" is offered when slot one is free but slot two holds a file. A slot is
                    // taken when either of its flags is set. When both slots are taken, only the
                    // two-file limit message is shown.
                    if ((!addExpenseFragment.galleryImage1Taken && !addExpenseFragment.cameraImage1Taken)
                            || (addExpenseFragment.pickedFile2 || addExpenseFragment.galleryImage2Taken)) {
                        if ((addExpenseFragment.galleryImage1Taken || addExpenseFragment.cameraImage1Taken)
                                || (!addExpenseFragment.pickedFile2 && !addExpenseFragment.galleryImage2Taken)) {
                            if ((addExpenseFragment.cameraImage1Taken || addExpenseFragment.galleryImage1Taken)
                                    && (addExpenseFragment.galleryImage2Taken || addExpenseFragment.pickedFile2)) {
                                Snackbar messageBar = Snackbar.make(addExpenseFragment.rootView, addExpenseFragment.getContext().getString(R.string.add_subject_just_select_two_file), Snackbar.LENGTH_LONG);
                                messageBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                                messageBar.show();
                            }
                        } else {
                            // Slot one is free while slot two holds a file, e.g.
                            // galleryImage2Taken true and the rest false: the first inner test
                            // holds because slot one is free, the second fails, and the picker
                            // opens for slot one. Case 23 leaves the flags in this state when slot
                            // one is cleared while slot two is kept.
                            AddExpenseFragment.showImageSourceDialog(addExpenseFragment, "one");
                        }
                    } else {
                        // Slot one taken and slot two free, e.g. only cameraImage1Taken set: the
                        // first inner test fails, so the picker opens for slot two.
                        AddExpenseFragment.showImageSourceDialog(addExpenseFragment, "two");
                    }
                } else {
                    // No flag is set at all, so the first picked file always goes into slot one.
                    AddExpenseFragment.showImageSourceDialog(addExpenseFragment, "one");
                }
                return;
            }

            // Checks the slot-two code in statusCode. When it is empty, the error is shown, both
            // slot-two flags are cleared and fileLayout2 is hidden, so case 14 treats slot two as
            // free again.
            case 15: {
                AddExpenseFragment addExpenseFragment = fragment;
                if (addExpenseFragment.statusCode.equals("")) {
                    Snackbar messageBar = Snackbar.make(addExpenseFragment.rootView, addExpenseFragment.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
                    messageBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    messageBar.show();
                    addExpenseFragment.pickedFile2 = false;
                    addExpenseFragment.galleryImage2Taken = false;
                    addExpenseFragment.fileLayout2.setVisibility(View.GONE);
                    addExpenseFragment.imageTitleText1.setVisibility(View.VISIBLE);
                } else {
                    // With a code present, loadTowerData receives the slot-two code and true; case
                    // 16 passes the slot-one code and false.
                    AddExpenseFragment.loadTowerData(addExpenseFragment, addExpenseFragment.statusCode, true);
                }
                return;
            }

            // Slot-one counterpart of case 15: an empty paymentType shows the error and clears
            // galleryImage1Taken and cameraImage1Taken, so case 14 offers slot one again.
            case 16: {
                AddExpenseFragment addExpenseFragment = fragment;
                if (addExpenseFragment.paymentType.equals("")) {
                    Snackbar messageBar = Snackbar.make(addExpenseFragment.rootView, addExpenseFragment.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
                    messageBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    messageBar.show();
                    addExpenseFragment.galleryImage1Taken = false;
                    addExpenseFragment.cameraImage1Taken = false;
                    addExpenseFragment.imageTitleText1.setVisibility(View.VISIBLE);
                    addExpenseFragment.fileLayout1.setVisibility(View.GONE);
                } else {
                    // The false argument marks the slot-one call.
                    AddExpenseFragment.loadTowerData(addExpenseFragment, addExpenseFragment.paymentType, false);
                }
                return;
            }

            // Opens the subject picker after toggling the subject section. The host activity has
            // to be an ActExpensesTab, since the cast throws a ClassCastException otherwise. The
            // activity becomes the dialog's subjectListener, the fragment its subjectLoader, and
            // towerId is passed as subjectName.
            case 17: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.toggleSection("subject");
                String towerId = addExpenseFragment.towerId;
                ActExpensesTab activity = (ActExpensesTab) addExpenseFragment.getActivity();
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                SubjectListDialog subjectListDialog = new SubjectListDialog();
                SubjectListDialog subjectListDialog2 = new SubjectListDialog();
                Bundle bundle = new Bundle();
                subjectListDialog.subjectListener = activity;
                subjectListDialog.subjectName = towerId;
                subjectListDialog.subjectLoader = addExpenseFragment;
                subjectListDialog2.setArguments(bundle);
                // The dialog is added under the tag "fragment_subject".
                subjectListDialog.show(supportFragmentManager, "fragment_subject");
                return;
            }

            // Asks the fragment to fetch tower subjects through requestData.
            case 18: {
                fragment.requestData("getTowerSubject");
                return;
            }

            // Cancels the slot-one upload: hides its file layout and progress bar, resets the bar
            // to 0 and its label to "0%", cancels pendingRequest and sets paymentType to "0".
            // addImageButton is shown again and insertButton is re-enabled at full opacity, so
            // another file can be added and the form submitted.
            case 19: {
                fragment.fileLayout1.setVisibility(View.GONE);
                fragment.progressBar1.setVisibility(View.GONE);
                fragment.uploadProgress1.setProgress(0);
                fragment.progressText1.setText("0%");
                fragment.pendingRequest.cancel();
                fragment.paymentType = "0";
                fragment.addImageButton.setVisibility(View.VISIBLE);
                fragment.insertButton.setEnabled(true);
                fragment.insertButton.setAlpha(1.0f);
                return;
            }

            // Slot-two counterpart of case 19, resetting statusCode to "0"; cases 19 and 20 cancel
            // the same pendingRequest field.
            case 20: {
                fragment.uploadProgress2.setProgress(0);
                fragment.progressText2.setText("0%");
                fragment.pendingRequest.cancel();
                fragment.fileLayout2.setVisibility(View.GONE);
                fragment.progressBar2.setVisibility(View.GONE);
                fragment.addImageButton.setVisibility(View.VISIBLE);
                fragment.insertButton.setEnabled(true);
                fragment.insertButton.setAlpha(1.0f);
                fragment.statusCode = "0";
                return;
            }

            // Hides the tapped view and then runs deleteIncomeImage1's own click handler through
            // callOnClick, instead of repeating its steps here.
            case 21: {
                view.setVisibility(View.GONE);
                fragment.deleteIncomeImage1.callOnClick();
                return;
            }

            // Slot-two counterpart of case 21; it also hides imageTitleLayout2 before delegating
            // to incomeDeleteButton2.
            case 22: {
                view.setVisibility(View.GONE);
                fragment.imageTitleLayout2.setVisibility(View.GONE);
                fragment.incomeDeleteButton2.callOnClick();
                return;
            }

            // Clears slot one: drops selectedImageFile1, resets both slot-one flags so case 14
            // offers slot one again, sets paymentType to "0", re-enables adding and submitting and
            // restores the default image title.
            case 23: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.paymentType = "0";
                addExpenseFragment.selectedImageFile1 = null;
                addExpenseFragment.galleryImage1Taken = false;
                addExpenseFragment.cameraImage1Taken = false;
                addExpenseFragment.addImageButton.setVisibility(View.VISIBLE);
                addExpenseFragment.insertButton.setEnabled(true);
                addExpenseFragment.insertButton.setAlpha(1.0f);
                addExpenseFragment.imageTitleText1.setText(addExpenseFragment.getString(R.string.transfer_tv_image_title));
                return;
            }

            // Clears slot two: hides its layout and progress bar, resets statusCode to "0", drops
            // selectedImageFile2 and clears pickedFile2 and galleryImage2Taken so case 14 offers
            // slot two again.
            case 24: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.fileLayout2.setVisibility(View.GONE);
                addExpenseFragment.progressBar2.setVisibility(View.GONE);
                addExpenseFragment.addImageButton.setVisibility(View.VISIBLE);
                addExpenseFragment.insertButton.setEnabled(true);
                addExpenseFragment.insertButton.setAlpha(1.0f);
                addExpenseFragment.statusCode = "0";
                addExpenseFragment.pickedFile2 = false;
                addExpenseFragment.selectedImageFile2 = null;
                addExpenseFragment.galleryImage2Taken = false;
                return;
            }

            // Submit: builds the final amount, validates it in a fixed order and, if every check
            // passes, sends editExpenseIncome when the activity is in editMode and
            // setNewExpenseIncome otherwise. Each failed check shows one warning and returns
            // without sending.
            case 25: {
                AddExpenseFragment addExpenseFragment = fragment;
                ArrayList suiteItems = addExpenseFragment.suiteList;
                // For expenseKind 1 or 2 the amount comes from totalPercent and expenseType is
                // forced to "1", so these kinds never take the custom branch below. Other kinds
                // read priceInput with commas removed, e.g. "1,500" becomes "1500".
                if (addExpenseFragment.expenseKind == 1 || addExpenseFragment.expenseKind == 2) {
                    addExpenseFragment.amount = String.valueOf(addExpenseFragment.totalPercent);
                    addExpenseFragment.expenseType = String.valueOf(1);
                } else {
                    addExpenseFragment.amount = addExpenseFragment.priceInput.getText().toString().replace(",", "");
                }
                // Custom split (expenseType "5", set by case 4): each suite entry whose suiteId
                // and amount are both non-empty goes into a map of suiteId to parsed amount. A
                // repeated suiteId keeps the later entry, as HashMap.put replaces the old value.
                // Example: entries (7,"200"), (9,"300") and (11,"") give {"7":200,"9":300}, and
                // entry 11 is skipped.
                if (addExpenseFragment.expenseType.equals("5")) {
                    HashMap map = new HashMap();
                    map.clear();
                    for (int i = 0; i < suiteItems.size(); i++) {
                        if (!((ExpenseEntry) suiteItems.get(i)).suiteId.equals("") && !((ExpenseEntry) suiteItems.get(i)).amount.equals("")) {
                            map.put(((ExpenseEntry) suiteItems.get(i)).suiteId, AppUtils.parseAmount(((ExpenseEntry) suiteItems.get(i)).amount));
                        }
                    }
                    // The map becomes suiteIdsJson, replacing any filter selector from cases 10 to
                    // 13, and the int from sumValues replaces both totalPercent and amount, so
                    // priceInput plays no part in a custom submit.
                    JSONObject jsonObject = new JSONObject(map);
                    addExpenseFragment.suiteIdsJson = jsonObject.toString();
                    int sum = AddExpenseFragment.sumValues(jsonObject);
                    addExpenseFragment.totalPercent = sum;
                    addExpenseFragment.amount = String.valueOf(sum);
                }
                // The description is taken as typed, with no trimming or check.
                addExpenseFragment.description = addExpenseFragment.commentInput.getText().toString();
                // Commas and the Arabic separator are stripped and the digits passed through
                // toEnglishDigits before any check, so parseAmount below receives the cleaned
                // string for every branch.
                String amount = addExpenseFragment.amount;
                amount = amount.replace(",", "");
                addExpenseFragment.amount = amount;
                // Arabic thousands separator
                amount = amount.replace("\u066c", "");
                addExpenseFragment.amount = amount;
                addExpenseFragment.amount = PersianEditText.toEnglishDigits(amount);
                // An empty amount attaches the warning to sahmInput when expenseKind is 1 and to
                // priceInput otherwise.
                if (addExpenseFragment.amount.equals("")) {
                    android.widget.EditText inputView = addExpenseFragment.expenseKind == 1 ? addExpenseFragment.sahmInput : addExpenseFragment.priceInput;
                    AddExpenseFragment.showWarning(addExpenseFragment, addExpenseFragment.getString(R.string.msg_price_not_valid), inputView);
                    return;
                } else if (AppUtils.parseAmount(addExpenseFragment.amount) >= 100
                        || addExpenseFragment.expenseKind == 1
                        || addExpenseFragment.expenseKind == 2) {
                    // Reached when the amount is at least 100, or for kinds 1 and 2 at any value.
                    // The checks then run in this order, and the first failure stops the submit:
                    // expenseKind 0, an empty howtoType (neither case 0 nor case 1 has run), then
                    // an empty expenseType.
                    if (addExpenseFragment.expenseKind == 0) {
                        AddExpenseFragment.showWarning(addExpenseFragment, addExpenseFragment.getString(R.string.expense_insert_warning_subject), null);
                        return;
                    } else if (addExpenseFragment.howtoType.equals("")) {
                        AddExpenseFragment.showWarning(addExpenseFragment, addExpenseFragment.getString(R.string.msg_hazine_role_not_valid), null);
                        return;
                    } else if (addExpenseFragment.expenseType.equals("")) {
                        // The how-to warning is shown only for kinds other than 1 and 2, but the
                        // submit stops either way.
                        if (addExpenseFragment.expenseKind != 1 && addExpenseFragment.expenseKind != 2) {
                            AddExpenseFragment.showWarning(addExpenseFragment, addExpenseFragment.getString(R.string.msg_how_to_not_valid), null);
                        }
                        return;
                    } else if (((ActExpensesTab) addExpenseFragment.getActivity()).editMode) {
                        addExpenseFragment.requestData("editExpenseIncome");
                        return;
                    } else {
                        addExpenseFragment.requestData("setNewExpenseIncome");
                        return;
                    }
                } else {
                    // Amount below 100 for a kind other than 1 and 2, e.g. "50" with expenseKind
                    // 3. Because this test comes first, expenseKind 0 with "50" also gets this
                    // price warning rather than the subject warning, which needs an amount of at
                    // least 100.
                    AddExpenseFragment.showWarning(addExpenseFragment, addExpenseFragment.getString(R.string.expense_insert_warning_price), addExpenseFragment.priceInput);
                    return;
                }
            }

            // Cancel: the form is reset and the lists cleared before the activity's back handling
            // runs.
            case 26: {
                AddExpenseFragment addExpenseFragment = fragment;
                addExpenseFragment.resetForm();
                addExpenseFragment.clearLists();
                ((ActExpensesTab) addExpenseFragment.getActivity()).onBackPressed();
                return;
            }

            // Any index not handled above, negatives included, toggles the role section.
            default: {
                fragment.toggleSection("role");
                return;
            }
        }
    }
}
