/*
 * Fills the annotated view fields of AdapterMyTransactions.MainHolder from a row view and clears
 * them again on unbind. ButterKnife.bind in MainHolder finds this class by its name and runs the
 * constructor, which looks up each id and casts it to the field's type.
 */
package com.cyviza.apartment.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyviza.apartment.R;

public class AdapterMyTransactions$MainHolder_ViewBinding implements Unbinder {
  private AdapterMyTransactions.MainHolder target;

  @UiThread
  public AdapterMyTransactions$MainHolder_ViewBinding(AdapterMyTransactions.MainHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has a different view
    // type, so the layout and these ids must stay in step.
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
  }

  /**
   * Unbind can run only once: the target is cleared first, so a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    AdapterMyTransactions.MainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
