/*
 * Renders score-history rows, showing each entry as either a gift request or a score change.
 * onBindViewHolder takes the title from the detail code; code "10" also marks the entry as a gift
 * request. That flag chooses the colors, icon, status text and dates shown. The account balance
 * and a Jalali creation date are filled in for every row. The row holder's views are bound through
 * ButterKnife. Dates are parsed from the model's string and converted by getDate through
 * JalaliCalendar.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelScoreData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterScoreData extends RecyclerView.Adapter<AdapterScoreData.MainHolder> {

    private List<ModelScoreData> modelScoreDatas;
    private View itemView;
    private Context context;
    /**
     * Assigned false here and never read or changed in this class.
     */
    private boolean isGifts = false;

    /**
     * The activity is kept as the context for colors and drawables. Titles and labels are read
     * through Global.appContext instead.
     */
    public AdapterScoreData(List<ModelScoreData> modelScoreDatas, ActDashboard activity) {
        this.modelScoreDatas = modelScoreDatas;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return modelScoreDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder mainHolder, final int position) {
        // Each branch below sets every text field it touches, either to a value or to the noName
        // string, so a recycled row keeps no text from an earlier item.
        final ModelScoreData scoreData = modelScoreDatas.get(position);
        String title = "";

        if (scoreData.getDetailCode() != null && !scoreData.getDetailCode().equals("")) {
            // Codes 1, 2, 3 and 10 have titles. Any other non-empty code leaves the title as the
            // empty string.
            switch (scoreData.getDetailCode()) {
                case "1":
                    title = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_1);
                    break;
                case "2":
                    title = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_2);
                    break;
                case "3":
                    title = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_3);
                    break;
                case "10":
                    title = Global.appContext.getResources().getString(R.string.adapter_score_data_detail_10);
                    // This writes the gift flag back into the model, so the entry stays a gift
                    // request after this bind.
                    scoreData.setGigtReq(true);
                    break;
            }
            mainHolder.viewScoreDataTvTitle.setText(title);
        } else {
            mainHolder.viewScoreDataTvTitle.setText(Global.appContext.getResources().getString(R.string.noName));
        }

        if (scoreData.isGigtReq()) {
            mainHolder.viewScoreDataLine.setBackgroundColor(context.getResources().getColor(R.color.yellow));
            mainHolder.viewScoreDataImgLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_gift_black));
            String status = "";
            // The delivery status is chosen by which times are present. Send and delivery times
            // give status_1, a send time alone gives status_2, and anything else gives status_3.
            if (scoreData.getSendTime() != null && !scoreData.getSendTime().equals("") && scoreData.getDeliveryTime() != null && !scoreData.getDeliveryTime().equals("")) {
                status = context.getResources().getString(R.string.adapter_score_data_status_1);
            } else if (scoreData.getSendTime() != null && !scoreData.getSendTime().equals("")) {
                status = context.getResources().getString(R.string.adapter_score_data_status_2);
            } else {
                status = context.getResources().getString(R.string.adapter_score_data_status_3);
            }
            // Reads as the status label, a space, the status, then " ] ".
            mainHolder.viewScoreDataTvScore.setText(Global.appContext.getResources().getString(R.string.adapter_score_data_status) + " " + status + " ] ");


            // The gift branch puts the request date in the malek-sahm field; the non-gift branch
            // puts the detail text there instead.
            if (scoreData.getCreateDate() != null && !scoreData.getCreateDate().equals("")) {
                DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date = new Date();
                try {
                    // If parsing fails, date keeps the value from new Date(), so the current day
                    // is shown instead of the entry's date.
                    date = outputFormat.parse(scoreData.getCreateDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String str = getDate(date);
                mainHolder.viewScoreDataTvMalekSahm.setText(Global.appContext.getResources().getString(R.string.adapter_score_data_date_req) + " " + str);
            } else {
                mainHolder.viewScoreDataTvMalekSahm.setText(Global.appContext.getResources().getString(R.string.noName));
            }


        } else {

            mainHolder.viewScoreDataLine.setBackgroundColor(context.getResources().getColor(R.color.green));
            mainHolder.viewScoreDataImgLogo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_star_black));
            // A missing in-score shows noName rather than an empty label.
            if (scoreData.getInScore() != null && !scoreData.getInScore().equals("")) {
                mainHolder.viewScoreDataTvScore.setText(Global.appContext.getResources().getString(R.string.adapter_score_data_in_score) + " " + scoreData.getInScore());
            } else {
                mainHolder.viewScoreDataTvScore.setText(Global.appContext.getResources().getString(R.string.noName));
            }


            if (scoreData.getDetailText() != null && !scoreData.getDetailText().equals("")) {
                mainHolder.viewScoreDataTvMalekSahm.setText(scoreData.getDetailText());
            } else {
                mainHolder.viewScoreDataTvMalekSahm.setText(Global.appContext.getResources().getString(R.string.noName));
            }
        }


        // The balance is printed as the raw string from the model, after its label.
        if (scoreData.getAccountBalance() != null && !scoreData.getAccountBalance().equals("")) {
            mainHolder.viewScoreDataTvSum.setText(Global.appContext.getResources().getString(R.string.adapter_score_data_acount_balanc) + " " + scoreData.getAccountBalance());
        } else {
            mainHolder.viewScoreDataTvSum.setText(Global.appContext.getResources().getString(R.string.noName));
        }

        // The creation date is parsed again here for the saken-sahm field, which is filled for
        // gift rows and score rows alike.
        if (scoreData.getCreateDate() != null && !scoreData.getCreateDate().equals("")) {
            // The pattern uses hh, so the hour field is read in the 12-hour range.
            DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Date date = new Date();
            try {
                date = outputFormat.parse(scoreData.getCreateDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String str = getDate(date);
            mainHolder.viewScoreDataTvSakenSahm.setText(Global.appContext.getResources().getString(R.string.adapter_score_data_date1) + " " + str);
        } else {
            mainHolder.viewScoreDataTvSakenSahm.setText(Global.appContext.getResources().getString(R.string.noName));
        }


    }

    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent but not attached, so RecyclerView can add the row itself.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_score_data, viewGroup, false);
        return new MainHolder(itemView);
    }

    public static class MainHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_score_data_cardview)
        CardView viewScoreDataCardview;
        @BindView(R.id.view_score_data_line)
        LinearLayout viewScoreDataLine;
        @BindView(R.id.view_score_data_tv_title)
        TextView viewScoreDataTvTitle;
        @BindView(R.id.view_score_data_tv_score)
        TextView viewScoreDataTvScore;
        @BindView(R.id.view_score_data_tv_sum)
        TextView viewScoreDataTvSum;
        @BindView(R.id.view_score_data_tv_saken_sahm)
        TextView viewScoreDataTvSakenSahm;
        @BindView(R.id.view_score_data_tv_malek_sahm)
        TextView viewScoreDataTvMalekSahm;
        @BindView(R.id.view_score_data_img_logo)
        ImageView viewScoreDataImgLogo;

        public MainHolder(View v) {
            super(v);
            // Fills the @BindView fields from the row view through the matching _ViewBinding
            // class; a missing view makes this throw.
            ButterKnife.bind(this, itemView);
        }
    }

    private String getDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, so the Gregorian month passes to JalaliCalendar in that
        // form.
        JalaliCalendar.YearMonthDate y = new JalaliCalendar.YearMonthDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        y = JalaliCalendar.gregorianToJalali(y);
        String year = y.getYear() + "";
        // The Jalali month gets 1 added for display, so a month value of 2 prints as 3.
        String month = (y.getMonth() + 1) + "";
        String day = y.getDate() + "";
        // The parts are joined with slashes and no zero padding, so single-digit months and days
        // print as one digit.
        String resultDate = year + "/" + month + "/" + day;
        return resultDate;
    }
}
