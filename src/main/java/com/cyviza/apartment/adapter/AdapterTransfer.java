/*
 * Binds a list of ModelTurnover records to expandable RecyclerView rows and handles each row's
 * image, edit and delete actions. onBindViewHolder parses the operation type to pick the title,
 * icon, colour and price column. It turns the settle date into a Jalali date plus weekday through
 * getDate and getDayName, and loads up to two thumbnails with Glide. Edit hands the record to
 * ActDashboard and asks FragmentTransferList to open its add-transfer form. Delete goes through
 * the showDialogdelete confirmation to delExpTurnover or delTurnover, which call the server
 * through Retrofit and, on status 1, call the fragment's onResume. All of this shares state on
 * ActDashboard: loadingDialog, modelTurnover, towerId, userMobile and reloadOnBack.
 */
package com.cyviza.apartment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentTransferList;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentImageInvoiceDetails;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelTurnover;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the caller's list by reference, so getItemCount and binding always read whatever that list
 * holds at the time.
 */
public class AdapterTransfer extends RecyclerView.Adapter<AdapterTransfer.MainHolder> {
    /**
     * Stored as a plain Context, but edit, delete, image taps and both server callbacks cast it to
     * ActDashboard, so the adapter must be built with that activity.
     */
    Context mContext;
    ArrayList<ModelTurnover> modelTurnovers;
    FragmentTransferList fragmentTransferList;
    /**
     * Currency suffix appended straight after every formatted price; it is read once in the
     * constructor, so a later preference change only shows up in a new adapter.
     */
    String Currency = "";
    /**
     * Compared with the parsed operation type in onBindViewHolder; the raw string checks elsewhere
     * ("1" to "5") refer to the same numbers. No constant is 6, so type 6 and any unknown type
     * take the default branch.
     */
    private final int ENUM_PARDAKHT_CHARGE = 1;
    private final int ENUM_HAZINE = 2;
    private final int ENUM_DARAMAD = 3;
    private final int ENUM_DARYAFT = 4;
    private final int ENUM_PARDAKHT = 5;
    private final int ENUM_DARYAFT_JARIMEH = 7;

    /**
     * Record the last pair of addresses calcImg sent to the image dialog; the second is reset to
     * "" whenever only one address is present.
     */
    private String imageUrl1 = "";
    private String imageUrl2 = "";

    public AdapterTransfer(ArrayList<ModelTurnover> modelTurnovers, Activity context, FragmentTransferList fragmentTransferList) {
        this.modelTurnovers = modelTurnovers;
        this.mContext = context;
        this.fragmentTransferList = fragmentTransferList;
        // Reads the "ShPCurrency" preference, falling back to the R.string.CToman text when the
        // key is missing.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));

    }

    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_transfers, viewGroup, false);
        return new MainHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MainHolder holder, int position) {
        final ModelTurnover modelTurnover = modelTurnovers.get(position);
        holder.view_turnover_transaction_id.setText(modelTurnover.getTurnoverID());

        // The int form drives the icon and title switch and the edit/delete rules further down.
        int OperationType = Utiles.parseNumber(modelTurnover.getOperationType());
        int img_resource_id = R.mipmap.ic_wallet_dark_plus;
        String txt_payer_title = "";
        switch (OperationType) {
            case ENUM_PARDAKHT_CHARGE:
                txt_payer_title = modelTurnover.getTransactionType() + " - " + modelTurnover.getChargeTitle();
                img_resource_id = R.mipmap.ic_wallet_dark_plus;
                break;

            case ENUM_DARAMAD:
                txt_payer_title = modelTurnover.getTransactionType();
                img_resource_id = R.mipmap.ic_wallet_dark_plus;
                break;

            case ENUM_HAZINE:
                txt_payer_title = modelTurnover.getTransactionType();
                img_resource_id = R.mipmap.ic_wallet_dark_minus;
                break;

            case ENUM_DARYAFT:
                txt_payer_title = modelTurnover.getTransactionType() + " - " + modelTurnover.getSuiteTitle();
                img_resource_id = R.mipmap.ic_payment;
                break;

            case ENUM_PARDAKHT:
                txt_payer_title = modelTurnover.getTransactionType() + " - " + modelTurnover.getSuiteTitle();
                img_resource_id = R.mipmap.ic_receipment;
                break;
            case ENUM_DARYAFT_JARIMEH:
                txt_payer_title = modelTurnover.getTransactionType() + " - " + modelTurnover.getChargeTitle();
                img_resource_id = R.mipmap.ic_wallet_dark_plus;
                break;
            // Unknown types keep an empty title, so the title view shows nothing and only the
            // ic_not_settled icon marks the row.
            default:
                img_resource_id = R.mipmap.ic_not_settled;
                break;
        }
        holder.view_turnover_cash_operationType.setText(txt_payer_title);

        // Falls back to the current time when the settle date is null, empty or does not match the
        // pattern, so the date line is never blank.
        Date myDate = new Date();
        // The pattern must match the server's string exactly; anything else raises ParseException
        // and falls back to now.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            if (modelTurnover.getSettleDate() != null && !modelTurnover.getSettleDate().equals("")) {
                myDate = format.parse(modelTurnover.getSettleDate());
            }
        } catch (ParseException e) {
            myDate = new Date();
        }

        // Combines the Jalali date from getDate with the weekday name from getDayName, joined by
        // one space.
        holder.view_turnover_cash_date.setText(getDate(myDate) + " " + getDayName(myDate));
        // Only null gets the noComment text; an empty description shows as an empty line.
        holder.view_turnover_info.setText(modelTurnover.getDescription() == null ? mContext.getResources().getString(R.string.noComment) : modelTurnover.getDescription());
        // Types "2" and "3" show the category title inside the outcome or income template; every
        // other type names the counterparty instead.
        if (modelTurnover.getOperationType().equals("2") || modelTurnover.getOperationType().equals("3")) {
            holder.view_turnover_receiptment.setText(
                    String.format(
                            mContext.getString(modelTurnover.getOperationType().equals("2") ? R.string.turnover_Outcome_title : R.string.turnover_Income_title),
                            modelTurnover.getCatTitle())
            );
        } else {
            holder.view_turnover_receiptment.setVisibility(View.VISIBLE);
            // Types "1" and "4" use the "from" template, while "5", "7" and anything else use
            // "to". In both cases PayerName is used, and Title replaces it when PayerName is null.
            if (modelTurnover.getOperationType().equals("1") || modelTurnover.getOperationType().equals("4")) {
                //from
                holder.view_turnover_receiptment.setText(
                        String.format(
                                mContext.getString(R.string.turnover_receipment_account_from),
                                modelTurnover.getPayerName() == null ? modelTurnover.getTitle() : modelTurnover.getPayerName())
                );
            } else {
                //to
                holder.view_turnover_receiptment.setText(
                        String.format(
                                mContext.getString(R.string.turnover_receipment_account_to),
                                modelTurnover.getPayerName() == null ? modelTurnover.getTitle() : modelTurnover.getPayerName())
                );

            }
        }

        // Types "2" and "5" show OutPrice and all others show InPrice. The same test picks the red
        // or green line colour below.
        if (modelTurnover.getOperationType().equals("2") || modelTurnover.getOperationType().equals("5"))
            holder.view_turnover_cash_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelTurnover.getOutPrice()) + Currency);
        else
            holder.view_turnover_cash_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelTurnover.getInPrice()) + Currency);

        // Rows are recycled, so any Glide load still pending for the previous record on this
        // ImageView is cleared first. Otherwise a late result could overwrite the no_image
        // drawable.
        if (modelTurnover.getImage() == null || modelTurnover.getImage().isEmpty()) {
            Glide.with(mContext).clear(holder.malek_invoice_sub_img_details);
            holder.invoice_sub_img_1_progress.setVisibility(View.GONE);
            holder.malek_invoice_sub_img_details.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image));
        } else {
            // The spinner is shown here and hidden by the listener below whether the load succeeds
            // or fails.
            holder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);
            // Loads a 100x100 thumbnail with a cross-fade and caches it on disk; no_image shows
            // until the result arrives.
            Glide.with(mContext)
                    .load(modelTurnover.getImage())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.invoice_sub_img_1_progress.setVisibility(View.GONE);
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target; the listener only hides the spinner.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.invoice_sub_img_1_progress.setVisibility(View.GONE);

                            // Returning false lets Glide set the drawable into the ImageView
                            // itself.
                            return false;
                        }
                    })
                    .into(holder.malek_invoice_sub_img_details);
        }

        // Same recycle-safe handling for the second image and its own spinner.
        if (modelTurnover.getImage2() == null || modelTurnover.getImage2().isEmpty()) {
            Glide.with(mContext).clear(holder.malek_invoice_sub_img_details2);
            holder.invoice_sub_img_2_progress.setVisibility(View.GONE);
            holder.malek_invoice_sub_img_details2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image));
        } else {
            holder.invoice_sub_img_2_progress.setVisibility(View.VISIBLE);

            Glide.with(mContext)
                    .load(modelTurnover.getImage2())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.invoice_sub_img_2_progress.setVisibility(View.GONE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.invoice_sub_img_2_progress.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .into(holder.malek_invoice_sub_img_details2);
        }

        // Either thumbnail opens the same dialog with both addresses; calcImg decides which ones
        // are passed.
        holder.malek_invoice_sub_img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calcImg(modelTurnover.getImage(), modelTurnover.getImage2());
            }
        });

        holder.malek_invoice_sub_img_details2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calcImg(modelTurnover.getImage(), modelTurnover.getImage2());
            }
        });


        // The icon chosen in the switch is applied together with the side colour.
        Drawable d = mContext.getResources().getDrawable(img_resource_id);
        // Red for types "2" and "5", green for every other type, including unknown ones.
        int colorResource = (modelTurnover.getOperationType().equals("2") || modelTurnover.getOperationType().equals("5")) ? R.color.red_line : R.color.green_line;
        holder.turnover__line_color.setBackgroundColor(mContext.getResources().getColor(colorResource));
        holder.turnover__img_logo.setImageDrawable(d);

        // Open state lives on the model, so a row scrolled away and rebound keeps its expanded or
        // collapsed look.
        if (modelTurnover.isOpen()) {
            holder.view_turnover_sub_rel_footer.setVisibility(View.VISIBLE);
            holder.turnover__line.setVisibility(View.VISIBLE);
            holder.turnover__img_arrow.setRotation(90);
        } else {
            holder.view_turnover_sub_rel_footer.setVisibility(View.GONE);
            holder.turnover__line.setVisibility(View.GONE);
            holder.turnover__img_arrow.setRotation(-90);
        }

        // The toggle reads the footer's current visibility, not the model. It then writes the new
        // state back to the model so later binds agree.
        holder.turnover__rel_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.view_turnover_sub_rel_footer.getVisibility() == View.VISIBLE) {
                    holder.view_turnover_sub_rel_footer.setVisibility(View.GONE);
                    holder.turnover__line.setVisibility(View.GONE);
                    holder.turnover__img_arrow.setRotation(-90);
                    modelTurnover.setOpen(false);
                } else {
                    holder.view_turnover_sub_rel_footer.setVisibility(View.VISIBLE);
                    holder.turnover__line.setVisibility(View.VISIBLE);
                    holder.turnover__img_arrow.setRotation(90);
                    modelTurnover.setOpen(true);
                }
            }
        });

        // Every row first gets its own edit and delete listeners; the types below then replace
        // them.
        holder.view_transfer_img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActDashboard) mContext).modelTurnover = modelTurnover;
                // The record is placed on ActDashboard before the call, so it is already set when
                // showFragmentAddTransfer runs.
                fragmentTransferList.showFragmentAddTransfer(modelTurnover.getOperationType(), false);
            }
        });

        holder.view_transfer_img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tower id comes from the dashboard rather than the record; the suite, role
                // and type come from the record.
                showDialogdelete(modelTurnover.getTurnoverID(), ((ActDashboard) mContext).towerId, modelTurnover.getSuiteID(), modelTurnover.getRole(), modelTurnover.getOperationType());
            }
        });

        // Recycled rows may have been dimmed by an earlier settled ENUM_PARDAKHT_CHARGE record, so
        // the delete button is restored before the type checks.
        holder.view_transfer_img_delete.setAlpha(1f);
        holder.view_transfer_img_delete.setEnabled(true);
        holder.view_transfer_img_delete.setClickable(true);
        // For this type, a SettlementType of "1" dims and disables delete so taps do nothing, and
        // edit keeps the listener set above. Any other settlement value sets edit and delete again
        // with the same actions.
        if (OperationType == ENUM_PARDAKHT_CHARGE) {
            if (modelTurnover.getSettlementType().equals("1")) {
                holder.view_transfer_img_delete.setAlpha(0.4f);
                holder.view_transfer_img_delete.setEnabled(false);
                holder.view_transfer_img_delete.setClickable(false);
            } else {
                holder.view_transfer_img_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((ActDashboard) mContext).modelTurnover = modelTurnover;
                        fragmentTransferList.showFragmentAddTransfer(modelTurnover.getOperationType(), false);
                    }
                });

                holder.view_transfer_img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialogdelete(modelTurnover.getTurnoverID(), ((ActDashboard) mContext).towerId
                                , modelTurnover.getSuiteID(), modelTurnover.getRole(), modelTurnover.getOperationType());

                    }
                });
            }
        } else if (OperationType == ENUM_DARYAFT) {
            holder.view_transfer_img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "امکان ویرایش این دریافت وجود ندارد. از این پیش دریافت قبلا تسویه انجام شده است", Toast.LENGTH_LONG).show();
                }
            });

            holder.view_transfer_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(mContext, "امکان حذف این دریافت وجود ندارد. از این پیش دریافت قبلا تسویه انجام شده است", Toast.LENGTH_LONG).show();

                }
            });
        } else {
            // All remaining types, including unknown ones, get the same edit and delete actions as
            // the default listeners.
            holder.view_transfer_img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ActDashboard) mContext).modelTurnover = modelTurnover;
                    fragmentTransferList.showFragmentAddTransfer(modelTurnover.getOperationType(), false);
                }
            });

            holder.view_transfer_img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialogdelete(modelTurnover.getTurnoverID(), ((ActDashboard) mContext).towerId, modelTurnover.getSuiteID(), modelTurnover.getRole(), modelTurnover.getOperationType());
                }
            });
        }
    }

    /**
     * Picks which addresses reach the dialog. Both non-null: both are passed. One null: the other
     * is passed first and "" second, for example (null, "b.jpg") gives ("b.jpg", ""). Both null:
     * no dialog opens. An empty but non-null address counts as present.
     */
    private void calcImg(String imageAddress1, String imageAddress2) {
        if (imageAddress1 == null || imageAddress2 == null) {
            imageUrl2 = "";
            if (imageAddress1 != null) {
                imageUrl1 = imageAddress1;
                showDialogImage(imageAddress1, imageUrl2);
            } else if (imageAddress2 != null) {
                imageUrl1 = imageAddress2;
                showDialogImage(imageAddress2, imageUrl2);
            }
        } else {
            imageUrl1 = imageAddress1;
            imageUrl2 = imageAddress2;
            showDialogImage(imageAddress1, imageAddress2);
        }
    }

    /**
     * Shows DialogFragmentImageInvoiceDetails on ActDashboard's support fragment manager under the
     * tag "fragment_dialog_image".
     */
    private void showDialogImage(String imageUrl1, String imageUrl2) {
        FragmentManager fm = ((ActDashboard) mContext).getSupportFragmentManager();
        DialogFragmentImageInvoiceDetails alert = DialogFragmentImageInvoiceDetails.newInstance(imageUrl1, imageUrl2);
        alert.show(fm, "fragment_dialog_image");
    }

    /**
     * Asks for confirmation before a delete and carries every parameter both delete calls need, so
     * the choice between them is made only after "yes".
     */
    private void showDialogdelete(final String turnoverID, final String TowerID, final String SuiteID, final String Role, final String Optype) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside taps do nothing; only the two buttons close it.
        dialog.setCancelable(false);
        // Reuses the dialog_logout layout; the buttons and title are relabelled below for
        // deleting.
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button dialog_btn_delete = dialog.findViewById(R.id.dialog_btn_logout);
        Button dialog_logout_btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView dialog_logout_tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);
        dialog_btn_delete.setText(mContext.getResources().getString(R.string.userSuit_yes));
        dialog_logout_btn_cancel.setText(mContext.getResources().getString(R.string.userSuit_no));
        dialog_logout_tv_title.setText(mContext.getResources().getString(R.string.transfer_delete_yes_no));
        dialog_btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts, so the dashboard's loading
                // dialog is the only one on screen during the call.
                dialog.dismiss();
                // Type "2" (ENUM_HAZINE) goes to the expense endpoint, which takes only the id.
                // Every other type goes to delTurnover with tower, suite, role and type.
                if (Optype.equals("2")) {
                    delExpTurnover(turnoverID);
                } else {
                    delTurnover(turnoverID, TowerID, SuiteID, Role, Optype);
                }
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

    @Override
    public int getItemCount() {
        // One row per element of the shared list.
        return modelTurnovers.size();
    }

    /**
     * Looks up each row's views once. Rows then reuse these references on every bind.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        LinearLayout turnover__line;
        LinearLayout turnover__line_color;
        RelativeLayout turnover__rel_main;
        RelativeLayout view_turnover_sub_rel_footer, turnover__rel_body;
        ImageView turnover__img_logo, turnover__img_arrow, view_transfer_img_edit, view_transfer_img_delete;
        TextView view_turnover_info, view_turnover_receiptment, view_turnover_cash_date, view_turnover_cash_price
                , view_turnover_cash_operationType, view_turnover_transaction_id;

        protected ImageView malek_invoice_sub_img_details;
        protected ImageView malek_invoice_sub_img_details2;
        protected ImageView malek_invoice_sub_img_delete;
        protected ImageView view_expense_img_settlement_type;
        protected ImageView malek_invoice_sub_img_update;
        protected ImageView malek_invoice_sub_img_size;
        protected ImageView malek_invoice_sub_img_arrow;
        ProgressBar invoice_sub_img_1_progress;
        ProgressBar invoice_sub_img_2_progress;

        public MainHolder(View view) {
            super(view);

            // The ids are crossed: turnover__line uses view_line2 and is shown only when expanded,
            // while turnover__line_color uses R.id.turnover__line and gets the red or green
            // background.
            turnover__line = (LinearLayout) view.findViewById(R.id.view_line2);
            turnover__line_color = (LinearLayout) view.findViewById(R.id.turnover__line);
            turnover__rel_main = (RelativeLayout) view.findViewById(R.id.turnover__rel_main);
            view_turnover_sub_rel_footer = (RelativeLayout) view.findViewById(R.id.view_turnover_sub_rel_footer);
            turnover__rel_body = (RelativeLayout) view.findViewById(R.id.turnover__rel_body);
            turnover__img_logo = (ImageView) view.findViewById(R.id.turnover__img_logo);
            turnover__img_arrow = (ImageView) view.findViewById(R.id.turnover__img_arrow);
            view_transfer_img_edit = (ImageView) view.findViewById(R.id.view_transfer_img_edit);
            view_transfer_img_delete = (ImageView) view.findViewById(R.id.view_transfer_img_delete);
            view_turnover_info = (TextView) view.findViewById(R.id.turnover_sub_tv_comment);
            view_turnover_receiptment = (TextView) view.findViewById(R.id.view_turnover_receiptment);
            view_turnover_cash_date = (TextView) view.findViewById(R.id.view_turnover_rec_date);
            view_turnover_cash_price = (TextView) view.findViewById(R.id.view_turnover_cash_price);
            view_turnover_cash_operationType = (TextView) view.findViewById(R.id.view_turnover_cash_opreationType);
            view_turnover_transaction_id = (TextView) view.findViewById(R.id.view_turnover_id);
            malek_invoice_sub_img_details = (ImageView) view.findViewById(R.id.turnover_sub_img_details);
            malek_invoice_sub_img_details2 = (ImageView) view.findViewById(R.id.turnover_sub_img_details2);

            malek_invoice_sub_img_arrow = (ImageView) view.findViewById(R.id.bill_payment_data_img_arrow);

            // Each thumbnail has its own spinner, so the two Glide loads can finish independently.
            invoice_sub_img_1_progress = view.findViewById(R.id.turnover_img_1_progress);
            invoice_sub_img_2_progress = view.findViewById(R.id.turnover_img_2_progress);
        }
    }

    /**
     * Turns a Gregorian Date into a Jalali "year/month/day" string without zero padding, so
     * single-digit months and days show as one digit.
     */
    public String getDate(Date myDate) {
        Calendar mycal = Calendar.getInstance();
        mycal.setTime(myDate);
        // Calendar.MONTH is zero-based and is passed as it is; the converted month is shown with
        // one added.
        JalaliCalendar.YearMonthDate yearMonthDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(mycal.get(Calendar.YEAR), mycal.get(Calendar.MONTH), mycal.get(Calendar.DAY_OF_MONTH)));
        String y = yearMonthDate.getYear() + "";
        String m = yearMonthDate.getMonth() + 1 + "";
        String dd = yearMonthDate.getDate() + "";
        return y + "/" + m + "/" + dd;
    }

    /**
     * Deletes an expense turnover with the id plus the user's mobile and tower taken from the
     * dashboard. A loading dialog stays up until a response or a failure arrives.
     */
    public void delExpTurnover(String TurnoverID) {
        ((ActDashboard) mContext).loadingDialog.show();
        // Mobile and tower are read from the dashboard at call time, not when the row was bound.
        String userMobile = ((ActDashboard) mContext).userMobile;
        String towerId = ((ActDashboard) mContext).towerId;

        // A new API proxy is created from the shared Global.panelRetrofit on each delete.
        RetroBaseApi apiService = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = apiService.delExpTurnover(TurnoverID, userMobile, towerId);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                // Each outcome dismisses the loading dialog. An HTTP error, an empty body and a
                // network failure all show the same generic Snackbar.
                if (response.isSuccessful()) {
                    RetroMobileNummber json_data = response.body();
                    if (json_data != null) {
                        int dataStatus = json_data.getStatus();
                        String message = json_data.getMessage();

                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + message);

                        ActDashboard actDashboard = (ActDashboard) mContext;
                        // reloadOnBack is set whenever a body arrives, even when the server
                        // reports a non-1 status.
                        actDashboard.reloadOnBack = true;
                        actDashboard.loadingDialog.dismiss();
                        // Status 1 counts as success: the fragment's onResume is called directly
                        // and the server's message is shown. Any other status shows the message
                        // under the warning action.
                        if (dataStatus == 1) {
                            fragmentTransferList.onResume();
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                        } else {
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) mContext).loadingDialog.dismiss();
                        Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) mContext).loadingDialog.dismiss();
                    Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t4) {
                Utiles.Log("onFailure ||| " + t4);
                ((ActDashboard) mContext).loadingDialog.dismiss();
                Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Deletes a non-expense turnover. Tower, suite, role and type come from the row and the
     * dashboard, and the user's mobile is added here. Response handling matches delExpTurnover
     * branch for branch.
     */
    public void delTurnover(String TurnoverID, String TowerID, String SuiteID, String Role, final String Optype) {
        ((ActDashboard) mContext).loadingDialog.show();
        String userMobile = ((ActDashboard) mContext).userMobile;

        RetroBaseApi apiService = Global.panelRetrofit.create(RetroBaseApi.class);
        // The request includes the operation type so the server can tell record kinds apart on
        // this one endpoint.
        Call<RetroMobileNummber> call = apiService.delTurnover(TurnoverID, TowerID, SuiteID, Role, Optype, userMobile);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber json_data = response.body();
                    if (json_data != null) {
                        int dataStatus = json_data.getStatus();
                        String message = json_data.getMessage();

                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + message);

                        ActDashboard actDashboard = (ActDashboard) mContext;
                        // Set on any parsed body, whatever the status, as in delExpTurnover.
                        actDashboard.reloadOnBack = true;
                        actDashboard.loadingDialog.dismiss();
                        // Only status 1 makes the list's onResume run again; other statuses leave
                        // the list as it is.
                        if (dataStatus == 1) {
                            fragmentTransferList.onResume();
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("توجه", null).show();
                        } else {
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) mContext).loadingDialog.dismiss();
                        Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // Non-2xx HTTP responses end here with the generic error, and the body is not
                    // read.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) mContext).loadingDialog.dismiss();
                    Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t4) {
                // Network or conversion failures end here, and the loading dialog is dismissed so
                // the screen is not left blocked.
                Utiles.Log("onFailure ||| " + t4);
                ((ActDashboard) mContext).loadingDialog.dismiss();
                Snackbar.make(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Maps the local weekday to its Persian name for the date line.
     */
    public String getDayName(Date myDate) {
        String day_name = "";
        Calendar mycal = Calendar.getInstance();
        mycal.setTime(myDate);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so each case matches exactly one value
        // and the empty default is never returned for a real Calendar.
        int day = mycal.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case 1:
                day_name = "یکشنبه";
                break;
            case 2:
                day_name = "دوشنبه";
                break;
            case 3:
                day_name = "سه شنبه";
                break;
            case 4:
                day_name = "چهارشنبه";
                break;
            case 5:
                day_name = "پنج شنبه";
                break;
            case 6:
                day_name = "جمعه";
                break;
            case 7:
                day_name = "شنبه";
                break;
        }
        return day_name;
    }
}
