/*
 * Shows a tower's subjects as rows, each with a title, a colour strip and edit and delete buttons.
 * Tapping a row closes the hosting picker dialog and copies the subject's ID, type and colour into
 * the FragmentAddUpdateExpense. Edit opens DialogFragmentCreateOrUodateSubject on the hosting
 * ActDashboard, and delete asks for confirmation and then calls the delete endpoint through
 * Retrofit. The loading dialog that delSubject shows is built in onCreateViewHolder, so it exists
 * once any row has been created. Results are reported as Snackbars on ActUserSuiteList.rootView,
 * and a successful delete closes the subject dialog and reloads the fragment.
 */
package com.cyviza.apartment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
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

public class AdapterTowerSobject extends RecyclerView.Adapter<AdapterTowerSobject.MainHolder> {
    /**
     * Used for resources and dialogs. showDialogCreateOrUpdate casts it to ActDashboard, so edit
     * only works when the adapter was built with that activity.
     */
    private Context context;
    private String towerId;
    /**
     * Replaced by a new dialog each time onCreateViewHolder runs; delSubject shows whichever one
     * was built last.
     */
    private Dialog dialog_loading;
    /**
     * The dialog hosting this list; it is dismissed when a row is picked.
     */
    private DialogFragment dialogFragment;
    private FragmentAddUpdateExpense fragment;
    private List<ModelTowerSobject> modelTowerSobjects;
    /**
     * Status and message of the most recent delete response; a status of 1 is handled as success.
     */
    private int mobileStatus;
    private String mobileMessage;
    /**
     * Closed after a successful delete, and handed on to the edit dialog.
     */
    private DialogFragmentSubject dialogFragmentSubject;

    /**
     * Stores the caller's list reference itself, so the list must not be null, and later changes
     * to it appear only after the adapter is notified.
     */
    public AdapterTowerSobject(List<ModelTowerSobject> modelTowerSobjects
            , Context context
            , String towerId
            , DialogFragment dialogFragment
            , FragmentAddUpdateExpense fragment
            , DialogFragmentSubject dialogFragmentSubject) {
        this.modelTowerSobjects = modelTowerSobjects;
        this.context = context;
        this.towerId = towerId;
        this.dialogFragment = dialogFragment;
        this.fragment = fragment;
        this.dialogFragmentSubject = dialogFragmentSubject;
    }

    @Override
    public int getItemCount() {
        return modelTowerSobjects.size();
    }

    @Override
    public void onBindViewHolder(MainHolder mainHolder, int position) {
        // Captured as final so the click listeners below act on this row's subject.
        final ModelTowerSobject modelTowerSobject = modelTowerSobjects.get(position);

        String title = modelTowerSobject.getTitle();
        String color = modelTowerSobject.getColor();
        String tower_ID = modelTowerSobject.getTowerID();
        modelTowerSobject.getSubjectID();

        /*
         * Rows without a tower ID cannot be edited,
         * so their edit and delete buttons are hidden.
         */
        if (tower_ID != null && !tower_ID.equals("")) {
            mainHolder.view_spinner_img_delete.setVisibility(View.VISIBLE);
            mainHolder.view_spinner_img_edit.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the buttons' space, so rows with and without a tower ID line up.
            mainHolder.view_spinner_img_delete.setVisibility(View.INVISIBLE);
            mainHolder.view_spinner_img_edit.setVisibility(View.INVISIBLE);
        }
        /*
         * title is null or empty check
         */

        if (title != null && !title.equals("")) {
            mainHolder.spinnert_add_del_textview.setText(title);
        } else {
            // Falls back to the noName string for a null or empty title.
            mainHolder.spinnert_add_del_textview.setText(context.getResources().getString(R.string.noName));
        }

        if (color != null && !color.equals("")) {
            // The stored colour has no leading '#', so "00FF00" becomes "#00FF00", an opaque
            // colour. Eight digits are read as alpha then RGB, and any other form makes
            // Color.parseColor throw IllegalArgumentException.
            mainHolder.view_spinner_color_status.setBackgroundColor(Color.parseColor("#" + color));
        } else {
            // Without a stored colour, the row uses the accent colour resource.
            mainHolder.view_spinner_color_status.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }


        // Listeners are reset on every bind because holders are recycled; a listener left over
        // from an earlier row would act on that row's subject.
        mainHolder.view_spinner_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogdelete(modelTowerSobject.getSubjectID());
            }
        });
        mainHolder.view_spinner_img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the subject's current values so the dialog opens already filled in.
                showDialogCreateOrUpdate(
                        modelTowerSobject.getSubjectID()
                        , towerId,
                        modelTowerSobject.getTitle(),
                        modelTowerSobject.getSubjectType(),
                        modelTowerSobject.getColor(),
                        context
                        , fragment
                        , dialogFragmentSubject);
            }
        });
        mainHolder.cardview_spinner_add_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the picker first, then writes the choice into the expense fragment.
                dialogFragment.dismiss();
                // Both values must be numeric strings: "12" gives 12, while null or non-digits
                // throw NumberFormatException and stop the remaining fragment updates.
                fragment.subjectId = Integer.valueOf(modelTowerSobject.getSubjectID());
                fragment.subjectType = Integer.parseInt(modelTowerSobject.getSubjectType());
                fragment.subjectColor = modelTowerSobject.getColor();
                fragment.changeTextTitleCard(modelTowerSobject.getTitle());
                fragment.setVisibilityMainType();
            }
        });
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_spinner_add_del, viewGroup, false);
        // Builds a fresh loading dialog for each new holder and overwrites the field, so only the
        // last one is kept.
        showDialogLoading();

        return new MainHolder(layout);
    }

    /**
     * Looks up each row's views once, so binding does not search the view tree again.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        private TextView spinnert_add_del_textview;
        private RelativeLayout cardview_spinner_add_del;
        private ImageView view_spinner_img_delete;
        private ImageView view_spinner_img_edit;
        private LinearLayout view_spinner_color_status;


        public MainHolder(View v) {
            super(v);
            spinnert_add_del_textview = v.findViewById(R.id.spinnert_add_del_textview);
            cardview_spinner_add_del = v.findViewById(R.id.cardview_spinner_add_del);
            view_spinner_img_delete = v.findViewById(R.id.view_spinner_img_delete);
            view_spinner_img_edit = v.findViewById(R.id.view_spinner_img_edit);
            view_spinner_color_status = v.findViewById(R.id.view_spinner_color_status);
        }
    }



    /**
     * Requires context to be an ActDashboard, or the cast throws ClassCastException. The values
     * reach the dialog through newInstance before it is shown under a fixed tag.
     */
    private void showDialogCreateOrUpdate(
            String subjectId,
            String towerId,
            String title,
            String type,
            String color,
            Context context
            , FragmentAddUpdateExpense fragment
            , DialogFragmentSubject dialogFragmentSubject) {
        FragmentManager fm = ((ActDashboard) context).getSupportFragmentManager();
        DialogFragmentCreateOrUodateSubject dialogFragmentCreateOrUodateSubject = new DialogFragmentCreateOrUodateSubject();
        dialogFragmentCreateOrUodateSubject.newInstance(subjectId,
                towerId,
                title,
                type,
                color,
                context
                , fragment
                , dialogFragmentSubject);
        dialogFragmentCreateOrUodateSubject.show(fm, "fragment_CreateOrUodateSubject");
    }


    /**
     * Shows the loading dialog and sends the delete request asynchronously; every outcome
     * dismisses the dialog and shows a Snackbar. dialog_loading must already exist, which it does
     * once any row holder has been created, and the delete button lives in such a row.
     */
    private void delSubject(String subjectId) {
        dialog_loading.show();
        // A new service proxy is created from the shared Global.panelRetrofit on every call.
        RetroBaseApi subject = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> delSubject_Call = subject.delSubject(subjectId);

        Callback<RetroMobileNummber> delSubject_Callback = new Callback<RetroMobileNummber>() {

            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                // isSuccessful covers HTTP 2xx; a 2xx reply with an empty body falls to the else
                // branch below.
                if (response.isSuccessful()) {
                    RetroMobileNummber apiResponse = response.body();
                    if (apiResponse != null) {
                        mobileStatus = apiResponse.getStatus();
                        mobileMessage = apiResponse.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        dialog_loading.dismiss();
                        // Status 1 closes the subject dialog and reloads the fragment through init
                        // and then onResume. Any other status shows the server's message with a
                        // warning action.
                        if (mobileStatus == 1) {
                            dialogFragmentSubject.dismiss();
                            fragment.init();
                            fragment.onResume();
                            // Snackbars anchor to the static ActUserSuiteList.rootView, not to
                            // this adapter's context.
                            Snackbar.make(ActUserSuiteList.rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                        } else {
                            Snackbar.make(ActUserSuiteList.rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        dialog_loading.dismiss();
                        Snackbar.make(ActUserSuiteList.rootView, "خطا در اتصال به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }

                } else {
                    // Non-2xx answers get the same generic connection error as an empty body.
                    Utiles.Log("failedToGetAPI ||| ");
                    dialog_loading.dismiss();
                    Snackbar.make(ActUserSuiteList.rootView, "خطا در اتصال به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }

            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // Called for network errors or when the response cannot be processed; the loading
                // dialog is still dismissed so the screen is not left blocked.
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                Snackbar.make(ActUserSuiteList.rootView, "خطا در اتصال به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        };


        // Retrofit runs the call off the main thread and, on Android, delivers the callback on the
        // main thread, so the callbacks can touch views.
        delSubject_Call.enqueue(delSubject_Callback);
    }

    /**
     * Reuses the logout dialog layout, relabelling its buttons as yes and no and its title as the
     * delete question.
     */
    private void showDialogdelete(String subjectId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button dialog_btn_logout = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        Button dialog_logout_btn_cancel = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView dialog_logout_tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);

        dialog_btn_logout.setText(context.getResources().getString(R.string.userSuit_yes));
        dialog_logout_btn_cancel.setText(context.getResources().getString(R.string.userSuit_no));

        dialog_logout_tv_title.setText(context.getResources().getString(R.string.dashboard_subject_delete_yes_no));

        dialog_btn_logout.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The confirmation closes before the request starts, leaving only the
                        // loading dialog on screen.
                        dialog.dismiss();
                        delSubject(subjectId);
                    }
                });
        dialog_logout_btn_cancel.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * Builds the loading dialog without showing it; delSubject shows it, and every callback path
     * dismisses it.
     */
    private void showDialogLoading() {
        dialog_loading = new Dialog(context);
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }
}
