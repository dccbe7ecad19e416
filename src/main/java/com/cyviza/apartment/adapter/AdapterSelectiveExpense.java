/*
 * Binds a list of expense/income records into expandable cards and wires each card's actions back
 * to the host activity. Selection taps keep expense ids in lists on the host, cast to ActCharge;
 * update and delete taps cast the host to ActExpensesTab. A delete goes through a confirmation
 * dialog and then the Retrofit call delExpInc, and the server's answer is shown as a Snackbar.
 * Thumbnails come from HelperCache by record id, and their URLs are written back into the record
 * so calcImg can open the image dialog. Creation dates are shown as Jalali year/month/day with a
 * Persian weekday name.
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentAddUpdateExpense;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentImageInvoiceDetails;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.ExpenseEvent;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelExpenseIncomeData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterSelectiveExpense extends RecyclerView.Adapter<AdapterSelectiveExpense.MainHolder> {

    /**
     * The host activity is cast to ActCharge, ActExpensesTab or FragmentActivity depending on
     * which control is tapped, so the host must be the matching type for whichever path a user
     * reaches.
     */
    private Activity context;
    /**
     * Held by reference: the checked and open flags are written into these elements, so the state
     * survives when rows are recycled and rebound.
     */
    private List<ModelExpenseIncomeData> modelExpenseIncomeDatas;
    /**
     * Replaced on every bind with the cache result for the row being bound, so its contents
     * describe only the row bound most recently.
     */
    private List<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
    private HelperCache helperCache = new HelperCache();
    /**
     * Written by calcImg just before the image dialog opens, together with imageUrl2.
     */
    private String imageUrl1 = "";
    private String imageUrl2 = "";
    /**
     * Filled from the delete response body and read right away to choose the Snackbar action
     * label.
     */
    private String deleteMessage;
    private int deleteStatus;
    private ArrayList<String> ExpIncArray = new ArrayList<>();
    /**
     * Compared with the parsed isSettled value, together with the remaining amount, to choose the
     * settlement icon and the payment button state.
     */
    private final int ENUM_SETTLE_TYPE_EXPENSE = 1;
    private Object sub = FragmentAddUpdateExpense.class;
    private final int ENUM_COMPLETE_SETTLE = 0;
    private final int ENUM_NOT_SETTLED = -1;

    /**
     * Neither argument is copied or checked; a null list makes getItemCount throw.
     */
    public AdapterSelectiveExpense(List<ModelExpenseIncomeData> modelExpenseIncomeDatas, Activity context) {
        this.modelExpenseIncomeDatas = modelExpenseIncomeDatas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One card per element of the shared list.
        return modelExpenseIncomeDatas.size();
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {
        // These three controls are reset to GONE at the start of each bind because holders are
        // reused across rows.
        final ModelExpenseIncomeData modelExpenseIncomeData = modelExpenseIncomeDatas.get(position);
        mainHolder.expense_view_payment_button.setVisibility(View.GONE);
        mainHolder.malek_invoice_sub_img_update.setVisibility(View.GONE);
        mainHolder.malek_invoice_sub_img_delete.setVisibility(View.GONE);

        // The share label defaults to adapter_expense_saken; roles "2" and "3" swap it for the
        // malek or saken_malek string below.
        String sahmba = context.getString(R.string.adapter_expense_saken);

        // isShow == 1 hides the selection radio and shows the logo instead. INVISIBLE rather than
        // GONE keeps the space, so these rows stay aligned with selectable ones.
        if (modelExpenseIncomeData.getIsShow() == 1) {
            mainHolder.view_expense_check.setVisibility(View.INVISIBLE);
            mainHolder.view_expense_ll_check.setVisibility(View.INVISIBLE);
            mainHolder.bill_payment_data_img_logo.setVisibility(View.VISIBLE);
        } else {
            mainHolder.view_expense_check.setVisibility(View.VISIBLE);
            mainHolder.view_expense_ll_check.setVisibility(View.VISIBLE);
            mainHolder.bill_payment_data_img_logo.setVisibility(View.INVISIBLE);
        }

        if (modelExpenseIncomeData.getRole().equals("2")) {//مالک
            sahmba = context.getString(R.string.adapter_expense_malek);
        } else if (modelExpenseIncomeData.getRole().equals("3")) {//ساکن مالک
            sahmba = context.getString(R.string.adapter_expense_saken_malek);
        }
        mainHolder.malek_invoice_sub_tv_malek_sahm.setVisibility(View.GONE);
        mainHolder.malek_invoice_sub_tv_how.setVisibility(View.VISIBLE);

        // A non-empty price becomes the sum label, a space, the price passed through
        // GetMoneyFormat, a newline and the share label chosen above.
        if (modelExpenseIncomeData.getExpensePrice().equals("")) {
            mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.noName));
        } else {
            mainHolder.malek_invoice_sub_tv_saken_sahm.setText(Global.appContext.getString(R.string.adapter_expense_sum_price) + " " + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelExpenseIncomeData.getExpensePrice())) + "\n" + sahmba);
        }

        // A null or empty title shows the noName string. A row with isShow == 1 also gets the
        // adapter_selective_show_charge_Str suffix after its title.
        if (modelExpenseIncomeData.getTitle() != null) {
            if (modelExpenseIncomeData.getTitle().equals("")) {
                mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
            } else {
                String title = modelExpenseIncomeData.getTitle();
                if (modelExpenseIncomeData.getIsShow() == 1) {
                    title = title + context.getString(R.string.adapter_selective_show_charge_Str);
                }
                mainHolder.malek_invoice_sub_tv_title.setText(title);
            }
        } else {
            mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
        }

        // Traced cases: isSettled "1" with remain 0 gives ic_settled and a disabled gray button.
        // "0" with remain 500 gives ic_nc_settled and an enabled button. "-1" keeps ic_not_settled
        // with an enabled button. Any other mix, such as "1" with remain 500, keeps ic_not_settled
        // and sets neither the button's enabled state nor its background.
        int settleType = R.mipmap.ic_not_settled;
        if (Utiles.parseNumber(modelExpenseIncomeData.getIsSettled()) == ENUM_SETTLE_TYPE_EXPENSE && modelExpenseIncomeData.getRemain() == 0) {
            settleType = R.mipmap.ic_settled;
            mainHolder.expense_view_payment_button.setEnabled(false);
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom_gray));
        } else if (Utiles.parseNumber(modelExpenseIncomeData.getIsSettled()) == ENUM_COMPLETE_SETTLE && modelExpenseIncomeData.getRemain() > 0) {
            settleType = R.mipmap.ic_nc_settled;
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom));
            mainHolder.expense_view_payment_button.setEnabled(true);

        } else if (Utiles.parseNumber(modelExpenseIncomeData.getIsSettled()) == ENUM_NOT_SETTLED) {
            mainHolder.expense_view_payment_button.setBackground(context.getResources().getDrawable(R.drawable.frame_buttom));
            mainHolder.expense_view_payment_button.setEnabled(true);

        }
        mainHolder.view_expense_img_settlement_type.setImageResource(settleType);

        mainHolder.expense_view_payment_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The radio icon is taken from the model on each bind, not from the recycled view, so a
        // reused holder shows the right state.
        if (modelExpenseIncomeDatas.get(position).isChecked()) {
            mainHolder.view_expense_check.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
        } else {
            mainHolder.view_expense_check.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));
        }

        // Unchecking removes the id from both ActCharge.ExpIncArray and AllExpIncArray. Checking
        // appends it to ExpIncArray but inserts it into AllExpIncArray at the row's bind position,
        // which under the List contract needs at least that many entries already present. The
        // position is the one captured when this row was bound.
        mainHolder.view_expense_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modelExpenseIncomeDatas.get(position).isChecked()) {
                    modelExpenseIncomeDatas.get(position).setChecked(false);
                    ((ActCharge) context).ExpIncArray.remove(modelExpenseIncomeDatas.get(position).getExpIncID());
                    ((ActCharge) context).AllExpIncArray.remove(modelExpenseIncomeDatas.get(position).getExpIncID());
                    mainHolder.view_expense_check.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                } else {
                    modelExpenseIncomeDatas.get(position).setChecked(true);
                    ((ActCharge) context).AllExpIncArray.add(position, modelExpenseIncomeDatas.get(position).getExpIncID());
                    ((ActCharge) context).ExpIncArray.add(modelExpenseIncomeDatas.get(position).getExpIncID());
                    mainHolder.view_expense_check.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));
                }
            }
        });

        // On a successful parse the text is the date label, the Jalali date from getDate, a
        // newline and the weekday from getDayName. If parsing throws, date becomes null and the
        // raw string is shown instead.
        if (modelExpenseIncomeData.getCreateDate().equals("")) {
            mainHolder.malek_invoice_sub_tv_sum.setText(context.getResources().getString(R.string.noName));
        } else {
            Date date = new Date();
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            try {
                if (modelExpenseIncomeData.getCreateDate() != null && modelExpenseIncomeData.getCreateDate().length() >= 0) {
                    date = dateFormat.parse(modelExpenseIncomeData.getCreateDate());
                } else {
                    date = dateFormat.parse("");
                }
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            if (date != null) {
                mainHolder.malek_invoice_sub_tv_sum.setText(Global.appContext.getString(R.string.adapter_score_data_date1) + " " + getDate(date) + "\n" + getDayName(date));
            } else {
                mainHolder.malek_invoice_sub_tv_sum.setText(modelExpenseIncomeData.getCreateDate());
            }
        }

        // Pictures are looked up per row by expense id; the result decides below how many
        // thumbnails are shown.
        modelAdminExpensesPictures.clear();
        modelAdminExpensesPictures = helperCache.getAdminExpensePicture(modelExpenseIncomeData.getExpIncID());
        // HowTo code "1", "2", "3" and "4" each pick their own icon and label string (equal,
        // count_persion, count_parking, metraj). Any other non-empty code gets the default icon
        // and noName. A null or empty code sets only the default icon and leaves the label text
        // unchanged.
        if (modelExpenseIncomeData.getHowTo() != null && !modelExpenseIncomeData.getHowTo().equals("")) {
            switch (modelExpenseIncomeData.getHowTo()) {
                case "1": {
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_equal_dark));
                    mainHolder.malek_invoice_sub_tv_how.setText(Global.appContext.getString(R.string.expense_array_list_how_to_equal));

                    break;
                }
                case "2": {
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_avatar_dark));
                    mainHolder.malek_invoice_sub_tv_how.setText(Global.appContext.getString(R.string.expense_array_list_how_to_count_persion));
                    break;
                }
                case "3": {
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_car_dark));
                    mainHolder.malek_invoice_sub_tv_how.setText(Global.appContext.getString(R.string.expense_array_list_how_to_count_parking));

                    break;
                }
                case "4": {
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_size_dark));
                    mainHolder.malek_invoice_sub_tv_how.setText(Global.appContext.getString(R.string.expense_array_list_how_to_metraj));
                    break;
                }
                default: {
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_size));
                    mainHolder.malek_invoice_sub_tv_how.setText(Global.appContext.getString(R.string.noName));
                    break;
                }
            }
        } else {
            mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_size));
        }


        //picture
        if (modelAdminExpensesPictures != null && !modelAdminExpensesPictures.isEmpty() && modelAdminExpensesPictures.size() > 0) {
            if (modelAdminExpensesPictures.size() > 1) {
                mainHolder.malek_invoice_sub_img_details2.setVisibility(View.VISIBLE);
                for (int i = 0; i < modelAdminExpensesPictures.size(); i++) {
                    if (!modelAdminExpensesPictures.get(i).getImagesUrl().equals("")) {
                        if (i == 0) {
                            mainHolder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);
                            Glide.with(context).load(modelAdminExpensesPictures.get(i).getImagesUrl()).into(mainHolder.malek_invoice_sub_img_details);
                            modelExpenseIncomeData.setImageUrl1(modelAdminExpensesPictures.get(i).getImagesUrl());
                        } else if (i == 1) {
                            mainHolder.invoice_sub_img_2_progress.setVisibility(View.VISIBLE);

                            Glide.with(context).load(modelAdminExpensesPictures.get(i).getImagesUrl()).into(mainHolder.malek_invoice_sub_img_details2);
                            modelExpenseIncomeData.setImageUrl2(modelAdminExpensesPictures.get(i).getImagesUrl());
                        }
                    } else {
                        mainHolder. malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                        mainHolder. malek_invoice_sub_img_details2.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                    }
                }
            } else {
                // The URL stored here is what calcImg reads when the thumbnail is tapped. Without
                // it, no dialog would open for this row.
                mainHolder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);

                Glide.with(context).load(modelAdminExpensesPictures.get(0).getImagesUrl()).into(mainHolder.malek_invoice_sub_img_details);
                mainHolder. malek_invoice_sub_img_details2.setVisibility(View.GONE);
                modelExpenseIncomeData.setImageUrl1(modelAdminExpensesPictures.get(0).getImagesUrl());
            }
        } else {
            // The pending Glide request is cleared first so that an image still loading for this
            // recycled view cannot replace the no_image placeholder.
            Glide.with(context).clear(mainHolder.malek_invoice_sub_img_details);
            mainHolder. malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
            mainHolder. malek_invoice_sub_img_details2.setVisibility(View.GONE);
        }

        // Both thumbnails open the same dialog, which receives both stored URLs whichever one is
        // tapped.
        mainHolder. malek_invoice_sub_img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calcImg(modelExpenseIncomeData);
            }
        });

        mainHolder. malek_invoice_sub_img_details2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calcImg(modelExpenseIncomeData);
            }
        });

        // An empty comment shows the noComment string.
        if (modelExpenseIncomeData.getComment().equals("")) {
            mainHolder. malek_invoice_sub_tv_comment.setText(context.getResources().getString(R.string.noComment));
        } else {
            mainHolder. malek_invoice_sub_tv_comment.setText(modelExpenseIncomeData.getComment());
        }

        // The color is stored without a leading '#'. For example, "FF5722" becomes "#FF5722" for
        // Color.parseColor, which throws if the text is not a color format it accepts. A null or
        // empty value uses colorAccent.
        if (modelExpenseIncomeData.getColor() != null) {
            if (modelExpenseIncomeData.getColor().equals("")) {
                mainHolder. malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                mainHolder. malek_invoice_sub_line.setBackgroundColor(Color.parseColor("#" + modelExpenseIncomeData.getColor()));
            }
        } else {
            mainHolder. malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }

        // The slide button flips the same checked flag and radio icon as the radio itself, but it
        // only adds to or removes from ActCharge.ExpIncArray; AllExpIncArray is not touched on
        // this path.
        mainHolder. malek_invoice_sub_btn_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (modelExpenseIncomeDatas.get(position).isChecked()) {
                    modelExpenseIncomeDatas.get(position).setChecked(false);
                    ((ActCharge) context).ExpIncArray.remove(modelExpenseIncomeDatas.get(position).getExpIncID());
                    mainHolder.view_expense_check.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_unchecked));

                } else {
                    modelExpenseIncomeDatas.get(position).setChecked(true);
                    ((ActCharge) context).ExpIncArray.add(modelExpenseIncomeDatas.get(position).getExpIncID());
                    mainHolder.view_expense_check.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_radio_checked));

                }
            }
        });

        // The expanded state comes from the model: when open, the footer and divider are shown and
        // the arrow is rotated 90 degrees; when closed, both are hidden and the arrow is rotated
        // -90.
        if (modelExpenseIncomeData.isOpen()) {
            mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
        } else {
            mainHolder.malek_invoice_sub_ll_footer.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
        }

        // The toggle reads the footer's current visibility and writes the new state back to the
        // model, so a later rebind restores what the user chose.
        mainHolder.malek_invoice_sub_img_arrow.setOnClickListener(new View.OnClickListener() {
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

        mainHolder.malek_invoice_sub_img_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is posted to the default EventBus before the fragment is shown. A
                // plain post reaches only the subscribers registered at that moment, so the record
                // is also put on the host before showFragmentAddExpense(false) is called.
                EventBus.getDefault().post(new ExpenseEvent(modelExpenseIncomeData));
                ((ActExpensesTab) context).modelExpenseIncomeData = modelExpenseIncomeData;
                ((ActExpensesTab) context).showFragmentAddExpense(false);
            }
        });

        mainHolder.malek_invoice_sub_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tower id and mobile number are read from the ActExpensesTab host when the
                // tap happens and passed through the confirmation dialog to the delete request.
                showDialogdelete(modelExpenseIncomeDatas.get(position).getExpIncID(), ((ActExpensesTab) context).towerId, ((ActExpensesTab) context).userMobile);
            }
        });

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself; the
        // parent is still passed so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_expense, parent, false);
        return new MainHolder(itemView);
    }

    /**
     * Looks up every child view once per holder so that binding does no findViewById work. Several
     * fields read ids with another prefix; for example, malek_invoice_sub_line comes from
     * bill_payment_data_line and malek_invoice_sub_img_arrow from bill_payment_data_img_arrow.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {


        protected AppCompatButton expense_view_payment_button;
        protected LinearLayout view_expense_ll_check, view_expense_ll_pay_btn, malek_invoice_sub_ll_footer, malek_invoice_sub_line;
        protected Button malek_invoice_sub_btn_slide;
        protected TextView malek_invoice_sub_tv_title, malek_invoice_sub_tv_how, malek_invoice_sub_tv_comment, malek_invoice_sub_tv_saken_sahm, malek_invoice_sub_tv_malek_sahm, malek_invoice_sub_tv_sum;
        protected ImageView malek_invoice_sub_img_size, malek_invoice_sub_img_update, malek_invoice_sub_img_delete, view_expense_check, view_expense_img_settlement_type, bill_payment_data_img_logo;
        protected ImageView malek_invoice_sub_img_details, malek_invoice_sub_img_details2, malek_invoice_sub_img_arrow;
        protected CardView malek_invoice_sub_cardview;
        protected RelativeLayout malek_invoice_sub_rel_footer;
        protected LinearLayout malek_invoice_sub_lin_line, malek_invoice_sub_lin_line4;
        ProgressBar invoice_sub_img_1_progress;
        ProgressBar invoice_sub_img_2_progress;

        /**
         * Each lookup assumes view_expense contains the id; a missing id leaves the field null,
         * and the first bind that touches it throws.
         */
        public MainHolder(View v) {
            super(v);
            expense_view_payment_button = (AppCompatButton) v.findViewById(R.id.expense_view_payment_button);
            view_expense_ll_check = (LinearLayout) v.findViewById(R.id.view_expense_ll_check);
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
            view_expense_check = (ImageView) v.findViewById(R.id.view_expense_check);
            view_expense_img_settlement_type = (ImageView) v.findViewById(R.id.view_expense_img_settlement_type);
            bill_payment_data_img_logo = (ImageView) v.findViewById(R.id.bill_payment_data_img_logo);
            malek_invoice_sub_img_details = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_details);
            malek_invoice_sub_img_details2 = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_details2);
            malek_invoice_sub_img_arrow = (ImageView) v.findViewById(R.id.bill_payment_data_img_arrow);
            malek_invoice_sub_cardview = (CardView) v.findViewById(R.id.malek_invoice_sub_cardview);
            malek_invoice_sub_rel_footer = (RelativeLayout) v.findViewById(R.id.malek_invoice_sub_rel_footer);
            malek_invoice_sub_lin_line4 = (LinearLayout) v.findViewById(R.id.malek_invoice_sub_lin_line4);
            invoice_sub_img_1_progress = v.findViewById(R.id.invoice_sub_img_1_progress);
            invoice_sub_img_2_progress = v.findViewById(R.id.invoice_sub_img_2_progress);
        }
    }


    /**
     * The host must be a FragmentActivity for the fragment manager cast to succeed.
     */
    private void showDialogImage(String imageurl1, String imageurl2) {
        FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
        // An empty string stands for a missing URL, as calcImg passes it, and the dialog is shown
        // under the tag "fragment_dialog_image".
        DialogFragmentImageInvoiceDetails editNameDialogFragment = DialogFragmentImageInvoiceDetails.newInstance(imageurl1, imageurl2);
        editNameDialogFragment.show(fm, "fragment_dialog_image");
    }

    /**
     * imageUrl1 and imageUrl2 are adapter-wide fields that each branch sets before the dialog
     * opens. When neither URL is set, no dialog opens.
     */
    private void calcImg(ModelExpenseIncomeData modelExpenseIncomeData) {
        // Traced example: URL1 set and URL2 null gives (URL1, ""), and URL1 null with URL2 set
        // gives ("", URL2).
        if (modelExpenseIncomeData.getImageUrl1() != null && modelExpenseIncomeData.getImageUrl2() != null) {
            imageUrl1 = modelExpenseIncomeData.getImageUrl1();
            imageUrl2 = modelExpenseIncomeData.getImageUrl2();
            showDialogImage(imageUrl1, imageUrl2);
        } else if (modelExpenseIncomeData.getImageUrl1() != null) {
            imageUrl1 = modelExpenseIncomeData.getImageUrl1();
            imageUrl2 = "";
            showDialogImage(imageUrl1, imageUrl2);
        } else if (modelExpenseIncomeData.getImageUrl2() != null) {
            imageUrl1 = "";
            imageUrl2 = modelExpenseIncomeData.getImageUrl2();
            showDialogImage(imageUrl1, imageUrl2);
        }
    }
    /**
     * Reuses the dialog_logout layout, relabels its buttons as yes and no, and sets the delete
     * question as the title. It is not cancelable, so back presses and outside taps do nothing and
     * only the two buttons close it.
     */
    private void showDialogdelete(final String expid, final String towerCode, final String Mobile) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);

        // The window size and animation are set after setContentView, once the dialog's window is
        // in place.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        final Button dialog_logout_btn_submit = dialog.findViewById(R.id.dialog_btn_logout);
        final Button dialog_logout_btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        final TextView dialog_logout_tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);

        dialog_logout_btn_submit.setText(context.getResources().getString(R.string.userSuit_yes));
        dialog_logout_btn_cancel.setText(context.getResources().getString(R.string.userSuit_no));
        dialog_logout_tv_title.setText(context.getResources().getString(R.string.expense_delete_yes_no));

        dialog_logout_btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts so that the host's loading dialog is
                // the only one on screen while the call runs.
                dialog.dismiss();
                delUserSuite(expid, towerCode, Mobile);
            }
        });
        dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Shows the host's loading dialog and sends delExpInc asynchronously. Each of the four
     * outcomes (a body, a null body, an HTTP error, a network failure) dismisses that dialog and
     * shows a Snackbar on ActUserSuiteList.rootView. Only the path with a body sets
     * isDashboardRefresh.
     */
    public void delUserSuite(String expId, String towerCode, String Mobile) {
        ((ActExpensesTab) context).loadingDialog.show();
        RetroBaseApi service = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = service.delExpInc(expId, towerCode, Mobile);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                // An HTTP success still needs a non-null body, since the status and message come
                // from it.
                if (response.isSuccessful()) {
                    RetroMobileNummber data = response.body();
                    if (data != null) {
                        deleteStatus = data.getStatus();
                        deleteMessage = data.getMessage();
                        Utiles.Log("dataStatus ||| " + deleteStatus + "||| message data" + deleteMessage);
                        ((ActExpensesTab) context).isDashboardRefresh = true;
                        ((ActExpensesTab) context).loadingDialog.dismiss();

                        // A status of 1 shows the server message with a notice action label. Any
                        // other status shows it with a warning label. Both snackbars attach to
                        // ActUserSuiteList.rootView.
                        if (deleteStatus == 1) {
                            Snackbar.make(ActUserSuiteList.rootView, deleteMessage, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                        } else {
                            Snackbar.make(ActUserSuiteList.rootView, deleteMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        // A successful HTTP response with an empty body gets the same generic
                        // send-error Snackbar as a failed request.
                        Log.e("ApartHub", "ProblemAtEndPoint");
                        ((ActExpensesTab) context).loadingDialog.dismiss();
                        Snackbar.make(ActUserSuiteList.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    // A non-2xx response ends here, and its error body is not read.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActExpensesTab) context).loadingDialog.dismiss();
                    Snackbar.make(ActUserSuiteList.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                // Runs on network or conversion failure; the Throwable is only logged.
                Utiles.Log("onFailure ||| " + t);
                ((ActExpensesTab) context).loadingDialog.dismiss();
                Snackbar.make(ActUserSuiteList.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * The Calendar month passed in is zero-based, and one is added to the converted month for
     * display. The numbers are joined with '/' and not zero-padded, so a single-digit month or day
     * prints as one digit.
     */
    public String getDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Uses the device's default time zone through Calendar.getInstance, the same zone in which
        // SimpleDateFormat parsed the date.
        JalaliCalendar.YearMonthDate yearMonthDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE)));
        int year = yearMonthDate.getYear();
        int month = yearMonthDate.getMonth() + 1;
        int day = yearMonthDate.getDate();
        return year + "/" + month + "/" + day;
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to its
     * Persian weekday name. The seven cases cover every value Calendar returns, so the empty
     * default is not returned for a Gregorian calendar.
     */
    public String getDayName(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        String fa = "";
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                fa = "یکشنبه";
                break;
            case 2:
                fa = "دوشنبه";
                break;
            case 3:
                fa = "سه شنبه";
                break;
            case 4:
                fa = "چهارشنبه";
                break;
            case 5:
                fa = "پنج شنبه";
                break;
            case 6:
                fa = "جمعه";
                break;
            case 7:
                fa = "شنبه";
                break;

        }
        return fa;
    }
}
