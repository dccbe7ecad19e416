/*
 * Shows a user's account turnover as expandable cards in a RecyclerView, one per ModelTurnover.
 * Binding parses the operation type once and uses it to pick the date template, whether the fine
 * line appears, and the icon and side-line color. The remaining amount is shown as an absolute
 * value followed by a debtor or creditor label. Each row's expanded state is kept in its model's
 * open flag: binding reads it and the row click flips it, so the state survives view recycling.
 * The currency suffix is read once from preferences when the adapter is built.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelTurnover;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterUserCycle extends RecyclerView.Adapter<AdapterUserCycle.MainHolder> {
    String Currency = "";
    /**
     * Codes compared with the parsed value of getOperationType; any other code takes the else
     * branches in onBindViewHolder.
     */
    private final int ENUM_INVOICE_OPREATION_TYPE = 0;
    private final int ENUM_CHARGE_PATMENT_OPREATION_TYPE = 1;
    private final int ENUM_PAID_OPREATION_TYPE = 5;

    ArrayList<ModelTurnover> modelTurnovers;
    Context mContext;

    public AdapterUserCycle(ArrayList<ModelTurnover> modelTurnovers, Activity context) {
        this.modelTurnovers = modelTurnovers;
        this.mContext = context;
        // Falls back to the R.string.CToman text when the ShPCurrency preference is absent;
        // because it is read only here, later preference changes are not seen by this adapter
        // instance.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
    }

    @Override
    public AdapterUserCycle.MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_turnover_cash, viewGroup, false);
        return new AdapterUserCycle.MainHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainHolder holder, int i) {
        final ModelTurnover modelTurnover = modelTurnovers.get(i);

        // Parsed once and reused by the date, fine, icon and color branches below.
        int operationType = Utiles.parseNumber(modelTurnover.getOperationType()); //وضعیت ایجاد دریافتی یا پرداختی یا شارژ صندوق در صورت کانسل شدن فاکتور
        holder.view_turnover_cashdesk_title.setText(R.string.user_remainamount_row);//عنوان صندوق
        holder.view_turnover_transaction_id.setText(modelTurnover.getTurnoverID()); //شماره متحد
        holder.view_turnover_cash_operationType.setText(modelTurnover.getOpType() == null ? "" : modelTurnover.getOpType() + "-" + modelTurnover.getChargeTitle()); //عنوان فاکتور یا شارژ صندوق یا شارژ صندوق
        // Negative balances are flipped positive for display, e.g. -1500 becomes 1500 and the sign
        // moves into the debtor label below; non-negative values pass through as the raw
        // getRemainAmount value.
        String money = String.valueOf(Utiles.parseNumber(modelTurnover.getRemainAmount()) < 0 ? Utiles.parseNumber(modelTurnover.getRemainAmount()) * -1 : modelTurnover.getRemainAmount()); //مبلغ خالص صندوق
        String statusCashDesk;
        // Zero falls into the else branch, so a settled balance is labelled as creditor.
        if (Utiles.parseNumber(modelTurnover.getRemainAmount()) < 0) {
            statusCashDesk = String.valueOf(mContext.getString(R.string.dashboard_debtor));//وضعیت صندوق
        } else {
            statusCashDesk = String.valueOf(mContext.getString(R.string.dashboard_bestankar));//وضعیت صندوق
        }
        holder.view_turnover_cash_amount.setText(EditText_DigitSeperator.GetMoneyFormat(money) + " " + statusCashDesk);
        // Type 0 uses the invoice date template and every other type the receipt template; both
        // take the settle date as their single format argument.
        holder.view_turnover_create_date.setText(String.format(mContext.getString(operationType == ENUM_INVOICE_OPREATION_TYPE ? R.string.turnover_invoice_date : R.string.turnover_receipment_date), modelTurnover.getSettleDate()));//تاریخ وشماره و مبلغ ایجاد
        holder.view_turnover_info.setText(modelTurnover.getDescription() != null ? modelTurnover.getDescription() : "");//توضیحات فاکتور
        // The fine line shows only for types 0 and 1; setting GONE in the else branch also hides
        // it on a recycled holder that showed it for an earlier row.
        if (operationType == ENUM_CHARGE_PATMENT_OPREATION_TYPE || operationType == ENUM_INVOICE_OPREATION_TYPE) {
            holder.view_turnover_receiptment.setText(String.format(mContext.getString(R.string.turnover_receipment_fine), modelTurnover.getFine() + " " + Currency));
            holder.view_turnover_receiptment.setVisibility(View.VISIBLE);
        } else {
            holder.view_turnover_receiptment.setVisibility(View.GONE);
        }
        // In-price gets digit grouping and the currency suffix read in the constructor.
        holder.view_turnover_cash_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelTurnover.getInPrice()) + " " + Currency); //مبلغ خالص صندوق
        Drawable draw;

        ////تعیین رنگ وعکس
        if (operationType == ENUM_INVOICE_OPREATION_TYPE || operationType == ENUM_PAID_OPREATION_TYPE) {
            draw = mContext.getResources().getDrawable(R.mipmap.ic_wallet_dark_minus);  // red line

        } else {
            draw = mContext.getResources().getDrawable(R.mipmap.ic_wallet_dark_plus); //green line
        }
        holder.turnover__img_logo.setImageDrawable(draw);

        ////گسترش وبستن ایتم
        if (modelTurnover.isOpen()) {
            holder.view_turnover_sub_rel_footer.setVisibility(View.VISIBLE);
            holder.turnover__line.setVisibility(View.VISIBLE);
            holder.turnover__img_arrow.setRotation(90);
        } else {
            holder.view_turnover_sub_rel_footer.setVisibility(View.GONE);
            holder.turnover__line.setVisibility(View.GONE);
            holder.turnover__img_arrow.setRotation(-90);
        }
        ////رنگ کردن خط کناری
        int valueColor;
        if (operationType != ENUM_INVOICE_OPREATION_TYPE && operationType != ENUM_PAID_OPREATION_TYPE) {
            valueColor = R.color.green_line;
        } else {
            valueColor = R.color.red_line;
        }
        holder.turnover__line_color.setBackgroundColor(mContext.getResources().getColor(valueColor));

        //عملیات کلیک
        holder.turnover__rel_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.view_turnover_sub_rel_footer.getVisibility() == View.VISIBLE) {
                    holder.view_turnover_sub_rel_footer.setVisibility(View.GONE);
                    holder.turnover__line.setVisibility(View.GONE);
                    holder.turnover__img_arrow.setRotation(-90);
                    modelTurnover.setOpen(false);
                } else {
                    holder.view_turnover_sub_rel_footer.setVisibility(View.VISIBLE);
                    holder.turnover__line.setVisibility(View.VISIBLE);
                    holder.turnover__img_arrow.setRotation(90);
                    modelTurnover.setOpen(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelTurnovers.size();
    }

    /**
     * Caches the row's child views once per inflated layout. The field turnover__line holds the
     * view with id view_line2, while turnover__line_color holds the view with id turnover__line.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout view_turnover_sub_rel_footer, turnover__rel_body, turnover__rel_main;
        protected LinearLayout turnover__line, turnover__line_color;
        protected TextView view_turnover_transaction_id, view_turnover_cashdesk_title, view_turnover_cash_price, view_turnover_cash_operationType, view_turnover_create_date, view_turnover_receiptment, view_turnover_info, view_turnover_cash_amount;
        protected ImageView turnover__img_logo, turnover__img_arrow;

        public MainHolder(View v) {
            super(v);
            turnover__line = v.findViewById(R.id.view_line2);
            turnover__line_color = v.findViewById(R.id.turnover__line);
            turnover__rel_main = v.findViewById(R.id.turnover__rel_main);
            view_turnover_sub_rel_footer = v.findViewById(R.id.view_turnover_sub_rel_footer);
            turnover__rel_body = v.findViewById(R.id.turnover__rel_body);
            turnover__img_logo = v.findViewById(R.id.turnover__img_logo);
            turnover__img_arrow = v.findViewById(R.id.turnover__img_arrow);
            view_turnover_cash_operationType = v.findViewById(R.id.view_turnover_cash_opreationType);
            view_turnover_create_date = v.findViewById(R.id.view_turnover_settleDate);
            view_turnover_info = v.findViewById(R.id.turnover_sub_tv_comment);
            view_turnover_receiptment = v.findViewById(R.id.view_turnover_receiptment);
            view_turnover_cash_amount = v.findViewById(R.id.view_turnover_cash_amount);
            view_turnover_cash_price = v.findViewById(R.id.view_turnover_cash_price);
            view_turnover_transaction_id = v.findViewById(R.id.view_turnover_id);
            view_turnover_cashdesk_title = v.findViewById(R.id.view_turnover_cashdesk_title);

        }
    }

    /**
     * Builds a year/month/day string from a Date by reading Gregorian fields from a Calendar and
     * handing them to JalaliCalendar. Calendar.MONTH is zero-based, and 1 is added to the
     * converted month before printing. The conversion runs three times, once per printed
     * component.
     */
    public String getDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        JalaliCalendar.YearMonthDate yearMonthDate = new JalaliCalendar.YearMonthDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return "" + JalaliCalendar.gregorianToJalali(yearMonthDate).getYear() + "/" + (JalaliCalendar.gregorianToJalali(yearMonthDate).getMonth() + 1) + "/" + JalaliCalendar.gregorianToJalali(yearMonthDate).getDate();
    }
}
