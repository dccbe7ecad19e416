/*
 * Shows a dialog listing expense subjects read from HelperCache, with a row for adding a new
 * subject through DialogFragmentCreateOrUodateSubject. newInstance stores the tower id, context
 * and calling FragmentAddUpdateExpense on the instance it is called on, so that instance is the
 * one to show. Each onResume clears the list and reloads it from the cache into a new
 * AdapterTowerSubject. The adapter gets this dialog and the calling fragment, and the
 * create/update dialog gets both as well.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.adapter.AdapterTowerSubject;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelTowerSobject;

import java.util.ArrayList;

public class DialogFragmentSubject extends DialogFragment {

    private String towerId;
    private Button dialog_insert_tower_btn_close;
    private View view;
    private Context context;
    private HelperCache helperCache=new HelperCache();
    /**
     * Replaced by a fresh list from helperCache on every onResume.
     */
    private ArrayList<ModelTowerSobject> modelTowerSobjects = new ArrayList<>();
    private RecyclerView dialog_subject_recycler;
    private Dialog dialog_loading;
    /**
     * The expense form that opened this dialog; it supplies mainType and is passed on to the
     * adapter and to the create/update dialog. It is null when the system recreates the dialog,
     * and onResume then dismisses.
     */
    private FragmentAddUpdateExpense fragment;
    private int cardColor;
    private RelativeLayout dialog_edit_create_lin_name;
    /**
     * The values are stored only on the receiver, while f gets empty arguments, so the receiver is
     * the instance that must be shown.
     */
    public DialogFragmentSubject  newInstance(String towerId, Context context, FragmentAddUpdateExpense fragment){

        DialogFragmentSubject f = new DialogFragmentSubject();
        Bundle args = new Bundle();
        this.context=context;
        this.towerId=towerId;
        this.fragment=fragment;
        f.setArguments(args);
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested in onCreateView, before the inflated view becomes the
        // dialog content.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        return inflater.inflate(R.layout.dialog_subject, container);

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialog_insert_tower_btn_close=view.findViewById(R.id.dialog_insert_tower_btn_close);
        dialog_subject_recycler=view.findViewById(R.id.dialog_subject_recycler);
        dialog_edit_create_lin_name=view.findViewById(R.id.dialog_edit_create_lin_name);

        dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog_edit_create_lin_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the create/update dialog with an empty id, title and color, and mainType
                // converted to a String; getActivity is passed as the context and must be an
                // ActExpensesTab.
                showDialogCreateOrUpdate("",towerId,"",fragment.mainType+"","",getActivity(), fragment,DialogFragmentSubject.this);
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
        // Empties the held list and refreshes any adapter already set before the list is reloaded.
        modelTowerSobjects.clear();
        if (dialog_subject_recycler.getAdapter() != null) {
            dialog_subject_recycler.getAdapter().notifyDataSetChanged();
        }
        modelTowerSobjects=helperCache.getTowerSobject("1");
        setAdapterSubject(modelTowerSobjects,this,fragment,this);
    }
    private void setAdapterSubject(ArrayList<ModelTowerSobject> modelTowerSubjects,DialogFragment dialogFragment,FragmentAddUpdateExpense fragment,DialogFragmentSubject dialogFragmentSubject) {
        // With an empty list no adapter is set and the recycler keeps the emptied earlier list.
        // This case is only logged.
        if (modelTowerSubjects.size() > 0) {
            // This dialog is passed twice, once as a DialogFragment and once as a
            // DialogFragmentSubject.
            AdapterTowerSubject myAdapter = new AdapterTowerSubject(modelTowerSubjects, context,towerId,dialogFragment,fragment,dialogFragmentSubject);
            dialog_subject_recycler.setHasFixedSize(false);
            // A span count of 1 with vertical orientation lays the subjects out as a single-column
            // list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            dialog_subject_recycler.setLayoutManager(layoutManager);
            dialog_subject_recycler.setAdapter(myAdapter);
        } else {
            Utiles.Log("no subject to list");
        }
    }
    private void showDialogCreateOrUpdate(String subjectId,String towerId, String title,String type,String color,Context context,FragmentAddUpdateExpense fragment,DialogFragmentSubject dialogFragmentSubject) {
        // The cast fails with ClassCastException unless the given context is an ActExpensesTab.
        FragmentManager fm = ((ActExpensesTab) context).
                getSupportFragmentManager();
        com.cyviza.apartment.fragment.dialogFragment.DialogFragmentCreateOrUodateSubject dialogFragmentCreateOrUodateSubject = new com.cyviza.apartment.fragment.dialogFragment.DialogFragmentCreateOrUodateSubject();
        // The fragment returned by newInstance is discarded, and the receiver holding the values
        // is the one shown.
        dialogFragmentCreateOrUodateSubject.newInstance(subjectId,
                towerId,
                title,
                type,
                color,
                context,
                fragment,
                dialogFragmentSubject

                );
        dialogFragmentCreateOrUodateSubject.show(fm, "fragment_CreateOrUodateSubject");

    }
}
