/*
 * Backs the income-subject picker list: each row shows a subject's title and colour swatch, and
 * shows delete and edit icons only for subjects that carry a tower id. Tapping a row closes the
 * host dialog and writes the chosen subject's id, type and colour into the income form fragment,
 * then updates that fragment's title card. The delete icon opens a yes/no confirmation, and
 * confirming sends a delete request through Retrofit while a loading dialog blocks the screen. The
 * status and message of the reply go into shared fields, and only status 1 closes the subject
 * picker and re-runs the form fragment's onResume.
 */
package com.cyviza.apartment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.fragment.FragmentAddUpdateIncome;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentCreateOrUodateSubject;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentIncomeSubject;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSubject;
import com.cyviza.apartment.model.ModelTowerSobject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterIncomeSubject extends RecyclerView.Adapter<AdapterIncomeSubject.MainHolder> {
    /**
     * Row source; getItemCount reads its size directly, so it must be non-null when the list is
     * attached.
     */
    private List<ModelTowerSobject> modelTowerSobjects;
    private Context context;
    /**
     * Host dialog that a row tap dismisses before the choice is written to the form fragment.
     */
    private DialogFragment dialogFragment;
    private String towerId;
    /**
     * Receives the chosen subject's fields on row tap, and has its onResume invoked after a
     * successful delete.
     */
    private FragmentAddUpdateIncome fragment;
    /**
     * Subject picker that is dismissed only when the server reports a successful delete.
     */
    private DialogFragmentIncomeSubject dialogFragmentSubject;

    /**
     * Message from the last delete reply; written in the Retrofit callback and shown in a
     * Snackbar.
     */
    private String mobileMessage;

    /**
     * Status code from the last delete reply; 1 is treated as success, anything else as a warning.
     */
    private int mobileStatus;

    /**
     * Rebuilt by showDialogLoading each time a holder is created, so delSubject shows whichever
     * instance was built last; one exists once any row has been inflated.
     */
    private Dialog dialog_loading;


    /**
     * Only stores the references; nothing is loaded or shown until the RecyclerView binds rows.
     */
    public AdapterIncomeSubject(List<ModelTowerSobject> modelTowerSobjects, Context context, String towerId, DialogFragment dialogFragment, FragmentAddUpdateIncome fragment, DialogFragmentIncomeSubject dialogFragmentSubject) {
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
    public void onBindViewHolder(final MainHolder mainHolder, int position) {
        ModelTowerSobject modelTowerSobject = modelTowerSobjects.get(position);
        String nameSubject = modelTowerSobject.getTitle();
        String subjectColor = "#" + modelTowerSobject.getColor();
        String subjectTowerId = modelTowerSobject.getTowerID();

        // A non-empty tower id marks the subject as deletable here; INVISIBLE rather than GONE
        // keeps the icons' space so titles line up across rows.
        if (subjectTowerId != null && !subjectTowerId.equals(""))  //item dar sath partman
        {
            mainHolder.view_spinner_img_delete.setVisibility(View.VISIBLE);
            mainHolder.view_spinner_img_edit.setVisibility(View.VISIBLE);
        } else {
            mainHolder.view_spinner_img_delete.setVisibility(View.INVISIBLE);
            mainHolder.view_spinner_img_edit.setVisibility(View.INVISIBLE);
        }

        // A null or empty title falls back to the noName string so the row never appears blank.
        if (nameSubject != null && !nameSubject.equals(""))
            mainHolder.spinnert_add_del_textview.setText(nameSubject);
        else
            mainHolder.spinnert_add_del_textview.setText(context.getResources().getString(R.string.noName));

        // The colour is stored without '#', so "FF5722" becomes "#FF5722" for Color.parseColor;
        // the raw value is checked here because subjectColor is never empty (null would give
        // "#null"). Missing colours use colorAccent.
        if (modelTowerSobject.getColor() != null && !modelTowerSobject.getColor().equals(""))
            mainHolder.view_spinner_color_status.setBackgroundColor(Color.parseColor(subjectColor));
        else
            mainHolder.view_spinner_color_status.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));

        // The listener captures the item bound at this position, so the id deleted is the one on
        // screen when the icon was bound.
        mainHolder.view_spinner_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogdelete(modelTowerSobject.getSubjectID());
            }
        });

        mainHolder.view_spinner_img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mainHolder.cardview_spinner_add_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFragment.dismiss();

                // The subject id goes through Integer.valueOf, which throws NumberFormatException
                // on a non-numeric id, while the type uses Utiles.parseNumber.
                fragment.subjectId = Integer.valueOf(modelTowerSobject.getSubjectID());
                fragment.subjectType = Utiles.parseNumber(modelTowerSobject.getSubjectType());
                fragment.subjectColor = modelTowerSobject.getColor();

                // The id, type and colour are set before the title card changes, so the fragment
                // already holds the new choice when its title updates.
                fragment.changeTextTitleCard(modelTowerSobject.getTitle());

            }
        });

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_spinner_add_del, viewGroup, false);
        // Each new holder rebuilds the loading dialog without showing it.
        showDialogLoading();
        return new MainHolder(v);
    }

    //..........................................................................dialog for creating or updating a subject
    private void showDialogCreateOrUpdate(String subjectId, String towerId, String subjectTitle, String subjectType, String subjectColor, Context context, FragmentAddUpdateExpense fragment, DialogFragmentSubject dialogFragmentSubject) {
        // Needs context to be an ActDashboard for its support fragment manager; the cast fails for
        // any other context.
        FragmentManager manager = ((ActDashboard) context).getSupportFragmentManager();
        DialogFragmentCreateOrUodateSubject dialogFragmentSubject1 = new DialogFragmentCreateOrUodateSubject();
        dialogFragmentSubject1.newInstance(subjectId, towerId, subjectTitle, subjectType, subjectColor, context, fragment, dialogFragmentSubject);
        dialogFragmentSubject1.show(manager, "fragment_CreateOrUodateSubject");
    }

    /**
     * Every outcome below dismisses the loading dialog shown here. Snackbars attach to the static
     * ActDashboard.contentDashboardView, the screen that hosts the picker.
     */
    private void delSubject(String SubjectID) {
        // Shown before the request starts; every response and failure branch below dismisses it.
        dialog_loading.show();

        // A fresh service proxy is created from the shared Global.panelRetrofit on each delete.
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        retroBaseApi.delSubject(SubjectID).enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                // A non-2xx reply, a null body and a network failure all end with the same
                // connection-error Snackbar.
                if (response.isSuccessful()) {
                    RetroMobileNummber retrofitGetVerify = response.body();

                    if (retrofitGetVerify != null) { //ba sarvar ertebat baraghrar shod

                        // Stored in fields rather than locals, so the last reply stays readable
                        // after the callback returns.
                        mobileStatus = retrofitGetVerify.getStatus();
                        mobileMessage = retrofitGetVerify.getMessage();

                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        dialog_loading.dismiss();

                        // On success the picker closes and the form fragment's onResume runs
                        // directly; any other status leaves the picker open and shows the server
                        // message with a warning action label.
                        if (mobileStatus == 1) {
                            dialogFragmentSubject.dismiss();
                            fragment.onResume();
                            Snackbar.make(ActDashboard.contentDashboardView, mobileMessage, Snackbar.LENGTH_LONG)
                                    .setAction("توجه", null).show();


                        } else {
                            Snackbar.make(ActDashboard.contentDashboardView, mobileMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();

                        }
                    } else {
                        // A 2xx reply with no parsable body is logged under a fixed tag.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        dialog_loading.dismiss();
                        Snackbar.make(ActDashboard.contentDashboardView, "خطا در اتصال به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // Non-2xx HTTP reply.
                    Utiles.Log("failedToGetAPI ||| ");
                    dialog_loading.dismiss();
                    Snackbar.make(ActDashboard.contentDashboardView, "خطا در اتصال به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // Transport failure or an exception while reading the response.
                Utiles.Log("onFailure ||| " + t);
                dialog_loading.dismiss();
                Snackbar.make(ActDashboard.contentDashboardView, "خطا در اتصال به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Reuses the logout confirmation layout and replaces its texts; the dialog cannot be
     * cancelled, so one of the two buttons must close it.
     */
    private void showDialogdelete(final String SubjectId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // These view ids come from the logout layout, so renaming them there breaks this dialog.
        Button btn_yes = dialog.findViewById(R.id.dialog_btn_logout);
        Button btn_no = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);

        btn_yes.setText(context.getResources().getString(R.string.userSuit_yes));
        btn_no.setText(context.getResources().getString(R.string.userSuit_no));
        tv_title.setText(context.getResources().getString(R.string.dashboard_subject_delete_yes_no));

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation is dismissed before the request so that only the loading dialog
                // stays on screen.
                dialog.dismiss();
                delSubject(SubjectId);
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Only builds and styles the dialog; delSubject is the one that shows it.
     */
    private void showDialogLoading() {
        dialog_loading = new Dialog(context);
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }


    /**
     * Caches the row's views once per inflated layout so binding doesn't repeat findViewById.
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


}
