/*
 * Shows each tower as a card in a RecyclerView list hosted by ActUserSuiteList. Tapping a card
 * opens navigation; the icons on it start an edit or a deletion. onBindViewHolder fills the card's
 * text, using resource strings when the title, tower code or suite count is empty. It then wires
 * the edit icon to open ActAddApartmentTab in update mode, the delete icon to a yes/no dialog, and
 * the card itself to ActDashboard. A confirmed delete goes to delUserSuite, which shows the host
 * activity's loading dialog, sends the request through Retrofit and, when the status is 1, asks
 * the activity to rebuild its views. The context must be an ActUserSuiteList, because the delete
 * path casts it to that type.
 */
package com.cyviza.apartment.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.model.ModelTower;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterTower extends RecyclerView.Adapter<AdapterTower.MainHolder> {

    /**
     * Backing list for the adapter: its size is the row count and adapter positions index straight
     * into it, so changes to it must be reported to the adapter.
     */
    private List<ModelTower> modelTowers;
    private Context context;
    /**
     * Scratch values shared by every row: onBindViewHolder overwrites title, towerCode, address
     * and countSuite and then copies them into the holder, so between binds they hold only the
     * text of the last row bound.
     */
    private String title, towerCode, address, suiteCount, countSuite, userMobile, type, city;
    /**
     * Status and message parsed from the latest delete response; delUserSuite treats a status of 1
     * as success.
     */
    private int deleteStatus;
    private String deleteMessage;

    /**
     * Caches the card's text views, its edit and delete icons and the clickable card, so rebinding
     * a recycled row skips the findViewById lookups.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected TextView view_tower_tv_logo, view_tower_tv_suite_count, view_tower_tv_tower_id, view_tower_tv_address;
        protected ImageView view_tower_img_update, view_tower_img_delete;
        protected CardView cardview_tower;

        public MainHolder(View itemView) {
            super(itemView);
            view_tower_tv_logo = (TextView) itemView.findViewById(R.id.view_tower_tv_logo);
            view_tower_tv_tower_id = (TextView) itemView.findViewById(R.id.view_tower_tv_tower_id);
            view_tower_tv_suite_count = (TextView) itemView.findViewById(R.id.view_tower_tv_suite_count);
            view_tower_tv_address = (TextView) itemView.findViewById(R.id.view_tower_tv_address);
            view_tower_img_update = itemView.findViewById(R.id.view_tower_img_update);
            view_tower_img_delete = itemView.findViewById(R.id.view_tower_img_delete);
            cardview_tower = itemView.findViewById(R.id.cardview_tower);

        }


    }

    /**
     * The activity is stored as the context; delUserSuite later casts it back to ActUserSuiteList
     * to reach its loading dialog, suiteId field and initViews.
     */
    public AdapterTower(List<ModelTower> modelTowers, String userMobile, ActUserSuiteList activity) {
        this.modelTowers = modelTowers;
        this.context = activity;
        this.userMobile = userMobile;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tower, parent, false);
        return new MainHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder holder, final int position) {
        final ModelTower modelTower = modelTowers.get(position);

        // equals is called on each getter result, so the title, tower ID, address and suite count
        // must be non-null. An empty title shows the noName string, and any other title is
        // formatted by Global.addTowerTitle.
        if (modelTower.getTitle().equals(""))
            title = context.getResources().getString(R.string.noName);
        else
            title = Global.addTowerTitle(modelTower.getTitle());

        if (modelTower.getTowerID().equals(""))
            towerCode = context.getResources().getString(R.string.noName);
        else
            towerCode = modelTower.getTowerID();

        if (modelTower.getAddress().equals("")) {
            address = "";
        } else {
            address = modelTower.getAddress();
        }

        // An empty suite count is shown as the unknown string, not as a blank.
        if (modelTower.getCountSuite().equals("")) {
            countSuite = context.getResources().getString(R.string.unknown);
        } else {
            countSuite = modelTower.getCountSuite();
        }

        holder.view_tower_tv_address.setText(address);
        holder.view_tower_tv_logo.setText(title);
        // Labels come from Global.appContext, not the adapter's context. The value follows a
        // single space, so a count of 12 renders as the count label, a space, then 12.
        holder.view_tower_tv_suite_count.setText(Global.appContext.getResources().getString(R.string.adapter_count_suite) + " " + countSuite);
        holder.view_tower_tv_tower_id.setText(Global.appContext.getResources().getString(R.string.adapter_tower_code_title) +" "+ towerCode);


        // The edit icon reads every field of the row at the captured position from the list at
        // click time and forwards them to showDialogEditTower.
        holder.view_tower_img_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialogEditTower(
                        modelTowers.get(position).getTowerID(),
                        userMobile,
                        modelTowers.get(position).getTitle(),
                        modelTowers.get(position).getAddress(),
                        modelTowers.get(position).getTowerType(),
                        modelTowers.get(position).getCity(),
                        modelTowers.get(position).getCityName(),
                        modelTowers.get(position).getShabaNumber(),
                        modelTowers.get(position).getInitCost(),
                        modelTowers.get(position).getShabaName(),
                        modelTowers.get(position).getShabaFamily(),
                        modelTowers.get(position).getShowCashDesk(),
                        modelTowers.get(position).getShowBedSuite(),
                        modelTowers.get(position).getTerms(),
                        modelTowers.get(position).getLockEntrySuite(),
                        modelTowers.get(position).getCashdeskDate(),
                        modelTowers.get(position).getCashAmount()
                );
            }
        });

        // Only the tower ID is passed on; nothing is sent to the server until the user confirms.
        holder.view_tower_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogdelete(
                        modelTowers.get(position).getTowerID()
                );
            }
        });

        // FLAG_ACTIVITY_CLEAR_TOP means that if ActDashboard is already on the back stack, the
        // activities above it are closed. The dashboard then starts with this tower's towerId and
        // towerName extras.
        holder.cardview_tower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ActDashboard.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("towerId", modelTower.getTowerID());
                i.putExtra("towerName", modelTower.getTitle());
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return modelTowers.size();
    }

    /**
     * No dialog is shown here: the tower's fields are packed into an Intent for
     * ActAddApartmentTab, plus an update extra of 1. The caller's getShowBedSuite value arrives as
     * showDebts and is sent under that key. showCashdesk, showDebts and lock are put as int extras
     * and the rest as strings, so the receiving screen must read each one with the matching typed
     * getter.
     */
    private void showDialogEditTower(
            String towerId,
            String userMobile,
            String title,
            String address,
            String type,
            String city,
            String cityName,
            String shabaNumber,
            String initCost,
            String sahebName,
            String sahebFamily,
            int showCashdesk,
            int showDebts,
            String terms,
            int lockEntrySuite,
            String CashDate,
            String CashAmount
    ) {

        Intent i = new Intent(context, ActAddApartmentTab.class);
        i.putExtra("title", title);
        i.putExtra("towerId", towerId);
        i.putExtra("userMobile", userMobile);
        i.putExtra("address", address);
        i.putExtra("type", type);
        i.putExtra("city", city);
        i.putExtra("cityName", cityName);
        i.putExtra("shabaNumber", shabaNumber);
        i.putExtra("initCost", initCost);
        i.putExtra("sahebName", sahebName);
        i.putExtra("sahebFamily", sahebFamily);
        i.putExtra("showCashdesk", showCashdesk);
        i.putExtra("showDebts", showDebts);
        i.putExtra("terms", terms);
        i.putExtra("cashAmount", CashAmount);
        i.putExtra("cashDate", CashDate);
        i.putExtra("update", 1);
        i.putExtra("lock", lockEntrySuite);
        context.startActivity(i);
    }

    /**
     * Reuses the dialog_logout layout as a yes/no confirmation, replacing its button labels and
     * title. Because setCancelable is false, a back press or an outside tap does not close it, and
     * one of the two buttons must be chosen.
     */
    private void showDialogdelete(final String towerCode) {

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
        dialog_logout_tv_title.setText(context.getResources().getString(R.string.tower_delete_yes_no));
        dialog_btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation is dismissed before the request starts, so only the loading
                // dialog stays on screen during the call.
                dialog.dismiss();
                delUserSuite(towerCode);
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
     * Sends the delete request without blocking. Retrofit on Android delivers these callbacks on
     * the main thread, which lets them touch views and dialogs directly. The second request
     * argument is read from the activity's suiteId field, not from the adapter's userMobile.
     */
    public void delUserSuite(String towerID) {

        ((ActUserSuiteList) context).loadingDialog.show();
        String userMobile = ((ActUserSuiteList) context).suiteId;
        RetroBaseApi api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = api.delTower(towerID, userMobile);

        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                // An HTTP error status or an empty body only logs and dismisses the loading
                // dialog, and no message reaches the user. A parsed body dismisses it and then
                // shows the server's message.
                if (response.isSuccessful()) {
                    RetroMobileNummber data = response.body();

                    if (data != null) {
                        deleteStatus = data.getStatus();
                        deleteMessage = data.getMessage();

                        Utiles.Log("dataStatus ||| " + deleteStatus + "||| message data" + deleteMessage);

                        ((ActUserSuiteList) context).loadingDialog.dismiss();

                        // Status 1 reloads the activity's list through initViews before showing
                        // the message. Any other status leaves the list as it is and shows the
                        // message with a different action label.
                        if (deleteStatus == 1) {
                            ((ActUserSuiteList) context).initViews();
                            // Snackbars attach to the static ActUserSuiteList.rootView, not to the
                            // adapter's context.
                            Snackbar.make(ActUserSuiteList.rootView, deleteMessage, BaseTransientBottomBar.LENGTH_LONG)
                                    .setAction("توجه", null).show();
                        } else {
                            Snackbar.make(ActUserSuiteList.rootView, deleteMessage, BaseTransientBottomBar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActUserSuiteList) context).loadingDialog.dismiss();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActUserSuiteList) context).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {

                // Transport errors such as no network, timeouts or an unparseable body end up
                // here. The loading dialog is closed and a fixed error message is shown instead of
                // a server message.
                Utiles.Log("onFailure ||| " + t);
                ((ActUserSuiteList) context).loadingDialog.dismiss();
                Snackbar.make(ActUserSuiteList.rootView, "خطا در ارسال اطلاعات به سرور", BaseTransientBottomBar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }
}
