/*
 * Renders admin contracts as cards that can be expanded. Binding parses the start, expire and,
 * when the result flag is true, transaction date strings, and turns each one into Jalali text
 * through getDate. It picks the header, icon and stripe colour from the contract type, then fills
 * the unit, amount and invoice lines. Whether the footer is open is stored on each model through
 * isOpen/setOpen, so it survives recycling. The slide button toggles both the views and that flag.
 * Views come from ButterKnife through the generated binding class, so the holder's field ids must
 * stay in step with it.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyviza.apartment.R;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminContract;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterContracts extends RecyclerView.Adapter<AdapterContracts.MainHolder> {

    //ModelData
    private List<ModelAdminContract> modelAdminContracts;
    private Animation slide_down, slide_up;
    private View itemView;
    private Activity activity;


    public AdapterContracts(List<ModelAdminContract> modelAdminContracts, Activity activity) {
        this.modelAdminContracts = modelAdminContracts;
        this.activity = activity;
        this.slide_down = AnimationUtils.loadAnimation(activity, R.anim.slide_from_down);
        this.slide_up = AnimationUtils.loadAnimation(activity, R.anim.slide_from_up);
    }


    @Override
    public int getItemCount() {
        return modelAdminContracts.size();
    }

    /**
     * Formats a date as Jalali year/month/day with no zero padding. Calendar.MONTH is zero-based
     * and is passed unchanged, and 1 is added back only when printing, so a month index of 0
     * prints as 1 and day 5 prints as 5.
     */
    public String getDate(Date f) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(f);

        // Calculating Dates
        JalaliCalendar.YearMonthDate date_ = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));

        String reportDate = "";
        String year = date_.getYear() + "";
        String month = (date_.getMonth() + 1) + "";
        String day = date_.getDate() + "";
        reportDate = year + "/" + month + "/" + day;

        return reportDate;
    }


    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {


        //ModelData
        final ModelAdminContract modelAdminContractslist = modelAdminContracts.get(position);

        // Each date defaults to the current time. If a parse throws, the exception is swallowed,
        // and that date and any not yet parsed keep showing today.
        Date fromCalendarGreg = new Date();
        Date lastPayDateResultGreg = new Date();
        Date InvoicePayDate = new Date();

        // Only the date part of the parsed values is ever shown, since getDate drops the time of
        // day.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            fromCalendarGreg = formatter.parse(modelAdminContractslist.getStartDate());
            lastPayDateResultGreg = formatter.parse(modelAdminContractslist.getExpireDate());
            // The transaction date is parsed only when the result flag is true. Otherwise
            // InvoicePayDate stays at the current time.
            if (String.valueOf(modelAdminContractslist.getResult()) != null && modelAdminContractslist.getResult() == true) {
                InvoicePayDate = formatter.parse(modelAdminContractslist.getTransActionDate());
            }

        } catch (ParseException e) {
        }


        // Type 1, types -1 and -2, and type 2 each choose a header, an icon and a stripe colour.
        // Any other type sets none of the three, so a recycled holder keeps what it showed before.
        if (modelAdminContractslist.getContractType() == 1) {
            mainHolder.viewContractDataTvTitle.setText(activity.getString(R.string.contract_adapter_contract_header));
            mainHolder.imageContractType.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_contract_cart));
            mainHolder.viewContractDatalinecolor.setBackgroundColor(activity.getResources().getColor(R.color.green));

        } else if (modelAdminContractslist.getContractType() == -1 || modelAdminContractslist.getContractType() == -2) {
            mainHolder.viewContractDataTvTitle.setText(activity.getString(R.string.contract_adapter_trial_header));
            mainHolder.imageContractType.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_contract_cart));
            mainHolder.viewContractDatalinecolor.setBackgroundColor(activity.getResources().getColor(R.color.green));

        } else if (modelAdminContractslist.getContractType() == 2) {
            mainHolder.viewContractDataTvTitle.setText(activity.getString(R.string.contract_adapter_contractExtend_header));
            mainHolder.imageContractType.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unit_cart));
            mainHolder.viewContractDatalinecolor.setBackgroundColor(activity.getResources().getColor(R.color.yellow));

        }

        // The start date goes into the Date view and the expire date into the view named for
        // amount. The labels come from string resources.
        mainHolder.viewContractDataTvDate.setText(activity.getString(R.string.str_startDate) + " " + getDate(fromCalendarGreg));
        mainHolder.viewContractDataTvAmount.setText(activity.getString(R.string.str_endDate) + " " + getDate(lastPayDateResultGreg));
        // Only type -1 blanks the unit count. Every other type, -2 included, shows the unit number
        // followed by a fixed suffix.
        mainHolder.viewContractTvCountUnit.setText(modelAdminContractslist.getContractType() != -1 ? modelAdminContractslist.getUnitsNum() + " واحد" : "");
        mainHolder.viewContractDataTvNumber.setText(activity.getString(R.string.str_contract_id) + " " + modelAdminContractslist.getContractID());
        // Only positive contract types show a money-formatted total amount. Zero and negative
        // types show a fixed text instead.
        mainHolder.viewContractDataTvFullName.setText(activity.getString(R.string.str_contract_amount) + " " + (modelAdminContractslist.getContractType() > 0 ? EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminContractslist.getTotalAmount())) : "اشتراک رایگان") + "");

        // An invoice ID that is null, empty or "0" counts as no invoice. Both invoice lines are
        // then cleared so a recycled row does not show the previous contract's invoice.
        if (modelAdminContractslist.getInvoiceID() != null && !modelAdminContractslist.getInvoiceID().equals("") && !modelAdminContractslist.getInvoiceID().equals("0")) {
            mainHolder.viewContractDataTvSBillID.setText(activity.getString(R.string.str_contract_invoice_id) + " " + modelAdminContractslist.getInvoiceID());
            mainHolder.viewContractDataTvbillPay.setText(activity.getString(R.string.str_contract_invoice_date) + " " + getDate(InvoicePayDate));
        } else {
            mainHolder.viewContractDataTvSBillID.setText("");
            mainHolder.viewContractDataTvbillPay.setText("");
        }


        // The open state is reapplied from the model on every bind. The arrow turns to 90 when
        // open and -90 when closed.
        if (modelAdminContractslist.isOpen()) {
            mainHolder.viewContractDataTvrel_footer.setVisibility(View.VISIBLE);
            mainHolder.viewContractDataline.setVisibility(View.VISIBLE);
            mainHolder.viewContractDataTvbtnimgArrow.setRotation(90);
        } else {
            mainHolder.viewContractDataTvrel_footer.setVisibility(View.GONE);
            mainHolder.viewContractDataline.setVisibility(View.GONE);
            mainHolder.viewContractDataTvbtnimgArrow.setRotation(-90);
        }


        mainHolder.viewContractDataTvbtnSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The toggle decides from the footer's current visibility, then writes the
                // matching flag to the model so later rebinds agree with what is on screen.
                if (mainHolder.viewContractDataTvrel_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.viewContractDataTvrel_footer.setVisibility(View.GONE);
                    mainHolder.viewContractDataline.setVisibility(View.GONE);
                    mainHolder.viewContractDataTvbtnimgArrow.setRotation(-90);
                    modelAdminContractslist.setOpen(false);

                } else {
                    mainHolder.viewContractDataTvrel_footer.setVisibility(View.VISIBLE);
                    mainHolder.viewContractDataline.setVisibility(View.VISIBLE);
                    mainHolder.viewContractDataTvbtnimgArrow.setRotation(90);
                    modelAdminContractslist.setOpen(true);

                }


            }
        });


    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_contract, viewGroup, false);


        return new MainHolder(itemView);
    }


    public static class MainHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.contract_list_data_img_logo)
        ImageView imageContractType;

        @BindView(R.id.contract_list_data_tv_title)
        TextView viewContractDataTvTitle;

        @BindView(R.id.txt_TransAction_BillID)
        TextView viewContractDataTvSBillID;

        @BindView(R.id.txt_TransAction_PayID)
        TextView viewContractDataTvbillPay;

        @BindView(R.id.txt_TransAction_Amount)
        TextView viewContractDataTvAmount;

        @BindView(R.id.txt_TransAction_Date)
        TextView viewContractDataTvDate;
        @BindView(R.id.txt_TransAction_FullName)
        TextView viewContractDataTvFullName;

        @BindView(R.id.txt_TransAction_Number)
        TextView viewContractDataTvNumber;

        @BindView(R.id.contract_list_data_btn_slide)
        Button viewContractDataTvbtnSlide;

        @BindView(R.id.contract_list_data_img_arrow)
        ImageView viewContractDataTvbtnimgArrow;

        @BindView(R.id.contract_list_Data_rel_footer)
        RelativeLayout viewContractDataTvrel_footer;

        @BindView(R.id.seq12)
        LinearLayout viewContractDatallseq2;

        @BindView(R.id.contract_list_data_lin_line4)
        LinearLayout viewContractDataline;

        @BindView(R.id.contract_list_data_line)
        LinearLayout viewContractDatalinecolor;

        @BindView(R.id.tv_unit_count)
        TextView viewContractTvCountUnit;


        public MainHolder(View v) {
            super(v);
            // itemView is the field set by super(v) and is the same view as v, so this call has to
            // come after super.
            ButterKnife.bind(this, itemView);

        }
    }
}
