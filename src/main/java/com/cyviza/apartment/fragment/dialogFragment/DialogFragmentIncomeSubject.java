/*
 * Lists cached income subjects in a dialog and lets the user open a second dialog to create one.
 * The tower id, host context and the FragmentAddUpdateIncome it works for are held in fields, not
 * in the argument bundle, so onResume dismisses the dialog when the fragment field is null. Each
 * resume reloads the list from HelperCache under type "2" and attaches a new AdapterIncomeSubject,
 * which gets this dialog, the tower id and the income fragment. The add row opens
 * DialogCreateIncomeSubject with empty subject fields and the same type "2".
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.adapter.AdapterIncomeSubject;
import com.cyviza.apartment.fragment.FragmentAddUpdateIncome;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelTowerSobject;

import java.util.ArrayList;

public class DialogFragmentIncomeSubject extends DialogFragment {


    private View view;
    private Context context;
    private RecyclerView dialog_subject_recycler;
    private RelativeLayout dialog_edit_create_lin_name;
    private HelperCache helperCache = new HelperCache();
    private ArrayList<ModelTowerSobject> modelTowerSobjects = new ArrayList<>();
    private Button dialog_insert_tower_btn_close;
    private TextView dialog_edit_crd_add_text_view, dialog_rel_header;

    private Dialog dialog_loading;


    private String towerId;
    private FragmentAddUpdateIncome fragment;
    private int cardColor;


    public DialogFragmentSubject newInstance(String towerId, Context context, FragmentAddUpdateIncome fragment) {
        DialogFragmentSubject fragmentSubject = new DialogFragmentSubject();
        Bundle args = new Bundle();
        this.context = context;
        this.towerId = towerId;
        this.fragment = fragment;


        fragmentSubject.setArguments(args);
        return fragmentSubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requestFeature must run before the dialog gets its content view, which is why the window
        // is set up ahead of inflation: no title, sized to content, and the DialogTheme animation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View v = inflater.inflate(R.layout.dialog_subject, container);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        dialog_insert_tower_btn_close = (Button) v.findViewById(R.id.dialog_insert_tower_btn_close);
        dialog_subject_recycler = (RecyclerView) v.findViewById(R.id.dialog_subject_recycler);
        dialog_edit_create_lin_name = (RelativeLayout) v.findViewById(R.id.dialog_edit_create_lin_name);
        dialog_rel_header = (TextView) v.findViewById(R.id.dialog_rel_header);
        dialog_edit_crd_add_text_view = (TextView) v.findViewById(R.id.dialog_edit_crd_add_text_view);


        dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();

            }
        });

        // The add row's label and the header are set in code to the income texts.
        dialog_edit_crd_add_text_view.setText(getString(R.string.dialog_fragment_add_income));
        dialog_rel_header.setText(getString(R.string.dialog_fragment_add_income_title));
        dialog_edit_create_lin_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the create dialog with empty model, colour and title, and "2" as the
                // subject type, the same value onResume reads from the cache. This dialog and the
                // income fragment are passed along with it.
                showDialogCreateOrUpdate("", towerId, "", "2", "", getActivity(), fragment, DialogFragmentIncomeSubject.this);
            }
        });


    }


    @Override
    public void onResume() {
        super.onResume();
        if (fragment == null) {
            // Recreated by the system without the values from newInstance, so it cannot work.
            dismiss();
            return;
        }

        // The current list object is cleared and any attached adapter is told, before the field is
        // pointed at a fresh list from the cache.
        modelTowerSobjects.clear();
        if (dialog_subject_recycler.getAdapter() != null) {
            dialog_subject_recycler.getAdapter().notifyDataSetChanged();
        }
        // The same type "2" is passed when a subject is created from the add row.
        modelTowerSobjects = helperCache.getTowerSobject("2");
        setAdapterSubject(modelTowerSobjects, this, fragment, this);

    }


    /**
     * This dialog reaches the adapter twice, once as a plain DialogFragment and once as the typed
     * dialog, along with the income fragment.
     */
    private void setAdapterSubject(ArrayList<ModelTowerSobject> modelTowerSubject, DialogFragment fragment, FragmentAddUpdateIncome fragmentAddUpdateIncome, DialogFragmentIncomeSubject activity) {

        // With an empty cache no adapter is set and only a log line is written. An adapter set on
        // an earlier resume stays attached, showing its emptied list.
        if (modelTowerSubject.size() > 0) {
            AdapterIncomeSubject adapterSubject = new AdapterIncomeSubject(modelTowerSubject, context, towerId, fragment, fragmentAddUpdateIncome, activity);

            dialog_subject_recycler.setHasFixedSize(false);
            // A one-column grid laid out vertically gives a single list of subjects.
            GridLayoutManager gLM = new GridLayoutManager(context, 1);
            gLM.setOrientation(RecyclerView.VERTICAL);
            dialog_subject_recycler.setLayoutManager(gLM);
            dialog_subject_recycler.setAdapter(adapterSubject);
        } else {
            Utiles.Log("no subject to list");

        }
    }


    private void showDialogCreateOrUpdate(String modelTower, String towerId, String subjectColor, String SubjectId, String SubjectTitle, Context context, FragmentAddUpdateIncome fragment, DialogFragmentIncomeSubject dialogFragmentSubject) {
        // Casts the context to ActDashboard to get its support fragment manager, so the host must
        // be that activity; any other context throws ClassCastException.
        FragmentManager fm = ((ActDashboard) context).getSupportFragmentManager();
        DialogCreateIncomeSubject dlg = new DialogCreateIncomeSubject();
        // newInstance is called on dlg itself, and dlg is the instance that is shown.
        dlg.newInstance(modelTower, towerId, subjectColor, SubjectId, SubjectTitle, context, fragment, dialogFragmentSubject);
        dlg.show(fm, "fragment_CreateOrUodateSubject");

    }


}
