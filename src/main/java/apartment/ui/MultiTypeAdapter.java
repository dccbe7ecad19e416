/*
 * Binds five kinds of RecyclerView rows from one adapter class: chat messages, contracts, a
 * selectable list of names in a picker, admin charge invoices and cash turnover transactions. The
 * final viewType field is chosen at construction and picks the mode. Every override switches on
 * it, so item count, row layout and binding all follow the same mode. The four untyped fields take
 * a different meaning in each mode, and binding casts them to match. Dates are read from
 * "yyyy-MM-dd hh:mm:ss" strings and shown through PersianCalendar and ChargeTextBuilder. The
 * static screen-position helpers walk a view's parents to sum offsets.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.apartment.callbacks.NoOpClickListener;
import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import text.ChargeTextBuilder;
import apartment.model.Contract;
import model.Transaction;
import util.AppUtils;
import util.DateParts;
import views.LayoutInflater2;
import com.cyviza.apartment.Api.ChatMessage;
import com.cyviza.apartment.Api.InvoiceCharge;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Extends the raw Adapter type, so onCreateViewHolder and onBindViewHolder work with the base
 * ViewHolder, and each mode casts it to its own holder class.
 */
public final class MultiTypeAdapter extends Adapter {

    /**
     * Mode selector: 0 is chat, 1 contracts, 2 picker entries and 3 admin invoices. Any other
     * value, such as the 4 set by the second constructor, is turnover transactions.
     */
    public final int viewType;
    /**
     * Mode 1 reads this as an AppCompatActivity, mode 2 as the selected entry's String, and the
     * turnover mode as an ActDashboard.
     */
    public Object activity;
    /**
     * Holds the row list for modes 1 to 4 (Contract, String, InvoiceCharge and Transaction items).
     * In mode 0 it receives the row view inflated last instead.
     */
    public Object data;
    /**
     * Modes 2 and 3 read the screen from here. Mode 3 also casts it to ActDashboard to read
     * userRole, so it must be that type there.
     */
    public Object host;
    /**
     * Mode 0 keeps its ChatMessage list here. Modes 3 and 4 keep the currency name that is
     * appended after amounts.
     */
    public Object extra;

    /**
     * Sets only the mode. The caller has to fill the fields that mode reads before the list is
     * counted or bound, or the casts meet null.
     */
    public MultiTypeAdapter(int type) {
        this.viewType = type;
    }

    /**
     * Only chat mode has two row kinds. Other modes defer to the base class, which gives every row
     * the same kind.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                // A message whose getBelongsTo() is "center" gets kind 2 and the owner layout; any
                // other sender gets kind 1 and the target layout. A null getBelongsTo() throws
                // here.
                return ((ChatMessage) (((List) extra).get(position))).getBelongsTo().equals("center") ? 2 : 1;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Converts a Date to a year/month/day string. The Calendar year, zero-based month and day go
     * into PersianCalendar.persianToGregorian with a fourth value of 3, and the returned parts are
     * joined with slashes.
     */
    public static String toPersianDateString(Date date) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        final int gy = calendar.get(Calendar.YEAR);
        final int gm = calendar.get(Calendar.MONTH);
        final int gd = calendar.get(Calendar.DATE);
        final DateParts jaDateParts = PersianCalendar.persianToGregorian(
                new DateParts(gy, gm, gd, 3));
        // The year and the day each pass through ChargeTextBuilder.build with an empty second
        // argument and a fresh StringBuilder. The month is written as a plain number.
        int val1   = jaDateParts.year;
        StringBuilder res = new StringBuilder();
        String year  = ChargeTextBuilder.build(val1, "",res);
        // The returned month is zero-based, so one is added: a month part of 0 prints as 1.
        int val2 = jaDateParts.month + 1;
        String month = year + "/" + val2;
        int val3 = jaDateParts.day;
        StringBuilder res3 = new StringBuilder();
        String day = ChargeTextBuilder.build(val3, "",res3);
        return month + "/" + day;
    }


    /**
     * Sums a view's left offsets from itself up to the child of the root view, recursing through
     * each parent. A view whose parent is the root returns its own left with no further checks.
     */
    public static int getScreenX(View view) {

        if (view.getParent() == view.getRootView())
            return view.getLeft();
        int left = view.getLeft();
        // Screen width starts from the display metrics and is replaced by getRealSize when that
        // method can be called through reflection. Any failure there keeps the metrics values.
        Display display = ((WindowManager) view.getContext().getSystemService("window")).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
        try {
            // real size of the display, including system decorations
            Point point = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
            width = point.x;
            height = point.y;
        } catch (Exception ignored) {
        }
        float[] screenSize = {width, height};
        // a left offset beyond the screen width is not counted
        int offset = left > screenSize[0] ? 0 : left;
        // Each level adds its own clamped offset to its parent's screen X. For example, a view at
        // left 20 inside a parent at left 30 that sits directly under the root gives 30 + 20 = 50.
        return getScreenX((View) view.getParent()) + offset;
    }

    /**
     * Walks the parents the same way for the vertical position, but without the screen-width
     * clamp: every top offset up to the child of the root is added.
     */
    public static int getScreenY(View view) {
        if (view.getParent() == view.getRootView())
            return view.getTop();
        else
            return view.getTop() + getScreenY((View) view.getParent());
    }

    /**
     * Chat mode counts the ChatMessage list in extra, and every other mode counts the list in
     * data. That field has to be set before the adapter is attached.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return ((List) extra).size();
            case 1:
                return ((ArrayList) data).size();
            case 2:
                return ((ArrayList) data).size();
                case 3:
                return ((ArrayList) data).size();
            default:
                return ((ArrayList) data).size();
        }

    }

    /**
     * Inflates the row layout for the current mode and looks up its views once, so binding only
     * fills them. The viewType argument matters only in chat mode, where it chooses between the
     * two message layouts.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:

                // A row kind of 2 (a "center" message) gets the owner layout and any other kind
                // the target layout. The inflated row is kept in data.
                if (viewType == 2)
                    data = LayoutInflater2.inflate(parent, R.layout.owner_conversation, parent, false);
                else
                    data = LayoutInflater2.inflate(parent, R.layout.target_conversation, parent, false);

                // The holder keeps the body, time and attachment views of whichever conversation
                // layout was inflated, so both layouts must carry these ids.
                TextViewHolder mViewHolder = new TextViewHolder((View) data);
                mViewHolder.firstText = ((View) data).findViewById(R.id.message_body);
                mViewHolder.secondText = ((View) data).findViewById(R.id.message_time);
                mViewHolder.thirdText = ((View) data).findViewById(R.id.message_attach);

                return mViewHolder;
            case 1:
                // Contract rows use view_contract. The holder keeps the header, date, id, amount,
                // expand-control and unit-count views for binding.
                View contractView = LayoutInflater2.inflate(parent, R.layout.view_contract, parent, false);

                ContractViewHolder holder = new ContractViewHolder(contractView);
                holder.logoView = contractView.findViewById(R.id.contract_list_data_img_logo);
                holder.titleView = contractView.findViewById(R.id.contract_list_data_tv_title);
                holder.invoiceIdView = contractView.findViewById(R.id.txt_TransAction_BillID);
                holder.invoiceDateView = contractView.findViewById(R.id.txt_TransAction_PayID);
                holder.endDateView = contractView.findViewById(R.id.txt_TransAction_Amount);
                holder.startDateView = contractView.findViewById(R.id.txt_TransAction_Date);
                holder.amountView = contractView.findViewById(R.id.txt_TransAction_FullName);
                holder.contractIdView = contractView.findViewById(R.id.txt_TransAction_Number);
                holder.slideButton = contractView.findViewById(R.id.contract_list_data_btn_slide);
                holder.arrowView = contractView.findViewById(R.id.contract_list_data_img_arrow);
                holder.footerLayout = contractView.findViewById(R.id.contract_list_Data_rel_footer);
                LinearLayout line5Layout = contractView.findViewById(R.id.seq12);
                holder.line4Layout = contractView.findViewById(R.id.contract_list_data_lin_line4);
                holder.lineView = contractView.findViewById(R.id.contract_list_data_line);
                holder.unitCountView = contractView.findViewById(R.id.tv_unit_count);

                return holder;
            case 2:


                // Picker rows hold a name with its ordinal number and a line that marks the
                // selected entry.
                View pickerView = LayoutInflater2.inflate(parent, R.layout.view_date_picker, parent, false);

                ChargeRowViewHolder mViewHolder2 = new ChargeRowViewHolder(pickerView);
                mViewHolder2.container = pickerView.findViewById(R.id.view_date_picker_main);
                mViewHolder2.leftLayout = pickerView.findViewById(R.id.view_date_picker_body);

                mViewHolder2.titleText = pickerView.findViewById(R.id.view_date_picker_month);
                mViewHolder2.valueText = pickerView.findViewById(R.id.view_date_picker_num);
                mViewHolder2.rightLayout = pickerView.findViewById(R.id.view_date_picker_line);

                return mViewHolder2;
            case 3:

                // Invoice rows keep the title, date and amount views, the update controls, and the
                // clickable card and submit views.
                View invoiceView = LayoutInflater2.inflate(parent, R.layout.view_admin_invoice, parent, false);

                InvoiceHolder holder2 = new InvoiceHolder(invoiceView);

                holder2.updateIcon = invoiceView.findViewById(R.id.admin_invoice_img_update);
                holder2.cardView = invoiceView.findViewById(R.id.admin_invoice_card_view);
                holder2.parkingView = invoiceView.findViewById(R.id.admin_invoice_header_tv);

                holder2.residentView = invoiceView.findViewById(R.id.admin_invoice_show_date);
                holder2.areaView = invoiceView.findViewById(R.id.charge_invoice_dead_time);
                TextView txtChargePersonCountLbl = invoiceView.findViewById(R.id.admin_invoice_charge_type_txt);
                holder2.sumView = invoiceView.findViewById(R.id.charge_invoice_price_value);
                holder2.personView = invoiceView.findViewById(R.id.admin_invoice_dead_time_value);
                TextView txtInvoiceAdminCanReadAllPays = invoiceView.findViewById(R.id.charge_invoice_type);
                TextView txtChargePersonValue = invoiceView.findViewById(R.id.charge_invoice_type);
                holder2.shareView = invoiceView.findViewById(R.id.charge_invoice_price_title_txt);
                holder2.updateLayout = invoiceView.findViewById(R.id.admin_invoice_footer);
                holder2.headerLayout = invoiceView.findViewById(R.id.admin_invoice_header);

                holder2.line2Layout = invoiceView.findViewById(R.id.fragment_invoice_payment_submit);
                holder2.tasvieLayout = invoiceView.findViewById(R.id.admin_invoice_charge_price_llh);

                return holder2;


            default:
                // Turnover rows keep the text views, the two attachment images with their progress
                // views, and the parts of the expandable footer.
                View turnoverView = LayoutInflater2.inflate(parent, R.layout.view_turnover_cash, parent, false);
                ImageHolder holder34 = new ImageHolder(turnoverView);
                holder34.line2Layout = turnoverView.findViewById(R.id.view_line2);
                holder34.lineLayout = turnoverView.findViewById(R.id.turnover__line);
                holder34.mainLayout = turnoverView.findViewById(R.id.turnover__rel_main);
                holder34.footerLayout = turnoverView.findViewById(R.id.view_turnover_sub_rel_footer);
                RelativeLayout body2 = turnoverView.findViewById(R.id.turnover__rel_body);
                holder34.logoView = turnoverView.findViewById(R.id.turnover__img_logo);
                holder34.arrowView = turnoverView.findViewById(R.id.turnover__img_arrow);
                holder34.operationView = turnoverView.findViewById(R.id.view_turnover_cash_opreationType);
                holder34.settleDateView = turnoverView.findViewById(R.id.view_turnover_settleDate);
                holder34.commentView = turnoverView.findViewById(R.id.turnover_sub_tv_comment);
                holder34.details1View = turnoverView.findViewById(R.id.turnover_sub_img_details);
                holder34.details2View = turnoverView.findViewById(R.id.turnover_sub_img_details2);
                holder34.receiptView = turnoverView.findViewById(R.id.view_turnover_receiptment);

                holder34.amountView = turnoverView.findViewById(R.id.view_turnover_cash_amount);
                holder34.priceView = turnoverView.findViewById(R.id.view_turnover_cash_price);
                holder34.idView = turnoverView.findViewById(R.id.view_turnover_id);

                holder34.progress1 = turnoverView.findViewById(R.id.turnover_img_1_progress);
                holder34.progress2 = turnoverView.findViewById(R.id.turnover_img_2_progress);
                return holder34;
        }


    }

    /**
     * Fills a holder for the item at position, casting the holder and the shared fields to the
     * types the current mode uses.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                // Chat rows read their message from the list in extra, matching getItemCount and
                // getItemViewType.
                ChatMessage Conversation = (ChatMessage) ((List) extra).get(position);

                // The attachment view is made visible and given a listener here, and hidden again
                // when a message has no file.
                final TextViewHolder holder1 = (TextViewHolder) holder;
                //fill view
                if (Conversation.getAttachFile() != null && !Conversation.getAttachFile().equals("")) {
                    //if there is file

                    holder1.thirdText.setVisibility(View.VISIBLE);
                    // A ClickActionListener with code 1 and the message is attached only to rows
                    // that have an attachment.
                    holder1.thirdText.setOnClickListener(new ClickActionListener(this, 1, Conversation));
                } else {
                    holder1.thirdText.setVisibility(View.GONE);
                }
                holder1.firstText.setText(Conversation.getMessage());
                holder1.secondText.setText(Conversation.getCreateDate());
                // The whole row gets an OptionClickListener carrying the message, the holder, the
                // position and code 0.
                holder1.itemView.setOnClickListener(new OptionClickListener(this, Conversation,
                        holder1,position, 0));
                break;
            case 1:

                View bar = ((ContractViewHolder) holder).lineView;
                ImageView img = ((ContractViewHolder) holder).logoView;
                TextView header = ((ContractViewHolder) holder).titleView;
                ContractViewHolder message = ((ContractViewHolder) holder);
                AppCompatActivity activity1 = ((AppCompatActivity) activity);

                // Contract mode reads Contract items from data, and strings and resources from the
                // activity field.
                Contract model = ((ArrayList<Contract>) data).get(position);

                // Each date defaults to the current time. They are parsed in order inside one try,
                // so a bad start date leaves the end and invoice dates at now, and a bad end date
                // leaves the invoice date at now.
                Date startDate = new Date();
                Date endDate = new Date();
                Date invoiceDate = new Date();

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    startDate = df.parse(model.startDate);
                    endDate = df.parse(model.endDate);
                    // The invoice date is the payment's date, read only when the payment went through.
                    if (model.result) invoiceDate = df.parse(model.invoiceDate);

                } catch (ParseException e) {
                }
                // Type 1 gets the contract header with a green bar, 2 the extension header with a
                // yellow bar, and -1 or -2 the trial header with a green bar. Other types set none
                // of these three views here.
                if (model.type == 1) {
                    //contract status
                    header.setText(activity1.getString(R.string.contract_adapter_contract_header));
                    img.setImageDrawable(activity1.getResources().getDrawable(R.drawable.ic_contract_cart));
                    bar.setBackgroundColor(activity1.getResources().getColor(R.color.green));
                } else if (model.type == 2) {
                    //extend status
                    header.setText(activity1.getString(R.string.contract_adapter_contractExtend_header));
                    img.setImageDrawable(activity1.getResources().getDrawable(R.drawable.ic_unit_cart));
                    bar.setBackgroundColor(activity1.getResources().getColor(R.color.yellow));
                } else if (model.type == -1 || model.type == -2) {
                    //اشتراک رایگان
                    header.setText(activity1.getString(R.string.contract_adapter_trial_header));
                    img.setImageDrawable(activity1.getResources().getDrawable(R.drawable.ic_contract_cart));
                    bar.setBackgroundColor(activity1.getResources().getColor(R.color.green));

                }

                // An expanded contract shows the footer and the fourth line with the arrow turned
                // to 90 degrees. A collapsed one hides them and turns the arrow to -90.
                if (model.expanded) {
                    message.footerLayout.setVisibility(View.VISIBLE);
                    message.line4Layout.setVisibility(View.VISIBLE);
                    message.arrowView.setRotation(90f);

                } else {
                    message.footerLayout.setVisibility(View.GONE);
                    message.line4Layout.setVisibility(View.GONE);
                    message.arrowView.setRotation(-90f);

                }

                message.startDateView.setText(activity1.getString(R.string.str_startDate) + " " + formatDate(startDate));
                message.endDateView.setText(activity1.getString(R.string.str_endDate) + " " + formatDate(endDate));

                // Type -1 shows no unit count. Every other type, including -2, formats unitCount
                // with the " واحد" text through ChargeTextBuilder.
                message.unitCountView.setText(model.type == -1 ? "" :
                        ChargeTextBuilder.build(model.unitCount, " واحد", new StringBuilder()));
                message.contractIdView.setText(activity1.getString(R.string.str_contract_id) + " " + model.contractId);
                // Positive types show the price with thousands grouping. Zero and negative types
                // show the fixed Persian label instead.
                message.amountView.setText(activity1.getString(R.string.str_contract_amount) + " "
                        + (model.type > 0 ? PersianEditText.formatThousands(model.price + "") : "اشتراک رایگان"));
                if(model.invoiceId != null && !model.invoiceId.equals("") && !model.invoiceId.equals("0")){
                    // Invoice id and date are written only when the id is present and not "0".
                    HelperView.showAppended(new StringBuilder()
                            .append(activity1.getString(R.string.str_contract_invoice_id)).append(" "), model.invoiceId, message.invoiceIdView);
                    message.invoiceDateView.setText(activity1.getString(R.string.str_contract_invoice_date) + " " + formatDate(invoiceDate));
                } else {
                    // Clearing both texts keeps a recycled contract row from showing another
                    // contract's invoice.
                    message.invoiceIdView.setText("");
                    message.invoiceDateView.setText("");
                }


                // The slide button's ClickActionListener receives the holder rather than the
                // adapter, along with the contract, code 2 and false.
                message.slideButton.setOnClickListener(new ClickActionListener(message,model,2, false));


                break;
            case 2:
                // Picker mode: data holds String entries, host holds the AppCompatActivity used
                // for resources, and activity holds the selected entry.
                LinearLayout right = ((ChargeRowViewHolder) holder).rightLayout;
                TextView num = ((ChargeRowViewHolder) holder).valueText;
                TextView month = ((ChargeRowViewHolder) holder).titleText;
                AppCompatActivity activity2 = ((AppCompatActivity) host);

                // Tapping an entry's body sends its position and code 1 to a DialogButtonListener
                // on this adapter. The outer container gets a NoOpClickListener.
                String curr = (String) ((ArrayList) data).get(position);
                // An empty entry shows the noName text in both views. Otherwise the row shows the
                // entry and its 1-based number, so position 0 shows "1".
                if (curr.equals("")) {
                    month.setText(activity2.getResources().getString(R.string.noName));
                    num.setText(activity2.getResources().getString(R.string.noName));

                } else {
                    month.setText(curr);
                    num.setText(""+(position+1));
                }

                // In this mode activity holds the selected string and host holds the AppCompatActivity.
                // The selected entry gets the line and the primary color.
                String selectedCurr = (String) activity;
                if (curr.equals(selectedCurr)) {

                    right.setVisibility(View.VISIBLE);
                    // Colors come from Global.appContext rather than host. The selected entry uses
                    // colorPrimary and the others use colorDatePickerGray.
                    month.setTextColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                    num.setTextColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                } else {

                    right.setVisibility(View.GONE);
                    month.setTextColor(Global.appContext.getResources().getColor(R.color.colorDatePickerGray));
                    num.setTextColor(Global.appContext.getResources().getColor(R.color.colorDatePickerGray));

                }

                ((ChargeRowViewHolder) holder).leftLayout.setOnClickListener(new DialogButtonListener(this,position, 1));
                ((ChargeRowViewHolder) holder).container.setOnClickListener(new NoOpClickListener(1));

                break;

            case 3:
                int jarime;
                // Invoice mode: extra is the currency name, data is the InvoiceCharge list and
                // host is the ActDashboard.
                String xtypename = (String) extra;
                ArrayList<InvoiceCharge> ListViewAdminInvoice = (ArrayList<InvoiceCharge>) this.data;
                TextView parking = ((InvoiceHolder) holder).parkingView;
                TextView resident = ((InvoiceHolder) holder).residentView;
                TextView area = ((InvoiceHolder) holder).areaView;
                TextView sum = ((InvoiceHolder) holder).sumView;
                TextView person = ((InvoiceHolder) holder).personView;
                TextView share = ((InvoiceHolder) holder).shareView;
                RelativeLayout update = ((InvoiceHolder) holder).updateLayout;
                RelativeLayout header1 = ((InvoiceHolder) holder).headerLayout;
                ImageView imageU = ((InvoiceHolder) holder).updateIcon;
                AppCompatActivity activity3 = ((AppCompatActivity) host);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date showDate = null;
                String convertedDate1;

                // If the show date fails to parse, showDate stays null and both dates show empty.
                try {
                    showDate = sdf.parse(ListViewAdminInvoice.get(position).getShowDate());
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                // The calendar starts at now and moves to the show date when one was parsed. Then
                // getDeadTime() days are added through AppUtils.parseInt to give the due date, so
                // a show date of the 10th with a dead time of "5" gives the 15th.
                Calendar date2 = Calendar.getInstance();
                if (showDate != null) {
                    sdf.format(showDate);
                    date2.setTime(showDate);
                }
                date2.add(Calendar.DATE, AppUtils.parseInt(ListViewAdminInvoice.get(position).getDeadTime()));
                //This calculates dead date by show date

                jarime = ListViewAdminInvoice.get(position).getJarime();

                    // The due date text is empty when the show date could not be parsed, even
                    // though date2 still holds now plus the dead time.
                    convertedDate1 = showDate == null ? "" : toPersianDateString(date2.getTime());

                // The title string is formatted with the charge title. The show date goes through
                // the same conversion as the due date.
                parking.setText(String.format(activity3.getResources().getString(R.string.Str_Admin_Invoice_Title), ListViewAdminInvoice.get(position).getChargeTitle()));
                resident.setText(showDate == null ? "" : toPersianDateString(showDate));
                // The suite total gets thousands grouping and is followed by a space and the
                // currency name.
                sum.setText(PersianEditText.formatThousands(ListViewAdminInvoice.get(position).getTotalExpPriceSuite() + "") +
                        " " + xtypename);
                // A jarime of 0 shows the unknown text in both the person and area views. Any
                // other value shows the amount with the currency, and the due date in Persian
                // digits.
                if (jarime == 0) {
                    person.setText(activity3.getResources().getString(R.string.unknown));
                    area.setText(activity3.getResources().getString(R.string.unknown));

                } else {
                    person.setText(PersianEditText.formatThousands(ListViewAdminInvoice.get(position).getJarime() + "") + " " + xtypename);
                    area.setText(PersianEditText.toPersianDigits(convertedDate1));

                }

                ((InvoiceHolder) holder).tasvieLayout.setVisibility(View.GONE);
                share.setText(activity3.getResources().getString(R.string.Str_Suite_charge_price_text));

// A getSettle() value above 0 marks the charge settled with the accepted icon. Only userRole 2
// changes the update footer and the header color, so other roles keep what the layout or an
// earlier binding set.
if(AppUtils.parseInt(ListViewAdminInvoice.get(position).getSettle()) > 0){
    imageU.setImageResource(R.drawable.ic_accept_peyment);
    if (((ActDashboard)host).userRole == 2) {

        update.setVisibility(View.GONE);
        header1.setBackgroundColor(((ActDashboard)host).getResources().getColor(R.color.colorGrayMedium));
    }

}else{
    // Unsettled charges get the other icon, and for userRole 2 the update footer reappears with
    // the dark green header. After this, the submit line and the card each get a
    // ChargeClickListener3 with this adapter and the position, using codes 0 and 1.
    imageU.setImageResource(R.drawable.ic_none_accept_peyment);
    if (((ActDashboard)host).userRole== 2) {
        update.setVisibility(View.VISIBLE);
        header1.setBackgroundColor(((ActDashboard)host).getResources().getColor(R.color.colorAdminInvoiceHeaderDarkGreenBg));
    }
}

                ((InvoiceHolder) holder).line2Layout.setOnClickListener(new ChargeClickListener3(this, position, 0));
                ((InvoiceHolder) holder).cardView.setOnClickListener(new ChargeClickListener3(this, position, 1));

                break;

            default:

                // Turnover mode: data holds Transaction items, activity holds the ActDashboard and
                // extra holds the currency name.
                Transaction model2 = ((ArrayList<Transaction>) data).get(position);
                TextView opr1 = ((ImageHolder) holder).operationView;
                ImageView img2 = ((ImageHolder) holder).details2View;
                ImageView details = ((ImageHolder) holder).details1View;
                TextView receipment = ((ImageHolder) holder).receiptView;
                TextView price = ((ImageHolder) holder).priceView;
                TextView idView = ((ImageHolder) holder).idView;
                TextView amountView = ((ImageHolder) holder).amountView;
                TextView settleDateView = ((ImageHolder) holder).settleDateView;
                TextView commentView = ((ImageHolder) holder).commentView;
                LinearLayout line2Layout = ((ImageHolder) holder).line2Layout;
                LinearLayout line = ((ImageHolder) holder).lineLayout;
                RelativeLayout mainLayout = ((ImageHolder) holder).mainLayout;
                RelativeLayout footerLayout = ((ImageHolder) holder).footerLayout;
                ImageView logoView = ((ImageHolder) holder).logoView;
                ImageView arrowView = ((ImageHolder) holder).arrowView;
                View picture1 = ((ImageHolder) holder).progress1;
                View picture2 = ((ImageHolder) holder).progress2;


                idView.setText(model2.title);
                // The total amount is grouped by thousands and followed by a space and the
                // currency name.
                amountView.setText(PersianEditText.formatThousands(model2.totalAmount) +" "+ ((String)extra));


                ActDashboard activity4 = ((ActDashboard) this.activity);

                SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date dateTime;
                try {
                    // An unparseable date falls back to now, so the receipt date line always shows
                    // a date.
                    dateTime = df2.parse(model2.dateString);
                } catch (ParseException e) {
                    dateTime = new Date();
                }
                settleDateView.setText(String.format(activity4.getString(R.string.turnover_receipment_date),
                        toPersianDateString(dateTime)));

                commentView.setText(model2.comment == null ? "" : model2.comment);

                // Kind codes "2" and "3" describe the counterpart by text. Inside this branch the
                // "-1" and "1" checks cannot match, so the description ends up as alternateText
                // (empty if null) and no operation detail is added to the name.
                if (model2.kindCode.equals("2") || model2.kindCode.equals("3")) {
                    String description = model2.operationDetail == null ? "" : model2.operationDetail;
                    if (!model2.kindCode.equals("-1"))
                        description = model2.alternateText == null ? "" : model2.alternateText;

                    String operationDetailText = model2.kindCode.equals("1") ? " - " + model2.operationDetail : "";
                    opr1.setText(model2.operationName + operationDetailText);

                    int receiptmentLabel = R.string.fragment_turnover_adapter_income_type;
                    // Kind "2" uses the expense label and kind "3" the income label, each filled
                    // with the description.
                    if (model2.kindCode.equals("2"))
                        receiptmentLabel = R.string.fragment_turnover_adapter_expesne_type;

                    receipment.setText(String.format(activity4.getString(receiptmentLabel), description));

                } else {
                    // Other kinds name an account. Kind "1" appends the operation detail to the
                    // operation name. Account type "1" formats accountName with sakenName, and
                    // type "2" with ownerName; a null name becomes empty.
                    receipment.setVisibility(View.VISIBLE);
                    String operationDetailText = model2.kindCode.equals("1") ? " - " + model2.operationDetail : "";

                    opr1.setText(model2.operationName + operationDetailText);
                    if (model2.getAccountType().equals("1")) {
                        // Kinds "1" and "4" use the "from" wording and the rest the "to" wording.
                        // An account type other than "1" or "2" leaves the receipt text unchanged.
                        if (model2.kindCode.equals("1") || model2.kindCode.equals("4"))
                            receipment.setText(String.format(activity4.getString(R.string.turnover_receipment_account_from),
                                    String.format(activity4.getString(R.string.turnover_receipment_saken),
                                            model2.accountName,
                                            model2.sakenName != null ? model2.sakenName : "")));
                        else
                            receipment.setText(String.format(activity4.getString(R.string.turnover_receipment_account_to),
                                    String.format(activity4.getString(R.string.turnover_receipment_saken),
                                            model2.accountName,
                                            model2.sakenName != null ? model2.sakenName : "")));

                    } else if (model2.getAccountType().equals("2")) {

                        if (model2.kindCode.equals("1") || model2.kindCode.equals("4"))
                            receipment.setText(String.format(activity4.getString(R.string.turnover_receipment_account_from),
                                    String.format(activity4.getString(R.string.turnover_receipment_malek),
                                            model2.accountName,
                                            model2.ownerName != null ? model2.ownerName : "")));
                        else
                            receipment.setText(String.format(activity4.getString(R.string.turnover_receipment_account_to),
                                    String.format(activity4.getString(R.string.turnover_receipment_malek),
                                            model2.accountName,
                                            model2.ownerName != null ? model2.ownerName : "")));

                    }

                }

                // Kinds "2" and "5" show the debit amount and the rest the credit amount, each
                // followed directly by the currency name.
                if (model2.kindCode.equals("2") || model2.kindCode.equals("5"))
                    price.setText(PersianEditText.formatThousands(model2.debitAmount) + ((String)this.extra));
                else
                    price.setText(PersianEditText.formatThousands(model2.creditAmount) + ((String)this.extra));

                String link = model2.imageUrl1;
                // Both attachments load through Glide with automatic disk caching, a 100 by 100
                // override, a cross-fade and the no_image placeholder.
                com.bumptech.glide.load.engine.DiskCacheStrategy config = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC;
                if (link != null && !link.isEmpty()) {

                    // The progress view is shown while loading, and ImageLoadCallback2 gets the
                    // holder and index 0 for the first image.
                    picture1.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(activity4)
                            .load(link)
                            .override(100, 100)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())

                            .diskCacheStrategy(config)

                            .placeholder(R.drawable.no_image)
                            .listener(new ImageLoadCallback2(((ImageHolder) holder), 0))

                            .into(details);
                } else {
                    // Clearing cancels any load still aimed at this recycled view before the
                    // no_image drawable is set, so a late result cannot replace it.
                    com.bumptech.glide.Glide.with(activity4).clear(details);
                    picture1.setVisibility(View.GONE);
                    details.setImageDrawable(activity4.getResources().getDrawable(R.drawable.no_image));
                }

                link = model2.imageUrl2;
                // The second image uses callback index 1. Without a URL its image view is hidden
                // outright rather than showing a placeholder.
                if (link != null && !link.isEmpty()) {

                    picture2.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(activity4)
                            .load(link)
                            .override(100, 100)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())

                            .diskCacheStrategy(config)

                            .placeholder(R.drawable.no_image)
                            .listener(new ImageLoadCallback2(((ImageHolder) holder), 1))

                            .into(img2);
                } else {
                    com.bumptech.glide.Glide.with(activity4).clear(img2);
                    picture2.setVisibility(View.GONE);
                    img2.setVisibility(View.GONE);
                }
                // Tapping the first image sends code 11 with the transaction to a
                // ClickActionListener on this adapter.
                details.setOnClickListener(new ClickActionListener(this,11,model2));


                // Kinds "2" and "5" get the minus wallet icon and a red line; the rest get the
                // plus icon and a green line.
                Drawable icon = model2.kindCode.equals("2") || model2.kindCode.equals("5") ?
                        activity4.getResources().getDrawable(R.mipmap.ic_wallet_dark_minus) :
                        activity4.getResources().getDrawable(R.mipmap.ic_wallet_dark_plus);
                int color1 = R.color.green_line;
                if (model2.kindCode.equals("2") || model2.kindCode.equals("5"))
                    color1 = R.color.red_line;

                line.setBackgroundColor(activity4.getResources().getColor(color1));
                logoView.setImageDrawable(icon);

                // Expanded transactions show the footer and the second line with the arrow at 90
                // degrees. Collapsed ones hide both and turn the arrow to -90.
                if (model2.expanded) {
                    footerLayout.setVisibility(View.VISIBLE);
                    line2Layout.setVisibility(View.VISIBLE);

                    arrowView.setRotation(90f);
                } else {
                    footerLayout.setVisibility(View.GONE);
                    line2Layout.setVisibility(View.GONE);

                    arrowView.setRotation(-90f);
                }
                // Tapping the main area passes the holder, the transaction, code 12 and false to a
                // ClickActionListener.
                mainLayout.setOnClickListener(new ClickActionListener(((ImageHolder) holder),model2,12, false));

                break;
        }

    }


    /**
     * Instance twin of toPersianDateString with the same steps. Contract rows use it, while the
     * other modes call the static method.
     */
    public String formatDate(Date d) {

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        final int gy = calendar.get(Calendar.YEAR);
        final int gm = calendar.get(Calendar.MONTH);
        final int gd = calendar.get(Calendar.DATE);
        final DateParts jaDateParts = PersianCalendar.persianToGregorian(
                new DateParts(gy, gm, gd, 3));
        int val1   = jaDateParts.year;
        StringBuilder res = new StringBuilder();
        String year  = ChargeTextBuilder.build(val1, "",res);
        int val2 = jaDateParts.month + 1;
        String month = year + "/" + val2;
        int val3 = jaDateParts.day;
        StringBuilder res3 = new StringBuilder();
        String day = ChargeTextBuilder.build(val3, "",res3);
        return month + "/" + day;
    }


    /**
     * Builds the turnover mode directly. viewType 4 falls to the default branch in every switch,
     * activity is the dashboard and data is the transactions.
     */
    public MultiTypeAdapter(ArrayList<Transaction> data, ActDashboard activity) {
        super();
        viewType = 4;
        host = "";
        extra = "";
        this.data = data;
        this.activity = activity;
        SharedPreferences prefs = Global.preferences;
        // The currency name comes from HelperView.storedString with Global.appContext,
        // R.string.CToman, Global.preferences and the key "ShPCurrency". It replaces the empty
        // extra set above.
        this.extra = HelperView.storedString(Global.appContext, R.string.CToman, prefs, "ShPCurrency");


    }




}
