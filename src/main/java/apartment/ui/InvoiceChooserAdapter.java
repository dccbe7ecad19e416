/*
 * Binds invoice rows for a chooser screen, each showing a title, a deadline, a price with currency
 * and a settled or unsettled icon. Binding parses the row's date with the pattern "yyyy-MM-dd
 * hh:mm:ss", adds the row's deadTime in days, passes the result to
 * PersianCalendar.persianToGregorian and writes it as year/month/day in Persian digits. Mode 0
 * reads the create date, title and getTotalPriceExp, while other modes read the show date, charge
 * title and getTotalExpPriceSuite. A card click goes to a DialogButtonListener with the row
 * position and code 0 in mode 0, or 7 otherwise.
 */
package apartment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyviza.apartment.Api.ChargeItem2;
import com.cyviza.apartment.Api.InvoiceCharge;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActInvoiceChooser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import text.ChargeTextBuilder;
import util.AppUtils;
import util.DateParts;
import views.LayoutInflater2;

/**
 * Lists either RetroGetAdminInvoiceDataCharge or InvoiceCharge rows, chosen by mode. Mode 0 expects RetroGetAdminInvoiceDataCharge
 * items; any other mode expects InvoiceCharge items. Both use InvoiceViewHolder2 rows. A mismatch
 * fails at the casts in onBindViewHolder.
 */
public final class InvoiceChooserAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {

    /**
     * Must hold only RetroGetAdminInvoiceDataCharge objects in mode 0 and only InvoiceCharge objects otherwise.
     */
    public ArrayList items;

    public ActInvoiceChooser activity;

    /**
     * Appended after a space to every price text; if it is left null, string concatenation shows
     * "null".
     */
    public String currency;

    /**
     * Fixed at construction; it selects the item type, the date and title getters, and the click
     * code.
     */
    public final int mode;

    public InvoiceChooserAdapter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same size, and items must be assigned before the RecyclerView
        // asks for a count.
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                InvoiceViewHolder2 chargeHolder = (InvoiceViewHolder2) holder;
                ArrayList list = items;
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date;
                // A create date that does not fit the pattern is logged and leaves date null
                // instead of failing the bind.
                try {
                    date = format.parse(((RetroGetAdminInvoiceDataCharge) list.get(position)).getCreateDate());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    date = null;
                }
                // With no parsed date the calendar stays at the current time. The deadline is
                // still computed, but it is later replaced by an empty string.
                Calendar calendar = Calendar.getInstance();
                if (date != null) {
                    format.format(date);
                    calendar.setTime(date);
                }
                // Calendar.add rolls over month ends, so day 28 of a 30-day month plus a deadTime
                // of 5 gives day 3 of the next month.
                calendar.add(Calendar.DAY_OF_MONTH, AppUtils.toInt(((RetroGetAdminInvoiceDataCharge) list.get(position)).getDeadTime()));
                Date deadline = calendar.getTime();
                Calendar deadlineCalendar = Calendar.getInstance();
                deadlineCalendar.setTime(deadline);
                // Calendar.MONTH is zero-based and is passed through unchanged, together with the
                // year and day.
                DateParts converted = PersianCalendar.persianToGregorian(new DateParts(deadlineCalendar.get(Calendar.YEAR), deadlineCalendar.get(Calendar.MONTH), deadlineCalendar.get(Calendar.DAY_OF_MONTH), 3));
                StringBuilder yearBuilder = new StringBuilder();
                String year = ChargeTextBuilder.build(converted.year, "", yearBuilder);
                // month is zero-based
                int month = converted.month + 1;
                StringBuilder dayBuilder = new StringBuilder();
                // The text is in year/month/day order, so a converted month index of 0 appears as
                // 1.
                String deadlineText = year + "/" + month + "/" + ChargeTextBuilder.build(converted.day, "", dayBuilder);
                TextView headerView = chargeHolder.headerText;
                ImageView stateImage = chargeHolder.imageView;
                headerView.setText(PersianEditText.toPersianDigits(((RetroGetAdminInvoiceDataCharge) list.get(position)).getTitle()));
                // A row whose date failed to parse keeps its title, price and icon but shows an
                // empty deadline.
                chargeHolder.deadlineText.setText(date == null ? "" : PersianEditText.toPersianDigits(deadlineText));
                chargeHolder.priceText.setText(PersianEditText.formatThousands(((RetroGetAdminInvoiceDataCharge) list.get(position)).getTotalPriceExp()) + " " + currency);
                // A settle value above zero picks the accepted icon; zero or below picks the
                // not-accepted one.
                if (AppUtils.toInt(((RetroGetAdminInvoiceDataCharge) list.get(position)).getSettle()) > 0) {
                    stateImage.setImageResource(R.drawable.ic_accept_peyment);
                } else {
                    stateImage.setImageResource(R.drawable.ic_none_accept_peyment);
                }
                // The listener keeps this adapter and the position given at bind time; code 0
                // identifies rows from mode 0.
                chargeHolder.cardView.setOnClickListener(new DialogButtonListener(this, position, 0));
                return;
            }
            default: {
                InvoiceViewHolder2 invoiceHolder = (InvoiceViewHolder2) holder;
                ArrayList list = items;
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date;
                try {
                    // This mode dates rows from the show date instead of a create date; the steps
                    // after it match mode 0.
                    date = format.parse(((InvoiceCharge) list.get(position)).getShowDate());
                } catch (ParseException ex) {
                    ex.printStackTrace();
                    date = null;
                }
                Calendar calendar = Calendar.getInstance();
                if (date != null) {
                    format.format(date);
                    calendar.setTime(date);
                }
                calendar.add(Calendar.DAY_OF_MONTH, AppUtils.toInt(((InvoiceCharge) list.get(position)).getDeadTime()));
                Date deadline = calendar.getTime();
                Calendar deadlineCalendar = Calendar.getInstance();
                deadlineCalendar.setTime(deadline);
                DateParts converted = PersianCalendar.persianToGregorian(new DateParts(deadlineCalendar.get(Calendar.YEAR), deadlineCalendar.get(Calendar.MONTH), deadlineCalendar.get(Calendar.DAY_OF_MONTH), 3));
                StringBuilder yearBuilder = new StringBuilder();
                String year = ChargeTextBuilder.build(converted.year, "", yearBuilder);
                // month is zero-based
                int month = converted.month + 1;
                StringBuilder dayBuilder = new StringBuilder();
                String deadlineText = year + "/" + month + "/" + ChargeTextBuilder.build(converted.day, "", dayBuilder);
                TextView headerView = invoiceHolder.headerText;
                ImageView stateImage = invoiceHolder.imageView;
                headerView.setText(PersianEditText.toPersianDigits(((InvoiceCharge) list.get(position)).getChargeTitle()));
                invoiceHolder.deadlineText.setText(date == null ? "" : PersianEditText.toPersianDigits(deadlineText));
                // getTotalExpPriceSuite is turned into a string with String.valueOf before
                // thousands formatting, whereas mode 0 passes getTotalPriceExp directly.
                invoiceHolder.priceText.setText(PersianEditText.formatThousands(String.valueOf(((InvoiceCharge) list.get(position)).getTotalExpPriceSuite())) + " " + currency);
                if (AppUtils.toInt(((InvoiceCharge) list.get(position)).getSettle()) > 0) {
                    stateImage.setImageResource(R.drawable.ic_accept_peyment);
                } else {
                    stateImage.setImageResource(R.drawable.ic_none_accept_peyment);
                }
                // Code 7 identifies rows from this mode to the listener.
                invoiceHolder.cardView.setOnClickListener(new DialogButtonListener(this, position, 7));
                return;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (mode) {
            case 0: {
                View view = LayoutInflater2.inflate(group, R.layout.view_charge_chooser_item, group, false);
                InvoiceViewHolder2 holder = new InvoiceViewHolder2(view);
                holder.imageView = (ImageView) view.findViewById(R.id.charge_invoice_img_update);
                holder.cardView = (CardView) view.findViewById(R.id.charge_invoice_card_view);
                holder.headerText = (TextView) view.findViewById(R.id.charge_invoice_header_tv);
                holder.deadlineText = (TextView) view.findViewById(R.id.charge_invoice_dead_time_value);
                holder.priceText = (TextView) view.findViewById(R.id.charge_invoice_price_value);
                return holder;
            }
            default: {
                View view = LayoutInflater2.inflate(group, R.layout.view_charge_chooser_item, group, false);
                InvoiceViewHolder2 holder = new InvoiceViewHolder2(view);
                holder.cardView = (CardView) view.findViewById(R.id.charge_invoice_card_view);
                holder.headerText = (TextView) view.findViewById(R.id.charge_invoice_header_tv);
                holder.deadlineText = (TextView) view.findViewById(R.id.charge_invoice_dead_time_value);
                holder.priceText = (TextView) view.findViewById(R.id.charge_invoice_price_value);
                holder.imageView = (ImageView) view.findViewById(R.id.charge_invoice_img_update);
                return holder;
            }
        }
    }
}
