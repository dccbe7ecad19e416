/*
 * Shows a dialog for creating or editing a subject with a title and a colour from a fixed palette,
 * then sends the result to the server. prepare stores the subject's values in fields and also in
 * the arguments bundle. onCreateView styles the window and builds a loading dialog. onViewCreated
 * restores values from the bundle when the fields are empty, sets the heading text and fills the
 * colour grid. submit, given an action string, checks the network and then enqueues either an edit
 * or a create request, showing the loading dialog first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.MultiTypeAdapter2;

import ui.HostActivity;

import app.callbacks.TaggedCallback;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import app.ui.AddExpenseFragment;

import com.cyviza.apartment.helper.HelperView;

import java.util.ArrayList;

import model.ColorItem;

import util.AppUtils;

public class CreateExpenseDialog extends DialogFragment {
    /**
     * items holds one ColorItem per palette entry and is the list handed to the grid adapter;
     * colors holds the hex strings that items is built from.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList colors = new ArrayList();
    public AddExpenseFragment callback;
    public SubjectListDialog onSaved;
    public int selectedColorIndex;
    public String action;
    public Context context;
    public View rootView;
    public Button closeButton;
    public Button addButton;
    public TextView titleView;
    public EditText titleEdit;
    public RecyclerView colorRecycler;
    public NoNetDialog noNetDialog;
    public Dialog loadingDialog;
    public String subjectId;
    public String subjectTitle;
    public String suiteCode;
    public String colorHex;
    public String buildingId;

    /**
     * Needs the view to have been created, because loadingDialog is built in onCreateView. For the
     * offline case the host activity must be an ActExpensesTab. When online, an action that
     * matches neither string does nothing.
     */
    public static void submit(CreateExpenseDialog dialogRef, String action) {
        if (!AppUtils.isNetworkConnected()) {
            // When offline, the no-network dialog's retry button gets a SuitClickListener with
            // index 2, so the user can try again from there.
            dialogRef.noNetDialog = (new NoNetDialog(((ActExpensesTab) dialogRef.getActivity()).appContext, new SuitClickListener(dialogRef, 2)));
            dialogRef.noNetDialog.show();
        } else {
            if (action.equals("dialog_subject_edite")) {
                String subjectIdEdit = dialogRef.subjectId;
                String buildingIdEdit = dialogRef.buildingId;
                String titleEdit = dialogRef.subjectTitle;
                String typeEdit = dialogRef.suiteCode;
                String colorEdit = dialogRef.colorHex;
                dialogRef.loadingDialog.show();
                // Any '#' is stripped before sending, so "#FF0000" goes out as "FF0000". In edit
                // mode onViewCreated adds that prefix to the stored colour.
                colorEdit = colorEdit.replace("#", "");

                (Global.tokenRetrofit.create(ApartmentApi.class)).editSubject(subjectIdEdit, buildingIdEdit, titleEdit, typeEdit, colorEdit).enqueue(new MultiTaskCallback(4, dialogRef));
            } else if (action.equals("dialog_subject_create")) {
                String buildingIdCreate = dialogRef.buildingId;
                String titleCreate = dialogRef.subjectTitle;
                String typeCreate = dialogRef.suiteCode;
                String colorCreate = dialogRef.colorHex;
                dialogRef.loadingDialog.show();
                // The create request sends no subject id, only building, title, type and colour.
                colorCreate = colorCreate.replace("#", "");

                (Global.tokenRetrofit.create(ApartmentApi.class)).createSubject(buildingIdCreate, titleCreate, typeCreate, colorCreate).enqueue(new TaggedCallback(8, dialogRef));
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.addButton = (Button) view.findViewById(R.id.dialog_create_expense_add);
        this.closeButton = (Button) view.findViewById(R.id.dialog_create_expense_close);
        this.colorRecycler = (RecyclerView) view.findViewById(R.id.dialog_create_expense_recycler);
        this.titleEdit = (EditText) view.findViewById(R.id.dialog_create_expense_edt_title);
        this.titleView = (TextView) view.findViewById(R.id.dialog_create_expense_tv_title);
        // Fields set by prepare live only as long as this instance. After the system recreates the
        // fragment they are null and are read back from the arguments. callback and onSaved are
        // not in the bundle and stay null after recreation.
        if (this.subjectId == null && getArguments() != null) {
            Bundle args = getArguments();
            this.subjectId = args.getString("subject_id");
            this.subjectTitle = args.getString("subject_title");
            this.suiteCode = args.getString("suite_code");
            this.colorHex = args.getString("color_hex");
            this.buildingId = args.getString("building_id");
            this.context = getContext();
        }
        // The type sent to the server is set to "1" here, whatever suite code prepare or the
        // bundle supplied.
        this.suiteCode = "1";
        // An empty subject id selects the create heading. Any other id selects the edit heading,
        // pre-fills the title field and prefixes the stored colour with '#', which submit removes
        // again.
        if (this.subjectId.equals("")) {
            HelperView.setText(this.context, R.string.dashboard_edite_create_btn_create, this.titleView);
        } else {
            HelperView.setText(this.context, R.string.dashboard_edite_create_btn_edite, this.titleView);
            this.titleEdit.setText(this.subjectTitle);
            this.colorHex = "#" + this.colorHex;
        }

        this.closeButton.setOnClickListener(new SuitClickListener(this, 0));
        this.addButton.setOnClickListener(new SuitClickListener(this, 1));
        // Clearing first keeps the palette at 15 entries if the view is created again on the same
        // instance.
        this.items.clear();
        this.colors.clear();
        this.colors.add("#000000");
        this.colors.add("#FF0000");
        this.colors.add("#00FF00");
        this.colors.add("#0000FF");
        this.colors.add("#FFFF00");
        this.colors.add("#00FFFF");
        this.colors.add("#FF00FF");
        this.colors.add("#C0C0C0");
        this.colors.add("#808080");
        this.colors.add("#800000");
        this.colors.add("#808000");
        this.colors.add("#008000");
        this.colors.add("#800080");
        this.colors.add("#008080");
        this.colors.add("#000080");
        for (int i = 0; i < this.colors.size(); ++i) {
            ColorItem colorItem = new ColorItem();
            colorItem.selected = false;
            ColorItem colorItemInst = colorItem;
            colorItemInst.hex = (String) this.colors.get(i);
            ArrayList suites = this.items;
            suites.add(colorItemInst);
        }

        if (this.items.size() > 0) {
            MultiTypeAdapter2 colorAdapter = new MultiTypeAdapter2(2);
            colorAdapter.items = this.items;
            colorAdapter.context = this;
            this.colorRecycler.setHasFixedSize(false);
            // The span count equals the item count, so all 15 colours sit in a single row.
            this.colorRecycler.setLayoutManager(new GridLayoutManager(Global.appContext, this.items.size()));
            this.colorRecycler.setAdapter(colorAdapter);
        } else {
            AppUtils.log("no suite");
        }

    }

    /**
     * Call this before the dialog is shown. It fills this instance's fields and copies the five
     * string values into the arguments, so onViewCreated can restore them after recreation.
     */
    public final void prepare(String id, String itemId, String titleEdit, String edtSuiteCode, String colorEdit, HostActivity mContext, AddExpenseFragment parent, SubjectListDialog dialogResult) {
        CreateExpenseDialog dialog = new CreateExpenseDialog();
        Bundle bundle = new Bundle();
        this.context = mContext;
        this.subjectId = id;
        this.subjectTitle = titleEdit;
        this.suiteCode = edtSuiteCode;
        this.colorHex = colorEdit;
        this.buildingId = itemId;
        this.callback = parent;
        this.onSaved = dialogResult;
        bundle.putString("subject_id", id);
        bundle.putString("subject_title", titleEdit);
        bundle.putString("suite_code", edtSuiteCode);
        bundle.putString("color_hex", colorEdit);
        bundle.putString("building_id", itemId);
        this.setArguments(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this runs before
        // the layout is inflated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The loading dialog is not cancelable, so it stays up until code dismisses it; submit
        // shows it before each request.
        this.loadingDialog = new Dialog(getActivity());
        this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setContentView(R.layout.dialog_loading);
        this.loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        this.rootView = inflater.inflate(R.layout.dialog_create_update_subject, container);
        return this.rootView;
    }
}
