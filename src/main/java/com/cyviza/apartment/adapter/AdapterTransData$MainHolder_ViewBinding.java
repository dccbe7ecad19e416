/*
 * Copies each view that MainHolder's annotated fields ask for out of an inflated row into those
 * fields, and later sets them back to null. ButterKnife.bind(holder, view) finds this class by the
 * holder's binary name plus "_ViewBinding" and calls its constructor; unbind() is the reverse
 * step. The constructor must run on the row view before the adapter reads any holder field, and
 * unbind() may run only once per instance.
 */
package com.cyviza.apartment.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;
import com.cyviza.apartment.helper.CustomImageView;

public class AdapterTransData$MainHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets this to null so that a second call can be detected and
   * the holder is no longer referenced from here.
   */
  private AdapterTransData.MainHolder target;

  @UiThread
  public AdapterTransData$MainHolder_ViewBinding(AdapterTransData.MainHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception, rather than returning null, when the id is missing under
    // source or the view is not of the given class; the quoted text names the field in that
    // message. A layout change that drops or retypes any of these sixteen views therefore breaks
    // row creation at once.
    target.malek_invoice_sub_rel_footer = Utils.findRequiredViewAsType(source, R.id.malek_invoice_sub_rel_footer, "field 'malek_invoice_sub_rel_footer'", RelativeLayout.class);
    target.invoice_sub_img_1_progress = Utils.findRequiredViewAsType(source, R.id.invoice_sub_img_1_progress, "field 'invoice_sub_img_1_progress'", ProgressBar.class);
    target.malek_invoice_sub_img_details = Utils.findRequiredViewAsType(source, R.id.malek_invoice_sub_img_details, "field 'malek_invoice_sub_img_details'", CustomImageView.class);
    // Field names and view ids need not match. image_Payment takes the view with id
    // bill_payment_data_img_logo, and several viewTransData fields take txt_TransAction ids.
    target.image_Payment = Utils.findRequiredViewAsType(source, R.id.bill_payment_data_img_logo, "field 'image_Payment'", ImageView.class);
    target.viewTransDataTvTitle = Utils.findRequiredViewAsType(source, R.id.bill_payment_data_tv_title, "field 'viewTransDataTvTitle'", TextView.class);
    target.viewTransDataTvSBillID = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_BillID, "field 'viewTransDataTvSBillID'", TextView.class);
    target.viewTransDataTvbillPay = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_PayID, "field 'viewTransDataTvbillPay'", TextView.class);
    target.viewTransDataTvAmount = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_Amount, "field 'viewTransDataTvAmount'", TextView.class);
    target.viewTransDataTvDate = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_Date, "field 'viewTransDataTvDate'", TextView.class);
    target.viewTransDataTvFullName = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_FullName, "field 'viewTransDataTvFullName'", TextView.class);
    target.viewTransDataTvNumber = Utils.findRequiredViewAsType(source, R.id.txt_TransAction_Number, "field 'viewTransDataTvNumber'", TextView.class);
    target.viewTransDataTvbtnSlide = Utils.findRequiredViewAsType(source, R.id.bill_payment_data_btn_slide, "field 'viewTransDataTvbtnSlide'", Button.class);
    target.viewTransDataTvbtnimgArrow = Utils.findRequiredViewAsType(source, R.id.bill_payment_data_img_arrow, "field 'viewTransDataTvbtnimgArrow'", ImageView.class);
    target.viewTransDataTvrel_footer = Utils.findRequiredViewAsType(source, R.id.Bill_Payment_Data_rel_footer, "field 'viewTransDataTvrel_footer'", RelativeLayout.class);
    target.malek_invoice_sub_tv_comment_title = Utils.findRequiredViewAsType(source, R.id.malek_invoice_sub_tv_comment_title, "field 'malek_invoice_sub_tv_comment_title'", TextView.class);
    target.bill_payment_data_sub_ll_footer = Utils.findRequiredViewAsType(source, R.id.bill_payment_data_sub_ll_footer, "field 'bill_payment_data_sub_ll_footer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTransData.MainHolder target = this.target;
    // A second unbind() on the same instance fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released along with the holder. Any field added to
    // MainHolder needs a matching line here and in the constructor.
    target.malek_invoice_sub_rel_footer = null;
    target.invoice_sub_img_1_progress = null;
    target.malek_invoice_sub_img_details = null;
    target.image_Payment = null;
    target.viewTransDataTvTitle = null;
    target.viewTransDataTvSBillID = null;
    target.viewTransDataTvbillPay = null;
    target.viewTransDataTvAmount = null;
    target.viewTransDataTvDate = null;
    target.viewTransDataTvFullName = null;
    target.viewTransDataTvNumber = null;
    target.viewTransDataTvbtnSlide = null;
    target.viewTransDataTvbtnimgArrow = null;
    target.viewTransDataTvrel_footer = null;
    target.malek_invoice_sub_tv_comment_title = null;
    target.bill_payment_data_sub_ll_footer = null;
  }
}
