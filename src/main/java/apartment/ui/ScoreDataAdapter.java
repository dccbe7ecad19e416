/*
 * Feeds a RecyclerView with one of two card layouts, picked once by the viewType given to the
 * constructor: score rows built from ScoreData, or gift cards built from GiftData.
 * onCreateViewHolder inflates the chosen layout, checks that each required child exists and wraps
 * the found views in a binding inside a holder. onBindViewHolder then reads the item at the
 * position from the shared items list and fills those views, using the noName string for blank
 * fields. The public activity and items fields must be assigned before the list is shown, because
 * counting and binding read them. Request dates are parsed and turned into text by formatDate.
 */
package apartment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import model.ScoreData;
import model.GiftData;
import app.databinding.GiftBinding;
import util.DateParts;
import app.persian.PersianCalendar;
import text.ChargeTextBuilder;
import com.cyviza.apartment.helper.HelperView;
import views.LayoutInflater2;
import views.ViewBinder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Extends the raw Adapter and keeps a raw ArrayList, so holders and items are cast inside each
 * method. An element of the wrong type in items fails with a ClassCastException only when its row
 * is bound.
 */
public final class ScoreDataAdapter extends Adapter {
    /**
     * Fixed for the life of the instance: 0 selects score rows and any other value selects gift
     * cards. The viewType argument that RecyclerView passes to onCreateViewHolder is ignored in
     * favour of this field.
     */
    public final int viewType;
    /**
     * Supplies resources, colours and drawables for score rows and is the Glide context for gift
     * images. If it is still null, the first bind fails.
     */
    public ActDashboard activity;
    /**
     * Holds ScoreData objects when viewType is 0 and GiftData objects otherwise. It must be
     * non-null before getItemCount runs. Binding changes ScoreData items whose code is "10".
     */
    public ArrayList items;

    /**
     * Only the layout kind is fixed here; callers assign activity and items afterwards through the
     * public fields.
     */
    public ScoreDataAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Each nested check stores the id it is about to look up in missingId before the lookup. When
     * a lookup returns null, control falls out of the nesting with missingId naming that child.
     * Several children, such as seq, the slide button and the relative layouts, are only checked
     * for presence and are not kept in the binding.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      switch (this.viewType){
          case 0: {
              View view = LayoutInflater2.inflate(parent, R.layout.view_score_data, parent, false);
              // Id of the first required child that is missing, reported in the exception below
              int missingId = R.id.seq;
              if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.seq) != null) {
                  missingId = R.id.view_score_data_body;
                  if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.view_score_data_body) != null) {
                      missingId = R.id.view_score_data_btn_slide;
                      if ((Button) ViewBinder.findChildViewById(view, R.id.view_score_data_btn_slide) != null) {
                          // The root of view_score_data must be a CardView. Any other root type
                          // throws a ClassCastException here, after the first three children were
                          // already found.
                          CardView root = (CardView) view;
                          missingId = R.id.view_score_data_img_logo;
                          ImageView logoImage = (ImageView) ViewBinder.findChildViewById(view, R.id.view_score_data_img_logo);
                          if (logoImage != null) {
                              missingId = R.id.view_score_data_lin_line2;
                              if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.view_score_data_lin_line2) != null) {
                                  missingId = R.id.view_score_data_lin_line3;
                                  if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.view_score_data_lin_line3) != null) {
                                      missingId = R.id.view_score_data_line;
                                      LinearLayout line = (LinearLayout) ViewBinder.findChildViewById(view, R.id.view_score_data_line);
                                      if (line != null) {
                                          missingId = R.id.view_score_data_rel_body;
                                          if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.view_score_data_rel_body) != null) {
                                              missingId = R.id.view_score_data_rel_main;
                                              if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.view_score_data_rel_main) != null) {
                                                  missingId = R.id.view_score_data_tv_malek_sahm;
                                                  TextView malekSahmText = (TextView) ViewBinder.findChildViewById(view, R.id.view_score_data_tv_malek_sahm);
                                                  if (malekSahmText != null) {
                                                      missingId = R.id.view_score_data_tv_saken_sahm;
                                                      TextView sakenSahmText = (TextView) ViewBinder.findChildViewById(view, R.id.view_score_data_tv_saken_sahm);
                                                      if (sakenSahmText != null) {
                                                          missingId = R.id.view_score_data_tv_score;
                                                          TextView scoreText = (TextView) ViewBinder.findChildViewById(view, R.id.view_score_data_tv_score);
                                                          if (scoreText != null) {
                                                              missingId = R.id.view_score_data_tv_sum;
                                                              TextView sumText = (TextView) ViewBinder.findChildViewById(view, R.id.view_score_data_tv_sum);
                                                              if (sumText != null) {
                                                                  missingId = R.id.view_score_data_tv_title;
                                                                  TextView titleText = (TextView) ViewBinder.findChildViewById(view, R.id.view_score_data_tv_title);
                                                                  if (titleText != null) {
                                                                      ScoreDataBinding scoreDataBinding = new ScoreDataBinding(root, logoImage, line,
                                                                              malekSahmText, sakenSahmText, scoreText, sumText, titleText);
                                                                      return new CardHolder(scoreDataBinding);
                                                                  }
                                                              }
                                                          }
                                                      }
                                                  }
                                              }
                                          }
                                      }
                                  }
                              }
                          }
                      }
                  }
              }
              // Reached only when some lookup returned null. The full resource name of missingId
              // goes into the message, so a layout without view_score_data_tv_sum reports that
              // name.
              String resourceName = view.getResources().getResourceName(missingId);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
          // Uses the same check-then-bind pattern for the gift layout: four lookups must succeed
          // and the root must be a CardView.
          default: {
              View view2 = LayoutInflater2.inflate(parent, R.layout.view_score_gifts, parent, false);
              int missingId = R.id.view_score_gifts_body;
              if ((RelativeLayout) ViewBinder.findChildViewById(view2, R.id.view_score_gifts_body) != null) {
                  CardView root = (CardView) view2;
                  missingId = R.id.view_score_gifts_img;
                  ImageView image = (ImageView) ViewBinder.findChildViewById(view2, R.id.view_score_gifts_img);
                  if (image != null) {
                      missingId = R.id.view_score_gifts_tv_body;
                      TextView bodyText = (TextView) ViewBinder.findChildViewById(view2, R.id.view_score_gifts_tv_body);
                      if (bodyText != null) {
                          missingId = R.id.view_score_gifts_tv_header;
                          TextView headerText = (TextView) ViewBinder.findChildViewById(view2, R.id.view_score_gifts_tv_header);
                          if (headerText != null) {
                              GiftBinding giftBinding = new GiftBinding(root, image, bodyText, headerText, 15);
                              // Gift layouts get an InvoiceViewHolder and score layouts get a
                              // CardHolder. onBindViewHolder casts on the same viewType field, so
                              // the two methods must keep this pairing in step.
                              return new InvoiceViewHolder(giftBinding);
                          }
                      }
                  }
              }
              String resourceName = view2.getResources().getResourceName(missingId);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          }
      }
    }

    /**
     * Both branches return the same value, so the count is items.size() whatever the viewType.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType){
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Branches on the instance viewType, as onCreateViewHolder does, so the cast to CardHolder or
     * InvoiceViewHolder matches the holder that was created.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.viewType){
            case 0:
                ScoreDataBinding scoreDataBinding=((CardHolder)holder).binding;
                AppCompatActivity hostActivity = activity;
                ScoreData billModel= (ScoreData) items.get(position);
                // A null or empty code shows noName. A code other than 1, 2, 3 or 10 sets an empty
                // title.
                if (billModel.code!=null && !billModel.code.equals("")) {
                    String text;
                    switch (billModel.code) {
                        case "1":
                            text = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_1);
                            break;
                        case "2":
                            text = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_2);
                            break;
                        case "3":
                            text = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_3);
                            break;
                        case "10":
                            text = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_10);
                            // Code 10 entries are shown as gifts
                            billModel.gift=true;
                            break;
                        default:
                            text = "";
                            break;
                    }
                    ((TextView) scoreDataBinding.titleText).setText(text);
                }
                else{
                    HelperView.setText(Global.appContext, R.string.noName, (TextView) scoreDataBinding.titleText);
                }

                // The gift flag can come from the data or be set just above for code 10. Because
                // the item itself is changed, the flag stays set when the row is bound again
                // later.
                if (billModel.gift) {
                    ((LinearLayout) scoreDataBinding.row).setBackgroundColor(hostActivity.getResources().getColor(R.color.yellow));
                    ((ImageView) scoreDataBinding.icon).setImageDrawable(hostActivity.getResources().getDrawable(R.mipmap.ic_gift_black));

                    String str;
                    // Status selection works like this. If both status and statusDetail are
                    // non-empty, the row shows status_1. If only status is filled, it shows
                    // status_2. If status is empty, it shows status_3 even when statusDetail is
                    // filled.
                    if (billModel.status!=null && !billModel.status.equals("") &&
                            billModel.statusDetail!=null && !billModel.statusDetail.equals("")){
                        str= hostActivity.getResources().getString(R.string.adapter_score_data_status_1);
                    }
                    else {
                        if (billModel.status!=null && !billModel.status.equals("")) {
                            str= hostActivity.getResources().getString(R.string.adapter_score_data_status_2);
                        }
                        else{
                            str= hostActivity.getResources().getString(R.string.adapter_score_data_status_3);
                        }
                    }
                    // The status label, a space and the chosen status text are passed, together
                    // with " ] ", to HelperView.showAppended, which writes into statusText.
                    HelperView.showAppended(new StringBuilder()
                            .append(Global.appContext.getResources().getString(R.string.adapter_score_data_status))
                            .append(" ").append(str), " ] ", (TextView) scoreDataBinding.statusText);
                    if (billModel.requestDate!=null && !billModel.requestDate.equals("")) {
                        DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                        Date date = new Date();
                        // If parsing throws a ParseException, the stack trace is printed and date
                        // keeps the current time set by new Date(). An unparsable requestDate is
                        // therefore shown as the moment of binding.
                        try {
                            date = format.parse(billModel.requestDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // For gift rows dateText holds the request date; non-gift rows put the
                        // title there instead.
                        String yourDateString1 = formatDate(date);
                        ((TextView) scoreDataBinding.dateText).setText(Global.appContext.getResources().getString(R.string.adapter_score_data_date_req) + " " + yourDateString1);
                    }
                    else{
                        HelperView.setText(Global.appContext, R.string.noName, (TextView) scoreDataBinding.dateText);
                    }
                }
                else{
                    ((LinearLayout) scoreDataBinding.row).setBackgroundColor(hostActivity.getResources().getColor(R.color.green));
                    ((ImageView) scoreDataBinding.icon).setImageDrawable(hostActivity.getResources().getDrawable(R.mipmap.ic_star_black));

                    // Non-gift rows put the score into statusText after the in_score label. A
                    // blank score shows noName.
                    if (billModel.score !=null && !billModel.score.equals("")) {
                        HelperView.showAppended(new StringBuilder()
                                .append(Global.appContext.getResources().getString(R.string.adapter_score_data_in_score))
                                .append(" "), billModel.score, (TextView) scoreDataBinding.statusText);
                    }
                    else{
                        HelperView.setText(Global.appContext, R.string.noName, (TextView) scoreDataBinding.statusText);
                    }
                    if (billModel.title !=null && !billModel.title.equals("")) {
                        ((TextView) scoreDataBinding.dateText).setText(billModel.title);
                    }
                    else{
                        HelperView.setText(Global.appContext, R.string.noName, (TextView) scoreDataBinding.dateText);
                    }
                }


                // Runs for both row kinds: the balance label plus the value, or noName when the
                // balance is blank.
                if (billModel.accountBalance!=null && !billModel.accountBalance.equals("")) {
                    HelperView.showAppended(new StringBuilder()
                            .append(Global.appContext.getResources().getString(R.string.adapter_score_data_acount_balanc))
                            .append(" "), billModel.accountBalance, (TextView) scoreDataBinding.balanceText);
                }
                else{
                    HelperView.setText(Global.appContext, R.string.noName, (TextView) scoreDataBinding.balanceText);
                }
                // Repeats the gift-branch parsing, this time into scoreDateText with the date1
                // label. A gift row with a request date therefore shows it in two views. The same
                // fallback to the current time applies on a parse failure.
                if (billModel.requestDate!=null && !billModel.requestDate.equals("")) {
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                    Date date = new Date();
                    try {
                        date = format.parse(billModel.requestDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String yourDateString1 = formatDate(date);
                    ((TextView) scoreDataBinding.scoreDateText).setText(Global.appContext.getResources().getString(R.string.adapter_score_data_date1) + " " + yourDateString1);
                }
                else{
                    HelperView.setText(Global.appContext, R.string.noName, (TextView) scoreDataBinding.scoreDateText);
                }

                break;
            default:
                // Gift cards put a label prefix before the header, show the body text unchanged,
                // and show noName for either one when it is blank.
                InvoiceViewHolder invoiceViewHolder = (InvoiceViewHolder) holder;

                GiftBinding giftBinding=invoiceViewHolder.binding;
                GiftData giftData= (GiftData) items.get(position);
                if (giftData.header==null || giftData.header.equals("")) {
                    HelperView.setText(Global.appContext, R.string.noName, giftBinding.header);
                }
                else {
                    HelperView.showAppended(new StringBuilder()
                            .append(Global.appContext.getResources().getString(R.string.adapter_score_gifts_header))
                            .append(" "), giftData.header, giftBinding.header);
                }
                if (giftData.body==null || giftData.body.equals("")) {
                    HelperView.setText(Global.appContext, R.string.noName, giftBinding.body);
                }
                else {
                    giftBinding.body.setText(giftData.body);
                }
                // Glide loads imageUrl into the image view, shows no_image while the load is
                // pending, and uses the AUTOMATIC disk cache strategy. Passing activity ties the
                // request to that activity's lifecycle.
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity)
                        .load(giftData.imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                ((RequestBuilder) requestBuilder
                        .placeholder(R.drawable.no_image)).into(giftBinding.image);
                break;
        }
    }

    /**
     * Splits the date with a Calendar in the default time zone, whose MONTH field is zero-based.
     * The parts go through PersianCalendar.persianToGregorian and are joined as year/month/day
     * with slashes. The month is printed as month + 1, so a month field of 0 prints as 1. Year and
     * day are turned into text by ChargeTextBuilder.build, with an empty second argument and a
     * fresh StringBuilder each.
     */
    public static String formatDate(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        DateParts dateParts = new DateParts(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 3);
        dateParts = PersianCalendar.persianToGregorian(dateParts);

        // The month is concatenated directly as a number, while year and day go through
        // ChargeTextBuilder.build. Any formatting that build applies therefore reaches only the
        // year and the day.
        return ChargeTextBuilder.build(dateParts.year, "", new StringBuilder()) + "/" + (dateParts.month + 1) + "/" + ChargeTextBuilder.build(dateParts.day, "", new StringBuilder());
    }
}
