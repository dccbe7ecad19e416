/*
 * Binds debtor rows for the dashboard in one of two modes, fixed at construction by isDetails: a
 * summary row per suite from ModelDebtors, or a per-invoice row from ModelDebtorsDataDetails. The
 * mode picks the list that getItemCount and onBindViewHolder read and the layout
 * onCreateViewHolder inflates, while MainHolder looks up the same view ids in either layout. In
 * summary mode, tapping a card builds a details fragment from that row's detail list and swaps it
 * into the dashboard body, so a second instance in details mode lists that suite's invoices. Every
 * amount is formatted by EditText_DigitSeperator and followed by the currency read once in the
 * constructor.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentDeptors;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelDebtors;
import com.cyviza.apartment.model.ModelDebtorsDataDetails;

import java.util.ArrayList;
import java.util.List;

public class AdapterDebtors extends RecyclerView.Adapter<AdapterDebtors.MainHolder> {
    /**
     * Read only when isDetails is false; the details list below is read only when it is true, so
     * the list for the other mode can go untouched.
     */
    private List<ModelDebtors> modelDebtorses;
    private List<ModelDebtorsDataDetails> modelDebtorsesDataDetailse;
    private Context context;
    /**
     * Suffix added after every formatted amount; it is read only in the constructor, so a later
     * preference change shows only in adapters built afterwards.
     */
    String Currency = "";
    private boolean isDetails;
    private ActDashboard actDashboard;

    public AdapterDebtors(ArrayList<ModelDebtors> modelDebtorses, ArrayList<ModelDebtorsDataDetails> modelDebtorsesDataDetailse,
                          Context context, boolean isDetails, ActDashboard actDashboard) {
        this.modelDebtorses = modelDebtorses;
        this.context = context;
        this.isDetails = isDetails;
        this.modelDebtorsesDataDetailse = modelDebtorsesDataDetailse;
        this.actDashboard = actDashboard;
        // When the ShPCurrency key is absent, the CToman string resource is used.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
    }

    @Override
    public int getItemCount() {
        // The count follows the same list that binding reads, so the list for the current mode
        // must not be null.
        if (!isDetails)
            return modelDebtorses.size();
        else
            return modelDebtorsesDataDetailse.size();
    }


    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {


        // Both branches set the same text views, so a recycled holder never keeps text from an
        // earlier row.
        if (!isDetails) {
            ModelDebtors modelDebtors = modelDebtorses.get(position);

            mainHolder.debtor_suit_list_tv_logo.setText(modelDebtors.getTitle());
            // A null or empty floor both show the unknown string; otherwise the floor label, a
            // space and the value are shown.
            if (modelDebtors.getFloor() == null) {
                mainHolder.debtor_suit_list_tv_floor.setText(context.getResources().getString(R.string.unknown));
            } else if (modelDebtors.getFloor().equals("")) {
                mainHolder.debtor_suit_list_tv_floor.setText(context.getResources().getString(R.string.unknown));
            } else {
                mainHolder.debtor_suit_list_tv_floor.setText(Global.appContext.getResources().getString(R.string.fragment_invoice_floor) + " " + modelDebtors.getFloor());
            }

            // The debtor count comes before the charge-invoice label, e.g. a count of 3 gives "3 "
            // followed by the label.
            mainHolder.debtor_charge_title.setText(String.valueOf(modelDebtors.getDebtorCount()) + " " + context.getString(R.string.dashboard_tv_charge_invoice));

            mainHolder.debtor_suite_saken_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelDebtors.getTotal_Saken_Price()) + " " + Currency);
            mainHolder.debtor_suite_malek_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelDebtors.getTotal_Malek_Price()) + " " + Currency);

            // Summary rows hide the penalty rows and separator lines; the details branch shows the
            // penalty rows.
            mainHolder.debtor_suit_list_lin_saken_penalty.setVisibility(View.GONE);
            mainHolder.debtor_suit_list_lin_malek_penalty.setVisibility(View.GONE);

            mainHolder.debtor_suite_list_malek_line.setVisibility(View.GONE);
            mainHolder.debtor_suite_list_saken_line.setVisibility(View.GONE);




            // The totals are strings parsed with Integer.valueOf, which throws
            // NumberFormatException for an empty or non-numeric value; e.g. "120000" and "80000"
            // give 200000.
            int s_m = Integer.valueOf(modelDebtors.getTotal_Saken_Price()) + Integer.valueOf(modelDebtors.getTotal_Malek_Price());
            mainHolder.debtor_suite_sum_price.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(s_m)) + " " + Currency);

            mainHolder.card_view_debtor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // newInstance, called on the dashboard's details fragment, returns a new
                    // details fragment holding the clicked row's detail list, read through the
                    // position captured at bind time; that one is shown.
                    FragmentDeptors fragmentDeptorsDetailes = actDashboard.fragmentDeptorsDetailes;
                    fragmentDeptorsDetailes = fragmentDeptorsDetailes.newInstance(true, modelDebtorses.get(position).getDebtorDetail());
                    // These flags record the debtors page as the active dashboard page before the
                    // body fragment is changed.
                    actDashboard.isHomePage = false;
                    actDashboard.isChargePage = false;
                    actDashboard.isDebtorsPage = true;
                    actDashboard.setLayoutForMode(7);
                    // The other dashboard fragments are removed in the same transaction before the
                    // body container gets the new details fragment; commit schedules the change
                    // instead of running it at once.
                    FragmentTransaction fragmentTransaction = actDashboard.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(actDashboard.fragmentTowerTurnover);
                    fragmentTransaction.remove(actDashboard.fragmentAddUpdateExpense);
                    fragmentTransaction.remove(actDashboard.fragmentMessage);
                    fragmentTransaction.remove(actDashboard.fragmentInvoiceDetailes);
                    fragmentTransaction.remove(actDashboard.fragmentDeptors);
                    fragmentTransaction.replace(R.id.dashboard_body_fragment, fragmentDeptorsDetailes);
                    fragmentTransaction.commit();
                }
            });

            mainHolder.debtor_right_sec_malek_tv.setText(modelDebtors.getMalek_Name());
            mainHolder.debtor_right_sec_saken_tv.setText(modelDebtors.getSaken_Name());
        } else {
            // Details mode: one invoice of a suite, with its penalties added into the totals.
            ModelDebtorsDataDetails modelDebtorsDataDetails = modelDebtorsesDataDetailse.get(position);

            mainHolder.debtor_suit_list_tv_logo.setText(modelDebtorsDataDetails.getTitle());
            if (modelDebtorsDataDetails.getFloor() == null) {
                mainHolder.debtor_suit_list_tv_floor.setText(context.getResources().getString(R.string.unknown));
            } else if (modelDebtorsDataDetails.getFloor().equals("")) {
                mainHolder.debtor_suit_list_tv_floor.setText(context.getResources().getString(R.string.unknown));
            } else {
                mainHolder.debtor_suit_list_tv_floor.setText(Global.appContext.getResources().getString(R.string.fragment_invoice_floor) + " " + modelDebtorsDataDetails.getFloor());
            }

            mainHolder.debtor_right_section_saken_ll.setVisibility(View.VISIBLE);
            mainHolder.debtor_right_section_malek_ll.setVisibility(View.VISIBLE);



            mainHolder.debtor_suit_list_lin_saken_penalty.setVisibility(View.VISIBLE);
            mainHolder.debtor_suit_list_lin_malek_penalty.setVisibility(View.VISIBLE);

            // The four amounts are turned into ints for the arithmetic below, while the price text
            // views further down format the original strings.
            int saken_Price = Utiles.parseNumber(modelDebtorsDataDetails.getSaken_Price());
            int malek_Price = Utiles.parseNumber(modelDebtorsDataDetails.getMalek_Price());
            int malek_Jarime = Utiles.parseNumber(modelDebtorsDataDetails.getMalekJarime());
            int saken_Jarime = Utiles.parseNumber(modelDebtorsDataDetails.getSakenJarime());




            // A penalty of zero or below is displayed as 0.
            mainHolder.debtor_suite_saken_penalty.setText(EditText_DigitSeperator.GetMoneyFormat(saken_Jarime > 0 ? saken_Jarime + "" : 0 + "") + " " + Currency);
            mainHolder.debtor_suite_malek_penalty.setText(EditText_DigitSeperator.GetMoneyFormat(malek_Jarime > 0 ? malek_Jarime + "" : 0 + "") + " " + Currency);

            // The charge title fills the placeholder in the dashboard_tv_invoice format string.
            mainHolder.debtor_charge_title.setText(String.format(context.getString(R.string.dashboard_tv_invoice), modelDebtorsDataDetails.getChargeTitle()));

            mainHolder.debtor_suite_saken_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelDebtorsDataDetails.getSaken_Price()) + " " + Currency);
            mainHolder.debtor_suite_malek_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelDebtorsDataDetails.getMalek_Price()) + " " + Currency);

            // Penalties are added as parsed, e.g. a saken price of 100000 plus a penalty of 20000
            // gives 120000.
            int total = saken_Price + saken_Jarime;

            int total_mal = malek_Price + malek_Jarime;

            // Both Integer.valueOf calls return the ints they are given, so s_m is total plus
            // total_mal, e.g. 120000 + 90000 = 210000.
            int s_m = Integer.valueOf(total) + Integer.valueOf(total_mal + "");

            mainHolder.debtor_suite_sum_price.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(s_m)) + " " + Currency);

            // An empty name shows the unknown string; the names must not be null, since equals is
            // called on them.
            mainHolder.debtor_right_sec_malek_tv.setText(modelDebtorsDataDetails.getMalek_Name().equals("") ? context.getString(R.string.unknown) : modelDebtorsDataDetails.getMalek_Name());
            mainHolder.debtor_right_sec_saken_tv.setText(modelDebtorsDataDetails.getSaken_Name().equals("") ? context.getString(R.string.unknown) : modelDebtorsDataDetails.getSaken_Name());
        }
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_debtor, parent, false);
        if (!isDetails) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_debt, parent, false);
        }
        return new AdapterDebtors.MainHolder(itemView);
    }

    /**
     * Finds every view once per holder, so binding does not search the view tree again; both
     * layouts are read through these same ids.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        private TextView debtor_suit_list_tv_logo, debtor_suite_malek_penalty, debtor_suite_saken_penalty , debtor_suit_list_tv_floor, debtor_charge_title, debtor_suite_saken_price, debtor_suite_malek_price, debtor_suite_sum_price, debtor_right_sec_malek_tv, debtor_right_sec_saken_tv;
        private LinearLayout debtor_suit_list_lin_saken_penalty, debtor_suit_list_lin_malek_penalty, debtor_suite_list_malek_line, debtor_suite_list_saken_line, debtor_right_section_saken_ll, debtor_right_section_malek_ll;
        private CardView card_view_debtor;


        public MainHolder(View v) {
            super(v);

            debtor_suit_list_tv_logo = v.findViewById(R.id.debtor_suit_list_tv_logo);
            debtor_suite_malek_penalty = v.findViewById(R.id.debtor_suite_malek_penalty);
            debtor_suite_saken_penalty = v.findViewById(R.id.debtor_suite_saken_penalty);
            debtor_suit_list_tv_floor = v.findViewById(R.id.debtor_suit_list_tv_floor);
            debtor_charge_title = v.findViewById(R.id.debtor_charge_title);
            debtor_suite_saken_price = v.findViewById(R.id.debtor_suite_saken_price);
            debtor_suite_malek_price = v.findViewById(R.id.debtor_suite_malek_price);
            debtor_suite_sum_price = v.findViewById(R.id.debtor_suite_sum_price);
            debtor_right_sec_malek_tv = v.findViewById(R.id.debtor_right_sec_malek_tv);
            debtor_right_sec_saken_tv = v.findViewById(R.id.debtor_right_sec_saken_tv);
            debtor_suit_list_lin_saken_penalty = v.findViewById(R.id.debtor_suit_list_lin_saken_penalty);
            debtor_suit_list_lin_malek_penalty = v.findViewById(R.id.debtor_suit_list_lin_malek_penalty);
            debtor_suite_list_malek_line = v.findViewById(R.id.debtor_suite_list_malek_line);

            debtor_suite_list_saken_line = v.findViewById(R.id.debtor_suite_list_saken_line);
            debtor_right_section_saken_ll = v.findViewById(R.id.debtor_right_section_saken_ll);
            debtor_right_section_malek_ll = v.findViewById(R.id.debtor_right_section_malek_ll);
            card_view_debtor = v.findViewById(R.id.card_view_debtor);

        }
    }

}
