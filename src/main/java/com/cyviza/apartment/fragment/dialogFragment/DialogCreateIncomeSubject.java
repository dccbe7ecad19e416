/*
 * Shows a dialog for creating or editing an income subject. The user types a title and sees a row
 * of color swatches, and the add button sends the title, type and color to the server.
 * onViewCreated picks create or edit mode from subjectId, wires both buttons and fills the swatch
 * grid. The add button goes through sendOrGetDataFromServer, which either shows the no-network
 * dialog or calls createSubject or editSubject. Both requests show a non-cancelable loading
 * dialog. On status 1 they refresh the caller's FragmentAddUpdateIncome and close this dialog and
 * the subject dialog it came from. The title, type and color fields are shared between the screen
 * code and the requests.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterIncomeColor;
import com.cyviza.apartment.fragment.FragmentAddUpdateIncome;
import com.cyviza.apartment.model.ModelColor;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogCreateIncomeSubject extends DialogFragment {

    private DialogFragmentIncomeSubject dialogFragmentIncomeSubject, dialogFragmentSubject;

    private View view, rootView;
    private RecyclerView dialog_create_expense_recycler;
    private TextView dialog_create_expense_tv_title;
    private Context context;
    private Button dialog_create_expense_add, dialog_create_expense_close;
    /**
     * colors holds the hex strings and modelColors the matching ModelColor items. Both are cleared
     * and refilled each time the view is created, so the grid never holds a color twice.
     */
    private ArrayList<ModelColor> modelColors = new ArrayList<>();
    private ArrayList<String> colors = new ArrayList<>();
    private EditText dialog_create_expense_edt_title;
    /**
     * color is public, and this dialog is handed to AdapterIncomeColor. Whatever color holds when
     * add is pressed is sent, with every '#' removed.
     */
    public String title, type, color , mobileMessage, towerId, subjectId;
    private CardView dialog_edite_create_card_color;
    /**
     * mobileStatus and mobileMessage keep the status and message of the most recent server reply
     * from either request.
     */
    private int cardColor, mobileStatus;
    private Dialog_ShowNoNet dlg_show_no_net;
    private Dialog dialog_loading;
    private FragmentAddUpdateIncome fragment;


    /**
     * An empty subjectId opens the dialog in create mode. Any other value opens edit mode with the
     * title and color prefilled. A null subjectId (a dialog the system recreated) closes the
     * dialog in onViewCreated.
     */
    public DialogCreateIncomeSubject newInstance(String subjectId, String towerId, String title, String type, String color, Context context
    ,FragmentAddUpdateIncome fragment,DialogFragmentIncomeSubject fragmentIncomeSubject) {

        // The returned fragment gets an empty arguments Bundle. The values passed in are written
        // to the fields of the instance this method is called on.
        DialogCreateIncomeSubject f = new DialogCreateIncomeSubject();
        Bundle args = new Bundle();
        this.context = context;
        this.subjectId = subjectId;
        this.title = title;
        this.type = type;
        this.color = color;
        this.towerId = towerId;
        this.dialogFragmentIncomeSubject = fragmentIncomeSubject;
        this.fragment = fragment;
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Window.requestFeature must run before the dialog's content is set, which is why the
        // window is set up here, before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The loading dialog is built on getActivity(), so the fragment must already be attached.
        // It exists before either request can call show() on it.
        showDialogLoading();
        rootView = inflater.inflate(R.layout.dialog_create_update_subject, container);

        return rootView;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog that the system recreated (e.g. after a rotation) lacks the values its caller
        // set, so it closes, and the user opens it again.
        if (subjectId == null) {
            dismiss();
            return;
        }
        dialog_create_expense_add = (Button) view.findViewById(R.id.dialog_create_expense_add);
        dialog_create_expense_close = (Button) view.findViewById(R.id.dialog_create_expense_close);
        dialog_create_expense_recycler = (RecyclerView) view.findViewById(R.id.dialog_create_expense_recycler);
        dialog_create_expense_edt_title = (EditText) view.findViewById(R.id.dialog_create_expense_edt_title);
        dialog_create_expense_tv_title = (TextView) view.findViewById(R.id.dialog_create_expense_tv_title);
        // type is set to "2" here whatever the caller passed, so both createSubject and
        // editSubject send "2".
        type = "2";
        if (subjectId.equals("")) {
            dialog_create_expense_tv_title.setText(context.getResources().getString(R.string.dashboard_edite_createIncome_btn_create));
        } else {
            dialog_create_expense_tv_title.setText(context.getResources().getString(R.string.dashboard_edite_create_btn_edite));
            dialog_create_expense_edt_title.setText(title);
            // In edit mode the stored color arrives without a leading '#', so one is added here,
            // e.g. "FF0000" becomes "#FF0000". The requests strip it again before sending.
            color = "#" + color;
        }

        dialog_create_expense_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        dialog_create_expense_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title = dialog_create_expense_edt_title.getText().toString();
                // Only an exactly empty title is rejected. A title made of spaces passes and is
                // sent as typed.
                if (title.equals("")) {

                    Snackbar.make(rootView, getString(R.string.msg_subject_name_not_valid), Snackbar.LENGTH_SHORT).show();
                    dialog_create_expense_edt_title.requestFocus();
                } else {
                    if (subjectId.equals("")) {

                        sendOrGetDataFromServer("dialog_subject_create");
                    } else {

                        sendOrGetDataFromServer("dialog_subject_edite");
                    }
                }
            }
        });

        // Both lists are cleared before setModelColor appends to them again, so a second
        // onViewCreated on the same instance does not double the swatches.
        modelColors.clear();
        colors.clear();
        setModelColor();
        setRecyclerSuite(modelColors);
    }


    private void showDialogLoading() {
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }

    public void createSubject(String towerId, String title, String type, String color) {
        dialog_loading.show();
        // Every '#' is removed so the server gets bare hex digits, e.g. "#00FF00" is sent as
        // "00FF00".
        String color_ = color.replace("#","");
        Global.panelRetrofit.create(RetroBaseApi.class).createSubject(towerId, title, type, color_).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber mobileNumber = response.body();
                    if (mobileNumber != null) {
                        mobileStatus = mobileNumber.getStatus();
                        mobileMessage = mobileNumber.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        dialog_loading.dismiss();
                        // Status 1 means success. fragment.onResume() is called directly so the
                        // income form reloads, then this dialog and the subject dialog it was
                        // opened from are both closed.
                        if (mobileStatus == 1) {
                            fragment.onResume();
                            dismiss();
                            dialogFragmentIncomeSubject.dismiss();
                        } else if (mobileStatus == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            // Any other status shows the server's own message inside this dialog,
                            // which stays open for another try.
                            Snackbar.make(rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {

                        // A successful HTTP reply with no body closes this dialog and shows the
                        // error on the income form, which stays open.
                        dialog_loading.dismiss();
                        dismiss();
                        Snackbar.make(fragment.getView(), "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }

                } else {
                    // An HTTP error status, like a network failure below, closes this dialog and
                    // reports on the income form instead.
                    dialog_loading.dismiss();
                    dismiss();
                    Snackbar.make(fragment.getView(), "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    Utiles.Log("failedToGetAPI ||| ");
                }

            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                dismiss();
                Snackbar.make(fragment.getView(), "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            }


        });
    }

    /**
     * Sends the same data as createSubject plus subjectId, with the same handling of statuses 1,
     * 200 and others. Unlike createSubject, every error path keeps this dialog open and reports on
     * its own root view.
     */
    public void editSubject(String subjectId, String towerId, String title, String type, String color) {
        dialog_loading.show();
        String color_ = color.replace("#", "");
        Global.panelRetrofit.create(RetroBaseApi.class).editSubject(subjectId, towerId, title, type, color_).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber mobileNumber = response.body();
                    if (mobileNumber != null) {
                        mobileStatus = mobileNumber.getStatus();
                        mobileMessage = mobileNumber.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        dialog_loading.dismiss();
                        if (mobileStatus == 1) {
                            fragment.onResume();
                            dismiss();
                            dialogFragmentIncomeSubject.dismiss();
                        } else if (mobileStatus == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            Snackbar.make(rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        dialog_loading.dismiss();
                        Snackbar.make(rootView, "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }

                } else {
                    dialog_loading.dismiss();
                    Snackbar.make(rootView, "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    Utiles.Log("failedToGetAPI ||| ");
                }

            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                Snackbar.make(rootView, "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            }


        });
    }



    private void showNoNet() {
        // The second listener argument is null; only the retry listener is given.
        dlg_show_no_net = new Dialog_ShowNoNet(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dlg_show_no_net.dismiss();
                // Retry runs sendOrGetDataFromServer again, which checks the network again, so a
                // still-missing connection shows this dialog once more. The mode is chosen again
                // from subjectId: empty means create.
                sendOrGetDataFromServer(subjectId.equals("") ? "dialog_subject_create" : "dialog_subject_edite");
            }
        }, null);
        dlg_show_no_net.show();
    }

    private void sendOrGetDataFromServer(String status) {

        // Without a connection no request is made and the no-network dialog offers a retry. With
        // one, any status other than the two known strings does nothing.
        if (!Utiles.isNetworkConnected()) {

            showNoNet();
        } else {
            if (status.equals("dialog_subject_edite")){
                editSubject(subjectId, towerId, title, type, color);
            }else if(status.equals("dialog_subject_create")){
                createSubject(towerId, title, type, color);
            }

        }

    }



    /**
     * Fifteen fixed colors are each wrapped in an unselected ModelColor whose priority is its
     * index as a string, "0" for the first and "14" for the last.
     */
    private void setModelColor() {
        colors.add("#000000");
        colors.add("#FF0000");
        colors.add("#00FF00");
        colors.add("#0000FF");
        colors.add("#FFFF00");
        colors.add("#00FFFF");
        colors.add("#FF00FF");
        colors.add("#C0C0C0");
        colors.add("#808080");
        colors.add("#800000");
        colors.add("#808000");
        colors.add("#008000");
        colors.add("#800080");
        colors.add("#008080");
        colors.add("#000080");
        for (int i = 0; i < colors.size(); i++) {
            ModelColor color = new ModelColor();
            color.setStatus(false);
            color.setColor(colors.get(i));
            color.setPriority(i + "");
            modelColors.add(color);
        }

    }

    private void setRecyclerSuite(ArrayList<ModelColor> modelColors) {
        if (modelColors.size() > 0) {
            AdapterIncomeColor mAdapter = new AdapterIncomeColor(modelColors, this);
            dialog_create_expense_recycler.setHasFixedSize(false);
            // The span count equals the number of colors, so with 15 colors all 15 swatches sit in
            // a single row of the vertical grid.
            GridLayoutManager mLayoutManager = new GridLayoutManager(Global.appContext, modelColors.size());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            dialog_create_expense_recycler.setLayoutManager(mLayoutManager);
            dialog_create_expense_recycler.setAdapter(mAdapter);

        } else {
            // With an empty list no adapter or layout manager is set and the grid stays blank.
            Utiles.Log("no suite");

        }
    }
}
