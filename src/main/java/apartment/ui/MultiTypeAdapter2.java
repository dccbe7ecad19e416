/*
 * Binds one of six row kinds into a RecyclerView: ads, chat previews, two color-picker variants,
 * charge invoices, cash-desk transactions and video tutorials. The kind is picked once for the
 * whole adapter by the viewType field, not per position. onCreateViewHolder inflates the layout
 * and fills a holder of the matching type with its views. onBindViewHolder then casts that holder
 * and the item at the position to the same kind and writes text, images and click listeners. The
 * untyped fields context and extra change meaning with viewType, and view creation for chats and
 * colors overwrites them, so each kind needs them set to the right object before binding.
 */
package apartment.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import handler.AdsClickHandler;
import views.LayoutInflater2;
import model.AdItem;
import model.ColorItem;
import model.Transaction;
import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import text.ChargeTextBuilder;
import app.ui.ApiResponseHandler2;
import util.AppUtils;
import util.DateParts;
import com.cyviza.apartment.Api.ChargeItem2;
import com.cyviza.apartment.Api.ChatPreview;
import com.cyviza.apartment.Api.TutorialItem;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adapter چندمنظوره که بر اساس viewType لیست آگهی‌ها، گفتگوها، رنگ‌ها، فاکتورهای شارژ، گردش حساب و ویدیوهای آموزشی را نمایش می‌دهد.
 */
public final class MultiTypeAdapter2 extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Fixed for the adapter's lifetime, and every switch in the class branches on it. Values 0 to
     * 5 select ads, chats, the two color kinds, charges and transactions; any other value shows
     * tutorials.
     */
    public final int viewType;

    // items for list
    public List items;
    // context object (for viewType 1 the last inflated view)
    public Object context;
    // any other extra object
    public Object extra;

    /**
     * Leaves items, context and extra null, so the caller must set them before binding; getItemCount calls
     * items.size() and fails on a null list.
     */
    public MultiTypeAdapter2(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Constructor برای ads adapter (viewType = 0).
     * @param items لیست تبلیغات.
     * @param context Context برای Glide و inflation.
     */
    public MultiTypeAdapter2(ArrayList items, Context context) {
        this.viewType = 0;
        this.items = items;
        this.context = context;
    }

    /**
     * Constructor برای ویدیوهای آموزشی (viewType = 6).
     * @param tutorialItems لیست ویدیوهای آموزشی.
     * @param hostActivity Host Activity.
     * @param apiResponseHandler برای callback.
     */
    public MultiTypeAdapter2(ArrayList tutorialItems, androidx.appcompat.app.AppCompatActivity hostActivity, ApiResponseHandler2 apiResponseHandler) {
        this.viewType = 6;
        this.items = tutorialItems;
        // The tutorial branch casts context to AppCompatActivity to read its time string and casts
        // extra to ApiResponseHandler2 to receive row clicks.
        this.context = hostActivity;
        this.extra = apiResponseHandler;
    }

    /**
     * داده‌های آیتم را بر اساس viewType در ViewHolder قرار می‌دهد.
     * @param adapterholder ViewHolder.
     * @param i position.
     */
    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder adapterholder, int i) {
        // Each branch casts the holder to the type its own onCreateViewHolder branch built, and
        // the item to the kind that list must hold, so a mismatched list throws
        // ClassCastException.
        switch (viewType) {
            case 0: { // ads
                AdViewHolder adViewHolder = (AdViewHolder) adapterholder;
                AdItem adItem = (AdItem) ((ArrayList) items).get(i);
                Context adContext = (Context) context;
                int heightPixels = adContext.getResources().getDisplayMetrics().heightPixels;
                // Each ad row is a fifth of the screen height, and the cast drops the fraction:
                // 2000 pixels gives 400, 1999 gives 399. The Glide request that follows loads the
                // second entry of images, so every ad needs at least two, and it shows no_image
                // until the load finishes.
                adViewHolder.itemView.getLayoutParams().height = (int) (heightPixels * 0.2);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(adContext)
                        .load((String) adItem.images.get(1)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).placeholder(R.drawable.no_image))
                        .listener(new DrawableCallback()).into(adViewHolder.imageView);
                TextView titleView = adViewHolder.titleView;
                titleView.setTypeface(Global.appTypeface);
                titleView.setText(adItem.title);
                // Type 1 ads cap the title at 200 pixels wide; other types keep the layout's
                // width.
                if (adItem.type == 1) {
                    titleView.setMaxWidth(200);
                }
                return;
            }
            case 1: { // chats
                DetailViewHolder3 chatDetailviewHolder = (DetailViewHolder3) adapterholder;
                ChatPreview chatPreview = (ChatPreview) ((ArrayList) items).get(i);

                // A createdByMe value of "0" picks the sender's image and name; any other value
                // picks the sent side's image and first name. extra must be an Activity for Glide
                // here.
                com.bumptech.glide.Glide.with((Activity) extra).load(chatPreview.getCreatedByMe().equals("0") ? chatPreview.getSenderProfileImage() : chatPreview.getSentProfileImage()).into(chatDetailviewHolder.imageView);
                chatDetailviewHolder.titleView.setText(chatPreview.getCreatedByMe().equals("0") ? chatPreview.getSenderName() : chatPreview.getSentFirstName());
                chatDetailviewHolder.subtitleView.setText(chatPreview.getLastChat());
                // dateView holds the notSeenView badge. It is hidden when nothing is unseen, and
                // otherwise shows the count, so 3 unseen messages show "3".
                if (chatPreview.getNotSeenChat() == 0) {
                    chatDetailviewHolder.dateView.setVisibility(View.GONE);
                } else {
                    chatDetailviewHolder.dateView.setVisibility(View.VISIBLE);
                    chatDetailviewHolder.dateView.setText("" + chatPreview.getNotSeenChat());
                }
                chatDetailviewHolder.valueView.setText(chatPreview.getCreateDate());

                chatDetailviewHolder.container.setOnClickListener(new ClickActionListener(this, 0, chatPreview));
                return;
            }
            case 2: { // colors
                BannerViewHolder modelHolder = (BannerViewHolder) adapterholder;
                ImageView iv = modelHolder.iconImage;
                View view = modelHolder.container;
                ColorItem video = (ColorItem) ((ArrayList) items).get(i);

                // An empty hex replaces the background with plain black. Otherwise the background
                // must be a GradientDrawable, and hex must be a string Color.parseColor accepts,
                // such as "#FF0000"; parseColor throws IllegalArgumentException on anything else.
                if (video.hex.equals("")) {
                    view.setBackgroundColor(Global.appContext.getResources().getColor(R.color.black));
                } else {
                    GradientDrawable shape = (GradientDrawable) view.getBackground();
                    shape.setColor(Color.parseColor(video.hex));
                }

                // The check icon shows only on items whose selected flag is set.
                if (video.selected) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }

                view.setOnClickListener(new OptionClickListener(this, modelHolder, video, i, 1));
                return;
            }
            case 3: { // colors
                ImageHolder2 modelHolder = (ImageHolder2) adapterholder;
                ImageView iv = modelHolder.icon;
                View view = modelHolder.container;
                ColorItem video = (ColorItem) ((ArrayList) items).get(i);

                if (video.hex.equals("")) {
                    view.setBackgroundColor(Global.appContext.getResources().getColor(R.color.black));
                } else {
                    GradientDrawable shape = (GradientDrawable) view.getBackground();
                    shape.setColor(Color.parseColor(video.hex));
                }

                if (video.selected) {
                    iv.setVisibility(View.VISIBLE);
                } else {
                    iv.setVisibility(View.GONE);
                }

                // Cases 2 and 3 bind in the same way; they differ only in holder type and in this
                // last listener argument, 1 versus 2.
                view.setOnClickListener(new OptionClickListener(this, modelHolder, video, i, 2));
                return;
            }
            case 4: { // charges
                CardViewHolder3 onCardViewHolder = (CardViewHolder3) adapterholder;
                // extra holds the unit text appended after each amount, and context must be an
                // AppCompatActivity for resources.
                String chargesType = (String) extra;
                ArrayList<ChargeItem2> chargeList = (ArrayList) items;
                Context context = (androidx.appcompat.app.AppCompatActivity) this.context;
                // getChargeType indexes this array directly, so it must lie between 0 and the
                // array length minus one.
                final String[] strs_charge_type = context.getResources().getStringArray(R.array.strs_charge_type);

                TextView titleView = onCardViewHolder.titleView;
                TextView labelView = onCardViewHolder.labelView;
                TextView valueView = onCardViewHolder.valueView;
                TextView subtitleView = onCardViewHolder.subtitleView;
                ImageView iconView = onCardViewHolder.iconView;
                View container = onCardViewHolder.container;
                Date date = null;
                // A show date parses only if it matches the pattern yyyy-MM-dd hh:mm:ss.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                try {
                    date = dateFormat.parse(chargeList.get(i).getShowDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // مهلت پرداخت: تاریخ نمایش به‌علاوه‌ی روزهای مهلت
                Calendar calendar = Calendar.getInstance();
                dateFormat.format(date);
                calendar.setTime(date);
                // With a deadTime of "10", the calendar moves ten days past the show date, rolling
                // into the next month or year when needed. formatDate then turns that date into
                // the deadline text.
                calendar.add(Calendar.DATE, AppUtils.toInt(chargeList.get(i).getDeadTime()));
                int leadPrice = AppUtils.toInt(chargeList.get(i).getLeatPrice());
                int typeIndex = chargeList.get(i).getChargeType();
                String deadTime = formatDate(calendar.getTime());

                titleView.setText(String.format(context.getResources().getString(R.string.Str_Admin_Invoice_Title), chargeList.get(i).getTitle()));
                onCardViewHolder.dateView.setText(formatDate(date));
                onCardViewHolder.statusView.setText(strs_charge_type[typeIndex]);
                labelView.setText(PersianEditText.formatThousands(chargeList.get(i).getTotalPriceExp()) + " " + chargesType);

                // A settle value above zero marks the invoice as settled, with the accepted icon
                // on a gray header. Zero or less shows the other icon on a dark green header.
                if (AppUtils.toInt(chargeList.get(i).getSettle()) > 0) {
                    iconView.setImageResource(R.drawable.ic_accept_peyment);
                    container.setBackgroundColor(context.getResources().getColor(R.color.colorGrayMedium));
                } else {
                    iconView.setImageResource(R.drawable.ic_none_accept_peyment);
                    container.setBackgroundColor(context.getResources().getColor(R.color.colorAdminInvoiceHeaderDarkGreenBg));
                }

                // The card click carries the position and mode 5, not the item itself.
                onCardViewHolder.cardView.setOnClickListener(new DialogButtonListener(this, i, 5));


                // A leat price of zero shows the unknown string for both the price and the
                // deadline. Otherwise the price gets thousands separators and the deadline gets
                // Persian digits.
                if (leadPrice == 0) {
                    subtitleView.setText(context.getResources().getString(R.string.unknown));
                    valueView.setText(context.getResources().getString(R.string.unknown));
                } else {
                    subtitleView.setText(PersianEditText.formatThousands(String.valueOf(chargeList.get(i).getLeatPrice())) + " " + chargesType);
                    valueView.setText(PersianEditText.toPersianDigits(deadTime));
                }
                return;
            }
            case 5: { // تراکنش‌های کف صندوق
                TurnoverHolder transactionHolder = (TurnoverHolder) adapterholder;
                // extra is the unit text appended to the fine and the price, and context must be
                // an ActDashboard for its strings and drawables.
                String amountInfo = (String) extra;
                ActDashboard activity = (ActDashboard) context;
                Transaction transaction = (Transaction) ((ArrayList) items).get(i);
                // operationType picks the date label, whether the fine line shows, and the icon
                // and line color.
                int paymentType = AppUtils.toInt(transaction.operationType);

                transactionHolder.cashdeskTitle.setText(R.string.user_remainamount_row);
                transactionHolder.idText.setText(transaction.id);
                transactionHolder.operationTypeText.setText(transaction.code == null ? "" : transaction.code + "-" + (transaction.description == null ? "" : transaction.description));
                // A negative amount shows as its absolute value with the debtor label, so "-2500"
                // becomes 2500 with dashboard_debtor. Any other amount keeps its original string
                // and gets the bestankar label.
                String amount = String.valueOf(AppUtils.toInt(transaction.amount) < 0 ? AppUtils.toInt(transaction.amount) * -1 : transaction.amount);
                String amountType = String.valueOf(activity.getString(AppUtils.toInt(transaction.amount) < 0 ? R.string.dashboard_debtor : R.string.dashboard_bestankar));
                transactionHolder.amountText.setText(PersianEditText.formatThousands(amount) + " " + amountType);
                // Type 0 labels the date as an invoice date; every other type labels it as a
                // receipt date.
                transactionHolder.settleDateText.setText(String.format(activity.getString(paymentType == 0 ? R.string.turnover_invoice_date : R.string.turnover_receipment_date), transaction.date));
                transactionHolder.commentText.setText(transaction.comment == null ? "" : transaction.comment);
                // The fine line appears only for types 0 and 1.
                if (paymentType != 1 && paymentType != 0) {
                    transactionHolder.receiptmentText.setVisibility(View.GONE);
                } else {
                    transactionHolder.receiptmentText.setVisibility(View.VISIBLE);
                    transactionHolder.receiptmentText.setText(String.format(activity.getString(R.string.turnover_receipment_fine), transaction.fine + " " + amountInfo));
                }
                transactionHolder.priceText.setText(PersianEditText.formatThousands(transaction.price) + " " + amountInfo);

                Drawable albumArt = null;
                // Types 0 and 5 get the minus wallet icon and, further down, a red line; every
                // other type gets the plus icon and a green line.
                if (paymentType == 0 || paymentType == 5) {
                    albumArt = activity.getResources().getDrawable(R.mipmap.ic_wallet_dark_minus);
                } else {
                    albumArt = activity.getResources().getDrawable(R.mipmap.ic_wallet_dark_plus);
                }
                transactionHolder.logoImage.setImageDrawable(albumArt);
                // An expanded row shows the footer and second line and turns the arrow to 90
                // degrees. A collapsed row hides both and turns the arrow to -90.
                if (transaction.expanded) {
                    transactionHolder.footerLayout.setVisibility(View.VISIBLE);
                    transactionHolder.line2.setVisibility(View.VISIBLE);
                    transactionHolder.arrowView.setRotation(90);
                } else {
                    transactionHolder.footerLayout.setVisibility(View.GONE);
                    transactionHolder.line2.setVisibility(View.GONE);
                    transactionHolder.arrowView.setRotation(-90);
                }
                int colorId = R.color.green_line;
                if (paymentType == 0 || paymentType == 5) {
                    colorId = R.color.red_line;
                }
                transactionHolder.lineLayout.setBackgroundColor(activity.getResources().getColor(colorId));
                // The row click receives the holder itself rather than this adapter, together with
                // the transaction and mode 13.
                transactionHolder.mainLayout.setOnClickListener(new ClickActionListener(transactionHolder, transaction, 13, false));
                return;
            }
            // Any viewType outside 0 to 5 lands here, so context must be an AppCompatActivity and
            // extra an ApiResponseHandler2, as the tutorial constructor sets them.
            default: { // video tutorials
                TutorialHolder tutorialHolder = (TutorialHolder) adapterholder;
                TutorialItem tutorialItem = (TutorialItem) items.get(i);
                Context activity = (androidx.appcompat.app.AppCompatActivity) context;
                ApiResponseHandler2 listener = (ApiResponseHandler2) extra;
                tutorialHolder.videoTitleText.setText(tutorialItem.getTitle());
                tutorialHolder.videoDescriptionText.setText(tutorialItem.getDescription());
                tutorialHolder.videoTimeText.setText(String.format(activity.getString(R.string.adapter_video_tutorial_time), tutorialItem.getTime()));
                // Each row click hands the tutorial item with mode 14 to the handler taken from
                // extra.
                tutorialHolder.itemView.setOnClickListener(new ClickActionListener(listener, tutorialItem, 14, false));
            }
        }
    }

    /**
     * Reads year, month and day from the Calendar fields of date and passes them, with 3, through
     * PersianCalendar.persianToGregorian. It then joins the result as year/month/day, building the
     * year and day with ChargeTextBuilder. The month is printed one higher, matching
     * Calendar.MONTH counting from 0, so a month field of 5 prints as 6. date must be non-null,
     * since Calendar.setTime reads it.
     */
    public static String formatDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        DateParts persianDate = PersianCalendar.persianToGregorian(new DateParts(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 3));
        StringBuilder builder = new StringBuilder();
        String year = ChargeTextBuilder.build(persianDate.year, "", builder);
        int month = persianDate.month + 1;
        StringBuilder dayBuilder = new StringBuilder();
        return year + "/" + month + "/" + ChargeTextBuilder.build(persianDate.day, "", dayBuilder);
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Branches on the adapter's viewType and ignores the i argument, so every row uses the
        // single layout of that kind. Each holder's views are found once here and reused on every
        // bind.
        switch (viewType) {
            case 0: { // ads
                View adView = LayoutInflater2.inflate(viewGroup, R.layout.view_ads, viewGroup, false);
                // extra is read as the ads click handler, so for ads it must be an AdsClickHandler
                // or null. The two-argument ads constructor does not set it.
                AdsClickHandler listener = (AdsClickHandler) extra;
                AdViewHolder adViewHolder = new AdViewHolder(adView);
                adViewHolder.titleView = adView.findViewById(R.id.tv_ads_title);
                adViewHolder.imageView = adView.findViewById(R.id.iv_ads);

                adView.setOnClickListener(new ActionClickListener(adViewHolder, 0, listener));
                return adViewHolder;
            }
            case 1: { // chats
                // Stores each newly inflated chat view in context, replacing whatever was there;
                // the chat binder does not read context, and uses extra for Glide.
                context = LayoutInflater2.inflate(viewGroup, R.layout.view_chat, viewGroup, false);
                View chatDetailView = (View) context;
                DetailViewHolder3 chatDetailviewHolder = new DetailViewHolder3(chatDetailView);
                chatDetailviewHolder.subtitleView = chatDetailView.findViewById(R.id.messageText);
                chatDetailviewHolder.titleView = chatDetailView.findViewById(R.id.displayNameText);
                chatDetailviewHolder.valueView = chatDetailView.findViewById(R.id.timeText);
                chatDetailviewHolder.dateView = chatDetailView.findViewById(R.id.notSeenView);
                chatDetailviewHolder.imageView = chatDetailView.findViewById(R.id.userProfileImage);
                chatDetailviewHolder.container = chatDetailView.findViewById(R.id.rel_chat_item);
                return chatDetailviewHolder;
            }
            case 2: { // colors
                // Overwrites extra with each newly inflated color view, so any object extra held
                // before the first row was created is lost.
                extra = LayoutInflater2.inflate(viewGroup, R.layout.view_color, viewGroup, false);
                View colorItemView = (View) extra;
                BannerViewHolder colorHolder = new BannerViewHolder(colorItemView);
                colorHolder.container = colorItemView.findViewById(R.id.view_color_rel);
                colorHolder.iconImage = colorItemView.findViewById(R.id.view_color_img);
                return colorHolder;
            }
            case 3: { // colors
                extra = LayoutInflater2.inflate(viewGroup, R.layout.view_color, viewGroup, false);
                View colorItemView = (View) extra;
                ImageHolder2 colorHolder = new ImageHolder2(colorItemView);
                colorHolder.container = colorItemView.findViewById(R.id.view_color_rel);
                colorHolder.icon = colorItemView.findViewById(R.id.view_color_img);
                return colorHolder;
            }
            case 4: { // charges
                View chargesView = LayoutInflater2.inflate(viewGroup, R.layout.view_admin_invoice, viewGroup, false);
                CardViewHolder3 chargeViewHolder = new CardViewHolder3(chargesView);
                // The field names do not follow the layout ids: labelView receives the price,
                // valueView the deadline date, subtitleView the leat price and container the
                // header.
                chargeViewHolder.iconView = chargesView.findViewById(R.id.admin_invoice_img_update);
                chargeViewHolder.cardView = chargesView.findViewById(R.id.admin_invoice_card_view);
                chargeViewHolder.titleView = chargesView.findViewById(R.id.admin_invoice_header_tv);
                chargeViewHolder.dateView = chargesView.findViewById(R.id.admin_invoice_show_date);
                chargeViewHolder.valueView = chargesView.findViewById(R.id.charge_invoice_dead_time);
                chargeViewHolder.labelView = chargesView.findViewById(R.id.charge_invoice_price_value);
                chargeViewHolder.subtitleView = chargesView.findViewById(R.id.admin_invoice_dead_time_value);
                chargeViewHolder.statusView = chargesView.findViewById(R.id.charge_invoice_type);
                chargeViewHolder.container = chargesView.findViewById(R.id.admin_invoice_header);
                return chargeViewHolder;
            }
            case 5: { // تراکنش‌های کف صندوق
                View transactionView = LayoutInflater2.inflate(viewGroup, R.layout.view_turnover_cash, viewGroup, false);
                TurnoverHolder transactionHolder = new TurnoverHolder(transactionView);
                transactionHolder.line2 = transactionView.findViewById(R.id.view_line2);
                transactionHolder.lineLayout = transactionView.findViewById(R.id.turnover__line);
                transactionHolder.mainLayout = transactionView.findViewById(R.id.turnover__rel_main);
                transactionHolder.footerLayout = transactionView.findViewById(R.id.view_turnover_sub_rel_footer);
                RelativeLayout bodyLayout = transactionView.findViewById(R.id.turnover__rel_body);
                transactionHolder.logoImage = transactionView.findViewById(R.id.turnover__img_logo);
                transactionHolder.arrowView = transactionView.findViewById(R.id.turnover__img_arrow);
                transactionHolder.operationTypeText = transactionView.findViewById(R.id.view_turnover_cash_opreationType);
                transactionHolder.settleDateText = transactionView.findViewById(R.id.view_turnover_settleDate);
                transactionHolder.commentText = transactionView.findViewById(R.id.turnover_sub_tv_comment);
                transactionHolder.receiptmentText = transactionView.findViewById(R.id.view_turnover_receiptment);
                transactionHolder.amountText = transactionView.findViewById(R.id.view_turnover_cash_amount);
                transactionHolder.priceText = transactionView.findViewById(R.id.view_turnover_cash_price);
                transactionHolder.idText = transactionView.findViewById(R.id.view_turnover_id);
                transactionHolder.cashdeskTitle = transactionView.findViewById(R.id.view_turnover_cashdesk_title);
                return transactionHolder;
            }
            default: { // video tutorials
                View tutorialView = LayoutInflater2.inflate(viewGroup, R.layout.item_tutorial, viewGroup, false);
                TutorialHolder tutorialViewHolder = new TutorialHolder(tutorialView);
                tutorialViewHolder.videoTitleText = tutorialView.findViewById(R.id.txt_video_title);
                tutorialViewHolder.videoDescriptionText = tutorialView.findViewById(R.id.txt_video_description);
                tutorialViewHolder.videoTimeText = tutorialView.findViewById(R.id.txt_video_time);
                return tutorialViewHolder;
            }
        }
    }

    /**
     * تعداد آیتم‌ها را بر اساس viewType برمی‌گرداند.
     * @return عددی از لیست.
     */
    @Override
    public int getItemCount() {
        // The switch has only a default branch, so every viewType counts its rows as the size of
        // items.
        switch (viewType) {
            default:
                return items.size();
        }
    }
}
