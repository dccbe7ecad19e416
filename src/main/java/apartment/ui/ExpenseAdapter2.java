/*
 * Binds RecyclerView rows in one of two layouts, chosen once by the constructor's viewType. Mode 0
 * turns each ExpenseItem into an expandable card with amount, label, converted date and weekday,
 * settlement icon, up to two image thumbnails and action listeners. Any other mode turns each
 * DialogItem into a titled, colored row with two icons. Both onCreateViewHolder and
 * onBindViewHolder switch on the field, not on RecyclerView's viewType argument. The untyped
 * activity and images fields change role by mode, and the caller must fill items and the mode's
 * fields before the first bind; binding stores image URLs on each item for showImageDialog.
 */
package apartment.ui;

import app.ui.ScreenClickDispatcher;
import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.gms.holder.MultiTypeHolder;
import app.dialog.InvoiceImageDialog;
import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import model.DialogItem;
import model.ExpenseItem;
import model.ImageItem;
import text.ChargeTextBuilder;
import util.AppUtils;
import util.DateParts;
import views.LayoutInflater2;

public final class ExpenseAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed layout mode: 0 selects the expense card and every other value the spinner-style row.
     * getItemCount, onCreateViewHolder and onBindViewHolder all branch on it.
     */
    public final int viewType;
    /**
     * In mode 0 this must hold an ActDashboard, since binding and showImageDialog cast it. In any
     * other mode onCreateViewHolder replaces it with a new loading Dialog for each holder it
     * creates.
     */
    public Object activity;
    /**
     * Its role depends on the mode. In mode 0 it is an ArrayList of ImageItem that each bind
     * clears and then replaces with the list fetched for that row, so it holds the images of the
     * last row bound. In any other mode it is the AppCompatActivity used as host and as the Dialog
     * context.
     */
    public Object images;
    /**
     * This is the second image URL kept by showImageDialog.
     */
    public String pendingImage;
    public int spareIndex;
    /**
     * Row data read by position: ExpenseItem in mode 0 and DialogItem otherwise. It must be
     * non-null because getItemCount calls size on it.
     */
    public ArrayList items;
    /**
     * Must be a MultiTypeHolder in mode 0; each bind asks it for the image records of the row's
     * item id.
     */
    public Object dataSource;
    public androidx.fragment.app.Fragment owner;
    public Object placeholder;
    public int status;
    public String message;

    /**
     * Only the mode is set here; items and the mode's other fields are public and are assigned by
     * the caller afterwards.
     */
    public ExpenseAdapter2(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Requires enclosingAdapter.activity to be an ActDashboard, so this applies only in mode 0.
     * With both URLs set, the second is stored in pendingImage first. With only the first URL, the
     * second argument passed is null. With only the second URL, it is passed as the first argument.
     */
    public static void showImageDialog(ExpenseAdapter2 enclosingAdapter, ExpenseItem item) {
        androidx.appcompat.app.AppCompatActivity activity = (ActDashboard) enclosingAdapter.activity;
        String imageUrl = item.firstImageUrl;
        if (imageUrl != null) {
            String imageUrl2 = item.secondImageUrl;
            if (imageUrl2 != null) {
                enclosingAdapter.pendingImage = imageUrl2;
                // Each branch opens the dialog through the activity's support FragmentManager
                // under the same tag and then ends, so a call shows at most one dialog. With
                // neither URL set, nothing happens.
                androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                InvoiceImageDialog.newInstance(imageUrl, imageUrl2).show(fm, "fragment_dialog_image");
                return;
            }
        }
        if (imageUrl != null) {
            String localImg = null;
            androidx.fragment.app.FragmentManager fm2 = activity.getSupportFragmentManager();
            InvoiceImageDialog.newInstance(imageUrl, localImg).show(fm2, "fragment_dialog_image");
            return;
        }
        if (item.secondImageUrl != null) {
            String localImg2 = item.secondImageUrl;
            androidx.fragment.app.FragmentManager fm3 = activity.getSupportFragmentManager();
            InvoiceImageDialog.newInstance(localImg2, null).show(fm3, "fragment_dialog_image");
        }
    }

    /**
     * Both branches return the size of items, so the count is the same in every mode.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binding follows the adapter's mode, not the row. Mode 0 needs a DetailViewHolder2 and an
     * ExpenseItem; otherwise it needs an ItemViewHolder2 and a DialogItem, and a mismatched cast
     * throws ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                final DetailViewHolder2 detailViewHolder2 = (DetailViewHolder2) holder;
                TextView textPaidAmount = detailViewHolder2.subtitleText;
                final androidx.appcompat.app.AppCompatActivity activity = (ActDashboard) this.activity;
                final ExpenseItem payItemPay = (ExpenseItem) this.items.get(position);
                // An empty amount shows the noName text. Otherwise the row shows the sum caption,
                // a line break, then the amount passed through PersianEditText.formatThousands, so
                // the text takes two lines.
                if (payItemPay.amount.equals("")) {
                    textPaidAmount.setText(activity.getResources().getString(R.string.noName));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(Global.appContext.getString(R.string.adapter_expense_sum_price));
                    sb.append("\n");
                    String str = payItemPay.amount;
                    sb.append(PersianEditText.formatThousands(String.valueOf(str)));
                    textPaidAmount.setText(sb.toString());
                }
                // Each local aliases a holder field under a different name, such as textAmount for
                // dateText and linePaid for logoImage.
                AppCompatButton button = detailViewHolder2.submitButton;
                View footerLayout = detailViewHolder2.statusLayout;
                View formattedAmount = detailViewHolder2.bodyLayout;
                final TextView textAmount = detailViewHolder2.dateText;
                final View migrateCheck = detailViewHolder2.loadingBar;
                final View btnReactive = detailViewHolder2.badgeImage;
                final View linePaid = detailViewHolder2.logoImage;
                View headerTop = detailViewHolder2.headerLayout;
                TextView textOwedAmount = detailViewHolder2.titleText;
                TextView dateText = detailViewHolder2.amountText;
                ImageView imageView1 = detailViewHolder2.photoImage;
                final ImageView logoImage = detailViewHolder2.arrowImage;
                ImageView logoImageView = detailViewHolder2.flagImage;
                // These fixed settings run on every bind, so a recycled holder always gets the
                // same caption, wallet icon and visible photoImage.
                button.setText(Global.appContext.getString(R.string.fragment_income_receipt));
                detailViewHolder2.thumbImage.setImageResource(R.mipmap.ic_wallet_dark_plus);
                imageView1.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the left layout's space, while GONE removes the divider
                // entirely.
                detailViewHolder2.leftLayout.setVisibility(View.INVISIBLE);
                detailViewHolder2.dividerLayout.setVisibility(View.GONE);
                // The footer fills its parent in both dimensions with layout weight 9, which the
                // parent LinearLayout uses to share spare space along its orientation.
                LinearLayout.LayoutParams layoutRight = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 9.0f);
                detailViewHolder2.footerLayout.setLayoutParams(layoutRight);
                // A null or empty label shows noName; any other label is shown as is.
                if (payItemPay.label != null) {
                    if (payItemPay.label.equals("")) {
                        dateText.setText(activity.getResources().getString(R.string.noName));
                    } else {
                        dateText.setText(payItemPay.label);
                    }
                } else {
                    dateText.setText(activity.getResources().getString(R.string.noName));
                }
                // 0: partly settled, -1: not settled, 1: settled
                int difference = AppUtils.parseAmount(payItemPay.amount) - payItemPay.paidAmount;
                int type2;
                if (difference > 0 && difference != AppUtils.parseAmount(payItemPay.amount)) {
                    type2 = 0;
                } else if (payItemPay.paidAmount == AppUtils.parseAmount(payItemPay.amount)) {
                    type2 = -1;
                } else {
                    type2 = 1;
                }
                int type;
                // type2 sets both the button state and the settlement icon. A value of 1 disables
                // the button with the gray frame and shows ic_settled, while 0 and -1 enable it
                // with the normal frame and show ic_nc_settled or ic_not_settled. Each branch sets
                // enabled explicitly because a recycled holder may still carry its previous row's
                // state.
                if (type2 == 1) {
                    button.setEnabled(false);
                    button.setBackground(activity.getResources().getDrawable(R.drawable.frame_buttom_gray));
                    type = R.mipmap.ic_settled;
                } else if (type2 == 0) {
                    button.setBackground(activity.getResources().getDrawable(R.drawable.frame_buttom));
                    button.setEnabled(true);
                    type = R.mipmap.ic_nc_settled;
                } else if (type2 == -1) {
                    button.setBackground(activity.getResources().getDrawable(R.drawable.frame_buttom));
                    button.setEnabled(true);
                    type = R.mipmap.ic_not_settled;
                } else {
                    type = R.mipmap.ic_not_settled;
                }
                detailViewHolder2.iconImage.setImageResource(type);
                // The payment button's listener gets tag 1, and each bind builds a new listener
                // tied to this row's item.
                button.setOnClickListener(new ChargeClickListener2(this, payItemPay, 1));
                // An empty date string shows noName; any other value goes through the parse below.
                if (payItemPay.getDate().equals("")) {
                    textOwedAmount.setText(activity.getResources().getString(R.string.noName));
                } else {
                    // If parsing throws, date is cleared, so the row shows the raw string.
                    Date date = new Date();
                    // The pattern expects year, month and day joined by hyphens, a space, then
                    // hours, minutes and seconds joined by colons. Text that does not start in
                    // that shape throws ParseException.
                    DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    try {
                        date = payItemPay.getDate() != null && payItemPay.getDate().length() >= 0 ? sdf.parse(payItemPay.getDate()) : sdf.parse("");
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                    }
                    if (date != null) {
                        // Calendar.getInstance uses the default time zone and locale, so the year,
                        // month and day fields read here come from the parsed instant in that
                        // zone.
                        Calendar gction = Calendar.getInstance();
                        gction.setTime(date);
                        // MONTH is zero-based, with January as 0.
                        DateParts gToPArr = PersianCalendar.persianToGregorian(
                                new DateParts(gction.get(Calendar.YEAR), gction.get(Calendar.MONTH), gction.get(Calendar.DAY_OF_MONTH), 3));
                        // Year and day each go through ChargeTextBuilder.build with an empty
                        // second argument and a fresh builder. The month is printed as the
                        // zero-based month plus one, so month 4 shows as 5.
                        StringBuilder persianDateString = new StringBuilder();
                        String yearInfo = ChargeTextBuilder.build(gToPArr.year, "", persianDateString);
                        int pMonthInfo = gToPArr.month + 1;
                        StringBuilder sb2 = new StringBuilder();
                        String dateInfo = ChargeTextBuilder.build(gToPArr.day, "", sb2);
                        StringBuilder sb3 = new StringBuilder();
                        // The caption, year, month and day are joined with slashes and end in a
                        // line break, so any text added after them starts on a new line.
                        sb3.append(Global.appContext.getString(R.string.adapter_score_data_date1));
                        sb3.append(" ");
                        sb3.append(yearInfo);
                        sb3.append("/");
                        sb3.append(pMonthInfo);
                        sb3.append("/");
                        sb3.append(dateInfo);
                        sb3.append("\n");
                        StringBuilder resultStringBuilder = sb3;
                        Calendar gction2 = Calendar.getInstance();
                        gction2.setTime(date);
                        // DAY_OF_WEEK is read from the parsed date itself rather than the
                        // converted parts. Values 1 (Sunday) through 7 (Saturday) each map to a
                        // weekday name, and any other value leaves the name empty.
                        int dayOfWeekInt = gction2.get(Calendar.DAY_OF_WEEK);
                        String dayOfWeekStr = "";
                        if (dayOfWeekInt == 1) {
                            dayOfWeekStr = "یکشنبه";
                        } else if (dayOfWeekInt == 2) {
                            dayOfWeekStr = "دوشنبه";
                        } else if (dayOfWeekInt == 3) {
                            dayOfWeekStr = "سه شنبه";
                        } else if (dayOfWeekInt == 4) {
                            dayOfWeekStr = "چهارشنبه";
                        } else if (dayOfWeekInt == 5) {
                            dayOfWeekStr = "پنج شنبه";
                        } else if (dayOfWeekInt == 6) {
                            dayOfWeekStr = "جمعه";
                        } else if (dayOfWeekInt == 7) {
                            dayOfWeekStr = "شنبه";
                        }
                        // HelperView.showAppended receives the date builder, the weekday name and
                        // textOwedAmount, which is the holder's titleText, so the date shows
                        // there.
                        HelperView.showAppended(resultStringBuilder, dayOfWeekStr, textOwedAmount);
                    } else {
                        textOwedAmount.setText(payItemPay.getDate());
                    }
                }
                ((ArrayList) this.images).clear();
                ArrayList imageList = ((MultiTypeHolder) this.dataSource).listExpIncomes(payItemPay.id);
                this.images = imageList;
                // With no images, the first thumbnail shows no_image and the second is hidden. The
                // item's firstImageUrl and secondImageUrl are left as they were.
                if (imageList.isEmpty() || ((ArrayList) this.images).size() <= 0) {
                    logoImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_image));
                    logoImage.setVisibility(View.GONE);
                } else {
                    // AUTOMATIC lets Glide choose disk caching per source. Every load below
                    // decodes to 100 by 100 pixels, cross-fades in and shows no_image while
                    // loading.
                    com.bumptech.glide.load.engine.DiskCacheStrategy cacheType = com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC;
                    // With two or more images, only indexes 0 and 1 are loaded, into logoImageView
                    // and logoImage, and their URLs are saved on the item for showImageDialog;
                    // later indexes are skipped. An empty URL at any index sets both thumbnails to
                    // no_image instead of loading.
                    if (((ArrayList) this.images).size() > 1) {
                        logoImage.setVisibility(View.VISIBLE);
                        for (int t = 0; t < ((ArrayList) this.images).size(); t++) {
                            if (((ImageItem) ((ArrayList) this.images).get(t)).url.equals("")) {
                                logoImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_image));
                                logoImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_image));
                            } else if (t == 0) {
                                // Each load first makes its progress bar visible.
                                // ImageLoadCallback4 gets the holder and a tag: 0 for the first
                                // thumbnail, 1 for the second and 2 for a single image.
                                migrateCheck.setVisibility(View.VISIBLE);
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                                        .with(activity)
                                        .load(((ImageItem) ((ArrayList) this.images).get(t)).url)
                                        .override(100, 100))
                                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                        .diskCacheStrategy(cacheType))
                                        .placeholder(R.drawable.no_image))
                                        .listener(new ImageLoadCallback4(detailViewHolder2, 0))
                                        .into(logoImageView);
                                payItemPay.firstImageUrl = ((ImageItem) ((ArrayList) this.images).get(t)).url;
                            } else if (t == 1) {
                                detailViewHolder2.progressBar.setVisibility(View.VISIBLE);
                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                                        .with(activity)
                                        .load(((ImageItem) ((ArrayList) this.images).get(t)).url)
                                        .override(100, 100))
                                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                        .diskCacheStrategy(cacheType))
                                        .placeholder(R.drawable.no_image))
                                        .listener(new ImageLoadCallback4(detailViewHolder2, 1))
                                        .into(logoImage);
                                payItemPay.secondImageUrl = ((ImageItem) ((ArrayList) this.images).get(t)).url;
                            }
                        }
                    } else {
                        // Exactly one image fills the first thumbnail, hides the second and saves
                        // its URL as firstImageUrl.
                        migrateCheck.setVisibility(View.VISIBLE);
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                                .with(activity)
                                .load(((ImageItem) ((ArrayList) this.images).get(0)).url)
                                .override(100, 100))
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .diskCacheStrategy(cacheType))
                                .placeholder(R.drawable.no_image))
                                .listener(new ImageLoadCallback4(detailViewHolder2, 2))
                                .into(logoImageView);
                        logoImage.setVisibility(View.GONE);
                        payItemPay.firstImageUrl = ((ImageItem) ((ArrayList) this.images).get(0)).url;
                    }
                }
                // Both thumbnails use ChargeClickListener2 and differ only by the tag, 2 or 3.
                logoImageView.setOnClickListener(new ChargeClickListener2(this, payItemPay, 2));
                logoImage.setOnClickListener(new ChargeClickListener2(this, payItemPay, 3));
                // An empty comment shows noComment in textAmount, the holder's dateText.
                if (payItemPay.comment.equals("")) {
                    textAmount.setText(activity.getResources().getString(R.string.noComment));
                } else {
                    textAmount.setText(payItemPay.comment);
                }
                // The header color is "#" plus color, so FF5722 becomes #FF5722. Color.parseColor
                // accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for other text.
                // A null or empty color uses colorAccent.
                if (payItemPay.color != null) {
                    if (payItemPay.color.equals("")) {
                        headerTop.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
                    } else {
                        headerTop.setBackgroundColor(Color.parseColor("#" + payItemPay.color));
                    }
                } else {
                    headerTop.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
                }
                // expanded shows or hides bodyLayout and statusLayout and turns linePaid, the
                // holder's logoImage, to 90 or -90 degrees. Setting both states on every bind
                // keeps a recycled holder from showing another row's state.
                if (payItemPay.expanded) {
                    formattedAmount.setVisibility(View.VISIBLE);
                    footerLayout.setVisibility(View.VISIBLE);
                    linePaid.setRotation(90.0f);
                } else {
                    formattedAmount.setVisibility(View.GONE);
                    footerLayout.setVisibility(View.GONE);
                    linePaid.setRotation(-90.0f);
                }
                final DetailViewHolder2 vh = detailViewHolder2;
                final ExpenseItem item = payItemPay;
                // A fresh listener per bind ties each listener to the current holder and item, so
                // a recycled holder never acts on its earlier row.
                detailViewHolder2.actionButton.setOnClickListener(new ClickActionListener(vh, item, 4, false));
                final DetailViewHolder2 vh2 = detailViewHolder2;
                linePaid.setOnClickListener(new ScreenClickDispatcher(17, vh2));
                // Dimmed rows are status 0, or status 1 with nothing paid; their delete and update
                // icons get DashboardWarningClickListener instead of the item actions. With amount 1000,
                // paid 0 or 400 is dimmed, while paid 1000 or 1200 is not.
                if (type2 == 1 && payItemPay.paidAmount == 0 || type2 == 0) {
                    btnReactive.setAlpha(0.4f);
                    imageView1.setAlpha(0.4f);
                    btnReactive.setOnClickListener(new DashboardWarningClickListener(this, 1));
                    imageView1.setOnClickListener(new DashboardWarningClickListener(this, 0));
                } else {
                    imageView1.setOnClickListener(new ChargeClickListener2(this, payItemPay, 0));
                    // DialogButtonListener gets the adapter position captured at this bind rather
                    // than the item itself.
                    btnReactive.setOnClickListener(new DialogButtonListener(this, position, 4));
                }
                break;
            }
            // Spinner-style row: images must hold the host AppCompatActivity, which supplies the
            // noName text and colorAccent.
            default: {
                ItemViewHolder2 holder2 = (ItemViewHolder2) holder;
                View view = holder2.contentLayout;
                TextView textView = holder2.titleView;
                final ImageView imageView = holder2.iconRight;
                ImageView imageView2 = holder2.iconLeft;
                final androidx.appcompat.app.AppCompatActivity hostActivity = (androidx.appcompat.app.AppCompatActivity) this.images;
                final DialogItem dialogItem = (DialogItem) this.items.get(position);
                String str2 = dialogItem.title;
                // The color is passed to ChargeTextBuilder.withPrefix with "#". A non-empty result
                // goes to Color.parseColor, which throws IllegalArgumentException for text that is
                // not a valid color.
                String detailText = ChargeTextBuilder.withPrefix("#", dialogItem.color);
                String detailText2 = dialogItem.detail;
                // A non-empty detail shows both icons. Otherwise INVISIBLE hides them but keeps
                // their space in the layout.
                if (detailText2 != null && !detailText2.equals("")) {
                    imageView2.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView2.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.INVISIBLE);
                }
                if (str2 != null && !str2.equals("")) {
                    textView.setText(str2);
                } else {
                    HelperView.setText(hostActivity, R.string.noName, textView);
                }
                if (detailText != null && !detailText.equals("")) {
                    view.setBackgroundColor(Color.parseColor(detailText));
                } else {
                    view.setBackgroundColor(hostActivity.getResources().getColor(R.color.colorAccent));
                }
                final DialogItem dialogItem2 = dialogItem;
                // Listeners are rebuilt on each bind, so a recycled row acts on the current
                // DialogItem: iconLeft and the header share the item with tags 0 and 1, and
                // iconRight gets tag 2.
                imageView2.setOnClickListener(new DialogClickListener(this, dialogItem2, 0));
                imageView.setOnClickListener(new app.apartment.callbacks.NoOpClickListener(2));
                holder2.headerLayout.setOnClickListener(new DialogClickListener(this, dialogItem2, 1));
                break;
            }
        }
    }

    /**
     * RecyclerView's viewType argument is ignored and the adapter's field picks the layout, so all
     * holders from one adapter are the same kind.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Inflates view_expense without attaching it to parent, since RecyclerView
                // attaches item views itself. Each child view is cached on the holder so binding
                // needs no repeated lookups.
                View view = LayoutInflater2.inflate(parent, R.layout.view_expense, parent, false);
                DetailViewHolder2 detailViewHolder2 = new DetailViewHolder2(view);
                detailViewHolder2.submitButton = (AppCompatButton) view.findViewById(R.id.expense_view_payment_button);
                LinearLayout footerAction = (LinearLayout) view.findViewById(R.id.view_expense_ll_pay_btn);
                detailViewHolder2.bodyLayout = (LinearLayout) view.findViewById(R.id.malek_invoice_sub_ll_footer);
                detailViewHolder2.actionButton = (Button) view.findViewById(R.id.malek_invoice_btn_slide);
                detailViewHolder2.headerLayout = (LinearLayout) view.findViewById(R.id.bill_payment_data_line);
                detailViewHolder2.amountText = (TextView) view.findViewById(R.id.malek_invoice_sub_tv_title);
                TextView howText = (TextView) view.findViewById(R.id.malek_invoice_sub_tv_how);
                detailViewHolder2.dateText = (TextView) view.findViewById(R.id.malek_invoice_sub_tv_comment);
                TextView billAmount = (TextView) view.findViewById(R.id.bill_payment_data_tv_malek_sahm);
                detailViewHolder2.subtitleText = (TextView) view.findViewById(R.id.malek_invoice_sub_tv_saken_sahm);
                detailViewHolder2.titleText = (TextView) view.findViewById(R.id.malek_invoice_sub_tv_sum);
                ImageView imageView = (ImageView) view.findViewById(R.id.bill_payment_data_img_size);
                detailViewHolder2.photoImage = (ImageView) view.findViewById(R.id.bill_payment_data_img_update);
                detailViewHolder2.badgeImage = (ImageView) view.findViewById(R.id.malek_invoice_sub_img_delete);
                detailViewHolder2.iconImage = (ImageView) view.findViewById(R.id.view_expense_img_settlement_type);
                detailViewHolder2.flagImage = (ImageView) view.findViewById(R.id.malek_invoice_sub_img_details);
                detailViewHolder2.arrowImage = (ImageView) view.findViewById(R.id.malek_invoice_sub_img_details2);
                detailViewHolder2.thumbImage = (ImageView) view.findViewById(R.id.bill_payment_data_img_logo);
                detailViewHolder2.logoImage = (ImageView) view.findViewById(R.id.bill_payment_data_img_arrow);
                CardView cardView = (CardView) view.findViewById(R.id.malek_invoice_sub_cardview);
                detailViewHolder2.footerLayout = (RelativeLayout) view.findViewById(R.id.malek_invoice_sub_rel_footer);
                detailViewHolder2.statusLayout = (LinearLayout) view.findViewById(R.id.malek_invoice_sub_lin_line4);
                detailViewHolder2.dividerLayout = (LinearLayout) view.findViewById(R.id.ll_divide);
                detailViewHolder2.leftLayout = (LinearLayout) view.findViewById(R.id.devide_line_ll);
                detailViewHolder2.loadingBar = (ProgressBar) view.findViewById(R.id.invoice_sub_img_1_progress);
                detailViewHolder2.progressBar = (ProgressBar) view.findViewById(R.id.invoice_sub_img_2_progress);
                return detailViewHolder2;
            }
            default: {
                View view2 = LayoutInflater2.inflate(parent, R.layout.view_spinner_add_del, parent, false);
                // Each holder creation builds a new loading Dialog, with no title, not
                // cancelable and sized WRAP_CONTENT, and overwrites activity. After the first
                // row is created, activity is a Dialog, so showImageDialog cannot be used in this
                // mode.
                this.activity = new Dialog((androidx.appcompat.app.AppCompatActivity) this.images);
                ((Dialog) this.activity).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) this.activity).setCancelable(false);
                ((Dialog) this.activity).setContentView(R.layout.dialog_loading);
                ((Dialog) this.activity).getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((Dialog) this.activity).getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                // The holder caches the title, header, two icons and color strip for binding.
                ItemViewHolder2 viewHolder3 = new ItemViewHolder2(view2);
                viewHolder3.titleView = (TextView) view2.findViewById(R.id.spinnert_add_del_textview);
                viewHolder3.headerLayout = (RelativeLayout) view2.findViewById(R.id.cardview_spinner_add_del);
                viewHolder3.iconLeft = (ImageView) view2.findViewById(R.id.view_spinner_img_delete);
                viewHolder3.iconRight = (ImageView) view2.findViewById(R.id.view_spinner_img_edit);
                viewHolder3.contentLayout = (LinearLayout) view2.findViewById(R.id.view_spinner_color_status);
                return viewHolder3;
            }
        }
    }
}
