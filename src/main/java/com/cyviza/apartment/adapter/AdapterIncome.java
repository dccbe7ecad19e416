/*
 * Renders the income entries of a list in a RecyclerView, one card per ModelExpenseIncomeData, and
 * routes row actions back to FragmentIncome and ActDashboard. onBindViewHolder sets the texts,
 * works out a settlement status from the price and the remaining amount, and loads up to two
 * thumbnails from HelperCache with Glide. That status decides whether the receipt button, edit and
 * delete are active. Image taps go through calcImg to an image dialog, and delete goes through a
 * confirm dialog to delUserSuite, which calls the server asynchronously. Its result is reported in
 * a Snackbar on ActDashboard.contentDashboardView.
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
import android.view.WindowManager;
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
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.fragment.FragmentIncome;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentImageInvoiceDetails;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.ExpenseEvent;
import com.cyviza.apartment.helper.HelperCache;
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

/**
 * The adapter casts its Activity to ActDashboard in the edit, delete and image paths, so it must
 * be built with an ActDashboard as context.
 */
public class AdapterIncome extends RecyclerView.Adapter<AdapterIncome.MainHolder> {


    /**
     * Source of the picture list for each entry, looked up by getExpIncID during each bind.
     */
    private HelperCache helperCache = new HelperCache();

    /**
     * Receives the receipt-button and edit callbacks, and supplies getDate and getDayName for the
     * date text.
     */
    private FragmentIncome fragmentIncome;
    /**
     * Shared by every bind: each call to onBindViewHolder replaces it with the list for the row
     * being bound, so it only holds the last bound row's pictures.
     */
    private List<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
    /**
     * imageUrl1 and imageUrl2 are written by calcImg just before the image dialog opens;
     * deleteMessage holds the server message from the last delete response.
     */
    private String imageUrl1 = "", imageUrl2 = "", deleteMessage;
    /**
     * Status code from the last delete response; 1 means the delete succeeded and the list is
     * reloaded.
     */
    private int deleteStatus;

    private final int ENUM_SETTLE_TYPE_INCOME=2;
    private Object sub = FragmentAddUpdateExpense.class;

    /**
     * Settlement states derived in onBindViewHolder from the income price minus the remaining
     * amount; they pick the status icon and lock editing.
     */
    private final int ENUM_COMPLETE_NOT_SETTLE = 0;
    private final int ENUM_COMPLETE_SETTLE = 1;
    private final int ENUM_NOT_SETTLED = -1;

    /**
     * Keeps the caller's list by reference, so changes the caller makes to that list show up here
     * once the adapter is notified.
     */
    public AdapterIncome(List<ModelExpenseIncomeData> modelExpenseIncomeDatas, Activity context, FragmentIncome fragmentIncome) {
        this.modelExpenseIncomeDatas = modelExpenseIncomeDatas;
        this.context = context;
        this.fragmentIncome = fragmentIncome;
    }


    /**
     * Backing rows; getItemCount and onBindViewHolder both index into this same list.
     */
    private List<ModelExpenseIncomeData> modelExpenseIncomeDatas;
    private Activity context;


    @Override
    public int getItemCount() {
        // Row count follows the backing list directly; an empty list shows no cards.
        return modelExpenseIncomeDatas.size();
    }

    /**
     * Views are recycled, so every visual state (visibility, alpha, enabled, background,
     * listeners) is set on each branch here rather than only when it differs from the layout
     * default.
     */
    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {


        final ModelExpenseIncomeData modelExpenseIncomeData = modelExpenseIncomeDatas.get(position);

        // An empty price string shows the no-name text; otherwise the price is shown under its
        // label after EditText_DigitSeperator.GetMoneyFormat formats it.
        if (modelExpenseIncomeData.getIncomePrice().equals("")) {
            mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.noName));
        } else {
            mainHolder.malek_invoice_sub_tv_saken_sahm.setText(Global.appContext.getString(R.string.adapter_expense_sum_price) + "\n" + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelExpenseIncomeData.getIncomePrice())));
        }


        // The shared view_expense layout is reused for incomes, so the button text and logo are
        // overwritten with the income versions.
        mainHolder.expense_view_payment_button.setText(Global.appContext.getString(R.string.fragment_income_receipt));

        mainHolder.bill_payment_data_img_logo.setImageResource(R.mipmap.ic_wallet_dark_plus);

        // The edit icon is shown and both divider views are hidden on every bind.
        mainHolder.malek_invoice_sub_img_update.setVisibility(View.VISIBLE);
        mainHolder.devide_line_ll.setVisibility(View.INVISIBLE);
        mainHolder.ll_divide.setVisibility(View.GONE);

        // Gives the footer a weight of 9 inside its LinearLayout parent, filling the parent in
        // both directions.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 9f);
        mainHolder.malek_invoice_sub_rel_footer.setLayoutParams(param);


        // A null or empty subtitle both fall back to the no-name text.
        if (modelExpenseIncomeData.getSubTitle() != null) {
            if (modelExpenseIncomeData.getSubTitle().equals("")) {
                mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
            } else {
                mainHolder.malek_invoice_sub_tv_title.setText(modelExpenseIncomeData.getSubTitle());
            }
        } else {
            mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
        }

        //complete not settle ----------> part of the price is paid (0 < price-remain != price)
        //not settled         ----------> nothing is paid yet (remain == price)
        //complete settle     ----------> otherwise
        int calculate = Utiles.parseNumber(modelExpenseIncomeData.getIncomePrice()) - modelExpenseIncomeData.getRemain();
        // Worked example with a parsed price of 1000: remain 400 gives calculate 600, which is
        // above 0 and not 1000, so COMPLETE_NOT_SETTLE; remain 1000 gives 0 and remain equals
        // price, so NOT_SETTLED; remain 0 gives 1000, equal to price, and remain differs from
        // price, so COMPLETE_SETTLE.
        int status;
        if (calculate > 0 && calculate != Utiles.parseNumber(modelExpenseIncomeData.getIncomePrice())) {
            status = ENUM_COMPLETE_NOT_SETTLE;
        } else {
            if (modelExpenseIncomeData.getRemain() == Utiles.parseNumber(modelExpenseIncomeData.getIncomePrice())) {
                status = ENUM_NOT_SETTLED;
            } else {
                status = ENUM_COMPLETE_SETTLE;
            }
        }



        // Starts as the not-settled icon; the NOT_SETTLED branch below keeps it and only resets
        // the button.
        int StatusImg = R.mipmap.ic_not_settled;
        if (status == ENUM_COMPLETE_SETTLE) {
            StatusImg = R.mipmap.ic_settled;
            // A fully settled entry gets a disabled grey receipt button, so its click listener
            // below does not fire; the other two states re-enable it with the normal frame.
            mainHolder.expense_view_payment_button.setEnabled(false);
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom_gray));
        } else if (status == ENUM_COMPLETE_NOT_SETTLE) {
            StatusImg = R.mipmap.ic_nc_settled;
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom));
            mainHolder.expense_view_payment_button.setEnabled(true);
        } else if (status == ENUM_NOT_SETTLED){
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom));
            mainHolder.expense_view_payment_button.setEnabled(true);
        }
        mainHolder.view_expense_img_settlement_type.setImageResource(StatusImg);

        // Hands the whole entry to the fragment, which handles the gradual settlement for it.
        mainHolder.expense_view_payment_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentIncome.showGradualSettlement(modelExpenseIncomeData);
            }
        });


        // Only an empty date string takes this branch; any other value goes through the parser
        // below.
        if (modelExpenseIncomeData.getCreateDate().equals("")) {
            mainHolder.malek_invoice_sub_tv_sum.setText(context.getResources().getString(R.string.noName));
        } else {
            // Starts as the current time; if parsing throws ParseException, the catch leaves date
            // unchanged, so the row then shows the current date and day.
            Date date = new Date();
            // The pattern uses hh, the 12-hour field, for hours.
            String format1 = "yyyy-MM-dd hh:mm:ss";
            DateFormat df = new SimpleDateFormat(format1);
            Date startDate;
            try {
                if (modelExpenseIncomeData.getCreateDate() != null && modelExpenseIncomeData.getCreateDate().length() >= 0) {
                    startDate = df.parse(modelExpenseIncomeData.getCreateDate());
                } else {
                    startDate = df.parse("");
                }
                date = startDate;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // With a date in hand, the text is the date label, the fragment's formatted date and,
            // on the next line, the fragment's day name.
            if (date != null) {
                mainHolder.malek_invoice_sub_tv_sum.setText(Global.appContext.getString(R.string.adapter_score_data_date1) + " " + fragmentIncome.getDate(date) + "\n" + fragmentIncome.getDayName(date));
            } else {

                mainHolder.malek_invoice_sub_tv_sum.setText(modelExpenseIncomeData.getCreateDate());

            }
        }

        // Clears the list left from the previous bind before it is replaced with this entry's
        // pictures.
        modelAdminExpensesPictures.clear();
        List<ModelAdminExpensesPicture> adminExpensePicture = helperCache.getAdminExpensePicture(modelExpenseIncomeData.getExpIncID());
        modelAdminExpensesPictures = adminExpensePicture;

        // A null or empty list falls to the else branch, which clears any pending Glide load and
        // shows the no-image placeholder.
        if (modelAdminExpensesPictures != null && !modelAdminExpensesPictures.isEmpty() && modelAdminExpensesPictures.size() > 0) {

            // With two or more pictures, the second thumbnail is shown and only indices 0 and 1
            // are loaded; later pictures are not displayed.
            if (modelAdminExpensesPictures.size() > 1) {

                mainHolder.malek_invoice_sub_img_details2.setVisibility(View.VISIBLE);
                for (int i = 0; i < modelAdminExpensesPictures.size(); i++) {

                    // An empty URL at any index puts the no-image drawable on both thumbnails
                    // instead of loading it.
                    if (!modelAdminExpensesPictures.get(i).getImagesUrl().equals("")) {
                        if (i == 0) {

                            // The progress bar for the first slot is shown before the request and
                            // hidden by both listener callbacks, whether the load succeeds or
                            // fails.
                            mainHolder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);

                            Glide.with(context)
                                    .load(modelAdminExpensesPictures.get(i).getImagesUrl())
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .override(100, 100)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.no_image)
                                    .listener(new RequestListener<Drawable>() {
                                        // Returning false from both callbacks lets Glide go on to
                                        // set the result or error drawable on the target itself.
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
                            // Records the loaded URL on the model so calcImg can pass it to the
                            // image dialog when a thumbnail is tapped.
                            modelExpenseIncomeData.setImageUrl1(modelAdminExpensesPictures.get(i).getImagesUrl());

                        } else if (i == 1) {
                            mainHolder.invoice_sub_img_2_progress.setVisibility(View.VISIBLE);

                            Glide.with(context)
                                    .load(modelAdminExpensesPictures.get(i).getImagesUrl())
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .override(100, 100)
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
                            // Second slot URL stored on the model, which makes calcImg open the
                            // dialog with both images.
                            modelExpenseIncomeData.setImageUrl2(modelAdminExpensesPictures.get(i).getImagesUrl());
                        }

                    } else {
                        // Both slots are reset so a recycled view does not keep a previous row's
                        // pictures.
                        mainHolder.malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                        mainHolder.malek_invoice_sub_img_details2.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                    }
                }
            } else {

                // Exactly one picture: it is loaded into the first slot without checking for an
                // empty URL, and the second slot is hidden.
                mainHolder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(modelAdminExpensesPictures.get(0).getImagesUrl())
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .override(100, 100)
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


                // Hidden here because a recycled view may have shown it for an entry with two
                // pictures.
                mainHolder.malek_invoice_sub_img_details2.setVisibility(View.GONE);
                modelExpenseIncomeData.setImageUrl1(modelAdminExpensesPictures.get(0).getImagesUrl());

            }

        } else {

            // Cancels any Glide request still bound to this ImageView so a late result from a
            // recycled row cannot overwrite the placeholder.
            Glide.with(context).clear(mainHolder.malek_invoice_sub_img_details);
            mainHolder.malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
            mainHolder.malek_invoice_sub_img_details2.setVisibility(View.GONE);
        }


        // Both thumbnails open the same dialog built from the URLs stored on the model during
        // binding.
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


        // An empty comment shows the no-comment text.
        if (modelExpenseIncomeData.getComment().equals("")) {
            mainHolder.malek_invoice_sub_tv_comment.setText(context.getResources().getString(R.string.noComment));
        } else {
            mainHolder.malek_invoice_sub_tv_comment.setText(modelExpenseIncomeData.getComment());
        }


        // The side line uses the entry's hex colour, and null or empty falls back to colorAccent.
        if (modelExpenseIncomeData.getColor() != null) {
            if (modelExpenseIncomeData.getColor().equals("")) {
                mainHolder.malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                // The value is prefixed with '#', so it must be stored without one;
                // Color.parseColor throws IllegalArgumentException for a value it cannot parse.
                mainHolder.malek_invoice_sub_line.setBackgroundColor(Color.parseColor("#" + modelExpenseIncomeData.getColor()));
            }
        } else {
            mainHolder.malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }

        // The expanded state lives on the model, so an opened footer stays open after the view is
        // recycled and rebound.
        if (modelExpenseIncomeData.isOpen()) {
            mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
        } else {
            mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
        }

        // Toggles by reading the footer's current visibility, then mirrors the new state into the
        // model so the next bind restores it.
        mainHolder.malek_invoice_sub_btn_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainHolder.malek_invoice_sub_ll_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
                    modelExpenseIncomeData.setOpen(false);
                } else  {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
                    modelExpenseIncomeData.setOpen(true);
                }
            }
        });

        // The arrow toggles the same footer views as the slide button, and it also writes the
        // open flag to the model.
        mainHolder.malek_invoice_sub_img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mainHolder.malek_invoice_sub_ll_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
                    modelExpenseIncomeData.setOpen(false);
                } else  {
                    mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
                    modelExpenseIncomeData.setOpen(true);
                }
            }
        });

        // settled or partly settled entries can't be edited or deleted
        if ((status == ENUM_COMPLETE_SETTLE && modelExpenseIncomeData.getRemain() == 0)
                || status == ENUM_COMPLETE_NOT_SETTLE) {
            // Worked example with price 1000: remain 0 gives COMPLETE_SETTLE with remain 0, so the
            // icons are locked; remain 1200 gives calculate -200, which is also COMPLETE_SETTLE
            // but with remain not 0, so this branch is skipped and edit and delete stay active.
            mainHolder.malek_invoice_sub_img_delete.setAlpha(0.4f);
            mainHolder.malek_invoice_sub_img_update.setAlpha(0.4f);

            // Locked icons keep click listeners that show only a warning, replacing any edit or
            // delete listener left from a previous bind.
            mainHolder.malek_invoice_sub_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Snackbar.make(v, context.getString(R.string.adapter_expense_delete_edit_warning), Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                }
            });


            mainHolder.malek_invoice_sub_img_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Snackbar.make(v, context.getString(R.string.adapter_expense_delete_edit_warning), Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                }
            });
        } else {
            mainHolder.malek_invoice_sub_img_delete.setAlpha(1f);
            mainHolder.malek_invoice_sub_img_update.setAlpha(1f);

            // Edit posts an ExpenseEvent on the default EventBus and stores the entry on
            // ActDashboard before ShowFragmentAddIncome(false) runs, so both are set when that
            // call runs.
            mainHolder.malek_invoice_sub_img_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ExpenseEvent(modelExpenseIncomeData));
                    ((ActDashboard) context).modelExpenseIncomeData = modelExpenseIncomeData;
                    fragmentIncome.ShowFragmentAddIncome(false);

                }
            });

            mainHolder.malek_invoice_sub_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Takes the ID from the list at the position captured when the row was bound,
                    // plus the tower ID and user mobile held on ActDashboard.
                    showDialogdelete(modelExpenseIncomeDatas.get(position).getExpIncID(), ((ActDashboard) context).towerId, ((ActDashboard) context).userMobile);
                }
            });
        }
    }


    @Override
    public AdapterIncome.MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_expense, viewGroup, false);

        return new AdapterIncome.MainHolder(view);
    }




    /**
     * Caches the view lookups once per inflated row so binding does not call findViewById again.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        protected TextView malek_invoice_sub_tv_title, malek_invoice_sub_tv_how, malek_invoice_sub_tv_comment, malek_invoice_sub_tv_malek_sahm, malek_invoice_sub_tv_saken_sahm, malek_invoice_sub_tv_sum;
        protected ImageView bill_payment_data_img_logo;
        protected ImageView malek_invoice_sub_img_size, malek_invoice_sub_img_update, malek_invoice_sub_img_delete;
        protected ImageView malek_invoice_sub_img_details, malek_invoice_sub_img_details2, malek_invoice_sub_img_arrow;
        protected LinearLayout malek_invoice_sub_line;
        protected LinearLayout malek_invoice_sub_ll_footer, view_expense_ll_pay_btn, malek_invoice_sub_lin_line, malek_invoice_sub_lin_line4;
        protected AppCompatButton expense_view_payment_button;
        protected ImageView view_expense_img_settlement_type;
        protected CardView malek_invoice_sub_cardview;
        protected LinearLayout ll_divide, devide_line_ll;
        protected RelativeLayout malek_invoice_sub_rel_footer;
        ProgressBar invoice_sub_img_1_progress, invoice_sub_img_2_progress;
        protected Button malek_invoice_sub_btn_slide;


        /**
         * Several fields are bound to IDs whose names differ from the field names, so a layout
         * change must keep each ID matched to its field.
         */
        public MainHolder(View v) {
            super(v);

            expense_view_payment_button = (AppCompatButton) v.findViewById(R.id.expense_view_payment_button);
            view_expense_ll_pay_btn = (LinearLayout) v.findViewById(R.id.view_expense_ll_pay_btn);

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
            bill_payment_data_img_logo = (ImageView) v.findViewById(R.id.bill_payment_data_img_logo);
            malek_invoice_sub_img_arrow = (ImageView) v.findViewById(R.id.bill_payment_data_img_arrow);
            malek_invoice_sub_cardview = (CardView) v.findViewById(R.id.malek_invoice_sub_cardview);
            malek_invoice_sub_rel_footer = (RelativeLayout) v.findViewById(R.id.malek_invoice_sub_rel_footer);
            malek_invoice_sub_lin_line4 = (LinearLayout) v.findViewById(R.id.malek_invoice_sub_lin_line4);
            ll_divide = (LinearLayout) v.findViewById(R.id.ll_divide);
            devide_line_ll = (LinearLayout) v.findViewById(R.id.devide_line_ll);
            invoice_sub_img_1_progress = v.findViewById(R.id.invoice_sub_img_1_progress);
            invoice_sub_img_2_progress = v.findViewById(R.id.invoice_sub_img_2_progress);

        }
    }

    /**
     * Needs ActDashboard's support FragmentManager; the dialog is shown under the tag
     * fragment_dialog_image.
     */
    private void showDialogImage(String imageurl1, String imageurl2) {

        FragmentManager fm = ((ActDashboard) context).getSupportFragmentManager();
        DialogFragmentImageInvoiceDetails dialog_image = DialogFragmentImageInvoiceDetails.newInstance(imageurl1, imageurl2);
        dialog_image.show(fm, "fragment_dialog_image");

    }

    /**
     * Both set: both URLs go to the dialog. Only the first set: it goes alone. Only the second
     * set: it is moved into the first argument. With neither set, no dialog opens.
     */
    private void calcImg(ModelExpenseIncomeData modelExpenseIncomeData) {

        if (modelExpenseIncomeData.getImageUrl1() != null && modelExpenseIncomeData.getImageUrl2() != null) {
            imageUrl1 = modelExpenseIncomeData.getImageUrl1();
            imageUrl2 = modelExpenseIncomeData.getImageUrl2();
            showDialogImage(imageUrl1, imageUrl2);
        } else if (modelExpenseIncomeData.getImageUrl1() != null) {
            imageUrl1 = modelExpenseIncomeData.getImageUrl1();
            imageUrl2 = "";
            showDialogImage(imageUrl1, imageUrl2);
        } else if (modelExpenseIncomeData.getImageUrl2() != null) {
            imageUrl1 = modelExpenseIncomeData.getImageUrl2();
            imageUrl2 = "";
            showDialogImage(imageUrl1, imageUrl2);
        }

    }

    /**
     * Reuses the dialog_logout layout and replaces its title and button texts with the delete
     * confirmation strings.
     */
    private void showDialogdelete(final String expid, final String towerCode, final String Mobile) {

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the yes or no button closes it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button btn_yes = (Button) dialog.findViewById(R.id.dialog_btn_logout);
        Button btn_no = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);

        btn_yes.setText(context.getResources().getString(R.string.userSuit_yes));
        btn_no.setText(context.getResources().getString(R.string.userSuit_no));
        tv_title.setText(context.getResources().getString(R.string.income_delete_yes_no));

        // The dialog is dismissed before the request starts, so the loading dialog shown by
        // delUserSuite is not covered by it.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
                delUserSuite(expid, towerCode, Mobile);

            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Shows ActDashboard's loading dialog, then sends the delete asynchronously; each callback
     * path below dismisses that dialog again.
     */
    public void delUserSuite(String expId, String towerCode, String Mobile) {


        ((ActDashboard) context).loadingDialog.show();
        // A new service proxy is created on each call from Global.panelRetrofit.
        RetroBaseApi endPointS = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = endPointS.delExpInc(expId, towerCode, Mobile);


        // On Android, Retrofit delivers these callbacks on the main thread by default, so the
        // views and dialogs can be touched directly.
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                // Only a 2xx response with a non-null body is read; other cases log and dismiss
                // the loading dialog.
                if (response.isSuccessful()) {

                    RetroMobileNummber retroBillPayment = response.body();

                    if (retroBillPayment != null) {

                        // Kept in fields so the Snackbar text below and any later reader see the
                        // last server answer.
                        deleteStatus = retroBillPayment.getStatus();
                        deleteMessage = retroBillPayment.getMessage();

                        Utiles.Log("dataStatus ||| " + deleteStatus + "||| message data" + deleteMessage);
                        ((ActDashboard) context).reloadOnBack = true;
                        ((ActDashboard) context).loadingDialog.dismiss();

                        // Status 1 calls fragmentIncome.onResume() and shows the server message
                        // with one action label; any other status shows the same message with a
                        // warning label.
                        if (deleteStatus == 1) {

                            fragmentIncome.onResume();
                            Snackbar.make(ActDashboard.contentDashboardView, deleteMessage, Snackbar.LENGTH_LONG)
                                    .setAction("توجه", null).show();

                        } else {

                            Snackbar.make(ActDashboard.contentDashboardView, deleteMessage, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {

                        // A successful HTTP response with an empty body is logged under the
                        // ApartmentApp tag and shows no message to the user.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        ((ActDashboard) context).loadingDialog.dismiss();
                    }

                } else {
                    // A non-2xx HTTP response is only logged through Utiles.Log, with no Snackbar.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) context).loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // On a network or conversion failure, the loading dialog is dismissed and a fixed
                // error text is shown on ActDashboard.contentDashboardView.
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) context).loadingDialog.dismiss();
                Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

}
