/*
 * A RecyclerView adapter for the user's suite list shown by ActUserSuiteList. onCreateViewHolder
 * inflates view_user_suit, finds its views and stores them in a SuiteViewHolder, and builds a
 * loading dialog kept in the dialog field. onBindViewHolder fills in the building name, building
 * code, suite name and role label from the SuiteItem at that position. It also attaches a
 * SuiteClickListener for delete (0) and one for select (1). Binding a suite whose role is "0" also
 * shows SelectRoleDialog2, unless a fragment tagged fragment_select_role is already attached.
 * suites and activity must be set before the list is laid out.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.dialog.SelectRoleDialog2;
import model.SuiteItem;
import views.LayoutInflater2;

// Lists the user's suites; a suite without a role opens the role picker.
public final class SuiteListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Holds SuiteItem objects. getItemCount reads its size directly, so it must not be null.
     */
    public ArrayList suites;
    public int status;
    public String message;
    /**
     * The host activity. It is used for dialogs and the fragment manager here, and to start
     * ActDashboard from SuiteClickListener.
     */
    public ActUserSuiteList activity;
    public Dialog dialog;
    public String userId;
    public String userName;
    public int lastSelected;

    @Override
    public int getItemCount() {
        return suites.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        SuiteViewHolder holder2 = (SuiteViewHolder) holder;
        SuiteItem item = (SuiteItem) suites.get(position);
        String suiteName = item.suiteName;
        // A null or empty name falls back to the noName string; the tower name below uses the same
        // fallback.
        if (suiteName == null || suiteName.equals("")) {
            suiteName = Global.appContext.getResources().getString(R.string.noName);
        } else {
            suiteName = item.suiteName;
        }
        String towerName = item.towerName;
        if (towerName == null || towerName.equals("")) {
            towerName = Global.appContext.getResources().getString(R.string.noName);
        } else {
            towerName = item.towerName;
        }
        String resolvedRole;
        String suiteRole = item.suiteRole;
        // Role codes work as follows: null or empty gives no label, "0" asks the user to pick a
        // role, "1", "2" and "3" map to their role strings, and any other value gives no label.
        if (suiteRole != null && !suiteRole.equals("")) {
            if (item.suiteRole.equals("0")) {
                // No role chosen yet: ask the user to pick one.
                String roleSuiteName = item.suiteName;
                String roleUserId = this.userId;
                String roleSuiteId = item.suiteId;
                String roleTowerId = item.towerId;
                ActUserSuiteList hostActivity = this.activity;
                FragmentManager manager = hostActivity.getSupportFragmentManager();
                // The tag check stops a second picker from opening when several rows with role "0"
                // bind, or when the same row rebinds.
                if (manager.findFragmentByTag("fragment_select_role") == null) {
                    SelectRoleDialog2 dialog = new SelectRoleDialog2();
                    // towerName here is the resolved value, so the noName fallback is passed when
                    // the item has no tower name.
                    dialog.setRoleInfo(null, null, roleSuiteName, roleUserId, roleSuiteId, roleTowerId, towerName, hostActivity);
                    // The picker is shown from inside binding when a row with role "0" is bound
                    // and no picker is already open.
                    dialog.show(manager, "fragment_select_role");
                    // executePendingTransactions adds the dialog immediately, so the next row
                    // bound in the same pass already finds it by tag.
                    manager.executePendingTransactions();
                }
                // The role label stays empty until a role has been chosen.
                resolvedRole = "";
            } else {
                String roleCode = item.suiteRole;
                switch (roleCode) {
                    case "1":
                        resolvedRole = Global.appContext.getResources().getString(R.string.tv_saken_roll);
                        break;
                    case "2":
                        resolvedRole = Global.appContext.getResources().getString(R.string.tv_malek_roll);
                        break;
                    case "3":
                        resolvedRole = Global.appContext.getResources().getString(R.string.tv_saken_malek_roll);
                        break;
                    default:
                        resolvedRole = "";
                        break;
                }
            }
        } else {
            resolvedRole = "";
        }
        TextView validTowerName = holder2.buildingView;
        TextView towerCode = holder2.buildingCodeView;
        validTowerName.setText(Global.addTowerTitle(towerName));
        holder2.roleView.setText(resolvedRole);
        holder2.logoView.setText(suiteName);
        String towerId = item.towerId;
        // With a tower id, the code title, a space and the id are passed to
        // HelperView.showAppended. Without one, the title is followed by the noName text instead.
        if (towerId != null && !towerId.isEmpty()) {
            HelperView.showAppended(new StringBuilder()
                    .append(Global.appContext.getResources().getString(R.string.adapter_tower_code_title)).append(" "),
                    item.towerId, towerCode);
        } else {
            String towerCodeText = Global.appContext.getResources().getString(R.string.adapter_tower_code_title) + " " + Global.appContext.getResources().getString(R.string.noName);
            towerCode.setText(towerCodeText);
        }
        // New listeners are attached on every bind, so each click acts on the item currently bound
        // to that row.
        holder2.deleteIcon.setOnClickListener(new SuiteClickListener(this, item, 0));
        holder2.cardView.setOnClickListener(new SuiteClickListener(this, item, 1));
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater2.inflate(parent, R.layout.view_user_suit, parent, false);
        // A new loading dialog is built each time a holder is created and replaces the previous
        // one in this.dialog. The field therefore refers to the dialog from the most recently
        // created holder.
        Dialog dialog = new Dialog(this.activity);
        this.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loading);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.windowAnimations = R.style.DialogTheme;
        // The holder's fields are filled right after construction, because its constructor sets
        // none of them.
        SuiteViewHolder holder = new SuiteViewHolder(inflate);
        holder.buildingView = (TextView) inflate.findViewById(R.id.user_suit_list_tv_building);
        holder.logoView = (TextView) inflate.findViewById(R.id.user_suit_list_tv_logo);
        holder.buildingCodeView = (TextView) inflate.findViewById(R.id.user_suit_list_tv_building_code);
        holder.roleView = (TextView) inflate.findViewById(R.id.user_suit_list_tv_building_building_role);
        holder.deleteIcon = (ImageView) inflate.findViewById(R.id.user_suit_list_img_delete);
        holder.cardView = (CardView) inflate.findViewById(R.id.cardview_user_suit);
        return holder;
    }
}
