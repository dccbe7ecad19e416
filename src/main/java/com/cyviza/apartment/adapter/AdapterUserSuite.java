/*
 * Lists the suites a user belongs to and turns row taps into actions. Binding fills in tower,
 * suite, role and building code, with a noName fallback for missing values. A role of "0" opens a
 * role-selection dialog instead of showing a label. Tapping a card saves the suite to preferences
 * and opens the dashboard. The delete icon asks for confirmation and then calls the delete API
 * through Retrofit; on success the owning ActUserSuiteList rebuilds its views. Several steps cast
 * the stored Activity to ActUserSuiteList, so the adapter must be created by that activity.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentSelectRole;
import com.cyviza.apartment.model.ModelUserSuite;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterUserSuite extends RecyclerView.Adapter<AdapterUserSuite.MainHolder> {
    private List<ModelUserSuite> suites;
    private Activity context;
    private String userMobile;
    /**
     * Set from the delete response and read right after, inside the same callback.
     */
    private int mobileStatus;
    private String mobileMessage;
    /**
     * Rebuilt by showDialogLoading on each onCreateViewHolder call; delUserSuite shows and
     * dismisses whichever instance was built last.
     */
    private Dialog dialog_loading;

    /**
     * The activity is stored as a plain Activity, but delUserSuite and showDialogSelectRole cast
     * it back to ActUserSuiteList; this parameter type is what keeps those casts valid.
     */
    public AdapterUserSuite(List<ModelUserSuite> suites, String userMobile, ActUserSuiteList context) {
        this.suites = suites;
        this.context = context;
        this.userMobile = userMobile;
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_user_suit, viewGroup, false);
        // Only builds the dialog without showing it. It must exist before delUserSuite runs, which
        // holds because deletion starts from a row that was already created.
        showDialogLoading();
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, int i) {
        final ModelUserSuite suite = suites.get(i);
        // A null or empty title falls back to the noName string; the tower title below follows the
        // same rule.
        String suiteTitle = suite.getTitle() != null && !suite.getTitle().equals("") ? suite.getTitle() :
                Global.appContext.getResources().getString(R.string.noName);//اسم واحد
        String towerTitle = suite.getTowerTitle() != null && !suite.getTowerTitle().equals("") ? suite
                .getTowerTitle() : Global.appContext.getResources().getString(R.string.noName);//اسم برج
        String role = "";
        // Role codes: 1, 2 and 3 map to labels. Any other code leaves the label empty. Code "0"
        // opens the role dialog while binding, unless that dialog is already showing.
        if (suite.getRole() != null && !suite.getRole().equals("")) {
            if (suite.getRole().equals("0")) {//    در انتظار تایید مدیریت
                // The dialog gets the raw suite title, which may be null, while the tower title
                // passed already has the noName fallback applied.
                showDialogSelectRole(suite.getMalekName(), suite.getSakenName(), suite.getTitle(), userMobile, suite.getSuiteID(), suite.getTowerID(), towerTitle);
            } else {
                switch (suite.getRole()) {
                    case "1":
                        role = Global.appContext.getResources().getString(R.string.tv_saken_roll);//ساکن
                        break;
                    case "2":
                        role = Global.appContext.getResources().getString(R.string.tv_malek_roll);//مالک
                        break;
                    case "3":
                        role = Global.appContext.getResources().getString(R.string.tv_saken_malek_roll);//ساکن-مالک
                        break;
                }
            }

        }
        // The role label is set even when empty, which clears a label left on a recycled holder.
        mainHolder.user_suit_list_tv_building.setText(Global.addTowerTitle(towerTitle));//اسم برج
        mainHolder.user_suit_list_tv_building_building_role.setText(role);//نقش کاربر
        //واحد
        mainHolder.user_suit_list_tv_logo.setText(suiteTitle);
        //کد ساختمان
        if (suite.getTowerID() != null && !suite.getTowerID().equals(""))
        {
            // Shows the code title followed by the tower id, or by the noName text when the id is
            // null or empty.
            mainHolder.user_suit_list_tv_building_code.setText(Global.appContext.getResources().getString(R.string.adapter_tower_code_title) + " " + suite.getTowerID());
        } else {
            mainHolder.user_suit_list_tv_building_code.setText(Global.appContext.getResources().getString(R.string.adapter_tower_code_title) + " " + Global.appContext.getResources().getString(R.string.noName));
        }

        // Both click listeners are rebuilt on each bind so they capture this row's suite, not a
        // previous one.
        mainHolder.user_suit_list_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogdelete(suite.getSuiteID());
            }
        });

        mainHolder.cardview_user_suit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is saved with commit, which writes synchronously, so the stored
                // suite is in place before the dashboard starts; the same values also travel as
                // intent extras.
                Global.preferencesEditor.putString("last_suiteId", suite.getSuiteID());
                Global.preferencesEditor.putString("last_suiteName", suite.getTitle());
                Global.preferencesEditor.putString("last_suiteRole", suite.getRole());

                Global.preferencesEditor.putInt("last_suiteLockCashDesk", suite.getLockCashDesk());
                Global.preferencesEditor.putInt("last_suiteLockBedSuite", suite.getLockBedSuite());
                Global.preferencesEditor.commit();

                Intent intent = new Intent(context, ActDashboard.class);
                // With CLEAR_TOP, if ActDashboard is already on the back stack, the activities
                // above it are finished and it comes forward instead of a second copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("towerId", suite.getTowerID());
                intent.putExtra("suiteId", suite.getSuiteID());
                intent.putExtra("suiteName", suite.getTitle());
                intent.putExtra("towerName", suite.getTowerTitle());
                intent.putExtra("suiteRole", suite.getRole());
                intent.putExtra("suiteLockBedSuite", suite.getLockBedSuite());
                intent.putExtra("suiteLockCashDesk", suite.getLockCashDesk());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return suites.size();
    }

    public static class MainHolder extends RecyclerView.ViewHolder {

        protected CardView cardview_user_suit;
        protected TextView user_suit_list_tv_building, user_suit_list_tv_logo, user_suit_list_tv_building_code, user_suit_list_tv_building_building_role;
        protected ImageView user_suit_list_img_delete;

        public MainHolder(View v) {
            super(v);
            user_suit_list_tv_building = v.findViewById(R.id.user_suit_list_tv_building); //واحد
            user_suit_list_tv_logo = v.findViewById(R.id.user_suit_list_tv_logo); //واحد
            user_suit_list_tv_building_code = v.findViewById(R.id.user_suit_list_tv_building_code); //کد ساختمان
            user_suit_list_tv_building_building_role = v.findViewById(R.id.user_suit_list_tv_building_building_role); //نقش کاربر
            user_suit_list_img_delete = v.findViewById(R.id.user_suit_list_img_delete);
            cardview_user_suit = v.findViewById(R.id.cardview_user_suit);
        }
    }

    /**
     * Sends a delete request for the suite and the stored mobile number, with the loading dialog
     * shown until the asynchronous callback runs. Status 1 makes the activity rebuild its views
     * and shows the server message. Any other status shows the message with a warning action
     * label. A null body, an HTTP error or a network failure is only logged.
     */
    public void delUserSuite(String suitId) {
        dialog_loading.show();
        RetroBaseApi RetroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = RetroBaseApi.delUserSuit(userMobile, suitId);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                dialog_loading.dismiss();
                if (response.isSuccessful()) {//check.isSuccessful
                    RetroMobileNummber dataItem = response.body();
                    if (dataItem != null) {
                        mobileStatus = dataItem.getStatus();
                        mobileMessage = dataItem.getMessage();
                        Utiles.Log("dataStatus ||| " + mobileStatus + "||| message data" + mobileMessage);
                        dialog_loading.dismiss();
                        if (mobileStatus == 1) {
                            ((ActUserSuiteList) context).initViews();
                            // The snackbar anchors to the static rootView of ActUserSuiteList; its
                            // action label is text only, with a null click handler.
                            Snackbar.make(ActUserSuiteList.rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("توجه", null).show();

                        } else {
                            Snackbar.make(ActUserSuiteList.rootView, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                dialog_loading.dismiss();
                Utiles.Log("onFailure ||| " + t);
            }
        });
    }

    /**
     * Reuses the logout confirmation layout with the suite-delete texts swapped in. The dialog is
     * not cancelable, so only its two buttons close it; yes closes it and then starts the delete
     * for the captured suite id.
     */
    private void showDialogdelete(final String suitId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        Button btnYes = dialog.findViewById(R.id.dialog_btn_logout);
        Button btnNo = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView dialog_logout_tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);


        btnYes.setText(context.getResources().getString(R.string.userSuit_yes));
        btnNo.setText(context.getResources().getString(R.string.userSuit_no));
        dialog_logout_tv_title.setText(context.getResources().getString(R.string.userSuit_delete_yes_no));

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                new ActUserSuiteList();
                delUserSuite(suitId);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showDialogSelectRole(String malek, String saken, String suitTitle, String mobileNumber, String suitId, String towerId, String towerName) {
        FragmentManager fm = ((ActUserSuiteList) context).getSupportFragmentManager();
        // The tag check stops several rows with role "0" from each opening a dialog; showNow
        // commits at once, so the next row bound in the same pass already finds the tag.
        if (fm.findFragmentByTag("fragment_select_role") != null) {
            return;
        }
        DialogFragmentSelectRole dialogFragmentSelectRole = new DialogFragmentSelectRole();
        // Passes the owner and resident names, suite title, mobile number, suite id and tower
        // details to the dialog through newInstance, called on this instance before it is shown.
        dialogFragmentSelectRole.newInstance(malek, saken, suitTitle, mobileNumber, suitId, towerId, towerName, context);
        dialogFragmentSelectRole.showNow(fm, "fragment_select_role");
    }

    /**
     * Sets up an untitled, non-cancelable loading dialog sized to its content; delUserSuite is the
     * one that shows it.
     */
    private void showDialogLoading() {
        dialog_loading = new Dialog(context);
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        dialog_loading.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }
}
