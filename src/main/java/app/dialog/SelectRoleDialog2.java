/*
 * Shows a choice between three roles for a unit, each a card with a radio button, name,
 * description and colour strip, and keeps the chosen role code and name for
 * SelectRoleClickListener to read. Callers fill its values through setRoleInfo, which stores them
 * in fields and in the arguments bundle; onViewCreated reads the bundle back only when restoring
 * from saved state. Selecting a role goes through selectRole, which paints one card green and the
 * other two gray and checks only that card's radio button. The add button hands the values on to
 * RoleDialogFragment, with the hosting activity, cast to HostActivity, as its listener.
 */
package app.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import ui.HostActivity;

public class SelectRoleDialog2 extends DialogFragment {

    public CardView sakenCard, malekCard, sakenMalekCard;
    public TextView sakenLabel, malekLabel, sakenMalekLabel;
    public TextView sakenDescription, malekDescription, sakenMalekDescription;
    public TextView sakenNameText, malekNameText, sakenMalekNameText;
    public TextView titleText, buildingNameText;
    public RadioButton sakenRadio, malekRadio, sakenMalekRadio;
    public LinearLayout sakenLine, malekLine, sakenMalekLine;
    public RelativeLayout sakenLayout, malekLayout, sakenMalekLayout;

    public Button closeButton, addButton;
    /**
     * Code of the chosen role, "1", "2" or "3" after a selection; the initial "0" is what
     * SelectRoleClickListener treats as no choice.
     */
    public  String selectedRole = "0";

    public String roleTitle;
    public String sakenMalekName;
    public String malekName;
    public String sakenName;
    public String title;
    public String descriptionText;
    public String buildingName = "";
    public String selectedName;
    public Activity activity;

    public HostActivity roleListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The cast throws ClassCastException if the dialog is shown from an activity that is not a
        // HostActivity.
        roleListener = (HostActivity) getActivity();
        return inflater.inflate(R.layout.dialog_select_role, container);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        sakenCard = v.findViewById(R.id.dialogselect_role_cardview_saken);
        malekCard = v.findViewById(R.id.dialogselect_role_cardview_malek);
        sakenMalekCard = v.findViewById(R.id.dialogselect_role_cardview_saken_malek);

        sakenLabel = v.findViewById(R.id.diaog_select_role_tv_saken);
        malekLabel = v.findViewById(R.id.diaog_select_role_tv_malek);
        sakenMalekLabel = v.findViewById(R.id.diaog_select_role_tv_saken_malek);
        sakenNameText = v.findViewById(R.id.diaog_select_role_tv_name_saken);
        malekNameText = v.findViewById(R.id.diaog_select_role_tv_name_malek);
        sakenMalekNameText = v.findViewById(R.id.diaog_select_role_tv_name_saken_malek);
        sakenDescription = v.findViewById(R.id.diaog_select_role_tv_description_saken);
        malekDescription = v.findViewById(R.id.diaog_select_role_tv_description_malek);
        sakenMalekDescription = v.findViewById(R.id.diaog_select_role_tv_description_saken_malek);
        titleText = v.findViewById(R.id.dialog_select_role_tv_title);
        buildingNameText = v.findViewById(R.id.dialog_select_role_tv_building_name);
        sakenRadio = v.findViewById(R.id.user_suit_list_radio_saken);
        malekRadio = v.findViewById(R.id.user_suit_list_radio_malek);
        sakenMalekRadio = v.findViewById(R.id.user_suit_list_radio_saken_malek);

        sakenLine = v.findViewById(R.id.dialog_select_role_color_line_saken);
        malekLine = v.findViewById(R.id.dialog_select_role_color_line_malek);
        sakenMalekLine = v.findViewById(R.id.dialog_select_role_color_line_saken_malek);
        sakenLayout = v.findViewById(R.id.user_suit_list_rel_one_saken);
        malekLayout = v.findViewById(R.id.user_suit_list_rel_one_malek);
        sakenMalekLayout = v.findViewById(R.id.user_suit_list_rel_one_saken_malek);

        closeButton = v.findViewById(R.id.dialog_select_role_btn_close);
        addButton = v.findViewById(R.id.dialog_select_role_btn_add);

        // Fields last only as long as this instance, so after recreation from saved state they are
        // read back from the arguments stored by setRoleInfo. On a first creation the fields set
        // by setRoleInfo are used as they are, including the activity passed there.
        Bundle args = getArguments();
        if (savedInstanceState != null && args != null) {
            malekName = args.getString("malekName");
            sakenName = args.getString("sakenName");
            title = args.getString("title");
            sakenMalekName = args.getString("sakenMalekName");
            roleTitle = args.getString("roleTitle");
            descriptionText = args.getString("descriptionText");
            buildingName = args.getString("buildingName", "");
            activity = getActivity();
        }

        titleText.setText(title);
        buildingNameText.setText(buildingName);
        sakenLabel.setText(getContext().getString(R.string.expense_array_role_list_saken));
        malekLabel.setText(getContext().getString(R.string.expense_array_role_list_malek));
        sakenMalekLabel.setText(getContext().getString(R.string.tv_saken_malek_roll));
        sakenNameText.setText(sakenName);
        malekNameText.setText(malekName);
        // The saken-malek card shows malekName, the same name as the malek card; sakenMalekName is
        // not displayed here.
        sakenMalekNameText.setText(malekName);
        // Each description joins the role label, the title and a closing word with spaces; a null
        // title appears as the text null.
        sakenDescription.setText(getContext().getString(R.string.expense_array_role_list_saken)
                +" "+ title+" "+Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        malekDescription.setText(getContext().getString(R.string.expense_array_role_list_malek)
                +" "+ title+" "+Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        sakenMalekDescription.setText(getContext().getString(R.string.tv_saken_malek_roll)
                +" "+ title+" "+Global.appContext.getResources().getString(R.string.dialog_select_role_is));

        // Role 1 is preselected on every view creation, so a restored dialog starts on role 1
        // again whatever was chosen before.
        selectedRole = "1";
        selectedName = sakenName;
        selectRole(1);

        // Card and radio button for the same role get paired indexes (0 and 3, 1 and 4, 2 and 5)
        // that act the same in SelectRoleClickListener; 6 confirms and 7 closes.
        sakenCard.setOnClickListener(new SelectRoleClickListener(this, 0));
        malekCard.setOnClickListener(new SelectRoleClickListener(this, 1));
        sakenMalekCard.setOnClickListener(new SelectRoleClickListener(this, 2));
        sakenRadio.setOnClickListener(new SelectRoleClickListener(this, 3));
        malekRadio.setOnClickListener(new SelectRoleClickListener(this, 4));
        sakenMalekRadio.setOnClickListener(new SelectRoleClickListener(this, 5));
        sakenRadio.setChecked(true);
        addButton.setOnClickListener(new SelectRoleClickListener(this, 6));
        closeButton.setOnClickListener(new SelectRoleClickListener(this, 7));

    }

    /**
     * Must be called before the dialog is shown: it sets the fields onViewCreated uses and stores
     * the same values as arguments, and setArguments throws if the fragment is already added and
     * its state saved.
     */
    public final void setRoleInfo(String mName, String sName, String title,
                                  String smName, String rTitle, String description,
                                  String bName, Activity act){
        SelectRoleDialog2 f = new SelectRoleDialog2();
        Bundle b = new Bundle();
        malekName = mName;
        sakenName = sName;
        this.title = title;
        sakenMalekName = smName;
        roleTitle = rTitle;
        descriptionText=description;
        buildingName = bName;
        activity = act;
        b.putString("malekName", mName);
        b.putString("sakenName", sName);
        b.putString("title", title);
        b.putString("sakenMalekName", smName);
        b.putString("roleTitle", rTitle);
        b.putString("descriptionText", description);
        b.putString("buildingName", bName);
        setArguments(b);
    }

    /**
     * Needs the views found in onViewCreated and an attached context for the colours; an order
     * outside 1 to 3 leaves the cards unchanged.
     */
    public final void selectRole(int order){

        switch (order){
            case 1:
                sakenLine.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreenLine));
                malekLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                sakenMalekLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                sakenLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreen));
                malekLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                sakenMalekLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                sakenRadio.setChecked(true);
                malekRadio.setChecked(false);
                sakenMalekRadio.setChecked(false);
                break;
            case 2:
                sakenLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                malekLine.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreenLine));
                sakenMalekLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                sakenLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                malekLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreen));
                sakenMalekLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                sakenRadio.setChecked(false);
                malekRadio.setChecked(true);
                sakenMalekRadio.setChecked(false);
                break;
            case 3:
                sakenLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                malekLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                sakenMalekLine.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreenLine));
                sakenLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                malekLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                sakenMalekLayout.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreen));
                sakenRadio.setChecked(false);
                malekRadio.setChecked(false);
                sakenMalekRadio.setChecked(true);
                break;

        }
    }
}
