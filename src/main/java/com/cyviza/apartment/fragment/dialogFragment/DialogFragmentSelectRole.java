/*
 * Shows a dialog where the user picks one of three roles (saken, malek or saken_malek) for a suite
 * and then opens a confirmation dialog for that choice. newInstance stores the suite, tower, phone
 * and name values in the fragment arguments, and onViewCreated reads them back before filling the
 * title, names and descriptions. Role 1 is preselected. Tapping a role's card or its radio button
 * sets the shared role and user fields, and showClick highlights that one choice. The add button
 * passes role, user and the suite data to DialogFragmentAcceptSelectRole, and the close button
 * dismisses this dialog.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

public class DialogFragmentSelectRole extends DialogFragment {

    /**
     * malek and saken are the names shown on the cards, and whichever matches the chosen role is
     * copied into user; all six values are re-read from the arguments in onViewCreated.
     */
    private String malek, saken, suitTitle, mobileNumber, suiteId, towerId;
    /**
     * role stays "0" until onViewCreated preselects "1"; "1", "2" and "3" match the saken, malek
     * and saken_malek cards and the showClick case numbers. towerName starts as "" so the argument
     * lookup always has a fallback.
     */
    private String role = "0",user,towerName="";
    /**
     * Set by newInstance on the receiver; when still null (for example after the system recreates
     * the dialog) onCreateView fills it from getActivity, and it is handed to the confirmation
     * dialog.
     */
    private Activity activity;
    private Context context;
    private TextView diaog_select_role_tv_saken, diaog_select_role_tv_name_saken, diaog_select_role_tv_description_saken
            , diaog_select_role_tv_malek, diaog_select_role_tv_name_malek, diaog_select_role_tv_description_malek
            , diaog_select_role_tv_saken_malek, diaog_select_role_tv_name_saken_malek, diaog_select_role_tv_description_saken_malek
            , dialog_select_role_tv_title, dialog_select_role_tv_building_name;

    /**
     * This field and the three below each hold views in the order saken, malek, saken_malek.
     * showClick recolors or rechecks all three in every group so that only the chosen role is
     * highlighted.
     */
    private RadioButton user_suit_list_radio_saken, user_suit_list_radio_malek, user_suit_list_radio_saken_malek;
    private LinearLayout dialog_select_role_color_line_saken, dialog_select_role_color_line_malek, dialog_select_role_color_line_saken_malek;
    private RelativeLayout user_suit_list_rel_one_saken, user_suit_list_rel_one_malek, user_suit_list_rel_one_saken_malek;
    private CardView dialogselect_role_cardview_saken, dialogselect_role_cardview_malek, dialogselect_role_cardview_saken_malek;
    private Button dialog_select_role_btn_close, dialog_select_role_btn_add;

    /**
     * The values are stored on the instance this is called on and in the arguments of both it and
     * the returned fragment. The object that gets shown should be the receiver, as
     * showDialogRoleYesNo does with the next dialog.
     */
    public com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSelectRole newInstance(String malek, String saken, String suitTitle, String mobileNumber, String suiteId, String towerId,String towerName, Activity activity) {
        // f gets a copy of the Bundle made with new Bundle(args), so the receiver and f never
        // share one Bundle object.
        com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSelectRole f = new com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSelectRole();
        Bundle args = new Bundle();
        this.malek = malek;
        this.saken = saken;
        this.suitTitle = suitTitle;
        this.mobileNumber = mobileNumber;
        this.suiteId = suiteId;
        this.towerId = towerId;
        this.towerName = towerName;
        this.activity = activity;
        args.putString("malek", malek);
        args.putString("saken", saken);
        args.putString("suitTitle", suitTitle);
        args.putString("mobileNumber", mobileNumber);
        args.putString("suiteId", suiteId);
        args.putString("towerId", towerId);
        args.putString("towerName", towerName);
        // Fragment.setArguments throws once the fragment's state has been saved, so newInstance
        // has to run before the receiver is shown.
        setArguments(args);
        f.setArguments(new Bundle(args));
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the inflated view becomes the dialog's
        // content, which is why this happens in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Kept so that showDialogRoleYesNo can pass it to the confirmation dialog.
        context = getActivity();
        // An activity given to newInstance takes precedence, and getActivity is only the fallback.
        if (activity == null) {
            activity = getActivity();
        }
        return inflater.inflate(R.layout.dialog_select_role, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the fields keep whatever newInstance stored on this instance; with
        // arguments the values survive the dialog being recreated.
        if (args != null) {
            malek = args.getString("malek");
            saken = args.getString("saken");
            suitTitle = args.getString("suitTitle");
            mobileNumber = args.getString("mobileNumber");
            suiteId = args.getString("suiteId");
            towerId = args.getString("towerId");
            // If the key is missing, towerName keeps its current value, which is "" or the one
            // from newInstance.
            towerName = args.getString("towerName", towerName);
        }
        dialogselect_role_cardview_saken = view.findViewById(R.id.dialogselect_role_cardview_saken);
        dialogselect_role_cardview_malek = view.findViewById(R.id.dialogselect_role_cardview_malek);
        dialogselect_role_cardview_saken_malek = view.findViewById(R.id.dialogselect_role_cardview_saken_malek);
        diaog_select_role_tv_saken = view.findViewById(R.id.diaog_select_role_tv_saken);
        diaog_select_role_tv_malek = view.findViewById(R.id.diaog_select_role_tv_malek);
        diaog_select_role_tv_saken_malek = view.findViewById(R.id.diaog_select_role_tv_saken_malek);
        diaog_select_role_tv_name_saken = view.findViewById(R.id.diaog_select_role_tv_name_saken);
        diaog_select_role_tv_name_malek = view.findViewById(R.id.diaog_select_role_tv_name_malek);
        diaog_select_role_tv_name_saken_malek = view.findViewById(R.id.diaog_select_role_tv_name_saken_malek);
        diaog_select_role_tv_description_saken = view.findViewById(R.id.diaog_select_role_tv_description_saken);
        diaog_select_role_tv_description_malek = view.findViewById(R.id.diaog_select_role_tv_description_malek);
        diaog_select_role_tv_description_saken_malek = view.findViewById(R.id.diaog_select_role_tv_description_saken_malek);
        dialog_select_role_tv_title = view.findViewById(R.id.dialog_select_role_tv_title);
        dialog_select_role_tv_building_name = view.findViewById(R.id.dialog_select_role_tv_building_name);

        user_suit_list_radio_saken = view.findViewById(R.id.user_suit_list_radio_saken);
        user_suit_list_radio_malek = view.findViewById(R.id.user_suit_list_radio_malek);
        user_suit_list_radio_saken_malek = view.findViewById(R.id.user_suit_list_radio_saken_malek);
        dialog_select_role_color_line_saken = view.findViewById(R.id.dialog_select_role_color_line_saken);
        dialog_select_role_color_line_malek = view.findViewById(R.id.dialog_select_role_color_line_malek);
        dialog_select_role_color_line_saken_malek = view.findViewById(R.id.dialog_select_role_color_line_saken_malek);
        user_suit_list_rel_one_saken = view.findViewById(R.id.user_suit_list_rel_one_saken);
        user_suit_list_rel_one_malek = view.findViewById(R.id.user_suit_list_rel_one_malek);
        user_suit_list_rel_one_saken_malek = view.findViewById(R.id.user_suit_list_rel_one_saken_malek);
        dialog_select_role_btn_close = view.findViewById(R.id.dialog_select_role_btn_close);
        dialog_select_role_btn_add = view.findViewById(R.id.dialog_select_role_btn_add);

        dialog_select_role_tv_title.setText(suitTitle);
        dialog_select_role_tv_building_name.setText(towerName);

        diaog_select_role_tv_saken.setText(getResources().getString(R.string.expense_array_role_list_saken));
        diaog_select_role_tv_malek.setText(getResources().getString(R.string.expense_array_role_list_malek));
        diaog_select_role_tv_saken_malek.setText(getResources().getString(R.string.tv_saken_malek_roll));

        diaog_select_role_tv_name_saken.setText(saken);
        diaog_select_role_tv_name_malek.setText(malek);
        // The saken_malek card shows the malek name, and choosing it sends malek as the user, just
        // as the malek card does.
        diaog_select_role_tv_name_saken_malek.setText(malek);

        // Each description joins the role label, suitTitle and the dialog_select_role_is text with
        // single spaces; with suitTitle "12" it reads label, space, "12", space, suffix. The
        // suffix comes from Global.appContext instead of this fragment's resources.
        diaog_select_role_tv_description_saken.setText(getResources().getString(R.string.expense_array_role_list_saken) + " " + suitTitle + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        diaog_select_role_tv_description_malek.setText(getResources().getString(R.string.expense_array_role_list_malek) + " " + suitTitle + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        diaog_select_role_tv_description_saken_malek.setText(getResources().getString(R.string.tv_saken_malek_roll) + " " + suitTitle + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));

        // Preselecting role 1 before any listener is attached means the add button sends a role
        // and user even if the user taps nothing.
        role = "1";
        user = saken;
        showClick(1);

        // Each card and the radio button for the same role run identical code, so tapping either
        // one selects that role.
        dialogselect_role_cardview_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "1";
                user = saken;
                showClick(1);
            }
        });
        dialogselect_role_cardview_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "2";
                user = malek;
                showClick(2);
            }
        });
        dialogselect_role_cardview_saken_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "3";
                user = malek;
                showClick(3);
            }
        });
        user_suit_list_radio_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "1";
                user = saken;
                showClick(1);
            }
        });
        user_suit_list_radio_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "2";
                user = malek;
                showClick(2);
            }
        });
        user_suit_list_radio_saken_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                role = "3";
                user = malek;
                showClick(3);
            }
        });

        user_suit_list_radio_saken.setChecked(true);

        dialog_select_role_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is the field's starting value, meaning nothing is chosen. Any other value
                // opens the confirmation dialog with the current role and user.
                if (role.equals("0")) {
                    Snackbar.make(v, Global.appContext.getResources().getString(R.string.select_role_error), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                } else {
                    showDialogRoleYesNo(role,
                            mobileNumber,
                            suiteId,
                            suitTitle,
                            context,
                            towerId,
                            user,
                            towerName);
                }
            }
        });
        // Dismisses only this dialog, without opening the confirmation dialog.
        dialog_select_role_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void showDialogRoleYesNo(String role,
                                     String mobileNumber,
                                     String suiteId,
                                     String suiteTitle,
                                     Context context,
                                     String towerId,
                                     String userReceiver,
                                     String towerName)  {
        // getFragmentManager is the manager that holds this dialog, so the confirmation dialog is
        // shown in the same place. This dialog is not dismissed here and stays open under it.
        FragmentManager fm = getFragmentManager();
        DialogFragmentAcceptSelectRole DialogFragmentAcceptSelectRole = new DialogFragmentAcceptSelectRole();
        // The fragment returned by newInstance is discarded. The receiver, which newInstance fills
        // with the values, is the one shown.
        DialogFragmentAcceptSelectRole.newInstance(
                role,
                mobileNumber,
                suiteId,
                suiteTitle,
                context,
                towerId,
                userReceiver,
                towerName,
                activity
        );
        DialogFragmentAcceptSelectRole.show(fm, "dialogFragment_setrole_yesno");
    }

    /**
     * Highlights the chosen role: its color line gets colorSuitListGreenLine, its row
     * colorSuitListGreen and its radio is checked; the other two get gray colors and are
     * unchecked. Values other than 1 to 3 match no case and leave every view unchanged.
     */
    private void showClick(int selectedRole) {
        switch (selectedRole) {
            case 1:
                dialog_select_role_color_line_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreenLine));
                dialog_select_role_color_line_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_saken_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                user_suit_list_rel_one_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreen));
                user_suit_list_rel_one_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_radio_saken.setChecked(true);
                user_suit_list_radio_malek.setChecked(false);
                user_suit_list_radio_saken_malek.setChecked(false);
                break;
            case 2:
                dialog_select_role_color_line_saken.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreenLine));
                dialog_select_role_color_line_saken_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                user_suit_list_rel_one_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreen));
                user_suit_list_rel_one_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_radio_saken.setChecked(false);
                user_suit_list_radio_malek.setChecked(true);
                user_suit_list_radio_saken_malek.setChecked(false);
                break;
            case 3:
                dialog_select_role_color_line_saken.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_malek.setBackgroundColor(getResources().getColor(R.color.grayListLine));
                dialog_select_role_color_line_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreenLine));
                user_suit_list_rel_one_saken.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListgray));
                user_suit_list_rel_one_saken_malek.setBackgroundColor(getResources().getColor(R.color.colorSuitListGreen));
                user_suit_list_radio_saken.setChecked(false);
                user_suit_list_radio_malek.setChecked(false);
                user_suit_list_radio_saken_malek.setChecked(true);
                break;
        }

    }

}
