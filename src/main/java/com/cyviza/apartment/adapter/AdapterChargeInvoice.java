/*
 * Binds a list of ModelAdminSuiteInvoice items to cards inflated from view_malek_invoic, one card
 * per item. Each bind fills the text views for title, floor, the two price fields, parking, area
 * and person count. Any empty field shows the noName string instead. It also parses the two prices
 * with Utiles.parseNumber, adds them, and shows the total with the currency text read from
 * Global.preferences. The instance fields sumPrice, sakenPrice and malekPrice are shared by every
 * bind and are overwritten each time a row is filled.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;

import java.util.List;

public class AdapterChargeInvoice extends RecyclerView.Adapter<AdapterChargeInvoice.MainHolder> {


    /**
     * The hosting activity, used only here to read string resources while binding.
     */
    Activity context;
    /**
     * These hold values from the most recent bind only. When only one price is present, only its
     * field is updated, and sumPrice is taken from that single value.
     */
    private int sumPrice,sakenPrice,malekPrice;
    private List<ModelAdminSuiteInvoice> modelAdminSuiteInvoices;

    public AdapterChargeInvoice(List<ModelAdminSuiteInvoice> modelAdminSuiteInvoices , Activity context) {
        this.modelAdminSuiteInvoices = modelAdminSuiteInvoices;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return modelAdminSuiteInvoices.size();
    }


    @Override
    public void onBindViewHolder(final MainHolder mainHolder, int i) {

        // The item at adapter position i. The list is held by reference, so getItemCount always
        // reflects its current size.
        final ModelAdminSuiteInvoice modelAdminSuiteInvoice = modelAdminSuiteInvoices.get(i);

        // Read on every bind, so a change to the "ShPCurrency" preference shows the next time a
        // row is bound. When the key is absent, the default is the R.string.CToman text.
        String currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));


        if (modelAdminSuiteInvoice.getTitle().equals("")) {
            mainHolder.malek_invoice_tv_logo.setText(context.getResources().getString(R.string.noName));

        } else {

            mainHolder.malek_invoice_tv_logo.setText(modelAdminSuiteInvoice.getTitle());
        }

        // Both an empty floor and the literal text "null" show the fixed placeholder literal. Any
        // other value is prefixed with the floor label and a space.
        if (modelAdminSuiteInvoice.getFloor().equals("") || modelAdminSuiteInvoice.getFloor().equals("null")) {
            mainHolder.malek_invoice_tv_floor.setText("نامشخص");
        } else {
            mainHolder.malek_invoice_tv_floor.setText(Global.appContext.getResources().getString(R.string.fragment_invoice_floor) + " " + (modelAdminSuiteInvoice.getFloor() != null && !modelAdminSuiteInvoice.getFloor().equals("")? modelAdminSuiteInvoice.getFloor(): "نامشخص"));
        }


        // Saken_Price is shown in the saken_sahm_value view. The money-formatted value has the
        // currency appended directly, with no space.
        if (modelAdminSuiteInvoice.getSaken_Price().equals("")) {

            mainHolder.malek_invoice_tv_saken_sahm_value.setText(context.getResources().getString(R.string.noName));

        } else {

            mainHolder.malek_invoice_tv_saken_sahm_value.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminSuiteInvoice.getSaken_Price())) + (currency));

        }


        // Malek_Price is shown in the tv_sakenin view, formatted the same way as Saken_Price.
        if (modelAdminSuiteInvoice.getMalek_Price().equals("")) {

            mainHolder.malek_invoice_tv_sakenin.setText(context.getResources().getString(R.string.noName));

        } else {

            mainHolder.malek_invoice_tv_sakenin.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminSuiteInvoice.getMalek_Price())) + (currency));

        }


        // Parking, area and person count each show the raw value, a space, then a unit label from
        // resources.
        if (modelAdminSuiteInvoice.getParkingCount().equals("")) {

            mainHolder.malek_invoice_tv_parking.setText(context.getResources().getString(R.string.noName));

        } else {

            mainHolder.malek_invoice_tv_parking.setText(modelAdminSuiteInvoice.getParkingCount() + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_parking));
        }


        if (modelAdminSuiteInvoice.getArea().equals("")) {

            mainHolder.malek_invoice_tv_metraj.setText(context.getResources().getString(R.string.noName));

        } else {

            mainHolder.malek_invoice_tv_metraj.setText(modelAdminSuiteInvoice.getArea() + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_metraj));
        }


        if (modelAdminSuiteInvoice.getPersonCount().equals("")) {

            mainHolder.malek_invoice_tv_persion.setText(context.getResources().getString(R.string.noName));

        } else {

            mainHolder.malek_invoice_tv_persion.setText(modelAdminSuiteInvoice.getPersonCount() + " " + Global.appContext.getResources().getString(R.string.fragment_invoice_persion));
        }

        // Four cases choose the total: both prices present adds them, only one present uses that
        // one, and neither present gives 0. For example, if the prices parse to 1200 and 300,
        // sumPrice is 1500 and is shown as GetMoneyFormat("1500") + " " + currency.
        if((modelAdminSuiteInvoice.getSaken_Price()!= null && !modelAdminSuiteInvoice.getSaken_Price().equals("")) &&
                ( modelAdminSuiteInvoice.getMalek_Price() != null && !modelAdminSuiteInvoice.getMalek_Price().equals(""))){



            sakenPrice = Utiles.parseNumber(modelAdminSuiteInvoice.getSaken_Price());
            malekPrice = Utiles.parseNumber(modelAdminSuiteInvoice.getMalek_Price());

            sumPrice = sakenPrice + malekPrice;

        }

        else if((modelAdminSuiteInvoice.getSaken_Price() == null || modelAdminSuiteInvoice.getSaken_Price().equals("")) &&
                (modelAdminSuiteInvoice.getMalek_Price() != null && !modelAdminSuiteInvoice.getMalek_Price().equals(""))) {


            malekPrice = Utiles.parseNumber(modelAdminSuiteInvoice.getMalek_Price());

            sumPrice = malekPrice;
        }

        else if((modelAdminSuiteInvoice.getSaken_Price() != null && !modelAdminSuiteInvoice.getSaken_Price().equals("")) &&
                (modelAdminSuiteInvoice.getMalek_Price() == null || modelAdminSuiteInvoice.getMalek_Price().equals("")))  {


            sakenPrice = Utiles.parseNumber(modelAdminSuiteInvoice.getSaken_Price());

            sumPrice = sakenPrice;
        }

        else {

            sumPrice = 0;

        }


        // A total of zero, whether from no prices or from prices that parse to zero, shows the
        // no_rial string instead of a formatted amount.
        if (sumPrice == 0) {

            mainHolder.malek_invoice_tv_sum.setText(context.getResources().getString(R.string.no_rial));

        } else {

            mainHolder.malek_invoice_tv_sum.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sumPrice)) + (" ") + currency );

        }

        // Set on every bind because holders are recycled, so these two views stay hidden in every
        // row.
        mainHolder.malek_invoice_rel_tasvie_dasti.setVisibility(View.GONE);
        mainHolder.malek_invoice_img_update.setVisibility(View.GONE);
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.view_malek_invoic, viewGroup, false);

        return new MainHolder(view);
    }

    /**
     * Caches the view lookups once per inflated card, so binding does not repeat findViewById.
     */
    public static class MainHolder extends RecyclerView.ViewHolder{


        protected TextView malek_invoice_tv_logo;
        protected TextView malek_invoice_tv_floor;
        protected TextView malek_invoice_tv_saken_sahm_value;
        protected TextView malek_invoice_tv_sakenin;
        protected TextView malek_invoice_tv_sum;
        protected TextView malek_invoice_tv_metraj;
        protected TextView malek_invoice_tv_persion;
        protected TextView malek_invoice_tv_parking;
        protected ImageView malek_invoice_img_update;
        protected CardView malek_invoice_cardview;



        protected RelativeLayout malek_invoice_rel_tasvie_dasti;
        protected LinearLayout malek_invoice_lin_line2;
        protected RelativeLayout malek_invoice_rel_tasvie;



        public MainHolder(View view) {
            super(view);


            malek_invoice_tv_logo = (TextView) view.findViewById(R.id.malek_invoice_tv_logo);
            malek_invoice_tv_floor = (TextView) view.findViewById(R.id.malek_invoice_tv_floor);
            malek_invoice_tv_saken_sahm_value = (TextView) view.findViewById(R.id.malek_invoice_tv_saken_sahm_value);
            malek_invoice_tv_sakenin = (TextView) view.findViewById(R.id.malek_invoice_tv_sakenin);
            malek_invoice_tv_sum = (TextView) view.findViewById(R.id.malek_invoice_tv_sum);
            malek_invoice_tv_metraj = (TextView) view.findViewById(R.id.malek_invoice_tv_metraj);
            malek_invoice_tv_persion = (TextView) view.findViewById(R.id.malek_invoice_tv_persion);
            malek_invoice_tv_parking = (TextView) view.findViewById(R.id.malek_invoice_tv_parking);
            malek_invoice_img_update = (ImageView) view.findViewById(R.id.malek_invoice_img_update);
            malek_invoice_cardview = (CardView) view.findViewById(R.id.malek_invoice_cardview);



            malek_invoice_rel_tasvie_dasti = (RelativeLayout) view.findViewById(R.id.malek_invoice_rel_tasvie_dasti);
            malek_invoice_lin_line2 = (LinearLayout) view.findViewById(R.id.malek_invoice_lin_line2);
            malek_invoice_rel_tasvie = (RelativeLayout) view.findViewById(R.id.malek_invoice_rel_tasvie);

        }
    }
}
