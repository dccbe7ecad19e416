/*
 * Binds expense rows in a RecyclerView. onCreateViewHolder inflates view_expense, looks up the row
 * widgets into a ListItemHolder and reads the first listed account's role into sahmRate;
 * onBindViewHolder then fills each row from the ExpenseItem at that position. A row gets its
 * title, its amount with a share type, a date line with a weekday name, a charge-type icon and
 * caption, a color strip, up to two Glide thumbnails and an open or closed footer. A settlement
 * state from the item's due date, together with its paid amount, decides whether edit and update
 * only warn and how the payment button looks. Image URLs found while binding are written into the
 * item's firstImage and secondImage, which showImageDialog later reads to open InvoiceImageDialog.
 */
package apartment.ui;

import app.ui.ScreenClickDispatcher;
import com.cyviza.apartment.helper.HelperView;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import views.LayoutInflater2;
import util.AppUtils;
import util.DateParts;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.ExpenseIncomeFragment;
import app.gms.holder.MultiTypeHolder;
import app.dialog.InvoiceImageDialog;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import text.ChargeTextBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import model.AdvertItem;
import model.ImageItem;
import model.ExpenseItem;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class ExpenseAdapter extends Adapter {
    /**
     * ExpenseItem rows, one per position; getItemCount returns its size, so it must be set before
     * the list is laid out.
     */
    public ArrayList expenses;
    public int status;
    public String message;
    public ActExpensesTab activity;
    /**
     * Second URL passed to InvoiceImageDialog by showImageDialog: the item's secondImage when both
     * images exist, null when only one does.
     */
    public String secondImageUrl;

    /**
     * Holds the images of the row bound last, not of each row. onBindViewHolder clears it and then
     * replaces it, so it must be non-null before the first bind.
     */
    public ArrayList images;

    /**
     * Role of the first account, read in onCreateViewHolder; only the value 1 keeps edit, update
     * and payment controls visible.
     */
    public int sahmRate;
    public String settlementTitle;
    public ArrayList settings;
    public MultiTypeHolder repository;
    public int unusedCounter;
    /**
     * 1 selects getDisplayDate() and the adapter_score_data_date1 label; any other value uses
     * item.date and the adapter_payment_data label.
     */
    public int dateType;
    /**
     * Must be non-null whenever a row with a parseable date is bound, because getClass() is called
     * on it there.
     */
    public ExpenseIncomeFragment calendarHelper;

    /**
     * Opens InvoiceImageDialog under the tag fragment_dialog_image. With both images it gets both
     * URLs; with only firstImage it gets that URL and a null second; with only secondImage that
     * URL goes first, with a null second. With neither set, nothing opens and secondImageUrl keeps
     * its old value.
     */
    public static void showImageDialog(final ExpenseAdapter adapter, ExpenseItem item) {
        AppCompatActivity currentActivity = adapter.activity;

        if (item.firstImage != null && item.secondImage != null) {
            adapter.secondImageUrl = item.secondImage;
            androidx.fragment.app.FragmentManager fm = currentActivity.getSupportFragmentManager();
            InvoiceImageDialog dialog = InvoiceImageDialog.newInstance(item.firstImage, adapter.secondImageUrl);
            dialog.show(fm, "fragment_dialog_image");
            return;
        }
        if (item.firstImage != null) {
            adapter.secondImageUrl = null;
            androidx.fragment.app.FragmentManager fm = currentActivity.getSupportFragmentManager();
            InvoiceImageDialog dialog = InvoiceImageDialog.newInstance(item.firstImage, adapter.secondImageUrl);
            dialog.show(fm, "fragment_dialog_image");
            return;
        }
        if (item.secondImage != null) {
            adapter.secondImageUrl = null;
            androidx.fragment.app.FragmentManager fm = currentActivity.getSupportFragmentManager();
            InvoiceImageDialog dialog = InvoiceImageDialog.newInstance(item.secondImage, adapter.secondImageUrl);
            dialog.show(fm, "fragment_dialog_image");
        }
    }

    /**
     * The row count follows expenses directly, so changes to that list must be followed by a
     * notify call before RecyclerView shows them.
     */
    @Override
    public final int getItemCount() {
        return this.expenses.size();
    }

    /**
     * Resets every widget that a recycled holder may carry over from an earlier row. It reads
     * sahmRate, dateType, calendarHelper and repository from this adapter. item.type, amount and
     * comment must be non-null because equals is called on them.
     */
    @Override
    public final void onBindViewHolder(ViewHolder baseHolder, int pos) {
        ExpenseIncomeFragment calendarHelper = this.calendarHelper;
        int dateType = this.dateType;
        ListItemHolder holder = (ListItemHolder) baseHolder;

        ArrayList dataList = this.expenses;
        ExpenseItem item = (ExpenseItem) dataList.get(pos);
        ActExpensesTab activity = this.activity;

        // Type "2" and "3" pick other share strings; any other value, such as "1", keeps
        // adapter_expense_saken. The result is placed under the amount.
        String shareType = activity.getString(R.string.adapter_expense_saken);
        if (item.type.equals("2")) {
            shareType = activity.getString(R.string.adapter_expense_malek);
        } else if (item.type.equals("3")) {
            shareType = activity.getString(R.string.adapter_expense_saken_malek);
        }

        // --- извлечение элементов UI ---
        View dateView = holder.malekShareText;
        View line = holder.line4Layout;

        View chooseLayout = holder.footerLayout;
        View lineView = holder.progress1;

        TextView comment = holder.commentText;
        View comLayout = holder.colorLine;

        TextView descriptionLayout = holder.sumText;
        TextView comm = holder.sakenShareText;

        View checkBox = holder.arrowImage;
        TextView titleView = holder.titleText;

        ImageView photoView2 = holder.detailsImage2;
        ImageView photoView = holder.detailsImage;

        ImageView editButton = holder.deleteImage;
        ImageView updateView = holder.updateImage;

        ImageView categoryImage = holder.sizeImage;
        TextView versionView = holder.howText;

        View retryLayout = holder.paymentButton;

        // --- установка видимости и текста ---
        dateView.setVisibility(View.GONE);
        versionView.setVisibility(View.VISIBLE);
        // Without role 1, edit, update and payment are hidden; the last step of this method shows
        // edit and update again when the role is 1.
        if (sahmRate != 1) {
            updateView.setVisibility(View.GONE);
            retryLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        }

        // --- установка суммы ---
        if (item.amount.equals("")) {
            comm.setText(activity.getResources().getString(R.string.noName));
        } else {
            // The text is the sum label, a space, the amount through
            // PersianEditText.formatThousands, a newline and the share type; an empty amount shows
            // noName with no share type.
            String amountText = Global.appContext.getString(R.string.adapter_expense_sum_price) + " " +
                    PersianEditText.formatThousands(String.valueOf(item.amount));

            comm.setText(amountText + "\n" + shareType);
        }

        // --- установка описания расхода ---
        if (item.title != null) {
            // Null and empty titles both fall back to the noName string.
            if (item.title.equals("")) {
                titleView.setText(activity.getResources().getString(R.string.noName));
            } else {
                titleView.setText(item.title);
            }
        } else {
            titleView.setText(activity.getResources().getString(R.string.noName));
        }

        // --- Ограничение доступа к редактированию / удалению ---
        int moon = AppUtils.getSettlementState(item.dueDate);
        // Edit and update are dimmed to 0.4 and get only the warning listener when the state is 0,
        // or 1 with nothing paid. Example: state 1 with paidAmount 0 dims them, while state 1 with
        // paidAmount 500 takes the else branch, where editButton opens DialogButtonListener for
        // pos with code 3.
        if ((moon == 1 && item.paidAmount == 0) || moon == 0) {
            editButton.setAlpha(0.4f);
            updateView.setAlpha(0.4f);
            editButton.setOnClickListener(new WarningClickListener(this, 0));
            updateView.setOnClickListener(new WarningClickListener(this, 1));
        } else {
            editButton.setAlpha(1f);
            updateView.setAlpha(1f);
            editButton.setOnClickListener(new DialogButtonListener(this, pos, 3));
            updateView.setOnClickListener(new ExpenseClickListener(this, item, 1));
        }

        // --- логика выбора платежных данных ---
        if (moon == 1 && item.paidAmount == 0) {
            // State 1 with nothing paid gives a disabled gray button and the settled icon. State 0
            // with a positive paid amount gives ic_nc_settled. Every other case, including -1 and
            // state 0 with nothing paid, gives an enabled button and ic_not_settled. Every branch
            // sets enabled, background and icon, so a recycled row keeps nothing.
            retryLayout.setEnabled(false);
            retryLayout.setBackground(activity.getResources().getDrawable(R.drawable.frame_buttom_gray));
            holder.settlementImage.setImageResource(R.mipmap.ic_settled);
        } else if (moon == 0 && item.paidAmount > 0) {
            retryLayout.setBackground(activity.getResources().getDrawable(R.drawable.frame_buttom));
            holder.settlementImage.setImageResource(R.mipmap.ic_nc_settled);
            retryLayout.setEnabled(true);
        } else if (moon == -1) {
            retryLayout.setBackground(activity.getResources().getDrawable(R.drawable.frame_buttom));
            holder.settlementImage.setImageResource(R.mipmap.ic_not_settled);
            retryLayout.setEnabled(true);
        } else {
            retryLayout.setBackground(activity.getResources().getDrawable(R.drawable.frame_buttom));
            holder.settlementImage.setImageResource(R.mipmap.ic_not_settled);
            retryLayout.setEnabled(true);
        }

        // The listener is attached in every state, but a disabled view does not deliver clicks, so
        // code 2 fires only while the button is enabled.
        retryLayout.setOnClickListener(new ExpenseClickListener(this, item, 2));

        // --- установка даты ---
        String dateText = dateType == 1 ? item.getDisplayDate() : item.date;
        // An empty date falls back to getDisplayDate(); with dateType 1 that value was already
        // chosen.
        if (dateText.equals("")) {
            dateText = item.getDisplayDate();
        }
        // If parsing throws, expanded is cleared and the row shows getDisplayDate() instead.
        // Expected input looks like "2023-08-01 09:30:00".
        Date expanded = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        try {
            expanded = dateText != null && dateText.length() >= 0 ? format.parse(dateText) : format.parse("");
        } catch (ParseException e) {
            e.printStackTrace();
            expanded = null;
        }

        // The date line is the label chosen by dateType, a space, year/month/day and a newline,
        // with the weekday name added through HelperView.showAppended into descriptionLayout.
        if (expanded != null) {
            StringBuilder text = new StringBuilder();
            text.append(Global.appContext.getString(dateType == 1 ? R.string.adapter_score_data_date1 : R.string.adapter_payment_data)).append(" ");
            String variant = "";
            // getClass() throws NullPointerException when calendarHelper is null, so this branch
            // needs the field set; the result itself is unused.
            calendarHelper.getClass();
            Calendar tmp = Calendar.getInstance();
            tmp.setTime(expanded);

            // Fields come from the parsed Date in the default calendar, where Calendar.MONTH is
            // zero-based (January is 0); they go to PersianCalendar.persianToGregorian with 3 as
            // the fourth DateParts argument.
            int year = tmp.get(Calendar.YEAR);
            int month = tmp.get(Calendar.MONTH);
            int day = tmp.get(Calendar.DATE);
            DateParts parts = PersianCalendar.persianToGregorian(new DateParts(year, month, day, 3));
            // The printed month is parts.month plus one; year and day pass through
            // ChargeTextBuilder.build with an empty variant and a new StringBuilder.
            text.append(ChargeTextBuilder.build(parts.year, variant, new StringBuilder())).append("/").append(parts.month + 1)
                    .append("/").append(ChargeTextBuilder.build(parts.day, variant, new StringBuilder()));
            text.append("\n");

            Calendar cal = Calendar.getInstance();
            cal.setTime(expanded);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and the switch maps
            // each to a weekday name; any other value would leave the name empty.
            int weekDay = cal.get(Calendar.DAY_OF_WEEK);
            String weekDayName = "";

            switch (weekDay) {
                case 1:
                    weekDayName = "یکشنبه";
                    break;
                case 2:
                    weekDayName = "دوشنبه";
                    break;
                case 3:
                    weekDayName = "سه شنبه";
                    break;
                case 4:
                    weekDayName = "چهارشنبه";
                    break;
                case 5:
                    weekDayName = "پنج شنبه";
                    break;
                case 6:
                    weekDayName = "جمعه";
                    break;
                case 7:
                    weekDayName = "شنبه";
                    break;
            }

            HelperView.showAppended(text, weekDayName, descriptionLayout);
        } else {
            // An unparsed date is shown without the label or the weekday.
            descriptionLayout.setText(item.getDisplayDate());
        }

        // --- загрузка изображений ---
        this.images.clear();
        // repository comes from onCreateViewHolder, and clear() empties the previous row's list
        // object before the field points to this item's list.
        this.images = repository.listExpIncomes(item.id);

        // --- логика вывода категорий типа платежных данных ---
        if (item.chargeType != null && !item.chargeType.equals("")) {
            // chargeType "1" to "5" each pick an icon and a caption; any other non-empty value
            // gets the ic_size icon and the noName caption.
            String charge = item.chargeType;
            charge.getClass();
            switch (charge) {
                case "1":
                    categoryImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_equal_dark));
                    versionView.setText(Global.appContext.getString(R.string.expense_array_list_how_to_equal_list));
                    break;
                case "2":
                    categoryImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_avatar_dark));
                    versionView.setText(Global.appContext.getString(R.string.expense_array_list_how_to_count_persion));
                    break;
                case "3":
                    categoryImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_car_dark));
                    versionView.setText(Global.appContext.getString(R.string.expense_array_list_how_to_count_parking));
                    break;
                case "4":
                    categoryImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_size_dark));
                    versionView.setText(Global.appContext.getString(R.string.expense_array_list_how_to_metraj));
                    break;
                case "5":
                    categoryImage.setImageDrawable(activity.getResources().getDrawable(R.mipmap.ic_charge_custom_dark));
                    versionView.setText(Global.appContext.getString(R.string.expense_array_list_how_to_custom));
                    break;
                default:
                    categoryImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_size));
                    versionView.setText(Global.appContext.getString(R.string.noName));
            }
        } else {
            // With no charge type only the icon is reset, so versionView keeps the text it already
            // had.
            categoryImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_size));
        }

        // --- настройка *изображения* ---
        if (this.images != null && !this.images.isEmpty() && !this.images.isEmpty()) {
            // With more than one image, only indices 0 and 1 are shown, in photoView and
            // photoView2; later entries are skipped.
            if (this.images.size() > 1) {
                // An empty URL at any index sets no_image on both views directly. Example: URLs a,
                // "" and c load a into photoView, then put no_image on both views for index 1,
                // then skip c.
                for (int i = 0; i < this.images.size(); i++) {
                    if (!((ImageItem) this.images.get(i)).url.equals("")) {
                        if (i == 0) {
                            // The progress bar is shown before the load
                            // starts. Each load passes the holder and its own index to
                            // ImageLoadCallback3.
                            lineView.setVisibility(View.VISIBLE);
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                    .load(((ImageItem) this.images.get(0)).url).override(100, 100)).transition(DrawableTransitionOptions.withCrossFade())
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.no_image))
                                    .listener(new ImageLoadCallback3(holder, 0)).into(photoView);
                            // Storing the URL on the item lets showImageDialog open this image
                            // when the thumbnail is tapped.
                            item.firstImage = ((ImageItem) this.images.get(i)).url;
                        } else if (i == 1) {
                            // The second slot shows its own progress bar and makes photoView2
                            // visible, since the single-image and no-image paths hide it; each
                            // request decodes at 100 by 100 pixels with no_image as placeholder.
                            holder.progress2.setVisibility(View.VISIBLE);
                            photoView2.setVisibility(View.VISIBLE);
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.getApplicationContext())
                                    .load(((ImageItem) this.images.get(i)).url).transition(DrawableTransitionOptions.withCrossFade()).override(100, 100))
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.no_image))
                                    .listener(new ImageLoadCallback3(holder, 1)).into(photoView2);
                            item.secondImage = ((ImageItem) this.images.get(i)).url;
                        }
                    } else {
                        photoView.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_image));
                        photoView2.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_image));
                    }
                }
            } else {
                // Exactly one image loads into photoView with callback index 2, unlike slot 0 of
                // the multi-image path, and photoView2 is hidden.
                lineView.setVisibility(View.VISIBLE);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.getApplicationContext())
                        .load(((ImageItem) this.images.get(0)).url).override(100, 100)).transition(DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.no_image))
                        .listener(new ImageLoadCallback3(holder, 2)).into(photoView);
                photoView2.setVisibility(View.GONE);
                item.firstImage = ((ImageItem) this.images.get(0)).url;
            }
        } else {
            // No images, or a null list from the repository, gives the placeholder in the first
            // view and hides the second; firstImage and secondImage are not cleared here.
            photoView.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_image));
            photoView2.setVisibility(View.GONE);
        }

        // Both thumbnails get listeners even while they show the placeholder; the item passed
        // carries the URLs recorded above.
        photoView.setOnClickListener(new ExpenseClickListener(this, item, 3));
        photoView2.setOnClickListener(new ExpenseClickListener(this, item, 0));

        // An empty comment shows the noComment string.
        if (item.comment.equals("")) {
            comment.setText(activity.getResources().getString(R.string.noComment));
        } else {
            comment.setText(item.comment);
        }

        // A non-empty color is read as hex without the leading "#", so "FF5722" becomes "#FF5722";
        // Color.parseColor throws IllegalArgumentException for text it cannot parse. Null or empty
        // uses colorAccent.
        if (item.color != null) {
            if (item.color.equals("")) {
                comLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
            } else {
                comLayout.setBackgroundColor(Color.parseColor("#" + item.color));
            }
        } else {
            comLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
        }

        // item.expanded sets the footer and divider visibility and turns the arrow to 90 degrees
        // when open and -90 when closed. The arrow's clicks go to ScreenClickDispatcher with code
        // 16 and this holder.
        if (item.expanded) {
            chooseLayout.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            checkBox.setRotation(90f);
        } else {
            chooseLayout.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            checkBox.setRotation(-90f);
        }

        holder.slideButton.setOnClickListener(new ClickActionListener(holder, item, 3, false));
        checkBox.setOnClickListener(new ScreenClickDispatcher(16, holder));

        // --- скрытие редактирования / удаления для типа "20" ---
        if (((ExpenseItem) this.expenses.get(pos)).kind != null && ((ExpenseItem) this.expenses.get(pos)).kind.equals("20")) {
            // Kind "20" hides edit and update whatever the role; otherwise role 1 shows them
            // again, which undoes hiding on a holder recycled from a kind "20" row.
            updateView.setVisibility(View.GONE);
            editButton.setVisibility(View.GONE);
        } else if (sahmRate == 1) {
            updateView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates view_expense and fills a ListItemHolder with its widgets. Each call also creates a
     * new MultiTypeHolder(19) as repository and reloads the accounts, so repository and sahmRate
     * are set before RecyclerView binds the new holder.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // --- создание представления и загрузка настроек ---
        View itemView = LayoutInflater2.inflate(parent, R.layout.view_expense, parent, false);
        this.repository = new MultiTypeHolder(19);
        this.settings = this.repository.listAccounts();
        if (!this.settings.isEmpty()) {
            // Only the first account's role counts; an empty list leaves sahmRate unchanged.
            this.sahmRate = ((AdvertItem) this.settings.get(0)).role;
        }

        ListItemHolder view = new ListItemHolder(itemView);
        view.paymentButton = (AppCompatButton) itemView.findViewById(R.id.expense_view_payment_button);
        LinearLayout chooseLayout = (LinearLayout) itemView.findViewById(R.id.view_expense_ll_pay_btn);
        view.footerLayout = (LinearLayout) itemView.findViewById(R.id.malek_invoice_sub_ll_footer);
        view.slideButton = (Button) itemView.findViewById(R.id.malek_invoice_btn_slide);
        view.colorLine = (LinearLayout) itemView.findViewById(R.id.bill_payment_data_line);
        view.titleText = (TextView) itemView.findViewById(R.id.malek_invoice_sub_tv_title);
        view.howText = (TextView) itemView.findViewById(R.id.malek_invoice_sub_tv_how);
        view.commentText = (TextView) itemView.findViewById(R.id.malek_invoice_sub_tv_comment);
        view.malekShareText = (TextView) itemView.findViewById(R.id.bill_payment_data_tv_malek_sahm);
        view.sakenShareText = (TextView) itemView.findViewById(R.id.malek_invoice_sub_tv_saken_sahm);
        view.sumText = (TextView) itemView.findViewById(R.id.malek_invoice_sub_tv_sum);
        view.sizeImage = (ImageView) itemView.findViewById(R.id.bill_payment_data_img_size);
        view.updateImage = (ImageView) itemView.findViewById(R.id.bill_payment_data_img_update);
        view.deleteImage = (ImageView) itemView.findViewById(R.id.malek_invoice_sub_img_delete);
        view.settlementImage = (ImageView) itemView.findViewById(R.id.view_expense_img_settlement_type);
        view.detailsImage = (ImageView) itemView.findViewById(R.id.malek_invoice_sub_img_details);
        view.detailsImage2 = (ImageView) itemView.findViewById(R.id.malek_invoice_sub_img_details2);
        view.arrowImage = (ImageView) itemView.findViewById(R.id.bill_payment_data_img_arrow);
        CardView cardLayout = (CardView) itemView.findViewById(R.id.malek_invoice_sub_cardview);
        RelativeLayout movementLayout = (RelativeLayout) itemView.findViewById(R.id.malek_invoice_sub_rel_footer);
        view.line4Layout = (LinearLayout) itemView.findViewById(R.id.malek_invoice_sub_lin_line4);
        view.progress1 = (ProgressBar) itemView.findViewById(R.id.invoice_sub_img_1_progress);
        view.progress2 = (ProgressBar) itemView.findViewById(R.id.invoice_sub_img_2_progress);
        return view;
    }
}
