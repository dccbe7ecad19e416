/*
 * Shows a dialog for creating a new expense subject, or for editing the title and color of an
 * existing one: an empty subjectId selects create mode and any other value selects edit mode.
 * onViewCreated binds the buttons and fills a one-row grid of preset colors. The add button checks
 * the title and goes through sendOrGetDataFromServer, which checks connectivity and then calls
 * createSubject or editSubject. Both send the current field values to the panel API while a
 * loading dialog is shown. On status 1 they reload the expense fragment and close both this dialog
 * and the subject list dialog.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterColor;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.model.ModelColor;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogFragmentCreateOrUodateSubject extends DialogFragment {

    private View rootView;
    private Button dialog_create_expense_add, dialog_create_expense_close;
    private RecyclerView dialog_create_expense_recycler;

    private Context context;
    private ArrayList<ModelColor> modelColors = new ArrayList<>();
    private ArrayList<String> colors = new ArrayList<>();
    private int cardColor;
    private EditText dialog_create_expense_edt_title;
    private TextView dialog_create_expense_tv_title;
    private CardView dialog_edite_create_card_color;


    private Dialog_ShowNoNet dlg_show_no_net;
    /**
     * These are the request inputs that onViewCreated and the send methods read; color is sent
     * with every "#" removed, and the other values are sent as they stand.
     */
    public String mobileMessage, subjectId, type, title, color, towerId;
    /**
     * Status from the latest server reply: 1 means success, 200 triggers an auth-token request,
     * and any other value shows the server message.
     */
    private int mobileStatus;
    private FragmentAddUpdateExpense fragment;
    private DialogFragmentSubject dialogFragmentSubject;
    /**
     * createSubject and editSubject call show() on this, so it must be built, in onCreateView,
     * before either of them runs.
     */
    private Dialog dialog_loading;
    private View view;

    public DialogFragmentCreateOrUodateSubject newInstance(String subjectId, String towerId, String title, String type, String color, Context context, FragmentAddUpdateExpense fragment, DialogFragmentSubject dialogFragmentSubject) {
        DialogFragmentCreateOrUodateSubject frag = new DialogFragmentCreateOrUodateSubject();
        Bundle args = new Bundle();
        this.context = context;
        this.subjectId = subjectId;
        this.title = title;
        this.type = type;
        this.color = color;
        this.towerId = towerId;
        this.fragment = fragment;
        this.dialogFragmentSubject = dialogFragmentSubject;
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The loading dialog is built before the view exists, so it is ready before any click can
        // start a request.
        showDialogLoading();
        rootView = inflater.inflate(R.layout.dialog_create_update_subject, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialog_create_expense_add = view.findViewById(R.id.dialog_create_expense_add);
        dialog_create_expense_close = view.findViewById(R.id.dialog_create_expense_close);
        dialog_create_expense_recycler = view.findViewById(R.id.dialog_create_expense_recycler);
        dialog_create_expense_edt_title = view.findViewById(R.id.dialog_create_expense_edt_title);
        dialog_create_expense_tv_title = view.findViewById(R.id.dialog_create_expense_tv_title);

        // Every request from this dialog sends type "1", whatever value was stored before the view
        // was created.
        type = "1";
        // An empty subjectId selects create mode. subjectId must not be null, because equals is
        // called on it here and again on each add click.
        if (subjectId.equals("")) {
            dialog_create_expense_tv_title.setText(context.getResources().getString(R.string.dashboard_edite_create_btn_create));
        } else {
            dialog_create_expense_tv_title.setText(context.getResources().getString(R.string.dashboard_edite_create_btn_edite));
            dialog_create_expense_edt_title.setText(title);
            // Prefixes "#" to the stored color. The send methods remove every "#", so a stored
            // "FF0000" becomes "#FF0000" here and is sent back as "FF0000".
            color = "#" + String.valueOf(color);
        }

        dialog_create_expense_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog_create_expense_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is read again at click time so the request carries what the user
                // typed; only an exactly empty string is rejected.
                title = dialog_create_expense_edt_title.getText().toString();
                if (title.equals("")) {
                    Snackbar.make(rootView, getString(R.string.msg_subject_name_not_valid), Snackbar.LENGTH_SHORT).show();
                    dialog_create_expense_edt_title.requestFocus();
                    return;
                }
                // Uses the same emptiness test as the header text, so the chosen request always
                // matches the mode the dialog showed.
                if (subjectId.equals("")) {
                    sendOrGetDataFromServer("dialog_subject_create");
                } else {
                    sendOrGetDataFromServer("dialog_subject_edite");
                }
            }
        });
        // The lists are fields and outlive a recreated view, so they are cleared before refilling;
        // without this the palette would repeat its entries.
        modelColors.clear();
        colors.clear();
        setModelColor();
        setRecyclerSuite(modelColors);
    }

    private void showDialogLoading() {
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user cannot close it while a request runs; every callback branch
        // dismisses it instead.
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }

    public void createSubject(String towerId, String title, String type, String color) {
        dialog_loading.show();
        //remove #
        String color_s = color.replace("#","");
        // Builds a service from the shared Global.panelRetrofit. enqueue returns at once, and the
        // reply arrives later in the callback.
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        retroBaseApi.createSubject(towerId, title, type, color_s).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {
                        mobileStatus = retroMobileNummber.getStatus();
                        mobileMessage = retroMobileNummber.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage + "");
                        dialog_loading.dismiss();
                        // On success the parent fragment reloads through init and onResume, and
                        // then both dialogs close.
                        if (mobileStatus == 1) {
                            fragment.init();
                            fragment.onResume();
                            dismiss();
                            dialogFragmentSubject.dismiss();
                            // The message goes to the activity's addExpFrame because this dialog's
                            // view is gone after dismiss. The host must be an ActExpensesTab, or
                            // the cast throws.
                            Snackbar.make(((ActExpensesTab) getActivity()).addExpFrame, mobileMessage, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                        } else if (mobileStatus == 200) {
                            //status 200: refresh the access token
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            // Any status other than 1 or 200 keeps the dialog open with the
                            // server's message for another attempt. After status 200 the dialog
                            // also stays open and the subject is not sent again automatically.
                            Snackbar.make(rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    } else {
                        // A successful HTTP reply with no body counts as a failure: the dialog
                        // closes and a fixed error appears on the activity frame.
                        dialog_loading.dismiss();
                        dismiss();
                        Snackbar.make(((ActExpensesTab) getActivity()).addExpFrame, "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    dialog_loading.dismiss();
                    dismiss();
                    Snackbar.make(((ActExpensesTab) getActivity()).addExpFrame, "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    Utiles.Log("failedToGetAPI ||| ");
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // On a network failure in create mode the dialog closes, and the typed title is
                // discarded.
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                dismiss();
                Snackbar.make(((ActExpensesTab) getActivity()).addExpFrame, "خطا در ارسال اطلاعات به پایگاه", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }

    /**
     * Works like createSubject but also sends subjectId, and its failure paths differ. A missing
     * body or an unsuccessful HTTP reply only hides the loading dialog and logs. A network failure
     * shows the error inside this dialog, which stays open.
     */
    public void editSubject(String subjectId, String towerId, String title, String type, String color) {
        dialog_loading.show();
        //remove #
        String color_s = color.replace("#","");
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        retroBaseApi.editSubject(subjectId, towerId, title, type, color_s).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {
                        mobileStatus = retroMobileNummber.getStatus();
                        mobileMessage = retroMobileNummber.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage + "");
                        dialog_loading.dismiss();
                        if (mobileStatus == 1) {
                            fragment.init();
                            fragment.onResume();
                            dismiss();
                            dialogFragmentSubject.dismiss();
                            Snackbar.make(((ActExpensesTab) getActivity()).addExpFrame, mobileMessage, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                        } else if (mobileStatus == 200) {
                            //status 200: refresh the access token
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            Snackbar.make(rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    } else {
                        dialog_loading.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    dialog_loading.dismiss();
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
        // Reads appContext from the host activity, so the host must be an ActExpensesTab.
        dlg_show_no_net = new Dialog_ShowNoNet(((ActExpensesTab) getActivity()).appContext, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg_show_no_net.dismiss();
                // The retry takes the same path as the original request.
                sendOrGetDataFromServer(subjectId.equals("") ? "dialog_subject_create" : "dialog_subject_edite");
            }
        }, null);
        dlg_show_no_net.show();
    }

    /**
     * Only "dialog_subject_edite" and "dialog_subject_create" start a request, and any other tag
     * does nothing. When offline no request is sent, and the retry button replays the choice after
     * the user reconnects.
     */
    private void sendOrGetDataFromServer(String DString) {
        if (!Utiles.isNetworkConnected()) {
            showNoNet();
        } else {
            if (DString.equals("dialog_subject_edite")) {
                editSubject(subjectId, towerId, title, type, color);
            } else if (DString.equals("dialog_subject_create")) {
                createSubject(towerId, title, type, color);
            }
        }
    }

    /**
     * Fills colors first and then builds modelColors in the same order; callers clear both lists
     * before calling it.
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

        // Each color becomes an unselected ModelColor whose priority is its list index as text;
        // for example the fourth entry, "#0000FF", gets priority "3".
        for (int i = 0; i < colors.size(); i++) {
            ModelColor modelColor = new ModelColor();
            modelColor.setStatus(false);
            modelColor.setColor(colors.get(i));
            modelColor.setPriority(i + "");
            modelColors.add(modelColor);
        }
    }

    /**
     * With an empty list this only logs and leaves the recycler without an adapter.
     */
    private void setRecyclerSuite(ArrayList<ModelColor> array) {
        if (array.size() > 0) {
            // The adapter receives this dialog together with the color list.
            AdapterColor adapter = new AdapterColor(array, this);
            dialog_create_expense_recycler.setHasFixedSize(false);
            // The span count equals the item count, so with vertical orientation all 15 colors
            // share a single row; adding colors makes each cell narrower.
            GridLayoutManager linearLayoutManagerDate = new GridLayoutManager(Global.appContext, array.size());
            linearLayoutManagerDate.setOrientation(RecyclerView.VERTICAL);
            dialog_create_expense_recycler.setLayoutManager(linearLayoutManagerDate);
            dialog_create_expense_recycler.setAdapter(adapter);
        } else {
            Utiles.Log("no suite");
        }

    }
}
