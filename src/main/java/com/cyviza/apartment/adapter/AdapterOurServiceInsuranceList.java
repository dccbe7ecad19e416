/*
 * Shows insurance offerings with an icon and a name, and turns a tap into a service request to the
 * server. The tap shows the dashboard's loading dialog and sends request_service with the user's
 * mobile, tower, suite, role and city from the constructor, plus the tapped insurance's id. On
 * status 1 the insurance landing page opens in an external viewer. Otherwise a Snackbar shows the
 * server message or an error string. Every response path dismisses the loading dialog, so the
 * context must be an ActDashboard for the casts to work.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroGetInsurancesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterOurServiceInsuranceList extends RecyclerView.Adapter<AdapterOurServiceInsuranceList.MainHolder> {

    private Context context;
    private List<RetroGetInsurancesData> retroGetInsurancesDataList;
    /**
     * Holds the most recently inflated row; the Snackbars below are anchored to this view.
     */
    private View view;
    /**
     * Set from the constructor; a click replaces a null or empty value with "0" and keeps that
     * value.
     */
    private String suiteId;
    private String towerId;
    private String cityID;
    private String role;
    private String mobile;
    /**
     * Overwritten on each tap with the tapped insurance's id just before the request is built.
     */
    private String serviceID;

    public AdapterOurServiceInsuranceList(Context context, List<RetroGetInsurancesData> retroGetInsurancesDataList1, String suiteId1, String towerId1, String cityid, String role1, String mobile1) {
        this.context = context;
        retroGetInsurancesDataList = retroGetInsurancesDataList1;
        suiteId = suiteId1;
        towerId = towerId1;
        cityID = cityid;
        role = role1;
        mobile = mobile1;
    }

    /**
     * The user's city, when it arrives after the adapter was built.
     */
    public void setCityID(String cityid) {
        // Because cityID is read only when a request is built, the new value applies from the next
        // tap on.
        cityID = cityid;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_insurance, parent, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder holder, final int position) {
        final RetroGetInsurancesData mInsurance = retroGetInsurancesDataList.get(position);

        holder.insurance_txt_type_name.setText(mInsurance.getInsuranceName());
        // Glide loads the icon from the item's URL into the row's image view asynchronously.
        Glide.with(context)
                .load(mInsurance.getInsuranceIconUrl())
                .into(holder.insurance_img_type);

        holder.itemView.setOnClickListener(v -> {

            // An empty or null suite id is sent as "0". The replacement is stored in the field, so
            // later taps also send "0".
            if (suiteId == null || suiteId.equals("")) {
                suiteId = "0";
            }
            serviceID = mInsurance.getInsuranceID();


            ((ActDashboard) context).loadingDialog.show();
            // The request is queued on the Retrofit instance shared through Global; the callback
            // handles both the response and a network failure.
            Global.panelRetrofit.create(RetroBaseApi.class).request_service(mobile, towerId, suiteId, serviceID,
                    "2", role, cityID).enqueue(new Callback<RetroBaseMessage>() {
                @Override
                public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                    if (response.isSuccessful()) {
                        RetroBaseMessage dataMassage = response.body();
                        // An HTTP success with a null body goes to the problem_in_server branch
                        // below.
                        if (dataMassage != null) {
                            int dataStatus = dataMassage.getStatus();
                            String ms = dataMassage.getMessage();
                            Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + ms);
                            // Only status 1 counts as accepted; any other status shows the
                            // server's own message.
                            if (dataStatus == 1) {
                                ((ActDashboard) context).loadingDialog.dismiss();
                                openServiceUrl(mInsurance.getLandingPageUrl());


                            } else {
                                ((ActDashboard) context).loadingDialog.dismiss();
                                // The Snackbar action has no click handler, so it only labels the
                                // message.
                                Snackbar snackbar = Snackbar.make(view, ms, Snackbar.LENGTH_LONG)
                                        .setAction("هشدار", null);
                                snackbar.show();
                            }
                        } else {
                            ((ActDashboard) context).loadingDialog.dismiss();
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            Snackbar snackbar = Snackbar.make(view, context.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null);
                            snackbar.show();
                        }
                    } else {

                        // A non-2xx HTTP response takes this branch and shows the same
                        // problem_in_server text as a null body.
                        Utiles.Log("failedToGetAPI ||| " + "");
                        ((ActDashboard) context).loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(view, context.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null);
                        snackbar.show();
                    }

                }

                @Override
                public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                    ((ActDashboard) context).loadingDialog.dismiss();
                    // A network or conversion failure shows problem_in_server_response, a
                    // different string from the HTTP error branches.
                    Snackbar snackbar = Snackbar.make(view, context.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null);
                    snackbar.show();
                    Log.e("onFailure", "" + t.getMessage());
                }
            });

        });
    }


    private void openServiceUrl(String url) {
        // An ACTION_VIEW intent lets the system pick an app for the URL, usually a browser for web
        // links.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return retroGetInsurancesDataList.size();
    }


    public class MainHolder extends RecyclerView.ViewHolder {

        private final ImageView insurance_img_type;
        private final TextView insurance_txt_type_name;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            insurance_img_type = itemView.findViewById(R.id.insurance_img_type);
            insurance_txt_type_name = itemView.findViewById(R.id.insurance_txt_type_name);
        }
    }
}
