/*
 * Lists a tower's expense subjects inside a subject-picker dialog and passes the chosen subject
 * back to a FragmentAddUpdateExpense. Tapping a row dismisses the picker and copies the subject's
 * ID, type and color into that fragment. Rows that carry a tower ID also show edit and delete
 * icons. Edit opens DialogFragmentCreateOrUodateSubject through the ActExpensesTab fragment
 * manager. Delete asks for confirmation and then calls delSubject, which sends the request through
 * Retrofit and, on status 1, closes the subject dialog and reloads the expense fragment. The
 * loading dialog used during deletion is built in onCreateViewHolder, so it exists before any
 * delete icon can be tapped.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentCreateOrUodateSubject;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSubject;
import com.cyviza.apartment.model.ModelTowerSobject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterTowerSubject extends RecyclerView.Adapter<AdapterTowerSubject.MainHolder> {

    private List<ModelTowerSobject> modelTowerSobjects;
    private Context context;
    private String towerId;
    /**
     * The picker dialog that is dismissed as soon as a row is chosen.
     */
    private DialogFragment dialogFragment;
    /**
     * Receives the chosen subject's ID, type, color and title, and is reinitialised after a
     * successful delete.
     */
    private FragmentAddUpdateExpense fragment;
    /**
     * Handed on to the create/update dialog and dismissed after a successful delete.
     */
    private DialogFragmentSubject dialogFragmentSubject;
    /**
     * Status and message from the latest delete response; delSubject treats a status of 1 as
     * success.
     */
    private int mobileStatus;
    private String mobileMessage;
    /**
     * Replaced each time a holder is created, so this field holds the dialog built for the most
     * recent holder. delSubject shows and dismisses that same instance.
     */
    private Dialog dialog_loading;

    public static class MainHolder extends RecyclerView.ViewHolder {
        private TextView spinnert_add_del_textview;
        private RelativeLayout cardview_spinner_add_del;
        private ImageView view_spinner_img_delete, view_spinner_img_edit;
        private LinearLayout view_spinner_color_status;

        public MainHolder(View itemView) {
            super(itemView);
            spinnert_add_del_textview = itemView.findViewById(R.id.spinnert_add_del_textview);
            cardview_spinner_add_del = (RelativeLayout) itemView.findViewById(R.id.cardview_spinner_add_del);
            view_spinner_img_delete = itemView.findViewById(R.id.view_spinner_img_delete);
            view_spinner_img_edit = itemView.findViewById(R.id.view_spinner_img_edit);
            view_spinner_color_status = itemView.findViewById(R.id.view_spinner_color_status);
        }
    }

    /**
     * The context must be an Activity for snackbarAnchor and an ActExpensesTab for the edit path,
     * because both cast it.
     */
    public AdapterTowerSubject(List<ModelTowerSobject> modelTowerSobjects,
                               Context context, String towerId,
                               DialogFragment dialogFragment,
                               FragmentAddUpdateExpense fragmentA,
                               DialogFragmentSubject dialogFragmentSubject
    ) {
        this.modelTowerSobjects = modelTowerSobjects;
        this.context = context;
        this.towerId = towerId;
        this.dialogFragment = dialogFragment;
        this.fragment = fragmentA;
        this.dialogFragmentSubject = dialogFragmentSubject;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_spinner_add_del, parent, false);
        // Runs once per created holder, so a list that creates n holders builds n Dialog objects
        // and keeps only the last. None of them is shown here.
        showDialogLoading();
        return new MainHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, int position) {
        final ModelTowerSobject modelTowerSobject = modelTowerSobjects.get(position);
        String subject = modelTowerSobject.getTitle();
        // A # is put in front of the stored value, so FF5722 becomes #FF5722. The result is parsed
        // only when the raw value is non-empty.
        String color = "#" + modelTowerSobject.getColor();
        String UserID = modelTowerSobject.getTowerID();
        modelTowerSobject.getSubjectID();



        // A row with no tower ID hides edit and delete, so only rows that have one can be changed
        // from this list. INVISIBLE keeps the icons' space, so those rows keep the same layout.
        if (UserID == null || UserID.equals("")) {
            holder.view_spinner_img_delete.setVisibility(View.INVISIBLE);
            holder.view_spinner_img_edit.setVisibility(View.INVISIBLE);
        } else {
            holder.view_spinner_img_delete.setVisibility(View.VISIBLE);
            holder.view_spinner_img_edit.setVisibility(View.VISIBLE);
        }

        if (subject == null || subject.equals("")) {
            holder.spinnert_add_del_textview.setText(context.getResources().getString(R.string.noName));
        } else {
            holder.spinnert_add_del_textview.setText(subject);
        }

        // A null or empty color falls back to colorAccent. For any other value, Color.parseColor
        // throws IllegalArgumentException unless the prefixed string is valid hex such as #RRGGBB
        // or #AARRGGBB.
        if (modelTowerSobject.getColor() == null || modelTowerSobject.getColor().equals("")) {
            holder.view_spinner_color_status.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        } else {
            holder.view_spinner_color_status.setBackgroundColor(Color.parseColor(color));
        }

        holder.view_spinner_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogdelete(
                        modelTowerSobject.getSubjectID()
                );
            }
        });

        holder.view_spinner_img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's own towerId, not the one stored on the row, together with
                // the context and both fragments.
                showDialogCreateOrUpdate(
                        modelTowerSobject.getSubjectID(),
                        towerId,
                        modelTowerSobject.getTitle(),
                        modelTowerSobject.getSubjectType(),
                        modelTowerSobject.getColor(),
                        context,
                        fragment,
                        dialogFragmentSubject
                );
            }
        });

        // Selecting a row closes the picker first, then copies the subject's values into the
        // expense fragment and refreshes its title and visibility. Integer.valueOf throws
        // NumberFormatException if the subject ID is null or not a decimal integer, while the type
        // goes through Utiles.parseNumber.
        holder.cardview_spinner_add_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogFragment.dismiss();
                fragment.subjectId = Integer.valueOf(modelTowerSobject.getSubjectID());
                fragment.subjectType = Utiles.parseNumber(modelTowerSobject.getSubjectType());
                fragment.subjectColor = modelTowerSobject.getColor();
                fragment.changeTextTitleCard(modelTowerSobject.getTitle());
                fragment.setVisibilityMainType();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelTowerSobjects.size();
    }

    /**
     * Snackbars are anchored to the activity's content root, so the context must be an Activity or
     * the cast throws ClassCastException.
     */
    private View snackbarAnchor() {
        return ((Activity) context).findViewById(android.R.id.content);
    }

    /**
     * Needs an ActExpensesTab context to get its support FragmentManager; the dialog is shown
     * under the tag fragment_CreateOrUodateSubject.
     */
    private void showDialogCreateOrUpdate(String subjectID, String towerID, String title, String subjectType, String color,
                                          Context context, FragmentAddUpdateExpense fragment, DialogFragmentSubject dialogFragmentSubject) {
        FragmentManager fm = ((ActExpensesTab) context).getSupportFragmentManager();

        DialogFragmentCreateOrUodateSubject CreateOrUpdateSubject = new DialogFragmentCreateOrUodateSubject();
        CreateOrUpdateSubject.newInstance(subjectID, towerID, title, subjectType, color, context, fragment, dialogFragmentSubject);
        CreateOrUpdateSubject.show(fm, "fragment_CreateOrUodateSubject");
    }

    /**
     * Shows the loading dialog built in onCreateViewHolder, then deletes without blocking. Every
     * callback branch dismisses that dialog again.
     */
    private void delSubject(String subjectId) {


        dialog_loading.show();

        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = api.delSubject(subjectId);

        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber data = response.body();

                    if (data != null) {
                        mobileStatus = data.getStatus();
                        mobileMessage = data.getMessage();

                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);


                        dialog_loading.dismiss();

                        // On status 1, the subject dialog is closed and the expense fragment's
                        // init and onResume are called directly to refresh its data. Any other
                        // status only shows the server's message.
                        if (mobileStatus == 1) {

                            dialogFragmentSubject.dismiss();
                            fragment.init();
                            fragment.onResume();

                            Snackbar.make(snackbarAnchor(), mobileMessage, BaseTransientBottomBar.LENGTH_LONG)
                                    .setAction("توجه", null).show();
                        } else {
                            Snackbar.make(snackbarAnchor(), mobileMessage, BaseTransientBottomBar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // In this adapter, an empty body or an HTTP error status also shows a
                        // fixed connection-error Snackbar, not just a log line.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        dialog_loading.dismiss();
                        Snackbar.make(snackbarAnchor(), "خطا در اتصال به سرور", BaseTransientBottomBar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    dialog_loading.dismiss();
                    Snackbar.make(snackbarAnchor(), "خطا در اتصال به سرور", BaseTransientBottomBar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {

                // Network and conversion errors close the loading dialog and show the same fixed
                // connection-error message.
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                Snackbar.make(snackbarAnchor(), "خطا در اتصال به سرور", BaseTransientBottomBar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * The same reused yes/no layout as the tower delete, titled with the subject-delete question.
     * A back press or an outside tap cannot cancel it.
     */
    private void showDialogdelete(final String subjectId) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        final Button dialog_btn_logout = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        final Button dialog_logout_btn_cancel = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
        final TextView dialog_logout_tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
        dialog_btn_logout.setText(context.getResources().getString(R.string.userSuit_yes));
        dialog_logout_btn_cancel.setText(context.getResources().getString(R.string.userSuit_no));
        dialog_logout_tv_title.setText(context.getResources().getString(R.string.dashboard_subject_delete_yes_no));
        dialog_btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delSubject(subjectId);
            }
        });


        dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Only builds the dialog; delSubject shows it later. It is not cancellable, so the user cannot
     * dismiss it while a delete request is pending.
     */
    private void showDialogLoading() {

        dialog_loading = new Dialog(context);
        dialog_loading.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }
}
