/*
 * Binds three kinds of transaction rows for a RecyclerView, and the kind is fixed for the whole
 * adapter by the viewType given at construction. In kind 0 the rows are bill payments, in kind 1
 * selectable suite invoices, and in any other kind bill transactions with an attached image.
 * onCreateViewHolder picks the layout and fills a holder's view fields, and onBindViewHolder casts
 * both the holder and the item from items to the matching types. Both onCreateViewHolder and
 * onBindViewHolder switch on the same field, so the holder and item casts stay in step. The
 * payment and transaction rows keep their open or closed state on the item, so recycling does not
 * mix it up.
 */
package apartment.ui;

import app.ui.ScreenClickDispatcher;
import com.cyviza.apartment.helper.HelperView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.apartment.callbacks.MultiActionClickListener;
import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import com.bumptech.glide.Glide;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.CustomImageView;
import util.AppUtils;
import util.DateParts;
import views.LayoutInflater2;
import model.BillPayment;
import model.BillTransaction;
import model.SuiteInvoice;
import androidx.appcompat.app.AppCompatActivity;
import text.ChargeTextBuilder;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class TransactionsAdapter extends Adapter {
    /**
     * Raw list whose elements must match the adapter's kind: BillPayment for 0, SuiteInvoice for
     * 1, BillTransaction otherwise. A wrong element type fails at the cast in onBindViewHolder.
     */
    public ArrayList items;
    /**
     * Supplies strings, resources and the Glide context for binding, and must be set before the
     * first bind.
     */
    public AppCompatActivity context;

    /**
     * Chosen once per adapter; the per-position view type that RecyclerView passes in is never
     * consulted.
     */
    public final int viewType;

    public TransactionsAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Every kind shows exactly items.size() rows, so items must be non-null before the adapter
        // is asked for its count.
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        switch (viewType) {
            case 0: {
                TransactionHolder itemHolder = (TransactionHolder) viewHolder;
                final AppCompatActivity activity = context;
                final BillPayment billPayment = (BillPayment) items.get(i);

                // Defaults to the current time, so an unparsable date string leaves the row
                // showing today's date.
                Date date = new Date();

                String str_date = billPayment.date;
                // Expects text such as 2020-05-03 10:15:00; hh is the 12-hour field, and any text
                // that fails to parse is swallowed by the empty catch.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    date = df.parse(str_date);
                } catch (ParseException ignored) {
                }

                TextView txt_TransAction_Date = itemHolder.dateText;
                View arrowIcon = itemHolder.arrowIcon;
                RelativeLayout relFooter = itemHolder.footerLayout;
                TextView txt_bill_payment_data_tv_title = itemHolder.billIdText;
                TextView txt_TransAction_BillID = itemHolder.titleText;
                ImageView imageView = itemHolder.logoImage;

                String strShenaseGhabz = "شناسه قبض:";
                String strShenasePay = "شناسه پرداخت:";
                String strDate = "تاریخ پرداخت:";

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // Persian Calendar
                DateParts dateParts = new DateParts(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 3);
                // The year, zero-based month and day of the parsed date go through
                // PersianCalendar, and the row shows the returned parts.
                dateParts = PersianCalendar.persianToGregorian(dateParts);
                StringBuilder yearBuilder = new StringBuilder();
                String year = ChargeTextBuilder.build(dateParts.year, "", yearBuilder);
                // One is added because the month passed in came from Calendar.MONTH, which counts
                // from zero.
                int month = dateParts.month + 1;
                StringBuilder dayBuilder = new StringBuilder();
                // The shown date is year/month/day, with year and day formatted by
                // ChargeTextBuilder and the month as a plain number.
                String finalClock = year + "/" + month + "/" + ChargeTextBuilder.build(dateParts.day, "", dayBuilder);

                HelperView.showAppended(new StringBuilder(strDate), finalClock, txt_TransAction_Date);

                // A typed payment is a bill: the type becomes the title and the row shows the bill
                // and payment ids. Without a type, the title is built from title and unit, and the
                // tracking number takes the bill-id line.
                if (billPayment.type != null) {
                    txt_TransAction_BillID.setText(billPayment.type);

                    HelperView.showAppended(new StringBuilder(strShenaseGhabz), billPayment.billId, txt_bill_payment_data_tv_title);

                    HelperView.showAppended(new StringBuilder(strShenasePay), billPayment.paymentId, itemHolder.paymentIdText);

                } else {
                    // The payment-id line is cleared because a recycled row may still hold text
                    // from a bill row.
                    itemHolder.paymentIdText.setText("");
                    String strShomarePaya = "شماره پیگیری:";
                    if (billPayment.trackingNumber != null)
                        HelperView.showAppended(new StringBuilder(strShomarePaya), billPayment.trackingNumber, txt_bill_payment_data_tv_title);
                    else
                        txt_bill_payment_data_tv_title.setText("");
                    if (billPayment.title != null) {
                        // The title gets the charge prefix only if it lacks it, and the unit gets
                        // the unit word only if it lacks it. A title that already carries the
                        // prefix with unit 12 shows as that title followed by (unit word 12).
                        if (billPayment.title.startsWith("شارژ")) {
                            txt_TransAction_BillID.setText((billPayment.title + "(" + (billPayment.unit.startsWith("واحد") ? billPayment.unit : "واحد " + billPayment.unit) + ")"));
                        } else {
                            txt_TransAction_BillID.setText("شارژ " + billPayment.title + "(" + (billPayment.unit.startsWith("واحد") ? billPayment.unit : "واحد " + billPayment.unit) + ")");
                        }
                    } else if (billPayment.title == null || billPayment.title.equals("")) {
                        txt_TransAction_BillID.setText("نامشخص");
                    }
                }

                String strShenaseAmount = "مبلغ:";
                // amount must be a decimal integer string that fits an int, or Integer.valueOf
                // throws NumberFormatException.
                int amount = Integer.valueOf(billPayment.amount);
                // Integer division by ten drops the last digit before the toman suffix is added:
                // 125009 becomes 12500.
                amount = amount / 10;
                String textAmount = String.valueOf(amount);
                textAmount = PersianEditText.formatThousands(textAmount);
                textAmount += " تومان";
                itemHolder.amountText.setText(strShenaseAmount + textAmount);

                String strFullName = "پرداخت کننده:";
                TextView tv = itemHolder.fullNameText;
                HelperView.showAppended(new StringBuilder(strFullName), billPayment.payer, tv);

                String strShenaseNumber = "شماره فاکتور:";
                tv = itemHolder.numberText;
                HelperView.showAppended(new StringBuilder(strShenaseNumber), billPayment.invoiceNumber, tv);

                // A non-empty iconName sets the wallet icon first. The type switch below runs
                // after it and overrides it for the listed bill types; with neither, the row shows
                // no icon.
                imageView.setImageDrawable(null);
                if (billPayment.iconName != null) {
                    if (billPayment.iconName.length() > 0) {
                        HelperView.setImage(activity, R.mipmap.ic_wallet_dark_plus, imageView);
                    }
                }
                if (billPayment.type != null) {
                    switch (billPayment.type) {
                        case "قبض گاز":
                            HelperView.setImage(activity, R.drawable.ic_ghabz_gas, imageView);
                            break;
                        case "قبض برق":
                            HelperView.setImage(activity, R.drawable.ic_ghabz_bargh, imageView);
                            break;
                        case "قبض تلفن ثابت":
                            HelperView.setImage(activity, R.drawable.ic_ghabz_mokhaberat, imageView);
                            break;
                        case "قبض تلفن همراه":
                            HelperView.setImage(activity, R.drawable.ic_ghabz_hamrah, imageView);
                            break;
                        case "قبض عوارض شهرداری":
                            HelperView.setImage(activity, R.drawable.ic_ghabz_shahrdari, imageView);
                            break;
                        case "قبض مالیات":
                            HelperView.setImage(activity, R.drawable.ic_ghabz_maliyati, imageView);
                            break;
                        case "قبض آب":
                            HelperView.setImage(activity, R.drawable.ic_ghabz_aab, imageView);
                            break;
                    }
                }

                // Open rows show the footer with the arrow at 90 degrees, and closed rows hide it
                // with the arrow at -90. This matches the values ExpandToggleListener uses.
                if (billPayment.expanded) {
                    relFooter.setVisibility(View.VISIBLE);
                    arrowIcon.setRotation(90);
                } else {
                    relFooter.setVisibility(View.GONE);
                    arrowIcon.setRotation(-90);
                }
                Button detailsButton = itemHolder.detailButton;
                // The details button receives the holder and the payment itself, so whatever it
                // changes is tied to this item rather than to the reused row.
                detailsButton.setOnClickListener(new ClickActionListener(itemHolder, billPayment, 5, false));

                break;
            }
            case 1: {
                DetailHolder holder = (DetailHolder) viewHolder;
                Context context = this.context;
                // A suite invoice row shows name, price, prepaid amount, count and title, and has
                // a radio icon that reflects invoice.selected.
                SuiteInvoice invoice = (SuiteInvoice) items.get(i);

                TextView noteView = holder.noteView;
                ImageView icon = holder.icon;

                noteView.setText(invoice.name);
                holder.priceView.setText(AppUtils.formatAmount(invoice.price));
                holder.subtitleView.setText(AppUtils.formatAmount(invoice.prepaidAmount));
                holder.countView.setText(invoice.count);
                holder.titleView.setText(invoice.title);

                // Only residentType 1 picks the first role string, and every other value,
                // including 0, picks the second.
                if (invoice.residentType == 1)
                    holder.dateView.setText(context.getString(R.string.add_subject_role_saken));
                else
                    holder.dateView.setText(context.getString(R.string.add_subject_role_malek));

                // The radio image is set again on every bind from the item's selected flag, so a
                // recycled row never keeps another invoice's check state.
                icon.setImageDrawable(Global.appContext.getResources().getDrawable(invoice.selected ? R.mipmap.ic_radio_checked : R.mipmap.ic_radio_unchecked));
                // Clicks on the container go to MultiActionClickListener with this adapter, the
                // invoice and the holder. Clicks on the icon go to ScreenClickDispatcher with only
                // the holder.
                holder.container.setOnClickListener(new MultiActionClickListener(this, invoice, holder, 3));

                icon.setOnClickListener(new ScreenClickDispatcher(18, holder));
                break;
            }
            default: {
                InvoiceDetailHolder invoiceHolder = (InvoiceDetailHolder) viewHolder;
                final AppCompatActivity activity1 = context;

                final BillTransaction invoice1 = (BillTransaction) items.get(i);
                // As in kind 0, a failed parse leaves the current time in place.
                Date date1 = new Date();

                String str_date1 = invoice1.date;
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    date1 = df1.parse(str_date1);
                } catch (ParseException ignored) {
                }

                TextView txt_TransAction_BillID1 = invoiceHolder.titleText;
                CustomImageView imgV = invoiceHolder.detailImage;
                ImageView imageView1 = invoiceHolder.logoImage;

                // The type string is used both as the title here and as the switch key below. A
                // null type therefore throws when the switch runs, because switching on a null
                // String throws NullPointerException.
                txt_TransAction_BillID1.setText(invoice1.type);

                HelperView.showAppended(new StringBuilder(activity1.getString(R.string.Fragment_MyTransactionsList_BillID)), invoice1.billId, invoiceHolder.billIdText);

                HelperView.showAppended(new StringBuilder(activity1.getString(R.string.Fragment_MyTransactionsList_BillPayment)), invoice1.paymentId, invoiceHolder.paymentIdText);

                // Same conversion as kind 0: a numeric string divided by ten, formatted with
                // thousands separators and given the toman suffix.
                int amount1 = Integer.valueOf(invoice1.amount);
                amount1 = amount1 / 10;
                String textAmount1 = String.valueOf(amount1);
                textAmount1 = PersianEditText.formatThousands(textAmount1);
                invoiceHolder.amountText.setText(activity1.getString(R.string.Fragment_MyTransactionsList_BillAmount) + textAmount1 + " تومان");

                TextView tv = invoiceHolder.fullNameText;
                HelperView.showAppended(new StringBuilder(activity1.getString(R.string.Fragment_MyTransactionsList_BillPayer)), invoice1.payer, tv);

                StringBuilder dateLabel = new StringBuilder(activity1.getString(R.string.Fragment_MyTransactionsList_BillDate));
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date1);

                // Persian Calendar
                DateParts dateParts1 = new DateParts(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH), calendar1.get(Calendar.DAY_OF_MONTH), 3);
                dateParts1 = PersianCalendar.persianToGregorian(dateParts1);
                StringBuilder yearBuilder1 = new StringBuilder();
                String year1 = ChargeTextBuilder.build(dateParts1.year, "", yearBuilder1);
                int month1 = dateParts1.month + 1;
                StringBuilder dayBuilder1 = new StringBuilder();
                String finalClock1 = year1 + "/" + month1 + "/" + ChargeTextBuilder.build(dateParts1.day, "", dayBuilder1);

                HelperView.showAppended(dateLabel, finalClock1, invoiceHolder.dateText);

                HelperView.showAppended(new StringBuilder(activity1.getString(R.string.Fragment_MyTransactionsList_BillInvoice)), invoice1.invoiceNumber, invoiceHolder.numberText);

                invoiceHolder.commentText.setText(activity1.getString(R.string.Fragment_MyTransactionsList_BillDes) + " " + invoice1.description);

                // The placeholder is set first, so a recycled row never flashes the previous
                // item's picture while the new one loads.
                imgV.setImageResource(R.drawable.no_image);
                // A non-empty URL shows the progress bar and loads through Glide, and
                // ProgressLoadCallback gets the bar. A null or empty URL hides the bar and keeps
                // the placeholder.
                if (invoice1.imageUrl != null && !invoice1.imageUrl.equals("")) {
                    invoiceHolder.progressBar.setVisibility(View.VISIBLE);

                    // The application context is used for the Glide request rather than the
                    // activity.
                    Glide.with(activity1.getApplicationContext()).load(invoice1.imageUrl).listener(new ProgressLoadCallback(invoiceHolder.progressBar)).into(imgV);
                } else {
                    invoiceHolder.progressBar.setVisibility(View.GONE);
                    imgV.setImageDrawable(activity1.getResources().getDrawable(R.drawable.no_image));
                }
                // The image click listener receives this adapter and the transaction, under action
                // code 9.
                imgV.setOnClickListener(new ClickActionListener(this, 9, invoice1));

                switch (invoice1.type) {
                    case "قبض گاز":
                        HelperView.setImage(activity1, R.drawable.ic_ghabz_gas, imageView1);
                        break;
                    case "قبض برق":
                        HelperView.setImage(activity1, R.drawable.ic_ghabz_bargh, imageView1);
                        break;
                    case "قبض تلفن ثابت":
                        HelperView.setImage(activity1, R.drawable.ic_ghabz_mokhaberat, imageView1);
                        break;
                    case "قبض تلفن همراه":
                        HelperView.setImage(activity1, R.drawable.ic_ghabz_hamrah, imageView1);
                        break;
                    case "قبض عوارض شهرداری":
                        HelperView.setImage(activity1, R.drawable.ic_ghabz_shahrdari, imageView1);
                        break;
                    case "قبض مالیات":
                        HelperView.setImage(activity1, R.drawable.ic_ghabz_maliyati, imageView1);
                        break;
                    case "قبض آب":
                        HelperView.setImage(activity1, R.drawable.ic_ghabz_aab, imageView1);
                        break;
                    // Unlike kind 0, an unknown type clears the logo explicitly here.
                    default:
                        imageView1.setImageDrawable(null);
                        break;
                }

                // Expansion state lives on the item, as in viewType 0, so a recycled row shows it
                // as its own item left it.
                int shown = invoice1.expanded ? View.VISIBLE : View.GONE;
                invoiceHolder.footerLayout.setVisibility(shown);
                invoiceHolder.footerContainer.setVisibility(shown);
                invoiceHolder.arrowIcon.setRotation(invoice1.expanded ? 90 : -90);
                final View.OnClickListener toggle = new ScreenClickDispatcher(19, invoiceHolder);
                // The dispatcher toggles the views first, and the new footer visibility is then
                // copied into expanded. If that order were reversed, the item would store the
                // state from before the toggle.
                invoiceHolder.detailButton.setOnClickListener(v -> {
                    toggle.onClick(v);
                    invoice1.expanded = invoiceHolder.footerLayout.getVisibility() == View.VISIBLE;
                });
                break;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each branch inflates the layout for its kind and looks up every view the matching bind
        // branch reads. A view the bind branch reads but this branch never assigns would be null
        // at bind time.
        switch (viewType) {
            case 0:
                // LayoutInflater2 is given the parent and attachToRoot false, so RecyclerView
                // attaches the row itself.
                View itemView0 = LayoutInflater2.inflate(viewGroup, R.layout.view_transaction, viewGroup, false);
                TransactionHolder holder = new TransactionHolder(itemView0);

                holder.logoImage = itemView0.findViewById(R.id.bill_payment_data_img_logo);
                holder.titleText = itemView0.findViewById(R.id.bill_payment_data_tv_title);
                holder.billIdText = itemView0.findViewById(R.id.txt_TransAction_BillID);
                holder.paymentIdText = itemView0.findViewById(R.id.txt_TransAction_PayID);
                holder.amountText = itemView0.findViewById(R.id.txt_TransAction_Amount);
                holder.dateText = itemView0.findViewById(R.id.txt_TransAction_Date);
                holder.fullNameText = itemView0.findViewById(R.id.txt_TransAction_FullName);
                holder.numberText = itemView0.findViewById(R.id.txt_TransAction_Number);

                holder.detailButton = itemView0.findViewById(R.id.bill_payment_data_btn_slide);
                holder.arrowIcon = itemView0.findViewById(R.id.bill_payment_data_img_arrow);
                holder.footerLayout = itemView0.findViewById(R.id.Bill_Payment_Data_rel_footer);
                return holder;
            case 1:
                // The suite invoice layout has its own ids; container is the clickable row area
                // and icon is the radio image.
                View itemView1 = LayoutInflater2.inflate(viewGroup, R.layout.view_suites_invoices, viewGroup, false);

                DetailHolder suitesInvoicesViewHolder = new DetailHolder(itemView1);

                suitesInvoicesViewHolder.noteView = itemView1.findViewById(R.id.dialog_invoices_suites_name_title);

                suitesInvoicesViewHolder.dateView = itemView1.findViewById(R.id.view_suites_invoices_names);

                suitesInvoicesViewHolder.countView = itemView1.findViewById(R.id.dialog_invoices_invoice_tv);

                suitesInvoicesViewHolder.priceView = itemView1.findViewById(R.id.dialog_invoices_Amount_tv);

                suitesInvoicesViewHolder.subtitleView = itemView1.findViewById(R.id.dialog_invoices_pre_paid_amount_tv);

                suitesInvoicesViewHolder.titleView = itemView1.findViewById(R.id.view_suites_invoices_saken_malek_lbl);

                suitesInvoicesViewHolder.container = itemView1.findViewById(R.id.view_suites_invoices_ll_check);

                suitesInvoicesViewHolder.icon = itemView1.findViewById(R.id.view_suites_invoices_check);

                return suitesInvoicesViewHolder;
            default:
                // This reuses the kind 0 layout for the shared fields, and also looks up the
                // image, progress bar, comment and sub-footer views that only this kind binds.
                View itemView2 = LayoutInflater2.inflate(viewGroup, R.layout.view_transaction, viewGroup, false);
                InvoiceDetailHolder invoiceDetailHolder = new InvoiceDetailHolder(itemView2);

                RelativeLayout relFooter = itemView2.findViewById(R.id.malek_invoice_sub_rel_footer);
                invoiceDetailHolder.progressBar = itemView2.findViewById(R.id.invoice_sub_img_1_progress);
                invoiceDetailHolder.detailImage = itemView2.findViewById(R.id.malek_invoice_sub_img_details);
                invoiceDetailHolder.logoImage = itemView2.findViewById(R.id.bill_payment_data_img_logo);
                invoiceDetailHolder.titleText = itemView2.findViewById(R.id.bill_payment_data_tv_title);
                invoiceDetailHolder.billIdText = itemView2.findViewById(R.id.txt_TransAction_BillID);
                invoiceDetailHolder.paymentIdText = itemView2.findViewById(R.id.txt_TransAction_PayID);
                invoiceDetailHolder.amountText = itemView2.findViewById(R.id.txt_TransAction_Amount);
                invoiceDetailHolder.dateText = itemView2.findViewById(R.id.txt_TransAction_Date);
                invoiceDetailHolder.fullNameText = itemView2.findViewById(R.id.txt_TransAction_FullName);
                invoiceDetailHolder.numberText = itemView2.findViewById(R.id.txt_TransAction_Number);

                invoiceDetailHolder.detailButton = itemView2.findViewById(R.id.bill_payment_data_btn_slide);
                invoiceDetailHolder.arrowIcon = itemView2.findViewById(R.id.bill_payment_data_img_arrow);
                invoiceDetailHolder.footerLayout = itemView2.findViewById(R.id.Bill_Payment_Data_rel_footer);

                invoiceDetailHolder.commentText = itemView2.findViewById(R.id.malek_invoice_sub_tv_comment_title);

                LinearLayout invoiceSubFooter = itemView2.findViewById(R.id.bill_payment_data_sub_ll_footer);
                // The bind branch switches this sub-footer together with footerLayout, so both
                // must come from the same inflated row.
                invoiceDetailHolder.footerContainer = invoiceSubFooter;
                return invoiceDetailHolder;
        }
    }
}
