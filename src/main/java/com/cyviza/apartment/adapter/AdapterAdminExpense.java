/*
 * Binds a list of ModelAdminExpenses into RecyclerView rows whose layout depends on rol: 2
 * inflates view_expense_item, any other value view_malek_invoic_sub, and both are read through the
 * same MainHolder ids. onBindViewHolder fills the title, the amount fields, a split-method icon,
 * up to two pictures from HelperCache, the comment and a colour line, and wires an expand/collapse
 * toggle. The picture list and the two image URLs are adapter fields shared by every row. A tap on
 * either picture refetches that row's pictures into the shared list, calcImg copies the first two
 * URLs, and showDialogImage opens them in a dialog on the host activity.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentImageInvoiceDetails;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.model.ModelAdminExpenses;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;

import java.util.ArrayList;
import java.util.List;

public class AdapterAdminExpense extends RecyclerView.Adapter<AdapterAdminExpense.MainHolder> {

    //Fields
    private int rol;
    /**
     * Held by reference, not copied, so getItemCount and each bind read whatever the caller's list
     * holds at that moment.
     */
    private List<ModelAdminExpenses> modelAdminExpenses;
    /**
     * Must be an ActDashboard by the time a picture is tapped, because showDialogImage casts it to
     * get a support FragmentManager.
     */
    private Activity context;
    /**
     * Shared by all rows. Each bind points it at the bound row's pictures and each picture tap
     * points it at the tapped row's, so it only reflects the most recent bind or tap.
     */
    private List<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<ModelAdminExpensesPicture>();

    /**
     * Source of pictures, looked up by an expense's getExpIncID on every bind and every picture
     * tap.
     */
    private HelperCache helperCache = new HelperCache();
    /**
     * Kept between taps. calcImg only overwrites these when pictures exist, and clears imageUrl2
     * when there is only one.
     */
    private String imageUrl1 = "";
    private String imageUrl2 = "";

    /**
     * rol decides both the inflated layout and which amount goes into which text field during
     * binding.
     */
    public AdapterAdminExpense(List<ModelAdminExpenses> modelAdminExpenses, Activity context, int rol) {
        this.modelAdminExpenses = modelAdminExpenses;
        this.context = context;
        this.rol = rol;
    }

    @Override
    public int getItemCount() {
        return modelAdminExpenses.size();
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Only the value 2 selects view_expense_item; 1, 0, negatives and every other value fall
        // to view_malek_invoic_sub.
        if (rol == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_expense_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_malek_invoic_sub, parent, false);
        }
        return new MainHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {
        final ModelAdminExpenses modelAdminExpense = modelAdminExpenses.get(position);
        // Update and delete icons are hidden on every row whatever rol is, so nothing here wires
        // them.
        mainHolder.malek_invoice_sub_img_update.setVisibility(View.GONE);
        mainHolder.malek_invoice_sub_img_delete.setVisibility(View.GONE);
        // A null title and an empty title both show the noName string.
        if (modelAdminExpense.getTitle() != null) {
            if (modelAdminExpense.getTitle().equals("")) {
                mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
            } else
                mainHolder.malek_invoice_sub_tv_title.setText(modelAdminExpense.getTitle());
        } else {
            mainHolder.malek_invoice_sub_tv_title.setText(context.getResources().getString(R.string.noName));
        }

        // For rol 1 the model's role string picks which share field gets the price. Role "1" puts
        // getExpPrice in saken_sahm and 0 in malek_sahm, role "2" does the reverse, and any other
        // role shows 0 in both. Example: role "2" with a price of "1500000" gives malek_sahm its
        // label plus the formatted amount and saken_sahm its label plus " 0". getRole and
        // getExpPrice must be non-null, since equals is called on them.
        if (rol == 1) {
            if (modelAdminExpense.getRole().equals("1")) {
                if (modelAdminExpense.getExpPrice().equals(""))
                    mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n" + " 0");
                else
                    mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n" +
                            EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminExpense.getExpPrice())));

                mainHolder.malek_invoice_sub_tv_malek_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n" + " 0");
            } else if (modelAdminExpense.getRole().equals("2")) {
                if (modelAdminExpense.getExpPrice().equals(""))
                    mainHolder.malek_invoice_sub_tv_malek_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n" + " 0");
                else
                    mainHolder.malek_invoice_sub_tv_malek_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n" +
                            EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminExpense.getExpPrice())));

                mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n" + " 0");
            } else {
                mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_saken) + "\n" + " 0");
                mainHolder.malek_invoice_sub_tv_malek_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sahm_malek) + "\n" + " 0");
            }
            // The total comes from getExpensePrice, which is a separate value from getExpPrice; an
            // empty string shows 0.
            if (modelAdminExpense.getExpensePrice().equals(""))
                mainHolder.malek_invoice_sub_tv_sum.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n" + " 0");
            else
                mainHolder.malek_invoice_sub_tv_sum.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n" +
                        EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminExpense.getExpensePrice())));
        } else {
            // For any rol other than 1 the fields are reused: saken_sahm shows the total under the
            // sum_kol label and sum shows getExpPrice under the sahm_you label. This getExpPrice
            // value is formatted without the empty-string check used above.
            if (modelAdminExpense.getExpensePrice().equals(""))
                mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n" + " 0");
            else
                mainHolder.malek_invoice_sub_tv_saken_sahm.setText(context.getResources().getString(R.string.fragment_invoice_sum_kol) + "\n" +
                        EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminExpense.getExpensePrice())));
            mainHolder.malek_invoice_sub_tv_sum.setText(context.getResources().getString(R.string.fragment_invoice_sahm_you) + "\n" +
                    EditText_DigitSeperator.GetMoneyFormat(String.valueOf(modelAdminExpense.getExpPrice())));
        }
        // For rol 2 tv_how is cleared first so that a recycled holder does not keep the previous
        // row's text when howTo is missing or falls to the default case.
        if (rol == 2) {
            mainHolder.linear_sahm_malek.setVisibility(View.GONE);
            mainHolder.malek_invoice_sub_tv_how.setVisibility(View.VISIBLE);
            mainHolder.malek_invoice_sub_tv_how.setText("");
        }

        //Fill How To
        if (modelAdminExpense.getHowTo() != null && !modelAdminExpense.getHowTo().equals("")) {
            // Integer.valueOf parses the string, so "3" selects case 3; a non-numeric string
            // throws NumberFormatException here. Codes 1 to 5 each set an icon and, for rol 2, a
            // label; any other number sets ic_size and leaves tv_how empty.
            switch (Integer.valueOf(modelAdminExpense.getHowTo())) {
                case 1:
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_equal_dark));
                    if (rol == 2) {
                        mainHolder.malek_invoice_sub_tv_how.setText(context.getString(R.string.expense_array_list_how_to_equal));
                    }
                    break;
                case 2:
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_avatar_dark));
                    if (rol == 2) {
                        mainHolder.malek_invoice_sub_tv_how.setText(context.getString(R.string.expense_array_list_how_to_count_persion));
                    }
                    break;
                case 3:
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_car_dark));
                    if (rol == 2) {
                        mainHolder.malek_invoice_sub_tv_how.setText(context.getString(R.string.expense_array_list_how_to_count_parking));
                    }
                    break;
                case 4:
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_size_dark));
                    if (rol == 2) {
                        mainHolder.malek_invoice_sub_tv_how.setText(context.getString(R.string.expense_array_list_how_to_metraj));
                    }
                    break;
                case 5:
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_charge_custom_dark));
                    if (rol == 2) {
                        mainHolder.malek_invoice_sub_tv_how.setText(context.getString(R.string.expense_array_list_how_to_custom));
                    }
                    break;
                default:
                    mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_size));
            }
        } else {
            mainHolder.malek_invoice_sub_img_size.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_size));
        }
        modelAdminExpensesPictures.clear();
        // Gets this row's pictures from the cache; the check below treats a null result the same
        // as an empty list.
        modelAdminExpensesPictures = helperCache.getAdminExpensePicture(modelAdminExpense.getExpIncID());
        //fill Image
        if (modelAdminExpensesPictures != null && !modelAdminExpensesPictures.isEmpty() && modelAdminExpensesPictures.size() > 0) {
            // With two or more pictures, index 0 goes to the first view and index 1 to the second.
            // Further pictures are iterated but never shown, so URLs a, b, c give a and b. A
            // picture with an empty URL sets no_image on both views.
            if (modelAdminExpensesPictures.size() > 1) {
                mainHolder.malek_invoice_sub_img_details2.setVisibility(View.VISIBLE);
                for (int i = 0; i < modelAdminExpensesPictures.size(); i++) {
                    if (!modelAdminExpensesPictures.get(i).getImagesUrl().equals("")) {
                        if (i == 0) {
                            Glide.with(context).load(modelAdminExpensesPictures.get(i).getImagesUrl())
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.no_image)
                                    .dontAnimate()
                                    .into(mainHolder.malek_invoice_sub_img_details);
                        } else if (i == 1) {
                            Glide.with(context).load(modelAdminExpensesPictures.get(i).getImagesUrl())
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.no_image)
                                    .dontAnimate()
                                    .into(mainHolder.malek_invoice_sub_img_details2);
                        }
                    } else {
                        mainHolder.malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                        mainHolder.malek_invoice_sub_img_details2.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
                    }
                }
            } else {
                // With exactly one picture, the second image view is hidden. The two-picture
                // branch makes it visible again.
                Glide.with(context).load(modelAdminExpensesPictures.get(0).getImagesUrl())
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.no_image)
                        .into(mainHolder.malek_invoice_sub_img_details);

                mainHolder.malek_invoice_sub_img_details2.setVisibility(View.GONE);
            }
        } else {
            // Clearing the Glide request on the first view cancels any load still pending from a
            // previous row on this recycled holder, so it cannot overwrite the no_image drawable
            // set next.
            Glide.with(context).clear(mainHolder.malek_invoice_sub_img_details);
            mainHolder.malek_invoice_sub_img_details.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
            mainHolder.malek_invoice_sub_img_details2.setVisibility(View.GONE);
        }

        // A null comment and an empty comment both show the noComment string.
        if (modelAdminExpense.getComment() != null && !modelAdminExpense.getComment().equals("")) {
            mainHolder.malek_invoice_sub_tv_comment.setText(modelAdminExpense.getComment());
        } else {
            mainHolder.malek_invoice_sub_tv_comment.setText(context.getResources().getString(R.string.noComment));
        }
        // The colour is stored without a leading '#', so "FF5722" becomes "#FF5722" for
        // Color.parseColor, which throws IllegalArgumentException on text it cannot parse. A null
        // or empty colour falls back to colorAccent.
        if (modelAdminExpense.getColor() != null) {
            if (modelAdminExpense.getColor().equals("")) {
                mainHolder.malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            } else {
                mainHolder.malek_invoice_sub_line.setBackgroundColor(Color.parseColor("#" + modelAdminExpense.getColor()));
            }
        } else {
            mainHolder.malek_invoice_sub_line.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }

        // The button and the arrow toggle the same state. The footer and line4 are shown or hidden
        // together, with the arrow at 90 degrees when expanded and -90 when collapsed. The state
        // lives in view visibility, not in the model, so each bind resets it to collapsed.
        mainHolder.malek_invoice_sub_rel_footer.setVisibility(View.GONE);
        mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
        mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
        // Listeners are set again on every bind, replacing the ones a recycled holder carried from
        // its previous row. The toggle reads the footer's visibility as its only state.
        mainHolder.malek_invoice_sub_btn_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainHolder.malek_invoice_sub_rel_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.malek_invoice_sub_rel_footer.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
                } else {
                    mainHolder.malek_invoice_sub_rel_footer.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
                }
            }
        });

        // Same toggle as the slide button, so tapping either the arrow or the button flips the
        // footer and line4.
        mainHolder.malek_invoice_sub_img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mainHolder.malek_invoice_sub_rel_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.malek_invoice_sub_rel_footer.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.GONE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(-90);
                } else {
                    mainHolder.malek_invoice_sub_rel_footer.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_lin_line4.setVisibility(View.VISIBLE);
                    mainHolder.malek_invoice_sub_img_arrow.setRotation(90);
                }
            }
        });

        // The shared picture list is reloaded on tap, because later binds of other rows may have
        // replaced it since this row was bound.
        mainHolder.malek_invoice_sub_img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelAdminExpensesPictures.clear();
                modelAdminExpensesPictures = helperCache.getAdminExpensePicture(modelAdminExpense.getExpIncID());
                calcImg();
            }
        });
        // Opens the same dialog with the same URL pair as the first picture; which view was tapped
        // does not change the order.
        mainHolder.malek_invoice_sub_img_details2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modelAdminExpensesPictures.clear();
                modelAdminExpensesPictures = helperCache.getAdminExpensePicture(modelAdminExpense.getExpIncID());
                calcImg();
            }
        });
    }

    /**
     * Passes both URLs to the dialog factory and shows it under the tag "fragment_dialog_image". A
     * context that is not an ActDashboard throws ClassCastException at the cast.
     */
    private void showDialogImage(String imageurl1, String imageurl2) {
        FragmentManager fragmentManager = ((ActDashboard) context).getSupportFragmentManager();
        DialogFragmentImageInvoiceDetails dialogFragmentImageInvoiceDetails = DialogFragmentImageInvoiceDetails.newInstance(imageurl1, imageurl2);
        dialogFragmentImageInvoiceDetails.show(fragmentManager, "fragment_dialog_image");
    }

    /**
     * Chooses the dialog's URLs from the shared list: two or more pictures give the first two
     * URLs, and one picture gives its URL plus "". With an empty list the fields keep the previous
     * tap's pair. For example, tapping a row with pictures a1 and a2 and then a row with none
     * opens the dialog with a1 and a2 both times. The list must not be null here, since size is
     * called on it.
     */
    private void calcImg() {
        if (modelAdminExpensesPictures.size() > 1) {
            imageUrl1 = modelAdminExpensesPictures.get(0).getImagesUrl();
            imageUrl2 = modelAdminExpensesPictures.get(1).getImagesUrl();
        } else if (modelAdminExpensesPictures.size() == 1) {
            imageUrl1 = modelAdminExpensesPictures.get(0).getImagesUrl();
            imageUrl2 = "";
        }
        showDialogImage(imageUrl1, imageUrl2);
    }

    /**
     * Caches view lookups once per inflated item view. Both layouts are searched with the same
     * ids, and a field whose id is absent from the inflated layout stays null. Binding touches
     * linear_sahm_malek and tv_how only when rol is 2, and it never touches cardview.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected Button malek_invoice_sub_btn_slide;
        protected LinearLayout malek_invoice_sub_line, linear_sahm_malek;
        protected TextView malek_invoice_sub_tv_title, malek_invoice_sub_tv_comment, malek_invoice_sub_tv_malek_sahm, malek_invoice_sub_tv_saken_sahm, malek_invoice_sub_tv_how, malek_invoice_sub_tv_sum;
        protected ImageView malek_invoice_sub_img_size, malek_invoice_sub_img_details, malek_invoice_sub_img_details2, malek_invoice_sub_img_arrow;
        protected CardView malek_invoice_sub_cardview;
        protected RelativeLayout malek_invoice_sub_rel_footer;
        protected LinearLayout malek_invoice_sub_lin_line4;
        protected ImageView malek_invoice_sub_img_update;
        protected ImageView malek_invoice_sub_img_delete;


        public MainHolder(View v) {
            super(v);
            malek_invoice_sub_btn_slide = (Button) v.findViewById(R.id.malek_invoice_btn_slide);
            // Field names do not always match their ids: this colour line is
            // bill_payment_data_line, and tv_malek_sahm, img_size, img_arrow and img_update also
            // map to bill_payment_data ids.
            malek_invoice_sub_line = (LinearLayout) v.findViewById(R.id.bill_payment_data_line);
            linear_sahm_malek = (LinearLayout) v.findViewById(R.id.linear_sahm_malek);

            malek_invoice_sub_tv_title = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_title);
            malek_invoice_sub_tv_comment = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_comment);
            malek_invoice_sub_tv_malek_sahm = (TextView) v.findViewById(R.id.bill_payment_data_tv_malek_sahm);
            malek_invoice_sub_tv_saken_sahm = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_saken_sahm);
            malek_invoice_sub_tv_how = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_how);
            malek_invoice_sub_tv_sum = (TextView) v.findViewById(R.id.malek_invoice_sub_tv_sum);

            malek_invoice_sub_img_size = (ImageView) v.findViewById(R.id.bill_payment_data_img_size);
            malek_invoice_sub_img_details = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_details);
            malek_invoice_sub_img_details2 = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_details2);
            malek_invoice_sub_img_arrow = (ImageView) v.findViewById(R.id.bill_payment_data_img_arrow);
            malek_invoice_sub_cardview = (CardView) v.findViewById(R.id.malek_invoice_sub_cardview);
            malek_invoice_sub_rel_footer = (RelativeLayout) v.findViewById(R.id.malek_invoice_sub_rel_footer);
            malek_invoice_sub_lin_line4 = (LinearLayout) v.findViewById(R.id.malek_invoice_sub_lin_line4);
            malek_invoice_sub_img_update = (ImageView) v.findViewById(R.id.bill_payment_data_img_update);
            malek_invoice_sub_img_delete = (ImageView) v.findViewById(R.id.malek_invoice_sub_img_delete);

        }
    }
}
