/*
 * Shows a dialog with three role rows (the tenant, owner and tenant-owner views) and passes the
 * chosen role on. onCreate copies the caller's arguments into public fields. onViewCreated then
 * binds the views, fills in names and descriptions from those fields, preselects role 1, and
 * attaches a RoleDialogClickListener2 to each card, radio button and button. The listener writes
 * roleCode and calls selectRole, which keeps the highlight and radio state in step. On confirm, it
 * reads roleCode, residentName and residentId to open CashdeskCycleFragment, so roleCode must stay
 * a numeric string from "1" to "3" once the view exists.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import app.ui.CashdeskCycleFragment;

public class SelectRoleDialog extends DialogFragment {
    public String tenantName;
    public Button closeButton, addButton;
    public LinearLayout tenantColorLine, ownerColorLine, tenantOwnerColorLine;
    public String buildingName = "";
    /**
     * Holds the chosen role as a string: "0" until onViewCreated runs, then "1", "2" or "3" as set
     * by the listener.
     */
    public String roleCode = "0";
    public CardView tenantCard, ownerCard, tenantOwnerCard;
    public RelativeLayout tenantRow, ownerRow, tenantOwnerRow;
    public RadioButton radioTenant, radioOwner, radioTenantOwner;
    /**
     * These are filled from arguments in onCreate; residentName and residentId are forwarded to
     * CashdeskCycleFragment on confirm.
     */
    public String residentName, residentId, subjectName, userName;
    public TextView nameTenantView, nameTenantOwnerView, titleView,
            nameOwnerView, buildingNameView, descriptionTenantView, descriptionOwnerView, descriptionTenantOwnerView,
            tenantLabel, ownerLabel, tenantOwnerImage;

    public SelectRoleDialog() {
        new CashdeskCycleFragment();
    }

    /**
     * For values 1 to 3, highlights exactly one row: its color line and background turn green and
     * its radio is checked, while the other two rows go gray and unchecked. Any other value
     * changes nothing. It needs the views bound in onViewCreated and an attached context.
     */
    public final void selectRole(int targetRole) {
        switch (targetRole) {
            case 1: {
                tenantColorLine.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreenLine));
                ownerColorLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                tenantOwnerColorLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));

                tenantRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreen));
                ownerRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                tenantOwnerRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));

                radioTenant.setChecked(true);
                radioOwner.setChecked(false);
                radioTenantOwner.setChecked(false);
                break;
            }
            case 2: {
                tenantColorLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                ownerColorLine.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreenLine));
                tenantOwnerColorLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));

                tenantRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                ownerRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreen));
                tenantOwnerRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));

                radioTenant.setChecked(false);
                radioOwner.setChecked(true);
                radioTenantOwner.setChecked(false);
                break;
            }
            case 3: {
                tenantColorLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                ownerColorLine.setBackgroundColor(getContext().getColor(R.color.grayListLine));
                tenantOwnerColorLine.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreenLine));

                tenantRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                ownerRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListgray));
                tenantOwnerRow.setBackgroundColor(getContext().getColor(R.color.colorSuitListGreen));

                radioTenant.setChecked(false);
                radioOwner.setChecked(false);
                radioTenantOwner.setChecked(true);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are read only while residentId is still null, so fields a caller assigned
        // directly before showing take precedence over the bundle.
        if (args != null && residentId == null) {
            userName = args.getString("userName");
            tenantName = args.getString("tenantName");
            subjectName = args.getString("subjectName");
            residentName = args.getString("residentName");
            residentId = args.getString("residentId");
            // buildingName defaults to an empty string when its key is absent; the other keys give
            // null when missing.
            buildingName = args.getString("buildingName", "");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every view must be found here before selectRole or any listener runs, since both use
        // these fields directly.
        tenantCard = (view.findViewById(R.id.dialogselect_role_cardview_saken));
        ownerCard = (view.findViewById(R.id.dialogselect_role_cardview_malek));
        tenantOwnerCard = (view.findViewById(R.id.dialogselect_role_cardview_saken_malek));

        tenantLabel = (view.findViewById(R.id.diaog_select_role_tv_saken));
        ownerLabel = (view.findViewById(R.id.diaog_select_role_tv_malek));

        tenantOwnerImage = (view.findViewById(R.id.diaog_select_role_tv_saken_malek));
        nameTenantView = (view.findViewById(R.id.diaog_select_role_tv_name_saken));
        nameOwnerView = (view.findViewById(R.id.diaog_select_role_tv_name_malek));
        nameTenantOwnerView = (view.findViewById(R.id.diaog_select_role_tv_name_saken_malek));
        descriptionTenantView = (view.findViewById(R.id.diaog_select_role_tv_description_saken));
        descriptionOwnerView = (view.findViewById(R.id.diaog_select_role_tv_description_malek));
        descriptionTenantOwnerView = (view.findViewById(R.id.diaog_select_role_tv_description_saken_malek));

        titleView = (view.findViewById(R.id.dialog_select_role_tv_title));
        buildingNameView = (view.findViewById(R.id.dialog_select_role_tv_building_name));

        radioTenant = (view.findViewById(R.id.user_suit_list_radio_saken));
        radioOwner = (view.findViewById(R.id.user_suit_list_radio_malek));
        radioTenantOwner = (view.findViewById(R.id.user_suit_list_radio_saken_malek));

        tenantColorLine = (view.findViewById(R.id.dialog_select_role_color_line_saken));
        ownerColorLine = (view.findViewById(R.id.dialog_select_role_color_line_malek));
        tenantOwnerColorLine = (view.findViewById(R.id.dialog_select_role_color_line_saken_malek));

        tenantRow = (view.findViewById(R.id.user_suit_list_rel_one_saken));
        ownerRow = (view.findViewById(R.id.user_suit_list_rel_one_malek));
        tenantOwnerRow = (view.findViewById(R.id.user_suit_list_rel_one_saken_malek));

        closeButton = (view.findViewById(R.id.dialog_select_role_btn_close));
        addButton = (view.findViewById(R.id.dialog_select_role_btn_add));

        titleView.setText(subjectName);
        buildingNameView.setText(buildingName);

        tenantLabel.setText(getContext().getString(R.string.expense_array_role_list_saken));
        ownerLabel.setText(getContext().getString(R.string.expense_array_role_list_malek));
        tenantOwnerImage.setText(getContext().getString(R.string.tv_saken_malek_roll));

        // The owner and tenant-owner rows both show userName, while the tenant row shows
        // tenantName.
        nameTenantView.setText(tenantName);
        nameOwnerView.setText(userName);
        nameTenantOwnerView.setText(userName);

        // Each description joins the role label, the subject name and a fixed suffix string with
        // single spaces.
        descriptionTenantView.setText(getContext().getString(R.string.expense_array_role_list_saken) + " " + subjectName + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        descriptionOwnerView.setText(getContext().getString(R.string.expense_array_role_list_malek) + " " + subjectName + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));
        descriptionTenantOwnerView.setText(getContext().getString(R.string.tv_saken_malek_roll) + " " + subjectName + " " + Global.appContext.getResources().getString(R.string.dialog_select_role_is));

        // Role 1 starts selected, keeping roleCode and the row highlight in step.
        roleCode = "1";
        selectRole(1);

        // Listener actions 0 to 2 are the cards and 3 to 5 are the radios, each in the order
        // tenant, owner, tenant-owner. The codes they set must match the selectRole argument.
        tenantCard.setOnClickListener(new RoleDialogClickListener2(this, 0));
        ownerCard.setOnClickListener(new RoleDialogClickListener2(this, 1));
        tenantOwnerCard.setOnClickListener(new RoleDialogClickListener2(this, 2));
        radioTenant.setOnClickListener(new RoleDialogClickListener2(this, 3));
        radioOwner.setOnClickListener(new RoleDialogClickListener2(this, 4));
        radioTenantOwner.setOnClickListener(new RoleDialogClickListener2(this, 5));

        radioTenant.setChecked(true);

        // Action 6 confirms the choice and action 7 closes the dialog.
        addButton.setOnClickListener(new RoleDialogClickListener2(this, 6));
        closeButton.setOnClickListener(new RoleDialogClickListener2(this, 7));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // requestFeature must run before the content is
        // inflated, or the window throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The window takes the size of the layout.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window animations come from the DialogTheme style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        return layoutInflater.inflate(R.layout.dialog_select_role, viewGroup);
    }
}
