/*
 * Shows units in one of two row styles, fixed when the adapter is built. With isDebt true it binds
 * DebtItem entries from debts into view_debtor rows with penalties, an invoice title and a sum.
 * Otherwise it binds DebtorItem entries from items into view_debt rows with an invoice count and a
 * clickable card. Amounts are parsed to ints for totals and shown with formatThousands plus the
 * currency suffix read once in the constructor. The flag picks the list, the layout and the bind
 * branch together, so getItemCount and onBindViewHolder always use the same list.
 */
package apartment.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.persian.PersianEditText;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;
import views.LayoutInflater2;
import model.DebtItem;
import model.DebtorItem;
import util.AppUtils;

import java.util.ArrayList;

public final class DebtAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Suffix added after each formatted amount; the constructor replaces it with the value
     * HelperView.storedString reads for the ShPCurrency key, with R.string.CToman passed in.
     */
    public String currency = "";
    /**
     * DebtorItem entries, read only when isDebt is false.
     */
    public final ArrayList items;
    /**
     * DebtItem entries, read only when isDebt is true.
     */
    public final ArrayList debts;
    /**
     * Final, so every holder this adapter creates and binds goes through the same layout and the
     * same bind branch.
     */
    public final boolean isDebt;
    public final Context context;
    public final ActDashboard activity;

    public DebtAdapter(ArrayList debtorModels, ArrayList debt, Context context, boolean isDebt, ActDashboard activity) {
        this.items = debtorModels;
        this.context = context;
        this.isDebt = isDebt;
        this.debts = debt;
        this.activity = activity;
        this.currency = HelperView.storedString(Global.appContext, R.string.CToman, Global.preferences, "ShPCurrency");
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored; only isDebt picks the layout. Both layouts are queried with the
        // same ids, and findViewById returns null for an id a layout lacks, so each layout must
        // hold the views its bind branch touches.
        View v = LayoutInflater2.inflate(parent, R.layout.view_debtor, parent, false);
        if (!isDebt)
            v = LayoutInflater2.inflate(parent, R.layout.view_debt, parent, false);

        DebtorHolder vh = new DebtorHolder(v);

        vh.tvLogo = v.findViewById(R.id.debtor_suit_list_tv_logo);
        vh.tvMalekPenalty = v.findViewById(R.id.debtor_suite_malek_penalty);
        vh.tvSakenPenalty = v.findViewById(R.id.debtor_suite_saken_penalty);
        vh.tvFloor = v.findViewById(R.id.debtor_suit_list_tv_floor);

        vh.tvChargeTitle = v.findViewById(R.id.debtor_charge_title);
        vh.tvSakenPrice = v.findViewById(R.id.debtor_suite_saken_price);
        vh.tvMalekPrice = v.findViewById(R.id.debtor_suite_malek_price);
        vh.tvSum = v.findViewById(R.id.debtor_suite_sum_price);

        vh.tvRightMalek = v.findViewById(R.id.debtor_right_sec_malek_tv);
        vh.tvRightSaken = v.findViewById(R.id.debtor_right_sec_saken_tv);

        vh.linSakenPenalty = v.findViewById(R.id.debtor_suit_list_lin_saken_penalty);
        vh.linMalekPenalty = v.findViewById(R.id.debtor_suit_list_lin_malek_penalty);


        vh.malekLine = v.findViewById(R.id.debtor_suite_list_malek_line);
        vh.sakenLine = v.findViewById(R.id.debtor_suite_list_saken_line);

        vh.llRightSectionSaken = v.findViewById(R.id.debtor_right_section_saken_ll);
        vh.llRightSectionMalek = v.findViewById(R.id.debtor_right_section_malek_ll);

        vh.cardView = v.findViewById(R.id.card_view_debtor);

        return vh;
    }


    @Override
    public final void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolders, int position) {
        final DebtorHolder holder = (DebtorHolder) viewHolders;
        // Local copies; this currency shadows the field of the same name.
        String currency = this.currency;
        Context context = this.context;
        if (isDebt) {
            final DebtItem dataModel = (DebtItem) debts.get(position);
            holder.tvLogo.setText(dataModel.unitNumber);


            // A null or empty floor shows the unknown text; otherwise the floor label, a space and
            // the floor value are shown.
            if (dataModel.floor == null) {
                HelperView.setText(context, R.string.unknown, holder.tvFloor);
            } else if (dataModel.floor.equals("")) {
                HelperView.setText(context, R.string.unknown, holder.tvFloor);
            } else
                HelperView.showAppended(new StringBuilder().append(Global.appContext.getResources().getString(R.string.fragment_invoice_floor)).append(" "), dataModel.floor, holder.tvFloor);


            // Debt rows always show both right sections and both penalty blocks.
            holder.llRightSectionSaken.setVisibility(View.VISIBLE);
            holder.llRightSectionMalek.setVisibility(View.VISIBLE);

            holder.linSakenPenalty.setVisibility(View.VISIBLE);

            holder.linMalekPenalty.setVisibility(View.VISIBLE);

            // Only a null amount is replaced by "0" here; the string is otherwise passed to
            // AppUtils.toInt as it is.
            int sakenPriceInt = AppUtils.toInt(dataModel.residentAmount == null ? "0" : dataModel.residentAmount);
            int malekPriceInt = AppUtils.toInt(dataModel.ownerAmount == null ? "0" : dataModel.ownerAmount);

            int malekPenalty = AppUtils.toInt(dataModel.ownerPenalty);
            int sakenPenalty = AppUtils.toInt(dataModel.residentPenalty);

            // negative penalties are shown as zero
            HelperView.showAppended(new StringBuilder()
                    .append(PersianEditText.formatThousands((sakenPenalty > 0 ? sakenPenalty : 0) + ""))
                    .append(" "), currency, holder.tvSakenPenalty);

            // The owner penalty is built as one string, while the resident penalty above passes
            // the currency to showAppended; both show the clamped amount, a space and the
            // currency.
            holder.tvMalekPenalty.setText(new StringBuilder()
                    .append(PersianEditText.formatThousands((malekPenalty > 0 ? malekPenalty : 0) + ""))
                    .append(" ").append(currency).toString());
            // invoiceTitle fills the placeholder in the dashboard_tv_invoice format string.
            holder.tvChargeTitle.setText(String.format(context.getString(R.string.dashboard_tv_invoice), dataModel.invoiceTitle));
            holder.tvSakenPrice.setText(new StringBuilder().append(PersianEditText.formatThousands(dataModel.residentAmount == null ? "0" : dataModel.residentAmount)).append(" ").append(currency).toString());
            holder.tvMalekPrice.setText(new StringBuilder().append(PersianEditText.formatThousands(dataModel.ownerAmount == null ? "0" : dataModel.ownerAmount)).append(" ").append(currency).toString());
            // The sum uses the raw penalties, not the clamped ones shown: owner 1000 with penalty
            // 200 and resident 500 with penalty -50 give 1200 + 450 = 1650, while the resident
            // penalty reads 0. The round trip through temp leaves the value unchanged.
            String temp = "" + (malekPriceInt + malekPenalty);
            int value = Integer.valueOf(temp) + (sakenPriceInt + sakenPenalty);
            holder.tvSum.setText(new StringBuilder().append(PersianEditText.formatThousands(value + "")).append(" ").append(currency).toString());

            // A null or empty owner name shows the unknown text; the resident name below follows
            // the same rule.
            if ((dataModel.ownerName == null ? "" : dataModel.ownerName).equals("")) {
                holder.tvRightMalek.setText(context.getString(R.string.unknown));
            } else {
                holder.tvRightMalek.setText(dataModel.ownerName == null ? "" : dataModel.ownerName);
            }
            if ((dataModel.residentName == null ? "" : dataModel.residentName).equals("")) {
                holder.tvRightSaken.setText(context.getString(R.string.unknown));
            } else {
                holder.tvRightSaken.setText(dataModel.residentName == null ? "" : dataModel.residentName);
            }
        } else {
            int totalPrice;
            // Position kept for the card click listener.
            final int index = position;

            DebtorItem dataModel = (DebtorItem) items.get(position);
            holder.tvLogo.setText(dataModel.unitNumber);

            if (dataModel.floor == null) {
                HelperView.setText(context, R.string.unknown, holder.tvFloor);
            } else if (dataModel.floor.equals("")) {
                HelperView.setText(context, R.string.unknown, holder.tvFloor);
            } else
                HelperView.showAppended(new StringBuilder().append(Global.appContext.getResources().getString(R.string.fragment_invoice_floor)).append(" "), dataModel.floor, holder.tvFloor);


            // Title is the invoice count, a space and the charge-invoice label, for example 3
            // followed by that label.
            holder.tvChargeTitle.setText(new StringBuilder().append(String.valueOf(dataModel.invoiceCount)).append(" ").append(context.getString(R.string.dashboard_tv_charge_invoice)));

            holder.tvSakenPrice.setText(new StringBuilder().append(PersianEditText.formatThousands(dataModel.residentAmount)).append(" ").append(currency).toString());
            holder.tvMalekPrice.setText(new StringBuilder().append(PersianEditText.formatThousands(dataModel.ownerAmount)).append(" ").append(currency).toString());

            // Debtor rows carry no penalties, so the penalty blocks and their divider lines are
            // hidden; the debt branch never runs on these holders because isDebt is fixed.
            holder.linSakenPenalty.setVisibility(View.GONE);
            holder.linMalekPenalty.setVisibility(View.GONE);
            holder.malekLine.setVisibility(View.GONE);
            holder.sakenLine.setVisibility(View.GONE);

            // As in the debt branch, a null or empty amount counts as zero.
            int sakenPrice = AppUtils.toInt(dataModel.residentAmount == null || dataModel.residentAmount.isEmpty() ? "0" : dataModel.residentAmount);
            int malekPrice = AppUtils.toInt(dataModel.ownerAmount == null || dataModel.ownerAmount.isEmpty() ? "0" : dataModel.ownerAmount);
            // Total is resident plus owner only, for example 700 + 1300 = 2000.
            totalPrice = sakenPrice + malekPrice;
            holder.tvSum.setText(new StringBuilder().append(PersianEditText.formatThousands(totalPrice + "")).append(" ").append(currency).toString());

            // Only debtor rows get a card listener: a DialogButtonListener with this adapter, the
            // row position and code 2.
            holder.cardView.setOnClickListener(new DialogButtonListener(this, index, 2));
            // Names are set as given, with no unknown-text fallback in this branch.
            holder.tvRightMalek.setText(dataModel.ownerName);
            holder.tvRightSaken.setText(dataModel.residentName);

        }
    }

    @Override
    public final int getItemCount() {
        // Counts the same list that onBindViewHolder reads in this mode.
        if (!isDebt)
            return items.size();
        else return debts.size();

    }
}
