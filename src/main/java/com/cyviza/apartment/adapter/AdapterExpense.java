/*
 * Binds a list of expense records to expandable cards in a RecyclerView and handles the edit,
 * delete, gradual-payment and invoice-image actions on each card. onCreateViewHolder inflates
 * view_expense and reloads the account role from HelperCache. onBindViewHolder then uses that role
 * to show or hide the edit, delete and payment controls, and fills the card from a
 * ModelExpenseIncomeData: price, settlement icon, date, split method, up to two Glide thumbnails,
 * comment, color strip and footer state. Clicks route to the host ActExpensesTab, which the code
 * casts from the given Activity, or to a delete dialog whose confirm button sends a Retrofit
 * request and refreshes the current tab on success. Thumbnail URLs found while binding are written
 * onto the model, so a later click can open the invoice image dialog with them.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.fragment.FragmentExpense;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentImageInvoiceDetails;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.ExpenseEvent;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAccount;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelExpenseIncomeData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdapterExpense extends RecyclerView.Adapter<AdapterExpense.MainHolder> {

    /**
     * Host fragment; its getDate and getDayName format the row's date line, and it is handed on to
     * the gradual-settlement screen.
     */
    private FragmentExpense fragmentExpense;
    /**
     * The caller's list reference itself; getItemCount and every bind read it directly, so changes
     * to it show only after a notify call on this adapter.
     */
    private List<ModelExpenseIncomeData> modelExpenseIncomeDatas;
    /**
     * Replaced on each bind with the pictures cached for that row's expense ID; its contents
     * belong only to the bind that loaded them.
     */
    private List<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
    /**
     * Replaced by a new instance in every onCreateViewHolder call.
     */
    private HelperCache helperCache = new HelperCache();
    private ArrayList<ModelAccount> modelAccount;

    /**
     * 1 selects the create date and its label for the date line; any other value uses the settle
     * date and the payment label. After a successful delete it is also written to the activity as
     * currentTabPosition.
     */
    private int TabType;
    /**
     * Status and message from the last delete response, kept on the adapter after the callback
     * reads them.
     */
    private String deleteMessage;
    private int deleteStatus;
    /**
     * Must be an ActExpensesTab at run time: click handlers and delExpense cast it to reach
     * towerId, userMobile, loadingDialog and the tab's screens, so any other Activity type throws
     * ClassCastException on the first such use.
     */
    private Activity context;
    /**
     * Role of the first cached account; stays 0 until getDataFromDb finds an account, and only 1
     * makes the edit and delete icons visible.
     */
    private int role;
    /**
     * Last pair of URLs that calcImg passed to the image dialog.
     */
    private String imageUrl1="",imageUrl2="";

    /**
     * isSettled code that, together with a remain of 0, marks an expense as fully settled.
     */
    private final int ENUM_SETTLE_TYPE_EXPENSE = 1;
    private Object sub = FragmentAddUpdateExpense.class;
    /**
     * Looks up every view once per inflated card so repeated binds reuse the same references.
     * Several fields are bound to IDs whose names differ from the field names, for example
     * malek_invoice_sub_line to bill_payment_data_line.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected AppCompatButton expense_view_payment_button;
        protected LinearLayout view_expense_ll_pay_btn;
        protected LinearLayout malek_invoice_sub_ll_footer;
        protected Button malek_invoice_sub_btn_slide;
        protected LinearLayout malek_invoice_sub_line;
        protected TextView malek_invoice_sub_tv_title;
        protected TextView malek_invoice_sub_tv_how;
        protected TextView malek_invoice_sub_tv_comment;
        protected TextView malek_invoice_sub_tv_malek_sahm;
        protected TextView malek_invoice_sub_tv_saken_sahm;
        protected TextView malek_invoice_sub_tv_sum;
        protected ImageView malek_invoice_sub_img_size;
        protected ImageView malek_invoice_sub_img_update;
        protected ImageView malek_invoice_sub_img_delete;
        protected ImageView view_expense_img_settlement_type;
        protected ImageView malek_invoice_sub_img_details;
        protected ImageView malek_invoice_sub_img_details2;
        protected ImageView malek_invoice_sub_img_arrow;
        protected CardView malek_invoice_sub_cardview;
        protected RelativeLayout malek_invoice_sub_rel_footer;
        protected LinearLayout malek_invoice_sub_lin_line;
        protected LinearLayout malek_invoice_sub_lin_line4;
        /**
         * Spinners over the first and second thumbnails, shown while Glide loads them.
         */
        ProgressBar invoice_sub_img_1_progress;
        ProgressBar invoice_sub_img_2_progress;

        public MainHolder(View v) {
            super(v);

            // Casts must match the view types declared in view_expense, or construction throws
            // ClassCastException.
            expense_view_payment_button=(AppCompatButton)v.findViewById(R.id.expense_view_payment_button);
            view_expense_ll_pay_btn=(LinearLayout)v.findViewById(R.id.view_expense_ll_pay_btn);
            malek_invoice_sub_ll_footer = (LinearLayout) v.findViewById(R.id.malek_invoice_sub_ll_footer);
            malek_invoice_sub_btn_slide = (Button) v.findViewById(R.id.malek_invoice_btn_slide);
            malek_invoice_sub_line = (LinearLayout) v.findViewById(R.id.bill_payment_data_line);
            malek_invoice_sub_tv_title = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_title);
            malek_invoice_sub_tv_how = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_how);
            malek_invoice_sub_tv_comment = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_comment);
            malek_invoice_sub_tv_malek_sahm = (TextView) v.findViewById(R.id.bill_payment_data_tv_malek_sahm);
            malek_invoice_sub_tv_saken_sahm = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_saken_sahm);
            malek_invoice_sub_tv_sum = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_sum);
            malek_invoice_sub_img_size = (ImageView) v.findViewById(R.id.bill_payment_data_img_size);
            malek_invoice_sub_img_update = (ImageView) v.findViewById(R.id.bill_payment_data_img_update);
            malek_invoice_sub_img_delete = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_delete);
            view_expense_img_settlement_type = (ImageView) v.findViewById(R.id.view_expense_img_settlement_type);
            malek_invoice_sub_img_details = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_details);
            malek_invoice_sub_img_details2 = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_details2);
            malek_invoice_sub_img_arrow = (ImageView) v.findViewById(R.id.bill_payment_data_img_arrow);
            malek_invoice_sub_cardview = (CardView) v.findViewById(R.id.malek_invoice_sub_cardview);
            malek_invoice_sub_rel_footer = (RelativeLayout) v.findViewById(R.id.malek_invoice_sub_rel_footer);
            malek_invoice_sub_lin_line4 = (LinearLayout) v.findViewById(R.id.malek_invoice_sub_lin_line4);
            invoice_sub_img_1_progress=(ProgressBar) v.findViewById(R.id.invoice_sub_img_1_progress);
            invoice_sub_img_2_progress=(ProgressBar) v.findViewById(R.id.invoice_sub_img_2_progress);
        }
    }

    /**
     * Role is not read here; it is loaded when the first holder is created, before any bind.
     */
    public AdapterExpense(List<ModelExpenseIncomeData> modelExpenseIncomeDatas, Activity context,FragmentExpense fragmentExpense,int TabType) {

        this.modelExpenseIncomeDatas = modelExpenseIncomeDatas;
        this.context = context;
        this.fragmentExpense = fragmentExpense;
        this.TabType=TabType;
    }

    @Override
    public int getItemCount() {
        return modelExpenseIncomeDatas.size();
    }


    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {
        // Settlement codes compared with the parsed isSettled value: 0 and -1 here, with 1 held in
        // ENUM_SETTLE_TYPE_EXPENSE.
        final int ENUM_COMPLETE_SETTLE=0;
        final int ENUM_NOT_SETTLED=-1;
        // The same model instance is captured by the click listeners below, so their writes such
        // as setOpen change the list item itself.
        final ModelExpenseIncomeData modelExpenseIncomeData = modelExpenseIncomeDatas.get(position);

        // Role code "2" picks the adapter_expense_malek string, "3" the
        // adapter_expense_saken_malek string, and any other value keeps the default set here.
        String roleTxt=context.getString(R.string.adapter_expense_saken);
        if (modelExpenseIncomeData.getRole().equals("2")){
            roleTxt=context.getString(R.string.adapter_expense_malek);
        }else if (modelExpenseIncomeData.getRole().equals("3")){
            roleTxt=context.getString(R.string.adapter_expense_saken_malek);
        }

        // Reset on every bind because a recycled holder may still carry the previous row's
        // visibility.
        mainHolder.malek_invoice_sub_tv_malek_sahm.setVisibility(View.GONE);
        mainHolder.malek_invoice_sub_tv_how.setVisibility(View.VISIBLE);

        // The role 1 branch makes the two icons visible and leaves the payment button's visibility
        // as it is.
        if (role!=1) {
            mainHolder.malek_invoice_sub_img_update.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_img_delete.setVisibility(View.GONE);
            mainHolder.expense_view_payment_button.setVisibility(View.GONE);
        } else {
            mainHolder.malek_invoice_sub_img_update.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_img_delete.setVisibility(View.VISIBLE);
        }

        // An empty price shows the noName string; otherwise the text is the sum label, a space,
        // the price formatted by EditText_DigitSeperator.GetMoneyFormat, a newline and the role
        // label chosen above.
        if (modelExpenseIncomeData.getExpensePrice().equals("")){

            mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.noName));
        }else {
            String sumIncome = Global.appContext.getString(R.string.adapter_expense_sum_price) + " " +
                    EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelExpenseIncomeData.getExpensePrice())) +
                    "\n" + roleTxt;
            mainHolder.malek_invoice_sub_tv_saken_sahm.setText(sumIncome);
        }
        // Null and empty titles both fall back to noName.
        if (modelExpenseIncomeData.getTitle() != null) {
            if (modelExpenseIncomeData.getTitle().equals(""))
                mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
            else
            mainHolder.malek_invoice_sub_tv_title.setText(modelExpenseIncomeData.getTitle());
        } else {
            mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
        }

        // Utiles.parseNumber turns the isSettled string into the code tested below against 1, 0
        // and -1.
        int isSettle=Utiles.parseNumber(modelExpenseIncomeData.getIsSettled());
        // Disable delete & update image button settled expense
        if ((isSettle == ENUM_SETTLE_TYPE_EXPENSE && modelExpenseIncomeData.getRemain() == ENUM_COMPLETE_SETTLE)||
            ((isSettle == ENUM_COMPLETE_SETTLE))){
            // Example: isSettled 0 with remain 500 is dimmed to 0.4 alpha and only warns on click,
            // as is isSettled 1 with remain 0; isSettled -1 keeps full alpha and the real actions.
            // Both branches set listeners, so a recycled holder never keeps the previous row's
            // handlers.
            mainHolder.malek_invoice_sub_img_delete.setAlpha(.4f);
            mainHolder.malek_invoice_sub_img_update.setAlpha(.4f);

            // The icon stays tappable, but it only shows a snackbar explaining that a settled
            // expense cannot be deleted or edited.
            mainHolder.malek_invoice_sub_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Snackbar.make(view,context.getString(R.string.adapter_expense_delete_edit_warning),Snackbar.LENGTH_LONG)
                            .setAction("توجه", null).show();
                }
            });


            mainHolder.malek_invoice_sub_img_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Snackbar.make(view,context.getString(R.string.adapter_expense_delete_edit_warning),Snackbar.LENGTH_LONG)
                            .setAction("توجه", null).show();
                }
            });

        }else {
            mainHolder.malek_invoice_sub_img_delete.setAlpha(1f);
            mainHolder.malek_invoice_sub_img_update.setAlpha(1f);
            mainHolder.malek_invoice_sub_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reads the row again by the position captured at bind time and takes towerId
                    // and userMobile from the host activity.
                    showDialogdelete(modelExpenseIncomeDatas.get(position).getExpIncID(),
                            ((ActExpensesTab) context).towerId, ((ActExpensesTab) context).userMobile);
                }
            });

            mainHolder.malek_invoice_sub_img_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order: the ExpenseEvent carrying this row is posted first, then the row is
                    // stored on the activity, then the add/update fragment is opened with false.
                    EventBus.getDefault().post(new ExpenseEvent(modelExpenseIncomeData));
                    ((ActExpensesTab) context).modelExpenseIncomeData=modelExpenseIncomeData;
                    ((ActExpensesTab) context).showFragmentAddExpense(false);

                }
            });
        }

        // Starts at the not-settled icon. A fully settled row (1 with remain 0) gets the settled
        // icon and a disabled gray button; 0 with remain above 0 gets the partial icon and an
        // enabled button; -1 keeps the default icon with an enabled button. Other pairs, for
        // example 1 with remain 300, keep the default icon and leave the button's enabled state
        // and background as the holder had them.
        int settlementType=R.mipmap.ic_not_settled;
        // settled
        if ((isSettle == ENUM_SETTLE_TYPE_EXPENSE) && modelExpenseIncomeData.getRemain() == ENUM_COMPLETE_SETTLE) {
            settlementType = R.mipmap.ic_settled;
            // disable gradual payment button
            mainHolder.expense_view_payment_button.setEnabled(false);
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom_gray));
        } else if (isSettle == ENUM_COMPLETE_SETTLE && modelExpenseIncomeData.getRemain() > ENUM_COMPLETE_SETTLE) {
            // partial settlement
            settlementType = R.mipmap.ic_nc_settled;
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom));
            mainHolder.expense_view_payment_button.setEnabled(true);

        } else if (isSettle == ENUM_NOT_SETTLED){
            // not settled
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom));
            mainHolder.expense_view_payment_button.setEnabled(true);

        }

        mainHolder.view_expense_img_settlement_type.setImageResource(settlementType);

        // Set on every row; a disabled button delivers no clicks, so fully settled rows cannot
        // open the gradual-settlement screen.
        mainHolder.expense_view_payment_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActExpensesTab) context).showGradualSettlement(modelExpenseIncomeData,fragmentExpense);
            }
        });

        // TabType 1 shows the create date; any other tab shows the settle date.
        String date="";
        if (TabType==1)
            date=modelExpenseIncomeData.getCreateDate();
        else
            date=modelExpenseIncomeData.getSettleDate();

        // An empty settle date falls back to the create date.
        if (date.equals(""))
            date=modelExpenseIncomeData.getCreateDate();

        // If parsing throws, myDate is set to null, so the label shows the row's raw create date.
        Date myDate = new Date();
        // Formatter for the server date format
        DateFormat server_date_format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        // The formatter is built on every bind with the default locale and time zone, and its
        // pattern uses hh, the 12-hour field. Any text it cannot parse, including an empty string,
        // throws ParseException.
        try {
            if (date != null
                    && date.length() >= 0) {
                myDate = server_date_format.parse(date);
            } else {
                String sampleDate = "";
                myDate = server_date_format.parse(sampleDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            myDate = null;
        }

        if (myDate != null) {
            // Label key follows the tab: the create-date label for TabType 1, the payment label
            // otherwise.
            int scoreDate=R.string.adapter_score_data_date1;
            if (TabType==1)
                scoreDate=R.string.adapter_score_data_date1;
            else
                scoreDate=R.string.adapter_payment_data;

            // Result is label, space, fragmentExpense.getDate, newline,
            // fragmentExpense.getDayName.
            date = Global.appContext.getString(scoreDate) + " " +
                    fragmentExpense.getDate(myDate) + "\n" +
                    fragmentExpense.getDayName(myDate);

            mainHolder.malek_invoice_sub_tv_sum.setText(date);
        } else {
            mainHolder.malek_invoice_sub_tv_sum.setText(modelExpenseIncomeData.getCreateDate());
        }

        // Empties whatever list the previous bind left in the field, then takes the cached
        // pictures for this row's ExpIncID.
        modelAdminExpensesPictures.clear();
        modelAdminExpensesPictures = helperCache.getAdminExpensePicture(modelExpenseIncomeData.getExpIncID());

        // Codes "1" to "5" each set a split-method icon and label; any other non-empty code shows
        // the generic size icon with noName. A null or empty code sets only the generic icon and
        // leaves the label text from the holder's previous bind.
        if (modelExpenseIncomeData.getHowTo() != null && !modelExpenseIncomeData.getHowTo().equals("")) {

            switch (modelExpenseIncomeData.getHowTo()){
                case "1":
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_equal_dark));
                    String howto=Global.appContext.getString(R.string.expense_array_list_how_to_equal_list);
                    mainHolder.malek_invoice_sub_tv_how.setText(howto);
                    break;
                case "2":
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_avatar_dark));
                    String howto1=Global.appContext.getString(R.string.expense_array_list_how_to_count_persion);
                    mainHolder.malek_invoice_sub_tv_how.setText(howto1);
                    break;
                case "3":
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_car_dark));
                    String howto2=Global.appContext.getString(R.string.expense_array_list_how_to_count_parking);
                    mainHolder.malek_invoice_sub_tv_how.setText(howto2);
                    break;
                case "4":
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_size_dark));
                    String howto3=Global.appContext.getString(R.string.expense_array_list_how_to_metraj);
                    mainHolder.malek_invoice_sub_tv_how.setText(howto3);
                    break;
                case "5":
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_charge_custom_dark));
                    String howto4=Global.appContext.getString(R.string.expense_array_list_how_to_custom);
                    mainHolder.malek_invoice_sub_tv_how.setText(howto4);
                    break;
                default:
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_size));
                    mainHolder.malek_invoice_sub_tv_how.setText(Global.appContext.getString(R.string.noName));
                    break;

            }
        }else {
            mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_size));

        }

        // More than one picture: index 0 goes to the first thumbnail and the model's ImageUrl1,
        // index 1 to the second thumbnail and ImageUrl2, and later indices are skipped. With three
        // URLs, the third is never shown.
        if (modelAdminExpensesPictures != null && !modelAdminExpensesPictures.isEmpty() && modelAdminExpensesPictures.size() > 0) {
            if (modelAdminExpensesPictures.size() > 1) {
                mainHolder.malek_invoice_sub_img_details2.setVisibility(View.VISIBLE);

                for (int i = 0; i < modelAdminExpensesPictures.size(); i++) {
                    // An empty URL at any index puts the no_image drawable into both thumbnails
                    // instead of loading it.
                    if (!modelAdminExpensesPictures.get(i).getImagesUrl().equals("")) {
                        if (i == 0) {
                            mainHolder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);


                            // Decodes at 100 by 100 pixels, cross-fades in, caches with
                            // DiskCacheStrategy.ALL and shows no_image until the load ends. The
                            // listener hides the spinner on both failure and success, and returns
                            // false so Glide still delivers the image or error drawable to the
                            // view.
                            Glide.with(context)
                                    .load(modelAdminExpensesPictures.get(0).getImagesUrl())
                                    .override(100,100)
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.no_image)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            mainHolder.invoice_sub_img_1_progress.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            mainHolder.invoice_sub_img_1_progress.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(mainHolder.malek_invoice_sub_img_details);
                            // Stored on the model so calcImg can open the full image dialog later.
                            modelExpenseIncomeData.setImageUrl1(modelAdminExpensesPictures.get(i).getImagesUrl());

                        }else if (i == 1) {
                            mainHolder.invoice_sub_img_2_progress.setVisibility(View.VISIBLE);



                            // Same request as the first thumbnail, aimed at the second view and
                            // its spinner.
                            Glide.with(context)
                                    .load(modelAdminExpensesPictures.get(i).getImagesUrl())
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .override(100,100)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.no_image)
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            mainHolder.invoice_sub_img_2_progress.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            mainHolder.invoice_sub_img_2_progress.setVisibility(View.GONE);
                                            return false;
                                        }
                                    })
                                    .into(mainHolder.malek_invoice_sub_img_details2);
                            // Stored on the model for calcImg, like ImageUrl1.
                            modelExpenseIncomeData.setImageUrl2(modelAdminExpensesPictures.get(i).getImagesUrl());

                        }
                    }
                    else {
                        mainHolder.malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                        mainHolder.malek_invoice_sub_img_details2.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                    }
                }
            } else {

                // Exactly one picture: its URL is loaded without an empty check, and the second
                // thumbnail is hidden.
                mainHolder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);



                Glide.with(context)
                        .load(modelAdminExpensesPictures.get(0).getImagesUrl())
                        .override(100,100)
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.no_image)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                mainHolder.invoice_sub_img_1_progress.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                mainHolder.invoice_sub_img_1_progress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(mainHolder.malek_invoice_sub_img_details);

                mainHolder.malek_invoice_sub_img_details2.setVisibility(View.GONE);
                // Only ImageUrl1 is written here; ImageUrl2 keeps whatever the model already held.
                modelExpenseIncomeData.setImageUrl1(modelAdminExpensesPictures.get(0).getImagesUrl());


            }
        } else {
            // No pictures: clearing the Glide target cancels any load started for a recycled
            // holder, so a late image from another row cannot land in this card.
            Glide.with(context).clear(mainHolder.malek_invoice_sub_img_details);
            mainHolder.malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
            mainHolder.malek_invoice_sub_img_details2.setVisibility(View.GONE);
        }

        // Both thumbnails open the same dialog, built from the URLs the model holds at click time.
        mainHolder.malek_invoice_sub_img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calcImg(modelExpenseIncomeData);
            }
        });

        mainHolder.malek_invoice_sub_img_details2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calcImg(modelExpenseIncomeData);
            }
        });

        // An empty comment shows the noComment string.
        if (modelExpenseIncomeData.getComment().equals("")) {
            mainHolder.malek_invoice_sub_tv_comment.setText(context.getResources().getString(R.string.noComment));
        } else {
            mainHolder.malek_invoice_sub_tv_comment.setText(modelExpenseIncomeData.getComment());
        }

        // The stored color is hex without the leading #; for example FF5722 becomes #FF5722. Null
        // or empty falls back to colorAccent. Color.parseColor throws IllegalArgumentException for
        // text that is not a 6- or 8-digit hex color.
        if (modelExpenseIncomeData.getColor() != null) {
            if (modelExpenseIncomeData.getColor().equals("")) {
                mainHolder.malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                mainHolder.malek_invoice_sub_line.setBackgroundColor(Color.parseColor("#" + modelExpenseIncomeData.getColor()));
            }
        } else {
            mainHolder.malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }
        // The model's open flag restores the footer when a holder is rebound: open means a visible
        // footer and the arrow at 90, closed means a hidden footer and the arrow at -90.
        if (modelExpenseIncomeData.isOpen()) {
            mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
        } else {
            mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
        }

        // Toggles by the footer's current visibility and writes the new state to the model, so it
        // survives scrolling and rebinding.
        mainHolder.malek_invoice_sub_btn_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainHolder.malek_invoice_sub_ll_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
                    modelExpenseIncomeData.setOpen(false);
                } else {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
                    modelExpenseIncomeData.setOpen(true);
                }
            }
        });
        // Toggles the same views but does not change the model's open flag, so the next bind
        // returns to that flag's value.
        mainHolder.malek_invoice_sub_img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainHolder.malek_invoice_sub_ll_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);

                } else {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
                }
            }
        });


        // Subject ID "20" hides edit and delete after every other step, overriding the role check;
        // for other rows, that check resets the visibility on each bind.
        if (modelExpenseIncomeDatas.get(position).getSubjectID() != null &&
                modelExpenseIncomeDatas.get(position).getSubjectID().equals("20")) {
            mainHolder.malek_invoice_sub_img_update.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_img_delete.setVisibility(View.GONE);
        }

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated with attachToRoot false, as RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_expense, viewGroup, false);
        // Each new holder creates a new HelperCache and rereads the role, so role reflects the
        // cached account at the latest holder creation.
        helperCache = new HelperCache();

        getDataFromDb();
        return new MainHolder(itemView);
    }

    private void showDialogImage(String url1, String url2) {
        // Shows DialogFragmentImageInvoiceDetails with both URLs on the host activity's support
        // fragment manager, under the tag fragment_dialog_image.
        FragmentManager fm = ((ActExpensesTab) context).getSupportFragmentManager();
        DialogFragmentImageInvoiceDetails dialogFragmentImageInvoiceDetails = DialogFragmentImageInvoiceDetails.newInstance(url1, url2);
        dialogFragmentImageInvoiceDetails.show(fm, "fragment_dialog_image");

    }

    /**
     * Opens the image dialog only if at least one URL on the model is non-null. imageUrl1 and
     * imageUrl2 are adapter fields that each branch sets before the dialog opens.
     */
    private void calcImg(ModelExpenseIncomeData modelExpenseIncomeData) {

        // If both URLs are null, no dialog opens. The third branch runs only when ImageUrl1 is
        // null, so null is passed as the first URL.
        if (modelExpenseIncomeData.getImageUrl1() != null && modelExpenseIncomeData.getImageUrl2() != null) {
            imageUrl1=modelExpenseIncomeData.getImageUrl1();
            imageUrl2=modelExpenseIncomeData.getImageUrl2();
            showDialogImage(imageUrl1,imageUrl2);
        } else if (modelExpenseIncomeData.getImageUrl1() != null) {
            imageUrl1=modelExpenseIncomeData.getImageUrl1();
            imageUrl2="";
            showDialogImage(imageUrl1,imageUrl2);
        } else if (modelExpenseIncomeData.getImageUrl2() != null) {
            imageUrl1=modelExpenseIncomeData.getImageUrl1();
            imageUrl2=modelExpenseIncomeData.getImageUrl2();
            showDialogImage(imageUrl1,imageUrl2);
        }
    }

    /**
     * Reuses the dialog_logout layout, with its title and buttons relabeled as a yes/no delete
     * question.
     */
    private void showDialogdelete (final String expid,final String towerCode,final String Mobile) {
        final Dialog dialog = new Dialog(context);
        // It must be requested before setContentView, or Android
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps cannot close it, so one of the two buttons must.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        // Set after setContentView so the window wraps its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        Button button1 = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        Button button2 = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView textView1 = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);

        button1.setText(context.getResources().getString(R.string.userSuit_yes));
        button2.setText(context.getResources().getString(R.string.userSuit_no));
        textView1.setText(context.getResources().getString(R.string.expense_delete_yes_no));


        // Yes dismisses first, then starts the delete request; no only dismisses.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                delExpense(expid, towerCode, Mobile);


            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
    // del expense

    public void delExpense (String exp_inc_id,String tower_code,String mobile){
        ((ActExpensesTab) context).loadingDialog.show();

        // The loading dialog shown above is dismissed on every path below: parsed body, empty
        // body, HTTP error and network failure.
        Retrofit retrofit = Global.panelRetrofit;
        RetroBaseApi service = retrofit.create(RetroBaseApi.class);
        // Sends the expense ID, tower code and mobile through delExpInc. enqueue runs the request
        // off the main thread, and Retrofit on Android delivers the callbacks on the main thread,
        // so they can touch views.
        Call<RetroMobileNummber> delLike = service.delExpInc(exp_inc_id, tower_code, mobile);
        delLike.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                // isSuccessful is true only for HTTP codes 200 to 299.
                if (response.isSuccessful()) {

                    RetroMobileNummber retroMobileNummber = response.body();
                    if (retroMobileNummber != null) {

                        deleteStatus = retroMobileNummber.getStatus();
                        deleteMessage=  retroMobileNummber.getMessage();

                        Utiles.Log("dataStatus ||| " + deleteStatus + "||| message data" + deleteMessage);

                        ((ActExpensesTab) context).loadingDialog.dismiss();
                        // Status 1 means deleted: the activity's current tab is set to this
                        // adapter's TabType and refreshed, then the server message is shown. Any
                        // other status shows the same message with a different action label.
                        if (deleteStatus == 1) {
                            // refresh list
                            ((ActExpensesTab) context).currentTabPosition=TabType;
                            ((ActExpensesTab) context).refreshCurrentTab();

                            Snackbar.make(context.findViewById(android.R.id.content), deleteMessage, Snackbar.LENGTH_LONG)
                                    .setAction("توجه", null).show();

                        } else {
                            Snackbar.make(context.findViewById(android.R.id.content), deleteMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }

                    } else {
                        // A successful response with no body closes the loading dialog and shows
                        // the error snackbar.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        ((ActExpensesTab) context).loadingDialog.dismiss();
                        Snackbar.make(context.findViewById(android.R.id.content), "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();

                    }

                } else {
                    // Any HTTP status outside 200 to 299 ends here with the generic server error.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActExpensesTab) context).loadingDialog.dismiss();
                    Snackbar.make(context.findViewById(android.R.id.content), "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // Network or response conversion failure; it gets the same generic error as an
                // HTTP error.
                Utiles.Log("onFailure ||| " + t);
                ((ActExpensesTab) context).loadingDialog.dismiss();

                Snackbar.make(context.findViewById(android.R.id.content), "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();

            }
        });

    }
    /**
     * Takes the role of the first cached account. A null or empty account list leaves role as it
     * was, 0 if never set.
     */
    private void getDataFromDb() {
        modelAccount = helperCache.getAccount();
        if (modelAccount != null && !modelAccount.isEmpty()) {

            role = modelAccount.get(0).getRole();

        }

    }


}
