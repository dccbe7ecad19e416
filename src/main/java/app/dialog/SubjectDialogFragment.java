/*
 * Creates a new subject or edits an existing one, chosen by whether subjectId is empty, and
 * collects the name, color and rating to send. subjectId, dashboardId, activity and, when editing,
 * subjectName and subjectRating are read from public fields, since nothing comes from arguments.
 * onViewCreated fills the title and name field, rebuilds a fixed palette of fifteen colors in a
 * one-row grid, and attaches SubjectClickListener codes 0 and 1. That listener calls the static
 * save, which queues the create or edit request behind the loading dialog made in onCreateView.
 * When offline, save shows a retry dialog that is wired back to save instead.
 */
package app.dialog;

import com.cyviza.apartment.helper.HelperView;
import android.os.Bundle;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import apartment.ui.MultiTypeAdapter2;
import app.callbacks.TaggedCallback;
import app.ui.AddIncomeFragment;
import fragments.ResponseHandler;
import model.ColorItem;
import ui.HostActivity;
import util.AppUtils;

public class SubjectDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * colorItems holds one ColorItem per entry of colorHexes, in the same order, and is the list
     * the adapter displays.
     */
    public final ArrayList colorItems = new ArrayList();
    public final ArrayList colorHexes = new ArrayList();
    public Button addButton;
    public HostActivity activity;
    public EditText titleEdit;
    public Dialog loadingDialog;
    public String replyMessage;
    /**
     * In edit mode onViewCreated adds a leading "#", and save removes every "#" before sending:
     * "FF0000" becomes "#FF0000" in the dialog and goes out as "FF0000". It must be non-null when
     * save runs.
     */
    public String subjectRating;
    public String dashboardId;
    public String subjectColor;
    public String subjectName;
    public Button closeButton;
    public SubjectListDialog2 colorAdapter;
    public RecyclerView colorRecycler;
    public TextView titleView;
    public String subjectId;
    public View rootView;
    public AddIncomeFragment fragmentManager;
    public int selectedColorIndex;
    /**
     * Replaced by a new NoNetDialog on each offline save; the retry listener dismisses the current
     * one.
     */
    public NoNetDialog errorDialog;

    // Sends the create or edit request; without a connection shows a retry dialog instead.
    public static void save(SubjectDialogFragment subjectDialogFragment, String str) {
        // Offline, no request is sent; the retry dialog's listener (action 2) calls save again as
        // an edit for an existing subject, otherwise as a create.
        if (!AppUtils.isOnline()) {
            subjectDialogFragment.errorDialog = new NoNetDialog(subjectDialogFragment.activity, new SubjectClickListener(subjectDialogFragment, 2));
            subjectDialogFragment.errorDialog.show();
            return;
        }
        // The values are read at call time, so a retry sends whatever the fields hold when it is
        // tapped, not what they held when the connection first failed.
        String str2 = subjectDialogFragment.subjectId;
        String str3 = subjectDialogFragment.dashboardId;
        String str4 = subjectDialogFragment.subjectName;
        String str5 = subjectDialogFragment.subjectColor;
        String str6 = subjectDialogFragment.subjectRating;
        // Edit sends subjectId first and replies to a ResponseHandler tagged 26. Create omits
        // subjectId and replies to a TaggedCallback tagged 4. Any other tag sends nothing and
        // shows no loading dialog.
        if (str.equals("dialog_subject_edite")) {
            subjectDialogFragment.loadingDialog.show();
            (Global.tokenRetrofit.create(ApartmentApi.class)).editSubject(str2, str3, str4, str5, str6.replace("#", "")).enqueue(new ResponseHandler(26, subjectDialogFragment));
        } else if (str.equals("dialog_subject_create")) {
            subjectDialogFragment.loadingDialog.show();
            (Global.tokenRetrofit.create(ApartmentApi.class)).createSubject(str3, str4, str5, str6.replace("#", "")).enqueue(new TaggedCallback(4, subjectDialogFragment));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // A dialog that the system recreated (e.g. after a rotation) lacks the values its caller
        // set, so it closes, and the user opens it again.
        if (this.subjectId == null) {
            dismiss();
            return;
        }
        this.addButton = (Button) view.findViewById(R.id.dialog_create_expense_add);
        this.closeButton = (Button) view.findViewById(R.id.dialog_create_expense_close);
        this.colorRecycler = (RecyclerView) view.findViewById(R.id.dialog_create_expense_recycler);
        this.titleEdit = (EditText) view.findViewById(R.id.dialog_create_expense_edt_title);
        this.titleView = (TextView) view.findViewById(R.id.dialog_create_expense_tv_title);
        // The color code is reset to "2" each time the view is built.
        this.subjectColor = "2";
        if (this.subjectId.equals("")) {
            HelperView.setText(this.activity, R.string.dashboard_edite_createIncome_btn_create, this.titleView);
        } else {
            HelperView.setText(this.activity, R.string.dashboard_edite_create_btn_edite, this.titleView);
            this.titleEdit.setText(this.subjectName);
            this.subjectRating = "#" + this.subjectRating;
        }
        this.closeButton.setOnClickListener(new SubjectClickListener(this, 0));
        this.addButton.setOnClickListener(new SubjectClickListener(this, 1));
        // Both lists are cleared first, so building the view again does not append a second
        // palette.
        this.colorItems.clear();
        this.colorHexes.clear();
        ArrayList arrayList = this.colorHexes;
        arrayList.add("#000000");
        arrayList.add("#FF0000");
        arrayList.add("#00FF00");
        arrayList.add("#0000FF");
        arrayList.add("#FFFF00");
        arrayList.add("#00FFFF");
        arrayList.add("#FF00FF");
        arrayList.add("#C0C0C0");
        arrayList.add("#808080");
        arrayList.add("#800000");
        arrayList.add("#808000");
        arrayList.add("#008000");
        arrayList.add("#800080");
        arrayList.add("#008080");
        arrayList.add("#000080");
        // Each hex becomes a ColorItem with selected set to false.
        for (int i = 0; i < arrayList.size(); i++) {
            ColorItem colorItem = new ColorItem();
            colorItem.selected = false;
            colorItem.hex = (String) arrayList.get(i);
            this.colorItems.add(colorItem);
        }
        ArrayList arrayList2 = this.colorItems;
        if (arrayList2.size() > 0) {
            MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(3);
            // The adapter receives the same list object rather than a copy, along with this
            // fragment as its context.
            multiTypeAdapter2.items = arrayList2;
            multiTypeAdapter2.context = this;
            this.colorRecycler.setHasFixedSize(false);
            Context context = Global.appContext;
            // The span count equals the item count, 15, so this vertical grid lays all the colors
            // out in a single row.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, arrayList2.size());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.colorRecycler.setLayoutManager(linearLayoutManager);
            this.colorRecycler.setAdapter(multiTypeAdapter2);
            return;
        }
        AppUtils.log("no suite");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The loading dialog is a separate window on the activity; save shows it before each
        // request, and the user cannot cancel it.
        Dialog dialog = new Dialog(getActivity());
        this.loadingDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(R.layout.dialog_loading);
        this.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // rootView anchors the Snackbar that the listener shows for an empty name.
        View inflate = layoutInflater.inflate(R.layout.dialog_create_update_subject, viewGroup);
        this.rootView = inflate;
        return inflate;
    }
}
