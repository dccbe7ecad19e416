/*
 * Binds each suite charge invoice to a card that shows its title, its show date in Jalali form,
 * its total and late prices, its deadline and whether it is settled. The card also handles two
 * taps. The payment button does one of three things: it shows the dashboard's update dialog, it
 * starts ActPayment for a full payment, or, when gradual payment is active, it fetches the invoice
 * from the panel API and passes its debt total to the list fragment's settlement dialog. Tapping
 * the card stores the charge on the dashboard and shows the detail fragment. The context is cast
 * to ActDashboard throughout, so the adapter only works when that activity creates it.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetSuitInvoiceCharges;
import com.cyviza.apartment.Api.RetroGetSuiteInvoiceData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentInvoiceDetailes;
import com.cyviza.apartment.fragment.FragmentInvoicesList;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterSuiteInvoices extends RecyclerView.Adapter<AdapterSuiteInvoices.MainHolder> {
    FragmentInvoicesList fragmentInvoicesList;
    /**
     * Holds the caller's list by reference, not a copy, so rows follow that list once the adapter
     * is notified of changes.
     */
    private ArrayList<RetroGetSuitInvoiceCharges> retroGetAdminInvoiceDataCharges;
    String Currency = "";
    private Context context;

    public AdapterSuiteInvoices(ArrayList<RetroGetSuitInvoiceCharges> retroGetAdminInvoiceDataCharges, FragmentInvoicesList fragmentInvoicesList, Context context) {
        this.retroGetAdminInvoiceDataCharges = retroGetAdminInvoiceDataCharges;
        this.fragmentInvoicesList = fragmentInvoicesList;
        this.context = context;
        // Read once, when the adapter is built, from the ShPCurrency preference, with the CToman
        // string resource as the default; a later change to the preference only shows in a new
        // adapter.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));

    }

    @Override
    public MainHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_admin_invoice, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {
        Date d = null;
        // getShowDate must match this pattern. On ParseException, d stays null, and the show
        // date and deadline are shown as unknown.
        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            d = df1.parse(retroGetAdminInvoiceDataCharges.get(position).getShowDate());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c1 = Calendar.getInstance();
        String date = d != null ? df1.format(d) : "";
        if (d != null) c1.setTime(d);
        // The deadline is the show date plus DeadTime whole days, so a DeadTime of "10" moves the
        // calendar ten days forward. If the show date failed to parse, c1 starts at the current
        // time, but that result is never shown because dead_time_date then falls back to unknown.
        c1.add(Calendar.DATE, Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(position).getDeadTime()));

        int LeatPrice = retroGetAdminInvoiceDataCharges.get(position).getLeatPrice();
        String dead_time_date = d != null ? getDate(c1.getTime()) : context.getResources().getString(R.string.unknown);
        mainHolder.charge_invoice_header_tv.setText(String.format(context.getResources().getString(R.string.Str_Admin_Invoice_Title), retroGetAdminInvoiceDataCharges.get(position).getChargeTitle()));
        mainHolder.charge_invoice_show_date.setText(d != null ? getDate(d) : context.getResources().getString(R.string.unknown));
        mainHolder.charge_invoice_price_value.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(retroGetAdminInvoiceDataCharges.get(position).getTotalExpPriceSuite())) + " " + Currency);
        // With a late price of 0, both the late amount and the deadline date show unknown, so the
        // deadline only appears when a late price exists.
        if (LeatPrice == 0) {
            mainHolder.charge_invoice_dead_time_value.setText(context.getResources().getString(R.string.unknown));
            mainHolder.charge_invoice_dead_time.setText(context.getResources().getString(R.string.unknown));
        } else {
            mainHolder.charge_invoice_dead_time_value.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(retroGetAdminInvoiceDataCharges.get(position).getLeatPrice())) + " " + Currency);
            // ChangeEnglishNumber is applied only to the deadline text; the show date above is set
            // without it.
            mainHolder.charge_invoice_dead_time.setText(EditText_DigitSeperator.ChangeEnglishNumber(dead_time_date));
        }
        // This price row is hidden on every bind.
        mainHolder.admin_invoice_charge_price_llh.setVisibility(View.GONE);

        mainHolder.charge_invoice_price_title_txt.setText(context.getResources().getString(R.string.Str_Suite_charge_price_text));

        // Any positive Settle value counts as settled; 0 or a negative value shows the unpaid
        // icon.
        if (Utiles.parseNumber((retroGetAdminInvoiceDataCharges.get(position).getSettle())) > 0) {
            mainHolder.charge_invoice_image_Settle
                    .setImageResource(R.drawable.ic_accept_peyment);

            // Only userRole 2 changes the footer and header. Each branch sets both views, because
            // recycled holders would otherwise keep the previous row's look. For other roles, both
            // views are left as the layout made them.
            if (((ActDashboard) context).userRole == 2) {
                mainHolder.admin_invoice_footer.setVisibility(View.GONE);
                mainHolder.admin_invoice_header.setBackgroundColor(context.getResources().getColor(R.color.colorGrayMedium));
            }
        } else {
            mainHolder.charge_invoice_image_Settle.setImageResource(R.drawable.ic_none_accept_peyment);

            if (((ActDashboard) context).userRole == 2) {
                mainHolder.admin_invoice_footer.setVisibility(View.VISIBLE);
                mainHolder.admin_invoice_header.setBackgroundColor(context.getResources().getColor(R.color.colorAdminInvoiceHeaderDarkGreenBg));
            }
        }
        mainHolder.fragment_invoice_payment_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A PaymentStatus of 0 on the list fragment blocks payment and shows the update
                // dialog with PaymentMessage instead.
                if (fragmentInvoicesList.PaymentStatus == 0) {
                    ((ActDashboard) context).showUpdateDialog(2, fragmentInvoicesList.PaymentMessage);
                }
                // Full online payment when gradual payment is not active
                else if (retroGetAdminInvoiceDataCharges.get(position).getActiveGradualPayment() == 0) {
                    // Full payment: IDs travel as extras, while tower, suite name and role are
                    // stored in Global.preferences before ActPayment is started.
                    // OnlineGradualSettlement is passed as the string "0".
                    Intent i = new Intent(context, ActPayment.class);
                    i.putExtra("towerID", ((ActDashboard) context).towerId);
                    i.putExtra("suiteID", ((ActDashboard) context).suiteId);
                    i.putExtra("role", ((ActDashboard) context).suiteRole);
                    i.putExtra("chargeID", retroGetAdminInvoiceDataCharges.get(position).getChargeID());
                    i.putExtra("chargeSuiteID", retroGetAdminInvoiceDataCharges.get(position).getChargeSuiteID());
                    i.putExtra("OnlineGradualSettlement", "0");
                    // Each preference write is applied on its own, and all three are queued before
                    // startActivity runs.
                    Global.preferences.edit().putString("towerName", ((ActDashboard) context).towerName).apply();
                    Global.preferences.edit().putString("suiteName", ((ActDashboard) context).suiteName).apply();
                    Global.preferences.edit().putString("suiteRole", ((ActDashboard) context).suiteRole).apply();
                    context.startActivity(i);
                } else {
                    // These values are read at tap time, before the request starts, so the
                    // asynchronous callback uses them rather than later dashboard state.
                    String TowerID = ((ActDashboard) context).towerId;
                    String suiteID = ((ActDashboard) context).suiteId;
                    String role = ((ActDashboard) context).suiteRole;
                    String ChargeID = retroGetAdminInvoiceDataCharges.get(position).getChargeID();
                    String ChargeSuiteID = retroGetAdminInvoiceDataCharges.get(position).getChargeSuiteID();
                    // The gradual payment price is turned into a string and passed to the
                    // settlement dialog unchanged.
                    String GradualLestPrice = String.valueOf(retroGetAdminInvoiceDataCharges.get(position).getGradualPaymentPrice());
                    Call<RetroGetSuiteInvoiceData> call =
                            Global.panelRetrofit.create(RetroBaseApi.class).get_invoice_Bed(ChargeSuiteID, TowerID, role);
                    call.enqueue(new Callback<RetroGetSuiteInvoiceData>() {
                        @Override
                        public void onResponse(Call<RetroGetSuiteInvoiceData> call, Response<RetroGetSuiteInvoiceData> response) {
                            if (response.isSuccessful()) {
                                RetroGetSuiteInvoiceData RetroGetSuiteInvoiceData = response.body();
                                if (RetroGetSuiteInvoiceData != null) {
                                    // The model carries only the charge title; both name fields
                                    // are set to empty strings.
                                    ModelAdminSuiteInvoice modelAdminSuiteInvoice = new ModelAdminSuiteInvoice();
                                    modelAdminSuiteInvoice.setTitle(retroGetAdminInvoiceDataCharges.get(position).getChargeTitle());
                                    modelAdminSuiteInvoice.setSakenName("");
                                    modelAdminSuiteInvoice.setMalekName("");
                                    // Only the first entry of the response data is read, for its
                                    // getChargeTotalPriceDebtFine value.
                                    fragmentInvoicesList.ShowDialogSettlement_v4(role,
                                            String.valueOf(RetroGetSuiteInvoiceData.getData().get(0).getChargeTotalPriceDebtFine()),
                                            GradualLestPrice,
                                            suiteID,
                                            ChargeSuiteID,
                                            ChargeID,
                                            ((ActDashboard) context).suiteName,
                                            TowerID,
                                            "",
                                            false, modelAdminSuiteInvoice);
                                } else {
                                    // A null body, a non-success status and a network failure are
                                    // only logged, so in those cases the tap has no visible
                                    // result.
                                    Log.e("CyviZa", "ProblemAtEndPoint");
                                }
                            } else {
                                Utiles.Log("failedToGetAPI ||| ");
                            }
                        }

                        @Override
                        public void onFailure(Call<RetroGetSuiteInvoiceData> call, Throwable t) {
                            Utiles.Log("onFailure ||| " + t);
                        }
                    });
                }
            }
        });
        mainHolder.charge_invoice_card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the detail fragment instance the dashboard holds. chargeId and the two
                // flags are written before getSuitInvoice and showFragment run.
                FragmentInvoiceDetailes invoiceDetailes = ((ActDashboard) AdapterSuiteInvoices.this.context).fragmentInvoiceDetailes;
                ((ActDashboard) context).chargeId = retroGetAdminInvoiceDataCharges.get(position).getChargeID();
                ((ActDashboard) context).returnToChargeDetail = true;
                ((ActDashboard) context).isFragmentInvoiceDetailesResident = false;
                invoiceDetailes.getSuitInvoice();
                ((ActDashboard) context).showFragment(invoiceDetailes);
            }
        });


    }
    @Override
    public int getItemCount() {
        return retroGetAdminInvoiceDataCharges.size();
    }


    /**
     * Looks up the card's views once per inflated view. Several fields load an ID with a different
     * name; for example, charge_invoice_image_Settle reads admin_invoice_img_update.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected ImageView charge_invoice_image_Settle;
        protected CardView charge_invoice_card_view;
        protected TextView charge_invoice_header_tv;
        protected TextView charge_invoice_show_date;
        protected TextView charge_invoice_dead_time;
        protected TextView admin_invoice_charge_type_txt;
        protected TextView charge_invoice_price_value;
        protected TextView charge_invoice_dead_time_value;
        protected TextView charge_invoice_type;
        protected TextView charge_invoice_price_title_txt;
        private RelativeLayout admin_invoice_footer;
        private RelativeLayout admin_invoice_header;
        private LinearLayout fragment_invoice_payment_submit;
        private LinearLayout admin_invoice_charge_price_llh;

        public MainHolder(View itemView) {
            super(itemView);

            charge_invoice_image_Settle = itemView.findViewById(R.id.admin_invoice_img_update);
            charge_invoice_card_view = itemView.findViewById(R.id.admin_invoice_card_view);
            charge_invoice_header_tv = itemView.findViewById(R.id.admin_invoice_header_tv);
            charge_invoice_show_date = itemView.findViewById(R.id.admin_invoice_show_date);
            charge_invoice_dead_time = itemView.findViewById(R.id.charge_invoice_dead_time);
            admin_invoice_charge_type_txt = itemView.findViewById(R.id.admin_invoice_charge_type_txt);
            charge_invoice_price_value = itemView.findViewById(R.id.charge_invoice_price_value);
            charge_invoice_dead_time_value = itemView.findViewById(R.id.admin_invoice_dead_time_value);
            charge_invoice_type = itemView.findViewById(R.id.charge_invoice_type);
            charge_invoice_type = itemView.findViewById(R.id.charge_invoice_type);
            charge_invoice_price_title_txt = itemView.findViewById(R.id.charge_invoice_price_title_txt);
            admin_invoice_footer = itemView.findViewById(R.id.admin_invoice_footer);
            admin_invoice_header = itemView.findViewById(R.id.admin_invoice_header);
            fragment_invoice_payment_submit = itemView.findViewById(R.id.fragment_invoice_payment_submit);
            admin_invoice_charge_price_llh = itemView.findViewById(R.id.admin_invoice_charge_price_llh);


        }
    }


    // Converts a Gregorian date to a Jalali "year/month/day" string
    private String getDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and goes into the conversion unchanged.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        JalaliCalendar.YearMonthDate str = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(year, month, day));
        // Builds the text without zero padding, adding 1 to the returned month, so Jalali year Y
        // with month index 0 and day 5 prints as "Y/1/5".
        String s = str.getYear() + "";
        s += "/" + (str.getMonth() + 1) + "";
        s += "/" + str.getDate();
        return s;
    }
}
