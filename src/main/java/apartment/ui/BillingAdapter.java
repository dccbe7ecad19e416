/*
 * Shows billing rows in a RecyclerView in one of two forms, fixed by the viewType given at
 * construction: 0 binds invoice entries (model.InvoiceItem), and any other value binds expense
 * entries (model.ExpenseItem) on an ActCharge screen. onCreateViewHolder inflates a layout and
 * stores its child views in a DetailViewHolder or ChargeViewHolder. onBindViewHolder then fills
 * those views from the item at the position: it formats amounts, picks a calculation-type icon and
 * text, loads up to two images with Glide and attaches click listeners. The caller must assign the
 * public fields items, mode, images, imageListParser and context before the list is shown, because
 * creation and binding read them directly. The images field is shared by all rows: each bind
 * replaces it with the list parsed for that row, and the static showImageDialog later reads
 * whatever list the most recent bind left there.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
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
 * The adapter uses the raw RecyclerView.Adapter type, so every holder passed to binding is cast to
 * the holder class that matches viewType. A holder of the other class would throw
 * ClassCastException.
 */
public final class BillingAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Set once in the constructor and read by getItemCount, onCreateViewHolder and
     * onBindViewHolder. It selects both the inflated layout and the binding branch, so a single
     * adapter instance never mixes the two row kinds.
     */
    public final int viewType;
    /**
     * Raw list whose elements are cast on every bind. It must hold only InvoiceItem objects when
     * viewType is 0, and only ExpenseItem objects otherwise.
     */
    public ArrayList items;
    /**
     * Affects invoice rows only. With 1, separate saken and malek share lines are shown plus a
     * total line. With 2, view_expense_item is inflated, the bottom share layout is hidden and the
     * calculation-type description is shown. With any other value, the total sits on the saken
     * line and the item's own share on the total line.
     */
    public int mode;
    /**
     * Holds the image list of the row bound most recently. It must be non-null before the first
     * bind, because binding calls clear() on it before replacing it.
     */
    public ArrayList images;
    /**
     * Its listExpIncomes turns an item's imageListString into the list of model.ImageItem entries
     * that the image views and dialogs read.
     */
    public app.gms.holder.MultiTypeHolder imageListParser;
    /**
     * For expense rows it is cast to ActCharge, and the dialog helpers cast it to ActDashboard, so
     * it must satisfy every cast on the paths that run.
     */
    public androidx.appcompat.app.AppCompatActivity context;
    /**
     * URL pair handed to InvoiceImageDialog. Only the static helpers below set these values, and
     * they keep them between calls, so a later dialog can reuse a URL stored by an earlier one.
     */
    public String firstImageUrl;
    public String secondImageUrl;

    /**
     * Only viewType is set here; every other field is assigned by the caller afterwards.
     */
    public BillingAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Both branches return items.size(), so the count does not depend on viewType. items must
        // already be assigned when RecyclerView first asks for the count.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Binding reads the current values of mode, images and context on each call. All listeners are
     * created fresh for each bind, so a recycled holder never keeps a listener tied to its
     * previous item.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, final int i) {
        // viewType 0 binds invoice rows, any other value binds expense rows
        switch (this.viewType) {
            case 0: {
                // The holder was built by onCreateViewHolder from the same viewType, so this cast
                // matches that method's case 0.
                final model.InvoiceItem invoice = (model.InvoiceItem) this.items.get(i);
                final DetailViewHolder holder = (DetailViewHolder) viewHolder;
                // These locals are named for what they display, not for the holder fields.
                // dateText carries the malek share, amountText the saken share or the total,
                // subtitleText the total or own share, statusText the name, and titleText the
                // calculation-type description.
                final TextView maleksharetext = holder.dateText;
                final TextView sakensharetext = holder.amountText;
                final TextView kolTxt = holder.subtitleText;
                final TextView titleShareTxt = holder.statusText;
                final ImageView imageSize = holder.iconFour;
                final ImageView imageview1 = holder.iconThree;
                final ImageView imageview2 = holder.iconTwo;
                final TextView fullCommenttxt = holder.detailText;
                final TextView txtHow = holder.titleText;
                final View colorLayout = holder.topLayout;
                final int displayMode = this.mode;
                final androidx.appcompat.app.AppCompatActivity context = this.context;
                // The update and delete icons of the invoice layout are hidden on every bind, so
                // invoice rows never show them.
                holder.iconFive.setVisibility(View.GONE);
                holder.iconSix.setVisibility(View.GONE);
                // A null name and an empty name both show the noName text; only a non-empty name
                // is shown as it is.
                if (invoice.name != null) {
                    if (invoice.name.equals("")) {
                        HelperView.setText(context, R.string.noName, titleShareTxt);
                    } else {
                        titleShareTxt.setText(invoice.name);
                    }
                } else {
                    HelperView.setText(context, R.string.noName, titleShareTxt);
                }
                // In mode 1, sideType picks which line gets the share. For example, sideType "2"
                // with share "1500000" puts the formatThousands output of "1500000" under the
                // malek label and "\n 0" under the saken label. Any sideType other than "1" or "2"
                // shows zero on both lines. sideType, share and total must be non-null here,
                // because equals is called on them.
                if (displayMode == 1) {
                    if (invoice.sideType.equals("1")) {
                        if (invoice.share.equals("")) {
                            sakensharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n 0");
                            maleksharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n 0");
                        } else {
                            sakensharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n" + app.persian.PersianEditText.formatThousands(String.valueOf(invoice.share)));
                            maleksharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n 0");
                        }
                    } else if (invoice.sideType.equals("2")) {
                        if (invoice.share.equals("")) {
                            maleksharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n 0");
                            sakensharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n 0");
                        } else {
                            maleksharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n" + app.persian.PersianEditText.formatThousands(String.valueOf(invoice.share)));
                            sakensharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n 0");
                        }
                    } else {
                        sakensharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n 0");
                        maleksharetext.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n 0");
                    }
                    // An empty total shows the label followed by a zero line instead of calling
                    // formatThousands.
                    if (invoice.total.equals("")) {
                        kolTxt.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n 0");
                    } else {
                        kolTxt.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n" + app.persian.PersianEditText.formatThousands(String.valueOf(invoice.total)));
                    }
                } else {
                    // Outside mode 1 the saken line shows the total. The total line shows the
                    // item's own share, which goes to formatThousands without the empty check used
                    // for total.
                    if (invoice.total.equals("")) {
                        sakensharetext.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n 0");
                    } else {
                        sakensharetext.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n" + app.persian.PersianEditText.formatThousands(String.valueOf(invoice.total)));
                    }
                    kolTxt.setText(context.getResources().getString(R.string.fragment_invoice_sahm_you) + "\n" + app.persian.PersianEditText.formatThousands(String.valueOf(invoice.share)));
                }
                // Mode 2 hides the malek share layout and shows titleText, which the calcType
                // switch below fills. In other modes titleText keeps its layout default.
                if (displayMode == 2) {
                    holder.bottomLayout.setVisibility(View.GONE);
                    txtHow.setVisibility(View.VISIBLE);
                }
                // A null or empty calcType gets the generic size icon. Any other value is parsed
                // with Integer.valueOf, so a non-numeric calcType throws NumberFormatException.
                // Values 1 to 5 choose an icon, plus a description in mode 2; any other number
                // falls back to the generic icon with no description.
                if (invoice.calcType == null || invoice.calcType.equals("")) {
                    HelperView.setImage(context, R.drawable.ic_size, imageSize);
                } else {
                    switch (Integer.valueOf(invoice.calcType)) {
                        case 1:
                            HelperView.setImage(context, R.mipmap.ic_equal_dark, imageSize);
                            if (displayMode == 2) {
                                txtHow.setText(context.getString(R.string.expense_array_list_how_to_equal));
                            }
                            break;
                        case 2:
                            HelperView.setImage(context, R.drawable.ic_avatar_dark, imageSize);
                            if (displayMode == 2) {
                                txtHow.setText(context.getString(R.string.expense_array_list_how_to_count_persion));
                            }
                            break;
                        case 3:
                            HelperView.setImage(context, R.mipmap.ic_car_dark, imageSize);
                            if (displayMode == 2) {
                                txtHow.setText(context.getString(R.string.expense_array_list_how_to_count_parking));
                            }
                            break;
                        case 4:
                            HelperView.setImage(context, R.mipmap.ic_size_dark, imageSize);
                            if (displayMode == 2) {
                                txtHow.setText(context.getString(R.string.expense_array_list_how_to_metraj));
                            }
                            break;
                        case 5:
                            HelperView.setImage(context, R.mipmap.ic_charge_custom_dark, imageSize);
                            if (displayMode == 2) {
                                txtHow.setText(context.getString(R.string.expense_array_list_how_to_custom));
                            }
                            break;
                        default:
                            HelperView.setImage(context, R.drawable.ic_size, imageSize);
                            break;
                    }
                }
                // The shared field now points at this row's parsed list, replacing the list left
                // by the previous bind.
                this.images.clear();
                this.images = this.imageListParser.listExpIncomes(invoice.imageListString);
                // With no images, the first view shows no_image and the second view is hidden.
                if (this.images.isEmpty() || this.images.size() <= 0) {
                    imageview1.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                    imageview2.setVisibility(View.GONE);
                } else if (this.images.size() > 1) {
                    for (int j = 0; j < this.images.size(); j++) {
                        if (!((model.ImageItem) this.images.get(j)).url.equals("")) {
                            if (j == 0) {
                                com.bumptech.glide.Glide.with(context).load(((model.ImageItem) this.images.get(j)).url)
                                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.no_image).centerCrop().into(imageview1);
                            } else if (j == 1) {
                                com.bumptech.glide.Glide.with(context).load(((model.ImageItem) this.images.get(j)).url)
                                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.no_image).centerCrop().into(imageview2);
                            }
                        } else {
                            imageview1.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                            imageview2.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                        }
                    }
                } else {
                    // Exactly one image loads into the first view without centerCrop, and the
                    // second view is hidden.
                    com.bumptech.glide.Glide.with(context).load(((model.ImageItem) this.images.get(0)).url)
                            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.no_image).into(imageview1);
                    imageview2.setVisibility(View.GONE);
                }
                // A null or empty comment shows the noComment text.
                if (invoice.comment == null || invoice.comment.equals("")) {
                    HelperView.setText(context, R.string.noComment, fullCommenttxt);
                } else {
                    fullCommenttxt.setText(invoice.comment);
                }
                // The hex is prefixed with "#" for Color.parseColor, so "1E88E5" becomes
                // "#1E88E5". It must therefore be 6 or 8 hex digits, or parseColor throws
                // IllegalArgumentException. A null or empty value uses colorAccent.
                if (invoice.colorHex != null) {
                    if (invoice.colorHex.equals("")) {
                        colorLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    } else {
                        colorLayout.setBackgroundColor(Color.parseColor("#" + invoice.colorHex));
                    }
                } else {
                    colorLayout.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                }
                // The slide button and the arrow icon get separate toggle listeners for the same
                // holder, told apart by the index 0 or 1.
                holder.actionButton.setOnClickListener(new ExpandToggleListener(holder, 0));
                holder.iconOne.setOnClickListener(new ExpandToggleListener(holder, 1));
                // Each image view gets an ItemClickListener for this invoice, with 0 for the first
                // image and 1 for the second.
                imageview1.setOnClickListener(new ItemClickListener(this, invoice, 0));
                imageview2.setOnClickListener(new ItemClickListener(this, invoice, 1));
                return;
            }
            default: {
                // Expense rows require the holder built by the default branch of
                // onCreateViewHolder and a context that is an ActCharge.
                final ChargeViewHolder holder2 = (ChargeViewHolder) viewHolder;
                final ActCharge context2 = (ActCharge) this.context;
                // expenseItem and items.get(i) refer to the same element, so the selected flag
                // read further down belongs to this item.
                List items = this.items;
                final model.ExpenseItem expenseItem = (model.ExpenseItem) items.get(i);
                // These locals are also named for their content rather than the holder fields.
                // dateView shows the amount and payer, amountView the date, noteView the title,
                // balanceView the comment, deleteIcon and editIcon the first and second image,
                // photoView the selection radio, shareIcon the expand arrow and payRow the color
                // strip.
                final View payButton = holder2.payButton;
                final View layoutFooter = holder2.footerRow;
                final View layoutExpenseDetail = holder2.detailRow;
                final TextView txtComment = holder2.balanceView;
                final View loadingPr = holder2.loadingBar;
                final TextView txtDate = holder2.dateView;
                final ImageView expandIcon = holder2.expandIcon;
                final View check = holder2.checkRow;
                final ImageView share = holder2.shareIcon;
                final View header2 = holder2.payRow;
                final TextView txtSumPrice = holder2.amountView;
                final TextView txtTitle = holder2.noteView;
                final ImageView btnLeft = holder2.editIcon;
                final ImageView btnRight = holder2.deleteIcon;
                final ImageView photoText = holder2.photoView;
                final ImageView imageMenu = holder2.menuIcon;
                final TextView txtHow = holder2.titleView;
                // The pay button and the type and status icons are hidden on every bind. Their
                // listeners are still attached further down.
                payButton.setVisibility(View.GONE);
                ImageView imageRight = holder2.typeIcon;
                imageRight.setVisibility(View.GONE);
                ImageView imageLeft = holder2.statusIcon;
                imageLeft.setVisibility(View.GONE);
                // Kind "1" hides the selection radio and check row, shows the expand icon, and
                // gets a title suffix further down. Any other kind, including null, shows the
                // radio and hides the expand icon. Null is safe here because equals is called on
                // the literal.
                if ("1".equals(expenseItem.kind)) {
                    photoText.setVisibility(View.INVISIBLE);
                    check.setVisibility(View.INVISIBLE);
                    expandIcon.setVisibility(View.VISIBLE);
                } else {
                    photoText.setVisibility(View.VISIBLE);
                    check.setVisibility(View.VISIBLE);
                    expandIcon.setVisibility(View.INVISIBLE);
                }
                // The payer label defaults to saken, becomes malek for "2" and saken_malek for
                // "3", and stays saken for every other value. payerType must be non-null.
                String idSahm = context2.getString(R.string.adapter_expense_saken);
                if (expenseItem.payerType.equals("2")) {
                    idSahm = context2.getString(R.string.adapter_expense_malek);
                } else if (expenseItem.payerType.equals("3")) {
                    idSahm = context2.getString(R.string.adapter_expense_saken_malek);
                }
                holder2.statusView.setVisibility(View.GONE);
                txtHow.setVisibility(View.VISIBLE);
                // An empty amount shows noName. Otherwise the text is the sum label, a space, the
                // formatted amount, a line break and the payer label. For example, amount "250000"
                // with payerType "3" shows the formatted 250000 over the saken_malek label.
                if (expenseItem.amount.equals("")) {
                    txtDate.setText(context2.getResources().getString(R.string.noName));
                } else {
                    txtDate.setText(Global.appContext.getString(R.string.adapter_expense_sum_price) + " " + app.persian.PersianEditText.formatThousands(String.valueOf(expenseItem.amount)) + "\n" + idSahm);
                }
                // Null or empty titles show noName. Kind "1" titles get the selective_show_charge
                // suffix appended directly, with no separator.
                if (expenseItem.title != null) {
                    if (expenseItem.title.equals("")) {
                        txtTitle.setText(context2.getResources().getString(R.string.noName));
                    } else {
                        txtTitle.setText("1".equals(expenseItem.kind) ? expenseItem.title + context2.getString(R.string.adapter_selective_show_charge_Str)
                                : expenseItem.title);
                    }
                } else {
                    txtTitle.setText(context2.getResources().getString(R.string.noName));
                }
                // The parsed settlement code and paidAmount together pick the receipt icon. Code 1
                // with nothing paid gives ic_settled and a disabled gray button. Code 0 with a
                // positive paid amount gives ic_nc_settled and an enabled button. Every other
                // combination gives ic_not_settled.
                int settlement = util.AppUtils.parseCode(expenseItem.settlementCode);
                int settlementIcon;
                if (settlement == 1 && expenseItem.paidAmount == 0) {
                    payButton.setEnabled(false);
                    payButton.setBackground(context2.getResources().getDrawable(R.drawable.frame_buttom_gray));
                    settlementIcon = R.mipmap.ic_settled;
                } else if (settlement == 0 && expenseItem.paidAmount > 0) {
                    payButton.setBackground(context2.getResources().getDrawable(R.drawable.frame_buttom));
                    payButton.setEnabled(true);
                    settlementIcon = R.mipmap.ic_nc_settled;
                } else {
                    // Only code -1 re-enables the button here. For other combinations, such as
                    // code 1 with paidAmount 50, the button keeps the enabled state and background
                    // left by the holder's previous bind.
                    if (settlement == -1) {
                        payButton.setBackground(context2.getResources().getDrawable(R.drawable.frame_buttom));
                        payButton.setEnabled(true);
                    }
                    settlementIcon = R.mipmap.ic_not_settled;
                }
                holder2.receiptView.setImageResource(settlementIcon);
                payButton.setOnClickListener(new app.apartment.callbacks.NoOpClickListener(3));
                // The radio image mirrors the item's selected flag. It is passed to
                // HelperView.setImage with the application context rather than the activity.
                if (((model.ExpenseItem) items.get(i)).selected) {
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_checked, photoText);
                } else {
                    HelperView.setImage(Global.appContext, R.mipmap.ic_radio_unchecked, photoText);
                }
                // The radio uses ChargeCheckListener with index 0, and the slide button further
                // down uses the same listener class with index 1, both carrying this position and
                // holder.
                photoText.setOnClickListener(new ChargeCheckListener(this, i, holder2, 0));
                // getDate() must be non-null, since equals is called on it. An empty date shows
                // noName instead of being parsed.
                if (expenseItem.getDate().equals("")) {
                    txtSumPrice.setText(context2.getResources().getString(R.string.noName));
                } else {
                    // d starts as the current time. If parsing throws, the exception is printed
                    // and d keeps that value, so an unparseable date is shown as the day of
                    // binding.
                    Date d = new Date();
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    try {
                        // The length test is true for any non-null string, and the equals call
                        // above already required non-null, so the first operand is always the one
                        // parsed.
                        d = expenseItem.getDate() != null && expenseItem.getDate().length() >= 0
                                ? dateFormat.parse(expenseItem.getDate()) : dateFormat.parse("");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (d != null) {
                        // converted date on the first line, weekday name on the second
                        StringBuilder sb = new StringBuilder()
                                .append(Global.appContext.getString(R.string.adapter_score_data_date1)).append(" ");
                        // Calendar months are 0-based, and they go into DateParts with the year,
                        // the day and the constant 3.
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(d);
                        // The date is converted by app.persian.PersianCalendar.gregorianToPersian
                        // before display.
                        util.DateParts persianDate = app.persian.PersianCalendar.gregorianToPersian(
                                new util.DateParts(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 3));
                        StringBuilder yearBuilder = new StringBuilder();
                        // Year and day pass through ChargeTextBuilder.build with an empty prefix
                        // and a new builder, while the month is added as a plain number.
                        String year = text.ChargeTextBuilder.build(persianDate.year, "", yearBuilder);
                        // The converted month is printed one higher than stored, so a stored 0
                        // prints as 1.
                        int month = persianDate.month + 1;
                        StringBuilder dayBuilder = new StringBuilder();
                        // The first line is the date1 label, a space, then year/month/day, ending
                        // with a line break before the weekday.
                        StringBuilder dateLine = sb.append(year + "/" + month + "/" + text.ChargeTextBuilder.build(persianDate.day, "", dayBuilder))
                                .append("\n");
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(d);
                        String weekDay = "";
                        // DAY_OF_WEEK runs from Calendar.SUNDAY (1) to Calendar.SATURDAY (7), and
                        // each value maps to a fixed weekday name. Because the switch covers all
                        // seven values, weekDay never stays empty.
                        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                            case 1:
                                weekDay = "یکشنبه";
                                break;
                            case 2:
                                weekDay = "دوشنبه";
                                break;
                            case 3:
                                weekDay = "سه شنبه";
                                break;
                            case 4:
                                weekDay = "چهارشنبه";
                                break;
                            case 5:
                                weekDay = "پنج شنبه";
                                break;
                            case 6:
                                weekDay = "جمعه";
                                break;
                            case 7:
                                weekDay = "شنبه";
                                break;
                        }
                        // The date line and weekday name are handed to HelperView.showAppended
                        // together with the target view.
                        HelperView.showAppended(dateLine, weekDay, txtSumPrice);
                    } else {
                        txtSumPrice.setText(expenseItem.getDate());
                    }
                }
                // As with invoice rows, the shared images field is replaced by this row's list.
                // The static showImageDialog reads this list later.
                this.images.clear();
                this.images = this.imageListParser.listExpIncomes(expenseItem.imageListString);
                // String calcType values "1" to "4" choose the icon and the description. Unlike
                // the invoice branch, "5" has no case, so it falls to the default, which shows the
                // generic icon and noName. A null or empty value sets the generic icon and leaves
                // txtHow unchanged.
                if (expenseItem.calcType != null && !expenseItem.calcType.equals("")) {
                    switch (expenseItem.calcType) {
                        case "1":
                            imageMenu.setImageDrawable(context2.getResources().getDrawable(R.mipmap.ic_equal_dark));
                            txtHow.setText(Global.appContext.getString(R.string.expense_array_list_how_to_equal));
                            break;
                        case "2":
                            imageMenu.setImageDrawable(context2.getResources().getDrawable(R.drawable.ic_avatar_dark));
                            txtHow.setText(Global.appContext.getString(R.string.expense_array_list_how_to_count_persion));
                            break;
                        case "3":
                            imageMenu.setImageDrawable(context2.getResources().getDrawable(R.mipmap.ic_car_dark));
                            txtHow.setText(Global.appContext.getString(R.string.expense_array_list_how_to_count_parking));
                            break;
                        case "4":
                            imageMenu.setImageDrawable(context2.getResources().getDrawable(R.mipmap.ic_size_dark));
                            txtHow.setText(Global.appContext.getString(R.string.expense_array_list_how_to_metraj));
                            break;
                        default:
                            imageMenu.setImageDrawable(context2.getResources().getDrawable(R.drawable.ic_size));
                            txtHow.setText(Global.appContext.getString(R.string.noName));
                            break;
                    }
                } else {
                    imageMenu.setImageDrawable(context2.getResources().getDrawable(R.drawable.ic_size));
                }
                // With no images, the first view shows no_image and the second view is hidden.
                if (this.images == null || this.images.isEmpty() || this.images.size() <= 0) {
                    btnRight.setImageDrawable(context2.getResources().getDrawable(R.drawable.no_image));
                    btnLeft.setVisibility(View.GONE);
                } else if (this.images.size() > 1) {
                    for (int l = 0; l < this.images.size(); l++) {
                        if (!((model.ImageItem) this.images.get(l)).url.equals("")) {
                            if (l == 0) {
                                loadingPr.setVisibility(View.VISIBLE);
                                com.bumptech.glide.Glide.with(context2.getApplicationContext()).load(((model.ImageItem) this.images.get(l)).url).into(btnRight);
                                expenseItem.firstImageUrl = ((model.ImageItem) this.images.get(l)).url;
                            } else if (l == 1) {
                                holder2.progressBar.setVisibility(View.VISIBLE);
                                com.bumptech.glide.Glide.with(context2.getApplicationContext()).load(((model.ImageItem) this.images.get(l)).url).into(btnLeft);
                                expenseItem.secondImageUrl = ((model.ImageItem) this.images.get(l)).url;
                            }
                        } else {
                            btnRight.setImageDrawable(context2.getResources().getDrawable(R.drawable.no_image));
                            btnLeft.setImageDrawable(context2.getResources().getDrawable(R.drawable.no_image));
                        }
                    }
                } else {
                    // A single image stores only firstImageUrl, so the item's secondImageUrl keeps
                    // whatever value it had before.
                    loadingPr.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(context2.getApplicationContext()).load(((model.ImageItem) this.images.get(0)).url).into(btnRight);
                    btnLeft.setVisibility(View.GONE);
                    expenseItem.firstImageUrl = ((model.ImageItem) this.images.get(0)).url;
                }
                // The two image views and the hidden type icon share ChargeClickListener for this
                // item, with indices 0, 1 and 2.
                btnRight.setOnClickListener(new ChargeClickListener(this, expenseItem, 0));
                btnLeft.setOnClickListener(new ChargeClickListener(this, expenseItem, 1));
                // comment must be non-null. An empty comment shows noComment.
                if (expenseItem.comment.equals("")) {
                    txtComment.setText(context2.getResources().getString(R.string.noComment));
                } else {
                    txtComment.setText(expenseItem.comment);
                }
                // Same color rule as invoice rows: "#" plus 6 or 8 hex digits, with colorAccent
                // for null or empty.
                if (expenseItem.colorHex != null) {
                    if (expenseItem.colorHex.equals("")) {
                        header2.setBackgroundColor(context2.getResources().getColor(R.color.colorAccent));
                    } else {
                        header2.setBackgroundColor(Color.parseColor("#" + expenseItem.colorHex));
                    }
                } else {
                    header2.setBackgroundColor(context2.getResources().getColor(R.color.colorAccent));
                }
                holder2.actionButton.setOnClickListener(new ChargeCheckListener(this, i, holder2, 1));

                // The expanded flag is applied on every bind, so a recycled holder always shows
                // the detail and footer rows and the arrow rotation (90 for open, -90 for closed)
                // of its current item.
                if (expenseItem.expanded) {
                    layoutExpenseDetail.setVisibility(View.VISIBLE);
                    layoutFooter.setVisibility(View.VISIBLE);
                    share.setRotation(90.0f);
                } else {
                    layoutExpenseDetail.setVisibility(View.GONE);
                    layoutFooter.setVisibility(View.GONE);
                    share.setRotation(-90.0f);
                }
                // The arrow icon gets a ClickActionListener with this holder, the item, the code 7
                // and false.
                share.setOnClickListener(new ClickActionListener(holder2, expenseItem, 7, false));
                imageRight.setOnClickListener(new ChargeClickListener(this, expenseItem, 2));
                // The hidden status icon gets a DialogButtonListener for this position with the
                // code 6.
                imageLeft.setOnClickListener(new DialogButtonListener(this, i, 6));
                return;
            }
        }
    }

    /**
     * The layout is chosen when the holder is created. Changing mode after holders exist leaves
     * their layout in place, while binding follows the new mode.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                View viewInflate;
                // Invoice rows in mode 2 use view_expense_item, and every other mode uses
                // view_malek_invoic_sub. Both are queried with the same ids, and binding
                // dereferences those views, so each id that binding uses must exist in both
                // layouts.
                if (this.mode == 2) {
                    viewInflate = views.LayoutInflater2.inflate(viewGroup, R.layout.view_expense_item, viewGroup, false);
                } else {
                    viewInflate = views.LayoutInflater2.inflate(viewGroup, R.layout.view_malek_invoic_sub, viewGroup, false);
                }
                // The holder's fields are filled from the inflated view here, once per holder, so
                // binding never needs to call findViewById.
                DetailViewHolder holder = new DetailViewHolder(viewInflate);
                holder.actionButton = viewInflate.findViewById(R.id.malek_invoice_btn_slide);
                holder.topLayout = viewInflate.findViewById(R.id.bill_payment_data_line);
                holder.bottomLayout = viewInflate.findViewById(R.id.linear_sahm_malek);
                holder.statusText = viewInflate.findViewById(R.id.malek_invoice_sub_tv_title);
                holder.detailText = viewInflate.findViewById(R.id.malek_invoice_sub_tv_comment);
                holder.dateText = viewInflate.findViewById(R.id.bill_payment_data_tv_malek_sahm);
                holder.amountText = viewInflate.findViewById(R.id.malek_invoice_sub_tv_saken_sahm);
                holder.titleText = viewInflate.findViewById(R.id.malek_invoice_sub_tv_how);
                holder.subtitleText = viewInflate.findViewById(R.id.malek_invoice_sub_tv_sum);
                holder.iconFour = viewInflate.findViewById(R.id.bill_payment_data_img_size);
                holder.iconThree = viewInflate.findViewById(R.id.malek_invoice_sub_img_details);
                holder.iconTwo = viewInflate.findViewById(R.id.malek_invoice_sub_img_details2);
                holder.iconOne = viewInflate.findViewById(R.id.bill_payment_data_img_arrow);
                final CardView cardview = viewInflate.findViewById(R.id.malek_invoice_sub_cardview);
                holder.footerLayout = viewInflate.findViewById(R.id.malek_invoice_sub_rel_footer);
                holder.actionLayout = viewInflate.findViewById(R.id.malek_invoice_sub_lin_line4);
                holder.iconFive = viewInflate.findViewById(R.id.bill_payment_data_img_update);
                holder.iconSix = viewInflate.findViewById(R.id.malek_invoice_sub_img_delete);
                return holder;
            default:
                // Every non-zero viewType inflates view_expense, which reuses many of the invoice
                // id names for different roles in ChargeViewHolder.
                final View viewInflate2 = views.LayoutInflater2.inflate(viewGroup, R.layout.view_expense, viewGroup, false);
                final ChargeViewHolder holder2 = new ChargeViewHolder(viewInflate2);
                // The payment button is looked up here, but binding hides it on every pass.
                holder2.payButton = viewInflate2.findViewById(R.id.expense_view_payment_button);
                holder2.checkRow = viewInflate2.findViewById(R.id.view_expense_ll_check);
                final LinearLayout colorPicInView = viewInflate2.findViewById(R.id.view_expense_ll_pay_btn);
                holder2.detailRow = viewInflate2.findViewById(R.id.malek_invoice_sub_ll_footer);
                holder2.actionButton = viewInflate2.findViewById(R.id.malek_invoice_btn_slide);
                holder2.payRow = viewInflate2.findViewById(R.id.bill_payment_data_line);
                holder2.noteView = viewInflate2.findViewById(R.id.malek_invoice_sub_tv_title);
                holder2.titleView = viewInflate2.findViewById(R.id.malek_invoice_sub_tv_how);
                holder2.balanceView = viewInflate2.findViewById(R.id.malek_invoice_sub_tv_comment);
                // The malek share id becomes statusView, which binding always hides. The saken
                // share id becomes dateView, which shows the amount and payer text.
                holder2.statusView = viewInflate2.findViewById(R.id.bill_payment_data_tv_malek_sahm);
                holder2.dateView = viewInflate2.findViewById(R.id.malek_invoice_sub_tv_saken_sahm);
                // The sum id becomes amountView, which binding fills with the date and weekday.
                holder2.amountView = viewInflate2.findViewById(R.id.malek_invoice_sub_tv_sum);
                holder2.menuIcon = viewInflate2.findViewById(R.id.bill_payment_data_img_size);
                holder2.typeIcon = viewInflate2.findViewById(R.id.bill_payment_data_img_update);
                holder2.statusIcon = viewInflate2.findViewById(R.id.malek_invoice_sub_img_delete);
                holder2.photoView = viewInflate2.findViewById(R.id.view_expense_check);
                holder2.receiptView = viewInflate2.findViewById(R.id.view_expense_img_settlement_type);
                holder2.expandIcon = viewInflate2.findViewById(R.id.bill_payment_data_img_logo);
                // The two image ids become deleteIcon and editIcon, which binding uses as the
                // first and second image views.
                holder2.deleteIcon = viewInflate2.findViewById(R.id.malek_invoice_sub_img_details);
                holder2.editIcon = viewInflate2.findViewById(R.id.malek_invoice_sub_img_details2);
                holder2.shareIcon = viewInflate2.findViewById(R.id.bill_payment_data_img_arrow);
                final CardView cardView = viewInflate2.findViewById(R.id.malek_invoice_sub_cardview);
                final RelativeLayout footerLayout = viewInflate2.findViewById(R.id.malek_invoice_sub_rel_footer);
                holder2.footerRow = viewInflate2.findViewById(R.id.malek_invoice_sub_lin_line4);
                // Each image view has its own progress bar, which binding shows when a load for
                // that view starts.
                holder2.loadingBar = viewInflate2.findViewById(R.id.invoice_sub_img_1_progress);
                holder2.progressBar = viewInflate2.findViewById(R.id.invoice_sub_img_2_progress);
                return holder2;
        }
    }

    /**
     * Opens the image dialog for an expense item, using the URLs that binding stored on it. Both
     * casts, to ActCharge and to ActDashboard, must succeed for the context.
     */
    public static void showExpenseImageDialog(BillingAdapter billingAdapter, model.ExpenseItem expenseItem) {
        ActCharge activity = (ActCharge) billingAdapter.context;
        String str = expenseItem.firstImageUrl;
        // When both URLs are set, the branch below this block runs. Otherwise the dialog pairs the
        // item's firstImageUrl, which may be null, with the adapter's stored firstImageUrl. When
        // both item URLs are null, no dialog opens.
        if (expenseItem.firstImageUrl == null || expenseItem.secondImageUrl == null) {
            if (expenseItem.firstImageUrl != null) {
                // The adapter's firstImageUrl here is whatever the last full pair stored. For
                // example, an earlier pair "u1","u2" stored "u2", so an item with only "u3" opens
                // the dialog with "u3" and "u2".
                String str2 = billingAdapter.firstImageUrl;
                androidx.fragment.app.FragmentManager fragmentManager = ((ActDashboard) (Object) activity).getSupportFragmentManager();
                app.dialog.InvoiceImageDialog.newInstance(str, str2).show(fragmentManager, "fragment_dialog_image");
                return;
            } else {
                // Only the second URL is set, so the dialog receives a null first URL and the
                // adapter's stored firstImageUrl.
                if (expenseItem.secondImageUrl != null) {
                    String str3 = billingAdapter.firstImageUrl;
                    androidx.fragment.app.FragmentManager fragmentManager2 = ((ActDashboard) (Object) activity).getSupportFragmentManager();
                    app.dialog.InvoiceImageDialog.newInstance(str, str3).show(fragmentManager2, "fragment_dialog_image");
                    return;
                }
                return;
            }
        }
        // With both URLs present, the item's second URL is stored in the adapter's firstImageUrl
        // before the dialog opens with first and second. Later one-URL calls reuse this stored
        // value.
        String str4 = expenseItem.secondImageUrl;
        billingAdapter.firstImageUrl = str4;
        androidx.fragment.app.FragmentManager fragmentManager3 = ((ActDashboard) (Object) activity).getSupportFragmentManager();
        app.dialog.InvoiceImageDialog.newInstance(str, str4).show(fragmentManager3, "fragment_dialog_image");
    }

    /**
     * Reads the shared images list, which holds the images of the row bound most recently, not
     * necessarily those of the row that was tapped.
     */
    public static void showImageDialog(BillingAdapter billingAdapter) {
        // Two or more images set both URLs from indices 0 and 1. A single image sets only the
        // first URL and keeps the second from an earlier call. An empty list keeps both stored
        // URLs.
        if (billingAdapter.images.size() > 1) {
            billingAdapter.firstImageUrl = ((model.ImageItem) billingAdapter.images.get(0)).url;
            billingAdapter.secondImageUrl = ((model.ImageItem) billingAdapter.images.get(1)).url;
        } else if (billingAdapter.images.size() == 1) {
            billingAdapter.firstImageUrl = ((model.ImageItem) billingAdapter.images.get(0)).url;
        }
        String str = billingAdapter.firstImageUrl;
        String str2 = billingAdapter.secondImageUrl;
        // The context must be an ActDashboard, and the dialog is shown under the tag
        // "fragment_dialog_image", as in showExpenseImageDialog.
        androidx.fragment.app.FragmentManager fragmentManager = ((ActDashboard) billingAdapter.context).getSupportFragmentManager();
        app.dialog.InvoiceImageDialog.newInstance(str, str2).show(fragmentManager, "fragment_dialog_image");
    }
}
