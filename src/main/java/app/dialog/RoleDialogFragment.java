/*
 * Asks the user to confirm a role in a unit and holds the values the accept request needs. Its
 * strings come from public fields set by the caller or, when roleType is still null at creation,
 * from the arguments bundle. onViewCreated builds the description and phone texts from them and
 * wires RoleDialogClickListener codes 0 and 1 to the accept and close buttons. onCreateView
 * prepares the non-cancelable loading dialog that the accept path shows.
 */
package app.dialog;

import android.os.Bundle;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyviza.apartment.R;

import ui.HostActivity;

public class RoleDialogFragment extends androidx.fragment.app.DialogFragment {
    public HostActivity fragmentManager;
    public String ownerName;
    public String roleDescription;
    public String unitName;
    public String roleName;
    public String roleCode;
    public Activity activity;
    public String dashboardId;
    public String roleType;
    public int roleLevel;
    public String ownerPhone;
    public Dialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // roleType serves as the marker that the caller already set the fields; only when it is
        // null are all values and the activity references taken from the arguments, and a missing
        // key leaves its field null.
        if (args != null && roleType == null) {
            roleType = args.getString("roleType");
            roleName = args.getString("roleName");
            dashboardId = args.getString("dashboardId");
            roleDescription = args.getString("roleDescription");
            ownerName = args.getString("ownerName");
            ownerPhone = args.getString("ownerPhone");
            unitName = args.getString("unitName");
            activity = getActivity();
            // The host must be a HostActivity, or this cast throws ClassCastException.
            fragmentManager = (HostActivity) getActivity();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Button button = (Button) view.findViewById(R.id.dialog_accept_select_role_btn_accept);
        Button button2 = (Button) view.findViewById(R.id.dialog_accept_select_role_btn_close);
        TextView textView = (TextView) view.findViewById(R.id.dialog_accept_select_role_tv_description);
        TextView textView2 = (TextView) view.findViewById(R.id.dialog_accept_select_role_tv_name);
        String str = this.roleType;
        // Throws NullPointerException at once if roleType is null.
        str.getClass();
        String string = "";
        // Only "1", "2" and "3" produce a description, and any other roleType leaves it empty.
        // Each case puts a role string before a fixed literal and strips every copy of that
        // literal from roleDescription, so the literal appears once. roleDescription must be
        // non-null in these cases.
        switch (str) {
            case "1":
                string = getContext().getString(R.string.expense_array_role_list_saken) + "  \u0648\u0627\u062d\u062f" + this.roleDescription.replace("\u0648\u0627\u062d\u062f", "");
                view.getResources().getString(R.string.tv_saken_roll);
                break;
            case "2":
                string = getContext().getString(R.string.expense_array_role_list_malek) + "  \u0648\u0627\u062d\u062f" + this.roleDescription.replace("\u0648\u0627\u062d\u062f", "");
                view.getResources().getString(R.string.tv_malek_roll);
                break;
            case "3":
                string = getContext().getString(R.string.tv_saken_malek_roll) + " \u0648\u0627\u062d\u062f " + this.roleDescription.replace("\u0648\u0627\u062d\u062f", "");
                view.getResources().getString(R.string.tv_saken_malek_roll);
                break;
        }
        // Both texts wrap the values in fixed literals; string concatenation renders a null
        // ownerPhone or unitName as "null".
        textView2.setText("\u0645\u0646 " + this.ownerPhone);
        textView.setText(string + " \u062f\u0631 \u0633\u0627\u062e\u062a\u0645\u0627\u0646 " + this.unitName);
        button.setOnClickListener(new RoleDialogClickListener(this, 0));
        button2.setOnClickListener(new RoleDialogClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The loading dialog is built here, before any click, so the accept path can show it;
        // setCancelable(false) stops the user from closing it with back.
        Dialog dialog = new Dialog(getActivity());
        this.loadingDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(R.layout.dialog_loading);
        this.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        return layoutInflater.inflate(R.layout.dialog_accept_select_role, viewGroup);
    }
}
